/*
 * Fetches team data for the mine section by sending only the key from SPConfig.isKey() through
 * GetMineMyTeam; the result passes through RxResult.handleResult() before reaching the caller's
 * MineMyTeamBean observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.MineMyTeamBean;
import com.torvelio.yearsculture.ui.mine.contract.MineMyTeamConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineMyTeamModel implements MineMyTeamConTract.Repository {


    @Override
    public void getMineMyTeamtinfo(RxObserver<MineMyTeamBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineMyTeam(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }
}
