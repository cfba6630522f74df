/*
 * Drives an address-management screen through MineManageAddressModel with three requests: load the
 * address info bean, delete an address by id, and mark an address as default by id. Each request
 * is skipped entirely when isVMNotNull fails. Otherwise an RxObserver calls showDialog and
 * addRxManager on subscription, and on completion passes the result to a view callback specific to
 * that request. Delete and default return only a ResultBean, and nothing here calls
 * getManageAddressinfo afterwards, so a refreshed list has to be requested separately. Errors go
 * to the presenter's own showErrorMsg rather than mView.showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AddressInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.MineManageAddressConTract;
import com.torvelio.yearsculture.ui.mine.model.MineManageAddressModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;
import com.yang.base.utils.log.LogUtil;

import io.reactivex.disposables.Disposable;

public class MineManageAddressPresenter extends SuperPresenter<MineManageAddressConTract.View, MineManageAddressConTract.Repository>
        implements MineManageAddressConTract.Presenter {

    public MineManageAddressPresenter(MineManageAddressConTract.View view) {
        setVM(view, new MineManageAddressModel());
    }

    @Override
    public void getManageAddressinfo() {
        if (isVMNotNull()) {
            mModel.getManageAddressinfo(new RxObserver<AddressInfoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(AddressInfoBean addressInfoBean) {
                    // The bean is delivered to the view before dismissDialog runs, while the error
                    // path calls dismissDialog first.
                    mView.getgetManageAddressinfoSucc(addressInfoBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    LogUtil.eSuper("444");
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void getMineDeleteAddresstinfo(String addressId) {
        if (isVMNotNull()) {
            // The addressId string is passed through unchecked, so a null or empty id reaches the
            // model exactly as given.
            mModel.getMineDeleteAddresstinfo(addressId,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeanResultBean) {
                    mView.getMineDeleteAddresstSucc(resultBeanResultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    // Here the error message is shown before dismissDialog, the reverse of the
                    // load method's error path.
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getMineDefaultAddresstinfo(String addressId) {
        if (isVMNotNull()) {
            // This has the same shape as the delete request; only the model call and the view
            // callback that receives the ResultBean differ.
            mModel.getMineDefaultAddresstinfo(addressId,new RxObserver<ResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(ResultBean resultBeanResultBean) {
                    mView.getMineDefaultAddresstinfoSucc(resultBeanResultBean);
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }
}
