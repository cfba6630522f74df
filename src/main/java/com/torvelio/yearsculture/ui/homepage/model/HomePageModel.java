/*
 * Feeds the home page with four requests: main page data for a type and version, a
 * HomePageRecommBean list for a goods class and area name, a HomePageOtherBean list for a goods
 * class, and a coupon request. Each method fills a map that always includes the SPConfig.isKey()
 * value, calls its API service method, applies RxResult.handleResult() and subscribes the caller's
 * observer. The class holds no fields, so instances are interchangeable.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeListBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageConTract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomePageModel implements HomePageConTract.Repository {
    @Override
    public void getHomePageinfo(String type, String version, RxObserver<HomeListBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("type", type);
        // version is sent as the caller passes it; this class neither reads nor checks it.
        map.put("version", version);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePage(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomePageOneinfo(String gc_id, String area_name, RxObserver<HomePageRecommBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("gc_id", gc_id);
        // Unlike getHomePageTwoinfo, this request adds area_name alongside gc_id and key.
        map.put("area_name", area_name);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePageOne(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomePageTwoinfo(String gc_id, RxObserver<HomePageOtherBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("gc_id", gc_id);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePageTwo(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomePageCoupono(String coupon_id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // Duplicates HomePageGoodsDetailsModel.getHomePageGoodsDetailsCoupon: the same two entries
        // and the same GetHomePageGoodsCoupon call.
        map.put("coupon_id", coupon_id);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePageGoodsCoupon(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
