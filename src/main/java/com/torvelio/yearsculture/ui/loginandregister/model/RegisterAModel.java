/*
 * Sends registration and registration-code requests to the API service. Each builds a map of
 * fields from the arguments, passes the stream through RxResult.handleResult() and subscribes the
 * caller's observer.
 */
package com.torvelio.yearsculture.ui.loginandregister.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.RegisterABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.contract.RegisterAConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class RegisterAModel implements RegisterAConTract.Repository {
    @Override
    public void getRegisterinfo(String mobile, String username, String password, String password_confirm, String code, String invite, RxObserver<RegisterABean> observer) {
        // Each of the six arguments is sent under its own key, including password_confirm, so both
        // password entries reach the server.
        Map<String,Object> map = new ArrayMap<>(2);
        map.put("mobile",mobile);
        map.put("username",username);
        map.put("password",password);
        map.put("password_confirm",password_confirm);
        map.put("code",code);
        map.put("invite",invite);
        Api.getInstance().mApiService.RegisterA(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
    @Override
    public void getRegisterCode(String mobile, String type, RxObserver<ResultBean> observer) {
        // Same GetCode call and keys as LoginAModel.getLoginCodeinfo.
        Map<String,Object> map = new ArrayMap<>(2);
        map.put("mobile",mobile);
        map.put("type",type);
        Api.getInstance().mApiService.GetCode(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
