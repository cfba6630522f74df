package com.torvelio.yearsculture.api;

/**
 * 便民接口 (app.php?m=App&c=...)，基地址 ApiService.BASE_URL_BIANMING
 */
public class ConvenientPeopleApi {
    private static ConvenientPeopleApi mInstance;
    public ApiService mApiService;

    private ConvenientPeopleApi() {
        mApiService = Api.create(ApiService.BASE_URL_BIANMING);
    }

    public static synchronized ConvenientPeopleApi getInstance() {
        if (mInstance == null) {
            mInstance = new ConvenientPeopleApi();
        }
        return mInstance;
    }
}
