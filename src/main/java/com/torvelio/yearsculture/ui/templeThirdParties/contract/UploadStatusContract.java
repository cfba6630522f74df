/*
 * Declares the MVP contract for payment and related lookups: payByBalance, payByZhiFuBao,
 * payByWeiXin, getPayMoneyBalance and getEmployessType. Each Presenter method takes a parameter
 * map. Its Repository counterpart adds an RxObserver, and View has a success callback for it.
 * payByBalance yields a ResultBean, the two other payment calls share UploadStatusBean, and both
 * lookups share PayMoneyBalanceBean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PayMoneyBalanceBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface UploadStatusContract {
    interface Presenter extends BasePresenter {
        void payByBalance(Map<String, Object> map);

        void payByZhiFuBao(Map<String, Object> map);

        void payByWeiXin(Map<String, Object> map);

        void getPayMoneyBalance(Map<String, Object> map);

        void getEmployessType(Map<String, Object> map);
    }

    interface View extends BaseView {
        void payByBalanceSuccess(ResultBean bean);

        void payByZhiFuBaoSuccess(UploadStatusBean bean);

        void payByWeiXinSuccess(UploadStatusBean bean);

        void getPayMoneyBalanceSuccess(PayMoneyBalanceBean bean);

        /**
         * The same PayMoneyBalanceBean type serves both this callback and
         * getPayMoneyBalanceSuccess, so a View tells the two results apart by which callback
         * fires.
         */
        void getEmployessTypeSuccess(PayMoneyBalanceBean bean);

    }

    interface Repository extends BaseModel {
        /**
         * Each observer's type parameter must match the argument of the View callback with the
         * same base name, so results can be forwarded without conversion.
         */
        void payByBalance(Map<String, Object> map, RxObserver<ResultBean> rxObserver);

        void payByZhiFuBao(Map<String, Object> map, RxObserver<UploadStatusBean> rxObserver);

        void payByWeiXin(Map<String, Object> map, RxObserver<UploadStatusBean> rxObserver);

        void getPayMoneyBalance(Map<String, Object> map, RxObserver<PayMoneyBalanceBean> rxObserver);

        void getEmployessType(Map<String, Object> map, RxObserver<PayMoneyBalanceBean> rxObserver);
    }
}
