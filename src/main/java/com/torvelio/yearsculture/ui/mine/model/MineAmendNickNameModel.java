/*
 * Submits a new nickname through GetMineName with the stored key and delivers the
 * MineAmendNickNameBean reply to the caller's observer after RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.MineAmendNickNameBean;
import com.torvelio.yearsculture.ui.mine.contract.MineAmendNickNameConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineAmendNickNameModel implements MineAmendNickNameConTract.Repository {
    @Override
    public void setNickNameinfo(String member_name, RxObserver<MineAmendNickNameBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        // member_name is sent exactly as passed, with no trimming or length check done here.
        params.put("member_name", member_name);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetMineName(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
