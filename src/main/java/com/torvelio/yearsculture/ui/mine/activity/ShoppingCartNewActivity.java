/*
 * Shows a shopping cart as one ListView of items grouped by shop, with per-item and per-shop check
 * boxes, an all-select box, quantity buttons, and a bottom button that reads 结算 or 删除. initView
 * fills mAllOrderList, marks where each shop's run begins with isSelectFirst, and then attaches
 * the adapter. Every row bind recomputes the all-select state, the total and the bottom button
 * through allSelect. Click handlers only change the select, shopSelect and count values on items
 * and call notifyDataSetChanged, so the shown totals follow from the next rebind. The title-bar
 * button switches isStatus and isType between settle and delete modes.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.ShopCartBean;
import com.torvelio.yearsculture.ui.mine.bean.ShoppingCartBean;
import com.torvelio.yearsculture.ui.mine.contract.ShoppingCartConTract;
import com.torvelio.yearsculture.ui.mine.presenter.ShoppingCartPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.squareup.picasso.Picasso;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivityRefresh;
import com.yang.base.base.SafeClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartNewActivity extends BaseActivityRefresh<ShoppingCartConTract.Presenter, ListView> implements ShoppingCartConTract.View {
    @BindView(R.id.mRefreshView)
    ListView mRefreshView;
    @BindView(R.id.null_liner)
    LinearLayout null_liner;//空布局
    @BindView(R.id.cart_checkbox)
    CheckBox mCheckBox;//全选
    @BindView(R.id.cast_totals)
    TextView mTotal;//总价
    @BindView(R.id.cart_reckoning)
    TextView mTvNumber;//确定
    @BindView(R.id.buy_bootom)
    LinearLayout buy_bootom;
    /**
     * Adapter over mAllOrderList itself; its rows read and write the same item objects, so changes
     * show after notifyDataSetChanged.
     */
    private BaseCommonAdapter<ShopCartBean.CartlistBean> commonAdapter;
    private List<ShopCartBean.CartlistBean> mShopCarRvLists;//购物车
    /**
     * Mirrors the all-select box: onCilck toggles it, and allSelect overwrites it on every row
     * bind.
     */
    private boolean mSelect;//全选
    private ArrayList<ShopCartBean.CartlistBean> mShopCarChooseRvLists;
    private double mtotalPrice = 0.00;
    private int mtotalCount = 0;
    /**
     * Float copy of the last total computed by allSelect, kept beside the BigDecimal text shown on
     * screen.
     */
    private float mTotalPrice1;
    /**
     * Every cart item in display order. Items of one shop must sit next to each other for the
     * headers and isFirst marks to group them.
     */
    private List<ShopCartBean.CartlistBean> mAllOrderList = new ArrayList<>();
    /**
     * Filled by allSelect with the currently selected items and cleared at the start of each call.
     */
    private ArrayList<ShopCartBean.CartlistBean> mGoPayList = new ArrayList<>();
    /**
     * isStatus true means the title button shows 编辑, the normal view. isType true means the bottom
     * button acts as 结算; false means it acts as 删除.
     */
    private Boolean isStatus = true;//true编辑/false完成
    private boolean isType = true;//true结算/false删除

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
        tv_right.setText("编辑");
        // Entering edit mode only relabels the two buttons; the bottom button's colour and enabled
        // state stay as the last allSelect left them. Leaving edit mode calls allSelect with the
        // current all-select flag, which restores the 结算(n) label and the total.
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (isStatus) {
                    tv_right.setText("完成");
                    mTvNumber.setText("删除");
                    isType = false;
                } else {
                    tv_right.setText("编辑");
                    isType = true;
                    allSelect(mSelect);
                }
                isStatus = !isStatus;
            }
        });

        // Four items are built here: two with shop id 1 and two with shop id 2, each priced "1.0"
        // with count 2, so the list starts as two groups.
        mShopCarRvLists = new ArrayList<>();
        mShopCarChooseRvLists = new ArrayList<>();
        for (int j = 0; j < 2; j++) {
            ShopCartBean.CartlistBean cartListBean = new ShopCartBean.CartlistBean();
            cartListBean.setShopId(1);
            cartListBean.setPrice("1.0");
            cartListBean.setDefaultPic("http://img4.imgtn.bdimg.com/it/u=1185638157,2152726363&fm=27&gp=0.jpg");
            cartListBean.setProductName("鼎日有福建肉松");
            cartListBean.setShopName("狼牙龙珠");
            cartListBean.setColor("蓝色");
            cartListBean.setCount(2);
            mAllOrderList.add(cartListBean);
        }
        for (int j = 0; j < 2; j++) {
            ShopCartBean.CartlistBean cartListBean = new ShopCartBean.CartlistBean();
            cartListBean.setShopId(2);
            cartListBean.setPrice("1.0");
            cartListBean.setDefaultPic("http://img4.imgtn.bdimg.com/it/u=1185638157,2152726363&fm=27&gp=0.jpg");
            cartListBean.setProductName("鼎日有福建肉松");
            cartListBean.setShopName("达尔优");
            cartListBean.setColor("绿色");
            cartListBean.setCount(2);
            mAllOrderList.add(cartListBean);
        }

        // isSelectFirst must run before the adapter is attached, because the shop check box click
        // only acts on rows marked as first.
        isSelectFirst(mAllOrderList);
        setAdapterList();

    }

    @Override
    public void requestData() {
        getPresenter().getManageAddressinfo();
        successAfter(2);
    }

    @OnClick({R.id.cart_checkbox, R.id.cart_reckoning})
    public void onCilck(View view) {
        switch (view.getId()) {
            // Toggles mSelect and copies it to every item's select and shopSelect values. The
            // rebind after notifyDataSetChanged then recomputes the total through allSelect.
            case R.id.cart_checkbox:
                mSelect = !mSelect;
                if (mSelect) {
                    mCheckBox.setChecked(true);
                    for (int i = 0; i < mAllOrderList.size(); i++) {
                        mAllOrderList.get(i).setSelect(true);
                        mAllOrderList.get(i).setShopSelect(true);
                    }
                } else {
                    mCheckBox.setChecked(false);
                    for (int i = 0; i < mAllOrderList.size(); i++) {
                        mAllOrderList.get(i).setSelect(false);
                        mAllOrderList.get(i).setShopSelect(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                break;
            // In delete mode the label is 删除 and a confirmation dialog opens; otherwise the
            // selected items are gathered in list order.
            case R.id.cart_reckoning:
                if (mTvNumber.getText().toString().equals("删除")) {
                    setDialog();
                } else {
                    String goodsids = "";
                    mShopCarChooseRvLists = new ArrayList<>();
                    for (ShopCartBean.CartlistBean shopcarinfo : mAllOrderList) {
                        if (shopcarinfo.getIsSelect()) {
                            mShopCarChooseRvLists.add(shopcarinfo);
                        }
                    }
                    // Joins the selected ids with commas and no trailing comma: ids 3 and 8 give
                    // "3,8", a single id gives just that id, and no selection gives an empty
                    // string.
                    for (int i = 0; i < mShopCarChooseRvLists.size(); i++) {
                        if (i != mShopCarChooseRvLists.size() - 1) {
                            goodsids += mShopCarChooseRvLists.get(i).getId() + ",";
                        } else {
                            goodsids += mShopCarChooseRvLists.get(i).getId();
                        }
                    }

                }
                break;
        }
    }

    private void setAdapterList() {
        commonAdapter = new BaseCommonAdapter<ShopCartBean.CartlistBean>(mContext, R.layout.item_list_shopping_new, mAllOrderList) {
            @Override
            protected void convert(BaseViewHolder holder, final ShopCartBean.CartlistBean cartListBean, final int position) {
                // A shop header shows on the first row and wherever the shop id differs from the
                // previous row, the same rule isSelectFirst uses; shop ids 1,1,2,2 put headers on
                // rows 0 and 2.
                if (position > 0) {
                    if (cartListBean.getShopId() == mAllOrderList.get(position - 1).getShopId()) {
                        holder.setVisible(R.id.ll_shopcart_header, false);
                    } else {
                        holder.setVisible(R.id.ll_shopcart_header, true);
                    }
                } else {
                    holder.setVisible(R.id.ll_shopcart_header, true);
                }
                ImageView imageView = (ImageView) holder.getView(R.id.cart_item_img);
                Picasso.with(mContext)
                        .load(cartListBean.getDefaultPic())
                        .into(imageView);
                holder.setText(R.id.cart_item_name, cartListBean.getProductName());
                holder.setText(R.id.cart_item_title, cartListBean.getShopName());
                holder.setText(R.id.cart_item_money, cartListBean.getPrice());
                holder.setText(R.id.cart_item_number, cartListBean.getCount() + "");
                // flag ends true only when every item is selected. It stays false for an empty
                // list and is set false at the first unselected item. Because allSelect runs here,
                // the total and the bottom button are recomputed on each row bind.
                boolean flag = false;
                for (int i = 0; i < mAllOrderList.size(); i++) {
                    if (!mAllOrderList.get(i).getIsSelect()) {
                        flag = false;
                        break;
                    } else {
                        flag = true;
                    }
                }
                allSelect(flag);
                holder.setOnClickListener(R.id.cart_item_jian, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // The count never drops below 1 here, while the plus button has no upper
                        // bound.
                        if (cartListBean.getCount() > 1) {
                            int a = cartListBean.getCount();
                            a--;
                            cartListBean.setCount(a);
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.setOnClickListener(R.id.cart_item_jia, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        int c = cartListBean.getCount();
                        c++;
                        cartListBean.setCount(c);
                        notifyDataSetChanged();
                    }
                });

                if (cartListBean.getIsSelect()) {
                    holder.setChecked(R.id.tv_item_shopcart_clothselect, true);
                } else {
                    holder.setChecked(R.id.tv_item_shopcart_clothselect, false);
                }

                //店铺全选
                if (cartListBean.getIsShopSelect()) {
                    holder.setChecked(R.id.iv_item_shopcart_shopselect, true);
                } else {
                    holder.setChecked(R.id.iv_item_shopcart_shopselect, false);
                }

                // Acts only on a row marked first of its shop (isFirst 1). It flips that row's
                // shopSelect and copies the new value to the select value of every item with the
                // same shop id, wherever that item sits in the list.
                holder.setOnClickListener(R.id.iv_item_shopcart_shopselect, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int mPosition) {
                        if (mAllOrderList.get(mPosition).getIsFirst() == 1) {
                            mAllOrderList.get(mPosition).setShopSelect(!mAllOrderList.get(mPosition).getIsShopSelect());
                            for (int i = 0; i < mAllOrderList.size(); i++) {
                                if (mAllOrderList.get(i).getShopId() == mAllOrderList.get(mPosition).getShopId()) {
                                    mAllOrderList.get(i).setSelect(mAllOrderList.get(mPosition).getIsShopSelect());
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_item_shopcart_clothselect, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int mPosition) {
                        // After the item is flipped, each first row's shopSelect is recomputed by
                        // scanning all items of its shop: it stays true while they are selected
                        // and becomes false at the first unselected one. With shop 1 items A and B
                        // both selected, deselecting B turns shop 1's box off, and reselecting B
                        // turns it back on.
                        mAllOrderList.get(mPosition).setSelect(!mAllOrderList.get(mPosition).getIsSelect());
                        for (int i = 0; i < mAllOrderList.size(); i++) {
                            if (mAllOrderList.get(i).getIsFirst() == 1) {
                                for (int j = 0; j < mAllOrderList.size(); j++) {
                                    if(mAllOrderList.get(j).getShopId() == mAllOrderList.get(i).getShopId()){
                                        if(!mAllOrderList.get(j).getIsSelect()){
                                            mAllOrderList.get(i).setShopSelect(false);
                                            break;
                                        }else {
                                            mAllOrderList.get(i).setShopSelect(true);
                                        }
                                    }
                                }
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRefreshView.setAdapter(commonAdapter);
    }


    //判断列表中是否是本商家中第一个
    public static void isSelectFirst(List<ShopCartBean.CartlistBean> data) {
        // Gives isFirst 1 to an item that starts a run of equal shop ids and 2 to every other
        // item. Shop ids 1,1,2,1 give 1,2,1,1, so a shop split into two runs forms two groups. An
        // empty list is left unchanged.
        if (data.size() > 0) {
            data.get(0).setIsFirst(1);
        }
        for (int i = 1; i < data.size(); i++) {
            if (data.get(i).getShopId() == data.get(i - 1).getShopId()) {
                data.get(i).setIsFirst(2);
            } else {
                data.get(i).setIsFirst(1);
            }
        }
    }

    /**
     * Sets the all-select box from mbool, then rebuilds the total, mGoPayList and the bottom
     * button from the selected items, each adding price times count. With all four initial items
     * selected, each adds 1.0 × 2 = 2.0, so the total shows "¥ 8.0" and the button reads 结算(4),
     * because totalCount counts selected rows, not quantities.
     */
    private void allSelect(boolean mbool) {
        mSelect = mbool;
        if (mSelect) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
        mtotalPrice = 0.00;//记得每次点击时清空
        mGoPayList.clear();
        BigDecimal totalPrice = BigDecimal.ZERO;
        int totalCount = 0;
        for (int i = 0; i < mAllOrderList.size(); i++) {
            //如果选中，积加
            if (mAllOrderList.get(i).getIsSelect()) {
                // Price is parsed from the item's string; a null or non-numeric price throws here.
                // The sum is a BigDecimal.
                totalPrice = totalPrice.add(new BigDecimal(mAllOrderList.get(i).getPrice().trim())
                        .multiply(BigDecimal.valueOf(mAllOrderList.get(i).getCount())));
                totalCount += 1;
                mGoPayList.add(mAllOrderList.get(i));
            }
        }
        mTotalPrice1 = totalPrice.floatValue();
        //显示合计
        mTotal.setText("¥ " + totalPrice.toPlainString());
        mtotalCount = totalCount;
        // With nothing selected, the button turns theme_gray and is disabled; with a selection, it
        // turns theme_color and is enabled, in either mode.
        if (totalCount != 0) {
            if (isType) {
                mTvNumber.setText("结算(" + totalCount + ")");
                mTvNumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
            } else {
                mTvNumber.setText("删除");
                mTvNumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));

            }
            mTvNumber.setEnabled(true);
        } else {
            if (isType) {
                mTvNumber.setText("结算");
                mTvNumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            } else {
                mTvNumber.setText("删除");
                mTvNumber.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_gray));
            }
            mTvNumber.setEnabled(false);
        }
    }

    /**
     * Opened from onCilck when the bottom button reads 删除; it shows a CommonDialog asking whether
     * to delete the selected items.
     */
    private void setDialog() {
        CommonDialog dialog = new CommonDialog(mContext, "是否要删除选中的商品！", new CommonDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                } else
                    dialog.dismiss();
            }
        });
        dialog.show();

    }


    @Override
    public void showErrorMsg(String msg) {
        // The message saying the account is logged in on another device sends the user through
        // LoginDownlineUtil.downline; any other message is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getMineDeleteAddresstSucc(ResultBean baseBean) {

    }

    @Override
    public void getMineNumberAddresstSucc(ResultBean baseBean) {

    }

    @Override
    public void getgetManageAddressinfoSucc(ShoppingCartBean baseBean) {

    }
}
