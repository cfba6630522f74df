/*
 * Requests one page of the donation list with page, curpage and the SPConfig.isKey() value, and
 * delivers the response processed by RxResult.handleResult() to the caller's observer.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveDonateConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeLoveDonateModel implements HomeLoveDonateConTract.Repository {
    @Override
    public void getHomeLoveDonateinfo(String page, String curpage, RxObserver<HomeLoveDonateBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        map.put("page", page);
        map.put("curpage", curpage);
        // Nothing is returned; the observer passed in is the only path for the result or an error.
        Api.getInstance().mApiService.GetHoemLoveDates(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
