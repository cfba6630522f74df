/*
 * Requests a news result with caller-supplied parameters and passes it to the view, with a
 * progress dialog shown around the request. Unlike most presenters here, the model type parameter
 * is the concrete CivilianServiceNewModel, so mModel is typed as that class.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServiceNewBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServiceNewContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.CivilianServiceNewModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CivilianServiceNewPresenter extends SuperPresenter<CivilianServiceNewContract.View, CivilianServiceNewModel> implements CivilianServiceNewContract.Presenter {
    public CivilianServiceNewPresenter(CivilianServiceNewContract.View view) {
        setVM(view, new CivilianServiceNewModel());
    }

    @Override
    public void getNews(Map<String, Object> params) {
        if (isVMNotNull()) {
            // The params map is handed to the model unchanged, and the Disposable is registered
            // through addRxManager as soon as the subscription starts.
            mModel.getNews(params, new RxObserver<CivilianServiceNewBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(CivilianServiceNewBean civilianServiceNewBean) {
                    // The view receives the bean before dismissDialog runs. On error, the dialog
                    // is closed first and the message is shown after.
                    mView.getNewsSuccess(civilianServiceNewBean);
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
