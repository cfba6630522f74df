/*
 * Declares a paged list call by type and page that yields a HomeCultureBean, and a detail call by
 * id that yields a HomeCultureInfoBean. Each Repository method adds an RxObserver for the bean
 * that the matching View success method takes, even though the method names say Notice.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeCultureInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeCultureConTract {
    interface View extends BaseView {
        void getHHomeNoticefoSucc(HomeCultureBean homeNoticeBean);
        void getHHomeNoticefoDatilsSucc(HomeCultureInfoBean homeCultureInfoBean);
    }

    interface Presenter extends BasePresenter {
        void getHomeNoticeinfo( String type,String page);
        void getHomeNoticeinfoDatils( String id);
    }

    interface Repository extends BaseModel {
        void getHomeNoticeinfo(String type,String page,RxObserver<HomeCultureBean> s );
        void getHomeNoticeinfoDatils(String id,RxObserver<HomeCultureInfoBean> s );
    }
}
