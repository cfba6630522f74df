/*
 * Declares the calls for the recruitment screen. getRecruit loads a RecruitBean, getMyStatus loads
 * a MyStatusBean, and oneButtonDialing returns a ResultBean. Each Presenter method forwards its
 * request map to the same-named Repository method with an RxObserver, and the result reaches the
 * View's matching success method.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.MyStatusBean;
import com.torvelio.yearsculture.ui.craftsman.bean.RecruitBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface RecruitContract {
    interface Presenter extends BasePresenter {
        void  getRecruit(Map<String,Object> map);
        void  getMyStatus(Map<String,Object> map);

        void  oneButtonDialing(Map<String,Object> map);

    }

    interface View extends BaseView {

        /**
         * This getRecruit returns a RecruitBean, while in PositionMessageContract and
         * PublishRecruitContract it returns a RecruitInfoBean. Same-named calls therefore do not
         * share a result type.
         */
        void  getRecruitSuccess(RecruitBean recruitBean);

        void  getMyStatusSuccess(MyStatusBean myStatusBean);

        void  oneButtonDialingSuccess(ResultBean resultBean);

    }

    interface Repository extends BaseModel {

        void  getRecruit(Map<String,Object> map, RxObserver<RecruitBean> observer);
        void  getMyStatus(Map<String,Object> map, RxObserver<MyStatusBean> observer);

        void  oneButtonDialing(Map<String,Object> map, RxObserver<ResultBean> observer);


    }
}
