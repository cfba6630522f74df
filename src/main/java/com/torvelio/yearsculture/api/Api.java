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
    private static Api mInstance;
    public ApiService mApiService;

    private Api() {
        mApiService = create(ApiService.BASE_URL);
    }

    public static synchronized Api getInstance() {
        if (mInstance == null) {
            mInstance = new Api();
        }
        return mInstance;
    }

    /**
     * The system property yearsculture.server (e.g. "http://127.0.0.1:8080/") replaces the host
     * part of baseUrl and keeps its path.
     */
    static ApiService create(String baseUrl) {
        String server = System.getProperty("yearsculture.server");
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
