/*
 * Gathers the payment calls of the upload status flow: payByBalance, payByWeiXin and payByZhiFuBao
 * send a payment, while getPayMoneyBalance and getEmployessType load data. Every method forwards
 * the caller's map unchanged to the matching method of the shared API service singleton, runs the
 * reply through RxResult.handleResult and subscribes the given observer, keeping no state. Unlike
 * PaymentMethodBMModel.payBalance, the balance payment here adds no push_status entry.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PayMoneyBalanceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadStatusContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class UploadStatusModel implements UploadStatusContract.Repository {
    @Override
    public void payByBalance(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // Calls payByBalance on the service, a different endpoint from the payBalance used by
        // PaymentMethodBMModel, and replies with the generic ResultBean.
        ConvenientPeopleApi.getInstance().mApiService.payByBalance(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void payByWeiXin(Map<String, Object> map, RxObserver<UploadStatusBean> emitter) {
        // Same service call as PaymentMethodBMModel.payWeixinPay, so changes to its parameters
        // affect both classes.
        ConvenientPeopleApi.getInstance().mApiService.payByWeiXin(map)
                .compose(RxResult.<UploadStatusBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void payByZhiFuBao(Map<String, Object> map, RxObserver<UploadStatusBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.payByZhiFuBao(map)
                .compose(RxResult.<UploadStatusBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void getPayMoneyBalance(Map<String, Object> map, RxObserver<PayMoneyBalanceBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.getPayMoneyBalance(map)
                .compose(RxResult.<PayMoneyBalanceBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void getEmployessType(Map<String, Object> map, RxObserver<PayMoneyBalanceBean> emitter) {
        // Shares the PayMoneyBalanceBean reply type with getPayMoneyBalance, so both results are
        // read through the same bean fields.
        ConvenientPeopleApi.getInstance().mApiService.getEmployessType(map)
                .compose(RxResult.<PayMoneyBalanceBean>handleResult())
                .subscribe(emitter);
    }
}
