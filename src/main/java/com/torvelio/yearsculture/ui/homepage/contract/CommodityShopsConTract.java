/*
 * Declares three parallel operations across View, Presenter and Repository: a CommodityShopsBean
 * listing by type, sortType, page and pageSize, a SearchClassificationBean lookup by type, and a
 * ResultBean call by storeId. Each Repository method takes its Presenter counterpart's arguments
 * plus an RxObserver typed to the bean that the matching View success method receives.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.CommodityShopsBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchClassificationBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface CommodityShopsConTract {
    interface View extends BaseView {
        void getCommodityShopsSucc(CommodityShopsBean commodityShopsBean);
        void getCommodityShopsclassificationSucc(SearchClassificationBean searchClassificationBean);
        void getCommodityShopsCollectionSucc(ResultBean resultBean);
    }

    interface Presenter extends BasePresenter {
        /**
         * All four arguments are Strings, so the compiler does not catch a swap of, say, page and
         * pageSize.
         */
        void getCommodityShopsinfo(String type, String sortType, String page, String pageSize);
        void getCommodityShopsclassification(String type);
        void getCommodityShopsCollection(String storeId);
    }

    interface Repository extends BaseModel {
        void getCommodityShopsinfo(String type, String sortType,String page, String pageSize ,RxObserver<CommodityShopsBean> s );
        void getCommodityShopsclassification(String type ,RxObserver<SearchClassificationBean> s );
        void getCommodityShopsCollection(String storeId ,RxObserver<ResultBean> s );
    }
}
