/*
 * Sets the login password through GetMineSetPasswrod, sending three caller strings and the key and
 * passing the ResultBean reply through RxResult.handleResult() to the observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineSetLoginPassWordConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineSetLoginPassWordModel implements MineSetLoginPassWordConTract.Repository {


    @Override
    public void getMineUpdateLoginPassWordinfo(String mobile, String verify_code, String password, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        // Values are shifted relative to the parameter names: mobile goes out as type, verify_code
        // as password and password as confirm_password, so callers order their arguments by these
        // form fields.
        params.put("type", mobile);
        params.put("password", verify_code);
        params.put("confirm_password", password);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineSetPasswrod(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
