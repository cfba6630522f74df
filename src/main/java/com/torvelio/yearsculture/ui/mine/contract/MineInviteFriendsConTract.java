/*
 * Contract with two independent requests: one fetches a MineInviteFriendsBean without arguments,
 * and the other fetches a YQImageBean from a caller-built parameter map. Each Presenter method
 * mirrors a Repository method minus its RxObserver. Each result has its own View callback.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.MineInviteFriendsBean;
import com.torvelio.yearsculture.ui.mine.bean.YQImageBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface MineInviteFriendsConTract {
    interface View extends BaseView {
        void getMineInviteFriendsinfoSucc(MineInviteFriendsBean bean);

        void getYQImageSuccess(YQImageBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineInviteFriendsinfo();

        /**
         * The map is passed through unchanged to the Repository signature; this contract fixes
         * neither its keys nor its values.
         */
        void getYQImage(Map<String, Object> map);
    }

    interface Repository extends BaseModel {
        void getMineInviteFriendsinfo(RxObserver<MineInviteFriendsBean> Observer);

        void getYQImage(Map<String, Object> map, RxObserver<YQImageBean> Observer);
    }
}
