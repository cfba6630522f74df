/*
 * Declares a one-call view, presenter and repository trio for posting a comment; unlike the
 * map-based contracts, the request is an OkHttp FormBody, a form-encoded body built before the
 * call, and the view gets a ResultBean back.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import okhttp3.FormBody;

public interface CivilianServiceCommentContract {
    interface View extends BaseView {
        void CommentSuccess(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void Comment(FormBody map);
    }

    interface Repository extends BaseModel {
        void Comment(FormBody map, RxObserver<ResultBean> callback);
    }
}
