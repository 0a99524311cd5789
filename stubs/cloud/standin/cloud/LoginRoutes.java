package standin.cloud;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Stand-in for the cloud's region lookup and password login (hosts.md §1.6 U1, U2), only as far
 * as the project screens need a logged-in installer: the seeded account's region is this server,
 * and a right password gets an access and a refresh token in the "tokens" table.
 */
public class LoginRoutes implements CloudServer.RouteGroup {

    @Override
    public void register(CloudServer cloud) {
        cloud.open("/smart-footstone/region/regionByUserAccount", call -> {
            if (!known(call.str("account"))) throw new CloudServer.CloudError(10010, "account not registered");
            JsonObject region = new JsonObject();
            region.addProperty("regionUrl", cloud.url());
            return region;
        });
        cloud.open("/smart-footstone/user/oauth/login", call -> {
            if (!known(call.str("account"))) throw new CloudServer.CloudError(10010, "account not registered");
            if (!Seed.PASSWORD.equals(call.str("loginPwd"))) throw new CloudServer.CloudError(9, "wrong password");
            JsonObject login = new JsonObject();
            login.addProperty("userId", Seed.USER_ID);
            login.addProperty("account", call.str("account"));
            login.addProperty("headerPrefix", "Bearer ");
            login.addProperty("accessToken", token(cloud, "access"));
            login.addProperty("refreshToken", token(cloud, "refresh"));
            login.addProperty("name", Seed.NAME);
            login.addProperty("userPhone", Seed.PHONE);
            login.addProperty("userEmail", Seed.EMAIL);
            login.addProperty("companyId", Seed.COMPANY_ID);
            return login;
        });
    }

    @Override
    public void seed(CloudServer cloud) {
    }

    private static boolean known(String account) {
        return Seed.PHONE.equals(account) || Seed.EMAIL.equals(account);
    }

    private static String token(CloudServer cloud, String kind) {
        JsonObject token = new JsonObject();
        String value = UUID.randomUUID().toString();
        token.addProperty("headerPrefix", "Bearer ");
        token.addProperty("accessToken", value);
        token.addProperty("kind", kind);
        token.addProperty("userId", Seed.USER_ID);
        synchronized (cloud) {
            cloud.table("tokens").put(value, token);
        }
        return value;
    }
}
