/*
 * Serves an article detail page. It loads the article, loads the paged list tied to it, and sends
 * aid and type to GetAwesome. Every request includes the SPConfig.isKey() value and subscribes the
 * caller's observer after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveInfoConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.HashMap;
import java.util.Map;

public class HomeLoveInfoModel implements HomeLoveInfoConTract.Repository {

    @Override
    public void getHomeLoveinfo(String article_id, RxObserver<HomeLoveInfoBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        map.put("article_id", article_id);
        Api.getInstance().mApiService.GetHoemLoveInfo(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Builds the same four entries and calls the same GetHoemLoveInfoGoods method as
     * HomeLoveGoodsGoodsModel.getHomeLoveGoodsGoodsinfo, so a change to that request has to be
     * made in both places.
     */
    @Override
    public void getHomeLoveGoodsGoodsinfo(String article_id, String page, String curpage, RxObserver<HomeLoveGoodsGoodsBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("article_id", article_id);
        map.put("page", page);
        map.put("curpage", curpage);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHoemLoveInfoGoods(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void GetAwesome(String aid, String type, RxObserver<HomeLoveDonateBean> rxObserver) {

        // A HashMap is used here instead of ArrayMap. It is still a String-to-Object map, so the
        // service receives just these three entries.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("aid", aid);
        map.put("type", type);

        Api.getInstance().mApiService.GetAwesome(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);

    }

}
