/*
 * Lists and deletes bank cards. Each method passes the caller's map to its ConvenientPeopleApi
 * call, runs it through RxResult.handleResult and subscribes the given observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BankCardManageBMContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class BankCardManageBMModel implements BankCardManageBMContract.Repository {
    @Override
    public void getBankCards(Map<String, Object> map, RxObserver<BankCardBean> observer) {
        // The parameters for the card list come entirely from the caller's map.
        ConvenientPeopleApi.getInstance().mApiService
                .getBankCards(map).compose(RxResult.<BankCardBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteBankCard(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // The card to delete is chosen only by the entries the caller put in the map.
        ConvenientPeopleApi.getInstance().mApiService
                .deleteBankCard(map).compose(RxResult.<ResultBean>handleResult())
                .subscribe(observer);
    }
}
