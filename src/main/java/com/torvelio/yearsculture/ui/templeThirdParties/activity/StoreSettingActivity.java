/*
 * Edits one store's settings: a logo, a phone number, an address with optional coordinates, up to
 * three banner images and a grid of detail images. requestData asks the presenter for the current
 * settings, and storeManageSuccess fills the form and seeds both image grids with the returned
 * URLs. Each grid's adapter holds the image paths plus a trailing empty placeholder tile, and it
 * stays index-aligned with its LocalMedia selection list. On save, submit sends the form directly
 * when every image path contains "http". Otherwise it compresses and uploads the local images
 * first, and uploadImageSuccess builds the form from the uploaded names plus the remote paths.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.JsonBean;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreSettingBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreSettingContract;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadImageContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.StoreSettingPresenter;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.UploadImagePresenter;
import com.torvelio.yearsculture.utils.CompressUtil;
import com.torvelio.yearsculture.utils.DealPictureUtil;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class StoreSettingActivity extends BaseActivity<StoreSettingContract.Presenter> implements StoreSettingContract.View, UploadImageContract.View {

    /**
     * Intent extra key for the store id; initView reads it, and every request sends it as
     * "store_id".
     */
    public static final String STORE_ID = "STORE_ID";
    private static final String TAG = "StoreSettingActivity";
    /**
     * Picker request codes; the address picker uses the separate literal code 1000, and
     * onActivityResult dispatches on all four.
     */
    private static final int REQUEST_LOGO = 1;
    private static final int REQUEST_BANNER = 2;
    private static final int REQUEST_DETAILS = 3;
    /**
     * Banner grid shows at most this many images plus the placeholder tile; the item click handler
     * enforces it.
     */
    private final int bannerNumMax = 3;
    private final int detailsNumMax = 9;
    @BindView(R.id.store_setting_logo_iv)
    ImageView mStoreSettingLogoIv;
    @BindView(R.id.store_setting_name_tv)
    TextView mStoreSettingNameTv;
    @BindView(R.id.store_setting_phone_tv)
    EditText mStoreSettingPhoneTv;
    @BindView(R.id.store_setting_address_tv)
    EditText mStoreSettingAddressTv;
    @BindView(R.id.store_setting_banner_img_gvs)
    GridViewScroll mStoreSettingBannerImgGvs;
    @BindView(R.id.store_setting_img_details_gvs)
    GridViewScroll mStoreSettingImgDetailsGvs;
    /**
     * Each list holds remote entries (paths containing "http", from storeManageSuccess) and local
     * picks, in the same order as the matching adapter's data minus its trailing placeholder, so
     * index i refers to the same image in both.
     */
    private List<LocalMedia> selectBannerImgs, selectDetailsImgs;
    /**
     * Either the remote logo URL from the server or a local compressed path; submit uploads it
     * only when it lacks "http".
     */
    private String logoImage;
    private String storeId;
    BaseCommonAdapter<String> mStoreSettingBannerAdapter, mStoreSettingImgAdapter;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set only by the address picker result; longitude and latitude are sent only when gLng is
     * non-empty.
     */
    String gLng;
    String gLat;

    public static void show(Context context, String storeId) {
        Intent intent = new Intent(context, StoreSettingActivity.class);
        intent.putExtra(STORE_ID, storeId);
        context.startActivity(intent);
    }

    @Override
    public StoreSettingContract.Presenter initPresenter() {
        return new StoreSettingPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("店铺设置");
        storeId = getIntent().getStringExtra(STORE_ID);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        // The right-hand title button saves; all validation and sending happen in submit.
        tv_right.setOnClickListener(e -> {
            submit();
        });

        mStoreSettingLogoIv.setOnClickListener(e -> SingleSelectImg());
        mStoreSettingAddressTv.setOnClickListener(e -> {
            // The result comes back under request code 1000 and fills the address text and
            // coordinates.
            gotoActivity(GaodeMap_SelectAddressActivity.class, 1000);
        });
        // The logo tile is a third of the screen width minus 40dp, at a 4:3 ratio; e.g. a 1080px
        // screen with 40dp = 120px gives (1080-120)/3 = 320 wide and 320*3/4 = 240 high.
        int logoWidth = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(40)) / 3;
        int logoHeight = logoWidth * 3 / 4;

        LinearLayout.LayoutParams logoLayoutParams = new LinearLayout.LayoutParams(logoWidth, logoHeight);
        mStoreSettingLogoIv.setLayoutParams(logoLayoutParams);
        initAdapter();
    }

    /**
     * 初始化多选
     */
    private void initAdapter() {
        // These are only initial capacities; the item click handler and the picker's maxSelectNum
        // bound the banner and detail counts.
        selectBannerImgs = new ArrayList<>(bannerNumMax + 1);
        selectDetailsImgs = new ArrayList<>(detailsNumMax);
        mStoreSettingBannerAdapter = new BaseCommonAdapter<String>(mContext, R.layout.store_setting_img_item_layout) {
            @Override
            protected void convert(BaseViewHolder mBaseViewHolder, String s, int position) {
                ImageView mAdapterGridviewImage = mBaseViewHolder.getView(R.id.adapter_gridview_image);
                LinearLayout deleteLayout = mBaseViewHolder.getView(R.id.adapter_gridview_delete);
                LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) mAdapterGridviewImage.getLayoutParams();
                // Integer math runs left to right, dividing by 3 before multiplying by 3 and
                // dividing by 4, so tiles match the logo height (240px in the 1080px example).
                imgLp.height = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(40)) / 3 * 3 / 4;
                mAdapterGridviewImage.setLayoutParams(imgLp);
                if (position == mStoreSettingBannerAdapter.getAllData().size() - 1) {
                    deleteLayout.setVisibility(View.GONE);
                    GlideUtil.loadImg(mContext, R.mipmap.store_photo, mAdapterGridviewImage);
                } else {
                    deleteLayout.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, s, mAdapterGridviewImage);
                }
                // Removes the same index from the selection list and the adapter; this relies on
                // the two staying aligned, and only non-placeholder tiles show this button.
                deleteLayout.setOnClickListener(e -> {
                    selectBannerImgs.remove(position);
                    getAllData().remove(position);
                    notifyDataSetChanged();
                });
            }
        };
        mStoreSettingBannerImgGvs.setAdapter(mStoreSettingBannerAdapter);
        // Seeds the grid with the placeholder so an empty grid still shows an add tile.
        mStoreSettingBannerAdapter.addData("");
        mStoreSettingImgAdapter = new BaseCommonAdapter<String>(mContext, R.layout.store_setting_img_item_layout) {
            @Override
            protected void convert(BaseViewHolder mBaseViewHolder, String s, int position) {
                ImageView mAdapterGridviewImage = mBaseViewHolder.getView(R.id.adapter_gridview_image);
                LinearLayout deleteLayout = mBaseViewHolder.getView(R.id.adapter_gridview_delete);
                LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) mAdapterGridviewImage.getLayoutParams();
                imgLp.height = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(40)) / 3 * 3 / 4;
                mAdapterGridviewImage.setLayoutParams(imgLp);
                if (position == mStoreSettingImgAdapter.getAllData().size() - 1) {
                    deleteLayout.setVisibility(View.GONE);
                    GlideUtil.loadImg(mContext, R.mipmap.store_add_photo, mAdapterGridviewImage);
                } else {
                    deleteLayout.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, s, mAdapterGridviewImage);
                }
                deleteLayout.setOnClickListener(e -> {
                    selectDetailsImgs.remove(position);
                    getAllData().remove(position);
                    notifyDataSetChanged();
                });
            }
        };
        mStoreSettingImgDetailsGvs.setAdapter(mStoreSettingImgAdapter);
        mStoreSettingImgAdapter.addData("");
        // Tapping the last tile opens the picker; any other tile opens a full-size preview.
        mStoreSettingBannerImgGvs.setOnItemClickListener((parent, view, position, id) -> {
            if (position == mStoreSettingBannerAdapter.getAllData().size() - 1) {//选图片
                // An adapter size of bannerNumMax + 1 means three images plus the placeholder, so
                // no more can be added.
                if (mStoreSettingBannerAdapter.getAllData().size() == bannerNumMax + 1) {
                    showToast("轮播图最多选择三张");
                    return;
                }
                // Passes the current selection so the picker opens with it preselected;
                // onActivityResult merges the result back.
                MultipleSelectImg(bannerNumMax, selectBannerImgs, REQUEST_BANNER);
            } else {//预览
                Bundle bundle = new Bundle();
                // Copies the data and drops the trailing placeholder, so the preview gets only
                // real images and the tapped position indexes them directly.
                ArrayList<String> imgList = new ArrayList<>(mStoreSettingBannerAdapter.getAllData());
                imgList.remove(imgList.size() - 1);
                bundle.putInt("TouchImagePosition", position);
                bundle.putStringArrayList("TouchImageList", imgList);
                gotoActivity(ShowLargerActivity.class, bundle);
            }
        });
        mStoreSettingImgDetailsGvs.setOnItemClickListener((parent, view, position, id) -> {
            if (position == mStoreSettingImgAdapter.getAllData().size() - 1) {//选图片
                // Unlike the banner grid, no count check comes first; only detailsNumMax passed to
                // the picker caps the selection.
                MultipleSelectImg(detailsNumMax, selectDetailsImgs, REQUEST_DETAILS);
            } else {//预览
                Bundle bundle = new Bundle();
                ArrayList<String> imgList = new ArrayList<>(mStoreSettingImgAdapter.getAllData());
                imgList.remove(imgList.size() - 1);
                bundle.putInt("TouchImagePosition", position);
                bundle.putStringArrayList("TouchImageList", imgList);
                gotoActivity(ShowLargerActivity.class, bundle);
            }
        });

    }

    /**
     * Opens a single-select gallery with camera and compression on; onActivityResult reads the
     * compressed path under REQUEST_LOGO.
     */
    private void SingleSelectImg() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .selectionMode(1)// 单选
                .compress(true)
                .forResult(REQUEST_LOGO);
    }

    /**
     * Shared by both grids; data is the matching selection list, passed as preselected media, and
     * the result returns under REQUEST_CODE.
     */
    private void MultipleSelectImg(int max, List<LocalMedia> data, int REQUEST_CODE) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .compress(true)
                .maxSelectNum(max)// 最大图片选择数量 int
                .selectionMedia(data)
                .forResult(REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the form keeps its previous state.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                String sheng = data.getStringExtra("sheng");
                String shi = data.getStringExtra("shi");
                String qu = data.getStringExtra("qu");
                String address = data.getStringExtra("address");
                gLng = data.getStringExtra("lng");
                gLat = data.getStringExtra("lat");
                // The address text joins province, city, district and detail address without
                // separators.
                mStoreSettingAddressTv.setText(sheng + shi + qu + address);
            } else if (requestCode == REQUEST_LOGO) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // A picked logo becomes a local path without "http", so submit will compress and
                // upload it.
                logoImage = images.get(0).getCompressPath();
                GlideUtil.loadImg(mContext, images.get(0).getCompressPath(), mStoreSettingLogoIv);
            } else if (requestCode == REQUEST_BANNER) {
                // Drops every local entry and keeps only remote ones, looping backwards so each
                // removal does not shift indices still to be visited.
                if (StringUtil.isListNotEmpty(selectBannerImgs)) {
                    //避免选择的时候重复添加到数组里
                    for (int i = selectBannerImgs.size() - 1; i >= 0; i--) {
                        if (!selectBannerImgs.get(i).getPath().contains("http")) {
                            selectBannerImgs.remove(i);
                        }
                    }
                }

                // Adds result item i only when i is at least the current list size, so the first N
                // result items are skipped, where N is the count of remote entries kept; e.g. with
                // 1 remote entry and 3 results, items 1 and 2 are added.
                for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                    if (selectBannerImgs.size() - 1 < i) {
                        selectBannerImgs.add(PictureSelector.obtainMultipleResult(data).get(i));
                    }
                }
                // Rebuilds the adapter from the selection list and re-appends the placeholder to
                // keep both aligned.
                mStoreSettingBannerAdapter.clearData();
                for (int i = 0; i < selectBannerImgs.size(); i++) {
                    mStoreSettingBannerAdapter.getAllData().add(selectBannerImgs.get(i).getPath());
                }
                mStoreSettingBannerAdapter.getAllData().add("");
                mStoreSettingBannerAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_DETAILS) {
                // Same merge as the banner branch: keep remote entries, skip as many leading
                // result items as were kept, then rebuild the grid with its placeholder.
                if (StringUtil.isListNotEmpty(selectDetailsImgs)) {
                    //避免选择的时候重复添加到数组里
                    for (int i = selectDetailsImgs.size() - 1; i >= 0; i--) {
                        if (!selectDetailsImgs.get(i).getPath().contains("http")) {
                            selectDetailsImgs.remove(i);
                        }
                    }
                }
                for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                    if (selectDetailsImgs.size() - 1 < i) {
                        selectDetailsImgs.add(PictureSelector.obtainMultipleResult(data).get(i));
                    }
                }
                mStoreSettingImgAdapter.clearData();
                for (int i = 0; i < selectDetailsImgs.size(); i++) {
                    mStoreSettingImgAdapter.getAllData().add(selectDetailsImgs.get(i).getPath());
                }
                mStoreSettingImgAdapter.getAllData().add("");
                mStoreSettingImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("store_id", storeId);
        getPresenter().storeManage(map);

    }


    /**
     * True when no image needs uploading; submit resets it on every call and clears it for each
     * local image found.
     */
    boolean isTrue = true;

    void submit() {
        // Validation order is logo, non-empty phone, phone format, then address; the first failure
        // shows a toast and aborts.
        if (TextUtils.isEmpty(logoImage)) {
            showToast("请选择店铺Logo");
            return;
        }
        if (TextUtils.isEmpty(mStoreSettingPhoneTv.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.isNotMobileNo(mStoreSettingPhoneTv.getText().toString())) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(mStoreSettingAddressTv.getText().toString())) {
            showToast("请选择店铺地址");
            return;
        }
        isTrue = true;
        List<String> img = new ArrayList<>();
        List<String> key = new ArrayList<>();
        //logo
        if (!logoImage.contains("http")) {
            isTrue = false;
            Bitmap bitmap = DealPictureUtil.getCompressImage(logoImage, 550, 550);
            key.add("logo");
            img.add(CompressUtil.saveFile(bitmap));
        }
        if (StringUtil.isListNotEmpty(selectBannerImgs)) {
            for (int i = 0; i < selectBannerImgs.size(); i++) {
                if (!selectBannerImgs.get(i).getPath().contains("http")) {
                    isTrue = false;
                    Bitmap bitmap = DealPictureUtil.getCompressImage(selectBannerImgs.get(i).getPath(), 550, 550);
                    // The key suffix is the index in the whole selection list, not a count of
                    // local images; e.g. [remote, local, local] gives img1 and img2, which
                    // uploadImageSuccess reads back as img0 to img2.
                    key.add("img" + i);
                    img.add(CompressUtil.saveFile(bitmap));
                }
            }
        }
        if (StringUtil.isListNotEmpty(selectDetailsImgs)) {
            for (int i = 0; i < selectDetailsImgs.size(); i++) {
                if (!selectDetailsImgs.get(i).getPath().contains("http")) {
                    isTrue = false;
                    Bitmap bitmap = DealPictureUtil.getCompressImage(selectDetailsImgs.get(i).getPath(), 550, 550);
                    // Keys run "selectDetailsImgs0" upward by list index; uploadImageSuccess reads
                    // back only indices 0 to 8.
                    key.add("selectDetailsImgs" + i);
                    img.add(CompressUtil.saveFile(bitmap));
                }
            }
        }
        // All images are already remote, so the form goes straight to setStoreInfo, with the site
        // prefix stripped from each URL so the server receives relative paths.
        if (isTrue) {
            FormBody.Builder param = new FormBody.Builder();
            param.add("key", SPConfig.isKey());
            param.add("store_id", storeId);
            if (StringUtil.isListNotEmpty(selectDetailsImgs)) {
                for (int i = 0; i < selectDetailsImgs.size(); i++) {
                    if (selectDetailsImgs.get(i).getPath().contains("http")) {
                        param.add("details[]", selectDetailsImgs.get(i).getPath().replace("http://www.shop.example/bianmin/", ""));
                    }
                }
            }
            if (StringUtil.isListNotEmpty(selectBannerImgs)) {
                for (int i = 0; i < selectBannerImgs.size(); i++) {
                    if (selectBannerImgs.get(i).getPath().contains("http")) {
                        param.add("banner[]", selectBannerImgs.get(i).getPath().replace("http://www.shop.example/bianmin/", ""));
                    }
                }
            }
            // Coordinates exist only after an address pick; an address loaded from the server is
            // sent without them.
            if (!TextUtils.isEmpty(gLng)) {
                param.add("longitude", gLng);
                param.add("latitude", gLat);
            }
            param.add("store_address", mStoreSettingAddressTv.getText().toString());
            param.add("store_name", mStoreSettingNameTv.getText().toString());
            param.add("store_phone", mStoreSettingPhoneTv.getText().toString());
            param.add("store_label", logoImage.replace("http://www.shop.example/bianmin/", ""));
            getPresenter().setStoreInfo(param.build());
        } else {
            // A null entry from saving a compressed image aborts the whole save before anything is
            // uploaded.
            if (img.contains(null)) {
                showToast("图片保存失败");
                return;
            }
            // A fresh upload presenter with this activity as its view; its success result arrives
            // in uploadImageSuccess, which finishes the save.
            UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(this);
            uploadImagePresenter.uploadImage("1", img, key);
        }
    }

    @Override
    public void setStoreInfoSuccess(ResultBean bean) {
        // Closes the screen after a successful save.
        showToast("修改成功");
        finish();
    }

    @Override
    public void storeManageSuccess(StoreSettingBean bean) {
        // Keeps the remote logo URL, so an unchanged logo contains "http" and submit does not
        // upload it again; a missing label leaves the logo check in submit failing.
        logoImage = bean.getStore_label();
        mStoreSettingNameTv.setText(bean.getStore_name());
        if (!TextUtils.isEmpty(bean.getStore_label())) {
            // Loads the logo only when a URL exists, with a default image as the placeholder and
            // on error.
            Picasso.with(this).load(bean.getStore_label()).placeholder(R.mipmap.moren_yuan).error(R.mipmap.moren_yuan).into(mStoreSettingLogoIv);
        }
        mStoreSettingPhoneTv.setText(bean.getStore_phone());
        mStoreSettingAddressTv.setText(bean.getStore_address());
        // Clears only the adapters; the fetched URLs are then appended to the selection lists as
        // LocalMedia whose path is the URL, which marks them as remote for submit and the merge in
        // onActivityResult.
        mStoreSettingBannerAdapter.clearData();
        mStoreSettingImgAdapter.clearData();


        if (StringUtil.isListNotEmpty(bean.getBanner())) {
            for (int i = 0; i < bean.getBanner().size(); i++) {
                mStoreSettingBannerAdapter.getAllData().add(bean.getBanner().get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.getBanner().get(i));
                selectBannerImgs.add(localMedia);
            }
        }
        // The placeholder goes last, after the fetched images, so the add tile stays at the end.
        mStoreSettingBannerAdapter.getAllData().add("");
        mStoreSettingBannerAdapter.notifyDataSetChanged();

        if (StringUtil.isListNotEmpty(bean.getDetails())) {
            for (int i = 0; i < bean.getDetails().size(); i++) {
                mStoreSettingImgAdapter.getAllData().add(bean.getDetails().get(i));
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(bean.getDetails().get(i));
                selectDetailsImgs.add(localMedia);
            }
        }
        mStoreSettingImgAdapter.getAllData().add("");
        mStoreSettingImgAdapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_setting;
    }

    /**
     * 图片上传
     *
     * @param bean bean
     */
    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean bean) {
        // Runs after the upload, so it covers the case where at least one image was local.
        FormBody.Builder param = new FormBody.Builder();
        param.add("key", SPConfig.isKey());
        param.add("store_id", storeId);
        List<String> bannerImgs = new ArrayList<>();
        // Collects the uploaded banner names for keys img0 to img2, skipping any key that was not
        // uploaded.
        if (!TextUtils.isEmpty(bean.getImg0())) {
            bannerImgs.add(bean.getImg0());
        }
        if (!TextUtils.isEmpty(bean.getImg1())) {
            bannerImgs.add(bean.getImg1());
        }
        if (!TextUtils.isEmpty(bean.getImg2())) {
            bannerImgs.add(bean.getImg2());
        }


        List<String> detailsImgs = new ArrayList<>();

        // Collects uploaded detail names for keys selectDetailsImgs0 to selectDetailsImgs8 in
        // index order, skipping empty ones.
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs0())) {
            detailsImgs.add(bean.getSelectDetailsImgs0());
        }

        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs1())) {
            detailsImgs.add(bean.getSelectDetailsImgs1());
        }
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs2())) {
            detailsImgs.add(bean.getSelectDetailsImgs2());
        }
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs3())) {
            detailsImgs.add(bean.getSelectDetailsImgs3());
        }
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs4())) {
            detailsImgs.add(bean.getSelectDetailsImgs4());
        }
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs5())) {
            detailsImgs.add(bean.getSelectDetailsImgs5());
        }
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs6())) {
            detailsImgs.add(bean.getSelectDetailsImgs6());
        }
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs7())) {
            detailsImgs.add(bean.getSelectDetailsImgs7());
        }
        if (!TextUtils.isEmpty(bean.getSelectDetailsImgs8())) {
            detailsImgs.add(bean.getSelectDetailsImgs8());
        }
        // Remote entries are sent first with the site prefix stripped, and uploaded names are
        // appended after them; e.g. a banner grid [local A, remote B] is sent as banner[] = B then
        // the uploaded A.
        if (StringUtil.isListNotEmpty(selectDetailsImgs)) {
            for (int i = 0; i < selectDetailsImgs.size(); i++) {
                if (selectDetailsImgs.get(i).getPath().contains("http")) {
                    param.add("details[]", selectDetailsImgs.get(i).getPath().replace("http://www.shop.example/bianmin/", ""));
                }
            }
        }
        if (StringUtil.isListNotEmpty(selectBannerImgs)) {
            for (int i = 0; i < selectBannerImgs.size(); i++) {
                if (selectBannerImgs.get(i).getPath().contains("http")) {
                    param.add("banner[]", selectBannerImgs.get(i).getPath().replace("http://www.shop.example/bianmin/", ""));
                }
            }
        }
        // Uploaded names from the bean are added as-is, with no prefix stripping.
        for (int i = 0; i < bannerImgs.size(); i++) {
            param.add("banner[]", bannerImgs.get(i));
        }
        for (int i = 0; i < detailsImgs.size(); i++) {
            param.add("details[]", detailsImgs.get(i));
        }
        param.add("store_address", mStoreSettingAddressTv.getText().toString());
        param.add("store_name", mStoreSettingNameTv.getText().toString());
        param.add("store_phone", mStoreSettingPhoneTv.getText().toString());
        if (!TextUtils.isEmpty(gLng)) {
            param.add("longitude", gLng);
            param.add("latitude", gLat);
        }
        // Uses the uploaded logo name when the logo was local; otherwise sends the existing remote
        // logo with the site prefix stripped.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            param.add("store_label", bean.getLogo());
        } else {
            param.add("store_label", logoImage.replace("http://www.shop.example/bianmin/", ""));
        }
        getPresenter().setStoreInfo(param.build());
    }
}
