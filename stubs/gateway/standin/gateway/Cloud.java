package standin.gateway;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands for the gateways' link to the cloud's MQTT broker (hosts.md §3): one client for the
 * gateways of this LAN that takes the requests the app publishes on /user/<gatewayId>/... and
 * /base/<gatewayId>/... (a slave gateway's ZigBee commands come through its master, with
 * /slaveoid/<oid>), answers them with the same handlers as the LAN, on <topic>_reply, and
 * publishes the gateways' pushes; every payload AES/CBC/PKCS7 with the gateway's cloud key as key
 * and IV, as the app's MqttRecvClient expects.
 */
public class Cloud {
    private final List<Gateway> gateways;
    private final Runnable save;
    private final MqttClient client;
    private final java.util.Map<Gateway, String> reported = new java.util.HashMap<>();

    Cloud(String url, List<Gateway> gateways, Runnable save) throws MqttException {
        this.gateways = gateways;
        this.save = save;
        client = new MqttClient(url, "gateways-" + gateways.get(0).get("device_mac"), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                try {
                    client.subscribe(new String[]{"/user/+/#", "/base/+/#"}, new int[]{1, 1});
                    report();
                    System.out.println("cloud: connected " + serverURI);
                } catch (MqttException e) {
                    System.out.println("cloud: " + e);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                new Thread(() -> take(topic, message.getPayload())).start();
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        for (int attempt = 0; ; attempt++) {
            try {
                client.connect(options);
                return;
            } catch (MqttException e) {
                if (attempt > 50) throw e;
                Gateway.sleep(200);
            }
        }
    }

    private Gateway find(String key, String id) {
        for (Gateway g : gateways) if (id.equals(g.get(key))) return g;
        return null;
    }

    private void take(String topic, byte[] payload) {
        if (topic.endsWith("_reply") || topic.endsWith("/up") || topic.contains("/up/")) return;
        String[] seg = topic.split("/");
        Gateway g = seg.length > 3 ? find("gatewayId", seg[2]) : null;
        if (g == null) return;
        String body;
        try {
            body = new String(aes(Cipher.DECRYPT_MODE, payload, g.get("aesKey")), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return;
        }
        Gateway target = g;
        String local = topic;
        int slave = topic.indexOf("/slaveoid/");
        if (slave > 0) {
            target = find("oid", topic.substring(slave + 10));
            local = topic.substring(0, slave);
            if (target == null) return;
        }
        String reply = target.handle(local, body);
        if (reply != null) publish(topic + "_reply", reply, g.get("aesKey"));
        save.run();
    }

    /** Each gateway's state, retained on /base/<gatewayId>/thing/status/up for the cloud, when it changed. */
    synchronized void report() {
        for (Gateway g : gateways) {
            String status = g.status().toString();
            if (status.equals(reported.put(g, status))) continue;
            try {
                client.publish("/base/" + g.get("gatewayId") + "/thing/status/up",
                        aes(Cipher.ENCRYPT_MODE, status.getBytes(StandardCharsets.UTF_8), g.get("aesKey")), 1, true);
            } catch (Exception e) {
                reported.remove(g);
            }
        }
    }

    /** A push of gateway g: a slave's ZigBee pushes go up through its master. */
    void push(Gateway g, String topic, String body) {
        Gateway via = g;
        if (!"true".equals(g.get("master")) && topic.endsWith("/native/zigbee/up")) {
            for (Gateway m : gateways) {
                if ("true".equals(m.get("master")) && !m.get("homeId").isEmpty() && m.get("homeId").equals(g.get("homeId"))) via = m;
            }
            if (via != g) topic = "/user/" + via.get("gatewayId") + "/custom/native/zigbee/up/slaveoid/" + g.get("oid");
        }
        publish(topic, body, via.get("aesKey"));
    }

    private void publish(String topic, String body, String key) {
        try {
            if (client.isConnected()) client.publish(topic, aes(Cipher.ENCRYPT_MODE, body.getBytes(StandardCharsets.UTF_8), key), 1, false);
        } catch (Exception e) {
            System.out.println("cloud: " + e);
        }
    }

    /** AES/CBC/PKCS7 (PKCS5 in Java's name) with the key as IV, as the app's AesUtil. */
    public static byte[] aes(int mode, byte[] data, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return c.doFinal(data);
    }
}
