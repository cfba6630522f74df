/*
 * Lets the user rate, review and attach up to three photos for each goods item of the order named
 * by the "order_id" extra, then submits all reviews at once. getToEvaluateSucc builds, per goods
 * row and in the same order, an upload bean, a picker selection, an uploaded-URL list and a grid
 * list ending in an empty placeholder. Row widgets write stars and text into the beans by
 * position. Tapping the placeholder opens the picker, and onActivityResult uploads the picks. The
 * upload callback then fills that row's lists. The publish button joins URLs, checks scores and
 * sends a JSON array.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.UploadEvaluationBean;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.mine.bean.ToEvaluateBean;
import com.torvelio.yearsculture.ui.mine.contract.ImageShangBean;
import com.torvelio.yearsculture.ui.mine.contract.ToEvaluateConTract;
import com.torvelio.yearsculture.ui.mine.presenter.ToEvaluatePresenter;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.StarBar;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.request.JsonUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 去评价
 */

public class ToEvaluateActivity extends BaseActivity<ToEvaluateConTract.Presenter> implements ToEvaluateConTract.View {

    @BindView(R.id.toevaluate_list)
    ListViewScroll mListview;
    private BaseCommonAdapter<ToEvaluateBean.GoodsListBean> commonAdapter;
    private List<ToEvaluateBean.GoodsListBean> mList;
    /**
     * Read from the intent and sent with both the load and the submit request.
     */
    private String order_id;
    /**
     * Picker selection per goods row, passed back to the picker so it reopens with the earlier
     * picks ticked.
     */
    private List<List<LocalMedia>> selectPics;
    /**
     * Grid contents per goods row, keyed by row position. Photo paths come first, and the last
     * element is always an empty string that stands for the add tile.
     */
    private SparseArray<List<String>> sparseArray;
    /**
     * Compressed local paths from the latest picker result, copied into the row's grid once the
     * upload succeeds.
     */
    private List<String> ExhibitionList;
    /**
     * Image URLs per row. Until an upload result replaces an entry, that entry is the same list
     * object as the row's grid list.
     */
    private List<List<String>> lists;
    private List<ToEvaluateBean.GoodsListBean> listBeans;
    /**
     * Row whose picker is open. It is shared by the grid click, onActivityResult and the upload
     * callback, so only one row's photos can be in flight at a time.
     */
    private int index;
    private final int maxNum = 3; //最多选3张
    /**
     * One upload bean per goods row, in row order. Each holds rec_id, score, comment and joined
     * image URLs.
     */
    private List<UploadEvaluationBean> beanList;
    private List<ToEvaluateBean.GoodsListBean.ImgUrlBean> iam_list;


    @Override
    public ToEvaluatePresenter initPresenter() {
        return new ToEvaluatePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_toevaluate;
    }

    @Override
    public void initView() {
        softKeyboardAdaptive();
        setTitle("评价");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发布");
        tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        mList = new ArrayList<>();
        // The launching intent must carry extras, because a missing bundle makes getExtras return
        // null and this line throws.
        order_id = getIntent().getExtras().getString("order_id");
        selectPics = new ArrayList<>();
        ExhibitionList = new ArrayList<>();
        sparseArray = new SparseArray<>();
        listBeans = new ArrayList<>();
        lists = new ArrayList<>();
        beanList = new ArrayList<>();
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins each row's uploaded URLs with commas, e.g. ["a","b"] gives "a,b". Rows
                // with no images send no img.
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).size() == 0) {
                        beanList.get(i).setImg(null);
                    }
                    if (lists.get(i).size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (String s : lists.get(i)) {
                            if (StringUtil.isEmpty(builder.toString())) {
                                builder.append(s);
                            } else {
                                builder.append(",");
                                builder.append(s);
                            }
                        }
                        beanList.get(i).setImg(builder.toString());
                    }
                }

                String json = JsonUtil.toString(beanList);

                // Runs after the image strings are set. The first unrated row stops the submit
                // with a 1-based number in the message, so an unrated third item shows "第3件" and
                // nothing is sent.
                for (int i = 0; i < beanList.size(); i++) {
                    if (StringUtil.isEmpty(beanList.get(i).getGeval_scores())) {
                        showToast("亲，给第" + (i + 1) + "件商品打分吧！");
                        return;
                    }
                }
                LogUtil.e("aaaaaa" + json);
                // The payload is built field by field. org.json drops a key whose value is null,
                // so a null comment or img is left out.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < beanList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("rec_id", beanList.get(i).getRec_id());
                        jsonObject.put("comment", beanList.get(i).getComment());
                        jsonObject.put("geval_scores", beanList.get(i).getGeval_scores());
                        jsonObject.put("img", beanList.get(i).getImg());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                // The result comes back through getToEvaluateinfoSucc, or through showErrorMsg on
                // failure.
                getPresenter().getToEvaluateinfo(jsonArray, order_id);
            }
        });

    }

    @Override
    public void requestData() {
        getPresenter().getToEvaluate(order_id);
    }


    private void setListAdapter() {
        // Builds the outer list over listBeans. Every bind attaches fresh listeners to the row's
        // widgets, and those listeners reach the per-row lists by position.
        commonAdapter = new BaseCommonAdapter<ToEvaluateBean.GoodsListBean>(mContext, R.layout.item_list_toevalua, listBeans) {
            @Override
            protected void convert(BaseViewHolder holder, ToEvaluateBean.GoodsListBean bean, int position) {

                ImageView goodsImage = holder.getView(R.id.item_order_list_two_img);
                EditText et_toevala = holder.getView(R.id.to_ecaluate_starbar_et);
                GridViewScroll gridView = holder.getView(R.id.item_list_toeva_grid);
                StarBar starBar = holder.getView(R.id.to_ecaluate_starbar);

                starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        // Turns the mark into a whole-number string: a mark of 4.0 becomes "4.0"
                        // and then "4". Integer marks are turned on a few lines below.
                        beanList.get(position).setGeval_scores(String.valueOf(mark).replace(".0", ""));
                    }
                });

                // ListView reuses row views, and watchers pile up on a reused EditText. Each
                // watcher reads the position from the tag, so the text is written to the row shown
                // now rather than the row first bound.
                et_toevala.setTag(position);
                et_toevala.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        int index = (int) et_toevala.getTag();
                        beanList.get(index).setComment(editable.toString());
                    }
                });

                starBar.setIntegerMark(true);

                holder.setText(R.id.item_order_list_two_name, bean.getGoods_name());
                GlideUtil.loadImgHui(mContext, bean.getGoods_image(), goodsImage,2);

                // The inner grid uses the row's own list from sparseArray. Changes to that list
                // appear when the outer adapter is notified and rebinds the row.
                gridView.setAdapter(new BaseCommonAdapter<String>(mContext, R.layout.adapter_gridview, sparseArray.get(position)) {
                    @Override
                    protected void convert(BaseViewHolder holder11, String bean11, int position11) {
                        ImageView ImageHead = holder11.getView(R.id.adapter_gridview_image);
                        // The last cell is the placeholder, so it shows the add icon with no
                        // delete button. Only real photos can be deleted.
                        if (position11 == sparseArray.get(position).size() - 1) {
                            GlideUtil.loadImgHui(mContext, R.mipmap.evaluation_add, ImageHead,2);
                            holder11.setVisible(R.id.adapter_gridview_delete, false);
                        } else {
                            GlideUtil.loadImgHui(mContext, getItem(position11), ImageHead,2);
                            holder11.setVisible(R.id.adapter_gridview_delete, true);
                        }
                        holder11.setOnClickListener(R.id.adapter_gridview_delete, position11, new CommonOnClickListener() {
                            @Override
                            public void clickListener(View view, int deletePosition) {
                                // Removes the same index from the grid, URL and selection lists,
                                // which relies on all three lining up position by position.
                                sparseArray.get(position).remove(deletePosition);
                                lists.get(position).remove(deletePosition);
                                selectPics.get(position).remove(deletePosition);
                                commonAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position0, long l) {
                        //点击的时候上传图片
                        if (position0 == sparseArray.get(position).size() - 1) {//添加一张图片
                            // Four entries means three photos plus the placeholder, the limit set
                            // by maxNum.
                            if (sparseArray.get(position).size() == 4) {
                                showToast("图片数量不超过3张");
                                return;
                            }
                            // Saved so the picker result and the upload callback know which row to
                            // fill.
                            index = position;
                            PictureSelector.create(ToEvaluateActivity.this)
                                    .openGallery(PictureMimeType.ofImage())//相册  类型
                                    .minSelectNum(1)
                                    .compress(true)// 是否压缩
                                    .maxSelectNum(maxNum)// 最大图片选择数量 int
                                    .selectionMedia(selectPics.get(index))
                                    .forResult(17);
                        } else {
                            //点击查看大图
                            Bundle bundle = new Bundle();
                            // The tapped cell is never the placeholder, so its position stays
                            // valid once the trailing placeholder is removed from the copy.
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.clear();
                            arrayList.addAll(sparseArray.get(position));
                            arrayList.remove(arrayList.size() - 1);
                            bundle.putStringArrayList("TouchImageList", arrayList);
                            bundle.putInt("TouchImagePosition", position0);
                            Intent intent = new Intent(mContext, ShowLargerActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        mListview.setAdapter(commonAdapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        // This one exact message forces a logout. Every other error is only toasted.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(ToEvaluateActivity.this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getToEvaluateSucc(ToEvaluateBean bean) {
        // Each call appends to the row lists. If the goods list is null, the adapter is never
        // built.
        if (bean.getGoods_list() != null) {
            listBeans.addAll(bean.getGoods_list());
            for (int i = 0; i < bean.getGoods_list().size(); i++) {
                List<String> strings = new ArrayList<>();
                // The same list object goes into lists and into sparseArray, and it gets the
                // placeholder below. For two goods, both rows start as [""].
                lists.add(strings);
                selectPics.add(new ArrayList<LocalMedia>());
                beanList.add(new UploadEvaluationBean(bean.getGoods_list().get(i).getRec_id()));
                strings.add("");
                sparseArray.put(i, strings);
            }
            setListAdapter();
        }
    }

    @Override
    public void getToEvaluateinfoSucc(ResultBean bean) {
        // Posts EventBean(0) and sets the SPConfig mine flag before closing.
        showToast("评价成功");
        EventBusUtil.post(new EventBean(0));
        SPConfig.setMine(true);
        finish();
    }

    @Override
    public void getApplyForAfterSalesImage(ImageShangBean bean) {
        // A null URL list leaves the row unchanged.
        if (bean.getImg_url() != null) {
            List<String> strings = sparseArray.get(index);
            strings.clear();
            // The grid shows local compressed paths while lists keeps the server URLs. For two
            // picks, the grid becomes [p1, p2, ""] and lists holds [u1, u2].
            strings.addAll(ExhibitionList);//赋值
            List<String> list = new ArrayList<>();
            for (int i = 0; i < bean.getImg_url().size(); i++) {
                list.add(bean.getImg_url().get(i));
            }

            // Replacing this entry ends the sharing with the grid list that getToEvaluateSucc set
            // up.
            lists.set(index, list);
            strings.add("");
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picker opened with the row's earlier selection, so its result is the row's full
        // photo set. That is why the row's data is replaced rather than appended to.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            selectPics.set(index, new ArrayList<LocalMedia>());
            selectPics.set(index, selectList);

            List<File> postParams = new ArrayList<>();
            List<String> postPath = new ArrayList<>();
            ExhibitionList.clear();
            // Uses the compressed path of each pick, since the picker was started with compression
            // on.
            for (int i = 0, s = selectList.size(); i < s; i++) {
                ExhibitionList.add(selectList.get(i).getCompressPath());
                postPath.add(selectList.get(i).getCompressPath());
                //将图片转化成文件
                postParams.add(new File(selectList.get(i).getCompressPath()));
            }
            // Uploads the paths for row index. The reply arrives in getApplyForAfterSalesImage.
            getPresenter().getApplyForAfterSalesImage("2", postPath);
        }
    }
}
