/*
 * Shows a grid of articles for one category. The launching intent supplies a title and an id, and
 * requestData passes that id to the presenter. The presenter's detail callback then fills the
 * adapter that backs the grid. Each tile shows an image and a title from a SmritiListBean, and
 * tapping the image opens TraditionalFestivalsInfoOneActivity with that entry's article id. Error
 * messages either start the logout flow or appear as a toast.
 */
package com.torvelio.yearsculture.ui.culturalheritage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageTwoBean;
import com.torvelio.yearsculture.ui.culturalheritage.content.CulturalHeritageConTract;
import com.torvelio.yearsculture.ui.culturalheritage.presenter.CulturalHeritagePresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ShapeImageView;
import com.torvelio.yearsculture.widget.TUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.DisplayUtil;

public class TraditionalFestivalsActivity extends BaseActivity<CulturalHeritageConTract.Presenter> implements CulturalHeritageConTract.View {


    /**
     * Set once in initGrid. The detail callback clears and refills this same instance rather than
     * replacing it, so the grid keeps the adapter it was given.
     */
    private BaseCommonAdapter<CulturalHeritageTwoBean.SmritiListBean> mCommonAdapter;
    @BindView(R.id.act_traditional_festivals_grid)
    GridView act_traditional_festivals_grid;
    /**
     * Both stay null when the intent has no extras, and then the title and the request id are null
     * too.
     */
    private String name, id;

    @Override
    public CulturalHeritagePresenter initPresenter() {
        return new CulturalHeritagePresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            id = bundle.getString("id");
        }
        setTitle(name);
        initGrid();
    }

    @Override
    public void requestData() {
        // Sends the id read in initView, so it depends on initView having run first; the answer
        // arrives in getCulturalHeritageinfoDatilsSucc.
        getPresenter().getCulturalHeritageDatilsinfo(id);
    }

    private void initGrid() {
        mCommonAdapter = new BaseCommonAdapter<CulturalHeritageTwoBean.SmritiListBean>(mContext, R.layout.item_cultural_heritage_two) {
            @Override
            protected void convert(BaseViewHolder holder, final CulturalHeritageTwoBean.SmritiListBean item, final int position) {

                final ShapeImageView img = holder.getView(R.id.item_cultural_heritage_two_img);
                TextView name = holder.getView(R.id.item_cultural_heritage_two_tv_title);
                img.getWidth();
                // Each tile is about a third of the screen width, less a margin. For example, on a
                // 1080 px screen where dip2px(12) gives 36 px and dip2px(10) gives 30 px, the
                // image is 324 px wide and 330 px tall.
                img.setLayoutParams(new FrameLayout.LayoutParams(TUtil.getScreenWidth(TraditionalFestivalsActivity.this) / 3 - DisplayUtil.dip2px(TraditionalFestivalsActivity.this, 12), TUtil.getScreenWidth(mContext) / 3 - DisplayUtil.dip2px(mContext, 10)));
                img.setRadius(5);
                img.setShapeType(1);
                // An empty or missing title shows a fixed placeholder text instead of a blank
                // cell.
                if (StringUtil.isEmpty(item.getArticle_title())) {
                    name.setText("暂无");
                } else {
                    name.setText(item.getArticle_title());
                }

                GlideUtil.loadImgHui(mContext, item.getArticle_img(), img, 2);
                img.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        // Reads the item again by the captured position when the click happens, so
                        // the id comes from the adapter's data at that moment.
                        bundle.putString("id",mCommonAdapter.getItem(position).getArticle_id());
                        gotoActivity(TraditionalFestivalsInfoOneActivity.class,bundle);
                    }
                });
            }
        };
        act_traditional_festivals_grid.setAdapter(mCommonAdapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only this exact server message logs the user out through LoginDownlineUtil; every other
        // message is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getCulturalHeritageinfoDatilsSucc(CulturalHeritageTwoBean data) {
        // Clearing first means a repeated response replaces the grid instead of appending to it. A
        // null list leaves the grid empty.
        mCommonAdapter.clearData();
        if (data.getSmriti_list() != null) {
            mCommonAdapter.addAllData(data.getSmriti_list());
        }
    }

    /**
     * The contract also delivers category data here, but this screen ignores it.
     */
    @Override
    public void getCulturalHeritageinfoSucc(CulturalHeritageBean data) {


    }

    @Override
    public int getLayoutId() {
        return R.layout.act_traditional_festivals;
    }


}
