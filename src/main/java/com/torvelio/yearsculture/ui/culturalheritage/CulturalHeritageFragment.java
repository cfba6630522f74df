/*
 * Shows a refreshable list of heritage categories, each with a grid of article thumbnails.
 * requestData and the retry button both ask the presenter for data with an empty string.
 * getCulturalHeritageinfoSucc then clears the rows on refresh, appends the categories and reports
 * the row count to successAfter. Each category row builds its own grid adapter. Tapping a row
 * header opens TraditionalFestivalsActivity with the category name and id. Tapping a thumbnail
 * opens TraditionalFestivalsInfoOneActivity with the article id.
 */
package com.torvelio.yearsculture.ui.culturalheritage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.culturalheritage.activity.TraditionalFestivalsActivity;
import com.torvelio.yearsculture.ui.culturalheritage.activity.TraditionalFestivalsInfoOneActivity;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageTwoBean;
import com.torvelio.yearsculture.ui.culturalheritage.content.CulturalHeritageConTract;
import com.torvelio.yearsculture.ui.culturalheritage.presenter.CulturalHeritagePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ShapeImageView;
import com.torvelio.yearsculture.widget.TUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.DisplayUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.ListViewScroll;

import java.util.ArrayList;
import java.util.List;

public class CulturalHeritageFragment extends BaseFragmentRefresh<CulturalHeritageConTract.Presenter, GridViewScroll> implements  CulturalHeritageConTract.View {
    //文化传承listview
    @BindView(R.id.frg_cultural_heritage_list)
    ListViewScroll frg_cultural_heritage_list;
    //标题
    @BindView(R.id.cultural_heritage_tv_title)
    TextView cultural_heritage_tv_title;
    //错误
    @BindView(R.id.empty_error_btn_layout)
    LinearLayout ll_error_layout;
    @BindView(R.id.empty_error_btn)
    TextView tv_error;
    //listview适配器
    private BaseCommonAdapter<CulturalHeritageBean.SmritiBean> list_adapter;
    /**
     * This field is overwritten each time a category row is bound, so it only holds the grid
     * adapter of the row bound last.
     */
    private BaseCommonAdapter<CulturalHeritageBean.SmritiBean.ContentBean> grid_adapter;
    private List<CulturalHeritageBean.SmritiBean> listData = new ArrayList<>();

    @Override
    public CulturalHeritagePresenter initPresenter() {
        return new CulturalHeritagePresenter(this);
    }

    //布局id
    @Override
    public int getLayoutId() {
        return R.layout.frg_cultural_heritage;
    }
    @Override
    public void initView() {
        cultural_heritage_tv_title.setText("文化传承");
        // Load-more is switched off, so new data comes only through refresh requests.
        mRefreshLayout.setEnableLoadmore(false);//不支持加载
        initListView();

        //点击重试按钮
        tv_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends the same empty-string request as requestData.
                getPresenter().getCulturalHeritageinfo("");
            }
        });
    }



    /**
     * 创建listview适配器
     */
    private void initListView() {

        // The outer adapter binds one category per row: its title, its nested grid and a header
        // click handler.
        list_adapter = new BaseCommonAdapter<CulturalHeritageBean.SmritiBean>(mContext,R.layout.item_frag_cultural_heritage) {
            @Override
            protected void convert(BaseViewHolder holder, final CulturalHeritageBean.SmritiBean item, final int position) {

                LinearLayout itenm_top = holder.getView(R.id.item_cultural_heritage_top_linear);//选项群
                //标题
                TextView item_tv_title =  holder.getView(R.id.item_cultural_heritage_tv_title);
                item_tv_title.setText(item.getAc_name());

                GridViewScroll item_grid_recycler = holder.getView(R.id.item_cultural_heritage_gridview);
                // A new grid adapter is built on every bind, so a recycled row view never shows
                // the previous category's articles.
                grid_adapter = new BaseCommonAdapter<CulturalHeritageBean.SmritiBean.ContentBean>(mContext,R.layout.item_cultural_heritage_two) {

                    @Override
                    protected void convert(BaseViewHolder holder, final CulturalHeritageBean.SmritiBean.ContentBean item, final int index) {

                        ShapeImageView item_img =  holder.getView(R.id.item_cultural_heritage_two_img);
                        TextView item_tv_title =  holder.getView(R.id.item_cultural_heritage_two_tv_title);
                        item_img.getWidth();
                        // Each thumbnail's width is a third of the screen minus 12 dp, and its
                        // height is a third minus 10 dp. For example, on a 1080 px screen where 12
                        // dp is 36 px and 10 dp is 30 px, that gives 360 − 36 = 324 px wide and
                        // 360 − 30 = 330 px high.
                        item_img.setLayoutParams(new FrameLayout.LayoutParams(TUtil.getScreenWidth(getActivity())/3 - DisplayUtil.dip2px(getActivity(),12),TUtil.getScreenWidth(getActivity())/3 - DisplayUtil.dip2px(getActivity(),10)));
                        item_img.setRadius(5);
                        item_img.setShapeType(1);
                        //标题
                        if (StringUtil.isEmpty(item.getArticle_title())){
                            item_tv_title.setText("暂无");
                        }else {
                            item_tv_title.setText(item.getArticle_title());
                        }
                        //图片
                        GlideUtil.loadImgHui(mContext,item.getArticle_img(),item_img,2);
                        holder.setOnClickListener(R.id.item_cultural_heritage_two_img, index, new CommonOnClickListener() {
                        @Override
                        public void clickListener(View view, int position) {

                        }
                    });
                        item_img.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void safeClick(View view) {
                                Bundle bundle = new Bundle();
                                //获取当前文章id
                                bundle.putString("id",list_adapter.getItem(position).getContent().get(index).getArticle_id());
                                gotoActivity(TraditionalFestivalsInfoOneActivity.class,bundle);
                            }
                        });
                    }
                };
                // Rows whose content list is empty or null keep an empty grid but still get a
                // clickable header.
                if (StringUtil.isListNotEmpty(item.getContent())){
                    grid_adapter.addAllData(item.getContent());
                }
                item_grid_recycler.setAdapter(grid_adapter);

                // The header click reads the category name and id from list_adapter at the
                // captured row position.
                itenm_top.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        //获取传承文化当前大类标题
                        bundle.putString("name",list_adapter.getItem(position).getAc_name());
                        //获取传承文化当前大类id
                        bundle.putString("id",list_adapter.getItem(position).getAc_id());
                        gotoActivity(TraditionalFestivalsActivity.class,bundle);
                    }
                });
            }
        };

        list_adapter.addAllData(listData);
        // The adapter is attached before any data arrives; getCulturalHeritageinfoSucc fills it
        // later.
        frg_cultural_heritage_list.setAdapter(list_adapter);
    }

    /**
     * 错误处理
     * @param error
     */
    @Override
    public void showErrorMsg(String error) {
        // This error is matched by exact text. That message forces a logout through
        // LoginDownlineUtil; any other message shows the error layout and a toast, then ends the
        // refresh as failed.
        if ("账号已在其他设备登录".equals(error)){
            LoginDownlineUtil.downline(getActivity());
        }else{
            //显示错误
            ll_error_layout.setVisibility(View.VISIBLE);
            showToast(error);
            failureAfter(0);
        }
    }

    /**
     * 成功回调
     * @param baseBean
     */
    @Override
    public void getCulturalHeritageinfoSucc(CulturalHeritageBean baseBean) {
        //数据请求成功，隐藏
        ll_error_layout.setVisibility(View.GONE);

        // On a refresh the old rows are cleared first, so a repeated request replaces the list
        // instead of duplicating it.
        if (isRefresh()){
            list_adapter.clearData();
        }
        // A response without smriti leaves the list as it was, but successAfter is still called
        // with the current row count.
        if (baseBean.getSmriti() != null){
            list_adapter.addAllData(baseBean.getSmriti());
        }
        successAfter(list_adapter.getCount());
    }

    /**
     * 文化传承二级列表
     * @param bean
     */
    @Override
    public void getCulturalHeritageinfoDatilsSucc(CulturalHeritageTwoBean bean) {

    }

    /**
     * The presenter is always called with an empty string here.
     */
    @Override
    public void requestData() {
        getPresenter().getCulturalHeritageinfo("");
    }
}
