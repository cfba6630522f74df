/*
 * Declares the view, presenter and repository roles for listing and deleting bank cards. The
 * listing replies with BankCardBean while deletion replies with the shared ResultBean, and each
 * repository method mirrors its presenter method plus an RxObserver of that reply type.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BankCardBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface BankCardManageBMContract {
    interface View extends BaseView {
        void getBankCardsSuccess(BankCardBean bankCardBean);

        void deleteBankCardSuccess(ResultBean resultBean);
    }

    interface Presenter extends BasePresenter {
        void getBankCards(Map<String, Object> map);

        void deleteBankCard(Map<String, Object> map);
    }

    interface Repository extends BaseModel {
        void getBankCards(Map<String, Object> map, RxObserver<BankCardBean> callback);

        void deleteBankCard(Map<String, Object> map, RxObserver<ResultBean> callback);
    }
}
