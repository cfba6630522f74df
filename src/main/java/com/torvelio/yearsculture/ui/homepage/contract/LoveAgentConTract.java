/*
 * Declares the contract for an agent application screen. It covers uploading an image, reading the
 * application status, loading goods types, submitting the application and three payment requests.
 * Each Presenter method has a Repository method with the same name that adds an RxObserver for its
 * bean. The View repeats those names but takes the result beans instead of the request parameters.
 */
package com.torvelio.yearsculture.ui.homepage.contract;

import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.GoodsTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface LoveAgentConTract {

    interface Presenter extends BasePresenter {
        /**
         * files is a single String, not a list.
         */
        void uploaImg(String files);
        void getApplayAgentStatus();
        void getGoodsType();
        /**
         * Takes eleven String parameters, with the store password and member and level ids among
         * them. The Repository keeps this exact order.
         */
        void getApplyLoveAgent(String store_name,String province_id,String city_id,String area_id,String store_address,String team_id,String store_phone,String store_users,String store_loginpwd,String member_id,String level_id);
        /**
         * The Presenter calls this value payType, while the Repository names it payment_code. Only
         * the name differs; both are Strings.
         */
        void ugetPaybail(String payType);
        void ugetPaystore();
        void ugetWxpaystore();
    }

    interface Repository extends BaseModel {
        void uploaImg(String files, RxObserver<HendBean> rxObserver);
        void getApplayAgentStatus(RxObserver<ApplayAgentStatusBean> rxObserver);
        void getGoodsType(RxObserver<GoodsTypeBean> rxObserver);
        void getApplyLoveAgent(String store_name,String province_id,String city_id,String area_id,String store_address,String team_id,String store_phone,String store_users,String store_loginpwd,String member_id,String level_id,RxObserver<ResultBean> rxObserver);
        void ugetPaybail(String payment_code, RxObserver<ResultBean> rxObserver);
        /**
         * Neither payment call takes a parameter, and both return a PayBean rather than a
         * ResultBean.
         */
        void ugetPaystore( RxObserver<PayBean> rxObserver);
        void ugetWxpaystore(RxObserver<PayBean> rxObserver);
    }
    interface View extends BaseView {
        void uploaImg(HendBean sueccessBean);
        void getApplayAgentStatus(ApplayAgentStatusBean goodsTypeBean);
        void getGoodsType(GoodsTypeBean goodsTypeBean);
        void getApplyLoveAgent(ResultBean resultBean);
        void ugetPaybail(ResultBean resultBean);
        void ugetPaystore(PayBean payBean);
        void ugetWxpaystore(PayBean payBean);
    }
}
