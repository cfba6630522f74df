/*
 * Declares the calls behind publishing a recruitment post. getRecruit loads a RecruitInfoBean,
 * setRecruit submits and gets a ResultBean, and getIndustrys fetches an IndustryBean of choices.
 * Each Presenter method hands its request map to the same-named Repository method with an
 * RxObserver, and the outcome reaches the View's matching success callback.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface PublishRecruitContract {
    interface Presenter extends BasePresenter {
        void  getRecruit(Map<String,Object> map);

        void  setRecruit(Map<String,Object> map);

        /**
         * IndustryBean is also the result type in PublishResumeContract and
         * SelectIndustryContract.
         */
        void  getIndustrys(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  getRecruitSuccess(RecruitInfoBean recruitInfoBean);

        void  setRecruitSuccess(ResultBean resultBean);

        void  getIndustrysSuccess(IndustryBean industryBean);

    }

    interface Repository extends BaseModel {

        void  getRecruit(Map<String,Object> map, RxObserver<RecruitInfoBean> observer);

        void  setRecruit(Map<String,Object> map, RxObserver<ResultBean> observer);

        void  getIndustrys(Map<String,Object> map, RxObserver<IndustryBean> observer);

    }
}
