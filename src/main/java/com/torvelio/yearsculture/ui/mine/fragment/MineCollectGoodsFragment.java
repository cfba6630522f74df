/*
 * Lists the user's saved goods in a vertical RecyclerView and lets them remove one or open its
 * details. requestData asks the presenter for one page, and the presenter answers through
 * getMineinfoCollectSucc or showErrorMsg, which fill the adapter and pass its item count to the
 * base refresh class. Tapping a row's delete icon stores that row's position in index and opens a
 * confirm dialog. Only a yes answer sends the delete, and getMineinfoDeleteCollectSucc later
 * removes the row at the stored index.
 */
package com.torvelio.yearsculture.ui.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.MineCollectGoodsBean;
import com.torvelio.yearsculture.ui.mine.contract.MineCollectGoodsConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineCollectGoodsPresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;

public class MineCollectGoodsFragment extends BaseFragmentRefresh<MineCollectGoodsConTract.Presenter, RecyclerView> implements MineCollectGoodsConTract.View {

    /**
     * Built in initList, so it is null until initView has run; every callback below reads it.
     */
    private CommonAdapter<MineCollectGoodsBean.FavoritesListBean> list_adapter = null;
    /**
     * Position of the row whose delete icon was last tapped; it links the dialog to the later
     * success callback, which removes the row at this position.
     */
    private int index;

    @Override
    public MineCollectGoodsPresenter initPresenter() {
        return new MineCollectGoodsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_layout_collect_goods;
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.collection_empty,"你还没有收藏过哦~");
        initList();

    }

    private void initList() {
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, R.color.layout_gray_bj));
        // Each row shows name, price and image; the delete icon's listener gets the row position
        // and sends that item's fav_id on to the confirm dialog.
        list_adapter = new CommonAdapter<MineCollectGoodsBean.FavoritesListBean>(mContext, R.layout.item_collect_goods) {
            @Override
            protected void convert(ViewHolder holder, MineCollectGoodsBean.FavoritesListBean bean, int i) {
                holder.setText(R.id.item_collect_goods_tv_title, bean.getGoods_name());
                holder.setText(R.id.item_collect_goods_tv_price, bean.getGoods_price());
                ImageView view = holder.getView(R.id.item_collect_goods_img);
                GlideUtil.loadImgHui(mContext, bean.getGoods_image_url(), view, 2);
                holder.setOnClickListener(R.id.item_collect_goods_img_delete, i, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        index = position;
                        setDialog(list_adapter.getDataByPosition(position).getFav_id());
                    }
                });
            }
        };
        mRefreshView.setAdapter(list_adapter);
        list_adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The detail screen gets a fixed status "2" and time "1" together with the tapped
                // row's goods id.
                Bundle bundle = new Bundle();
                bundle.putString("status","2");
                bundle.putString("time","1");
                bundle.putString("good_id",list_adapter.getDataByPosition(position).getGoods_id());
                gotoActivity(HomePageGoodsDetailsActivity.class,bundle);
            }
        });

    }

    @Override
    public void requestData() {
        getPresenter().getMineCollectinfo(getPage(),getPageSize());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        failureAfter(list_adapter.getItemCount());
    }

    @Override
    public void getMineinfoCollectSucc(MineCollectGoodsBean bean) {
        // On a refresh the old rows are dropped first so the new page replaces them; otherwise
        // rows are appended. A null list adds nothing, and the count passed on is the total held,
        // e.g. 10 old plus 10 new gives 20.
        if (isRefresh()){
            list_adapter.clearData();
        }
        if (bean.getFavorites_list()!=null){
            list_adapter.addAllData(bean.getFavorites_list());
        }
        successAfter(list_adapter.getItemCount());
    }

    @Override
    public void getMineinfoDeleteCollectSucc(ResultBean bean) {
        showToast("取消成功");
        list_adapter.removeData(index);
        list_adapter.notifyDataSetChanged();
        // Zero is reported only after the last row is removed; while rows remain, nothing is
        // reported.
        if (list_adapter.getItemCount()==0){
            successAfter(0);

        }
    }

    private void setDialog(final String id) {
        CommonDialog dialog_chexiao = new CommonDialog(mContext, "确定取消收藏这个商品吗", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean yes) {
                // Both answers close the dialog; only yes sends the delete request for this id.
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
