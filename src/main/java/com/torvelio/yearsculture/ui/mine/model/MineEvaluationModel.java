/*
 * Loads a page of evaluation data for the mine screen: the caller's page and curpage strings plus
 * the key from SPConfig.isKey() go into a map, which is sent through GetMineEvaluation, composed
 * with RxResult.handleResult() and delivered to the caller's observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.MineEvaluationBean;
import com.torvelio.yearsculture.ui.mine.contract.MineEvaluationConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineEvaluationModel implements MineEvaluationConTract.Repository {

    @Override
    public void getMineEvaluationinfo(String page, String curpage, RxObserver<MineEvaluationBean> subscribe) {
        // The capacity of 1 is only a starting size; ArrayMap grows to hold all three entries put
        // below.
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("page", page);
        params.put("curpage", curpage);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineEvaluation(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
