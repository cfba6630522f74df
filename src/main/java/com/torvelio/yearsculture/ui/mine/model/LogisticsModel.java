/*
 * Requests logistics tracking data through GetMineLogistics and delivers the LogisticsBean to the
 * caller's observer after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.LogisticsBean;
import com.torvelio.yearsculture.ui.mine.contract.LogisticsConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class LogisticsModel implements LogisticsConTract.Repository {

    @Override
    public void getLogisticsinfo(String shipping_codes, RxObserver<LogisticsBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        // The shipping_codes argument is sent under the field name "type", so the server receives
        // it as type.
        params.put("type", shipping_codes);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineLogistics(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
