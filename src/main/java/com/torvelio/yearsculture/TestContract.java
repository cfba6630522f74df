/*
 * Defines the three roles of the template page: the view receives the list of results, the
 * presenter starts a paged request, and the repository runs it and reports to an RxObserver.
 */
package com.torvelio.yearsculture;

import com.torvelio.yearsculture.ui.templateUse.bean.WelfareBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

/**
 * 模板页面（网络请求 / ViewPager 列表）共用的契约
 */
public interface TestContract {
    interface View extends BaseView {
        void getWelfareSucc(List<WelfareBean.ResultsBean> resultBeanList);
    }

    interface Presenter extends BasePresenter {
        void getWelfare(String page, String pageSize);
    }

    interface Repository extends BaseModel {
        void getWelfare(String page, String pageSize, RxObserver<WelfareBean> rxObserver);
    }
}
