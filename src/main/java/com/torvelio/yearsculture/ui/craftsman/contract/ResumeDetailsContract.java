/*
 * Declares the calls for a resume's detail screen. resumeDetails loads a ResumeDetailsBean, and
 * oneButtonDialing answers with a ResultBean. The view calls the Presenter with a request map, the
 * presenter hands it to the same-named Repository method with an RxObserver, and the result
 * arrives in the View's matching success method.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.ResumeDetailsBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface ResumeDetailsContract {
    interface Presenter extends BasePresenter {
        void  resumeDetails(Map<String,Object> map);

        void  oneButtonDialing(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  resumeDetailsSuccess(ResumeDetailsBean resumeDetailsBean);

        void  oneButtonDialingSuccess(ResultBean resultBean);
    }

    interface Repository extends BaseModel {

        void  resumeDetails(Map<String,Object> map, RxObserver<ResumeDetailsBean> observer);

        void  oneButtonDialing(Map<String,Object> map, RxObserver<ResultBean> observer);

    }
}
