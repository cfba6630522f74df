/*
 * Fetches a MineBean through MineModel for the view passed to the constructor. getMineinfo is
 * skipped when isVMNotNull fails; otherwise showDialog and addRxManager run on subscription. The
 * bean goes to mView.getMineinfoSucc before dismissDialog, and on failure dismissDialog runs
 * before the presenter's showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.MineBean;
import com.torvelio.yearsculture.ui.mine.contract.MineConTract;
import com.torvelio.yearsculture.ui.mine.model.MineModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends SuperPresenter<MineConTract.View, MineConTract.Repository>
        implements MineConTract.Presenter {

    public MinePresenter(MineConTract.View view) {
        setVM(view, new MineModel());
    }

    @Override
    public void getMineinfo() {
        if (isVMNotNull()) {
            // Each call creates a fresh observer, so repeated calls start independent requests,
            // each with its own showDialog and dismissDialog.
            mModel.getMineinfo(new RxObserver<MineBean>() {

                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineBean mineBean) {
                    mView.getMineinfoSucc(mineBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                   showErrorMsg(msg);
                }
            });
        }
    }
}
