/*
 * Makes order requests: a paged order list filtered by state, one order's details, its payment
 * data, and an operation on an order. Each method puts its arguments and the SPConfig.isKey()
 * value into a map, calls the matching Api service method, passes it through
 * RxResult.handleResult() and subscribes the caller's observer. The methods share no state, so
 * they can be called in any order.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderInfoBean;
import com.torvelio.yearsculture.ui.mine.bean.AllOrderPayBean;
import com.torvelio.yearsculture.ui.mine.contract.AllOrderConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class AllOrderModel implements AllOrderConTract.Repository {

    /**
     * curpage selects the page and order_state the filter, and both are passed on as strings
     * exactly as given, with no checks here.
     */
    @Override
    public void getAllOrder(String curpage, String order_state, RxObserver<AllOrderBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("curpage", curpage);
        params.put("order_state", order_state);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetAllOrder(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Looks up a single order by order_id through GetAllOrderInfo and delivers an
     * AllOrderInfoBean.
     */
    @Override
    public void getAllOrderinfo(String order_id, RxObserver<AllOrderInfoBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("order_id", order_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetAllOrderInfo(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * Fetches payment data for order_id from GetAllOrderPay into an AllOrderPayBean.
     */
    @Override
    public void getAllOrderPay(String order_id, RxObserver<AllOrderPayBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("order_id", order_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetAllOrderPay(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * type is sent with order_id to GetAllOrderOperation, and the reply is a plain ResultBean.
     */
    @Override
    public void getAllOrderOperation(String type,String order_id, RxObserver<ResultBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("order_id", order_id);
        params.put("type", type);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetAllOrderOperation(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
