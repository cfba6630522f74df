/*
 * Pages through the user's collected goods and deletes one collection entry. Each call sends the
 * SPConfig.isKey() value with its arguments to an Api service method and hands the result, after
 * RxResult.handleResult(), to the caller's observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectGoodsBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectGoodsConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineCollectGoodsModel implements MineCollectGoodsConTract.Repository {
    /**
     * page and curpage are passed on unchanged as strings to GetMineCollectGoods.
     */
    @Override
    public void getMineCollectinfo(String page,String curpage, RxObserver<MineCollectGoodsBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("page", page);
        params.put("curpage", curpage);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineCollectGoods(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);

    }

    /**
     * fav_id selects the entry to delete. The request goes to GetMineDeleteCollectGoodsddd, while
     * the store collection delete uses GetMineDeleteCollectGoods.
     */
    @Override
    public void getMineDeleteCollectinfo(String fav_id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("fav_id", fav_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineDeleteCollectGoodsddd(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
