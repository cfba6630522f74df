/*
 * Single-call repository that sends a refusal reason. It passes the caller's map unchanged to
 * refuseReason on the Api service and composes the stream with RxResult.handleResult(). The
 * ResultBean or the error then reaches the caller's observer.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.RefuseReasonContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class RefuseReasonModel implements RefuseReasonContract.Repository {
    @Override
    public void refuseReason(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        Api.getInstance().mApiService.refuseReason(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }
}
