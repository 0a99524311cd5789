package com.vallavel.debugtreasure.device;

import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.project.home.HomeDetailsActivity;
import com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Remote mode: the phone is off the gateways' LAN and reaches them through the cloud's broker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RemoteModeTest extends DeviceTestBase {

    @Test
    public void j29OutOfReachTheListsComeOverMqtt() throws Exception {
        signIn();
        java.util.List<com.vallavel.sdk.link.core.bean.gateway.GatewayBean> bound = bind();
        lan.lan(false);
        MqttRecvClient.init(app, lan.brokerUrl, "app-test", "installer", "secret");
        HomeDetailsActivity house = open(bound);
        idleUntil(() -> texts(root(house), R.id.product_name_tv).size() == 4);
        assertEquals(View.VISIBLE, house.findViewById(R.id.tv_debug_mode_online).getVisibility());
    }
}
