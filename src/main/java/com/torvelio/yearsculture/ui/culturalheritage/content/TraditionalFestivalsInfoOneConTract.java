/*
 * Declares the view, presenter and repository roles for loading one traditional festival article
 * by its article id. The Presenter and Repository methods share the id, and the Repository's
 * RxObserver delivers a TraditionalFestivalsInfoBean, the same type the View success callback
 * accepts.
 */
package com.torvelio.yearsculture.ui.culturalheritage.content;

import com.torvelio.yearsculture.ui.culturalheritage.bean.TraditionalFestivalsInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface TraditionalFestivalsInfoOneConTract {
    interface View extends BaseView{
        /**
         * 获取传统节日信息
         */
        void  getTraditionalFestivalsInfoOneSucc(TraditionalFestivalsInfoBean data);

    }
    interface Presenter extends BasePresenter{
        /**
         * 获取传统节日信息
         * @param articleId 当前ID
         */
        void getTraditionalFestivalsInfoOneinfo(String articleId);
    }

    interface  Repository extends BaseModel{
        /**
         * 获取传统节日信息
         */
        void getTraditionalFestivalsInfoOneinfo(String articleId, RxObserver<TraditionalFestivalsInfoBean> observer);

    }
}
