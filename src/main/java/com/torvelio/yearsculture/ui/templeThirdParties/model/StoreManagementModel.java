/*
 * Loads shop details as a StoreManagementBean by passing the caller's map to the shared API
 * service and handing the reply, after RxResult.handleResult, to the given observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreManagementContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class StoreManagementModel implements StoreManagementContract.Repository {
    @Override
    public void getShopDetails(Map<String, Object> map, RxObserver<StoreManagementBean> emitter) {
        // Each call subscribes emitter to a new chain, and nothing is stored here between calls.
        ConvenientPeopleApi.getInstance().mApiService.getShopDetails(map)
                .compose(RxResult.<StoreManagementBean>handleResult())
                .subscribe(emitter);
    }
}
