/*
 * Loads settings data for the mine section by sending only the key from SPConfig.isKey() through
 * GetMineSet; the reply passes through RxResult.handleResult() and reaches the caller's observer
 * as a MineMySettingBean.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.mine.contract.SetConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class SetModel implements SetConTract.Repository {


    @Override
    public void getMineinfo(RxObserver<MineMySettingBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineSet(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
