/*
 * Tests the rules the account flows rely on, against a local cloud whose JSON tables (users,
 * tokens) the tests edit directly. One test checks how server business codes and transport
 * exceptions become HxException and HDLException codes. Two cover tokens: an unknown or expired
 * token is refreshed and the call retried, while a revoked token or a refused refresh logs out.
 * One sends requests through HDLEncryptInterceptor to check which values the signature covers. The
 * last checks that the login and reset forms stop bad input before a request. Helpers such as
 * logIn, loginOutcome, idleUntil and tap come from CloudTestBase.
 */
package com.vallavel.debugtreasure;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.login.HDLForgetPasswordActivity;
import com.vallavel.debugtreasure.ui.login.HDLLoginActivity;
import com.vallavel.hdlhttp.callback.HxException;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.core.interceptor.HDLEncryptInterceptor;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.HDLMemberInfoBean;
import com.vallavel.linkpm.sdk.user.callback.IMemberInfoBack;
import com.vallavel.linkpm.sdk.utils.HDLMD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.HttpException;
import standin.cloud.Seed;

import static com.vallavel.debugtreasure.AccountJobsTest.in;
import static com.vallavel.debugtreasure.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the account jobs rest on: envelope and error codes, tokens, signing, the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class CloudRulesTest extends CloudTestBase {

    /** The member info call's outcome: the bean or the HDLException. */
    private static Object memberInfo() {
        // The callback may not run on the calling stack, so the outcome goes into an
        // AtomicReference and idleUntil waits until it is set; a bean and an exception both end
        // the wait.
        AtomicReference<Object> result = new AtomicReference<>();
        HDLLinkPMUser.getInstance().getMemberInfo(new IMemberInfoBack() {
            @Override
            public void onSuccess(HDLMemberInfoBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure(HDLException e) {
                result.set(e);
            }
        });
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    private static JsonObject accessToken() {
        String header = HDLLinkPMUser.getInstance().getAccessToken();
        // The access token comes back as "Bearer <token>"; stripping the prefix gives the key of
        // the server's token row, so tests can edit its fields such as expiresAt and kind in
        // place.
        return cloud.table("tokens").get(header.substring("Bearer ".length()));
    }

    @Test
    public void envelopeCodesAndTransportFailuresMapToExceptions() {
        logIn(Seed.PASSWORD);
        assertTrue(memberInfo() instanceof HDLMemberInfoBean);
        // A business code comes through with the server's message; a failed region lookup too.
        cloud.table("users").get(Seed.USER_ID).addProperty("password", "other1");
        try {
            HDLException refused = (HDLException) loginOutcome("123456");
            assertEquals(9, refused.getCode());
            assertEquals("wrong password", refused.getMsg());
        } finally {
            cloud.table("users").get(Seed.USER_ID).addProperty("password", Seed.PASSWORD);
        }
        // Transport failures: HxException's codes, then HDLException's.
        HttpException http500 = new HttpException(retrofit2.Response.error(500, ResponseBody.create("", null)));
        HttpException http400 = new HttpException(retrofit2.Response.error(400, ResponseBody.create("", null)));
        assertEquals(HxException.ErrorCode.NETWORK_ERROR, HxException.handleException(http500).getCode());
        assertEquals(HxException.ErrorCode.UNKNOWN, HxException.handleException(http400).getCode());
        assertEquals(HxException.ErrorCode.PARSE_ERROR, HxException.handleException(new com.google.gson.JsonParseException("x")).getCode());
        assertEquals(HxException.ErrorCode.HTTP_ERROR, HxException.handleException(new ConnectException()).getCode());
        assertEquals(HxException.ErrorCode.TIMEOUT_ERROR, HxException.handleException(new SocketTimeoutException()).getCode());
        // Wrapping an HxException in an HDLException keeps its category: a timeout stays
        // TIMEOUT_ERROR and the 500 stays NETWORK_ERROR.
        assertEquals(HDLException.ErrorCode.TIMEOUT_ERROR, new HDLException(HxException.handleException(new SocketTimeoutException())).getCode());
        assertEquals(HDLException.ErrorCode.NETWORK_ERROR, new HDLException(HxException.handleException(http500)).getCode());
        // An empty server message becomes the network-error text.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.vallavel.hdlhttp.R.string.network_error),
                new HDLException(5, "").getMsg());
    }

    @Test
    public void unknownOrExpiredTokenIsRefreshedAndTheCallRetriedOnce() {
        logIn(Seed.PASSWORD);
        String first = HDLLinkPMUser.getInstance().getAccessToken();
        // The server no longer knows the token: HTTP 401, refresh, retry.
        cloud.table("tokens").remove(first.substring("Bearer ".length()));
        assertTrue(memberInfo() instanceof HDLMemberInfoBean);
        String second = HDLLinkPMUser.getInstance().getAccessToken();
        assertNotEquals(first, second);
        // The token has expired: code 10001, refresh, retry.
        accessToken().addProperty("expiresAt", 0L);
        assertTrue(memberInfo() instanceof HDLMemberInfoBean);
        assertNotEquals(second, HDLLinkPMUser.getInstance().getAccessToken());
    }

    @Test
    public void revokedTokenOrRefusedRefreshLogsOut() {
        logIn(Seed.PASSWORD);
        Robolectric.buildActivity(HDLMainActivity.class).setup(); // the main screen gets the push (MQTT) client
        // Waits until the push client exists so the logout below runs with it already created.
        idleUntil(() -> com.vallavel.sdk.link.core.utils.mqtt.MqttRecvClient.getInstance() != null);
        // 10002: the token was taken back, the app logs out to the login screen.
        accessToken().addProperty("kind", "revoked");
        memberInfo();
        // After logout the token reads as an empty string, not null.
        assertEquals("", HDLLinkPMUser.getInstance().getAccessToken());
        assertEquals(HDLLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A refresh the server refuses logs out too.
        logIn(Seed.PASSWORD);
        String token = HDLLinkPMUser.getInstance().getAccessToken();
        cloud.table("tokens").remove(token.substring("Bearer ".length()));
        // Also removes every refresh-kind row so the refresh request is refused; each row must
        // carry "kind", or getAsString fails on the missing element.
        cloud.table("tokens").values().removeIf(t -> "refresh".equals(t.get("kind").getAsString()));
        memberInfo();
        assertEquals("", HDLLinkPMUser.getInstance().getAccessToken());
    }

    /** The request that {@link #signed} last let through. */
    private static final AtomicReference<Request> sent = new AtomicReference<>();

    /** Sends a request through the signing interceptor and returns the body it signed. */
    private static JsonObject signed(Request request) throws Exception {
        // HDLEncryptInterceptor runs first; the last interceptor records the request it rewrote
        // and answers 200 with "{}" without any network, so sent holds exactly what the signer
        // produced.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HDLEncryptInterceptor()).addInterceptor(chain -> {
            sent.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{}", MediaType.parse("application/json"))).build();
        }).build();
        client.newCall(request).execute().close();
        Buffer body = new Buffer();
        // A request without a body leaves the buffer empty; text that is not a JSON object makes
        // this return null.
        if (sent.get().body() != null) sent.get().body().writeTo(body);
        String text = body.readUtf8();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
    }

    @Test
    public void signatureCoversSortedPlainValuesOnly() throws Exception {
        // The nested object, the array and the empty string are there to show they are left out of
        // the signature.
        String raw = "{\"z\":\"3\",\"a\":\"x y\",\"nested\":{\"k\":1},\"list\":[1],\"empty\":\"\"}";
        JsonObject body = signed(new Request.Builder().url(cloud.url() + "/x")
                .post(RequestBody.create(raw, MediaType.parse("application/json"))).build());
        // The expected signed string takes keys in sorted order (a, appKey, timestamp, z) with
        // plain non-empty values only; Uri.Builder encodes "x y" as "x%20y". The sign is the MD5
        // of that query followed by the app secret.
        String query = new Uri.Builder().appendQueryParameter("a", "x y").appendQueryParameter("appKey", body.get("appKey").getAsString())
                .appendQueryParameter("timestamp", body.get("timestamp").getAsString()).appendQueryParameter("z", "3").build().getQuery();
        assertEquals(HDLMD5Utils.encodeMD5(query + com.vallavel.debugtreasure.config.HDLConfig.getAppSecret()), body.get("sign").getAsString());
        // A form goes as JSON; a request marked IgnoreSignHeader goes unsigned.
        JsonObject form = signed(new Request.Builder().url(cloud.url() + "/x").post(new FormBody.Builder().add("account", "a").build()).build());
        assertEquals("a", form.get("account").getAsString());
        assertTrue(form.has("sign"));
        // The IgnoreSignHeader marker makes the interceptor send the JSON body without a sign.
        JsonObject ignored = signed(new Request.Builder().url(cloud.url() + "/x").header("IgnoreSignHeader", "1")
                .post(RequestBody.create(raw, MediaType.parse("application/json"))).build());
        assertTrue(!ignored.has("sign"));
        // A signed PUT stays a PUT.
        assertTrue(signed(new Request.Builder().url(cloud.url() + "/x").put(RequestBody.create(raw, MediaType.parse("application/json"))).build()).has("sign"));
        // sent keeps the last request through, so this reads the method of the PUT just sent.
        assertEquals("PUT", sent.get().method());
    }

    @Test
    public void loginAndResetFormsRefuseBadInputBeforeAnyRequest() {
        HDLLoginActivity login = Robolectric.buildActivity(HDLLoginActivity.class).setup().get();
        View form = login.getWindow().getDecorView();
        tap(form, R.id.agreement_ll);
        type(form, R.id.account_rl, "23800000001"); // not a mobile number
        type(form, R.id.password_view, Seed.PASSWORD);
        tap(form, R.id.login_btn);
        // The account field's error text is found inside the account_rl view; the same view shows
        // the later e-mail errors.
        TextView accountError = (TextView) in(form, R.id.account_rl, R.id.error_tip_text_view);
        assertEquals(login.getString(R.string.login_error_account_non_existent), accountError.getText().toString());
        // Switches the form to e-mail login through the button nested in emailLogin_ly.
        in(form, R.id.emailLogin_ly, R.id.button).performClick();
        // An address without a dot in its domain is refused by the e-mail check, with no request.
        type(form, R.id.account_rl, "installer@example");
        tap(form, R.id.login_btn);
        assertEquals(login.getString(R.string.login_error_email), accountError.getText().toString());
        // A registered e-mail passes the check; an unknown one is "not registered" (10010).
        type(form, R.id.account_rl, "nobody@example.com");
        tap(form, R.id.login_btn);
        String unknown = login.getString(R.string.email_number_non_existent);
        idleUntil(() -> unknown.contentEquals(accountError.getText()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        // Reset: passwords of 6 to 16 characters that match, or nothing is sent.
        HDLForgetPasswordActivity reset = Robolectric.buildActivity(HDLForgetPasswordActivity.class).setup().get();
        View root = reset.getWindow().getDecorView();
        type(root, R.id.account_view, Seed.PHONE);
        TextView getCode = (TextView) in(root, R.id.code_phone_view, R.id.get_code_button);
        getCode.performClick();
        // The disabled button with its countdown text shows the code request was sent and
        // accepted.
        idleUntil(() -> !getCode.isEnabled() && getCode.getText().toString().endsWith("s to resend"));
        type(root, R.id.code_phone_view, "0000000"); // never a sent code (six digits)
        // Too short (5 characters), too long (17) and not matching: each is refused locally, so
        // after 300 ms no server answer has shown the code error.
        for (String[] pair : new String[][]{{"12345", "12345"}, {"12345678901234567", "12345678901234567"}, {"abcdef", "abcdeg"}}) {
            type(root, R.id.password_view, pair[0]);
            type(root, R.id.password_again_view, pair[1]);
            tap(root, R.id.confirm_btn);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            assertEquals(View.INVISIBLE, in(root, R.id.code_phone_view, R.id.error_tip_tv).getVisibility());
        }
        // A valid matching pair lets the request go out; the server refuses the wrong code and the
        // code error becomes visible.
        type(root, R.id.password_view, "abcdef");
        type(root, R.id.password_again_view, "abcdef");
        tap(root, R.id.confirm_btn);
        View codeError = in(root, R.id.code_phone_view, R.id.error_tip_tv);
        idleUntil(() -> codeError.getVisibility() == View.VISIBLE); // sent, and refused: 14
    }
}
