/*
 * Contract for cart data that uses address-style method names. It has a no-argument fetch yielding
 * a ShoppingCartBean, a delete taking one id, and an update taking a cart id and a number; the
 * last two are answered with a ResultBean. Presenter methods mirror Repository methods minus the
 * RxObserver, and the View has one callback per request.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.ShoppingCartBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface ShoppingCartConTract {
    interface View extends BaseView {
        void getgetManageAddressinfoSucc(ShoppingCartBean bean);

        void getMineDeleteAddresstSucc(ResultBean bean);

        void getMineNumberAddresstSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getManageAddressinfo();

        void getMineDeleteAddresstinfo(String userId);

        /**
         * Both the cart id and the number are passed as strings, matching the Repository
         * signature.
         */
        void getMineNumberAddresstinfo(String cartId, String number);

    }

    interface Repository extends BaseModel {
        void getManageAddressinfo(RxObserver<ShoppingCartBean> observer);

        void getMineDeleteAddresstinfo(String addressId, RxObserver<ResultBean> observer);

        void getMineNumberAddresstinfo(String cartId, String number, RxObserver<ResultBean> observer);
    }
}
