/*
 * Declares the position-detail calls: getRecruit loads a RecruitInfoBean, and delivery submits and
 * gets a ResultBean reply. The view calls the Presenter with a request map, and the presenter
 * hands it to the same-named Repository method with an RxObserver. The result arrives in the
 * View's matching success method.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.RecruitInfoBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface PositionMessageContract {
    interface Presenter extends BasePresenter {
        void  getRecruit(Map<String,Object> map);

        void  delivery(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  getRecruitSuccess(RecruitInfoBean recruitInfoBean);

        void  deliverySuccess(ResultBean resultBean);

    }

    interface Repository extends BaseModel {

        void  getRecruit(Map<String,Object> map, RxObserver<RecruitInfoBean> observer);

        void  delivery(Map<String,Object> map, RxObserver<ResultBean> observer);

    }
}
