/*
 * Repository for the authentication contract: each method forwards the caller's parameter map to
 * the matching call on the shared ConvenientPeopleApi service, runs the reply through
 * RxResult.handleResult() and subscribes the caller's observer, so results come back only through
 * that observer.
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.AuthenticationBean;
import com.torvelio.yearsculture.ui.craftsman.contract.AuthenticationContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AuthenticationModel implements AuthenticationContract.Repository {
    @Override
    public void authentication(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.authentication(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void getAuthentication(Map<String, Object> map, RxObserver<AuthenticationBean> rsp) {
        // Returns an AuthenticationBean, while authentication() on the same service yields only a
        // ResultBean.
        ConvenientPeopleApi.getInstance().mApiService.getAuthentication(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
