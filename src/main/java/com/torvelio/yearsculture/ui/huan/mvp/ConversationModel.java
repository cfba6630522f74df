/*
 * Issues the two conversation network requests through the shared Api service. Each call runs the
 * service's observable through RxResult.handleResult() and subscribes the caller's RxObserver, so
 * results and errors reach the presenter only through that observer.
 */
package com.torvelio.yearsculture.ui.huan.mvp;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.shopOrder.bean.ChatMessageBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class ConversationModel implements ConversationConTract.Repository {
    @Override
    public void getConversationinfo(String store_phone, RxObserver<ConversationBean> rxObserver) {
        // The request map carries the store phone plus the value read from SPConfig.isKey().
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("store_phone", store_phone);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.Conversation(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getChatMessage(Map<String, Object> params, RxObserver<ChatMessageBean> rxObserver) {
        // The caller's map is sent unchanged, so every request field must already be in it.
        Api.getInstance().mApiService.getChatMessage(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
