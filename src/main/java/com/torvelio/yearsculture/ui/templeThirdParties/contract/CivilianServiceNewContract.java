/*
 * Declares a one-call view, presenter and repository trio for news: the presenter's getNews takes
 * a parameter map, the repository's getNews adds an RxObserver of CivilianServiceNewBean, and the
 * view's getNewsSuccess receives that bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServiceNewBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface CivilianServiceNewContract {
    interface View extends BaseView{
        void getNewsSuccess(CivilianServiceNewBean bean);
    }
    interface Presenter extends BasePresenter{
        void getNews(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void getNews(Map<String, Object> map, RxObserver<CivilianServiceNewBean> callback);
    }
}
