/*
 * Sends only the SPConfig.isKey() value under "key" to GetPaymentSuccess. It passes the reply
 * through RxResult.handleResult() and hands the PaymentSuccessInfoBean, or the error, to the given
 * observer.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.PaymentSuccessInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.PaymentSuccessConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class PaymentSuccessModel implements PaymentSuccessConTract.Repository {
    @Override
    public void getPaymentSuccessinfo(RxObserver<PaymentSuccessInfoBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetPaymentSuccess(map).compose(RxResult.<PaymentSuccessInfoBean>handleResult()).subscribe(rxObserver);
    }
}
