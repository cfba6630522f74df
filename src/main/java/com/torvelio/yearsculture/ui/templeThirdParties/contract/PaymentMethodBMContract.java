/*
 * Declares the view, presenter and repository roles for three payment calls: payBalance, payAlipay
 * and payWeixinPay. The balance call replies with ResultBean, while both payAlipay and
 * payWeixinPay reply with UploadStatusBean; each repository method mirrors its presenter method
 * plus an RxObserver of that type.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.UploadStatusBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface PaymentMethodBMContract {
    interface View extends BaseView {
        void payBalanceSuccess(ResultBean resultBean);
        void payAlipaySuccess(UploadStatusBean alipayBean);
        /**
         * Pairs with the presenter's payWeixinPay, whose name differs from this callback's.
         */
        void payWeixinSuccess(UploadStatusBean weixinBean);
    }

    interface Presenter extends BasePresenter {
        void payBalance(Map<String, Object> map);
        void payAlipay(Map<String, Object> map);
        void payWeixinPay(Map<String, Object> map);
    }

    interface Repository extends BaseModel {
        void payBalance(Map<String, Object> map, RxObserver<ResultBean> callback);
        void payAlipay(Map<String, Object> map, RxObserver<UploadStatusBean> callback);
        void payWeixinPay(Map<String, Object> map, RxObserver<UploadStatusBean> callback);
    }
}
