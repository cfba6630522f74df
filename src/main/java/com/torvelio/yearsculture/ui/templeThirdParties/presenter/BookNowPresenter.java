/*
 * Backs a booking screen with six requests to BookNowModel: image upload, spec lookup, fetching
 * and cancelling a shop robbing number, an immediate reservation and photo data. Each call is
 * gated by isVMNotNull and gets its own RxObserver, whose Disposable is passed to addRxManager.
 * The presenter holds no per-request state, and no request here reads another's result. Five of
 * the requests share one pattern: show a dialog on subscribe, forward the bean to the view and
 * dismiss the dialog, or dismiss it and show the error. getShopRobbingNumber differs by showing
 * neither a dialog nor an error message.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookNowBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PhotoDataBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PredefinedSuccessBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BookNowContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.BookNowModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BookNowPresenter extends SuperPresenter<BookNowContract.View, BookNowContract.Repository> implements BookNowContract.Presenter {
    public BookNowPresenter(BookNowContract.View mView) {
        // Pairs the view with a new BookNowModel that every request below uses.
        setVM(mView, new BookNowModel());
    }

    @Override
    public void uploadImage(String type, List<String> files, List<String> files_name) {
        // Same upload flow as the admission screen, returning an ApplicationAdmissionBean to
        // uploadImageSuccess; the three arguments pass through untouched.
        if (isVMNotNull())
        mModel.uploadImage(type, files, files_name, new RxObserver<ApplicationAdmissionBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ApplicationAdmissionBean applicationAdmissionBean) {
                mView.uploadImageSuccess(applicationAdmissionBean);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void getSpec(Map<String, Object> params) {
        // The spec result arrives as a BookNowBean and is handed to getSpecSuccess before the
        // dialog closes.
        if (isVMNotNull())
            mModel.getSpec(params, new RxObserver<BookNowBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(BookNowBean bookNowBean) {
                    mView.getSpecSuccess(bookNowBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
    }

    @Override
    public void getShopRobbingNumber(Map<String, Object> params) {
        // This request never calls showDialog, so no dialog is shown while it is pending.
        if (isVMNotNull())
            mModel.getShopRobbingNumber(params, new RxObserver<PredefinedSuccessBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PredefinedSuccessBean predefinedSuccessBean) {
                    // Success only forwards the PredefinedSuccessBean to the view; dismissDialog
                    // is not called on this path.
                    mView.getShopRobbingNumberSuccess(predefinedSuccessBean);
                }

                @Override
                protected void _onError(String message) {
                    // On failure only dismissDialog is called and showErrorMsg is not, so the view
                    // receives no error text for this request.
                    dismissDialog();
                }
            });
    }

    @Override
    public void cancelShopRobbingNumber(Map<String, Object> params) {
        if (isVMNotNull())
        mModel.cancelShopRobbingNumber(params, new RxObserver<ResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ResultBean resultBean) {
                // The cancel outcome is a plain ResultBean and reaches the view through
                // cancelShopRobbingNumber, the callback that shares the presenter method's name.
                mView.cancelShopRobbingNumber(resultBean);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void immediateReservation(Map<String, Object> params) {
        // The reservation answer uses the same PredefinedSuccessBean type as getShopRobbingNumber
        // but is delivered to immediateReservationSuccess, with the full dialog and error
        // handling.
        if (isVMNotNull())
        mModel.immediateReservation(params, new RxObserver<PredefinedSuccessBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(PredefinedSuccessBean predefinedSuccessBean) {
                mView.immediateReservationSuccess(predefinedSuccessBean);
                dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void getPhotoData(Map<String, Object> params) {
        // Photo data follows the standard flow: dialog on subscribe, PhotoDataBean to
        // getPhotoDataSuccess, then dismiss; an error dismisses the dialog and shows the message.
        if (isVMNotNull())
            mModel.getPhotoData(params, new RxObserver<PhotoDataBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(PhotoDataBean  photoDataBean) {
                    mView.getPhotoDataSuccess(photoDataBean);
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
