/*
 * Declares the MVP contract for uploading images. Presenter takes an upload type and two string
 * lists, file_type and imgList. Repository takes the same arguments plus an RxObserver of
 * ApplicationAdmissionBean, and View receives that bean on success.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

public interface UploadImageContract {
    interface Presenter extends BasePresenter {
        void uploadImage(String type, List<String> file_type, List<String> imgList);
    }

    interface View extends BaseView {
        void uploadImageSuccess(ApplicationAdmissionBean bean);
    }

    interface Repository extends BaseModel {
        /**
         * The three lists and the type are passed through unchanged from the Presenter signature,
         * and the observer is typed to the bean that View.uploadImageSuccess accepts.
         */
        void uploadImage(String type, List<String> file_type, List<String> imgList, RxObserver<ApplicationAdmissionBean> rxObserver);
    }
}
