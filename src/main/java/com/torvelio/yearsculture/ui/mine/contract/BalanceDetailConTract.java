/*
 * Declares view, presenter and repository interfaces for one balance-detail request taking key,
 * type and time strings; the repository adds an RxObserver of BalanceDetailBean, the type the view
 * callback receives.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.BalanceDetailBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 余额明细
 */
public interface BalanceDetailConTract {

    interface View extends BaseView {
        void getMineBalanceDetailinfoSucc(BalanceDetailBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineBalanceDetailinfo(String key,String type,String time);
    }

    interface Repository extends BaseModel {
        void getMineBalanceDetailinfo(String key,String type,String time, RxObserver<BalanceDetailBean> rxObserver);
    }
}
