/*
 * Fetches evaluations for store management by handing the caller's map to the service's
 * getComments and passing the typed StoreManagementEvaluateBean to the supplied observer; the
 * class keeps no state.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementEvaluateBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreManagementEvaluateContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class StoreManagementEvaluateModel implements StoreManagementEvaluateContract.Repository {
    @Override
    public void getComments(Map<String, Object> map, RxObserver<StoreManagementEvaluateBean> emitter) {
        // All request parameters come from the map, which is sent unchanged.
        ConvenientPeopleApi.getInstance().mApiService.getComments(map)
                .compose(RxResult.<StoreManagementEvaluateBean>handleResult())
                .subscribe(emitter);
    }
}
