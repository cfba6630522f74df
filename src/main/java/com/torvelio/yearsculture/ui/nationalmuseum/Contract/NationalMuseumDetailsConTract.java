/*
 * Splits one museum's detail screen into the same three roles as the list contract, except that
 * the presenter and repository both take a checkcode string naming the entry, and the view gets a
 * NationalMuseumDetailsBean.
 */
package com.torvelio.yearsculture.ui.nationalmuseum.Contract;

import com.torvelio.yearsculture.ui.nationalmuseum.bean.NationalMuseumDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface NationalMuseumDetailsConTract {
    interface View extends BaseView{

        void getNationalMuseumDetailsinfoSucc(NationalMuseumDetailsBean mNationalMuseumBean);
    }

    interface Presenter extends BasePresenter{
        /**
         * The detail activity passes the "id" extra it was started with as checkcode.
         */
        void getNationalMuseumDetailsinfo(String checkcode);
    }

    interface Repository extends BaseModel{

        void getNationalMuseumDetailsinfo(String checkcode,RxObserver<NationalMuseumDetailsBean> mRxObserver);
    }
}
