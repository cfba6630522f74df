/*
 * Declares three operations: a CooperationProvincialAgentBean query by location, type, paging and
 * keyword, an AreaBean lookup by area, and an ApplayAgentStatusBean lookup by userId. Each
 * Repository method adds an RxObserver typed to the bean that the matching View method takes.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.AreaBean;
import com.torvelio.yearsculture.ui.homepage.bean.CooperationProvincialAgentBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface CooperationProvincialAgentConTract {
    interface View extends BaseView {
        void getHomeProvincialAgentSucc(CooperationProvincialAgentBean cooperationProvincialAgentBean);
        void getArea(AreaBean areaBean);
        void getApplayAgentStatus(ApplayAgentStatusBean areaBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * The Repository counterpart is named getProvincialAgent but takes the same seven Strings
         * in the same order. Because every argument is a String, swapping two of them still
         * compiles.
         */
        void getHomeProvincialAgent(String province, String city, String area, String type, String page, String pageSize, String keyword);
        void getArea(String area);
        void getApplayAgentStatus(String userId );
    }

    interface Repository extends BaseModel {
        void getProvincialAgent(String province, String city, String area, String type, String page, String pageSize, String keyword, RxObserver<CooperationProvincialAgentBean> s );
        void getArea(String area,RxObserver<AreaBean> s );
        void getApplayAgentStatus(String userId,RxObserver<ApplayAgentStatusBean> s );
    }
}
