/*
 * Shows the user's saved addresses in a list. From it the user can add, edit, delete or mark a
 * default address, or tap a row to pick one and return it to the caller. initView wires the add
 * button and builds the adapter, and requestData asks the presenter for the list. The presenter
 * answers through the view callbacks, which refill the adapter or switch to the empty-state
 * layout. Row actions open a confirm dialog that sends a delete or set-default request, and
 * xun_index remembers the tapped row so the delete callback knows which one to drop.
 */
package com.torvelio.yearsculture.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.AddressInfoBean;
import com.torvelio.yearsculture.ui.mine.contract.MineManageAddressConTract;
import com.torvelio.yearsculture.ui.mine.presenter.MineManageAddressPresenter;
import com.torvelio.yearsculture.widget.utis.CommonDialog;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.SafeClickListener;

public class MineManageAddressActivity extends BaseActivity<MineManageAddressConTract.Presenter> implements MineManageAddressConTract.View {

    /**
     * Request code used for both the add and the edit launch; onActivityResult ignores results
     * that do not carry it.
     */
    private static final int MXAIN = 1;//请求代码
    @BindView(R.id.manageaddress_list)
    ListView manageaddress_list;
    @BindView(R.id.manageaddress_rl)
    RelativeLayout manageaddress_rl;
    @BindView(R.id.manageaddress_tv_tjxdz)
    TextView manageaddress_tv_tjxdz;
    @BindView(R.id.manageaddress_ll_null)
    LinearLayout manageaddress_ll_null;
    /**
     * Set whenever a delete or default dialog is opened for a row; getMineDeleteAddresstSucc
     * removes the row at this position, so it must still hold the row whose delete was confirmed.
     */
    private int xun_index;//单机项的position

    public static final int EXTRA_ADDRESS = 0x21;

    private BaseCommonAdapter<AddressInfoBean.AddressListBean> commonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_manage_address;
    }

    @Override
    public MineManageAddressPresenter initPresenter() {
        return new MineManageAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("收货地址");
        // Type "1" opens AddAddressActivity for a new address; the edit button passes "2" together
        // with the row's current fields.
        manageaddress_tv_tjxdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, MXAIN);
            }
        });

        initListView();
    }

    @Override
    public void requestData() {
        getInfoDate();
    }

    private void getInfoDate() {
        getPresenter().getManageAddressinfo();
    }

    private void initListView() {
        commonAdapter = new BaseCommonAdapter<AddressInfoBean.AddressListBean>(mContext, R.layout.item_address_management) {

            @Override
            protected void convert(final BaseViewHolder holder, final AddressInfoBean.AddressListBean item, final int position) {

                holder.setText(R.id.item_address_tv_name, item.getTrue_name());
                holder.setText(R.id.item_address_tv_number, item.getMob_phone());
                // The row shows the address followed by the area info, separated by a space.
                holder.setText(R.id.item_address_tv_address, item.getAddress() + " " + item.getArea_info());

                final TextView item_tv_bj = holder.getView(R.id.item_address_tv_bj);
                final CheckBox checkBox = holder.getView(R.id.item_address_management_cb_checkbox);
                // Only the exact string "1" counts as default; any other value leaves the box
                // unchecked.
                if (item.getIs_default().equals("1")) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                // Tapping the checkbox area on the row that is already default does nothing; on
                // any other row it asks for confirmation with dialog type 2, the set-default
                // branch of setDialog.
                holder.setOnClickListener(R.id.item_address_management_cb_checkbox_layout, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        if (!item.getIs_default().equals("1")) {
                            setDialog(commonAdapter.getItem(position).getAddress_id(), 2);
                            xun_index = position;
                        }
                    }
                });

                item_tv_bj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {

                        // All fields are passed so the edit form can be prefilled; "defa" carries
                        // the default flag as its raw string.
                        Intent intent = new Intent(mContext, AddAddressActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", commonAdapter.getItem(position).getAddress_id());
                        intent.putExtra("name", commonAdapter.getItem(position).getTrue_name());
                        intent.putExtra("phone", commonAdapter.getItem(position).getMob_phone());
                        intent.putExtra("address", commonAdapter.getItem(position).getAddress());
                        intent.putExtra("info", commonAdapter.getItem(position).getArea_info());
                        intent.putExtra("defa", commonAdapter.getItem(position).getIs_default());
                        startActivityForResult(intent, MXAIN);
                    }
                });
                // The default address cannot be deleted and only gets a toast; other rows open
                // dialog type 1, the delete branch.
                holder.setOnClickListener(R.id.item_address_tv_sc, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        if (commonAdapter.getItem(position).getIs_default().equals("1")) {
                            showToast("默认地址不能删除");
                        } else {
                            setDialog(commonAdapter.getItem(position).getAddress_id(), 1);
                            xun_index = position;
                        }
                    }
                });
            }
        };

        manageaddress_list.setAdapter(commonAdapter);

        // Tapping a row returns the chosen address to the caller with RESULT_OK and closes the
        // screen. Here "address" is the address and area info joined with no space, unlike the row
        // text.
        manageaddress_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("name", commonAdapter.getItem(position).getTrue_name());
                intent.putExtra("area", commonAdapter.getItem(position).getArea_info());
                intent.putExtra("mobile", commonAdapter.getItem(position).getMob_phone());
                intent.putExtra("address", commonAdapter.getItem(position).getAddress()
                        + commonAdapter.getItem(position).getArea_info());
                intent.putExtra("id", commonAdapter.getItem(position).getAddress_id());

                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void getgetManageAddressinfoSucc(AddressInfoBean addressInfoBean) {
        commonAdapter.clearData();
        if (addressInfoBean.getAddress_list().size() == 0) {
            manageaddress_ll_null.setVisibility(View.VISIBLE);
            manageaddress_list.setVisibility(View.GONE);
        } else {
            manageaddress_ll_null.setVisibility(View.GONE);
            manageaddress_list.setVisibility(View.VISIBLE);
            commonAdapter.addAllData(addressInfoBean.getAddress_list());
        }
    }

    @Override
    public void getMineDeleteAddresstSucc(ResultBean resultBean) {
        showToast("删除成功");
        commonAdapter.removeData(xun_index);
        commonAdapter.notifyDataSetChanged();

        if (commonAdapter.getCount() == 0) {
            manageaddress_ll_null.setVisibility(View.VISIBLE);
            manageaddress_list.setVisibility(View.GONE);
        } else {
            manageaddress_ll_null.setVisibility(View.GONE);
            manageaddress_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMineDefaultAddresstinfoSucc(ResultBean resultBean) {
        showToast("设置成功");
        getInfoDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful MXAIN result is handled, and the list is reloaded only when the
        // returned intent's "type" extra is "1".
        if (resultCode == RESULT_OK && requestCode == MXAIN) {
            if (data.getStringExtra("type").equals("1")) {
                getInfoDate();
            }
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Type 1 selects the delete prompt and request, and any other type selects set-default. The
     * request is sent only on confirm, and the dialog is dismissed either way.
     */
    private void setDialog(final String id, final int type) {

        String zffs = "";
        if (type == 1) {
            zffs = "是否删除该地址";
        } else {
            zffs = "是该地址为默认地址";
        }
        new CommonDialog(mContext, zffs, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (type == 1) {
                        getPresenter().getMineDeleteAddresstinfo(id);
                    } else {
                        getPresenter().getMineDefaultAddresstinfo(id);
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).show();
    }
}
