/*
 * Declares the contract for a limited-time list. One parameterless request returns
 * TimeLimitSeckillBean, and a paged request filtered by xg_id returns TimeLimitSeckillTwoBean.
 * Each has its own success callback in the View.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillBean;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillTwoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface TimeLimitSeckillConTract {

    interface Presenter extends BasePresenter {
        void getTimeLimitSeckillinfo();
        /**
         * page and pagesize travel as Strings next to xg_id, in the same order the Repository
         * uses.
         */
        void getShopLimitSeckillinfo(String xg_id,String page,String pagesize);
    }

    interface Repository extends BaseModel {
        void getTimeLimitSeckillinfo(RxObserver<TimeLimitSeckillBean> rxObserver);

        void getShopLimitSeckillinfo(String xg_id,String page,String pagesize, RxObserver<TimeLimitSeckillTwoBean> rxObserver);
    }
    interface View extends BaseView {
        void getTimeLimitSeckillSucc(TimeLimitSeckillBean timeLimitSeckillBean);
        void getShopLimitSeckillSucc(TimeLimitSeckillTwoBean timeLimitSeckillTwoBean);

    }
}
