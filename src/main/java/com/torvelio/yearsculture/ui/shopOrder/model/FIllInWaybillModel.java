/*
 * Single-call repository that submits a waybill through exchangeDelivery. The map goes to the Api
 * service as given, the stream passes through RxResult.handleResult(), and the caller's observer
 * gets the ResultBean or the error.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.FillInWaybillContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class FIllInWaybillModel implements FillInWaybillContract.Repository {

    @Override
    public void exchangeDelivery(Map<String,Object> map, RxObserver<ResultBean> mObserver) {
        Api.getInstance().mApiService.exchangeDelivery(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }
}
