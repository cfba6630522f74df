/*
 * Repository for the order list screen that loads the list, passes refunds and confirms delivery.
 * Each call forwards the caller's map to the matching Api service call, composes the stream with
 * RxResult.handleResult() and subscribes the caller's observer.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.OrderBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.OrderContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class OrderModel implements OrderContract.Repository {
    @Override
    public void getOrderList(Map<String, Object> map, RxObserver<OrderBean> mObserver) {
        Api.getInstance().mApiService.getOrderList(map)
                .compose(RxResult.<OrderBean>handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void refundPass(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        // This is the same refundPass endpoint the after-sale models call; only the calling screen
        // differs.
        Api.getInstance().mApiService.refundPass(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void confirmDelivery(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        Api.getInstance().mApiService.confirmDelivery(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }
}
