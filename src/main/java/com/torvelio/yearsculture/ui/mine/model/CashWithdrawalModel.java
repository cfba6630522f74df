/*
 * Supports a cash withdrawal: it loads withdrawal info, submits a withdrawal, and loads the
 * settings data. Each method adds the SPConfig.isKey() value to a parameter map, calls an Api
 * service method and subscribes the caller's observer after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.CashWithdrawalBean;
import com.torvelio.yearsculture.ui.mine.bean.MineMySettingBean;
import com.torvelio.yearsculture.ui.mine.contract.CashWithdrawalConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class CashWithdrawalModel implements CashWithdrawalConTract.Repository {

    /**
     * Sends only the key to GetCashWithdrawaInfo.
     */
    @Override
    public void getCashWithdrawalInfo(RxObserver<CashWithdrawalBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetCashWithdrawaInfo(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Sends id, the amount in balance and the payment password member_paypwd exactly as given,
     * with no check on the amount or the password here.
     */
    @Override
    public void getCashWithdrawal(String id, String balance, String member_paypwd, RxObserver<CashWithdrawalBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("id", id);
        params.put("balance", balance);
        params.put("member_paypwd", member_paypwd);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetCashWithdrawa(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Calls GetMineSet and yields a MineMySettingBean, the settings type, rather than a withdrawal
     * bean.
     */
    @Override
    public void getCashWithdrawaPaywordlInfo(RxObserver<MineMySettingBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineSet(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
