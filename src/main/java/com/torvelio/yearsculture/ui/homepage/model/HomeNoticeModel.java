/*
 * Loads one page of the notice list filtered by type. It sends page, pagesize, type and the
 * SPConfig.isKey() value, and hands the response processed by RxResult.handleResult() to the
 * caller's observer.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeNoticeBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeNoticeConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeNoticeModel implements HomeNoticeConTract.Repository {
    @Override
    public void getHomeNoticeinfo(String page, String pagesize, String type, RxObserver<HomeNoticeBean> rxObserver) {
        // Each of the four keys is distinct, so no put overwrites another, and the order of the
        // puts does not affect the map's contents.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        map.put("page", page);
        map.put("type", type);
        map.put("pagesize", pagesize);
        Api.getInstance().mApiService.GetHomeNotice(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
