/*
 * Loads a paged article list and the detail of one article by id; neither request sends a key
 * entry. Both methods put their arguments into a map, call the matching API service method, apply
 * RxResult.handleResult() and subscribe the observer, so callers get data only through the
 * observer.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureInfoBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeCultureConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeCultureModel implements HomeCultureConTract.Repository {


    @Override
    public void getHomeNoticeinfo(String page, String pagesize, RxObserver<HomeCultureBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("page", page);
        map.put("pagesize", pagesize);
        Api.getInstance().mApiService.GetHomeCulture(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getHomeNoticeinfoDatils(String article_id, RxObserver<HomeCultureInfoBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        // The detail request carries just article_id; page and pagesize belong only to the list
        // call above.
        map.put("article_id", article_id);
        Api.getInstance().mApiService.GetHomeCultureInfo(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
