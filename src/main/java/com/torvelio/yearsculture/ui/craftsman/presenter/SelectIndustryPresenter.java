/*
 * Fetches the industry list for a picker screen. selectIndustry runs only when isVMNotNull passes
 * and sends the parameter map through SelectIndustryModel. It shows a dialog during the request,
 * forwards the IndustryBean to selectIndustrySuccess, and sends any error message to showErrorMsg.
 */
package com.torvelio.yearsculture.ui.craftsman.presenter;

import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.contract.SelectIndustryContract;
import com.torvelio.yearsculture.ui.craftsman.model.SelectIndustryModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelectIndustryPresenter extends SuperPresenter<SelectIndustryContract.View, SelectIndustryContract.Repository> implements SelectIndustryContract.Presenter{
    public SelectIndustryPresenter(SelectIndustryContract.View rView) {
        setVM(rView, new SelectIndustryModel());
    }


    @Override
    public void selectIndustry(Map<String, Object> params) {
        // With no view or model set, nothing happens and the caller gets no callback.
        if (isVMNotNull()){
            mModel.selectIndustry(params, new RxObserver<IndustryBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }
                @Override
                protected void _onNext(IndustryBean selectIndustryBean) {
                    // The dialog closes only after the view has handled the result.
                    mView.selectIndustrySuccess(selectIndustryBean);
                    dismissDialog();
                }
                @Override
                protected void _onError(String message)  {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
