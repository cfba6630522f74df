/*
 * Resets the payment password in two requests. It first asks GetCode about a mobile number and
 * type, then submits the code with the new password and its confirmation to GetMineForgetPasswrod.
 * Both replies reach the caller's observer as a ResultBean after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineBackApayPassWordConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineBackApayPassWordModel implements MineBackApayPassWordConTract.Repository {

    @Override
    public void getRegisterCode(String mobile, String type,RxObserver<ResultBean> rxObserver) {
        // Only mobile and type are sent, and unlike the reset call, no key entry is added.
        Map<String, Object> params = new ArrayMap<>(2);
        params.put("mobile", mobile);
        params.put("type", type);
        Api.getInstance().mApiService.GetCode(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getMineBackApayinfo(String type, String mobile, String code, String password, String password_confirm, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        // Both password fields are passed on unchanged, so this method does not check that they
        // match.
        params.put("type", type);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        params.put("password_confirm", password_confirm);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineForgetPasswrod(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
