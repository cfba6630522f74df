/*
 * Loads progress for one refund: refund_id and the key from SPConfig.isKey() go into a map sent
 * through GetRefundAfterJindu, and the RefundProgressBean result passes through
 * RxResult.handleResult() to the observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.RefundProgressBean;
import com.torvelio.yearsculture.ui.mine.contract.RefundProgressConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class RefundProgressModel implements RefundProgressConTract.Repository {


    @Override
    public void getRefundProgressinfo(String refund_id, RxObserver<RefundProgressBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        // refund_id is passed as given; a null id is still put into the map rather than dropped.
        params.put("refund_id", refund_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetRefundAfterJindu(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
