/*
 * Declares the view, presenter and repository roles for withdrawal info, submitting a withdrawal
 * and the getCashWithdrawaPaywordlInfo lookup. Each repository method repeats its presenter method
 * with an added RxObserver; two of the reply beans come from the mine package rather than this
 * module's bean package.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.Map;

public interface CashWithdrawalContract {
    interface View extends BaseView{
        void getCashWithdrawalInfoSucc(CashWithdrawalBean bean);
        void add_withdrawSuccess(ResultBean resultBean);
        /**
         * Receives MineMySettingBean, the same type the repository's getCashWithdrawaPaywordlInfo
         * callback is typed to.
         */
        void getCashWithdrawaPaywordlInfoSuccess(MineMySettingBean bean);
    }
    interface Presenter extends BasePresenter{
        void getCashWithdrawalInfo(Map<String, Object> map);
        void add_withdraw(Map<String, Object> map);
        void getCashWithdrawaPaywordlInfo(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void getCashWithdrawalInfo(Map<String, Object> map, RxObserver<CashWithdrawalBean> callback);
        void add_withdraw(Map<String, Object> map, RxObserver<ResultBean> callback);
        void getCashWithdrawaPaywordlInfo(Map<String, Object> map, RxObserver<MineMySettingBean> callback);

    }
}
