/*
 * Fetches the full review list for one goods item. The four string arguments are copied into a
 * request map and passed to the API service, and the response goes through RxResult.handleResult()
 * to the caller's observer.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.AllEvaBean;
import com.torvelio.yearsculture.ui.homepage.contract.AllEvaConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

/**
 * 查看全部评论
 */
public class AllEvaModel implements AllEvaConTract.Repository {
    @Override
    public void getAllEvainfo(String page, String curpage, String goodsCommonid, String type, RxObserver<AllEvaBean> rxObserver) {
        // The capacity of 1 is only a starting size; ArrayMap grows as the four entries are put.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("page", page);
        map.put("curpage", curpage);
        map.put("goods_commonid", goodsCommonid);
        map.put("type", type);
        Api.getInstance().mApiService.GetAllEva(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
