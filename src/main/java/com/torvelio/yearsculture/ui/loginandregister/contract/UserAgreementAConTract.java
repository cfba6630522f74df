/*
 * Declares the MVP contract for fetching two user-agreement beans, One and Two, each requested
 * separately and delivered to the view as a UserAgreementABean. The repository methods take only
 * an observer, so neither request has inputs.
 */
package com.torvelio.yearsculture.ui.loginandregister.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.UserAgreementABean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface UserAgreementAConTract {


    interface Preseneter extends BasePresenter {
        void getUserAgreementOneinfo();
        void getUserAgreementTwoinfo();
    }

    interface View extends BaseView {
        void getUserAgreementOneSucc(UserAgreementABean bean);
        void getUserAgreementTwoSucc(UserAgreementABean bean);
    }

    interface Repository extends BaseModel {
        void getUserAgreementOne(RxObserver<UserAgreementABean> observer);
        void getUserAgreementTwo(RxObserver<UserAgreementABean> observer);
    }
}
