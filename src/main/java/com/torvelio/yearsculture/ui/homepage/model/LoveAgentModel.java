/*
 * Implements the love-agent repository with no state of its own. Each method puts the value of
 * SPConfig.isKey() under "key" in a parameter map, adds its own arguments, and calls one endpoint
 * on Api.getInstance().mApiService. The reply goes through RxResult.handleResult() and then to the
 * caller's RxObserver, which is the only way a result or error comes back. uploaImg is the one
 * that differs: it turns its map into multipart form fields and can attach an image file.
 */
package com.torvelio.yearsculture.ui.homepage.model;

import android.support.v4.util.ArrayMap;

import com.torvelio.yearsculture.api.Api;
import com.torvelio.yearsculture.ui.homepage.bean.ApplayAgentStatusBean;
import com.torvelio.yearsculture.ui.homepage.bean.GoodsTypeBean;
import com.torvelio.yearsculture.ui.homepage.bean.PayBean;
import com.torvelio.yearsculture.ui.homepage.contract.LoveAgentConTract;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.HendBean;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoveAgentModel implements LoveAgentConTract.Repository{

    @Override
    public void getApplayAgentStatus(RxObserver<ApplayAgentStatusBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("key", SPConfig.isKey());
        // Subscribing here hands both the decoded ApplayAgentStatusBean and any error to
        // rxObserver, and the method itself returns nothing.
        Api.getInstance().mApiService.getLoveAgentStatus(map).compose(RxResult.<ApplayAgentStatusBean>handleResult()).subscribe(rxObserver);
    }


    @Override
    public void getGoodsType(RxObserver<GoodsTypeBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String,Object>(1);
        map.put("key",SPConfig.isKey());
        Api.getInstance().mApiService.getLoveGoodsType(map).compose(RxResult.<GoodsTypeBean>handleResult()).subscribe(rxObserver);
    }


    @Override
    public void uploaImg(String pathFile, RxObserver<HendBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("key", SPConfig.isKey());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Each map entry is copied into a text form field. Null values are skipped, and so are
        // strings for which StringUtil.isEmpty returns true. The map holds only "key", so if
        // SPConfig.isKey() yields null or such an empty string, the form is sent with no key field
        // at all.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object o = entry.getValue();
            if (o == null || (o instanceof String && StringUtil.isEmpty(o.toString()))) {
                continue;
            }
            builder.addFormDataPart(entry.getKey(), o.toString());
        }
        // With a null path the form goes out with no file part. Otherwise the file is attached
        // under field "member_avatar" with its own name and content type image/png. For example,
        // "/sdcard/a.png" is sent with filename "a.png".
        if (pathFile != null) {
            File file = new File(pathFile);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("member_avatar", file.getName(), requestBody);
        }

        // The reply from GetMineHeadShang is decoded as HendBean and delivered to rxObserver.
        Api.getInstance().mApiService.GetMineHeadShang(builder.build()).compose(RxResult.<HendBean>handleResult()).subscribe(rxObserver);
    }

    @Override
    public void getApplyLoveAgent(String name, String phone, String idcard, String sc_id, String idcard_front, String idcard_back,
                                  String store_main_goods, String province_id, String city_id, String area_id, String address, RxObserver<ResultBean> rxObserver) {
        // All eleven arguments are put in the map unchanged under their own field names, nulls
        // included, alongside "key". ArrayMap grows past its initial capacity of 1 as entries are
        // added.
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("key", SPConfig.isKey());
        map.put("name", name);
        map.put("phone", phone);
        map.put("idcard", idcard);
        map.put("sc_id", sc_id);
        map.put("idcard_front", idcard_front);
        map.put("idcard_back",idcard_back);
        map.put("store_main_goods", store_main_goods);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("area_id", area_id);
        map.put("address", address);
        Api.getInstance().mApiService.getApplyLoveAgent(map).compose(RxResult.<ResultBean>handleResult()).subscribe(rxObserver);
    }

    @Override
    public void ugetPaybail(String pay_pwd, RxObserver<ResultBean> rxObserver) {
        // pay_pwd is sent exactly as given, together with the key, to getApplyLoveYuer, and the
        // outcome arrives as a ResultBean.
        ArrayMap<String, Object> map = new ArrayMap<String,Object>(1);
        map.put("pay_pwd",pay_pwd);
        map.put("key",SPConfig.isKey());
        Api.getInstance().mApiService.getApplyLoveYuer(map).compose(RxResult.<ResultBean>handleResult()).subscribe(rxObserver);
    }

    @Override
    public void ugetPaystore(RxObserver<PayBean> rxObserver) {
        // ugetPaystore and ugetWxpaystore both send only the key and both return a PayBean. They
        // differ only in endpoint: getApplyLoveZhifu here, getApplyLoveWeixi in ugetWxpaystore.
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.getApplyLoveZhifu(map).compose(RxResult.<PayBean>handleResult()).subscribe(rxObserver);

    }

    @Override
    public void ugetWxpaystore(RxObserver<PayBean> rxObserver) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(1);
        map.put("key", SPConfig.isKey());
        Api.getInstance().mApiService.getApplyLoveWeixi(map).compose(RxResult.<PayBean>handleResult()).subscribe(rxObserver);
    }
}
