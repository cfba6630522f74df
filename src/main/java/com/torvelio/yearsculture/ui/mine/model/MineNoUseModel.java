/*
 * Requests a page of YhqInfosBean items through GetMineNoUse, sending three caller strings plus
 * the key and passing the reply through RxResult.handleResult() to the observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.YhqInfosBean;
import com.torvelio.yearsculture.ui.mine.contract.MineNoUseConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineNoUseModel implements MineNoUseConTract.Repository {


    @Override
    public void getMineEvaluationinfo(String evoucher_code, String page, String password, RxObserver<YhqInfosBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        // Parameter names differ from the form fields: evoucher_code is sent as type and password
        // as pagesize, so callers pass the type and page size in those two positions.
        params.put("type", evoucher_code);
        params.put("page", page);
        params.put("pagesize", password);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineNoUse(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
