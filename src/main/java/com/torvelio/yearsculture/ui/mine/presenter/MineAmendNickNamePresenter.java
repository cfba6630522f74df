/*
 * Sends a new nickname to MineAmendNickNameModel and reports the returned MineAmendNickNameBean to
 * the view, keeping a dialog up while the request runs.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.MineAmendNickNameBean;
import com.torvelio.yearsculture.ui.mine.contract.MineAmendNickNameConTract;
import com.torvelio.yearsculture.ui.mine.model.MineAmendNickNameModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineAmendNickNamePresenter extends SuperPresenter<MineAmendNickNameConTract.View, MineAmendNickNameConTract.Repository>
        implements MineAmendNickNameConTract.Presenter {
    public MineAmendNickNamePresenter(MineAmendNickNameConTract.View view) {
        // setVM binds the view to a new MineAmendNickNameModel.
        setVM(view, new MineAmendNickNameModel());
    }

    @Override
    public void setNickNameinfo(String nickname) {
        // When isVMNotNull is false the nickname is dropped silently, with no error shown to the
        // view.
        if (isVMNotNull()) {
            mModel.setNickNameinfo(nickname,new RxObserver<MineAmendNickNameBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineAmendNickNameBean bean) {
                    // The view gets the bean before dismissDialog runs; the error path reverses
                    // this order and reports through the presenter's own showErrorMsg.
                    mView.setNickNameinfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
