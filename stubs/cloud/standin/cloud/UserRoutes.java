package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import standin.cloud.CloudServer.Call;
import standin.cloud.CloudServer.CloudError;

/**
 * Stand-in for the cloud's user service (hosts.md §1.6, U1-U12): accounts with passwords, the
 * region lookup, password and refresh-token login, verification codes (written to the server's
 * log, standing in for the SMS or e-mail), password reset and change, the member profile and its
 * avatar images, the app version on offer with its package, and the MQTT credentials.
 * Tables: users (by userId), tokens (by token), codes (by account), versions, files.
 */
public class UserRoutes implements CloudServer.RouteGroup {
    static final long ACCESS_LIFE = 2 * 3600_000L;
    static final long REFRESH_LIFE = 30 * 24 * 3600_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private CloudServer cloud;

    @Override
    public void register(CloudServer cloud) {
        this.cloud = cloud;
        cloud.open("/smart-footstone/region/regionByUserAccount", this::region);
        cloud.open("/smart-footstone/user/oauth/login", this::login);
        cloud.open("/smart-footstone/verification/message/send", this::sendCode);
        cloud.open("/smart-footstone/user/oauth/forgetProgramPwd", this::resetPassword);
        cloud.route("/smart-footstone/user/userInfo/updateProgramPassword", this::changePassword);
        cloud.route("/smart-footstone/member/memberInfo/getMemberInfo", this::memberInfo);
        cloud.route("/smart-footstone/member/memberInfo/updateMemberInfo", this::updateMember);
        cloud.route("/home-wisdom/app/images/get_image_url", this::imageUrl);
        cloud.route("/home-wisdom/app/images/upload_image", this::uploadImage);
        cloud.route("/basis-cosmos/file/upload", this::uploadFile);
        cloud.route("/basis-footstone/app/appVersion/check", this::checkVersion);
        cloud.route("/home-wisdom/app/mqtt/getRemoteInfo", this::mqttInfo);
    }

    @Override
    public void seed(CloudServer cloud) {
        cloud.putFile("avatar-" + Seed.USER_ID + ".png", png(new Color(0x3C7BE8)));
        JsonObject installer = user(Seed.USER_ID, Seed.NAME, Seed.PHONE, Seed.EMAIL, Seed.PASSWORD);
        installer.addProperty("memberHeadIcon", "avatar-" + Seed.USER_ID + ".png");
        user("1002", "Helper", "13800000002", "helper@example.com", "helper1");
        JsonObject version = new JsonObject();
        version.addProperty("appCode", "YOUR_APP_ID");
        version.addProperty("releaseSystem", "Android");
        version.addProperty("version", "2.4.0");
        version.addProperty("appName", "debugtreasure");
        version.addProperty("isEnforce", false);
        version.addProperty("updateDescription",
                "{\"Chinese\":\"网关搜索更快；修复若干问题。\",\"English\":\"Faster gateway search; several fixes.\"}");
        version.addProperty("packageFile", "debugtreasure-2.4.0.apk");
        version.addProperty("limitGt", "1.0.0");
        version.addProperty("limitLe", "2.4.0");
        cloud.table("versions").put("YOUR_APP_ID/Android/2.4.0", version);
        cloud.putFile("debugtreasure-2.4.0.apk", apk("2.4.0"));
    }

    private JsonObject user(String id, String name, String phone, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("name", name);
        user.addProperty("phone", phone);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("companyId", Seed.COMPANY_ID);
        user.addProperty("userType", "EMPLOYEE");
        cloud.table("users").put(id, user);
        return user;
    }

    /** The user whose phone or e-mail is the account, or null. */
    private JsonObject byAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (JsonObject user : cloud.table("users").values()) {
            if (account.equals(text(user, "phone")) || account.equalsIgnoreCase(String.valueOf(text(user, "email")))) {
                return user;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject known(String account) throws CloudError {
        JsonObject user = byAccount(account);
        if (user == null) throw new CloudError(10010, "account not registered");
        return user;
    }

    private Object region(Call call) throws CloudError {
        known(call.str("account"));
        JsonObject region = new JsonObject();
        region.addProperty("regionId", "1");
        region.addProperty("regionName", "Local");
        region.addProperty("regionMark", "LOCAL");
        region.addProperty("regionMqttUrl", mqttUrl());
        region.addProperty("regionSlbUrl", cloud.url());
        region.addProperty("regionUrl", cloud.url());
        return region;
    }

    private Object login(Call call) throws CloudError {
        JsonObject user;
        String account = call.str("account");
        String grant = String.valueOf(call.str("grantType"));
        if (grant.equals("password")) {
            user = known(call.str("account"));
            if (!user.get("password").getAsString().equals(call.str("loginPwd"))) throw new CloudError(9, "wrong password");
        } else if (grant.equals("refresh_token")) {
            JsonObject old = cloud.table("tokens").get(String.valueOf(call.str("refreshToken")));
            if (old == null || !"refresh".equals(old.get("kind").getAsString()) || old.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
                throw new CloudError(10002, "refresh token invalid, please log in again");
            }
            cloud.table("tokens").values().removeIf(t -> old.get("pair").equals(t.get("pair")));
            user = cloud.table("users").get(old.get("userId").getAsString());
            account = text(user, text(user, "phone") != null ? "phone" : "email");
        } else {
            throw new CloudError(400, "unsupported grantType " + grant);
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        token(user, access, refresh, "access", now + ACCESS_LIFE);
        token(user, refresh, access, "refresh", now + REFRESH_LIFE);
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", text(user, "userId"));
        bean.addProperty("account", account);
        bean.addProperty("headerPrefix", CloudServer.TOKEN_PREFIX);
        bean.addProperty("tokenUuid", access);
        bean.addProperty("tokenType", "bearer");
        bean.addProperty("accessToken", access);
        bean.addProperty("expiration", String.valueOf(now + ACCESS_LIFE));
        bean.addProperty("expiresIn", String.valueOf(ACCESS_LIFE / 1000));
        bean.addProperty("refreshToken", refresh);
        bean.addProperty("refreshExpiration", String.valueOf(now + REFRESH_LIFE));
        bean.addProperty("refreshExpiresIn", String.valueOf(REFRESH_LIFE / 1000));
        bean.addProperty("userType", text(user, "userType"));
        bean.addProperty("name", text(user, "name"));
        bean.addProperty("userPhone", text(user, "phone"));
        bean.addProperty("userEmail", text(user, "email"));
        bean.addProperty("companyId", text(user, "companyId"));
        return bean;
    }

    /** Keeps one token of a pair (the pair field names the access token of both). */
    private void token(JsonObject user, String value, String other, String kind, long expiresAt) {
        JsonObject token = new JsonObject();
        token.addProperty("userId", text(user, "userId"));
        token.addProperty("headerPrefix", CloudServer.TOKEN_PREFIX);
        token.addProperty("accessToken", kind.equals("access") ? value : other);
        token.addProperty("refreshToken", kind.equals("access") ? other : value);
        token.addProperty("pair", kind.equals("access") ? value : other);
        token.addProperty("kind", kind);
        token.addProperty("expiresAt", expiresAt);
        cloud.table("tokens").put(value, token);
    }

    /** Every token of the user is taken back: the next call with one answers 10002. */
    private void revokeTokens(String userId) {
        for (JsonObject token : cloud.table("tokens").values()) {
            if (userId.equals(token.get("userId").getAsString())) token.addProperty("kind", "revoked");
        }
    }

    private Object sendCode(Call call) throws CloudError {
        String account = call.str("phone") != null ? call.str("phone") : call.str("mail");
        known(account);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expiresAt", System.currentTimeMillis() + call.num("expireSecond", 300) * 1000L);
        cloud.table("codes").put(account.toLowerCase(), sent);
        cloud.log("verification code for " + account + ": " + code);
        return null;
    }

    private Object resetPassword(Call call) throws CloudError {
        String account = call.str("userPhone") != null ? call.str("userPhone") : call.str("userEmail");
        JsonObject user = known(account);
        JsonObject sent = cloud.table("codes").get(account.toLowerCase());
        if (sent == null || !sent.get("code").getAsString().equals(call.str("verifyCode"))
                || sent.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            throw new CloudError(14, "verification code wrong");
        }
        String password = call.str("loginPwd");
        if (password == null || password.isEmpty()) throw new CloudError(400, "password missing");
        cloud.table("codes").remove(account.toLowerCase());
        user.addProperty("password", password);
        revokeTokens(text(user, "userId"));
        return null;
    }

    private Object changePassword(Call call) throws CloudError {
        JsonObject user = cloud.table("users").get(call.userId);
        if (!call.userId.equals(call.str("userId"))) throw new CloudError(20001, "not your account");
        if (!user.get("password").getAsString().equals(call.str("loginOldPwd"))) throw new CloudError(20011, "old password wrong");
        String password = call.str("loginPwd");
        if (password == null || !password.equals(call.str("confirmLoginPwd"))) throw new CloudError(20008, "the passwords differ");
        user.addProperty("password", password);
        revokeTokens(call.userId);
        return null;
    }

    private Object memberInfo(Call call) {
        JsonObject user = cloud.table("users").get(call.userId);
        JsonObject member = new JsonObject();
        member.addProperty("memberId", call.userId);
        member.addProperty("memberName", text(user, "name"));
        member.addProperty("memberHeadIcon", text(user, "memberHeadIcon"));
        member.addProperty("memberPhonePrefix", "86");
        member.addProperty("memberPhone", text(user, "phone"));
        member.addProperty("memberEmail", text(user, "email"));
        member.addProperty("memberSex", text(user, "memberSex"));
        member.addProperty("memberBirthday", text(user, "memberBirthday"));
        member.addProperty("languageType", text(user, "languageType"));
        member.addProperty("loginName", text(user, text(user, "phone") != null ? "phone" : "email"));
        member.addProperty("region", "LOCAL");
        return member;
    }

    private Object updateMember(Call call) {
        JsonObject user = cloud.table("users").get(call.userId);
        for (String key : new String[]{"memberHeadIcon", "memberSex", "memberBirthday", "languageType"}) {
            if (call.str(key) != null) user.addProperty(key, call.str(key));
        }
        if (call.str("memberName") != null) user.addProperty("name", call.str("memberName"));
        return null;
    }

    private Object imageUrl(Call call) throws CloudError {
        String key = call.str("imageKey");
        if (key == null || !cloud.table("files").containsKey(key)) throw new CloudError(404, "no image " + key);
        return cloud.fileUrl(key);
    }

    /** U9: the image's bytes come as a JSON array of numbers; the answer is the key it is kept under. */
    private Object uploadImage(Call call) throws CloudError {
        JsonElement content = call.body.get("content");
        if (content == null || !content.isJsonArray()) throw new CloudError(400, "no content");
        JsonArray numbers = content.getAsJsonArray();
        byte[] data = new byte[numbers.size()];
        for (int i = 0; i < data.length; i++) data[i] = numbers.get(i).getAsByte();
        String key = call.str("prefix") + "-" + call.str("fileName");
        cloud.putFile(key, data);
        return key;
    }

    private Object uploadFile(Call call) throws CloudError {
        if (call.file == null) throw new CloudError(400, "no file");
        String name = String.valueOf(call.fileName);
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        JsonObject info = new JsonObject();
        info.addProperty("url", cloud.putFile("upload-" + UUID.randomUUID() + extension, call.file));
        return info;
    }

    /** The newest version on offer for the app and platform that is newer than the caller's, or null. */
    private Object checkVersion(Call call) {
        JsonObject newest = null;
        for (JsonObject v : cloud.table("versions").values()) {
            if (text(v, "appCode").equals(call.str("appCode")) && text(v, "releaseSystem").equals(call.str("releaseSystem"))
                    && compare(text(v, "version"), call.str("version")) > 0
                    && (newest == null || compare(text(v, "version"), text(newest, "version")) > 0)) {
                newest = v;
            }
        }
        if (newest == null) return JsonNull.INSTANCE;
        JsonObject bean = newest.deepCopy();
        bean.addProperty("packageUrl", cloud.fileUrl(text(newest, "packageFile")));
        bean.remove("packageFile");
        return bean;
    }

    /** Compares dotted versions number by number ("2.10.0" is newer than "2.9.1"). */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The broker the app is sent to (a setting: standin.mqtt.url). */
    static String mqttUrl() {
        return System.getProperty("standin.mqtt.url", "tcp://127.0.0.1:1883");
    }

    private Object mqttInfo(Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("url", mqttUrl());
        info.addProperty("clientId", "app-" + call.userId + "-" + call.str("attachClientId"));
        info.addProperty("userName", "user-" + call.userId);
        info.addProperty("passWord", UUID.randomUUID().toString().replace("-", ""));
        return info;
    }

    /** A small one-colour PNG. */
    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The package on offer: a zip that names its version, as an APK is a zip. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
