/*
 * Fetches withdrawal records by passing the caller's map to withdraw_record, running the result
 * through RxResult.handleResult and delivering it to the observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BalanceDetailContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class BalanceDetailModel implements BalanceDetailContract.Repository {
    @Override
    public void withdrawRecord(Map<String, Object> map, RxObserver<BalanceDetailBean> observer) {
        // The type argument fixes handleResult to BalanceDetailBean so that it matches the
        // observer.
        ConvenientPeopleApi.getInstance().mApiService
                .withdraw_record(map).compose(RxResult.<BalanceDetailBean>handleResult())
                .subscribe(observer);
    }
}
