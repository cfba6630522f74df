/*
 * Serves the reservation screen. It uploads images as a multipart form and fetches specs, photo
 * data and shop numbers. It also makes and cancels reservations. Every call runs through
 * RxResult.handleResult and reports to the given observer. Except for uploadImage and
 * immediateReservation, each method forwards the caller's map unchanged.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookNowBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PhotoDataBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.PredefinedSuccessBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BookNowContract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BookNowModel implements BookNowContract.Repository {
    @Override
    public void uploadImage(String type, List<String> filePaths, List<String> partNames, RxObserver<ApplicationAdmissionBean> observer) {
        // Same form building as ApplicationAdmissionModel.uploadImage: the type and the key from
        // SPConfig become text parts.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("type", type);
        map.put("key", SPConfig.isKey());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object object = entry.getValue();
            if (object != null) {
                // Null values and strings that StringUtil.isEmpty rejects are left out of the
                // form.
                if (!(object instanceof String) || !StringUtil.isEmpty(object.toString())) {
                    builder.addFormDataPart(entry.getKey(), object.toString());
                }
            }
        }
        if (filePaths.size() != 0) {
            // File i is sent under partNames.get(i), so partNames needs at least as many entries
            // as filePaths.
            for (int i = 0; i < filePaths.size(); i++) {
                File file = new File(filePaths.get(i));
                // Every file is sent as image/png with its bare file name, for example "photo.jpg"
                // from "/x/photo.jpg".
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                builder.addFormDataPart(partNames.get(i), file.getName(), body);
            }
        }
        ConvenientPeopleApi.getInstance().mApiService
                .uploadIamge(builder.build()).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getSpec(Map<String, Object> map, RxObserver<BookNowBean> observer) {
        // The spec request parameters come entirely from the caller's map.
        ConvenientPeopleApi.getInstance().mApiService
                .getSpec(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getShopRobbingNumber(Map<String, Object> map, RxObserver<PredefinedSuccessBean> observer) {
        // Returns a PredefinedSuccessBean, the same result type as immediateReservation.
        ConvenientPeopleApi.getInstance().mApiService
                .getShopRobbingNumber(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void immediateReservation(Map<String, Object> map, RxObserver<PredefinedSuccessBean> observer) {
        // This writes into the caller's own map, replacing any push_status it held with "2", and
        // the change is still visible after the call.
        map.put("push_status", "2");
        ConvenientPeopleApi.getInstance().mApiService
                .immediateReservation(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getPhotoData(Map<String, Object> map, RxObserver<PhotoDataBean> observer) {
        // The photo data request takes its parameters only from the caller's map.
        ConvenientPeopleApi.getInstance().mApiService
                .getPhotoData(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void cancelShopRobbingNumber(Map<String, Object> map, RxObserver<ResultBean> observer) {
        // Cancels using only the caller's map and reports a plain ResultBean.
        ConvenientPeopleApi.getInstance().mApiService
                .cancelShopRobbingNumber(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
