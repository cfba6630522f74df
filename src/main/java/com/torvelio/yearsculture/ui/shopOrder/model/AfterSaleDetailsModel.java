/*
 * Repository behind the after-sale detail screen. Each of its three methods passes the caller's
 * parameter map to the matching call on the shared Api service and runs the stream through
 * RxResult.handleResult(). It then subscribes the caller's observer, so results and errors reach
 * that observer rather than a return value.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.RefundAfterDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AfterSaleDetailsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AfterSaleDetailsModel  implements AfterSaleDetailsContract.Repository {
    @Override
    public void getAfterSaleDetails(Map<String, Object> map, RxObserver<RefundAfterDetailsBean> mObserver) {
        // The map is forwarded unchanged, so the caller decides every key the refund-details
        // request carries.
        Api.getInstance().mApiService.getRefundDetails(map)
                .compose(RxResult.<RefundAfterDetailsBean>handleResult())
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
