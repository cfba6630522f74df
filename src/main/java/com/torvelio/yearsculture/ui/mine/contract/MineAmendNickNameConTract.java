/*
 * Declares view, presenter and repository interfaces for one request taking a single string named
 * method; its result type is MineAmendNickNameBean, a class with no fields, so the callback
 * carries no data.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.MineAmendNickNameBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 修改昵称
 */
public interface MineAmendNickNameConTract {
    interface View extends BaseView {
        void setNickNameinfoSucc(MineAmendNickNameBean bean);
    }

    interface Presenter extends BasePresenter {
        void setNickNameinfo(String method);
    }

    interface Repository extends BaseModel {
        void setNickNameinfo(String method, RxObserver<MineAmendNickNameBean> rxObserver);
    }
}
