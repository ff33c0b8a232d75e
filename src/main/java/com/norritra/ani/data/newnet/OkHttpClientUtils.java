package com.norritra.ani.data.newnet;

import okhttp3.OkHttpClient;

public class OkHttpClientUtils {

    private final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

    public static OkHttpClientUtils newInstance() {
        return new OkHttpClientUtils();
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return okHttpBuilder;
    }
}
