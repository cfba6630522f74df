/*
 * Fetches a MineMyTeamBean through MineMyTeamModel and passes it to the view given to the
 * constructor. getMineMyTeaminfo does nothing when isVMNotNull fails. Otherwise its RxObserver
 * calls showDialog and addRxManager on subscription, then calls dismissDialog followed by either
 * mView.getMineMyTeamSucc or mView.showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.MineMyTeamBean;
import com.torvelio.yearsculture.ui.mine.contract.MineMyTeamConTract;
import com.torvelio.yearsculture.ui.mine.model.MineMyTeamModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineMyTeamPresenter extends SuperPresenter<MineMyTeamConTract.View, MineMyTeamConTract.Repository>
        implements MineMyTeamConTract.Presenter {

    public MineMyTeamPresenter(MineMyTeamConTract.View view) {
        setVM(view, new MineMyTeamModel());
    }

    @Override
    public void getMineMyTeaminfo() {
        if (isVMNotNull()) {
            // Each call builds a fresh observer, so repeated calls start independent requests,
            // each with its own showDialog and dismissDialog pair.
            mModel.getMineMyTeamtinfo(new RxObserver<MineMyTeamBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineMyTeamBean mineMyTeamBean) {
                    dismissDialog();
                   mView.getMineMyTeamSucc(mineMyTeamBean);
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                   mView.showErrorMsg(msg);
                }
            });
        }
    }
}
