/*
 * Submits a login password change through MineSetLoginPassWordModel. The old password, the new one
 * and its confirmation go to the model unchanged, and the ResultBean comes back to
 * mView.getMineUpdateLoginPassWordSucc. The RxObserver calls showDialog and addRxManager on
 * subscription and dismissDialog on both success and error. Errors are shown through the
 * presenter's showErrorMsg.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.contract.MineSetLoginPassWordConTract;
import com.torvelio.yearsculture.ui.mine.model.MineSetLoginPassWordModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MineSetLoginPassWordPresenter extends SuperPresenter<MineSetLoginPassWordConTract.View, MineSetLoginPassWordConTract.Repository>
        implements MineSetLoginPassWordConTract.Presenter {

    public MineSetLoginPassWordPresenter(MineSetLoginPassWordConTract.View view) {
        setVM(view, new MineSetLoginPassWordModel());
    }

    @Override
    public void getMineUpdateLoginPassWordinfo(String oldPwd, String Pwd, String confirm_pwd) {
        // Pwd and confirm_pwd are not compared here; for example, "abc" and "abd" are both
        // forwarded as given.
        mModel.getMineUpdateLoginPassWordinfo(oldPwd, Pwd, confirm_pwd, new RxObserver<ResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ResultBean resultBeanResultBean) {
               // dismissDialog runs before the view callback on both paths, so it is called even
               // if the view callback throws.
               dismissDialog();
               mView.getMineUpdateLoginPassWordSucc(resultBeanResultBean);
            }

            @Override
            protected void _onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }
}
