/*
 * Declares the MVP contract for a paged collected-store list with delete support. Each Presenter
 * method takes the same arguments as its Repository counterpart, minus the trailing RxObserver.
 * The View receives a MineCollectStoreBean for the list or a ResultBean after a delete.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectStoreBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MineCollectStoreConTract {
    interface View extends BaseView {
        /**
         * Receives the same bean type that the Repository's getMineCollectinfo observer is typed
         * to deliver.
         */
        void getMineinfoCollectSucc(MineCollectStoreBean bean);

        void getMineinfoDeleteCollectSucc(ResultBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMineCollectinfo(String userId, String page);

        void getMineDeleteCollectinfo(String userId);

    }

    interface Repository extends BaseModel {
        void getMineCollectinfo(String userId, String page, RxObserver<MineCollectStoreBean> observer);

        void getMineDeleteCollectinfo(String userId, RxObserver<ResultBean> observer);

    }
}
