/*
 * Repository for the recruit home screen: it fetches recruitment data, the user's status and a
 * one-button dialing result. Each method forwards the caller's map to the shared API service and
 * subscribes the observer after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitBean;
import com.torvelio.yearsculture.ui.craftsman.contract.RecruitContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class RecruitModel implements RecruitContract.Repository {
    @Override
    public void getRecruit(Map<String, Object> map, RxObserver<RecruitBean> rsp) {
        // Despite the method name, this calls getHomeRecruit, not getRecruit. It therefore yields
        // a RecruitBean rather than the RecruitInfoBean that the publish and position models load.
        ConvenientPeopleApi.getInstance().mApiService.getHomeRecruit(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void getMyStatus(Map<String, Object> map, RxObserver<MyStatusBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.getMyStatus(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void oneButtonDialing(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.oneButtonDialing(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
