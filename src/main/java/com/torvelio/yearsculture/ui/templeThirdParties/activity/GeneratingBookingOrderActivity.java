/*
 * Builds an order submission screen that shows an original price struck through and a payment
 * chooser. requestData fills an in-memory list with two payment options taken from the parallel
 * name and image arrays. Pressing submit opens a bottom dialog whose list shows those options, one
 * with a checked box. The chosen position is kept in the index field: the adapter reads it while
 * drawing rows, and the item click listener updates it. No presenter is created, and both dialog
 * buttons only dismiss the dialog.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeTypeBean;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:生成订单
 */
public class GeneratingBookingOrderActivity extends BaseActivity {

    @BindView(R.id.tv_booking_order_old_amount)
    TextView tvBookingOrderOldAmount;

    private BaseCommonAdapter<HomeTypeBean> commonAdapter;
    private List<HomeTypeBean> mList;
    /**
     * Position of the selected payment row, starting at the first. It lives on the activity, so
     * reopening the dialog shows the last choice again.
     */
    private int index=0;
    /**
     * name and image are read in pairs by position, so they must keep the same length and order.
     */
    private String[] name = {"微信支付", "支付宝支付"};
    private int[] image = {R.mipmap.payment_weixin, R.mipmap.payment_zhifubao};

    @Override
    public int getLayoutId() {
        return R.layout.act_generating_booking_order;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        /** 设置标题 */
        setTitle("提交订单");
        // ORs in the strike-through flag so that the paint's existing flags stay set. Assigning
        // the flag alone would drop them.
        tvBookingOrderOldAmount.getPaint().setFlags(tvBookingOrderOldAmount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mList = new ArrayList<>();
    }

    @Override
    public void requestData() {
        // Entries are appended, not replaced, so each call of this method adds both options again.
        for (int i=0;i<name.length;i++){
            HomeTypeBean bean = new HomeTypeBean();
            bean.setImage(image[i]);
            bean.setName(name[i]);
            mList.add(bean);
        }
    }

    @OnClick({R.id.tv_booking_order_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_booking_order_submit://提交订单
                setDialog();
                break;
        }
    }

    /**
     * 设置弹出框
     */
    private void setDialog() {
        // A new dialog and adapter are built on each submit click. The list shows whatever mList
        // holds at that moment, which is empty if requestData has not yet run.
        final BaseDialog dialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay;
            }
        };
        dialog.setCanCancelBack(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimation(R.style.DialogBottomAnim);
        dialog.show();
        TextView money = (TextView) dialog.getView(R.id.dialog_pay_money);
        ListView listView = (ListView) dialog.getView(R.id.dialog_pay_listview);
        /**返回**/
        dialog.getView(R.id.dialog_pay_back).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                dialog.dismiss();
            }
        });
        /**提交**/
        dialog.getView(R.id.dialog_pay_confirm).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                dialog.dismiss();
            }
        });
        commonAdapter = new BaseCommonAdapter<HomeTypeBean>(mContext, R.layout.dialog_list_pay) {
            @Override
            protected void convert(BaseViewHolder holder, HomeTypeBean homeType, int position) {
                ImageView image = holder.getView(R.id.dialog_pay_item_img);
                holder.setText(R.id.dialog_pay_item_name, homeType.getName());
                CheckBox checkBox = holder.getView(R.id.dialog_pay_item_check);
                image.setImageResource(homeType.getImage());
                // Only the row at index gets a checked box. Every other row is unchecked
                // explicitly, because row views may be reused and would otherwise keep an old
                // state.
                if (index == position) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        };
        commonAdapter.addAllData(mList);
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the position and then refreshing the whole adapter redraws every row,
                // which moves the check mark to the tapped row.
                index=position;
                commonAdapter.notifyDataSetChanged();
            }
        });
    }
}
