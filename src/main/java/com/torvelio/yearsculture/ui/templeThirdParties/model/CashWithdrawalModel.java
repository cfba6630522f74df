/*
 * Handles cash withdrawal: it submits a withdrawal, reads the card balance and reads the user's
 * settings. The first two use ConvenientPeopleApi, while the settings call uses Api. Each call
 * forwards the caller's map, runs through RxResult.handleResult and reports to the observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CashWithdrawalContract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CashWithdrawalModel implements CashWithdrawalContract.Repository {
    @Override
    public void add_withdraw(Map<String, Object> map, RxObserver<ResultBean> observer) {
        ConvenientPeopleApi.getInstance().mApiService
                .add_withdraw(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * The withdrawal info comes from the getBankCardBalance endpoint and is delivered as a
     * CashWithdrawalBean.
     */
    @Override
    public void getCashWithdrawalInfo(Map<String, Object> map, RxObserver<CashWithdrawalBean> observer) {
        ConvenientPeopleApi.getInstance().mApiService
                .getBankCardBalance(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getCashWithdrawaPaywordlInfo(Map<String, Object> map, RxObserver<MineMySettingBean> observer) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        // This call goes through Api, not ConvenientPeopleApi, and sends the caller's map as its
        // request parameters.
        Api.getInstance().mApiService
                .GetMineSet(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
