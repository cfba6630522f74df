/*
 * Provides the view with two flash-sale lists from TimeLimitSeckillModel. One is a parameterless
 * fetch returning a TimeLimitSeckillBean. The other is a paged, per-store fetch returning a
 * TimeLimitSeckillTwoBean. Each request is guarded by isVMNotNull and shows a dialog that closes
 * on success or error. Each result goes to its own view callback.
 */
package com.torvelio.yearsculture.ui.homepage.presenter;

import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillBean;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillTwoBean;
import com.torvelio.yearsculture.ui.homepage.contract.TimeLimitSeckillConTract;
import com.torvelio.yearsculture.ui.homepage.model.TimeLimitSeckillModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class TimeLimitSeckillPresenter extends SuperPresenter<TimeLimitSeckillConTract.View, TimeLimitSeckillConTract.Repository> implements TimeLimitSeckillConTract.Presenter {
    public TimeLimitSeckillPresenter(TimeLimitSeckillConTract.View view) {
        setVM(view, new TimeLimitSeckillModel());
    }

    @Override
    public void getTimeLimitSeckillinfo() {
        if (isVMNotNull()) {
            mModel.getTimeLimitSeckillinfo(new RxObserver<TimeLimitSeckillBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(TimeLimitSeckillBean mPage) {
                    // The dialog is dismissed before getTimeLimitSeckillSucc, so the view handles
                    // the result with no dialog showing.
                    dismissDialog();
                    mView.getTimeLimitSeckillSucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * page, max and store_id are passed to the model unchanged as strings, so the caller chooses
     * the page number and page size.
     */
    @Override
    public void getShopLimitSeckillinfo(String page, String max,String store_id) {
        if (isVMNotNull()) {
            mModel.getShopLimitSeckillinfo(page,max,store_id,new RxObserver<TimeLimitSeckillTwoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(TimeLimitSeckillTwoBean mPage) {
                    dismissDialog();
                    // A TimeLimitSeckillTwoBean always arrives through getShopLimitSeckillSucc and
                    // never through the callback for the parameterless list.
                    mView.getShopLimitSeckillSucc(mPage);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

}
