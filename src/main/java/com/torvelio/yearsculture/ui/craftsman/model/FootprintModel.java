/*
 * Repository for the footprint contract with two independent network calls. Each one passes the
 * caller's map on unchanged, pipes the reply through RxResult.handleResult() and subscribes the
 * given observer.
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.FootprintBean;
import com.torvelio.yearsculture.ui.craftsman.contract.FootprintContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class FootprintModel implements FootprintContract.Repository {
    @Override
    public void footprint(Map<String, Object> map, RxObserver<FootprintBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.footprint(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void oneButtonDialing(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        // This is the same oneButtonDialing call the other models here make. No subscription
        // handle is kept, so the request can't be cancelled from this class.
        ConvenientPeopleApi.getInstance().mApiService.oneButtonDialing(map).compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
