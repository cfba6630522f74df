/*
 * Fetches the details of one museum entry. The article id goes into a single-entry map under
 * "article_id" and is passed to the shared Api service's details call. The resulting stream is
 * adapted by RxResult.handleResult() and delivered to the caller's observer.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.nationalmuseum.Contract.NationalMuseumDetailsConTract;
import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumDetailsBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class NationalMuseumDetailsModel implements NationalMuseumDetailsConTract.Repository{
    @Override
    public void getNationalMuseumDetailsinfo(String articleId, RxObserver<NationalMuseumDetailsBean> observer) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("article_id", articleId);
        Api.getInstance().mApiService.GetNationalMuseumDetails(map)
                .compose(RxResult.handleResult())//线程调度和发送对象处理
                .subscribe(observer);
    }
}
