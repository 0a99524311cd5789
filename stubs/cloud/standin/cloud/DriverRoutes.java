package standin.cloud;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static standin.cloud.HomeRoutes.str;
import static standin.cloud.OtaRoutes.of;

/**
 * Gateway driver packages (hosts.md §1.6 O9-O11): the driver types with their latest version (O9),
 * each type's versions from the driver table OtaRoutes keeps (O10), and their files (O11, under
 * /files/). A driver file is a zip whose driver.properties names the driver (code, name, version),
 * kept AES-encrypted as the app stores it in its driver folder; driverMd5 is the zip's MD5.
 */
public class DriverRoutes implements CloudServer.RouteGroup {
    /** The key (and IV) of driver files at rest, as the app's driver upload reads them. */
    static final String FILE_KEY = "AES_KEY_16_BYTES";

    @Override
    public void register(CloudServer cloud) {
        cloud.route("/smart-footstone/driver/driverList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : cloud.table("driverTypes").values()) {
                String want = call.str("driverTypeId");
                if (want != null && !want.isEmpty() && !want.equals(str(t, "driverTypeId"))) continue;
                JsonObject out = t.deepCopy();
                String current = "";
                for (JsonObject v : versions(cloud, str(t, "driverId"))) {
                    if (str(v, "driverVersionCode").compareTo(current) > 0) current = str(v, "driverVersionCode");
                }
                out.addProperty("driverCurrentVersion", current);
                found.add(out);
            }
            return CloudServer.page(found, call.num("pageNo", 1), call.num("pageSize", 100));
        });
        cloud.route("/smart-footstone/driver/versionList", call ->
                CloudServer.page(versions(cloud, call.str("driverId")), call.num("pageNo", 1), call.num("pageSize", 100)));
    }

    private static List<JsonObject> versions(CloudServer cloud, String driverId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : cloud.table("drivers").values()) {
            if (str(v, "driverId").equals(driverId)) out.add(v);
        }
        return out;
    }

    /** Two driver types: the ZigBee host (the gateways run 1.0.0; 1.1.0 and 1.2.0 on offer) and a bus bridge (1.0.0). */
    @Override
    public void seed(CloudServer cloud) {
        String[][] types = {{"501", "ZBHOST", "ZigBee host", "ZigBee 主机"}, {"502", "BUSBRIDGE", "Bus bridge", "总线桥"}};
        for (String[] t : types) {
            cloud.table("driverTypes").put(t[0], of("driverId", t[0], "driverCode", t[1], "driverNameEn", t[2], "driverNameCn", t[3],
                    "driverTypeId", "1", "driverTypeName", "gateway", "brandId", "1", "brandName", "Vallavel", "driverImgUrl", "",
                    "modifyTime", String.valueOf(System.currentTimeMillis()), "thirdDeviceState", "0"));
        }
        OtaRoutes.seedDriver(cloud, "50102", "501", "ZBHOST", "1.2.0");
        OtaRoutes.seedDriver(cloud, "50201", "502", "BUSBRIDGE", "1.0.0");
        for (JsonObject v : cloud.table("drivers").values()) {
            String code = str(v, "driverCode");
            String version = str(v, "driverVersionCode");
            byte[] zip = zip(code, cloud.table("driverTypes").get(str(v, "driverId")), version);
            v.addProperty("driverMd5", String.format("%032x", new BigInteger(1, digest(zip))));
            v.addProperty("driverFileUrl", cloud.putFile(code + "-" + version + ".zip", encrypt(zip)));
        }
    }

    /** A driver package: driver.properties and a payload of a few KB (several packets). */
    private static byte[] zip(String code, JsonObject type, String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("driver.properties"));
            zip.write(("code=" + code + "\nname=" + str(type, "driverNameEn") + "\nversion=" + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("driver.bin"));
            zip.setLevel(0);
            byte[] payload = new byte[3000];
            for (int i = 0; i < payload.length; i++) payload[i] = (byte) (i * 31 + code.hashCode() + version.hashCode());
            zip.write(payload);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] encrypt(byte[] data) {
        try {
            byte[] key = FILE_KEY.getBytes(StandardCharsets.US_ASCII);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
