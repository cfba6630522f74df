/*
 * Single-call repository that fetches logistics choices. It forwards the caller's map to
 * getChooseLogistics on the shared Api service and composes the stream with
 * RxResult.handleResult(). The caller's observer is then subscribed to receive the bean or the
 * error.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.shopOrder.bean.ChooseLogisticsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.ChooseLogisticsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ChooseLogisticsModel implements ChooseLogisticsContract.Repository {
    @Override
    public void getChooseLogistics(Map<String, Object> map, RxObserver<ChooseLogisticsBean> mObserver) {
        Api.getInstance().mApiService.getChooseLogistics(map)
                .compose(RxResult.<ChooseLogisticsBean>handleResult())
                .subscribe(mObserver);
    }
}
