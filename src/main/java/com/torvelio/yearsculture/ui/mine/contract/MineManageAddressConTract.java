/*
 * Contract for address management with three requests: listing, which yields an AddressInfoBean;
 * deletion; and setting a default, with both of the last two answered by a ResultBean. Presenter
 * methods take the request arguments, Repository methods add an RxObserver, and the View has one
 * success callback per request.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AddressInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineManageAddressConTract {
    interface View extends BaseView {
        void getgetManageAddressinfoSucc(AddressInfoBean bean);

        void getMineDeleteAddresstSucc(ResultBean bean);

        void getMineDefaultAddresstinfoSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getManageAddressinfo();

        void getMineDeleteAddresstinfo(String userId);

        /**
         * The outcome reaches the View through getMineDefaultAddresstinfoSucc as a ResultBean,
         * separate from the delete callback, which takes the same type.
         */
        void getMineDefaultAddresstinfo(String addressId);

    }

    interface Repository extends BaseModel {
        void getManageAddressinfo(RxObserver<AddressInfoBean> observer);

        void getMineDeleteAddresstinfo(String addressId, RxObserver<ResultBean> observer);

        void getMineDefaultAddresstinfo(String addressId, RxObserver<ResultBean> observer);
    }
}
