/*
 * Shows one page at a time of a shop's comments in a ListView. The comment type and shop id come
 * in as fragment arguments, set by newIntent and read back in initView. requestData sends them
 * with the page values to the presenter's getComments. getCommentsSuccess then fills the adapter,
 * and showErrorMsg reports failures. Each row draws the avatar, name, star mark, time, text and
 * photos. Tapping a photo opens ShowLargerActivity on that comment's photo list at the tapped
 * index.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.StoreManagementEvaluateBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreManagementEvaluateContract;
import com.torvelio.yearsculture.ui.templeThirdParties.presenter.StoreManagementEvaluatePresenter;
import com.torvelio.yearsculture.widget.MultiImageView;
import com.torvelio.yearsculture.widget.StarBar;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.DisplayUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.CircleImageView;
import com.yang.base.widgets.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base class drives paging and the refresh and empty states through getPage, getPageSize,
 * isRefresh, successAfter and failureAfter, given the list's current item count.
 */
public class AllEvaBMFragment extends BaseFragmentRefresh<StoreManagementEvaluateContract.Presenter, ListView>
        implements StoreManagementEvaluateContract.View {

    @BindView(R.id.view_list_ty)
    ListView scrollListView;

    private BaseCommonAdapter<StoreManagementEvaluateBean.ListBean> list_Adapter = null;

    private List<String> muti_img;
    /**
     * Set only from the fragment arguments in initView, and sent unchanged as the type field of
     * every request.
     */
    private int type;
    private String mid;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_eva_bm;
    }

    @Override
    public StoreManagementEvaluateContract.Presenter initPresenter() {
        return new StoreManagementEvaluatePresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys type and mid must match those written in newIntent. With no arguments, type
            // stays 0 and mid stays null.
            type = bundle.getInt("type");
            mid = bundle.getString("mid");
        }
        // Pull-to-refresh is turned off, so new pages come only through the base class's other
        // paging paths.
        mRefreshLayout.setEnableRefresh(false);
        setEmptyLayoutImgText(R.mipmap.evaluation_empty, "亲，还没有评价过呢~");
        initListView();
    }

    private void initListView() {
        // The list is sized to the full screen width and the screen height minus 206 dp in pixels.
        // For example, a 1920 px tall screen at density 3 gives 1920 - 618 = 1302 px.
        int h = DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.dip2px(getContext(), 206);
        ViewGroup.LayoutParams layoutParams = scrollListView.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(getContext());
        layoutParams.height = h;
        scrollListView.setLayoutParams(layoutParams);
        list_Adapter = new BaseCommonAdapter<StoreManagementEvaluateBean.ListBean>(getActivity(), R.layout.cell_all_eva_list) {
            @Override
            protected void convert(BaseViewHolder holder, StoreManagementEvaluateBean.ListBean item, int position) {
                CircleImageView item_all_eva_img = (CircleImageView) holder.getView(R.id.item_all_eva_img);
                TextView item_all_eva_tv_name = (TextView) holder.getView(R.id.item_all_eva_tv_name);
                TextView item_all_eva_tv_text = (TextView) holder.getView(R.id.item_all_eva_tv_text);
                TextView item_all_eva_tv_time = (TextView) holder.getView(R.id.item_all_eva_tv_time);
                StarBar star_bar = (StarBar) holder.getView(R.id.star_bar);
                // The star bar is display-only here: taps are ignored, marks are whole numbers,
                // and five stars are drawn.
                star_bar.setClick(false);
                star_bar.setIntegerMark(true);
                star_bar.setStarCount(5);
                star_bar.setStarMark(StringUtil.getInteger(item.getStar_num()));
                holder.getView(R.id.item_all_eva_tv_atatus).setVisibility(View.GONE);
                MultiImageView item_all_eva__multiImagView = (MultiImageView) holder.getView(R.id.item_all_eva__multiImagView);
                GlideUtil.loadImgHui(mContext, item.getUser_head(), item_all_eva_img, 3);
                item_all_eva_tv_name.setText(item.getUser_name());
                item_all_eva__multiImagView.setList(item.getImg());
                String eva_time = DateUtil.timeStampStrtimeType(item.getAdd_time(), false);
                // An empty or null comment text is replaced with a fixed placeholder line, so the
                // row is never blank.
                item_all_eva_tv_text.setText(TextUtils.isEmpty(item.getContent()) ? "该用户暂未评价内容" : item.getContent());
                item_all_eva_tv_time.setText(eva_time);
                item_all_eva__multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int positions) {
                        LogUtil.e("图片" + list_Adapter.getItem(position).getImg().get(positions));
                        Bundle bundle = new Bundle();
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.clear();
                        // The photo list is copied into a new ArrayList because putStringArrayList
                        // needs an ArrayList. The row's adapter position is captured from convert,
                        // so the list belongs to the tapped row.
                        arrayList.addAll(list_Adapter.getItem(position).getImg());
                        bundle.putStringArrayList("TouchImageList", arrayList);
                        // positions is the index of the tapped photo within this comment's photos,
                        // so the large viewer opens on that picture.
                        bundle.putInt("TouchImagePosition", positions);
                        Intent intent = new Intent(mContext, ShowLargerActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        scrollListView.setAdapter(list_Adapter);
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", SPConfig.isKey());
        map.put("mid", mid);
        map.put("type", type);
        // Paging values come from the base class, so the page number advances or resets there and
        // not in this fragment.
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        getPresenter().getComments(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // The adapter's current count lets the base class tell an empty list from a failed
        // follow-up page.
        failureAfter(list_Adapter.getCount());
    }


    /**
     * Stores type and mid under the same keys initView reads. Building the fragment any other way
     * leaves them at their defaults.
     */
    public static AllEvaBMFragment newIntent(int type, String mid) {
        AllEvaBMFragment fragment = new AllEvaBMFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("mid", mid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getCommentsSuccess(StoreManagementEvaluateBean bean) {
        // On a refresh the old rows are dropped before adding. Otherwise the new page is appended
        // below the rows already shown.
        if (isRefresh()) {
            list_Adapter.clearData();
        }
        // A null list adds nothing, so the count passed on stays unchanged and the base class can
        // show the empty layout.
        if (bean.getList() != null) {
            list_Adapter.addAllData(bean.getList());
        }
        successAfter(list_Adapter.getCount());
    }
}
