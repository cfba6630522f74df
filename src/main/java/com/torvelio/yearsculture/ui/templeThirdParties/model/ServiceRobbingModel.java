/*
 * Lists items with getRobbing and submits with robbing, both through the shared API service
 * singleton, with replies sent to the observer the caller passes; only robbing changes its input.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceRobbingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ServiceRobbingContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ServiceRobbingModel implements ServiceRobbingContract.Repository {
    @Override
    public void getRobbing(Map<String, Object> map, RxObserver<ServiceRobbingBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.getRobbing(map)
                .compose(RxResult.<ServiceRobbingBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void robbing(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // As in PaymentMethodBMModel.payBalance and PersonApplyRefundModel.personApplyRefund,
        // push_status is set to the same value in the caller's map before sending, overwriting any
        // value already there.
        map.put("push_status","2");
        ConvenientPeopleApi.getInstance().mApiService.robbing(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }
}
