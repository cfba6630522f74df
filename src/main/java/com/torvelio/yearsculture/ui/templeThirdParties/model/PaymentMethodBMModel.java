/*
 * Sends a payment along one of three routes, payBalance, payAlipay or payWeixinPay, each calling
 * its own method on the shared API service singleton and delivering the reply to the caller's
 * observer. Only the balance route changes its input, writing push_status into the caller's map
 * before sending. The two other routes reply with UploadStatusBean and reuse the service calls of
 * UploadStatusModel.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.PaymentMethodBMContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class PaymentMethodBMModel implements PaymentMethodBMContract.Repository{
    @Override
    public void payBalance(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // Map.put mutates the caller's own map, so the entry stays after the call and overwrites
        // any earlier push_status; an unmodifiable map would throw UnsupportedOperationException
        // here.
        map.put("push_status","2");
        ConvenientPeopleApi.getInstance().mApiService.payBalance(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void payAlipay(Map<String, Object> map, RxObserver<UploadStatusBean> emitter) {
        // Same service method as UploadStatusModel.payByZhiFuBao, with the caller's map sent
        // unchanged.
        ConvenientPeopleApi.getInstance().mApiService.payByZhiFuBao(map)
                .compose(RxResult.<UploadStatusBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void payWeixinPay(Map<String, Object> map, RxObserver<UploadStatusBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.payByWeiXin(map)
                .compose(RxResult.<UploadStatusBean>handleResult())
                .subscribe(emitter);
    }
}
