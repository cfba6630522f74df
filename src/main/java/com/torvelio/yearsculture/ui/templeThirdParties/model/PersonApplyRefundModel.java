/*
 * Repository for a customer's refund request: getPersonApplyRefund loads the data for the refund
 * form and personApplyRefund submits it. Both go through the shared API service singleton, with
 * results delivered to the supplied observer, and only the submit step alters its input.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PersonApplyRefundBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.PersonApplyRefundContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class PersonApplyRefundModel implements PersonApplyRefundContract.Repository {
    @Override
    public void getPersonApplyRefund(Map<String, Object> map, RxObserver<PersonApplyRefundBean> emitter) {
        ConvenientPeopleApi.getInstance().mApiService.getPersonApplyRefund(map)
                .compose(RxResult.<PersonApplyRefundBean>handleResult())
                .subscribe(emitter);
    }

    @Override
    public void personApplyRefund(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // push_status is written into the caller's own map, replacing any earlier value, so the
        // map keeps it after the call; an unmodifiable map would make this put throw.
        map.put("push_status","2");
        ConvenientPeopleApi.getInstance().mApiService.personApplyRefund(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }
}
