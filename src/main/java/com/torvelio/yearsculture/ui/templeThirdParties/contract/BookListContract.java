/*
 * Declares a one-call view, presenter and repository trio for merchant orders; the repository's
 * getMerchantOrder adds an RxObserver of BookListBean to the presenter's map, and the view's
 * success method takes that same bean.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookListBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface BookListContract {
    interface View extends BaseView {
        void getMerchantOrderSuccess(BookListBean bookListBean);

    }

    interface Presenter extends BasePresenter {
        void getMerchantOrder(Map<String, Object> map);

    }

    interface Repository extends BaseModel {
        void getMerchantOrder(Map<String, Object> map, RxObserver<BookListBean> callback);

    }
}
