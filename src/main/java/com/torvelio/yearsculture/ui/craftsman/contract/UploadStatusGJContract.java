/*
 * Declares the review-reason lookup that UploadStatusGJActivity uses. The activity calls getReason
 * with a map holding the stored key, and the Repository performs the request with an RxObserver.
 * getReasonSuccess then receives an UploadStatusGJBean that carries the reason text and a type.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.UploadStatusGJBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface UploadStatusGJContract {
    interface Presenter extends BasePresenter {
        void  getReason(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  getReasonSuccess(UploadStatusGJBean uploadStatusGJBean);
    }

    interface Repository extends BaseModel {

        void  getReason(Map<String,Object> map, RxObserver<UploadStatusGJBean> observer);

    }
}
