/*
 * Builds one multipart form request from optional text parts and one file part per path, then
 * posts it through ConvenientPeopleApi's service. The response passes through
 * RxResult.handleResult() before reaching rxObserver.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadImageContract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传：第二个参数是本地文件路径，第三个是对应的字段名（调用方都按此顺序传）
 */
public class UploadImageModel implements UploadImageContract.Repository {

    @Override
    public void uploadImage(String type, List<String> filePaths, List<String> partNames, RxObserver<ApplicationAdmissionBean> rxObserver) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // type and the stored key are added only when non-empty, so a blank type sends no type
        // field at all.
        if (!StringUtil.isEmpty(type)) {
            builder.addFormDataPart("type", type);
        }
        if (!StringUtil.isEmpty(SPConfig.isKey())) {
            builder.addFormDataPart("key", SPConfig.isKey());
        }
        // filePaths and partNames are read by the same index, so partNames needs at least as many
        // entries or get(i) throws IndexOutOfBoundsException. An empty filePaths sends only the
        // text parts.
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            // Every file is sent as image/png, with the file's own name as the part's file name.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart(partNames.get(i), file.getName(), body);
        }
        ConvenientPeopleApi.getInstance().mApiService
                .uploadIamge(builder.build()).compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
