/*
 * Repository behind the after-sale list screen, using the same request pattern as the details
 * model. The caller's map goes straight to an Api service call, the stream is composed with
 * RxResult.handleResult(), and the caller's observer is subscribed.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AfterSaleBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AfterSaleContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AfterSaleModel implements AfterSaleContract.Repository {
    @Override
    public void getAfterSaleList(Map<String, Object> map, RxObserver<AfterSaleBean> mObserver) {
        // Only the list fetch is specific to this model; refundPass and refuseReason below call
        // the same endpoints the details model uses.
        Api.getInstance().mApiService.getAfterSaleList(map)
                .compose(RxResult.<AfterSaleBean>handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void refundPass(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        Api.getInstance().mApiService.refundPass(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void refuseReason(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        Api.getInstance().mApiService.refuseReason(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }
}
