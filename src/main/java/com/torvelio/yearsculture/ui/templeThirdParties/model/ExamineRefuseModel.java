/*
 * Sends a refusal of a refund request to the shared API service and reports the generic ResultBean
 * through the caller's observer, keeping no state between calls.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ExamineRefuseContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ExamineRefuseModel implements ExamineRefuseContract.Repository {
    @Override
    public void setRefuseRefund(Map<String, Object> map, RxObserver<ResultBean> emitter) {
        // The caller's map is sent unchanged, so every parameter identifying the refund must
        // already be in it.
        ConvenientPeopleApi.getInstance().mApiService.setRefuseRefund(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }
}
