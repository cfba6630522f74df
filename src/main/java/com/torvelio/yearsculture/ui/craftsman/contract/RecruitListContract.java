/*
 * Declares the calls for a recruitment list. recruitList loads a RecruitListBean, and
 * deleteRecruit removes an entry and answers with a ResultBean. Each Presenter method forwards its
 * request map to the same-named Repository method with an RxObserver, and the outcome reaches the
 * View's matching success callback.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.RecruitListBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface RecruitListContract {
    interface Presenter extends BasePresenter {
        void  recruitList(Map<String,Object> map);

        void  deleteRecruit(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  recruitListSuccess(RecruitListBean recruitListBean);

        void  deleteRecruitSuccess(ResultBean resultBean);

    }

    interface Repository extends BaseModel {

        void  recruitList(Map<String,Object> map, RxObserver<RecruitListBean> observer);

        void  deleteRecruit(Map<String,Object> map, RxObserver<ResultBean> observer);

    }
}
