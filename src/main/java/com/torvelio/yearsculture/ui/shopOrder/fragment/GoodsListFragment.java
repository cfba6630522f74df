/*
 * Lists the seller's goods with a keyword search and a button that takes each item off sale or
 * puts it back on sale. initView sets the empty-state image and text, builds the adapter, which
 * also starts the first load, and wires the search button. A list load, whether a refresh or a
 * search, goes through getData with the keyword held in name. The toggle confirms with a dialog
 * and sends deleteGoods with status "2" for an item in state "1" and status "1" otherwise. A
 * successful change, or a GoodsBean event, reloads the list.
 */
package com.torvelio.yearsculture.ui.shopOrder.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.shopOrder.activity.GoodsDetailsActivity;
import com.torvelio.yearsculture.ui.shopOrder.bean.GoodsBean;
import com.torvelio.yearsculture.ui.shopOrder.contract.GoodsContract;
import com.torvelio.yearsculture.ui.shopOrder.presenter.GoodsPresenter;
import com.torvelio.yearsculture.utils.LogUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListFragment extends BaseFragmentRefresh<GoodsContract.Presenter, RecyclerView> implements GoodsContract.View {

    private CommonAdapter<GoodsBean.ListBean> mAdapter;
    @BindView(R.id.edit_search)
    EditText mSearch;
    /**
     * Search keyword, empty at first so the first load is unfiltered; it only changes when the
     * search button is tapped, so typing alone does not affect requests.
     */
    private String name = "";

    @Override
    public GoodsContract.Presenter initPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.home_page_null_shop,"还没有商品哦～");
        initAdapter();

        findViewById(R.id.txt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text at tap time and calls getData directly instead of startRefresh.
                name = mSearch.getText().toString();
                getData();
            }
        });

    }

    @Override
    public void requestData() {
        getData();
    }

    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("page",getPage());
        map.put("curpage",getPageSize());
        map.put("keyword",name);
        getPresenter().getGoods(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }


    private void initAdapter(){

        mAdapter = new CommonAdapter<GoodsBean.ListBean>(mContext,R.layout.cell_goods_list) {
            @Override
            protected void convert(ViewHolder holder, GoodsBean.ListBean bean, int position) {
                holder.setText(R.id.txt_stork,"库存量："+bean.getGoods_storage());
                holder.setText(R.id.txt_price,bean.getGoods_price());
                holder.setText(R.id.txt_name,bean.getGoods_name());
                // State "1" gets the "下架商品" label on a red background and hides txt_content; any
                // other state gets "上架商品" on green and shows txt_content.
                holder.setText(R.id.btn_submit,"1".equals(bean.getGoods_state())?"下架商品":"上架商品");
                holder.setText(R.id.txt_sale,"销量："+bean.getGoods_salenum());
                holder.setBackgroundResource(R.id.btn_submit,"1".equals(bean.getGoods_state())?R.mipmap.order_btn_red:R.mipmap.order_btn_green);
                GlideUtil.loadImgHui(getActivity(), bean.getGoods_image_url(), (ImageView) holder.getView(R.id.roundImage),3);
                holder.setVisible(R.id.txt_content,!"1".equals(bean.getGoods_state()));
                holder.setOnClickListener(R.id.btn_submit, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int pos) {

                        // The state is read again at click time from the bound bean. For state "1"
                        // the request sends status "2"; the else branch sends status "1". Both go
                        // through deleteGoods, whose reply arrives in deleteGoodsuccess.
                        if("1".equals(bean.getGoods_state())){
                            new CommonDialog(mContext, "你确定下架商品吗？", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("key",SPConfig.isKey());
                                        map.put("id",bean.getGoods_commonid());
                                        map.put("status","2");

                                        getPresenter().deleteGoods(map);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setPositiveButton("确定").setNegativeButton("取消").show();
                        }else {
                            new CommonDialog(mContext, "你确定上架商品吗？", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        Map<String,Object> map = new HashMap<>();
                                        map.put("key",SPConfig.isKey());
                                        map.put("id",bean.getGoods_commonid());
                                        map.put("status","1");
                                        getPresenter().deleteGoods(map);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setPositiveButton("确定").setNegativeButton("取消").show();
                        }
                    }
                });
            }
        };

        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GoodsDetailsActivity.show(getContext(),mAdapter.getDataByPosition(position).getGoods_id());
            }

        });
        mRefreshView.setAdapter(mAdapter);

        // The first load starts here, once the layout manager, click listener and adapter are
        // attached.
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(getActivity());
        }else {
            showToast(msg);
            // On any other error the toast is shown and successAfter gets 0, the same call a
            // successful load makes with the item count.
            successAfter(0);
        }
    }

    /**
     * Runs on the main thread under EventBus's MAIN mode; the posted GoodsBean is ignored and only
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTyped(GoodsBean goodsList){
        LogUtil.getInstance().e("刷新布局");
        startRefresh();
    }

    @Override
    public void getGoodsSuccess(GoodsBean data) {
        if(isRefresh()){
            mAdapter.clearData();
        }
        if (data.getList()!=null){
            mAdapter.addAllData(data.getList());
        }
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void deleteGoodsuccess(ResultBean data) {
        showToast("操作成功");
        startRefresh();
    }

    @Override
    public void getGroundingSuccess(ResultBean data) {
        showToast("操作成功");
        startRefresh();
    }
}
