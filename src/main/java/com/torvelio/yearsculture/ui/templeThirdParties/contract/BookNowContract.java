/*
 * Declares the view, presenter and repository roles for six calls: a spec lookup, immediate
 * reservation, taking and cancelling a shop robbing number, an image upload and photo data. Each
 * presenter method has a same-named repository method with one extra RxObserver parameter, whose
 * type matches what the view's matching method receives.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookNowBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PhotoDataBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PredefinedSuccessBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface BookNowContract {
    interface View extends BaseView{
        void getSpecSuccess(BookNowBean bookNowBean);
        /**
         * Shares PredefinedSuccessBean with getShopRobbingNumberSuccess, so both replies arrive in
         * the same shape.
         */
        void immediateReservationSuccess(PredefinedSuccessBean predefinedSuccessBean);
        /**
         * Named like the presenter request, without a Success suffix, yet this is the view
         * callback that receives the cancellation ResultBean.
         */
        void cancelShopRobbingNumber(ResultBean resultBean);
        void getShopRobbingNumberSuccess(PredefinedSuccessBean bean);
        void uploadImageSuccess(ApplicationAdmissionBean bean);
        void getPhotoDataSuccess(PhotoDataBean bean);
    }
    interface Presenter extends BasePresenter{
        void getSpec(Map<String, Object> map);
        void immediateReservation(Map<String, Object> map);
        void cancelShopRobbingNumber(Map<String, Object> map);
        void getShopRobbingNumber(Map<String, Object> map);
        /**
         * Same upload signature as in ApplicationAdmissionContract, replying with
         * ApplicationAdmissionBean; it takes a String key and two separate string lists instead of
         * a map.
         */
        void uploadImage(String key, List<String> filePaths, List<String> fileKeys);
        void getPhotoData(Map<String, Object> map);
    }
    interface Repository extends BaseModel{
        void getSpec(Map<String, Object> map, RxObserver<BookNowBean> callback);
        void immediateReservation(Map<String, Object> map, RxObserver<PredefinedSuccessBean> callback);
        void cancelShopRobbingNumber(Map<String, Object> map, RxObserver<ResultBean> callback);
        void getShopRobbingNumber(Map<String, Object> map, RxObserver<PredefinedSuccessBean> callback);
        void uploadImage(String key, List<String> filePaths, List<String> fileKeys, RxObserver<ApplicationAdmissionBean> callback);
        void getPhotoData(Map<String, Object> map, RxObserver<PhotoDataBean> callback);
    }
}
