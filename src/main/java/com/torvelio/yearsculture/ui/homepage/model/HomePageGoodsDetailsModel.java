/*
 * Backs the goods detail screen with five requests keyed by goods_id or coupon_id: the detail, the
 * HomePageGoodsDetailsSukBean data, collection, adding a quantity through GetHomePageGoodsAddCar,
 * and a coupon request. Each builds a string map, calls one API service method, applies
 * RxResult.handleResult() and subscribes the caller's observer. The class keeps no state between
 * calls, so they can be issued in any order.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageGoodsDetailsSukBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomePageGoodsDetailsConTract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomePageGoodsDetailsModel implements HomePageGoodsDetailsConTract.Repository {
    @Override
    public void getHomePageGoodsDetailsinfo(String goods_id, String type, RxObserver<HomePageGoodsDetailsBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("goods_id", goods_id);
        // type is forwarded as given; this class attaches no meaning to its values.
        map.put("type", type);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePageGoodsDetails(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomePageGoodsDetailsGui(String goods_id, RxObserver<HomePageGoodsDetailsSukBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // This request sends only goods_id and no key entry, unlike the other four.
        map.put("goods_id", goods_id);
        Api.getInstance().mApiService.GetHomePageGoodsDetailsSuk(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomePageGoodsDetailsCollection(String goods_id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("goods_id", goods_id);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePageGoodsCeltion(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomePageGoodsDetailsAddCar(String goods_id, String quantity, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("goods_id", goods_id);
        // quantity is a String, so the caller formats the number; a value such as "2" is sent
        // exactly as passed, with no range check here.
        map.put("quantity", quantity);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePageGoodsAddCar(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomePageGoodsDetailsCoupon(String coupon_id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // Uses the same two entries and the same GetHomePageGoodsCoupon method as
        // HomePageModel.getHomePageCoupono.
        map.put("coupon_id", coupon_id);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHomePageGoodsCoupon(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
