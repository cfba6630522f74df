/*
 * Fetches shop profit data for a store-revenue screen. shopProfit passes the request map to
 * StoreRevenueModel and sends the StoreRevenueBean result to the view, or shows the error message,
 * with a dialog shown while the request runs.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreRevenueBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreRevenueContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.StoreRevenueModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class StoreRevenuePresenter extends SuperPresenter<StoreRevenueContract.View, StoreRevenueContract.Repository> implements StoreRevenueContract.Presenter {
    public StoreRevenuePresenter(StoreRevenueContract.View view) {
        // Each presenter instance gets its own StoreRevenueModel along with the view it serves.
        setVM(view, new StoreRevenueModel());
    }

    /**
     * 商家收益
     *
     * @param map
     */
    @Override
    public void shopProfit(Map<String, Object> map) {
        // When isVMNotNull is false the request is skipped entirely: no dialog, no view callback
        // and no error message.
        if (isVMNotNull()){
            mModel.shopProfit(map, new RxObserver<StoreRevenueBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(StoreRevenueBean storeRevenueBean) {
                    mView.shopProfitSuccess(storeRevenueBean);
                    // The dialog opened in _onSubscribe is closed here on a result or in _onError
                    // on failure; no other hook is overridden to close it.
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
