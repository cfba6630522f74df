/*
 * Loads the bank list and submits a new bank card. Each call sends the SPConfig.isKey() value in
 * its parameter map, and the response goes through RxResult.handleResult() to the caller's
 * observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AddBankCardBean;
import com.torvelio.yearsculture.ui.mine.contract.AddBankCardConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AddBankCardModel implements AddBankCardConTract.Repository {

    /**
     * Sends only the key to GetMineBankCardList. The method itself returns nothing, and the
     * AddBankCardBean is delivered to rxObserver.
     */
    @Override
    public void getBankinfo(RxObserver<AddBankCardBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineBankCardList(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Posts the holder name, account number, bank name and branch with the key to
     * GetMineBankCardAdd. The reply is a plain ResultBean, not card data.
     */
    @Override
    public void getAddBankCared(String realname, String bank_account, String bankname, String branch, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("realname", realname);
        params.put("bank_account", bank_account);
        params.put("bankname", bankname);
        params.put("branch", branch);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineBankCardAdd(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
