/*
 * Contract for fetching a NoticeBean with no arguments: the Presenter triggers it, the Repository
 * reports through an RxObserver<NoticeBean>, and the View gets the bean in getMineNoticeinfoSucc.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.NoticeBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineNoticeConTract {
    interface View extends BaseView {
        void getMineNoticeinfoSucc(NoticeBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineNoticeinfo();
    }

    interface Repository extends BaseModel {
        void getMineNoticeinfo( RxObserver<NoticeBean> observer);
    }
}
