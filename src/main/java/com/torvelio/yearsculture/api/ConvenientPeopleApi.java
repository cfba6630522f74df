package com.torvelio.yearsculture.api;

/**
 * 便民接口 (app.php?m=App&c=...)，基地址 ApiService.BASE_URL_BIANMING
 */
public class ConvenientPeopleApi {
    private static ConvenientPeopleApi mInstance;
    public ApiService mApiService;
    private final String server = System.getProperty(Api.SERVER_PROPERTY);

    private ConvenientPeopleApi() {
        mApiService = Api.create(ApiService.BASE_URL_BIANMING, server);
    }

    /**
     * The instance is rebuilt when the server property has changed since it was built.
     */
    public static synchronized ConvenientPeopleApi getInstance() {
        if (mInstance == null || !Api.equal(mInstance.server, System.getProperty(Api.SERVER_PROPERTY))) {
            mInstance = new ConvenientPeopleApi();
        }
        return mInstance;
    }
}
