/*
 * Declares the MVP contract for store settings, with two requests. storeManage sends a parameter
 * map and yields a StoreSettingBean, and setStoreInfo sends a form body and yields a ResultBean.
 * Each Presenter method has a Repository counterpart that adds a typed RxObserver and a matching
 * View success callback.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreSettingBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

import okhttp3.FormBody;

public interface StoreSettingContract {
    interface Presenter extends BasePresenter {
        void storeManage(Map<String, Object> map);

        /**
         * Unlike storeManage, this takes an already built okhttp3 FormBody rather than a map, so
         * the caller encodes the form fields before the call.
         */
        void setStoreInfo(FormBody formBody);
    }

    interface View extends BaseView {
        void storeManageSuccess(StoreSettingBean bean);

        void setStoreInfoSuccess(ResultBean bean);
    }

    interface Repository extends BaseModel {
        void storeManage(Map<String, Object> map, RxObserver<StoreSettingBean> rxObserver);

        void setStoreInfo(FormBody formBody, RxObserver<ResultBean> rxObserver);
    }
}
