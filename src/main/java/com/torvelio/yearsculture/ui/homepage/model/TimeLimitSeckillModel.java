/*
 * Requests seckill data through mApiService and hands each decoded bean or error to the caller's
 * RxObserver after RxResult.handleResult(). Neither method puts a "key" entry in its map, unlike
 * the other models in this package.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillBean;
import com.torvelio.yearsculture.ui.homepage.bean.TimeLimitSeckillTwoBean;
import com.torvelio.yearsculture.ui.homepage.contract.TimeLimitSeckillConTract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class TimeLimitSeckillModel implements TimeLimitSeckillConTract.Repository {
    @Override
    public void getTimeLimitSeckillinfo(RxObserver<TimeLimitSeckillBean> rxObserver) {
        ArrayMap<String,Object> map = new ArrayMap<String,Object>(1);
        // The map stays empty, so GetTimeLimitSeckill receives no parameters.
        Api.getInstance().mApiService.GetTimeLimitSeckill(map).compose(RxResult.<TimeLimitSeckillBean>handleResult()).subscribe(rxObserver);
    }

    @Override
    public void getShopLimitSeckillinfo(String page, String pagesize, String is_xs,RxObserver<TimeLimitSeckillTwoBean> rxObserver) {
        ArrayMap<String,Object> map = new ArrayMap<String,Object>(1);
        map.put("page",page);
        map.put("pagesize",pagesize);
        // The is_xs argument is sent under the field name "start", not "is_xs". page and pagesize
        // keep their names.
        map.put("start", is_xs);
        Api.getInstance().mApiService.GetShopLimitSeckill(map).compose(RxResult.<TimeLimitSeckillTwoBean>handleResult()).subscribe(rxObserver);
    }

}
