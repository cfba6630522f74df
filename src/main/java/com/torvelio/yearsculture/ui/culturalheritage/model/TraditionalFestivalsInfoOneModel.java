/*
 * Repository for a festival article: it sends the id in a one-entry map to the festival info
 * endpoint, applies RxResult.handleResult() and subscribes the given observer, which receives the
 * outcome.
 */
package com.torvelio.yearsculture.ui.culturalheritage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.culturalheritage.bean.TraditionalFestivalsInfoBean;
import com.torvelio.yearsculture.ui.culturalheritage.content.TraditionalFestivalsInfoOneConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class TraditionalFestivalsInfoOneModel implements TraditionalFestivalsInfoOneConTract.Repository {
    @Override
    public void getTraditionalFestivalsInfoOneinfo(String articleId, RxObserver<TraditionalFestivalsInfoBean> observer) {
        Map<String,Object> map = new ArrayMap<>(1);
        // The key here is "article_id", not the "ac_id" used by CulturalHeritageModel.
        map.put("article_id",articleId);
        Api.getInstance().mApiService.GetTraditionalFestivalsInfo(map).compose(RxResult.handleResult()).subscribe(observer);
    }
}
