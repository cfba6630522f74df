/*
 * Fetches the museum listing by sending an empty parameter map to the shared Api service. The
 * stream is adapted by RxResult.handleResult() and subscribed with the caller's observer, which
 * receives either the NationalMuseumBean or the error.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.nationalmuseum.Contract.NationalMuseumConTract;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class NationalMuseumModel implements NationalMuseumConTract.Repository{
    @Override
    public void getNationalMuseuminfo(RxObserver<NationalMuseumBean> observer) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        Api.getInstance().mApiService.GetNationalMuseum(map)
                .compose(RxResult.handleResult())//线程调度和发送对象处理
                .subscribe(observer);
    }
}
