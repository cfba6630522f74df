/*
 * Repository for the position-message contract: it loads a RecruitInfoBean and can submit a
 * delivery. Both calls hand the caller's map to the shared API service and subscribe the observer
 * after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PositionMessageContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class PositionMessageModel implements PositionMessageContract.Repository {
    @Override
    public void getRecruit(Map<String, Object> map, RxObserver<RecruitInfoBean> rsp) {
        // Same endpoint and result type as PublishRecruitModel.getRecruit.
        ConvenientPeopleApi.getInstance().mApiService.getRecruit(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void delivery(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.delivery(map).compose(RxResult.handleResult()).subscribe(rsp);
    }
}
