/*
 * Declares view, presenter and repository interfaces for three after-sales requests: a confirm
 * submission, an image upload taking a list of image strings, and an info lookup. Confirm and info
 * both yield ApplyForAfterSalesBean; the upload yields ImageShangBean.
 */
package com.torvelio.yearsculture.ui.mine.contract;

import com.torvelio.yearsculture.ui.mine.bean.ApplyForAfterSalesBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;

/**
 * 申请售后
 */
public interface ApplyForAfterSalesConTract {

    interface View extends BaseView {
        void getApplyForAfterSalesConfrimSucc(ApplyForAfterSalesBean bean);
        void getApplyForAfterSalesImage(ImageShangBean bean);
        void getApplyForAfterSalesinfoSucc(ApplyForAfterSalesBean bean);
    }

    interface Presenter extends BasePresenter {
        void getApplyForAfterSalesConfrim(String sign,String selectType,String describe,String returnImage);
        /**
         * img is a list of strings, while the confirm call takes returnImage as a single string.
         */
        void getApplyForAfterSalesImage(String sign,List<String> img);
        void getApplyForAfterSalesinfo(String key);
    }

    interface Repository extends BaseModel {
        void getApplyForAfterSalesConfrim(String sign,String selectType,String describe,String returnImage
                ,RxObserver<ApplyForAfterSalesBean> rxObserver);
        void getApplyForAfterSalesImage(String sign, List<String> img, RxObserver<ImageShangBean> rxObserver);
        void getApplyForAfterSalesinfo(String exchangesn,RxObserver<ApplyForAfterSalesBean> rxObserver);
    }
}
