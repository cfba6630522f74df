/*
 * Runs goods search and manages search history: a paged, filtered search, fetching the stored
 * history, and deleting it. All three requests send the SPConfig.isKey() value, and each
 * subscribes the caller's observer to the API result after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSearchBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeSearchConTract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeSearchModel implements HomeSearchConTract.Repository {
    @Override
    public void getHomeSearchinfo(String keyword, String store_id, String gc_id, String digital, String order, String promotion, String newProduct, String page, String curpage, RxObserver<HomeSearchBean> rxObserver) {
        // Ten entries go into a map sized for one; ArrayMap grows as needed, so the initial
        // capacity affects only allocation.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("keyword", keyword);
        map.put("store_id", store_id);
        map.put("gc_id", gc_id);
        map.put("digital", digital);
        map.put("order", order);
        map.put("promotion", promotion);
        // The key newProduct is camel case while the other keys use underscores; it is sent
        // exactly as written, so renaming it changes the request.
        map.put("newProduct", newProduct);
        map.put("key", SPConfig.isKey());
        map.put("page", page);
        map.put("curpage", curpage);
        Api.getInstance().mApiService.GetHomeSearch(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomeSearchHistoryinfo(RxObserver<SearchBean> rxObserver) {
        // The history request carries only the key entry, so this call passes no other input that
        // could select the history returned.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomeSearchHistory(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomeSearchDeleteHistoryinfo(RxObserver<ResultBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomeSearchDeleteHistory(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
