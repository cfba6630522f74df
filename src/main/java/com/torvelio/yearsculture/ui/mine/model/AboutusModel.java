/*
 * Fetches the about-us data for a given code and hands the Api service call, after
 * RxResult.handleResult(), to the caller's observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.AboutusBean;
import com.torvelio.yearsculture.ui.mine.contract.AboutusConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AboutusModel implements AboutusConTract.Repository {
    @Override
    public void getAboutusinfo(String code,RxObserver<AboutusBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        // Only the code is sent here, and no "key" entry is added.
        params.put("code", code);
        Api.getInstance().mApiService.GetAboutus(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
