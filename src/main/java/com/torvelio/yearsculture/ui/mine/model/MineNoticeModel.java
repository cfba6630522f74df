/*
 * Fetches notice data with a request whose only field is the key from SPConfig.isKey();
 * GetMineNotice's result is composed with RxResult.handleResult() and delivered to the caller's
 * NoticeBean observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.NoticeBean;
import com.torvelio.yearsculture.ui.mine.contract.MineNoticeConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineNoticeModel implements MineNoticeConTract.Repository {


    @Override
    public void getMineNoticeinfo(RxObserver<NoticeBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineNotice(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
