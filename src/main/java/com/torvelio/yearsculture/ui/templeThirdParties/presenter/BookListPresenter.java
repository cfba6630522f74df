/*
 * Loads merchant orders for a booking list. getMerchantOrder hands the parameter map to
 * BookListModel and reports either the BookListBean or an error message to the view. A dialog
 * stays up from subscription until either outcome.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookListBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BookListContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.BookListModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * The second type argument is the concrete BookListModel rather than a contract Repository
 * interface, so mModel is typed as that class.
 */
public class BookListPresenter extends SuperPresenter<BookListContract.View, BookListModel> implements BookListContract.Presenter {
    public BookListPresenter(BookListContract.View mView) {
        setVM(mView, new BookListModel());
    }

    @Override
    public void getMerchantOrder(Map<String, Object> params) {
        // A false isVMNotNull() skips the request with no callback to the view.
        if (isVMNotNull())
            mModel.getMerchantOrder(params, new RxObserver<BookListBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(BookListBean  bookListBean) {
                    mView.getMerchantOrderSuccess(bookListBean);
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
