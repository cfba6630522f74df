/*
 * Declares view, presenter and repository interfaces for three withdrawal requests: an info fetch
 * and a withdrawal call, both yielding CashWithdrawalBean, and a payword info fetch yielding
 * MineMySettingBean. Repository methods mirror presenter methods and add an RxObserver of the type
 * the view callback receives.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 提现页面
 */
public interface CashWithdrawalConTract {

    interface View extends BaseView {
        void getCashWithdrawalInfoSucc(CashWithdrawalBean info);
        void getCashWithdrawalSucc(CashWithdrawalBean info);
        void getCashWithdrawaPaywordlInfo(MineMySettingBean mineMySettingBean);
    }

    interface Presenter extends BasePresenter {
        void getCashWithdrawalInfo();
        void getCashWithdrawal(String key,String accountId,String time);
        void getCashWithdrawaPaywordlInfo();
    }

    interface Repository extends BaseModel {
        void getCashWithdrawalInfo(RxObserver<CashWithdrawalBean> rxObserver);
        void getCashWithdrawal(String key,String accountId,String time, RxObserver<CashWithdrawalBean> rxObserver);
        void getCashWithdrawaPaywordlInfo(RxObserver<MineMySettingBean> rxObserver);
    }
}
