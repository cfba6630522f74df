/*
 * Declares the view, presenter and repository roles for fetching and adding a bank card; each
 * presenter call takes a parameter map, and its same-named repository call adds an RxObserver for
 * the reply.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface AddBankCardBMContract {
    interface View extends BaseView{
        void getBankCardSuccess(BankCardInfoBean bankCardInfoBean);
        void addBankCardSuccess(ResultBean resultBean);
    }
    interface Presenter extends BasePresenter{
        void getBankCard(Map<String, Object> map);
        void addBankCard(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void getBankCard(Map<String, Object> map, RxObserver<BankCardInfoBean> callback);
        /**
         * Replies with the shared ResultBean rather than a card bean, matching the parameter of
         * the view's addBankCardSuccess.
         */
        void addBankCard(Map<String, Object> map, RxObserver<ResultBean> callback);
    }
}
