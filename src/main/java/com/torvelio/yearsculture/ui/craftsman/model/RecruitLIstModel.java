/*
 * Repository for the recruitment-list screen: recruitList fetches a RecruitListBean and
 * deleteRecruit removes an entry. Each forwards the caller's map to the shared API service and
 * subscribes the observer after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitListBean;
import com.torvelio.yearsculture.ui.craftsman.contract.RecruitListContract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class RecruitLIstModel implements RecruitListContract.Repository {
    @Override
    public void recruitList(Map<String, Object> map, RxObserver<RecruitListBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.recruitList(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }

    @Override
    public void deleteRecruit(Map<String, Object> map, RxObserver<ResultBean> rsp) {
        // No list refresh follows a delete here; callers must call recruitList again to see the
        // change.
        ConvenientPeopleApi.getInstance().mApiService.deleteRecruit(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
