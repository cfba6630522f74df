/*
 * Declares view, presenter and repository interfaces for listing collected goods by key and page
 * size, yielding MineCollectGoodsBean, and deleting one entry, yielding ResultBean.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectGoodsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 收藏列表
 */
public interface MineCollectGoodsConTract {

    interface View extends BaseView {
        void getMineinfoCollectSucc(MineCollectGoodsBean collectGoodsBean);
        void getMineinfoDeleteCollectSucc(ResultBean collectGoodsBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * pageSize is a string, so a numeric limit must be formatted before the call.
         */
        void getMineCollectinfo(String key,String pageSize);

        void getMineDeleteCollectinfo(String uid);
    }

    interface Repository extends BaseModel {
        void getMineCollectinfo(String key, String pageSize, RxObserver<MineCollectGoodsBean> rxObserver);
        /**
         * Its single string is named exchangesn here and uid in the presenter; only position links
         * them.
         */
        void getMineDeleteCollectinfo(String exchangesn, RxObserver<ResultBean> rxObserver);
    }
}
