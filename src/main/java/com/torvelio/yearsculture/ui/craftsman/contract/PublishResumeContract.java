/*
 * Declares the calls for editing a resume. getMyResume loads a ResumeInfoBean, setResume submits
 * and returns a ResultBean, and getIndustrys supplies an IndustryBean. Requests go from the
 * Presenter to the same-named Repository method with an RxObserver, and results reach the View's
 * matching success callback.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.ResumeInfoBean;
import com.torvelio.yearsculture.ui.craftsman.rbean.PublishResumeRequestBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface PublishResumeContract {
    interface Presenter extends BasePresenter {
        void  getMyResume(Map<String,Object> map);

        /**
         * This is the only call in these contracts that takes a typed PublishResumeRequestBean
         * instead of a map. Its fields are therefore fixed by that class.
         */
        void  setResume(PublishResumeRequestBean bean);

        void  getIndustrys(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  getMyResumeSuccess(ResumeInfoBean resumeInfoBean);

        void  setResumeSuccess(ResultBean resultBean);

        void  getIndustrysSuccess(IndustryBean industryBean);

    }

    interface Repository extends BaseModel {

        void  getMyResume(Map<String,Object> map, RxObserver<ResumeInfoBean> observer);

        void  setResume(PublishResumeRequestBean bean, RxObserver<ResultBean> observer);

        void  getIndustrys(Map<String,Object> map, RxObserver<IndustryBean> observer);

    }
}
