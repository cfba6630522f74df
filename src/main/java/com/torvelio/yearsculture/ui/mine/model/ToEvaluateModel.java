/*
 * Sends the order-evaluation requests. Two methods put the order id and the value of
 * SPConfig.isKey() into a parameter map for their Api service call. The third builds a multipart
 * form with a type field and image files. Each call goes through RxResult.handleResult() and is
 * subscribed at once with the observer passed in, so results and errors reach the caller only
 * through that observer. The class keeps no state between calls.
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.ToEvaluateBean;
import com.torvelio.yearsculture.ui.mine.contract.ImageShangBean;
import com.torvelio.yearsculture.ui.mine.contract.ToEvaluateConTract;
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

import org.json.JSONArray;

public class ToEvaluateModel implements ToEvaluateConTract.Repository {

    @Override
    public void getToEvaluateinfo(String order_id, RxObserver<ToEvaluateBean> observer) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("order_id", order_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetToEvaluateInfo(params)
                .compose(RxResult.<ToEvaluateBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getToEvaluateinfoinfo(JSONArray str, String order_id, RxObserver<ResultBean> observer) {
        Map<String, Object> params = new ArrayMap<>(1);
        // The JSONArray is put into the map as an object, not turned into a string here.
        params.put("str", str);
        params.put("order_id", order_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetToEvaluate(params)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getApplyForAfterSalesImage(String type, List<String> fileStrs, RxObserver<ImageShangBean> observer) {

        Map<String, String> params = new ArrayMap<>(1);
        params.put("type", type);
        params.put("key", SPConfig.isKey());
        MultipartBody.Builder builder = new MultipartBody.Builder();

        //定制类型
        builder.setType(MultipartBody.FORM);

        // Only non-null, non-empty values become form fields. For example, type "" adds only the
        // key part, and a null from SPConfig.isKey() adds no key part.
        for (Map.Entry<String, String> entry : params.entrySet()) {

            Object value = entry.getValue();

            if (value != null) {  //当前不为空
                if (value instanceof String && StringUtil.isEmpty(value.toString())) {
                    continue;   //如果是String类型判断是够为空
                } else {
                    builder.addFormDataPart(entry.getKey(), value.toString()); //添加类型
                }
            }
        }

        //添加文件列表
        if (fileStrs.size() != 0) {
            for (int i = 0; i < fileStrs.size(); i++) {
                File file = new File(fileStrs.get(i));
                // Parts are named by list position, so two paths give "file0" and "file1". Each
                // part is labelled image/png whatever its real format. OkHttp reads the file only
                // when it writes the request body, not at this line.
                builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        Api.getInstance().mApiService.GetShangImage(builder.build())
                .compose(RxResult.<ImageShangBean>handleResult())
                .subscribe(observer);
    }


}
