/*
 * Contract for fetching a MineBean with no arguments: a Presenter trigger, a Repository call
 * reporting through an RxObserver<MineBean>, and a View callback carrying that bean.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.MineBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineConTract {
    interface View extends BaseView {
        void getMineinfoSucc(MineBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineinfo();
    }

    interface Repository extends BaseModel {
        void getMineinfo( RxObserver<MineBean> observer);
    }
}
