/*
 * Declares one paged call by type and page that yields a HomeLoveBean, passed from the
 * Repository's RxObserver to View.getHomeLoveinfoSucc.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeLoveConTract {
    interface View extends BaseView {
        void getHomeLoveinfoSucc(HomeLoveBean homeLoveBean);
    }

    interface Presenter extends BasePresenter {
        void getHomeLoveinfo(String type, String page);
    }

    interface Repository extends BaseModel {
        void getHomeLoveinfo(String type,String page,RxObserver<HomeLoveBean> s );
    }
}
