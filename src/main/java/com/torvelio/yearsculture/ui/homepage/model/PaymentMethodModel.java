/*
 * Implements the payment-method repository for a payment identified by pay_sn. Each method packs
 * its arguments and the SPConfig.isKey() value into a map and calls one mApiService endpoint. It
 * then filters the reply through RxResult.handleResult() and subscribes the caller's observer.
 * getPaymentMethodinfo yields a ResultBean, while the Alipay and Weixin variants yield a PayBean.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.PaymentMethodConTract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class PaymentMethodModel implements PaymentMethodConTract.Repository {

    @Override
    public void getPaymentMethodinfo(String pay_sn, String type, String password, RxObserver<ResultBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("pay_sn", pay_sn);
        // The argument names differ from the wire names: type is sent as "zf_type" and password as
        // "paypwd".
        map.put("zf_type", type);
        map.put("paypwd", password);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetPaymentMethod(map).compose(RxResult.<ResultBean>handleResult()).subscribe(rxObserver);

    }

    @Override
    public void getPaymentMethodAlipayinfo(String pay_sn, RxObserver<PayBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        // Only pay_sn and the key are sent here. The same two fields go to the Weixin endpoint
        // below.
        map.put("pay_sn", pay_sn);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetPaymentMethodAlipay(map).compose(RxResult.<PayBean>handleResult()).subscribe(rxObserver);

    }


    @Override
    public void getPaymentMethodWeixininfo(String pay_sn, RxObserver<PayBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("pay_sn", pay_sn);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetPaymentMethodWeixin(map).compose(RxResult.<PayBean>handleResult()).subscribe(rxObserver);

    }
}
