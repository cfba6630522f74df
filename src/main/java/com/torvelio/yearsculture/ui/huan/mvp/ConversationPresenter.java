/*
 * Links the conversation view to a ConversationModel and forwards each request to it. Both methods
 * follow the same pattern: the dialog is shown and the Disposable is handed to addRxManager when
 * the request subscribes. A result is passed to the matching view method, and an error message
 * goes to showErrorMsg. The dialog is dismissed on both of those paths.
 */
package com.torvelio.yearsculture.ui.huan.mvp;

import com.torvelio.yearsculture.ui.shopOrder.bean.ChatMessageBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ConversationPresenter extends SuperPresenter<ConversationConTract.View, ConversationConTract.Repository> implements ConversationConTract.Presenter {


    public ConversationPresenter(ConversationConTract.View view) {
        // Each presenter creates its own ConversationModel and registers it with the view through
        // setVM, which supplies the mView and mModel used below.
        this.setVM(view, new ConversationModel());
    }

    @Override
    public void getConversationinfo(String store_phone) {
        // When isVMNotNull() is false, nothing is sent and the view gets no callback.
        if (isVMNotNull()) {
            mModel.getConversationinfo(store_phone, new RxObserver<ConversationBean>() {
                @Override
                protected void _onNext(ConversationBean conversationBean) {
                    mView.getConversationinfoSucc(conversationBean);
                    // The dialog is dismissed after the view has handled the result.
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    dismissDialog();
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    // The dialog opens at subscription, before any result arrives.
                    showDialog();
                    addRxManager(d);
                }
            });
        }
    }

    @Override
    public void getChatMessage(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.getChatMessage(params, new RxObserver<ChatMessageBean>() {
                @Override
                protected void _onNext(ChatMessageBean conversationBean) {
                    mView.getChatMessage(conversationBean);
                    dismissDialog();
                }
                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                    // This matches the success path, so the dialog from _onSubscribe is closed
                    // whether the request succeeds or fails.
                    dismissDialog();
                }

                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }
            });
        }
    }
}
