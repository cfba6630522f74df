/*
 * Repository for publishing a resume. Unlike the map-based models, setResume takes a typed request
 * bean, serializes it to a JSON string with Gson and sends that string. getIndustrys and
 * getMyResume forward their maps unchanged. Every reply passes through RxResult.handleResult()
 * before reaching the caller's observer.
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.google.gson.Gson;
import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeInfoBean;
import com.torvelio.yearsculture.ui.craftsman.contract.PublishResumeContract;
import com.torvelio.yearsculture.ui.craftsman.rbean.PublishResumeRequestBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.utils.LogUtil;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class PublishResumeModel implements PublishResumeContract.Repository {
    @Override
    public void setResume(PublishResumeRequestBean map, RxObserver<ResultBean> rsp) {
        // Gson writes the bean's fields as JSON and, by default, leaves null fields out of the
        // output.
        String data = new Gson().toJson(map);
        // Logs the full outgoing JSON at error level through LogUtil before the request is sent.
        LogUtil.getInstance().e(data);
        ConvenientPeopleApi.getInstance().mApiService.setResume(data)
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
    public void getMyResume(Map<String, Object> map, RxObserver<ResumeInfoBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.getMyResume(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
