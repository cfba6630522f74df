/*
 * Declares view, presenter and repository interfaces for two requests, each yielding a ResultBean:
 * one taking timestamp, signature, mobile, vcode and password, and a code request taking two
 * strings.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 忘记支付密码找回
 */
public interface MineBackApayPassWordConTract {
    interface View extends BaseView {
        void getMineBackApayinfoSucc(ResultBean bean);
        void getRegisterCodeSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineBackApayinfo(String timestamp, String signature, String mobile,
                                 String vcode, String password);
        void getRegisterCode(String key, String mobile);
    }

    interface Repository extends BaseModel {
        void getMineBackApayinfo(String timestamp, String signature, String mobile,
                                 String vcode, String password, RxObserver<ResultBean> rxObserver);
        /**
         * Parameters are named token and uid here and key and mobile in the presenter; only their
         * positions link the two.
         */
        void getRegisterCode(String token, String uid, RxObserver<ResultBean> rxObserver);
    }

}
