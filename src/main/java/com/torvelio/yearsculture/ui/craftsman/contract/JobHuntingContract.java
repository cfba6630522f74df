/*
 * Declares four calls for the job-hunting screen. Each goes from a Presenter method to the
 * same-named Repository method, which reports to an RxObserver, and then to the View's matching
 * success callback. getJobHunting and getMyStatus load typed beans, while delivery and
 * oneButtonDialing return a ResultBean. Methods pair by name, so a new call needs an entry in all
 * three interfaces.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.JobHuntingBean;
import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface JobHuntingContract {
    interface Presenter extends BasePresenter {
        void  getJobHunting(Map<String,Object> map);
        /**
         * MyStatusBean is also the status type in RecruitContract, so both screens read the same
         * result.
         */
        void  getMyStatus(Map<String,Object> map);

        void  delivery(Map<String,Object> map);

        void  oneButtonDialing(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  getJobHuntingSuccess(JobHuntingBean jobHuntingBean);

        void  getMyStatusSuccess(MyStatusBean myStatusBean);

        void  deliverySuccess(ResultBean resultBean);

        void  oneButtonDialingSuccess(ResultBean resultBean);

    }

    interface Repository extends BaseModel {

        void  getJobHunting(Map<String,Object> map, RxObserver<JobHuntingBean> observer);
        void  getMyStatus(Map<String,Object> map, RxObserver<MyStatusBean> observer);

        void  delivery(Map<String,Object> map, RxObserver<ResultBean> observer);

        void  oneButtonDialing(Map<String,Object> map, RxObserver<ResultBean> observer);

    }
}
