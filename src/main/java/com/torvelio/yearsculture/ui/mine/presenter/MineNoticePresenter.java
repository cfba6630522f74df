/*
 * Loads a NoticeBean through MineNoticeModel for the view passed to the constructor.
 * getMineNoticeinfo is skipped when isVMNotNull fails. Otherwise the RxObserver calls showDialog
 * and addRxManager on subscription. On success it hands the bean to mView.getMineNoticeinfoSucc
 * and then calls dismissDialog; on failure it calls dismissDialog and reports the message through
 * the presenter's own showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.NoticeBean;
import com.torvelio.yearsculture.ui.mine.contract.MineNoticeConTract;
import com.torvelio.yearsculture.ui.mine.model.MineNoticeModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineNoticePresenter extends SuperPresenter<MineNoticeConTract.View, MineNoticeConTract.Repository>
        implements MineNoticeConTract.Presenter {

    public MineNoticePresenter(MineNoticeConTract.View view) {
        setVM(view, new MineNoticeModel());
    }

    @Override
    public void getMineNoticeinfo() {
        if (isVMNotNull()) {
            mModel.getMineNoticeinfo(new RxObserver<NoticeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    // Passing the Disposable to addRxManager is the only place the running
                    // subscription is handed on.
                    addRxManager(d);
                }

                @Override
                protected void _onNext(NoticeBean noticeBean) {
                    mView.getMineNoticeinfoSucc(noticeBean);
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
