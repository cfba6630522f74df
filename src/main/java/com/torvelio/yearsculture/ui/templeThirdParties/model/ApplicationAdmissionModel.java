/*
 * Sends the store-admission requests. uploadImage builds a multipart form with the type, the key
 * from SPConfig and the image files, then posts it. The other two methods pass the caller's map
 * straight to their service calls. All three run through RxResult.handleResult and report to the
 * observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreJoinInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.ApplicationAdmissionContract;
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

public class ApplicationAdmissionModel implements ApplicationAdmissionContract.Repository {

    @Override
    public void uploadImage(String type, List<String> filePaths, List<String> partNames, RxObserver<ApplicationAdmissionBean> observer) {
        // The map only gathers text fields before they are copied into the form; ArrayMap grows
        // past its initial capacity of 1.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("type", type);
        map.put("key", SPConfig.isKey());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Null values are skipped, as are strings that StringUtil.isEmpty rejects. Any other value
        // is sent as its toString text.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object object = entry.getValue();
            if (object != null) {
                if (!(object instanceof String) || !StringUtil.isEmpty(object.toString())) {
                    builder.addFormDataPart(entry.getKey(), object.toString());
                }
            }
        }
        if (filePaths.size() != 0) {
            // partNames must be at least as long as filePaths, since file i is sent under part
            // name i.
            for (int i = 0; i < filePaths.size(); i++) {
                File file = new File(filePaths.get(i));
                // Every file is labeled image/png whatever its extension, and its name in the form
                // comes from File.getName, so "/sdcard/a.jpg" is sent as "a.jpg".
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                builder.addFormDataPart(partNames.get(i), file.getName(), body);
            }
        }
        ConvenientPeopleApi.getInstance().mApiService
                .uploadIamge(builder.build()).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void applicationAdmission(Map<String, Object> map, RxObserver<ResultBean> observer) {
        ConvenientPeopleApi.getInstance().mApiService
                .applicationAdmission(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getStoreJoinInfo(Map<String, Object> map, RxObserver<StoreJoinInfoBean> observer) {
        ConvenientPeopleApi.getInstance().mApiService
                .getStoreJoinInfo(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }

}
