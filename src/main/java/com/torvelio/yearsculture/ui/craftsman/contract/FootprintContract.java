/*
 * Declares two calls for the footprint screen, and both follow the same path. The view calls a
 * Presenter method with a request map, and the presenter passes it to the same-named Repository
 * method with an RxObserver. The result reaches the View's matching success method. footprint
 * yields a FootprintBean, while oneButtonDialing yields only a ResultBean.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.FootprintBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface FootprintContract {
    interface Presenter extends BasePresenter {
        void  footprint(Map<String,Object> map);

        void  oneButtonDialing(Map<String,Object> map);

    }

    interface View extends BaseView {

        void  footprintSuccess(FootprintBean footprintBean);

        void  oneButtonDialingSuccess(ResultBean resultBean);

    }

    interface Repository extends BaseModel {

        void  footprint(Map<String,Object> map, RxObserver<FootprintBean> observer);

        void  oneButtonDialing(Map<String,Object> map, RxObserver<ResultBean> observer);

    }
}
