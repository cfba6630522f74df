package com.torvelio.yearsculture.ui.shopOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCooperationActivity;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationThreeFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageRecommFragment;
import com.torvelio.yearsculture.ui.shopOrder.activity.GoodsDetailsActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.ShopHomeActivity;
import com.torvelio.yearsculture.ui.shopOrder.bean.GoodsBean;
import com.torvelio.yearsculture.ui.shopOrder.fragment.GoodsListFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.yang.base.adapter.rvadapter.CommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The merchant's goods shop back office, jobs S1-S8 (shared/jobs.md), as the member who runs mall store 1. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {
    static final String SELLER = "13900000001";

    @Test
    public void s1_browseAndSearchMyGoods() {
        GoodsListFragment goods = goodsList(openShop());
        AppRunner.await(() -> rows(goods) >= 2);
        List<String> names = goodsNames(goods);
        assertTrue(names.contains("宫廷纹样笔记本") && names.contains("瑞兽铜镇纸"));
        assertTrue(AppRunner.shows(goods.getView(), "宫廷纹样笔记本"));

        ((TextView) goods.getView().findViewById(R.id.edit_search)).setText("镇纸");
        AppRunner.click(goods.getView().findViewById(R.id.txt_search));
        AppRunner.await(() -> rows(goods) == 1);
        assertEquals("瑞兽铜镇纸", goodsNames(goods).get(0));
    }

    @Test
    public void s2_delistAndListGoods() {
        GoodsListFragment goods = goodsList(openShop());
        AppRunner.await(() -> goodsNames(goods).contains("瑞兽铜镇纸"));
        View row = goodsRow(goods, "瑞兽铜镇纸");
        assertEquals("下架商品", ((TextView) row.findViewById(R.id.btn_submit)).getText().toString());
        AppRunner.click(row.findViewById(R.id.btn_submit));
        AppRunner.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppRunner.await(() -> "上架商品".equals(((TextView) goodsRow(goods, "瑞兽铜镇纸").findViewById(R.id.btn_submit)).getText().toString()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", StubServer.state().find("goods", "goods_commonid", "101").get("goods_state"));

        AppRunner.click(goodsRow(goods, "瑞兽铜镇纸").findViewById(R.id.btn_submit));
        AppRunner.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppRunner.await(() -> "下架商品".equals(((TextView) goodsRow(goods, "瑞兽铜镇纸").findViewById(R.id.btn_submit)).getText().toString()));
        assertEquals("1", StubServer.state().find("goods", "goods_commonid", "101").get("goods_state"));
    }

    @Test
    public void s3_goodsDetailsShowSpecsAndParameters() {
        ShopHomeActivity shop = openShop();
        GoodsListFragment goods = goodsList(shop);
        AppRunner.await(() -> goodsNames(goods).contains("宫廷纹样笔记本"));
        AppRunner.click(goodsRow(goods, "宫廷纹样笔记本"));
        GoodsDetailsActivity details = AppRunner.follow(shop);
        AppRunner.await(() -> "宫廷纹样笔记本".equals(((TextView) details.findViewById(R.id.txt_title)).getText().toString()));
        assertEquals("39.00", ((TextView) details.findViewById(R.id.txt_price)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.txt_sale)).getText().toString().contains("120"));

        AppRunner.click(details.findViewById(R.id.lay_unit));
        View spec = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.shows(spec, "颜色"));
        assertTrue(AppRunner.shows(spec, "朱红") && AppRunner.shows(spec, "黛蓝"));
        AppRunner.click(spec.findViewById(R.id.dialog_close));

        AppRunner.click(details.findViewById(R.id.lay_param));
        View param = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.ListView attrs = param.findViewById(R.id.dialog_argument_list);
        assertEquals(2, attrs.getAdapter().getCount());
        View first = attrs.getAdapter().getView(0, null, attrs);
        assertEquals("尺寸", ((TextView) first.findViewById(R.id.adp_dialog_list_agument_tv_sx)).getText().toString());
        assertEquals("A5", ((TextView) first.findViewById(R.id.adp_dialog_list_agument_tv_title)).getText().toString());
    }

    // --- helpers ---

    /** Logs the seller in, opens home grid item 3 (HomeCooperationActivity), and enters the back office from its first tab. */
    static ShopHomeActivity openShop() {
        MainActivity main = AppRunner.login(AppRunner.start(), SELLER, "123456");
        HomePageRecommFragment feed = find(main.getSupportFragmentManager(), HomePageRecommFragment.class);
        GridView grid = feed.getView().findViewById(R.id.homepage_grideview_top);
        AppRunner.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 3);
        grid.performItemClick(null, 3, 3);
        AppRunner.idle();
        HomeCooperationActivity coop = AppRunner.follow(main);
        HomeCooperationThreeFragment open = find(coop.getSupportFragmentManager(), HomeCooperationThreeFragment.class);
        TextView enter = open.getView().findViewById(R.id.home_type_confirm);
        AppRunner.await(() -> "进入商家后台管理".equals(enter.getText().toString()) && enter.getVisibility() == View.VISIBLE);
        AppRunner.click(enter);
        return AppRunner.follow(coop);
    }

    static GoodsListFragment goodsList(ShopHomeActivity shop) {
        return find(shop.getSupportFragmentManager(), GoodsListFragment.class);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (F) f;
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static RecyclerView list(Fragment f) {
        return (RecyclerView) find(f.getView(), RecyclerView.class);
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View x = find(((ViewGroup) v).getChildAt(i), type);
                if (x != null) return x;
            }
        return null;
    }

    static int rows(Fragment f) {
        RecyclerView r = list(f);
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** The bound row of the goods list showing {@code name} (the list laid out so its rows exist). */
    static View goodsRow(GoodsListFragment f, String name) {
        RecyclerView r = list(f);
        lay(r);
        int at = goodsNames(f).indexOf(name);
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(at);
        return h.itemView;
    }

    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    static List<String> goodsNames(GoodsListFragment f) {
        List<String> l = new ArrayList<>();
        CommonAdapter<?> a = (CommonAdapter<?>) list(f).getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) l.add(((GoodsBean.ListBean) a.getDataByPosition(i)).getGoods_name());
        return l;
    }
}
