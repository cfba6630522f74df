/*
 * Sends the user's feedback text: the feedback string and the key are put in a map, sent through
 * GetMineFeedback, composed with RxResult.handleResult() and delivered to the caller's observer as
 * a ResultBean.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineFeedbackConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineFeedbackModel implements MineFeedbackConTract.Repository {


    @Override
    public void getMineFeedbackinfo(String feedback, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("feedback", feedback);
        // The key is read from SPConfig.isKey() on every call, so the value current at call time
        // is the one sent.
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineFeedback(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
