/*
 * Serves refund and after-sale screens with three requests that each put fields plus the key from
 * SPConfig.isKey() into a map, call one mApiService method, compose with RxResult.handleResult()
 * and subscribe the caller's observer. The list call pages through records, the info call loads
 * one refund by refund_id, and the cancel call sends the same refund_id shape to a different
 * endpoint.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean;
import com.torvelio.yearsculture.ui.mine.bean.RefundAfterInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.RefundAfterConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class RefundAfterModel implements RefundAfterConTract.Repository {


    @Override
    public void getRefundAfter(String page, String pageSize, RxObserver<RefundAfterBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("page", page);
        // pageSize fills both category and curpage, so one argument sets two fields; for page "1"
        // and pageSize "2", the map holds page=1, category=2, curpage=2 and key.
        params.put("category", pageSize);
        params.put("curpage", pageSize);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetRefundAfter(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

    @Override
    public void getgetRefundAfterinfo(String refund_id, RxObserver<RefundAfterInfoBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("refund_id", refund_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetRefundAfterInfo(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

    @Override
    public void getRefundAftercancel(String refund_id, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("refund_id", refund_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetRefundAfterCancel(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
