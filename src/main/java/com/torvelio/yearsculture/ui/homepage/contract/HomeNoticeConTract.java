/*
 * Declares one call taking mang, groupId and pageSize that yields a HomeNoticeBean, passed from
 * the Repository's RxObserver to View.getHHomeNoticefoSucc.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeNoticeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeNoticeConTract {
    interface View extends BaseView {
        void getHHomeNoticefoSucc(HomeNoticeBean homeNoticeBean);
    }

    interface Presenter extends BasePresenter {
        void getHomeNoticeinfo( String mang,String groupId,String pageSize);
    }

    interface Repository extends BaseModel {
        void getHomeNoticeinfo(String mang,String groupId,String pageSize,RxObserver<HomeNoticeBean> s );
    }
}
