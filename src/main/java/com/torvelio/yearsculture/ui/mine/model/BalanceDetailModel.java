/*
 * Requests a page of balance detail records for the stored key, filtered by category, and delivers
 * the BalanceDetailBean to the caller's observer after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.BalanceDetailBean;
import com.torvelio.yearsculture.ui.mine.contract.BalanceDetailConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class BalanceDetailModel implements BalanceDetailConTract.Repository {

    /**
     * page and curpage are both passed on unchanged, and this method does no paging arithmetic of
     * its own.
     */
    @Override
    public void getMineBalanceDetailinfo(String page, String curpage, String category, RxObserver<BalanceDetailBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("page", page);
        params.put("curpage", curpage);
        params.put("category", category);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineBalanceDetail(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
