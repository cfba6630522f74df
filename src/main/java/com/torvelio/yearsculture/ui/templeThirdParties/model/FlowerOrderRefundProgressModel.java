/*
 * Loads the progress of an order's refund by sending the caller's map to the shared API service
 * and passing the typed bean to the supplied observer; nothing is cached here, so each call
 * subscribes a new chain.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.FlowerOrderRefundProgressBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.FlowerOrderRefundProgressContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class FlowerOrderRefundProgressModel implements FlowerOrderRefundProgressContract.Repository{
    @Override
    public void getRefundProgress(Map<String, Object> map, RxObserver<FlowerOrderRefundProgressBean> emitter) {
        // The progress arrives as FlowerOrderRefundProgressBean only through emitter, since the
        // method itself returns nothing.
        ConvenientPeopleApi.getInstance().mApiService.getRefundProgress(map)
                .compose(RxResult.<FlowerOrderRefundProgressBean>handleResult())
                .subscribe(emitter);
    }
}
