/*
 * Retrofit endpoint definitions for every request kind the library sends. Each method takes a
 * header map and a @Url that replaces the path relative to the base URL, plus either query or form
 * parameters, a raw body, or multipart parts. Text responses come back as Flowable<String>, which
 * GsonSubscribe subscribers parse into the caller's type; download streams the body instead of
 * buffering it. RetrofitCreator builds the single implementation of this interface.
 */
package com.vallavel.hdlhttp.client;

import io.reactivex.rxjava3.core.Flowable;

import java.util.WeakHashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RequestService {
    /**
     * 普通post请求，表单格式
     */
    @FormUrlEncoded
    @POST()
    Flowable<String> post(@HeaderMap WeakHashMap<String, Object> header, @Url String url, @FieldMap WeakHashMap<String, Object> params);

    /**
     * post，raw格式，就是直接发送一个json串过去
     *
     * @param url         相对baseUrl的请求路径
     * @param requestBody 请求的raw json串
     */
    @POST()
    Flowable<String> postRaw(@HeaderMap WeakHashMap<String, Object> header, @Url String url, @Body RequestBody requestBody);

    /**
     * get请求，
     *
     * @param url    相对baseUrl的请求路径
     * @param header 请求头
     * @param params 请求的参数
     */
    @GET()
    Flowable<String> get(@HeaderMap WeakHashMap<String, Object> header, @Url String url, @QueryMap WeakHashMap<String, Object> params);

    /**
     * put请求，表单格式
     */
    @FormUrlEncoded
    @PUT()
    Flowable<String> put(@HeaderMap WeakHashMap<String, Object> header, @Url String url, @FieldMap WeakHashMap<String, Object> params);


    /**
     * put请求，raw格式，就是直接发送一个json串过去
     */
    @PUT()
    Flowable<String> putRaw(@HeaderMap WeakHashMap<String, Object> header, @Url String url, @Body RequestBody requestBody);

    /**
     * 删除请求
     *
     * @param url    相对baseUrl的请求路径
     * @param header 请求头
     * @param params 请求的参数
     */

    @DELETE()
    Flowable<String> delete(@HeaderMap WeakHashMap<String, Object> header,
                            @Url String url, @QueryMap WeakHashMap<String, Object>
                                    params);

    /**
     * 上传文件，multipart格式
     */
    @Multipart
    @POST()
    Flowable<String> upload(@HeaderMap WeakHashMap<String, Object> header,
                            @Url String url,
                            @PartMap WeakHashMap<String, String> params,
                            @Part MultipartBody.Part file);


    /**
     * @param url    地址
     * @param header 请求头
     * @param params 请求参数
     */
    @Streaming
    @GET()
    Flowable<ResponseBody> download(@HeaderMap WeakHashMap<String, Object> header, @Url String url, @QueryMap WeakHashMap<String, Object> params);

    /**
     * HEAD returns no body, so the Response<Void> gives access only to the status code and
     * headers, for example to read a length or type before downloading.
     */
    @HEAD()
    Flowable<Response<Void>> head(@HeaderMap WeakHashMap<String, Object> header, @Url String url, @QueryMap
            WeakHashMap<String, Object> params);


}
