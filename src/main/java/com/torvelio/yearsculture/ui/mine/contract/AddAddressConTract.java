/*
 * Declares view, presenter and repository interfaces for two address operations, each yielding a
 * ResultBean. Presenter and repository methods share names and argument lists, and the repository
 * adds an RxObserver that receives the result.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 更新地址
 */
public interface AddAddressConTract {

    interface View extends BaseView {
        void getMineBianAddresstSucc(ResultBean bean);
        void getMineDeleteAddresstSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes six strings in a fixed order, key first and is_default last; the repository
         * version adds its observer after them.
         */
        void getMineBianAddresstinfo(String key,String username,
                                     String mobile,String address,String address_info,String is_default);
        /**
         * Argument order must match the repository method, which adds the observer as a sixth
         * parameter.
         */
        void getMineDeleteAddresstinfo(String token,String uid, String addressid, String timestamp,
                                       String exchangesn);
    }

    interface Repository extends BaseModel {
        void getMineBianAddresstinfo(String key,String username,
                                     String mobile,String address,String address_info,String is_default, RxObserver<ResultBean> rxObserver);
        void getMineDeleteAddresstinfo(String token,String uid, String addressid, String timestamp,
                                       String exchangesn, RxObserver<ResultBean> rxObserver);
    }
}
