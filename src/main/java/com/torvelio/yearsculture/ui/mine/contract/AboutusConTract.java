/*
 * Groups view, presenter and repository interfaces for one request: the presenter takes a key, the
 * repository takes the same key plus an RxObserver of AboutusBean, and the view receives that
 * bean.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.AboutusBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 关于我们
 */
public interface AboutusConTract {
    interface View extends BaseView {
        void getAboutusinfoSucc(AboutusBean bean);
    }

    interface Presenter extends BasePresenter {
        void getAboutusinfo(String key);
    }

    interface Repository extends BaseModel {
        void getAboutusinfo(String key, RxObserver<AboutusBean> rxObserver);
    }
}
