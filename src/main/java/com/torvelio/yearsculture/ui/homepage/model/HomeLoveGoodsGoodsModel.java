/*
 * Handles a paged list tied to one article, and a request that sends free-text content for that
 * same article. Both calls put article_id and the SPConfig.isKey() value in the map, then
 * subscribe the caller's observer to the API result after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveGoodsGoodsConTract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeLoveGoodsGoodsModel implements HomeLoveGoodsGoodsConTract.Repository {
    @Override
    public void getHomeLoveGoodsGoodsinfo(String article_id, String page, String curpage, RxObserver<HomeLoveGoodsGoodsBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // page and curpage are passed straight through as strings; any paging arithmetic is up to
        // the caller.
        map.put("article_id", article_id);
        map.put("page", page);
        map.put("curpage", curpage);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHoemLoveInfoGoods(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomeLoveGoodsGoodsFabuinfo(String content, String article_id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("article_id", article_id);
        // The content text is put unchanged; empty or null content is not filtered here.
        map.put("content", content);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHoemLoveInfoGoodsFabu(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }


}
