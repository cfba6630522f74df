/*
 * Fetches a shop's profit figures as a StoreRevenueBean, sending the caller's map to the shared
 * API service and passing the reply to the supplied observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreRevenueBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreRevenueContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class StoreRevenueModel implements StoreRevenueContract.Repository {
    @Override
    public void shopProfit(Map<String, Object> map, RxObserver<StoreRevenueBean> emitter) {
        // The map is forwarded unchanged, and results arrive only through emitter because the
        // method returns nothing.
        ConvenientPeopleApi.getInstance().mApiService.shopProfit(map)
                .compose(RxResult.<StoreRevenueBean>handleResult())
                .subscribe(emitter);
    }
}
