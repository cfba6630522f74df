/*
 * Declares the view, presenter and repository roles for an admission application, a store-join
 * info lookup and an image upload. Each presenter method has a same-named repository method with
 * one extra RxObserver parameter, typed to the bean the matching view success method takes.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreJoinInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface ApplicationAdmissionContract {
    interface View extends BaseView{
        void applicationAdmissionSuccess(ResultBean resultBean);
        void getStoreJoinInfoSuccess(StoreJoinInfoBean storeJoinInfoBean);
        void uploadImageSuccess(ApplicationAdmissionBean bean);
    }
    interface Presenter extends BasePresenter{
        void applicationAdmission(Map<String, Object> map);
        void getStoreJoinInfo(Map<String, Object> map);
        /**
         * Unlike the map-based calls, the upload takes a String key and two separate string lists,
         * so file paths and file keys are not paired in one structure.
         */
        void uploadImage(String key, List<String> filePaths, List<String> fileKeys);
    }
    interface Repository extends BaseModel{
        void applicationAdmission(Map<String, Object> map, RxObserver<ResultBean> callback);
        void getStoreJoinInfo(Map<String, Object> map, RxObserver<StoreJoinInfoBean> callback);
        void uploadImage(String key, List<String> filePaths, List<String> fileKeys, RxObserver<ApplicationAdmissionBean> callback);
    }
}
