/*
 * Sends the add-card and get-card requests. Each method passes the caller's map to the matching
 * ConvenientPeopleApi call, runs it through RxResult.handleResult and subscribes the observer, so
 * results and errors reach the caller only through that observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.AddBankCardBMContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AddBankCardBMModel implements AddBankCardBMContract.Repository {

    @Override
    public void addBankCard(Map<String, Object> map, RxObserver<ResultBean> observer) {
        ConvenientPeopleApi.getInstance().mApiService
                .addBankCard(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getBankCard(Map<String, Object> map, RxObserver<BankCardInfoBean> observer) {
        ConvenientPeopleApi.getInstance().mApiService
                .getBankCard(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
