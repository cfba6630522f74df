package com.torvelio.yearsculture.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 商城接口 (index.php?act=...)，基地址 ApiService.BASE_URL
 */
public class Api {
    /**
     * Java system property: a server on this machine, e.g. "http://127.0.0.1:8080/". When set it
     * replaces the host part of both base URLs and keeps their paths ("mobile/", "bianmin/").
     */
    static final String SERVER_PROPERTY = "yearsculture.server";

    private static Api mInstance;
    public ApiService mApiService;
    private final String server = System.getProperty(SERVER_PROPERTY);

    private Api() {
        mApiService = create(ApiService.BASE_URL, server);
    }

    /**
     * The instance is rebuilt when the server property has changed since it was built.
     */
    public static synchronized Api getInstance() {
        if (mInstance == null || !equal(mInstance.server, System.getProperty(SERVER_PROPERTY))) {
            mInstance = new Api();
        }
        return mInstance;
    }

    static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    static ApiService create(String baseUrl, String server) {
        if (server != null && !server.isEmpty()) {
            baseUrl = server + java.net.URI.create(baseUrl).getPath().substring(1);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
