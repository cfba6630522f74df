/*
 * Repository for a single order's detail screen that fetches the order record and sends a delete
 * request. Each forwards the caller's map to the Api service, composes the stream with
 * RxResult.handleResult() and subscribes the given observer.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AllOrderDetailsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.AllOrderDetailsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AllOrderDetailsModel implements AllOrderDetailsContract.Repository {
    @Override
    public void getAllOrderDetails(Map<String, Object> map, RxObserver<AllOrderDetailsBean> mObserver) {
        Api.getInstance().mApiService.getAllOrderDetails(map)
                .compose(RxResult.<AllOrderDetailsBean>handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void deleteOrder(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        // Deletion is sent through GetAllOrderOperation, and the caller's map is all that endpoint
        // receives.
        Api.getInstance().mApiService.GetAllOrderOperation(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }
}
