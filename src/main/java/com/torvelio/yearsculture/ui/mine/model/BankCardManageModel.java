/*
 * Lists the user's bound bank cards and removes one. Each call sends the SPConfig.isKey() value to
 * an Api service method and subscribes the caller's observer to the result after
 * RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MyBankInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.BankCardManageConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class BankCardManageModel implements BankCardManageConTract.Repository {
    /**
     * Sends only the key, and the card list comes back as a MyBankInfoBean.
     */
    @Override
    public void getMineBankCardManageinfo(RxObserver<MyBankInfoBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineBankCardManage(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * id identifies the card passed to GetMineBankCardManageDel, and success or failure is
     * reported as a ResultBean.
     */
    @Override
    public void getMineJieBankCardManageinfo(String id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("id", id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineBankCardManageDel(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
