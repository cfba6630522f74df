/*
 * Repository for heritage content. Each method wraps the given id in a one-entry map under the key
 * "ac_id", calls an Api service endpoint, applies RxResult.handleResult() and subscribes the
 * caller's observer. Results therefore reach the caller only through that observer. The two
 * methods differ only in the endpoint called and the bean type observed.
 */
package com.torvelio.yearsculture.ui.culturalheritage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageTwoBean;
import com.torvelio.yearsculture.ui.culturalheritage.content.CulturalHeritageConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CulturalHeritageModel implements CulturalHeritageConTract.Repository {
    @Override
    public void getCulturalHeritageinfo(String mypraiseacId, RxObserver<CulturalHeritageBean> model) {
        // Capacity 1 matches the single request parameter put into the map.
        Map<String,Object> map = new ArrayMap<>(1);
        map.put("ac_id",mypraiseacId);
        Api.getInstance().mApiService.GetCulturalHeritage(map).compose(RxResult.handleResult()).subscribe(model);
    }
    /**
         * 获取详情信息
         */
    @Override
    public void getCulturalHeritageDatilsinfo(String mypraiseacId, RxObserver<CulturalHeritageTwoBean> model) {
        Map<String,Object> map = new ArrayMap<>(1);
        map.put("ac_id",mypraiseacId);
        // Same request shape as the info call above, but it uses the detail endpoint and an
        // observer of CulturalHeritageTwoBean.
        Api.getInstance().mApiService.GetCulturalHeritageInfo(map).compose(RxResult.handleResult()).subscribe(model);
    }
}
