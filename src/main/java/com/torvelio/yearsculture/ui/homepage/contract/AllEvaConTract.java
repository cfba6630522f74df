/*
 * Defines View, Presenter and Repository contracts for loading an AllEvaBean by type, id, page and
 * pageSize. The Repository method takes the same four strings plus an RxObserver<AllEvaBean>, and
 * View.getAllEvainfoSucc takes that same bean type, so a result can be passed straight through.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.AllEvaBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface AllEvaConTract {
    interface View extends BaseView {
        void getAllEvainfoSucc(AllEvaBean allEvaBean);
    }

    interface Presenter extends BasePresenter {
        void getAllEvainfo(String type, String id, String page, String pageSize);
    }

    interface Repository extends BaseModel {
        void getAllEvainfo(String type, String id,String page, String pageSize ,RxObserver<AllEvaBean> s );
    }
}
