/*
 * Backs an after-sales request: it loads the form data for rec_id, submits the request, and
 * uploads images as a multipart form. The first two send plain parameter maps. The upload turns a
 * small map into text form fields, drops null or empty values, then adds one file part per image
 * path. Each call subscribes the caller's observer to the Api service call after
 * RxResult.handleResult().
 */
package com.torvelio.yearsculture.ui.mine.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.mine.bean.ApplyForAfterSalesBean;
import com.torvelio.yearsculture.ui.mine.contract.ApplyForAfterSalesConTract;
import com.torvelio.yearsculture.ui.mine.contract.ImageShangBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyForAfterSalesModel implements ApplyForAfterSalesConTract.Repository {

    /**
     * Loads after-sales data for rec_id with the stored key.
     */
    @Override
    public void getApplyForAfterSalesinfo(String rec_id, RxObserver<ApplyForAfterSalesBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("rec_id", rec_id);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetApplyForAfterSales(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);


    }

    /**
     * The reason, the remark and pic_info are each sent as a single string field, so pic_info must
     * already be in the form the server expects.
     */
    @Override
    public void getApplyForAfterSalesConfrim(String rec_id, String refund_reason, String refund_remark, String pic_info, RxObserver<ApplyForAfterSalesBean> rxObserver) {
        Map<String, Object> params = new ArrayMap<>(1);
        params.put("rec_id", rec_id);
        params.put("refund_reason", refund_reason);
        params.put("refund_remark", refund_remark);
        params.put("pic_info", pic_info);
        params.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.GetApplyForAfterSalesConfrim(params)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);

    }

    /**
     * Builds the multipart body by hand, text fields first and then image files, and sends it to
     * GetShangImage.
     */
    @Override
    public void getApplyForAfterSalesImage(String type, List<String> list, RxObserver<ImageShangBean> rxObserver) {
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("type", type);
        map.put("key", SPConfig.isKey());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 这一行设置决定了，上传的请求头编码格式
        builder.setType(MultipartBody.FORM);
        // Each remaining map entry becomes a text form field, with its key cast to String and its
        // value converted with toString().
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // 跳过空值，其余全部转成string类型
            Object valueObj = entry.getValue();
            // A null value is skipped, and so is a String that StringUtil.isEmpty reports as
            // empty. So an empty type produces no type field at all, rather than an empty one.
            if (valueObj == null) {
                continue;
            } else if (valueObj instanceof String) {
                if (StringUtil.isEmpty(valueObj.toString())) {
                    continue;
                }
            }
            builder.addFormDataPart((String) entry.getKey(), valueObj.toString());
        }
        // Parts are named by index. For a list of two paths, parts "file0" and "file1" are added,
        // each using the file's own name as its filename.
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                //创建File对象 通过File对象获取文件名
                File file = new File(list.get(i));
                // Every file is labelled image/png whatever its extension. OkHttp reads the file
                // contents when the request body is written, not at this point.
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                builder.addFormDataPart("file" + i, file.getName(), body);
            }
        }
        Api.getInstance().mApiService.GetShangImage(builder.build())
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
