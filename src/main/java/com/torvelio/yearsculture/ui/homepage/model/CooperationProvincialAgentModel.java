/*
 * Backs the agent application screen: it submits an application form, queries the status of an
 * application of a given type, and loads area data by id. The first two send their arguments, plus
 * the SPConfig.isKey() value, in a parameter map. All three pass the API result through
 * RxResult.handleResult() into the observer supplied by the caller.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.AreaBean;
import com.torvelio.yearsculture.ui.homepage.bean.CooperationProvincialAgentBean;
import com.torvelio.yearsculture.ui.homepage.contract.CooperationProvincialAgentConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CooperationProvincialAgentModel implements CooperationProvincialAgentConTract.Repository {
    @Override
    public void getProvincialAgent(String type, String member_name, String name, String phone, String province_id, String city_id, String comments, RxObserver<CooperationProvincialAgentBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // All seven form arguments are put into the map unchanged, so a null or empty field
        // reaches the service call as given; this class does no validation.
        map.put("key", SPConfig.isKey());
        map.put("type", type);
        map.put("member_name", member_name);
        map.put("name", name);
        map.put("phone", phone);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("comments", comments);
        Api.getInstance().mApiService.ApplyCooperationProvincialAgent(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getApplayAgentStatus(String type, RxObserver<ApplayAgentStatusBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("key", SPConfig.isKey());
        map.put("type", type);
        Api.getInstance().mApiService.getApplayAgentStatus(map).compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getArea(String area_id, RxObserver<AreaBean> rxObserver) {
        // getArea passes the id directly instead of a map and sends no key.
        Api.getInstance().mApiService.getArea(area_id).compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

}
