/*
 * Loads one page of the list with page, pagesize and the SPConfig.isKey() value, and passes the
 * API result through RxResult.handleResult() to the observer given by the caller.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeLoveModel implements HomeLoveConTract.Repository {
    @Override
    public void getHomeLoveinfo(String page, String pagesize, RxObserver<HomeLoveBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // The key entry is read from SPConfig on each call, not stored, so every request uses the
        // current value.
        map.put("key", SPConfig.isKey());
        map.put("page", page);
        map.put("pagesize", pagesize);
        Api.getInstance().mApiService.GetHoemLove(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
