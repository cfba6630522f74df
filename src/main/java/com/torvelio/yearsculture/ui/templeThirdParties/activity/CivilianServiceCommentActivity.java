/*
 * Collects a star rating, text and up to four photos for a service and posts them as a comment
 * form. A caller starts it through show with the service's image, name, description and two ids,
 * and initView fills the header and sets up the star bar and a photo grid whose trailing cell acts
 * as an add button. On submit, picked photos are compressed and uploaded first; the comment form
 * is only posted from uploadImageSuccess once the upload returns their addresses. Without photos
 * the form is posted at once. A successful post opens the success screen and closes this one.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ApplicationAdmissionBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServiceCommentContract;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.UploadImageContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.CivilianServiceCommentPresenter;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.UploadImagePresenter;
import com.torvelio.yearsculture.utils.CompressUtil;
import com.torvelio.yearsculture.utils.DealPictureUtil;
import com.torvelio.yearsculture.widget.StarBar;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class CivilianServiceCommentActivity extends BaseActivity<CivilianServiceCommentContract.Presenter> implements CivilianServiceCommentContract.View, UploadImageContract.View {

    /**
     * Intent extra keys shared by show and initView; CONTENT carries the department text.
     */
    public static final String NAME = "NAME";
    public static final String CONTENT = "CONTENT";
    public static final String URL = "URL";
    public static final String ID = "ID";
    public static final String MID = "MID";

    @BindView(R.id.civilian_service_comment_logo_iv)
    ImageView mCivilianServiceCommentLogoIv;
    @BindView(R.id.civilian_service_comment_name_tv)
    TextView mCivilianServiceCommentNameTv;
    @BindView(R.id.civilian_service_comment_explain_tv)
    TextView mCivilianServiceCommentExplainTv;
    @BindView(R.id.civilian_service_comment_stars_tv)
    TextView mCivilianServiceCommentStarsTv;
    @BindView(R.id.civilian_service_comment_star_bar)
    StarBar mCivilianServiceCommentStarBar;
    @BindView(R.id.civilian_service_comment_content_et)
    EditText mCivilianServiceCommentContentEt;
    @BindView(R.id.civilian_service_comment_content_img_gvs)
    GridViewScroll mCivilianServiceCommentContentImgGvs;
    /**
     * id and mid come from the launching intent and are added to both comment forms this screen
     * builds.
     */
    private String id;
    private String mid;
    private BaseCommonAdapter<String> mCommonAdapter;
    /**
     * Picker limit; it matches the four image slots that uploadImageSuccess reads back.
     */
    private final int imgMax = 4;
    private static final int REQUEST_IMG = 1; //选择多张图片
    /**
     * Current picker selection; its entries line up with the grid cells before the trailing add
     * cell, so the delete handler can remove one index from both.
     */
    private List<LocalMedia> selectImgs;

    @Override
    public CivilianServiceCommentContract.Presenter initPresenter() {
        return new CivilianServiceCommentPresenter(this);
    }

    @Override
    public void requestData() {

    }

    /**
     * The argument order (url, name, department, id, mid) differs from the order of the key
     * constants, so match each value to its parameter name here.
     */
    public static void show(Context context, String url, String name, String department, String id, String mid) {
        Intent intent = new Intent(context, CivilianServiceCommentActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(NAME, name);
        intent.putExtra(CONTENT, department);
        intent.putExtra(ID, id);
        intent.putExtra(MID, mid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle("发表评论");
        String url = getIntent().getStringExtra(URL);
        String name = getIntent().getStringExtra(NAME);
        String department = getIntent().getStringExtra(CONTENT);
        id = getIntent().getStringExtra(ID);
        mid = getIntent().getStringExtra(MID);
        mCivilianServiceCommentNameTv.setText(name);
        mCivilianServiceCommentExplainTv.setText(department);
        // An empty url is swapped for a non-empty path so the load falls through to the error
        // image instead of being refused outright.
        Picasso.with(this).load(TextUtils.isEmpty(url) ? "123" : url).error(R.mipmap.moren_zheng).placeholder(R.mipmap.moren_zheng).into(mCivilianServiceCommentLogoIv);
        selectImgs = new ArrayList<>();
        // Whole-star marks starting at five, which agrees with the label text set just below.
        mCivilianServiceCommentStarBar.setIntegerMark(true);
        mCivilianServiceCommentStarBar.setStarMark(5.0f);//共五星，默认五星
        mCivilianServiceCommentStarsTv.setText("非常好");
        mCivilianServiceCommentStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The float mark is truncated to an int, so only 1 to 5 change the label; any
                // other value leaves the previous text in place.
                switch ((int) mark) {
                    case 1:
                        mCivilianServiceCommentStarsTv.setText("非常差");
                        break;
                    case 2:
                        mCivilianServiceCommentStarsTv.setText("差");
                        break;
                    case 3:
                        mCivilianServiceCommentStarsTv.setText("一般");
                        break;
                    case 4:
                        mCivilianServiceCommentStarsTv.setText("好");
                        break;
                    case 5:
                        mCivilianServiceCommentStarsTv.setText("非常好");
                        break;
                }
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        mCommonAdapter = new BaseCommonAdapter<String>(mContext, R.layout.store_setting_img_item_layout) {
            @Override
            protected void convert(BaseViewHolder holder, final String item, int position) {
                final ImageView imageView = holder.getView(R.id.adapter_gridview_image);
                // Five square cells fit across the screen after 60dp of margins; on a 1080px
                // screen at density 3 that is (1080 - 180) / 5 = 180px per cell.
                final int width = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(60)) / 5;
                imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                // The last item is the empty placeholder string, drawn as the add icon with its
                // delete button hidden.
                if (position == getAllData().size() - 1) {
                    GlideUtil.loadImg(mContext, R.mipmap.application_add, imageView);
                    holder.setVisible(R.id.adapter_gridview_delete, false);
                } else {
                    GlideUtil.loadImg(mContext, item, imageView);
                    holder.setVisible(R.id.adapter_gridview_delete, true);
                }
                // This cell's position is handed to the listener, and removing that same index
                // from selectImgs and from the adapter data keeps the two lists aligned.
                holder.setOnClickListener(R.id.adapter_gridview_delete, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        selectImgs.remove(position);
                        getAllData().remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mCivilianServiceCommentContentImgGvs.setAdapter(mCommonAdapter);
        // Seeds the grid with the placeholder alone, so an empty selection still shows the add
        // cell.
        mCommonAdapter.addData("");
        mCivilianServiceCommentContentImgGvs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //添加图片
                if (position == mCommonAdapter.getAllData().size() - 1) {
                    // The current selection is passed in so the picker opens with it already
                    // ticked, and its result then replaces the selection as a whole.
                    MultipleSelectImg(imgMax, selectImgs, REQUEST_IMG);
                } else {//放大图片
                    Bundle bundle = new Bundle();
                    // The adapter data is copied before the placeholder is dropped so the grid
                    // keeps its add cell; the tapped position stays valid because only the tail is
                    // removed.
                    ArrayList<String> imgLists = new ArrayList(mCommonAdapter.getAllData());
                    imgLists.remove(imgLists.size() - 1);
                    bundle.putInt("TouchImagePosition", position);
                    bundle.putStringArrayList("TouchImageList", imgLists);
                    gotoActivity(ShowLargerActivity.class, bundle);
                }
            }
        });
    }

    @OnClick(R.id.civilian_service_comment_btn)
    public void onViewClicked() {
        if ("订单评价".equals(mCivilianServiceCommentStarsTv.getText().toString())) {
            showToast("请选择评价星级");
            return;
        }
        // With photos picked, the comment cannot be sent until the images are uploaded and their
        // addresses are known.
        if (StringUtil.isListNotEmpty(selectImgs)) {
            List<String> compressTmps = new ArrayList<>();
            List<String> fileNames = new ArrayList<>();
            for (int position = 0; position < selectImgs.size(); position++) {
                // Each image is scaled to fit within 550 by 550 and saved; fileNames run img0,
                // img1 and so on in the same order as the saved paths.
                Bitmap compressImage = DealPictureUtil.getCompressImage(selectImgs.get(position).getPath(), 550, 550);
                fileNames.add("img" + position);
                compressTmps.add(CompressUtil.saveFile(compressImage));
            }
            // A null path means a save failed, and in that case nothing is uploaded.
            if (compressTmps.contains(null)) {
                showToast("图片保存失败");
                return;
            }
            UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(this);
            uploadImagePresenter.uploadImage("1", compressTmps, fileNames);
            // The comment itself is sent later from uploadImageSuccess.
            return;
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", SPConfig.isKey());
        formBuilder.add("mid", mid);
        formBuilder.add("content", mCivilianServiceCommentContentEt.getText().toString());
        // The server star field reverses and buckets the mark: 1 star sends "3", 5 stars send "1",
        // and 2 to 4 stars send "2", so a 3-star rating sends "2".
        if (1.0 == mCivilianServiceCommentStarBar.getStarMark()) {
            formBuilder.add("star", "3");
        } else if (5.0 == mCivilianServiceCommentStarBar.getStarMark()) {
            formBuilder.add("star", "1");
        } else {
            formBuilder.add("star", "2");
        }
        formBuilder.add("id", id);
        getPresenter().Comment(formBuilder.build());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_civilian_service_comment;
    }

    /**
     * Opens the image gallery with the camera and compression turned on, limited to maxSelectNum
     * items and preselecting the given list.
     */
    private void MultipleSelectImg(int maxSelectNum, List<LocalMedia> selectImgs, int REQUESTCODE) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .compress(true)
                .maxSelectNum(maxSelectNum)
                .selectionMedia(selectImgs)
                .forResult(REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_IMG) {
                // The list and the grid are replaced only for a non-empty result.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result != null && result.size() > 0) {
                    selectImgs = result;
                    List<String> datas = new ArrayList<>();
                    for (LocalMedia localMedia : selectImgs) {
                        // With compression turned on in the picker, each item has a compressed
                        // path, and those paths are what the grid displays.
                        datas.add(localMedia.getCompressPath());
                    }
                    // Rebuilds the grid from the new selection and appends the add placeholder
                    // again at the end.
                    mCommonAdapter.clearData();
                    mCommonAdapter.addAllData(datas);
                    mCommonAdapter.addData("");
                }
            }
        }
    }

    @Override
    public void CommentSuccess(ResultBean resultBean) {
        // finish removes this form from the back stack, so leaving the success screen does not
        // lead back to it.
        gotoActivity(CivilianServiceCommentSuccessActivity.class);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void uploadImageSuccess(ApplicationAdmissionBean entity) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("key", SPConfig.isKey());
        formBuilder.add("mid", mid);
        formBuilder.add("content", mCivilianServiceCommentContentEt.getText().toString());
        // Each non-empty returned address is added under the repeated img[] key in slot order;
        // empty slots are skipped, so two uploaded photos give two img[] fields.
        if (!TextUtils.isEmpty(entity.getImg0())) {
            formBuilder.add("img[]", entity.getImg0());
        }
        if (!TextUtils.isEmpty(entity.getImg1())) {
            formBuilder.add("img[]", entity.getImg1());
        }
        if (!TextUtils.isEmpty(entity.getImg2())) {
            formBuilder.add("img[]", entity.getImg2());
        }
        if (!TextUtils.isEmpty(entity.getImg3())) {
            formBuilder.add("img[]", entity.getImg3());
        }
        if (1.0 == mCivilianServiceCommentStarBar.getStarMark()) {
            formBuilder.add("star", "3");
        } else if (5.0 == mCivilianServiceCommentStarBar.getStarMark()) {
            formBuilder.add("star", "1");
        } else {
            formBuilder.add("star", "2");
        }
        // Unlike the form sent without photos, this one also carries the raw mark, e.g. 4 stars is
        // sent as "4.0" by String.valueOf.
        formBuilder.add("star_num", String.valueOf(mCivilianServiceCommentStarBar.getStarMark()));
        formBuilder.add("id", id);
        getPresenter().Comment(formBuilder.build());
    }
}
