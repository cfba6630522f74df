/*
 * Declares the view, presenter and repository roles for loading robbing data and performing a
 * robbing. getRobbing replies with ServiceRobbingBean and robbing with ResultBean; each repository
 * method takes the presenter's map plus an RxObserver of that reply type, which the view's
 * matching success method receives.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceRobbingBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface ServiceRobbingContract {
    interface View extends BaseView {
        void getRobbingSuccess(ServiceRobbingBean bean);

        void robbingSuccess(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getRobbing(Map<String, Object> map);

        void robbing(Map<String, Object> map);
    }

    interface Repository extends BaseModel {
        void getRobbing(Map<String, Object> map, RxObserver<ServiceRobbingBean> callback);

        void robbing(Map<String, Object> map, RxObserver<ResultBean> callback);
    }
}
