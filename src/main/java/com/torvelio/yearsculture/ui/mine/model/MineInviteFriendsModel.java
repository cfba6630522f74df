/*
 * Serves the invite-friends screen with two independent requests, each composed with
 * RxResult.handleResult() and delivered to the caller's observer. getMineInviteFriendsinfo builds
 * its own map holding only the key, while getYQImage sends whatever map the caller passes,
 * unchanged.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.MineInviteFriendsBean;
import com.torvelio.yearsculture.ui.mine.bean.YQImageBean;
import com.torvelio.yearsculture.ui.mine.contract.MineInviteFriendsConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class MineInviteFriendsModel implements MineInviteFriendsConTract.Repository {



    @Override
    public void getMineInviteFriendsinfo(RxObserver<MineInviteFriendsBean> subscribe) {
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineInviteFriends(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

    /**
     * No key or other field is added here, so the caller must place every field the getYQImage
     * endpoint needs into map before calling.
     */
    @Override
    public void getYQImage(Map<String, Object> map, RxObserver<YQImageBean> subscribe) {

        Api.getInstance().mApiService.getYQImage(map)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }


}
