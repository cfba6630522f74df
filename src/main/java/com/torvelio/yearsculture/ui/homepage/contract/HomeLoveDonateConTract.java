/*
 * Declares one paged call by type and page that yields a HomeLoveDonateBean, passed from the
 * Repository's RxObserver to View.getHomeLoveDonateinfoSucc.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveDonateBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeLoveDonateConTract {
    interface View extends BaseView {
        void getHomeLoveDonateinfoSucc(HomeLoveDonateBean homeLoveDonateBean);
    }

    interface Presenter extends BasePresenter {
        void getHomeLoveDonateinfo(String type, String page);
    }

    interface Repository extends BaseModel {
        void getHomeLoveDonateinfo(String type,String page,RxObserver<HomeLoveDonateBean> s );
    }
}
