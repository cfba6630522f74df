/*
 * Declares one round trip for choosing an industry. Presenter.selectIndustry forwards its request
 * map to Repository.selectIndustry with an RxObserver, and the resulting IndustryBean reaches
 * View.selectIndustrySuccess.
 */
package com.torvelio.yearsculture.ui.craftsman.contract;

import com.torvelio.yearsculture.ui.craftsman.bean.IndustryBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface SelectIndustryContract {
    interface Presenter extends BasePresenter {
        void  selectIndustry(Map<String,Object> map);
    }

    interface View extends BaseView {

        void  selectIndustrySuccess(IndustryBean bean);
    }

    interface Repository extends BaseModel {

        void  selectIndustry(Map<String,Object> map, RxObserver<IndustryBean> observer);
    }
}
