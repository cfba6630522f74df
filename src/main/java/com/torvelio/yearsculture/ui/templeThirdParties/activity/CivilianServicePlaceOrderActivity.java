/*
 * Shows a confirmation screen for one service order and submits it for payment. show() passes oid,
 * mid and type as extras, initView reads them and attaches the detail-row adapter, and requestData
 * sends them with the stored key to the presenter's getOrderSubmission. The reply arrives in
 * getOrderSubmissionSuccess, which fills the contact, price and photo views, builds label/value
 * rows that depend on type, and keeps the picture url that the photo click opens full-screen. The
 * pay button sends the same identifiers plus the remark to CreateOrder, and CreateOrderSuccess
 * asks for three booking screens to be finished, opens PaymentMethodBMActivity with the payment
 * details and closes this screen.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.PaymentMethodBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CivilianServicePlaceOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.CreateOrderBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.OrderDetailsInfoBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServicePlaceOrderContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.CivilianServicePlaceOrderPresenter;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.RoundImageView;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 民生服务下单页
 */
public class CivilianServicePlaceOrderActivity extends BaseActivity<CivilianServicePlaceOrderContract.Presenter>
        implements CivilianServicePlaceOrderContract.View {
    @BindView(R.id.civilian_service_place_order_name_tv)
    TextView mCivilianServicePlaceOrderNameTv;
    @BindView(R.id.civilian_service_place_order_phone_tv)
    TextView mCivilianServicePlaceOrderPhoneTv;
    @BindView(R.id.civilian_service_place_order_address_tv)
    TextView mCivilianServicePlaceOrderAddressTv;
    @BindView(R.id.civilian_service_place_order_icon_riv)
    RoundImageView mCivilianServicePlaceOrderIconRiv;
    @BindView(R.id.civilian_service_place_order_content_title_tv)
    TextView mCivilianServicePlaceOrderContentTitleTv;
    @BindView(R.id.civilian_service_place_order_content_lvs)
    ListViewScroll mCivilianServicePlaceOrderContentLvs;
    @BindView(R.id.civilian_service_place_order_remarks_et)
    EditText mCivilianServicePlaceOrderRemarksEt;
    @BindView(R.id.civilian_service_place_order_present_price_tv)
    TextView mCivilianServicePlaceOrderPresentPriceTv;
    @BindView(R.id.civilian_service_place_order_original_price)
    TextView mCivilianServicePlaceOrderOriginalPrice;
    @BindView(R.id.service_place_order_distribution_type_tv)
    TextView mServicePlaceOrderDistributionTypeTv;
    @BindView(R.id.lay_product_photo)
    LinearLayout mProductPhoto;
    @BindView(R.id.dialog_image)
    ImageView mDialogImage;
    /**
     * Extra keys shared by show() and initView; the request maps use the same literal names "oid",
     * "type" and "mid" as their keys.
     */
    public static final String OID = "oid";
    public static final String TYPE = "type";
    public static final String MID = "mid";
    private String oid;
    private String type;
    /**
     * Picture address taken from the order data; null until getOrderSubmissionSuccess has run, so
     * a photo click before then passes a one-element list holding null.
     */
    private String url;
    private String mid;

    /**
     * Created in initAdapter and given rows only in getOrderSubmissionSuccess, so the detail list
     * is empty until the order data arrives.
     */
    private BaseCommonAdapter<OrderDetailsInfoBean> mCommonAdapter;

    /**
     * Any of the three ids may be null; they are read back with getStringExtra and sent unchanged
     * in both the load and the create requests.
     */
    public static void show(Context context, String oid, String mid, String type) {
        context.startActivity(new Intent(context, CivilianServicePlaceOrderActivity.class)
        .putExtra(OID, oid).putExtra(MID, mid).putExtra(TYPE, type));
    }

    @Override
    public CivilianServicePlaceOrderContract.Presenter initPresenter() {
        return new CivilianServicePlaceOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_civilian_serviceplace_order;
    }

    @Override
    public void initView() {

        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle("提交订单");
        // Kept in fields because both requestData and the pay click send these three values.
        oid = getIntent().getStringExtra(OID);
        type = getIntent().getStringExtra(TYPE);
        mid = getIntent().getStringExtra(MID);
        // Must run before setAdapter below, otherwise mCommonAdapter is still null when it is
        // attached to the list.
        initAdapter();
        // OR-ing keeps the paint's existing flags and adds only strike-through, so the original
        // price is drawn crossed out.
        mCivilianServicePlaceOrderOriginalPrice.getPaint().setFlags(mCivilianServicePlaceOrderOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mCivilianServicePlaceOrderContentLvs.setAdapter(mCommonAdapter);
        // Opens ShowLargerActivity with a one-element list holding url and start position 0.
        mDialogImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                List<String> mUrlList = new ArrayList<>();
                mUrlList.add(url);
                // The cast holds because mUrlList was created as an ArrayList.
                bundle.putStringArrayList("TouchImageList", (ArrayList<String>) mUrlList);//需要预览的图片集合
                bundle.putInt("TouchImagePosition", 0);
                Intent intent = new Intent(mContext, ShowLargerActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        // Each row puts an OrderDetailsInfoBean's title and content into the two text views of
        // order_details_store_item_layout.
        mCommonAdapter = new BaseCommonAdapter<OrderDetailsInfoBean>(mContext, R.layout.order_details_store_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, OrderDetailsInfoBean account, int position) {
                TextView orderDetailsStoreItemName = (TextView) holder.getView(R.id.order_details_store_item_name);
                TextView orderDetailsStoreItemContent = (TextView) holder.getView(R.id.order_details_store_item_content);
                orderDetailsStoreItemName.setText(account.getTitle());
                orderDetailsStoreItemContent.setText(account.getContent());
            }
        };
    }

    @Override
    public void requestData() {
        // The key comes from SPConfig.isKey(); the other three values are the extras read in
        // initView.
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("oid", oid);
        map.put("mid", mid);
        map.put("type", type);
        getPresenter().getOrderSubmission(map);
    }

    @OnClick({R.id.civilian_service_place_order_address_ll, R.id.civilian_service_place_order_immediate_payment_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The remark is read at click time; getText().toString() gives an empty string, not
            // null, when nothing was typed.
            case R.id.civilian_service_place_order_immediate_payment_tv:
                //提交订单
                Map<String,Object> map=new HashMap<>();
                map.put("key",SPConfig.isKey());
                map.put("type",type);
                map.put("oid",oid);
                map.put("mid",mid);
                map.put("remark",mCivilianServicePlaceOrderRemarksEt.getText().toString());
                // The result arrives in CreateOrderSuccess; failures go to showErrorMsg.
                getPresenter().CreateOrder(map);
                break;
            case R.id.civilian_service_place_order_address_ll:
                break;
            default:
                break;
        }
    }

    @Override
    public void getOrderSubmissionSuccess(CivilianServicePlaceOrderBean bean) {
        // Stored so the full-screen preview opened by mDialogImage shows the same picture.
        url = bean.getPic();
        // Picasso's load rejects an empty path, so an empty logo is replaced by a non-empty string
        // before loading; moren_yuan serves as both placeholder and error image.
        Picasso.with(this)
                .load(TextUtils.isEmpty(bean.getLogo()) ? "123" : bean.getLogo())
                .error(R.mipmap.moren_yuan)
                .placeholder(R.mipmap.moren_yuan)
                .into(mCivilianServicePlaceOrderIconRiv);
        mCivilianServicePlaceOrderAddressTv.setText(bean.getAddress());
        mCivilianServicePlaceOrderPhoneTv.setText(bean.getMobile());
        mCivilianServicePlaceOrderNameTv.setText(bean.getName());
        mCivilianServicePlaceOrderContentTitleTv.setText(bean.getMerchants_name());
        // The delivery label is a fixed text and does not come from the bean.
        mServicePlaceOrderDistributionTypeTv.setText("商家配送");
        mCivilianServicePlaceOrderPresentPriceTv.setText(bean.getBidder());
        // This view was given a strike-through in initView, so the market price appears crossed
        // out next to the bidder price.
        mCivilianServicePlaceOrderOriginalPrice.setText(bean.getMarket_price());
        Log.e("TAGTAG", String.valueOf(type));
        List<OrderDetailsInfoBean> beans = new ArrayList<>();
        // The type string picks the rows: "1" and "2" show the photo and three rows each, "3"
        // hides it and adds five, "4" hides it and adds six; any other value adds no rows and
        // leaves the photo's visibility as it was.
        if ("1".equals(type)) {
            mProductPhoto.setVisibility(View.VISIBLE);
            GlideUtil.loadImgHui(this, bean.getPic(), mDialogImage, 3);
            beans.add(new OrderDetailsInfoBean("推荐类型：", bean.getFlower_type()));
            beans.add(new OrderDetailsInfoBean("送花用途：", bean.getRecipient()));
            beans.add(new OrderDetailsInfoBean("抵达时间：", bean.getArrival_time()));
        } else if ("2".equals(type)) {
            mProductPhoto.setVisibility(View.VISIBLE);
            GlideUtil.loadImgHui(this, bean.getPic(), mDialogImage, 3);
            beans.add(new OrderDetailsInfoBean("蛋糕尺寸：", bean.getCake_size()));
            beans.add(new OrderDetailsInfoBean("蛋糕分类：", bean.getCake_taste()));
            beans.add(new OrderDetailsInfoBean("抵达时间：", bean.getArrival_time()));
        } else if ("3".equals(type)) {
            mProductPhoto.setVisibility(View.GONE);
            // Joins the two ages with a dash, e.g. start 20 and end 35 give "20-35".
            beans.add(new OrderDetailsInfoBean("年　　龄：", bean.getStart_age() + "-" + bean.getEnd_age()));
            // Sex code "1" maps to 男 and "2" to 女; any other value, null included, shows 未知.
            beans.add(new OrderDetailsInfoBean("性　　别：", "1".equals(bean.getEmployee_sex()) ? "男" : "2".equals(bean.getEmployee_sex()) ? "女" : "未知"));
            beans.add(new OrderDetailsInfoBean("需　　求：", bean.getDemand()));
            beans.add(new OrderDetailsInfoBean("工作时间：", bean.getStart_time() + "-" + bean.getEnd_time()));
            beans.add(new OrderDetailsInfoBean("预约时间：", bean.getArrival_time()));
        } else if ("4".equals(type)) {
            mProductPhoto.setVisibility(View.GONE);
            beans.add(new OrderDetailsInfoBean("口　　位：", bean.getTaste()));
            // Units are appended to the raw values, e.g. experience 5 gives "5年" and number 4
            // gives "4人".
            beans.add(new OrderDetailsInfoBean("年　　限：", bean.getExperience()+"年"));
            beans.add(new OrderDetailsInfoBean("用餐人数：", bean.getNumber()+"人"));
            beans.add(new OrderDetailsInfoBean("用餐时间：", bean.getMeal_time()));
            beans.add(new OrderDetailsInfoBean("是否配菜：", bean.getSide_dish()));
            beans.add(new OrderDetailsInfoBean("抵达时间：", bean.getArrival_time()));
        }
        mCommonAdapter.addAllData(beans);
        // Needed after addAllData so the list redraws with the new rows.
        mCommonAdapter.notifyDataSetChanged();
        // Sets the remark box from the server value, replacing whatever the user had typed.
        mCivilianServicePlaceOrderRemarksEt.setText(bean.getRemark());
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void CreateOrderSuccess(CreateOrderBean bean) {
        // Asks ActivityLifecycleManage to finish the three earlier booking screens by class before
        // the payment screen opens.
        ActivityLifecycleManage.getInstance().finishActivity(BookListActivity.class);
        ActivityLifecycleManage.getInstance().finishActivity(StoreManagementActivity.class);
        ActivityLifecycleManage.getInstance().finishActivity(BookNowActivity.class);

        Bundle bundle = new Bundle();
        //类型，余额，价格，订单号，mid，服务类型
        bundle.putString("type", "1");
        bundle.putString("money", bean.getAvailable_predeposit() );
        bundle.putString("price", bean.getBidder());
        bundle.putString("order", bean.getOut_trade_no());
        bundle.putString("mid", bean.getMid());
        bundle.putString("stype", bean.getType());

        // finish() comes after the payment screen is started, so this screen is closed once
        // payment begins.
        gotoActivity(PaymentMethodBMActivity.class, bundle);
        finish();
    }

}
