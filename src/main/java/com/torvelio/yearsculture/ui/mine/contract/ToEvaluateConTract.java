/*
 * Contract with three requests: a fetch by user id yielding a ToEvaluateBean, a submission of a
 * JSONArray with an order id yielding a ResultBean, and an image request by good id and a string
 * list yielding an ImageShangBean. Matched by parameter and result types, the Presenter's
 * getToEvaluate pairs with the Repository's getToEvaluateinfo, and the Presenter's
 * getToEvaluateinfo pairs with getToEvaluateinfoinfo.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.ToEvaluateBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

import org.json.JSONArray;

public interface ToEvaluateConTract {
    interface View extends BaseView {
        void getToEvaluateSucc(ToEvaluateBean bean);

        void getToEvaluateinfoSucc(ResultBean bean);

        /**
         * This shares its name with the Presenter's getApplyForAfterSalesImage but receives the
         * ImageShangBean result rather than issuing the request.
         */
        void getApplyForAfterSalesImage(ImageShangBean bean);

    }

    interface Presenter extends BasePresenter {
        void getToEvaluate(String userId);

        void getToEvaluateinfo(JSONArray array, String orderId);

        void getApplyForAfterSalesImage(String goodId, List<String> list);

    }

    interface Repository extends BaseModel {
        void getToEvaluateinfo(String userId, RxObserver<ToEvaluateBean> observer);

        void getToEvaluateinfoinfo(JSONArray array, String orderId, RxObserver<ResultBean> observer);

        void getApplyForAfterSalesImage(String goodId, List<String> list, RxObserver<ImageShangBean> observer);
    }
}
