/*
 * Declares a one-call view, presenter and repository trio: the presenter's get_store_info takes a
 * parameter map, the repository adds an RxObserver of ServiceMineBean, and the view's
 * getStore_infoSuccess receives that bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.ServiceMineBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface ServiceMineContract {
    interface View extends BaseView{
        void getStore_infoSuccess(ServiceMineBean bean);
    }
    interface Presenter extends BasePresenter{
        void get_store_info(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void get_store_info(Map<String, Object> map,RxObserver<ServiceMineBean> callback);
    }
}
