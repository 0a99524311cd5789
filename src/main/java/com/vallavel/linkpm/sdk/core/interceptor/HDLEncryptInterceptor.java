/*
 * Signs outgoing OkHttp requests by rewriting their body as JSON with appKey, timestamp and sign
 * fields. intercept passes a request with a non-empty IgnoreSignHeader through untouched, header
 * included. Otherwise encrypt turns a form body or a JSON-object body into a JsonObject, adds the
 * fields and rebuilds the request. The sign is the MD5 of a sorted key=value query string of the
 * body followed by the app secret. Requests with no body, an empty body, or a body that is not a
 * JSON object are sent unchanged.
 */
package com.vallavel.linkpm.sdk.core.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.vallavel.sdk.link.common.utils.gson.GsonConvert;
import com.vallavel.linkpm.sdk.HDLLinkPMSdk;
import com.vallavel.linkpm.sdk.utils.HDLMD5Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HDLEncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Headers headers = request.headers();
        if (isIgnoreSignHeader(headers)) {
            return chain.proceed(request);
        }

        Request newRequest = encrypt(request);
        return chain.proceed(newRequest);
    }

    /**
     * 加密，需要在请求体重加入3个必须参数:appKey,timestamp和sign
     *
     * @param request request
     * @return Request
     */
    private Request encrypt(Request request) {
        // Milliseconds since the epoch, read per request so each signature differs.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String appKey = HDLLinkPMSdk.getAppKey();
        String appSecret = HDLLinkPMSdk.getAppSecret();

        JsonObject bodyJson = getBodyJson(request);
        if (bodyJson != null) {
            bodyJson.addProperty("appKey", appKey);
            bodyJson.addProperty("timestamp", timestamp);
            // sign is computed after appKey and timestamp are added, so both are part of the
            // signed string, while the new sign field is not.
            bodyJson.addProperty("sign", getSign(bodyJson, appSecret));
            RequestBody requestBody = RequestBody.create(bodyJson.toString(),
                    MediaType.parse("application/json;charset=UTF-8"));
            // Rebuilt with the same method and a JSON body, so a form body is sent as JSON.
            request = request.newBuilder()
                    .method(request.method(), requestBody)
                    .build();
        }
        return request;
    }

    private boolean isIgnoreSignHeader(Headers header) {
        return !TextUtils.isEmpty(header.get(HDLSmartHeader.IGNORE_SIGN_HEADER));
    }

    private JsonObject getBodyJson(Request request) {

        RequestBody body = request.body();
        // Repeated form field names collapse into one JSON property holding the last value, since
        // addProperty replaces earlier ones.
        if (body instanceof FormBody) {
            JsonObject jsonObject = new JsonObject();
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                // The decoded field name is paired with the decoded value.
                jsonObject.addProperty(formBody.name(i), formBody.value(i));
            }
            return jsonObject;
        }
        String bodyString;
        try {
            bodyString = getBodyString(request);
            if (!TextUtils.isEmpty(bodyString)) {
                // A body that parses to something other than a JSON object throws here and is
                // caught, which leaves the request unsigned.
                return JsonParser.parseString(bodyString).getAsJsonObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getBodyString(Request request) {
        try {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                // The charset comes from the content type when it names one; otherwise it is
                // UTF-8.
                String body = buffer.readString(contentType != null ? contentType.charset(charset) : charset);
                return body;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 添加验签，必须放在添加appKey和timestamp之后调用
     */
    private String getSign(JsonObject jsonObject, String appSecret) {
        String params = jsonToUrlParameter(jsonObject);
        // The secret is appended without a separator; for example, the MD5 is taken over
        // "appKey=k&timestamp=1" followed by the secret.
        return HDLMD5Utils.encodeMD5(params + appSecret);
    }

    private String jsonToUrlParameter(JsonObject jsonObject) {
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> map = GsonConvert.getGson().fromJson(jsonObject, type);
        Uri.Builder builder = new Uri.Builder();
        List<String> keyList = new ArrayList<>(map.keySet());
        // Keys are sorted in String natural order so the signature does not depend on body field
        // order; for example, timestamp, appKey, name becomes appKey, name, timestamp.
        Collections.sort(keyList);
        for (String s : keyList) {
            if (IfValueNeedSign(map.get(s))) {
                builder.appendQueryParameter(s, map.get(s));
            }
        }
        String query = builder.build().getQuery();
        return query;
    }

    private static boolean IfValueNeedSign(String str) {
        // Empty or null values, and strings starting with { or [, are left out of the signed
        // string but stay in the sent body.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String substring = str.substring(0, 1);
        char[] charArray = substring.toCharArray();
        char c = charArray[0];

        // json格式不参与验签
        return c != '{' && c != '[';
    }
}
