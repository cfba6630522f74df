/*
 * Issues three store-page requests: a paged goods list filtered by store and goods class, the
 * store's class list, and a collection request for the store. Each method builds a map of string
 * parameters, calls one API service method, applies RxResult.handleResult() and subscribes the
 * caller's observer. Nothing is returned or cached here, so results arrive only through that
 * observer.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.CommodityShopsBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchClassificationBean;
import com.torvelio.yearsculture.ui.homepage.contract.CommodityShopsConTract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CommodityShopsModel implements CommodityShopsConTract.Repository {
    @Override
    public void getCommodityShopsinfo(String page, String curpage, String storeId, String gcId, RxObserver<CommodityShopsBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("page", page);
        map.put("curpage", curpage);
        map.put("store_id", storeId);
        map.put("gc_id", gcId);
        // The value from SPConfig.isKey() is read at call time, so each request carries whatever
        // SPConfig holds at that moment.
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetCommodityShops(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getCommodityShopsclassification(String storeId, RxObserver<SearchClassificationBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // Only store_id is sent here; unlike the other two requests, this one carries no key
        // entry.
        map.put("store_id", storeId);
        Api.getInstance().mApiService.GetCommodityShopsClass(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getCommodityShopsCollection(String storeId, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("store_id", storeId);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetCommodityCollection(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
