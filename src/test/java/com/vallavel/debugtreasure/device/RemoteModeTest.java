/*
 * These tests cut the phone off the gateways' LAN with lan.lan(false) and point MqttRecvClient at
 * a broker, then wait for the house's device list to fill over MQTT. The first test connects to
 * lan.brokerUrl straight away. The second starts the client against a loopback port where nothing
 * listens yet, and only a second later opens a ServerSocket there. It relays each accepted
 * connection to the real broker through two pipe threads, one per direction, and checks that the
 * client connects, subscribes and delivers the lists.
 */
package com.vallavel.debugtreasure.device;

import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.sdk.link.core.connect.HDLTcpConnect;
import com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;

import static org.junit.Assert.assertEquals;

/** Remote mode: the phone is off the gateways' LAN and reaches them through the cloud's broker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RemoteModeTest extends DeviceTestBase {

    @Test
    public void j29OutOfReachTheListsComeOverMqtt() throws Exception {
        signIn();
        java.util.List<com.vallavel.sdk.link.core.bean.gateway.GatewayBean> bound = bind();
        // The LAN is cut only after bind(), so the bound gateways are known and everything the
        // house screen loads from here must come through the broker.
        lan.lan(false);
        MqttRecvClient.init(app, lan.brokerUrl, "app-test", "installer", "secret");
        HomeDetailsActivity house = open(bound);
        // Four product names on the screen mean the device lists arrived over MQTT, and the online
        // debug-mode label is then shown.
        idleUntil(() -> texts(root(house), R.id.product_name_tv).size() == 4);
        assertEquals(View.VISIBLE, house.findViewById(R.id.tv_debug_mode_online).getVisibility());
    }

    @Test
    public void j29ABrokerNotYetListeningAtTheFirstConnectIsReachedOnceItStarts() throws Exception {
        lan.lan(true);
        // back on the LAN: the gateways' links are up again before the search binds them
        for (String ip : lan.gatewayIps) idleUntil(() -> HDLTcpConnect.getTcpSocketBoot(ip).isConnected());
        signIn();
        java.util.List<com.vallavel.sdk.link.core.bean.gateway.GatewayBean> bound = bind();
        lan.lan(false);
        // Any client left running is stopped first, so the new init below is the only one trying
        // to connect.
        if (MqttRecvClient.getInstance() != null) MqttRecvClient.getInstance().stop();
        MqttRecvClient.init(app, "tcp://127.0.0.1:8791", "app-late", "installer", "secret");
        // The second's wait lets the client's first attempt against the closed port fail before
        // the listener exists.
        Thread.sleep(1000);
        // Closing the server socket at the end of the try makes accept() throw, which ends the
        // relay thread's loop.
        try (ServerSocket broker = new ServerSocket(8791, 5, InetAddress.getLoopbackAddress())) {
            URI real = URI.create(lan.brokerUrl);
            new Thread(() -> {
                try {
                    while (true) {
                        // Each connection from the client gets its own upstream socket to the real
                        // broker's host and port.
                        Socket phone = broker.accept(), up = new Socket(real.getHost(), real.getPort());
                        pipe(phone, up);
                        pipe(up, phone);
                    }
                } catch (IOException closed) {
                }
            }).start();
            // lastTopicFilters is private and static, so it is read by reflection; two entries
            // show the client has connected through the relay and subscribed.
            idleUntil(() -> ((java.util.List<?>) ReflectionHelpers.getStaticField(MqttRecvClient.class, "lastTopicFilters")).size() == 2);
            HomeDetailsActivity house = open(bound);
            idleUntil(() -> texts(root(house), R.id.product_name_tv).size() == 4);
        } finally {
            // The client is a shared singleton, so its topics are removed and it is stopped even
            // if the waits fail.
            MqttRecvClient.getInstance().removeAllTopic();
            MqttRecvClient.getInstance().stop();
        }
    }

    /**
     * Copies bytes from one socket to the other on its own thread until the stream ends; the
     * IOException from a closed socket ends the copy quietly.
     */
    private static void pipe(Socket from, Socket to) {
        new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException closed) {
            }
        }).start();
    }
}
