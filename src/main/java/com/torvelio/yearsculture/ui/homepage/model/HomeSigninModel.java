/*
 * Makes two requests that send only the SPConfig.isKey() value: GetHoemSignin, answered as
 * HomeSigninBean, and GetHoemSigninQian, answered as HomeSigninTwoBean. Both subscribe the
 * caller's observer after RxResult.handleResult() and keep no state, so this class imposes no
 * order between them.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSigninTwoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeSigninConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeSigninModel implements HomeSigninConTract.Repository {
    @Override
    public void getHomeSignininfo(RxObserver<HomeSigninBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHoemSignin(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomeSigninQianinfo(RxObserver<HomeSigninTwoBean> rxObserver) {
        // Apart from the API method and the result type, this body is identical to
        // getHomeSignininfo above.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetHoemSigninQian(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
