/*
 * Declares the contract for a search screen: a paged search request, loading search history and
 * deleting it. Each Repository method mirrors its Presenter method and adds an RxObserver for the
 * result bean. The View gets one success callback per request.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.HomeSearchBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface HomeSearchConTract {

    interface Presenter extends BasePresenter {
        /**
         * Takes nine String parameters, and the Repository keeps the same order, so positional
         * callers must match it exactly. page and pagesize are strings here, not ints.
         */
        void getHomeSearchinfo(String contain,String spec,String store,String key,String order,String page,String pagesize,String sg_id,String clearCache);
        void getHomeSearchHistoryinfo();
        void getHomeSearchDeleteHistoryinfo();
    }

    interface Repository extends BaseModel {
        void getHomeSearchinfo(String contain,String spec,String store,String key,String order,String page,String pagesize,String sg_id,String clearCache, RxObserver<HomeSearchBean> rxObserver);
        void getHomeSearchHistoryinfo(RxObserver<SearchBean> rxObserver);
        void getHomeSearchDeleteHistoryinfo(RxObserver<ResultBean> rxObserver);
    }
    interface View extends BaseView {
        void getHomeSearchinfoSucc(HomeSearchBean homeSearchBean);
        void getHomeSearchHistoryinfoSucc(SearchBean bean);
        void getHomeSearchDeleteHistoryinfoSucc(ResultBean bean);
    }
}
