/*
 * Declares the MVP roles for goods management: presenter methods take a parameter map, repository
 * methods take that map plus an RxObserver, and the view has one success callback per request.
 * Listing goods yields a GoodsBean, while getGrounding and deleteGoods each yield a ResultBean,
 * the delete being reported through deleteGoodsuccess.
 */
package com.torvelio.yearsculture.ui.shopOrder.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.GoodsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface GoodsContract {
    interface View extends BaseView {
        void getGoodsSuccess(GoodsBean info);
        void getGroundingSuccess(ResultBean info);
        void deleteGoodsuccess(ResultBean info);
    }
    interface Presenter extends BasePresenter {
        void getGoods(Map<String,Object> map);
        void getGrounding(Map<String,Object> map);
        void deleteGoods(Map<String,Object> map);
    }
    interface Repository extends BaseModel {
        void getGoods(Map<String,Object> map, RxObserver<GoodsBean> observer);
        void getGrounding(Map<String,Object> map, RxObserver<ResultBean> observer);
        void deleteGoods(Map<String,Object> map, RxObserver<ResultBean> observer);
    }
}
