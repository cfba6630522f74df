/*
 * Binds an AllEvaConTract.View to a new AllEvaModel through setVM. getAllEvainfo forwards pid,
 * status, page and pagesize to the model only when isVMNotNull() is true. On subscribe the
 * observer shows a dialog and passes the Disposable to addRxManager. It then hands the bean to
 * getAllEvainfoSucc, or the message to showErrorMsg, and dismisses the dialog.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.AllEvaBean;
import com.torvelio.yearsculture.ui.homepage.contract.AllEvaConTract;
import com.torvelio.yearsculture.ui.homepage.model.AllEvaModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class AllEvaPresenter extends SuperPresenter<AllEvaConTract.View, AllEvaConTract.Repository> implements AllEvaConTract.Presenter {
    public AllEvaPresenter(AllEvaConTract.View view) {
        setVM(view,new AllEvaModel());
    }

    @Override
    public void getAllEvainfo(String pid, String status, String page, String pagesize) {
          if (isVMNotNull()){
              // When isVMNotNull() is false nothing is requested, so the view receives neither a
              // result nor an error.
              mModel.getAllEvainfo(pid, status, page, pagesize, new RxObserver<AllEvaBean>() {
                  @Override
                  protected void _onSubscribe(Disposable disposable) {
                      showDialog();
                      addRxManager(disposable);
                  }

                  @Override
                  protected void _onNext(AllEvaBean data) {
                      // Here the view is updated before dismissDialog, the reverse of the order in
                      // CommodityShopsPresenter.
                      mView.getAllEvainfoSucc(data);
                      dismissDialog();
                  }

                  @Override
                  protected void _onError(String message) {
                      mView.showErrorMsg(message);
                      dismissDialog();
                  }
              });
          }
    }
}
