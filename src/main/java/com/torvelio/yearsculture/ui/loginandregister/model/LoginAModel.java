/*
 * Sends the four login-related requests to the API service. Each method copies its arguments into
 * a map under fixed keys, calls the matching mApiService method and passes the stream through
 * RxResult.handleResult(). It then subscribes the caller's observer, so results arrive
 * asynchronously and nothing is returned.
 */
package com.torvelio.yearsculture.ui.loginandregister.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginABean;
import com.torvelio.yearsculture.ui.loginandregister.bean.LoginBangThreeBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.loginandregister.contract.LoginAConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class LoginAModel implements LoginAConTract.Repository {

    @Override
    public void getLogininfo(String mobile, String password, RxObserver<LoginABean> observer) {
        // The keys mobile and password are the request field names, so renaming them changes what
        // is sent.
        Map<String,Object> map = new ArrayMap<>(2);
        map.put("mobile",mobile);
        map.put("password",password);
        // Subscribing starts the request, and the observer receives the processed result.
        Api.getInstance().mApiService.loginA(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
    @Override
    public void getLoginthreeinfo(String openid, String authType, RxObserver<LoginBangThreeBean> observer) {
        Map<String,Object> map = new ArrayMap<>(2);
        map.put("openid",openid);
        map.put("authType",authType);
        Api.getInstance().mApiService.loginThree(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
    @Override
    public void getLoginPhoeninfoinfo(String openid, String mobile, String code, String avatar, String nickname, String authType,
                                      RxObserver<LoginBangThreeBean> observer) {
        // Capacity 2 is only the starting size, and the map grows to hold all six fields.
        Map<String,Object> map = new ArrayMap<>(2);
        map.put("openid",openid);
        map.put("mobile",mobile);
        map.put("code",code);
        map.put("avatar",avatar);
        map.put("nickname",nickname);
        map.put("authType",authType);
        Api.getInstance().mApiService.loginThreePhone(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
    @Override
    public void getLoginCodeinfo(String mobile, String type, RxObserver<ResultBean> observer) {
        // Shares the GetCode request with RegisterAModel.getRegisterCode, and only the type
        // argument passed in can differ between them.
        Map<String,Object> map = new ArrayMap<>(2);
        map.put("mobile",mobile);
        map.put("type",type);
        Api.getInstance().mApiService.GetCode(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
