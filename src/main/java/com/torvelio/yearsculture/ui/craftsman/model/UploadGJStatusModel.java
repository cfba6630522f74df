/*
 * Fetches an UploadStatusGJBean through the API service's getReason call, forwarding the caller's
 * map unchanged and subscribing the observer after RxResult.handleResult(). The method returns
 * nothing, so the bean arrives only through the observer.
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.UploadStatusGJBean;
import com.torvelio.yearsculture.ui.craftsman.contract.UploadStatusGJContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class UploadGJStatusModel implements UploadStatusGJContract.Repository {
    @Override
    public void getReason(Map<String, Object> map, RxObserver<UploadStatusGJBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.getReason(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
