/*
 * Declares the two POST endpoints used by DataSource and builds their Retrofit client.
 * getNoticeList is form-encoded and pushUserInfo is multipart; both take a string map that is sent
 * as extra fields or parts, which DataSource fills with its common values. Creator starts from a
 * shared OkHttp builder, adds a pass-through interceptor, a connection pool and a connect timeout,
 * then binds Retrofit to the base URL saved at creation time.
 */
package com.norritra.ani.data;

import com.norritra.ani.http.callback.HttpHelper;
import com.norritra.ani.data.bean.NoticeListBean;
import com.norritra.ani.data.bean.PushUserInfoResponse;
import com.norritra.ani.data.newnet.OkHttpClientUtils;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface NetApi {


    @POST("/12/")
    @FormUrlEncoded
    Call<NoticeListBean> getNoticeList(@Field("last_timestamp") String last_timestamp, @FieldMap Map<String, String> options);

    /**
     * Sends the text parts in options, an optional file part and one part per params entry; a null
     * path adds no part.
     */
    @POST("/116/")
    @Multipart
    Call<PushUserInfoResponse> pushUserInfo(@PartMap Map<String, RequestBody> options, @Part MultipartBody.Part path, @PartMap Map<String, String> params);

    class Creator {

        static NetApi getNetApi() {
            OkHttpClient.Builder okHttpClientBuilder = OkHttpClientUtils.newInstance().getOkHttpBuilder();

            // Rebuilds the request without changes and forwards it, so requests and responses pass
            // through as they are.
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request requestBuilder = request.newBuilder()
                            .build();
                    Response response = chain.proceed(requestBuilder);
                    return response;
                }
            });

            // Keeps up to 10 idle connections, each for at most 5 minutes.
            okHttpClientBuilder.connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The base URL is read once here; an instance that is already built keeps it even if
            // the saved value changes later.
            retrofitBuilder.baseUrl(HttpHelper.getSavedBaseUrl());
            new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            // Retrofit uses the first factory that can handle a type, so String and primitive
            // bodies go to Scalars and everything else to Gson.
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            // Set after the shared builder is fetched, so it replaces any connect timeout
            // configured there.
            okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            retrofitBuilder.client(okHttpClient);
            Retrofit retrofit = retrofitBuilder.build();
            return retrofit.create(NetApi.class);
        }
    }
}
