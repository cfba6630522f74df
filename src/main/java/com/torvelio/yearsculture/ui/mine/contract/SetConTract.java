/*
 * Contract for fetching a MineMySettingBean with no arguments: a Presenter trigger, a Repository
 * call with an RxObserver<MineMySettingBean>, and a View callback named getMineinfoSucc.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface SetConTract {
    interface View extends BaseView {
        void getMineinfoSucc(MineMySettingBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineinfo();
    }

    interface Repository extends BaseModel {
        void getMineinfo(RxObserver<MineMySettingBean> observer);
    }
}
