/*
 * Declares the three roles of the national museum list screen: the presenter starts a load with no
 * arguments, the repository hands the result to an RxObserver, and the view receives the loaded
 * NationalMuseumBean on success.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.Contract;

import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * 全国馆
 */

public interface NationalMuseumConTract {
    interface View extends BaseView{
    void getNationalMuseuminfoSucc(NationalMuseumBean mNationalMuseumBean);
    }

    interface Presenter extends BasePresenter{
        void getNationalMuseuminfo();
    }

    interface Repository extends BaseModel{

        void getNationalMuseuminfo(RxObserver<NationalMuseumBean> mRxObserver);
    }
}
