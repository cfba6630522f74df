/*
 * Shows a store's goods categories in a list and returns the one the user picks. initView reads
 * store_id from the intent. requestData asks the presenter for that store's categories. The
 * presenter's success callback fills the adapter. A row tap returns that row's gc_id to the caller
 * as an OK result and closes the page.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.CommodityShopsBean;
import com.torvelio.yearsculture.ui.homepage.bean.SearchClassificationBean;
import com.torvelio.yearsculture.ui.homepage.contract.CommodityShopsConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.CommodityShopsPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;

public class SearchClassificationActivity extends BaseActivity<CommodityShopsConTract.Presenter> implements CommodityShopsConTract.View{
    @BindView(R.id.search_class_listview)
    ListView mListview;
    private BaseCommonAdapter<SearchClassificationBean.ListBean> commonAdapter;
    /**
     * Read once from the "store_id" intent extra; it may be null when the caller sent no such
     * extra.
     */
    private String store_id;

    @Override
    public CommodityShopsPresenter initPresenter() {
        return new CommodityShopsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_searchclassification;
    }

    @Override
    public void initView() {
        setTitle("分类");
        // store_id is set here so that the value is ready when requestData passes it to the
        // presenter.
        store_id=getIntent().getStringExtra("store_id");
        setAdapterList();
    }

    @Override
    public void requestData() {
        // Results come back through getCommodityShopsclassificationSucc or, on failure,
        // showErrorMsg.
        getPresenter().getCommodityShopsclassification(store_id);
    }
    private void setAdapterList() {
        // The adapter starts empty and is filled only when the category callback arrives; each row
        // shows gc_name.
        commonAdapter = new BaseCommonAdapter<SearchClassificationBean.ListBean>(mContext, R.layout.item_list_search_class) {
            @Override
            protected void convert(BaseViewHolder holder, SearchClassificationBean.ListBean dataBean, int position) {
                holder.setText(R.id.item_list_search_name,dataBean.getGc_name());
            }
        };
        mListview.setAdapter(commonAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // The adapter item at the tapped position supplies gc_id, which the caller
                // receives under the "gc_id" extra.
                intent.putExtra("gc_id",((SearchClassificationBean.ListBean) commonAdapter.getItem(position)).getGc_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        // A message saying the account is signed in on another device triggers
        // LoginDownlineUtil.downline; any other message is shown as a toast.
        if ("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(this);
        }else {
            showToast(msg);
        }
    }

    @Override
    public void getCommodityShopsSucc(CommodityShopsBean bean) {

    }

    @Override
    public void getCommodityShopsCollectionSucc(ResultBean bean) {

    }

    @Override
    public void getCommodityShopsclassificationSucc(SearchClassificationBean bean) {
        // A null list is ignored; a non-null one is appended to whatever the adapter already
        // holds.
        if (bean.getList() !=null){
            commonAdapter.addAllData(bean.getList());
        }
    }
}
