/*
 * Repository for the goods screen with three independent calls: fetching goods, deleting goods and
 * getGrounding. Each forwards the caller's map to the Api service, composes with
 * RxResult.handleResult() and subscribes the caller's observer, and no state is kept between
 * calls.
 */
package com.torvelio.yearsculture.ui.shopOrder.model;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.GoodsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.GoodsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class GoodsModel implements GoodsContract.Repository {

    @Override
    public void getGoods(Map<String, Object> map, RxObserver<GoodsBean> mObserver) {
        Api.getInstance().mApiService.getGoods(map)
                .compose(RxResult.<GoodsBean>handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void deleteGoods(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        Api.getInstance().mApiService.deleteGoods(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void getGrounding(Map<String, Object> map, RxObserver<ResultBean> mObserver) {
        // Like deleteGoods, this yields only a ResultBean, not an updated GoodsBean.
        Api.getInstance().mApiService.getGrounding(map)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(mObserver);
    }
}
