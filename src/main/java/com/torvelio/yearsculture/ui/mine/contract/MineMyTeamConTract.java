/*
 * Contract for fetching a MineMyTeamBean without arguments; the Repository counterpart of the
 * Presenter's getMineMyTeaminfo is named getMineMyTeamtinfo.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.MineMyTeamBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineMyTeamConTract {
    interface View extends BaseView {
        void getMineMyTeamSucc(MineMyTeamBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineMyTeaminfo();
    }

    interface Repository extends BaseModel {
        void getMineMyTeamtinfo( RxObserver<MineMyTeamBean> observer);
    }
}
