/*
 * Declares view, presenter and repository interfaces for two bank-card requests: a no-argument
 * list fetch yielding MyBankInfoBean and a request on one card id yielding ResultBean. Repository
 * methods add an RxObserver typed to match the view callback.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MyBankInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 银行卡管理
 */
public interface BankCardManageConTract {

    interface View extends BaseView {
        void getMineBankCardManageinfoSucc(MyBankInfoBean bean);
        void getMineJieBankCardManageinfoSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineBankCardManageinfo();
        void getMineJieBankCardManageinfo(String bankCardId);
    }

    interface Repository extends BaseModel {
        void getMineBankCardManageinfo(RxObserver<MyBankInfoBean> rxObserver);
        void getMineJieBankCardManageinfo(String bankCardId, RxObserver<ResultBean> rxObserver);
    }
}
