/*
 * Fetches logistics for one order: order_id and the key from SPConfig.isKey() are sent through
 * GetSeeLogistics, and the SeeLogisticsBean result passes through RxResult.handleResult() to the
 * caller's observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.SeeLogisticsBean;
import com.torvelio.yearsculture.ui.mine.contract.SeeLogisticsConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class SeeLogisticsModel implements SeeLogisticsConTract.Repository {

    @Override
    public void getSeeLogisticsinfo(String order_id, RxObserver<SeeLogisticsBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        // order_id is sent unchecked as a string; the map keeps a null value rather than leaving
        // the field out.
        params.put("order_id", order_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetSeeLogistics(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
