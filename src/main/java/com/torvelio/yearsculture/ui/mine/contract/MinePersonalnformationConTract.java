/*
 * Contract for personal information: one fetch yielding a MinePersonalnformationBean and four
 * setters that each take a single string. The sex, birth and head setters report a ResultBean,
 * while setMineHeadShangPersonainfo reports a HendBean. Each Presenter method mirrors a Repository
 * method minus its RxObserver, and each has a matching View callback.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.ui.mine.bean.MinePersonalnformationBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MinePersonalnformationConTract {
    interface View extends BaseView {
        void getMinePersonainfoSucc(MinePersonalnformationBean bean);

        void setMineSexPersonainfoSucc(ResultBean bean);

        void setMineBirthPersonainfoSucc(ResultBean bean);

        void setMineHeadPersonainfoSucc(ResultBean bean);

        /**
         * This is the only setter callback that takes a HendBean instead of a ResultBean, so its
         * handler reads a different response type.
         */
        void setMineHeadShangPersonainfoSucc(HendBean bean);
    }

    interface Presenter extends BasePresenter {
        void getMinePersonainfo();

        /**
         * The format of the single String is not fixed by this contract; it is handed to the
         * Repository method of the same name.
         */
        void setMineSexPersonainfo(String s);

        void setMineBirthPersonainfo(String s);

        void setMineHeadPersonainfo(String s);

        void setMineHeadShangPersonainfo(String s);
    }

    interface Repository extends BaseModel {
        void getMinePersonainfo( RxObserver<MinePersonalnformationBean> observer);

        void setMineSexPersonainfo(String s, RxObserver<ResultBean> observer);

        void setMineBirthPersonainfo(String s, RxObserver<ResultBean> observer);

        void setMineHeadPersonainfo(String s, RxObserver<ResultBean> observer);

        void setMineHeadShangPersonainfo(String s, RxObserver<HendBean> observer);
    }
}
