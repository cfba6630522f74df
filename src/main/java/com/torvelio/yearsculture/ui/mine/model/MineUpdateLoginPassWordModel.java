/*
 * Changes the login password: the type, original, new and confirmation passwords are sent as
 * same-named fields with the key through GetMineXiuPasswrod, and the ResultBean reply passes
 * through RxResult.handleResult() to the observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineUpdateLoginPassWordConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineUpdateLoginPassWordModel implements MineUpdateLoginPassWordConTract.Repository {


    @Override
    public void getMineUpdateLoginPassWordinfo(String type, String original_password, String password, String confirm_password, RxObserver<ResultBean> subscribe) {
        // Nothing here compares password with confirm_password or rejects empty values; any such
        // check is left to the caller or the endpoint.
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("type", type);
        params.put("original_password", original_password);
        params.put("password", password);
        params.put("confirm_password", confirm_password);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineXiuPasswrod(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
