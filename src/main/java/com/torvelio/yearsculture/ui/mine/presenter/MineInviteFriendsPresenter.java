/*
 * Loads two things for an invite-friends screen through MineInviteFriendsModel: the invite info
 * bean, and a YQImageBean requested with caller-supplied parameters. Each method is skipped when
 * isVMNotNull fails. Otherwise it subscribes an RxObserver that calls showDialog and addRxManager
 * on subscription, then calls dismissDialog followed by the matching view success callback or
 * mView.showErrorMsg. The two requests share the view, the model and the dialog calls but no other
 * state. Neither method calls the other, so the view may issue them in any order, and each reports
 * back on its own.
 */
package com.torvelio.yearsculture.ui.mine.presenter;

import com.torvelio.yearsculture.ui.mine.bean.MineInviteFriendsBean;
import com.torvelio.yearsculture.ui.mine.bean.YQImageBean;
import com.torvelio.yearsculture.ui.mine.contract.MineInviteFriendsConTract;
import com.torvelio.yearsculture.ui.mine.model.MineInviteFriendsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MineInviteFriendsPresenter extends SuperPresenter<MineInviteFriendsConTract.View, MineInviteFriendsConTract.Repository>
        implements MineInviteFriendsConTract.Presenter {

    public MineInviteFriendsPresenter(MineInviteFriendsConTract.View view) {
        setVM(view, new MineInviteFriendsModel());
    }

    @Override
    public void getMineInviteFriendsinfo() {
        if (isVMNotNull()) {
            mModel.getMineInviteFriendsinfo(new RxObserver<MineInviteFriendsBean>() {

                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(MineInviteFriendsBean mineInviteFriendsBean) {
                    // In both methods here, dismissDialog is called before the bean or the error
                    // message reaches the view.
                    dismissDialog();
                    mView.getMineInviteFriendsinfoSucc(mineInviteFriendsBean);
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    @Override
    public void getYQImage(Map<String, Object> params) {
        if (isVMNotNull()) {
            // The params map is handed to the model untouched: this presenter adds no keys and
            // does not check it for null or emptiness.
            mModel.getYQImage(params, new RxObserver<YQImageBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    showDialog();
                    addRxManager(d);
                }

                @Override
                protected void _onNext(YQImageBean yqImageBean) {
                    dismissDialog();
                    mView.getYQImageSuccess(yqImageBean);
                }

                @Override
                protected void _onError(String msg) {
                    dismissDialog();
                    mView.showErrorMsg(msg);
                }
            });
        }
    }
}
