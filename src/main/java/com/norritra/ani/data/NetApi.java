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
import retrofit2.p.a.a;
import retrofit2.q.c;
import retrofit2.q.d;
import retrofit2.q.e;
import retrofit2.q.l;
import retrofit2.q.o;
import retrofit2.q.q;
import retrofit2.q.r;

public interface NetApi {


    @o("/12/")
    @e
    Call<NoticeListBean> getNoticeList(@c("last_timestamp") String last_timestamp, @d Map<String, String> options);

    @o("/116/")
    @l
    Call<PushUserInfoResponse> pushUserInfo(@r Map<String, RequestBody> options, @q MultipartBody.Part path, @r Map<String, String> params);

    class Creator {

        static NetApi getNetApi() {
            OkHttpClient.Builder okHttpClientBuilder = OkHttpClientUtils.newInstance().getOkHttpBuilder();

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

            okHttpClientBuilder.connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.c(HttpHelper.getSavedBaseUrl());
            new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            retrofitBuilder.b(a.a());
            okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            retrofitBuilder.h(okHttpClient);
            Retrofit retrofit = retrofitBuilder.build();
            return retrofit.create(NetApi.class);
        }
    }
}
