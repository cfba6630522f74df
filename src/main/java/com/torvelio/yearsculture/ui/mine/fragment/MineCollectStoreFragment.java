/*
 * Lists the stores the user has saved, each with avatar and name, in a vertical RecyclerView.
 * requestData asks the presenter for a page, and getMineinfoCollectSucc or showErrorMsg pass the
 * adapter's item count to the base refresh class. A row's delete text records the row position in
 * index and opens a confirm dialog, and getMineinfoDeleteCollectSucc removes that row after the
 * server confirms. Tapping a row opens the shop screen with that store's id.
 */
package com.torvelio.yearsculture.ui.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectStoreBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectStoreConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineCollectStorePresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widgets.CircleImageView;

public class MineCollectStoreFragment extends BaseFragmentRefresh<MineCollectStoreConTract.Presenter, RecyclerView> implements MineCollectStoreConTract.View {

    /**
     * Created in initListView during initView; the load, error and delete callbacks all depend on
     * it existing.
     */
    private CommonAdapter<MineCollectStoreBean.FavoritesListBean> list_adapter = null;
    /**
     * Set when a delete is tapped and read in getMineinfoDeleteCollectSucc, so it must still point
     * at the same row when the reply arrives.
     */
    private int index;

    @Override
    public MineCollectStorePresenter initPresenter() {
        return new MineCollectStorePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_layout_collect_goods;
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.collection_empty,"你还没有收藏过哦~");

        initListView();

    }

    @Override
    public void requestData() {
        getPresenter().getMineCollectinfo(getPage(),getPageSize());
    }

    private void initListView() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, R.color.layout_gray_bj));
        // The avatar goes into a CircleImageView. The delete listener gets the row position, and
        // that item's store_id is what the delete request carries.
        list_adapter = new CommonAdapter<MineCollectStoreBean.FavoritesListBean>(mContext, R.layout.item_collect_store) {

            @Override
            protected void convert(ViewHolder holder, MineCollectStoreBean.FavoritesListBean bean, int i) {
                CircleImageView imageView=holder.getView(R.id.item_collect_store_img);
                holder.setText(R.id.item_collect_store_tv_title,bean.getStore_name());
                GlideUtil.loadImgHui(mContext,bean.getStore_avatar_url(),imageView,3);
                holder.setOnClickListener(R.id.item_collect_store_tv_delete, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        index = position;
                        setDialog(list_adapter.getDataByPosition(position).getStore_id());
                    }
                });
            }
        };
        mRefreshView.setAdapter(list_adapter);

        list_adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The shop screen receives the tapped row's store id in its bundle.
                bundle.putString("store_id ",list_adapter.getDataByPosition(position).getStore_id());
                gotoActivity(CommodityShopsActivity.class,bundle);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        failureAfter(list_adapter.getItemCount());
    }

    @Override
    public void getMineinfoCollectSucc(MineCollectStoreBean bean) {
        // A refresh clears the rows before adding the new page; a later page appends. A null list
        // adds nothing, but the count is still reported.
        if (isRefresh()){
            list_adapter.clearData();
        }
        if (bean.getFavorites_list() != null) {
            list_adapter.addAllData(bean.getFavorites_list());
        }
        successAfter(list_adapter.getItemCount());

    }

    @Override
    public void getMineinfoDeleteCollectSucc(ResultBean bean) {
        // The row is removed before the toast. The empty check reports zero only once the last
        // store is gone, e.g. removing the only row gives a count of 0.
        list_adapter.removeData(index);
        list_adapter.notifyDataSetChanged();
        if (list_adapter.getItemCount()==0){
            successAfter(0);

        }
        showToast("取消成功");
    }

    private void setDialog(final String id) {
        CommonDialog dialog_chexiao = new CommonDialog(mContext, "确定取消收藏这个店铺吗", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean yes) {
                // Either answer closes the dialog; the store id goes to the presenter only on yes.
                if (yes) {
                    getPresenter().getMineDeleteCollectinfo(id);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog_chexiao.show();
    }
}
