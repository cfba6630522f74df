/*
 * Fetches two agreement beans through separate API calls, xieYiOne and xieYiTwo, each passed
 * through RxResult.handleResult() and delivered to the caller's observer.
 */
package com.torvelio.yearsculture.ui.loginandregister.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.UserAgreementABean;
import com.torvelio.yearsculture.ui.loginandregister.contract.UserAgreementAConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class UserAgreementAModel implements UserAgreementAConTract.Repository {
    @Override
    public void getUserAgreementOne(RxObserver<UserAgreementABean> observer) {
        // The map stays empty, so the request carries no parameters, but the call still takes a
        // map argument.
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        Api.getInstance().mApiService.xieYiOne(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
    @Override
    public void getUserAgreementTwo(RxObserver<UserAgreementABean> observer) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        Api.getInstance().mApiService.xieYiTwo(map)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
