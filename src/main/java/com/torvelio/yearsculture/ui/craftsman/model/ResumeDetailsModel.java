/*
 * Repository for resume details: resumeDetails loads a ResumeDetailsBean and oneButtonDialing
 * yields a ResultBean. Both pass the caller's map to the shared API service, apply
 * RxResult.handleResult() and subscribe the observer.
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeDetailsBean;
import com.torvelio.yearsculture.ui.craftsman.contract.ResumeDetailsContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ResumeDetailsModel implements ResumeDetailsContract.Repository {
    @Override
    public void resumeDetails(Map<String, Object> map, RxObserver<ResumeDetailsBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.resumeDetails(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void oneButtonDialing(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        // Same dialing endpoint used by the footprint, job-hunting and recruit models.
        ConvenientPeopleApi.getInstance().mApiService.oneButtonDialing(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
