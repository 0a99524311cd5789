package standin.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import standin.gateway.Cloud;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * The cloud's link to the gateways through its MQTT broker (the broker's address is the setting
 * standin.mqtt.url, read until it is set): it keeps what each gateway reports about itself on
 * /base/<gatewayId>/thing/status/up (its home, role, ZigBee devices and drivers) in the table
 * "gateways", and sends gateways orders (upgrades), AES/CBC with the gateway's cloud key as key
 * and IV; a backup the gateway reports is kept (BackupRoutes). A gateway's key is known to the cloud from the factory (table "factory").
 */
final class GatewayLink {
    private final CloudServer cloud;
    private MqttClient client;

    GatewayLink(CloudServer cloud) {
        this.cloud = cloud;
        Thread t = new Thread(this::connect);
        t.setDaemon(true);
        t.start();
    }

    private void connect() {
        while (client == null) {
            String url = System.getProperty("standin.mqtt.url");
            try {
                if (url != null) {
                    MqttClient c = new MqttClient(url, "cloud-" + System.nanoTime(), new MemoryPersistence());
                    MqttConnectOptions options = new MqttConnectOptions();
                    options.setAutomaticReconnect(true);
                    c.connect(options);
                    c.subscribe("/base/+/thing/status/up", 1, (topic, message) -> status(topic.split("/")[2], message.getPayload()));
                    client = c;
                    return;
                }
            } catch (Exception e) {
                cloud.log("broker: " + e);
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void status(String gatewayId, byte[] payload) {
        JsonObject known = cloud.table("factory").get(gatewayId);
        if (known == null) return;
        try {
            String text = new String(Cloud.aes(Cipher.DECRYPT_MODE, payload, known.get("aesKey").getAsString()), StandardCharsets.UTF_8);
            JsonObject status = JsonParser.parseString(text).getAsJsonObject();
            synchronized (cloud) {
                cloud.table("gateways").put(gatewayId, status);
            }
            BackupRoutes.reported(cloud, gatewayId, status);
        } catch (Exception e) {
            cloud.log("gateway " + gatewayId + ": " + e);
        }
    }

    /** Sends an order to a gateway; false when the broker is not reached. */
    boolean order(String gatewayId, String path, JsonObject objects) {
        JsonObject known = cloud.table("factory").get(gatewayId);
        if (client == null || !client.isConnected() || known == null) return false;
        JsonObject body = new JsonObject();
        body.addProperty("id", java.util.UUID.randomUUID().toString());
        body.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(objects);
        body.add("objects", list);
        try {
            client.publish("/base/" + gatewayId + "/" + path,
                    Cloud.aes(Cipher.ENCRYPT_MODE, body.toString().getBytes(StandardCharsets.UTF_8), known.get("aesKey").getAsString()), 1, false);
            cloud.log("order " + gatewayId + " " + path + " " + objects);
            return true;
        } catch (Exception e) {
            cloud.log("order: " + e);
            return false;
        }
    }
}
