/*
 * Loads store information as a ServiceMineBean by sending the caller's map to the shared API
 * service and passing the typed reply to the given observer, keeping no state.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceMineBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ServiceMineContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ServiceMineModel implements ServiceMineContract.Repository {
    @Override
    public void get_store_info(Map<String, Object> map, RxObserver<ServiceMineBean> emitter) {
        // The method returns nothing; the result reaches the caller only through emitter.
        ConvenientPeopleApi.getInstance().mApiService.get_store_info(map)
                .compose(RxResult.<ServiceMineBean>handleResult())
                .subscribe(emitter);
    }
}
