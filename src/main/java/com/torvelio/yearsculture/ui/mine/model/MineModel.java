/*
 * Fetches the mine page's main data: a one-entry map holding the key from SPConfig.isKey() is sent
 * through GetMine, composed with RxResult.handleResult() and delivered to the caller's observer as
 * a MineBean.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.MineBean;
import com.torvelio.yearsculture.ui.mine.contract.MineConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineModel implements MineConTract.Repository {


    @Override
    public void getMineinfo(RxObserver<MineBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMine(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
