/*
 * Declares the view, presenter and repository roles for a conversation screen: the presenter takes
 * a store phone or a parameter map, the repository fetches the data reactively, and the view
 * receives either ConversationBean or ChatMessageBean.
 */
package com.torvelio.yearsculture.ui.huan.mvp;

import com.torvelio.yearsculture.ui.shopOrder.bean.ChatMessageBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface ConversationConTract {
    interface Repository extends BaseModel {

        /**
         * Only the store phone comes from the caller; the implementation adds any other request
         * fields itself.
         */
        void getConversationinfo(String store_phone, RxObserver<ConversationBean> rxObserver);
        void getChatMessage(Map<String, Object> params, RxObserver<ChatMessageBean> rxObserver);
    }

    interface View extends BaseView {

        void getConversationinfoSucc(ConversationBean conversationBean);
        void getChatMessage(ChatMessageBean bean);
    }

    interface Presenter extends BasePresenter {
        void getConversationinfo(String store_phone);
        void getChatMessage(Map<String, Object> params);

    }
}
