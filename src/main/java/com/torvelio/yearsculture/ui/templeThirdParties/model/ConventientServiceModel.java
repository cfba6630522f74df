/*
 * Loads the data for the convenient service screen by passing a parameter map to the shared API
 * service and handing the typed bean to the caller's observer; the class holds no state.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ConvenientSerViceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ConvenientServiceContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ConventientServiceModel implements ConvenientServiceContract.Repository{
    @Override
    public void getConventientData(Map<String, Object> map, RxObserver<ConvenientSerViceBean> emitter) {
        // The map goes out unchanged, and RxResult.handleResult sits between the raw reply and
        // emitter, so emitter sees only what that transformer passes on.
        ConvenientPeopleApi.getInstance().mApiService.getConventientData(map)
                .compose(RxResult.<ConvenientSerViceBean>handleResult())
                .subscribe(emitter);
    }
}
