/*
 * Pages through the user's collected stores and removes one, in the same pattern as the goods
 * collection model but with store beans and a store_id.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectStoreBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectStoreConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineCollectStoreModel implements MineCollectStoreConTract.Repository {
    /**
     * Sends page, curpage and the key to GetMineCollectStore, and the list comes back as a
     * MineCollectStoreBean.
     */
    @Override
    public void getMineCollectinfo(String page,String curpage, RxObserver<MineCollectStoreBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("page", page);
        params.put("curpage", curpage);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineCollectStore(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * store_id goes to GetMineDeleteCollectGoods, while the goods collection model deletes through
     * GetMineDeleteCollectGoodsddd, so keep the two apart when changing either.
     */
    @Override
    public void getMineDeleteCollectinfo(String store_id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("store_id", store_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineDeleteCollectGoods(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
