/*
 * Loads the user's settings data for the settings view. getMineinfo takes no arguments, asks
 * SetModel for a MineMySettingBean, and passes it to the view. The request runs only while
 * isVMNotNull passes. A dialog covers it from subscribe until the result, and the Disposable goes
 * to addRxManager.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.mine.contract.SetConTract;
import com.torvelio.yearsculture.ui.mine.model.SetModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SetPresenter extends SuperPresenter<SetConTract.View, SetConTract.Repository> implements SetConTract.Presenter {
    public SetPresenter(SetConTract.View view) {
        setVM(view, new SetModel());
    }

    @Override
    public void getMineinfo() {
        if (isVMNotNull()){
            mModel.getMineinfo(new RxObserver<MineMySettingBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();

                    addRxManager(d);

                }

                @Override
                protected void _onNext(MineMySettingBean bean) {
                    mView.getMineinfoSucc(bean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    // On error the dialog is closed first, and the message goes through the
                    // presenter's showErrorMsg rather than the view's.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
