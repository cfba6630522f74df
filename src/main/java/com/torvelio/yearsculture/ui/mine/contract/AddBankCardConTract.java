/*
 * Declares view, presenter and repository interfaces for two bank-card requests; presenter methods
 * take the request fields and repository methods add an RxObserver for the response.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AddBankCardBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 添加银行卡
 */

public interface AddBankCardConTract {

    interface View extends BaseView {
        void getAddBankCaredSucc(AddBankCardBean result);
        void getBankinfoSucc(ResultBean result);
    }

    interface Presenter extends BasePresenter {
        void getAddBankCared(String bankName, String cardNumber, String cardId, String code);
        void getBankinfo();
    }

    interface Repository extends BaseModel {
        /**
         * Observer types differ per call: ResultBean here and AddBankCardBean for getBankinfo.
         */
        void getAddBankCared(String bankName, String cardNumber, String cardId, String code,RxObserver<ResultBean> rxObserver);
        void getBankinfo(RxObserver<AddBankCardBean> rxObserver);
    }
}
