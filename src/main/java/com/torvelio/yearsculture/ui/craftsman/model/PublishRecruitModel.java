/*
 * Repository for publishing a recruitment post: setRecruit sends the form map, getIndustrys loads
 * industry choices as an IndustryBean, and getRecruit loads a RecruitInfoBean. Each forwards the
 * map to the shared API service, applies RxResult.handleResult() and subscribes the observer. The
 * calls are independent, and nothing here orders them.
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PublishRecruitContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class PublishRecruitModel implements PublishRecruitContract.Repository {
    @Override
    public void setRecruit(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        // A ResultBean is all the caller gets back from a publish, with no echoed post data.
        ConvenientPeopleApi.getInstance().mApiService.setRecruit(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void getIndustrys(Map<String, Object> map, RxObserver<IndustryBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.getIndustrys(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void getRecruit(Map<String, Object> map, RxObserver<RecruitInfoBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.getRecruit(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
