/*
 * Requests one page of YhqInfosBean data through MineNoUseModel and hands it to the view.
 * getMineEvaluationinfo is skipped when isVMNotNull fails. Otherwise the RxObserver calls
 * showDialog and addRxManager on subscription, then routes the bean to the view or the error
 * message to the presenter's showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.YhqInfosBean;
import com.torvelio.yearsculture.ui.mine.contract.MineNoUseConTract;
import com.torvelio.yearsculture.ui.mine.model.MineNoUseModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineNoUsePresenter extends SuperPresenter<MineNoUseConTract.View, MineNoUseConTract.Repository>
        implements MineNoUseConTract.Presenter {

    public MineNoUsePresenter(MineNoUseConTract.View view) {
        setVM(view, new MineNoUseModel());
    }

    @Override
    public void getMineEvaluationinfo(String type, String page, String pagesize) {
        if (isVMNotNull()) {
            // type, page and pagesize are forwarded as strings with no parsing or range check; for
            // example, page "2" and pagesize "10" reach the model exactly as given.
            mModel.getMineEvaluationinfo(type,page,pagesize,new RxObserver<YhqInfosBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(YhqInfosBean yhqInfosBean) {
                    // On success the view gets the bean before dismissDialog; on failure
                    // dismissDialog runs first and the message then goes to the presenter's
                    // showErrorMsg.
                    mView.getMineEvaluationinfoSucc(yhqInfosBean);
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
