/*
 * Declares a one-call view, presenter and repository trio: the presenter's getConventientData
 * takes a parameter map, the repository version adds an RxObserver of ConvenientSerViceBean, and
 * the view's success method receives that same bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.ConvenientSerViceBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface ConvenientServiceContract {
    interface View extends BaseView{
        void getConventientDataSuccess(ConvenientSerViceBean bean);
    }
    interface Presenter extends BasePresenter{
        void getConventientData(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void getConventientData(Map<String, Object> map, RxObserver<ConvenientSerViceBean> callback);
    }
}
