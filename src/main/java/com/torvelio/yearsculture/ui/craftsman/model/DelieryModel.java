/*
 * Forwards the caller's parameter map unchanged to the shared API service's delivery call; after
 * RxResult.handleResult(), the reply reaches the caller's observer as a ResultBean.
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.contract.DeliveryContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class DelieryModel implements DeliveryContract.Repository {
    @Override
    public void delivery(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.delivery(map).compose(RxResult.handleResult()).subscribe(rsp);
    }
}
