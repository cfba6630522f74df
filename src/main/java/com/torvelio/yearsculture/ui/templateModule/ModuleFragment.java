/*
 * Shows a three-column grid of tiles, each an image and a title, and reacts to taps on them.
 * initView builds the adapter, attaches layout manager, spacing and adapter to the bound
 * RecyclerView, registers the click listener, then fills the list with twelve items. A tap opens
 * the item's activity class when it has one and otherwise shows its title as a toast. No presenter
 * or remote data is used.
 */
package com.torvelio.yearsculture.ui.templateModule;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templateUse.bean.UseBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.GridItemDecoration;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.system.ClickUtil;

public class ModuleFragment extends BaseFragment {

    @BindView(R.id.frg_module_rv)
    RecyclerView frg_module_rv;

    private CommonAdapter<UseBean> mRvAdapter;

    @Override
    public void initView() {
        // convert fills one grid cell: it loads the bean's image URL into the image view and sets
        // the title text; position is not used.
        mRvAdapter = new CommonAdapter<UseBean>(mContext, R.layout.frg_use_item) {
            @Override
            protected void convert(ViewHolder holder, UseBean bean, int position) {
                holder.loadImage(mContext, bean.getImg(), R.id.frg_use_item_img);
                holder.setText(R.id.frg_use_item_title, bean.getTitle());
            }
        };


        // Three columns, so the twelve items added below form four rows; the decoration spaces
        // cells by 10.0F using the trans colour resource.
        frg_module_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        frg_module_rv.addItemDecoration(new GridItemDecoration(mContext, 10.0F, R.color.trans));
        frg_module_rv.setAdapter(mRvAdapter);

        mRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap rejected by ClickUtil does nothing at all: no toast and no navigation
                // follow.
                if (ClickUtil.isNoCanClick()) {
                    return;
                }

                // The position from the listener indexes the adapter's data list directly to fetch
                // the tapped bean.
                Class<?> actClass = mRvAdapter.getAllData().get(position).getActClass();
                if (actClass != null) {
                    gotoActivity(actClass);
                } else {
                    showToast(mRvAdapter.getAllData().get(position).getTitle());
                }
            }
        });

        // Every item passes null as its first argument and the same title, so the twelve tiles
        // differ only by image.
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://7xi8d6.com1.z0.glb.clouddn.com/20180122090204_A4hNiG_Screenshot.jpeg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://images.example/photo_a.jpeg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://images.example/photo_b.jpeg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://images.example/photo_c.jpeg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "https://ws1.sinaimg.cn/large/610dc034gy1fi502l3eqjj20u00hz41j.jpg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "https://ws1.sinaimg.cn/large/d23c7564ly1fg6qckyqxkj20u00zmaf1.jpg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://7xi8d6.com1.z0.glb.clouddn.com/2017-03-09-17127109_1652837611687612_1425055271046086656_n.jpg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://7xi8d6.com1.z0.glb.clouddn.com/2017-02-27-002809.jpg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://7xi8d6.com1.z0.glb.clouddn.com/2017-02-13-16464498_1247940031909047_2763412151866490880_n.jpg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://ww2.sinaimg.cn/large/610dc034jw1faza3ghd2lj20f00k1gof.jpg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://ww3.sinaimg.cn/large/610dc034jw1f80uxtwgxrj20u011hdhq.jpg"));
        mRvAdapter.addData(new UseBean(null,
                "开发中", "http://7xi8d6.com1.z0.glb.clouddn.com/2017-03-30-17265582_1877445642507654_3057988544061505536_n.jpg"));
    }

    /**
     * Left empty because the grid is filled entirely in initView.
     */
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_module;
    }

    /**
     * No presenter is created for this fragment.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
