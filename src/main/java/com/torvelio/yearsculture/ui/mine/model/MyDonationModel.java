/*
 * Loads one page of donation records: page and curpage are sent with the key through
 * GetMyDonation, and the MyDonationBean result passes through RxResult.handleResult() to the
 * caller's observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.MyDonationBean;
import com.torvelio.yearsculture.ui.mine.contract.MyDonationConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MyDonationModel implements MyDonationConTract.Repository {


    @Override
    public void getMyDonationinfo(String page, String curpage, RxObserver<MyDonationBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        // Both values are sent as the given strings with no parsing, so a blank or non-numeric
        // page passes straight through.
        params.put("page", page);
        params.put("curpage", curpage);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMyDonation(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }


}
