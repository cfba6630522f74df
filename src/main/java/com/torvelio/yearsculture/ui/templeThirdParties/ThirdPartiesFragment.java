/*
 * Shows a searchable list of entries read from the bundled "data.json" asset. Each load reads the
 * file on a pool thread and posts the text to mHandler, which runs on the thread that owns it,
 * parses it into ThirdPartiesBean objects and refills mRvAdapter. Every edit of the search box
 * stores the text in keyStr and starts a fresh load, so the whole file is read and parsed again
 * for each keystroke. Each row shows a name, a label and a four-column image grid; tapping an
 * image opens ShowLargerActivity, and tapping a row logs the entry's URL and toasts its name.
 */
package com.torvelio.yearsculture.ui.templeThirdParties;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ThirdPartiesBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.assets.AssetsUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.request.JsonUtil;
import com.yang.base.utils.thread.ThreadPoolUtil;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartiesFragment extends BaseFragment {

    @BindView(R.id.frg_third_parties_search)
    EditText frg_third_parties_search;
    @BindView(R.id.frg_third_parties_rv)
    RecyclerView frg_third_parties_rv;
    private CommonAdapter<ThirdPartiesBean> mRvAdapter;
    /**
     * Current search text, written by the text watcher before a reload and read by the handler
     * when the parsed data arrives.
     */
    private String keyStr;
    // Parses the asset JSON and fills the list, filtered by the search text if any
    private Handler mHandler = obtainHandler(msg -> {
        // Clearing first makes each load replace the list instead of appending to it, which
        // matters because several loads may be in flight after fast typing.
        mRvAdapter.clearData();
        List<ThirdPartiesBean> beanList = JsonUtil.getObjects(msg.obj.toString(), ThirdPartiesBean.class);
        if (CheckUtil.isListNotEmpty(beanList)) {
            if (CheckUtil.isEmpty(keyStr)) {
                mRvAdapter.addAllData(beanList);
            } else {
                for (int i = 0; i < beanList.size(); i++) {
                    ThirdPartiesBean itemBean = beanList.get(i);
                    // Name, label and URL are joined with no separator, so a match can span a
                    // field boundary: name "ab" and label "cd" give "abcd", which matches "bc".
                    String keyStrAll = itemBean.getName() + itemBean.getLabel() + itemBean.getUrl();
                    // Both sides are lowercased, so "GLIDE" and "glide" match the same rows.
                    if (keyStrAll.toLowerCase().contains(keyStr.toLowerCase())) {
                        mRvAdapter.addData(itemBean);
                    }
                }
            }
        }
        return false;
    });

    /**
     * keyStr is read when the message is handled, not when the load starts, so loads started by
     * quick edits all filter by the newest text.
     */
    private void getJsonFromData() {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String reuslt = AssetsUtil.getFromAssets(mContext, "data.json");
                Message message = mHandler.obtainMessage();
                message.what = 0;
                message.obj = reuslt;
                // Delivering through mHandler moves the result off the pool thread before the
                // adapter is touched.
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_third_parties;
    }

    @Override
    public void initView() {
        frg_third_parties_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set before the reload starts so the handler filters by this text.
                keyStr = s.toString();
                getJsonFromData();
            }
        });
        mRvAdapter = new CommonAdapter<ThirdPartiesBean>(mContext, R.layout.frg_third_parties_item) {
            @Override
            protected void convert(ViewHolder holder, ThirdPartiesBean itemBean, int position) {
                // The outer RecyclerView reuses row views, so every field set here must be set on
                // each bind, including the visibility below.
                holder.setText(R.id.frg_third_parties_item_name, itemBean.getName())
                        .setText(R.id.frg_third_parties_item_label, itemBean.getLabel());
                RecyclerView rlv_illustrate = (RecyclerView) holder.getView(R.id.frg_third_parties_item_rv);
                if (CheckUtil.isListNotEmpty(itemBean.getImgs())) {
                    // A new inner adapter is built on every bind, bound to this row's image list.
                    CommonAdapter commonAdapter = new CommonAdapter<String>(mContext, R.layout.frg_third_parties_img_item) {
                        @Override
                        protected void convert(ViewHolder holder, String itemIcon, int position) {
                            holder.loadImage(mContext, itemIcon, R.id.frg_third_parties_img_item_img);
                        }
                    };
                    rlv_illustrate.setLayoutManager(new GridLayoutManager(mContext, 4));
                    rlv_illustrate.setAdapter(commonAdapter);
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position02) {
                            // position is the row index captured from convert and picks the row's
                            // image list; position02 is the tapped image's index within that list.
                            ArrayList strlist = (ArrayList) mRvAdapter.getAllData().get(position).getImgs();
                            Bundle bundle = new Bundle();
                            // The list and the start index go to ShowLargerActivity under these
                            // two keys.
                            bundle.putStringArrayList("TouchImageList", strlist);
                            bundle.putInt("TouchImagePosition", position02);
                            Intent intent = new Intent(mContext, ShowLargerActivity.class);
                            intent.putExtras(bundle);
                            gotoActivity(ShowLargerActivity.class, bundle);
                        }
                    });
                    commonAdapter.addAllData(itemBean.getImgs());
                    rlv_illustrate.setVisibility(View.VISIBLE);
                } else {
                    // Rows with no images hide the grid so a reused view does not keep the
                    // previous row's pictures.
                    rlv_illustrate.setVisibility(View.GONE);
                }
            }
        };
        frg_third_parties_rv.setLayoutManager(new LinearLayoutManager(mContext));
        frg_third_parties_rv.addItemDecoration(new ListItemDecoration(mContext, 0.5f, R.color.gray3, true));
        frg_third_parties_rv.setAdapter(mRvAdapter);
        mRvAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row index maps straight into the adapter's data list, which holds only the
                // rows that passed the last filter.
                LogUtil.e("项目地址：" + mRvAdapter.getAllData().get(position).getUrl());
                showToast(mRvAdapter.getAllData().get(position).getName());
            }
        });
        // First load, made before any search text has been typed.
        getJsonFromData();
    }

    @Override
    public void requestData() {
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the data comes straight from the asset file.
        return null;
    }
}
