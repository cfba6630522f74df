/*
 * Backs store settings: storeManage loads the current settings as a StoreSettingBean and
 * setStoreInfo saves them. Loading sends a parameter map while saving sends a prebuilt FormBody,
 * so the caller assembles the fields for the save, and both reply through the observer passed in.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreSettingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreSettingContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

import okhttp3.FormBody;

public class StoreSettingModel implements StoreSettingContract.Repository {
    @Override
    public void setStoreInfo(FormBody formBody, RxObserver<ResultBean> emitter) {
        // The FormBody is sent as given, so every field to be saved must already be in it.
        ConvenientPeopleApi.getInstance().mApiService.setStoreInfo(formBody)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void storeManage(Map<String, Object> map, RxObserver<StoreSettingBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.storeManage(map)
                .compose(RxResult.<StoreSettingBean>handleResult())
                .subscribe(emitter);
    }
}
