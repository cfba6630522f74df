/*
 * Backs the job-hunting contract with four API calls that other models here also make: the list
 * fetch, the user's status, one-button dialing and delivery. Each method passes its map through
 * unchanged and returns nothing, so outcomes reach the caller only through the observer after
 * RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.JobHuntingBean;
import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.contract.JobHuntingContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class JobHuntingModel implements JobHuntingContract.Repository {
    @Override
    public void getJobHunting(Map<String, Object> map, RxObserver<JobHuntingBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.getJobHunting(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void getMyStatus(Map<String, Object> map, RxObserver<MyStatusBean> rsp) {
        // Uses the same getMyStatus endpoint as RecruitModel, so both receive the same
        // MyStatusBean shape.
        ConvenientPeopleApi.getInstance().mApiService.getMyStatus(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void oneButtonDialing(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.oneButtonDialing(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void delivery(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        // Same call as DelieryModel.delivery and PositionMessageModel.delivery.
        ConvenientPeopleApi.getInstance().mApiService.delivery(map).compose(RxResult.handleResult()).subscribe(rsp);
    }
}
