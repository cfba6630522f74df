/*
 * Reads and edits the user's personal information. The read call and the sex, birthday and
 * avatar-value setters each send a map of at most one field plus the key from SPConfig.isKey(),
 * while setMineHeadShangPersonainfo uploads an image file as a multipart form. Each call composes
 * its response with RxResult.handleResult() and subscribes the caller's observer.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.ui.mine.bean.MinePersonalnformationBean;
import com.torvelio.yearsculture.ui.mine.contract.MinePersonalnformationConTract;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MinePersonalnformationModel implements MinePersonalnformationConTract.Repository {


    @Override
    public void getMinePersonainfo(RxObserver<MinePersonalnformationBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMinePersona(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

    @Override
    public void setMineSexPersonainfo(String member_sex, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("member_sex", member_sex);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineSex(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

    @Override
    public void setMineBirthPersonainfo(String member_birthday, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("member_birthday", member_birthday);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineBirth(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

    /**
     * Here member_avatar goes out as a plain string field, unlike the upload method below, which
     * treats the same name as a local file path.
     */
    @Override
    public void setMineHeadPersonainfo(String member_avatar, RxObserver<ResultBean> subscribe) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("member_avatar", member_avatar);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.
                GetMineHead(params)
                .compose(RxResult.handleResult())
                .subscribe(subscribe);
    }

    @Override
    public void setMineHeadShangPersonainfo(String member_avatar, RxObserver<HendBean> subscribe) {
        // The map exists only to feed the form loop below; it holds just the key, so the form gets
        // at most one text part plus the file.
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("key", SPConfig.isKey());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //以表单方式上传
        builder.setType(MultipartBody.FORM);
        // Example: if SPConfig.isKey() returns null or an empty string, the loop adds no part and
        // the form carries only the image.
        for (Map.Entry<String, Object> param : params.entrySet()) {

            Object value = param.getValue();
            if (value == null) continue;//跳过为null的参数
            if (value instanceof String && StringUtil.isEmpty(value.toString()))
                continue;//跳过空字符串参数
            builder.addFormDataPart(param.getKey(), value.toString());
        }
        // With member_avatar null and no key part, the builder holds no parts and okhttp's build()
        // throws IllegalStateException, since a multipart body needs at least one part.
        if (member_avatar != null) {
            File f = new File(member_avatar);
            // The part is labelled image/png whatever the file's real type and uses the file's own
            // name; the file is read when the body is written, so a missing path fails during the
            // upload, not here.
            builder.addFormDataPart("member_avatar", f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
        }
        Api.getInstance().mApiService.
                GetMineHeadShang(builder.build())
                .compose(RxResult.handleResult())
                .subscribe(subscribe);


    }
}
