/*
 * Fetches a news listing by passing a query map to the shared API service singleton; the typed
 * result reaches the caller only through the observer it supplies, and nothing is kept between
 * calls.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServiceNewBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServiceNewContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CivilianServiceNewModel implements CivilianServiceNewContract.Repository {
    @Override
    public void getNews(Map<String, Object> map, RxObserver<CivilianServiceNewBean> emitter) {
        // The map is forwarded unchanged as the request parameters, so everything the query needs
        // must already be in it.
        ConvenientPeopleApi.getInstance().mApiService.getNews(map)
                .compose(RxResult.<CivilianServiceNewBean>handleResult())
                .subscribe(emitter);
    }
}
