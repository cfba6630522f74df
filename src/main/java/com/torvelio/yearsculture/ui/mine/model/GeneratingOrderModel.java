/*
 * Handles order creation: it loads a pre-order summary, places the order, lists coupons and checks
 * a chosen coupon. Each method fills a parameter map that always includes the SPConfig.isKey()
 * value, calls the matching Api service method, passes it through RxResult.handleResult() and
 * subscribes the caller's observer. The type and aid fields are added only when not empty, while
 * every other argument is put into the map as given.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrdeCunBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingOrderInfoBean;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingXuan;
import com.torvelio.yearsculture.ui.mine.contract.GeneratingOrderConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class GeneratingOrderModel implements GeneratingOrderConTract.Repository {
    @Override
    public void getGeneratingOrderinfo(String cart_id, String ifcart, String donation, String type, String aid, RxObserver<GeneratingOrderBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("cart_id", cart_id);
        params.put("ifcart", ifcart);
        params.put("donation", donation);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the request with no
        // type entry at all.
        if (!TextUtils.isEmpty(type)){
            params.put("type", type);
        }
        // The same rule applies to aid: aid "" is left out, while aid "12" adds aid=12.
        if (!TextUtils.isEmpty(aid)){
            params.put("aid", aid);
        }
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetGeneratingOrder(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Places the order, with type as the first parameter here. Only type is optional, and cart_id,
     * address_id, remarks, both coupon ids and currency_money are always put.
     */
    @Override
    public void getGeneratingOrderXiainfo(String type, String ifcart, String cart_id, String address_id, String remarks, String coupon_id, String pt_coupon_id,String currency_money, RxObserver<GeneratingOrderInfoBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("ifcart", ifcart);
        if (!TextUtils.isEmpty(type)){
            params.put("type", type);
        }
        params.put("cart_id", cart_id);
        params.put("address_id", address_id);
        params.put("remarks", remarks);
        params.put("coupon_id", coupon_id);
        params.put("pt_coupon_id", pt_coupon_id);
        params.put("currency_money", currency_money);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetGeneratingOrderXia(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Lists the available coupons, sending only the key.
     */
    @Override
    public void getGeneratingCouponinfo(RxObserver<GeneratingOrdeCunBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetGenerCouponOrder(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Parameter names differ from the request fields: id is sent as receive_id, currency_money as
     * operation and couponId as store_id. order_money and type keep their own names.
     */
    @Override
    public void getGeneratingCouponXuaninfo(String id,String order_money, String currency_money,String couponId,String type, RxObserver<GeneratingXuan> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        params.put("receive_id", id);
        params.put("order_money", order_money);
        params.put("operation", currency_money);
        params.put("store_id", couponId);
        params.put("type", type);
        Api.getInstance().mApiService.GetGenerCouponCheck(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
