/*
 * Requests one page of HomeTodaySpecialBean data from GetHomeTodaySpecial using page and pagesize,
 * without a key entry. The response, processed by RxResult.handleResult(), goes to the caller's
 * observer.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTodaySpecialBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeTodaySpecialConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class HomeTodaySpecialModel implements HomeTodaySpecialConTract.Repository {
    @Override
    public void getHomeNoticeinfo(String page, String pagesize, RxObserver<HomeTodaySpecialBean> rxObserver) {
        // Both paging values stay strings; for example, page "1" with pagesize "10" is sent as
        // text.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("page", page);
        map.put("pagesize", pagesize);
        Api.getInstance().mApiService.GetHomeTodaySpecial(map)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
