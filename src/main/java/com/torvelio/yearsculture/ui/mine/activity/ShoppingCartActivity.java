/*
 * Shows a shopping cart grouped by store, with item and store selection, quantity changes, and an
 * edit mode that turns the bottom button from checkout into deleting the selected goods. It also
 * keeps a separate list of invalid goods that can be cleared. requestData asks the presenter for
 * the cart, and getgetManageAddressinfoSucc fills the store adapter and the invalid-goods adapter;
 * nulldata then decides which panels show. Selection flags live on the bean objects, and every
 * redraw of a store row recomputes the select-all box, the total and the selected count. Quantity
 * and delete requests go through the presenter, and a successful delete reloads the whole cart.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.GeneratingOrderActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.ui.mine.bean.ShoppingCartBean;
import com.torvelio.yearsculture.ui.mine.contract.ShoppingCartConTract;
import com.torvelio.yearsculture.ui.mine.presenter.ShoppingCartPresenter;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.ScrollListView;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.SafeClickListener;
import com.yang.base.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 购物车
 */
public class ShoppingCartActivity extends BaseActivityRefresh<ShoppingCartConTract.Presenter, ScrollView> implements ShoppingCartConTract.View {


    @BindView(R.id.buy_bootom)
    LinearLayout buy_bootom;
    @BindView(R.id.null_liner)
    LinearLayout null_liner;
    @BindView(R.id.mRefreshView)
    ListView mRefreshView;
    @BindView(R.id.null_mRefreshView)
    ListView null_mRefreshView;
    @BindView(R.id.shopp_cart_celar_layout)
    LinearLayout celar_layout;
    @BindView(R.id.shopp_cart_number)
    TextView tv_number;
    @BindView(R.id.shopp_cart_scroll)
    ScrollView scrollView;
    @BindView(R.id.cart_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.cart_reckoning)
    TextView mTvNumber;        //结算
    @BindView(R.id.cast_totals)
    TextView mTotal;         //总价

    /**
     * Store-level adapter; its data is what totals, selection and the id strings sent to checkout
     * and delete are built from.
     */
    private BaseCommonAdapter<ShoppingCartBean.NormalListBean> oneAdapter;
    /**
     * Reassigned inside each store row's convert, so it holds the goods adapter of whichever store
     * row was bound most recently.
     */
    private BaseCommonAdapter<ShoppingCartBean.NormalListBean.GoodsBean> twoAdapter;//常规商品(属于某个店铺)
    private BaseCommonAdapter<ShoppingCartBean.FailureListBean> nullAdapter;//失效商品
    private List<ShoppingCartBean> mList;
    /**
     * True in checkout mode and false in edit mode; the title-bar button flips it.
     */
    private Boolean isStatus = true;

    /**
     * Number of selected goods lines (not units), recomputed by addTotalPrice; the bottom button
     * does nothing but show a toast while it is 0.
     */
    private int GoodCount = 0;
    /**
     * 0 in checkout mode, 1 in edit mode; addTotalPrice and selectAll only rewrite the bottom
     * label when it is 0, so "删除所选" stays during editing.
     */
    private int StatusPosition = 0;

    /**
     * These three are set just before a quantity request and read by getMineNumberAddresstSucc; a
     * second tap before the reply overwrites them, so the reply is applied to the most recently
     * tapped item.
     */
    private int sub_index = 0;//数量加减的商品位置
    private int sub_num = 0;
    private int one_index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_cart;
    }

    @Override
    public ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("购物车");
        mRefreshLayout.setEnableLoadmore(false);
        tv_right.setText("编辑");
        // Each toggle swaps both labels and notifies the store adapter, so rows redraw and
        // addTotalPrice runs again under the new StatusPosition.
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (isStatus) {
                    StatusPosition = 1;
                    tv_right.setText("完成");
                    mTvNumber.setText("删除所选");
                } else {
                    StatusPosition = 0;
                    tv_right.setText("编辑");
                    mTvNumber.setText("去结算");
                }

                isStatus = !isStatus;
                oneAdapter.notifyDataSetChanged();
            }
        });
        mList = new ArrayList<>();
        // Adapters are created once here with empty data; rows arrive later through the presenter
        // callback.
        setAdapterListView();

    }


    /**
     * 购物车有变动时刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when the saved cart-changed flag is set; the load callback clears it with
        // SPConfig.setCay(false).
        if (SPConfig.getCar()) {
            startRefresh();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void requestData() {
        getPresenter().getManageAddressinfo();
    }

    @OnClick({R.id.shopp_cart_celar, R.id.frg_three_guang, R.id.cart_reckoning, R.id.cart_checkbox_layout})
    public void onCilck(View view) {
        switch (view.getId()) {
            case R.id.shopp_cart_celar:
                // Type 2 clears every invalid item; type 1, used by the bottom button in edit
                // mode, deletes the selected goods.
                deleteDialog(2);
                break;
            case R.id.frg_three_guang:
                ShoppingCartActivity.this.finish();
                EventBusUtil.post(new EventBean(0));
                gotoActivity(MainActivity.class);
                break;
            case R.id.cart_reckoning:

                // GoodCount comes from the last addTotalPrice run, so in edit mode this also
                // blocks deleting when nothing is selected.
                if (GoodCount == 0) {
                    showToast("请选择商品");
                    return;
                }
                if (isStatus) {
                    if (isFastClick()) {
                        // Builds "cartId|quantity" pairs joined by commas, for example carts 12
                        // (quantity 2) and 15 (quantity 1) give "12|2,15|1"; a comma is added only
                        // when something already precedes it.
                        StringBuffer ids = new StringBuffer();
                        for (int i = 0; i < oneAdapter.getAllData().size(); i++) {
                            for (ShoppingCartBean.NormalListBean.GoodsBean sub : oneAdapter.getAllData().get(i).getGoods()) {
                                if (sub.isSelect()) {
                                    if (ids.length() > 0)
                                        ids.append(",");
                                    ids.append(sub.getCart_id());
                                    ids.append("|");
                                    ids.append(sub.getGoods_num());
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "2");
                        bundle.putString("type", "1");
                        bundle.putString("id", ids.toString());
                        // The id string is handed to GeneratingOrderActivity together with the
                        // status and type values above.
                        gotoActivity(GeneratingOrderActivity.class, bundle);
                    }
                } else {
                    deleteDialog(1);
                }
                break;
            case R.id.cart_checkbox_layout:
                selectAll();
                break;
        }
    }

    private void setAdapterListView() {
        /**
         * 常规商品
         */
        oneAdapter = new BaseCommonAdapter<ShoppingCartBean.NormalListBean>(mContext, R.layout.item_list_shopping) {

            // Binds a store header, its check state and a nested goods list; because every bind
            // also recomputes select-all and totals, any notifyDataSetChanged on the store adapter
            // refreshes the price and count.
            @Override
            protected void convert(BaseViewHolder holder, final ShoppingCartBean.NormalListBean itemList, final int position) {

                final CircleImageView avatar = (CircleImageView) holder.getView(R.id.iv_item_shopcart_avatar);
                holder.setText(R.id.iv_item_shopcart_title, itemList.getStore_name());
                if (!StringUtil.isEmpty(itemList.getStore_avatar()))
                    Picasso.with(mContext).load(itemList.getStore_avatar()).placeholder(R.mipmap.moren_yuan).error(R.mipmap.moren_yuan).into(avatar);

                final ScrollListView goodsList = (ScrollListView) holder.getView(R.id.item_list_shopp_list);
                //点击名称
                holder.setOnClickListener(R.id.iv_item_shopcart_title, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        Bundle b = new Bundle();
                        b.putString("store_id ", oneAdapter.getItem(position).getStore_id());
                        gotoActivity(CommodityShopsActivity.class, b);
                    }
                });
                if (itemList.isShopSelect()) {
                    holder.setChecked(R.id.iv_item_shopcart_shopselect, true);
                } else {
                    holder.setChecked(R.id.iv_item_shopcart_shopselect, false);
                }
                //所有店铺都已选中时勾选全选
                boolean a = false;
                // The select-all box ends up checked only if every store is selected: the loop
                // breaks with false at the first unselected store, and with no stores it stays
                // false.
                for (int b = 0; b < oneAdapter.getAllData().size(); b++) {
                    if (oneAdapter.getAllData().get(b).isShopSelect()) {

                        a = true;
                    } else {

                        a = false;
                        break;
                    }
                }
                mCheckBox.setChecked(a);
                addTotalPrice();
                //店铺选择
                holder.setOnClickListener(R.id.iv_item_shopcart_shopselect, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // Toggling a store forces all of its goods to the same state, then the
                        // redraw updates the totals.
                        itemList.setShopSelect(!itemList.isShopSelect());
                        for (int i = 0; i < itemList.getGoods().size(); i++) {
                            itemList.getGoods().get(i).setSelect(itemList.isShopSelect());
                        }
                        notifyDataSetChanged();
                    }
                });

                // 属于店铺的商品
                twoAdapter = new BaseCommonAdapter<ShoppingCartBean.NormalListBean.GoodsBean>(mContext, R.layout.item_list_shopping_cart) {
                    @Override
                    protected void convert(BaseViewHolder holder, final ShoppingCartBean.NormalListBean.GoodsBean item, final int index) {

                        ImageView iv_img = (ImageView) holder.getView(R.id.cart_item_img);
                        holder.setText(R.id.cart_item_spec, item.getGoods_spec());//标题描述
                        holder.setText(R.id.cart_item_name, item.getGoods_name());
                        holder.setText(R.id.cart_item_money, "¥" + item.getGoods_price());//价钱
                        holder.setText(R.id.cart_item_number, item.getGoods_num());//数量
                        if (!StringUtil.isEmpty(item.getGoods_image_url()))
                            Picasso.with(mContext).load(item.getGoods_image_url()).placeholder(R.mipmap.moren_zheng).error(R.mipmap.moren_zheng).into(iv_img);
                        //跳转详情
                        holder.setOnClickListener(R.id.cart_item_name, index, new CommonOnClickListener() {
                            @Override
                            public void clickListener(View v, int i) {
                                Bundle b = new Bundle();
                                b.putString("status", "2");
                                b.putString("time", "1");
                                // position is the enclosing store row and i is the goods index
                                // passed to the listener, so the lookup goes through the store
                                // adapter rather than the goods adapter.
                                b.putString("good_id", oneAdapter.getItem(position).getGoods().get(i).getGoods_id());
                                gotoActivity(HomePageGoodsDetailsActivity.class, b);
                            }
                        });
                        //选择
                        if (item.isSelect()) {
                            holder.setChecked(R.id.cart_item_checkbox, true);
                        } else {
                            holder.setChecked(R.id.cart_item_checkbox, false);
                        }
                        //点击 减法
                        holder.setOnClickListener(R.id.cart_item_jian, index, new CommonOnClickListener() {
                            @Override
                            public void clickListener(View v, int i) {
                                // Quantity is kept as a string and parsed here; at 1 the minus
                                // does nothing, so this path never sends less than 1, while "3"
                                // sends "2".
                                int b = Integer.parseInt(item.getGoods_num());
                                if (b > 1) {
                                    int number = b - 1;
                                    // Only the indexes and target number are saved; the bean keeps
                                    // its old quantity until the server reply arrives.
                                    sub_index = index;
                                    sub_num = number;
                                    one_index = position;
                                    setAddNum(oneAdapter.getItem(position).getGoods().get(i).getCart_id(), "" + number);
                                }
                            }
                        });
                        //点击 加法
                        holder.setOnClickListener(R.id.cart_item_jia, index, new CommonOnClickListener() {
                            @Override
                            public void clickListener(View v, int i) {
                                // No upper limit is checked before sending; "3" sends "4".
                                int number = Integer.parseInt(item.getGoods_num()) + 1;
                                sub_index = index;
                                sub_num = number;
                                one_index = position;
                                setAddNum(oneAdapter.getItem(position).getGoods().get(i).getCart_id(), "" + number);
                            }
                        });
                        //单项点击
                        holder.setOnClickListener(R.id.cart_item_checkbox, index, new CommonOnClickListener() {
                            @Override
                            public void clickListener(View v, int i) {
                                // After the toggle the store flag becomes true only if every item
                                // in it is selected, since the loop sets false and breaks at the
                                // first unselected item; both adapters are then notified so the
                                // header, item boxes and totals redraw.
                                item.setSelect(!item.isSelect());
                                for (int in = 0; in < oneAdapter.getItem(position).getGoods().size(); in++) {

                                    if (!oneAdapter.getItem(position).getGoods().get(in).isSelect()) {
                                        oneAdapter.getAllData().get(position).setShopSelect(false);
                                        break;
                                    } else {
                                        oneAdapter.getAllData().get(position).setShopSelect(true);
                                    }
                                }
                                oneAdapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
                // Each store row gets a fresh goods adapter filled with that store's goods and
                // attached to its nested list.
                twoAdapter.addAllData(itemList.getGoods());
                goodsList.setAdapter(twoAdapter);
            }
        };
        mRefreshView.setAdapter(oneAdapter);

        //失效商品
        nullAdapter = new BaseCommonAdapter<ShoppingCartBean.FailureListBean>(mContext, R.layout.item_list_shopping_cart_null) {
            @Override
            protected void convert(BaseViewHolder holder, ShoppingCartBean.FailureListBean item, final int position) {
                // Invalid goods show only a name and an image, with no selection or click
                // handling.
                holder.setText(R.id.cart_item_null_name, item.getGoods_name());
                ImageView iv_img = (ImageView) holder.getView(R.id.cart_item_null_img);
                if (!StringUtil.isEmpty(item.getGoods_image_url()))
                    Picasso.with(mContext).load(item.getGoods_image_url()).placeholder(R.mipmap.moren_zheng).error(R.mipmap.moren_zheng).into(iv_img);
            }
        };
        null_mRefreshView.setAdapter(nullAdapter);

    }

    //修改数量
    private void setAddNum(String id, String number) {
        // The reply arrives in getMineNumberAddresstSucc on success or showErrorMsg on failure.
        getPresenter().getMineNumberAddresstinfo(id, number);
    }

    /**
     * a is the number of store groups and b the number of invalid goods: both 0 shows only the
     * empty placeholder; a = 0 with b > 0 shows the list and the clear bar but hides the edit
     * button and bottom bar; a > 0 shows the list, edit button and bottom bar, hiding the clear
     * bar when b is 0.
     */
    private void nulldata(int a, int b) {
        if (a == 0) {
            if (b == 0) {
                null_liner.setVisibility(View.VISIBLE);
                celar_layout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
            } else {
                null_liner.setVisibility(View.GONE);
                celar_layout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
            }
            tv_right.setVisibility(View.GONE);
            buy_bootom.setVisibility(View.GONE);

        } else {
            scrollView.setVisibility(View.VISIBLE);
            null_liner.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            buy_bootom.setVisibility(View.VISIBLE);
            celar_layout.setVisibility(View.VISIBLE);
            if (b == 0) {
                celar_layout.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 计算价格
     */
    private void addTotalPrice() {
        // Adds price times quantity for each selected item, so "9.90" × 2 and "5" × 1 give 24.8,
        // shown through StringUtil.getDTwoDouble with a ¥ prefix.
        Double double_total = 0.0;
        GoodCount = 0;
        for (int i = 0; i < oneAdapter.getAllData().size(); i++) {
            for (int in = 0; in < oneAdapter.getAllData().get(i).getGoods().size(); in++) {
                if (oneAdapter.getAllData().get(i).getGoods().get(in).isSelect()) {
                    double_total += Double.parseDouble(oneAdapter.getAllData().get(i).getGoods().get(in).getGoods_price()) * Integer.parseInt(oneAdapter.getAllData().get(i).getGoods().get(in).getGoods_num());
                    GoodCount++;
                }
            }
        }
        // The bottom label is rewritten only in checkout mode, showing the selected line count in
        // brackets when there is one.
        if (GoodCount != 0 && StatusPosition == 0) {
            mTvNumber.setText(String.format("去结算(%s)", GoodCount));
        } else if (StatusPosition == 0) {
            mTvNumber.setText("去结算");
        }
        mTotal.setText(String.format("¥%s", StringUtil.getDTwoDouble(double_total)));
    }


    private void selectAll() {
        // The box is flipped first, and its new state is then pushed to every store and item.
        mCheckBox.setChecked(!mCheckBox.isChecked());

        // This local count only drives the label here; the GoodCount field is recomputed when the
        // notified rows redraw and call addTotalPrice.
        int GoodCount = 0;
        for (int i = 0; i < oneAdapter.getAllData().size(); i++) {
            ShoppingCartBean.NormalListBean bean = oneAdapter.getAllData().get(i);
            bean.setShopSelect(mCheckBox.isChecked());
            for (int in = 0; in < bean.getGoods().size(); in++) {
                ShoppingCartBean.NormalListBean.GoodsBean sub = oneAdapter.getAllData().get(i).getGoods().get(in);
                sub.setSelect(mCheckBox.isChecked());
                if (sub.isSelect()) {
                    GoodCount++;
                }
            }
        }
        if (GoodCount != 0 && StatusPosition == 0) {
            mTvNumber.setText(String.format("去结算(%s)", GoodCount));
        } else if (StatusPosition == 0) {
            mTvNumber.setText("去结算");
        }
        oneAdapter.notifyDataSetChanged();
    }


    //dialog
    private void deleteDialog(final int type) {

        String meg = "";
        if (type == 1) {
            meg = "是否删除这些商品？";
        } else {
            meg = "是否清空这些失效商品？";
        }
        CommonDialog dialog = new CommonDialog(mContext, meg, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {


                    // Type 1 joins the cart ids of selected goods with commas; otherwise it joins
                    // every invalid item's cart id, printing and skipping any item that throws.
                    StringBuffer ids = new StringBuffer();
                    if (type == 1) {
                        for (int i = 0; i < oneAdapter.getAllData().size(); i++) {

                            for (ShoppingCartBean.NormalListBean.GoodsBean sub : oneAdapter.getAllData().get(i).getGoods()) {

                                if (sub.isSelect()) {
                                    if (ids.length() > 0)
                                        ids.append(",");
                                    ids.append(sub.getCart_id());
                                }
                            }
                        }
                    } else {

                        for (int in = 0; in < nullAdapter.getAllData().size(); in++) {
                            try {
                                if (ids.length() > 0)
                                    ids.append(",");
                                ids.append(nullAdapter.getItem(in).getCart_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The delete success callback reloads the whole cart rather than removing rows
                    // locally.
                    getPresenter().getMineDeleteAddresstinfo(ids.toString());
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    @Override
    public void showErrorMsg(String msg) {
        // An exact match on this message forces a logout instead of showing a toast.
        if ("账号已在其他设备登录".equals(msg)) {//若已在其它设备登录就强制下线
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
            // After an error the current store count is still passed to successAfter, as the load
            // path does.
            successAfter(oneAdapter.getCount());
        }
    }

    @Override
    public void getgetManageAddressinfoSucc(ShoppingCartBean bean) {
        // Clears the cart-changed flag that onResume checks.
        SPConfig.setCay(false);
        // On a refresh the old rows are cleared first; otherwise the new data is appended.
        if (isRefresh()) {
            oneAdapter.clearData();
            nullAdapter.clearData();
        }
        if (bean.getNormalList() != null) {
            oneAdapter.addAllData(bean.getNormalList());
        }
        successAfter(oneAdapter.getCount());

        if (bean.getFailureList() != null) {
            nullAdapter.addAllData(bean.getFailureList());
        }
        // The invalid count is shown, then nulldata picks the visible panels from both counts.
        tv_number.setText("失效商品" + nullAdapter.getCount() + "件");
        nulldata(oneAdapter.getCount(), nullAdapter.getCount());
    }

    @Override
    public void getMineDeleteAddresstSucc(ResultBean bean) {
        // Reloading brings totals, counts and panels back from fresh server data.
        getPresenter().getManageAddressinfo();
    }

    @Override
    public void getMineNumberAddresstSucc(ResultBean bean) {
        // Applies the quantity saved before the request; the notify redraws the rows, and
        // addTotalPrice then updates the total.
        oneAdapter.getItem(one_index).getGoods().get(sub_index).setGoods_num("" + sub_num);
        oneAdapter.notifyDataSetChanged();
    }
}
