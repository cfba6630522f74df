/*
 * Shows a paged list of goods reviews for an id and a type taken from the fragment arguments.
 * newIntent stores both values, initView reads them back and builds a fixed-height ListView with
 * its adapter. requestData then asks AllEvaPresenter for a page, using getPage and getPageSize
 * from BaseFragmentRefresh. Answers come back through getAllEvainfoSucc or showErrorMsg, and each
 * hands the adapter's row count to the base class through successAfter or failureAfter. Tapping a
 * review picture opens ShowLargerActivity with that review's images.
 */
package com.torvelio.yearsculture.ui.homepage.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.AllEvaBean;
import com.torvelio.yearsculture.ui.homepage.contract.AllEvaConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.AllEvaPresenter;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.MultiImageView;
import com.torvelio.yearsculture.widget.StarBar;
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
import java.util.List;

/**
 * Description : 全部评价
 */
@SuppressLint("ValidFragment")
public class AllEvaFragment extends BaseFragmentRefresh<AllEvaConTract.Presenter, ListView> implements AllEvaConTract.View {

    @BindView(R.id.view_list_ty)
    ListView scrollListView;
    /**
     * Holds every review loaded so far across pages. It is created in initListView, and both
     * response handlers read its count.
     */
    private BaseCommonAdapter<AllEvaBean.GoodsEvalListBean> list_Adapter = null;
    /**
     * Both sud_id and type come only from the arguments; with no arguments, type stays 0 and
     * sud_id stays null, and both are still sent with each request.
     */
    private String sud_id;
    private int type;
    private List<String> muti_img;

    @Override
    public AllEvaPresenter initPresenter() {
        return new AllEvaPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_listview;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null){
            type = bundle.getInt("type");
            sud_id = bundle.getString("sud_id");
        }
       // Pull-to-refresh is switched off for this list, and loading goes through requestData.
       mRefreshLayout.setEnableRefresh(false);
       // Sets the empty-state picture and its text, which tells the user there are no reviews yet.
       super.setEmptyLayoutImgText(R.mipmap.evaluation_empty,"亲，还没有评价过呢~");
        initListView();
    }

    private void initListView() {
        // The height is the screen height less the pixels dip2px returns for 206 dp. For example,
        // if dip2px gives 618 on a 1920 px screen, the list is 1302 px tall.
        int height = DisplayUtil.getScreenHeight(getContext()) - DisplayUtil.dip2px(getContext(), 206);
        // The width is forced to the full screen width, and the LayoutParams are set back so the
        // new size takes effect.
        ViewGroup.LayoutParams layoutParams = scrollListView.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(getContext());
        layoutParams.height = height;
        scrollListView.setLayoutParams(layoutParams);

        list_Adapter = new BaseCommonAdapter<AllEvaBean.GoodsEvalListBean>(getActivity(), R.layout.item_all_eva_list) {
            @Override
            protected void convert(final BaseViewHolder holder, final AllEvaBean.GoodsEvalListBean item, final int position) {
                CircleImageView imgeHead = (CircleImageView) holder.getView(R.id.item_all_eva_img);
                TextView tv_phone = (TextView) holder.getView(R.id.item_all_eva_tv_name);
                TextView tv_eva_content = (TextView) holder.getView(R.id.item_all_eva_tv_text);
                TextView tv_eva_type = (TextView) holder.getView(R.id.item_all_eva_tv_atatus);
                TextView tv_eva_time = (TextView) holder.getView(R.id.item_all_eva_tv_time);
                StarBar star_bar = (StarBar) holder.getView(R.id.star_bar);
                // The star bar is read-only, shows five stars and uses whole marks. The score
                // string is turned into an int by StringUtil.getInteger.
                star_bar.setClick(false);
                star_bar.setIntegerMark(true);
                star_bar.setStarCount(5);
                star_bar.setStarMark(StringUtil.getInteger(item.getGeval_scores()));
                MultiImageView muti_imge = (MultiImageView) holder.getView(R.id.item_all_eva__multiImagView);
                GlideUtil.loadImgHui(mContext, item.getGeval_frommemberimg(), imgeHead, 3);
                tv_phone.setText(item.getGeval_frommembername());
                muti_imge.setList(item.getGeval_image());
                String time = DateUtil.timeStampStrtimeType(item.getGeval_addtime(), false);
                // TextUtils.isEmpty treats null and "" alike, so both show a placeholder saying
                // there is no comment.
                tv_eva_content.setText(TextUtils.isEmpty(item.getGeval_content()) ? "没有评论内容" : item.getGeval_content());

                tv_eva_type.setText(item.getGeval_goodsspec());
                tv_eva_time.setText(time);
                // position is the row index captured from convert, and position1 is the tapped
                // picture within that row. The images are read again from the adapter when the
                // click happens.
                muti_imge.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position1) {
                        LogUtil.e("图片"+list_Adapter.getItem(position).getGeval_image().get(position1));
                        Bundle bundle = new Bundle();
                        // Copies the images into a new ArrayList so they can go into the Bundle as
                        // a string array list. The cast holds because image is created as an
                        // ArrayList.
                        List<String> image = new ArrayList<>();
                        image.clear();
                        image.addAll(list_Adapter.getItem(position).getGeval_image());
                        bundle.putStringArrayList("TouchImageList", (ArrayList<String>) image);
                        // The tapped index goes under TouchImagePosition next to the list under
                        // TouchImageList.
                        bundle.putInt("TouchImagePosition", position1);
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
        // type is sent as its decimal string, so 2 becomes "2".
        getPresenter().getAllEvainfo(getPage(),getPageSize(),sud_id,String.valueOf(type));
    }

    @Override
    public void showErrorMsg(String msg) {
        // A message saying the account is logged in on another device calls
        // LoginDownlineUtil.downline and skips both the toast and failureAfter.
        if ("账号已在其他设备登录".equals(msg)){
            LoginDownlineUtil.downline(getActivity());
        }else {
            showToast(msg);
            // failureAfter receives the number of rows still held, which is 0 if no page has
            // loaded yet.
            failureAfter(list_Adapter.getCount());
        }
    }

    @Override
    public void getAllEvainfoSucc(AllEvaBean member) {
        // On a refresh the old rows are cleared first so the new first page replaces them;
        // otherwise the page is appended.
        if (isRefresh()) {
            list_Adapter.clearData();
        }
        // A null review list adds nothing, but successAfter still runs with the unchanged count.
        if (member.getGoods_eval_list() != null){
            list_Adapter.addAllData(member.getGoods_eval_list());
        }
        successAfter(list_Adapter.getCount());
    }


    /**
     * Stores pd under "type" and sud_id under "sud_id". These keys must match the ones initView
     * reads.
     */
    public static AllEvaFragment newIntent(int pd, String sud_id) {
        AllEvaFragment evaluationFragment = new AllEvaFragment();
        Bundle b = new Bundle();
        b.putInt("type", pd);
        b.putString("sud_id",sud_id);
        evaluationFragment.setArguments(b);

        return evaluationFragment;
    }

}
