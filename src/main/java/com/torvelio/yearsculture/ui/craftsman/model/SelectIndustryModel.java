/*
 * Loads the industry list for selection: selectIndustry calls the API service's getIndustrys
 * endpoint, the same one the publish models use, and delivers the IndustryBean to the observer
 * after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.craftsman.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.contract.SelectIndustryContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class SelectIndustryModel implements SelectIndustryContract.Repository {
    @Override
    public void selectIndustry(Map<String, Object> map, RxObserver<IndustryBean> rsp) {
        ConvenientPeopleApi.getInstance().mApiService.getIndustrys(map)
                .compose(RxResult.handleResult())
                .subscribe(rsp);
    }
}
