package com.torvelio.yearsculture.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSearchActivity;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSearchBean;
import com.torvelio.yearsculture.ui.homepage.fragment.AllEvaFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.DetailsEvaluationFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.GraphicDetailsFragment;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageOtherFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageRecommFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.yang.base.adapter.rvadapter.CommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Home tab jobs H1-H13 (shared/jobs.md): feed, categories, city, search, goods details and what it offers. */
@RunWith(RobolectricTestRunner.class)
public class HomeShopJobsTest {

    /** The fragment of the given type in the home tab's pager. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T homeChild(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c) && c.getView() != null) {
                        return (T) c;
                    }
                }
            }
        }
        return null;
    }

    static View categoryPage(HomePageFragment home, String gcId) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomePageOtherFragment && gcId.equals(f.getArguments().getString("id")) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The texts of the direct TextView children (a marquee shows one at a time). */
    static List<String> texts(View group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            out.add(((android.widget.TextView) ((ViewGroup) group).getChildAt(i)).getText().toString());
        }
        return out;
    }

    static View feed(MainActivity main) {
        AppRunner.await(() -> {
            HomePageRecommFragment f = homeChild(main, HomePageRecommFragment.class);
            return f != null && count(f.getView(), R.id.homepage_grideview_bottom) > 0;
        });
        return homeChild(main, HomePageRecommFragment.class).getView();
    }

    static int count(View root, int id) {
        View v = root.findViewById(id);
        if (v instanceof AdapterView) {
            return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
        }
        if (v instanceof RecyclerView) {
            return ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
        }
        return ((ViewGroup) v).getChildCount();
    }

    /** Taps row {@code position} of an AdapterView the way a finger does. */
    static void tapItem(View root, int id, int position) {
        AdapterView<?> list = root.findViewById(id);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, (ViewGroup) list), position, adapter.getItemId(position));
        AppRunner.idle();
    }

    static List<Map<String, Object>> seed(String name) {
        return StubServer.state().list(name);
    }

    static List<Map<String, Object>> where(String list, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : seed(list)) {
            if (value.equals(String.valueOf(m.get(key)))) {
                out.add(m);
            }
        }
        return out;
    }

    static List<String> titles(List<Map<String, Object>> rows) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            out.add(String.valueOf(m.get("article_title")));
        }
        return out;
    }

    @Test
    public void h1_recommendFeedShowsBannerMarqueesFlashSaleSpecialsAndLocalPicks() {
        MainActivity main = AppRunner.start();
        View feed = feed(main);
        ViewPager banner = (ViewPager) ((ViewGroup) feed.findViewById(R.id.home_love_banner)).getChildAt(0);
        assertEquals(where("advs", "place", "home").size(), banner.getAdapter().getCount());
        assertEquals(titles(where("notices", "type", "1")), texts(feed.findViewById(R.id.frg_home_page_upview)));
        assertEquals(titles(where("notices", "type", "2")), texts(feed.findViewById(R.id.frg_home_page_upview_cp)));
        assertTrue(count(feed, R.id.homepage_list_image) > 0);
        assertEquals(where("goods", "commend", "1").size(), count(feed, R.id.frg_home_page_hen_listview_te));
        assertEquals(seed("goods").size(), count(feed, R.id.homepage_grideview_bottom));
        AdapterView<?> picks = feed.findViewById(R.id.homepage_grideview_bottom);
        assertEquals("宫廷纹样笔记本", ((HomePageRecommBean.ClassListBean.GoodsBean) picks.getAdapter().getItem(0)).getGoods_name());

        tapItem(feed, R.id.homepage_grideview_bottom, 0);
        HomePageGoodsDetailsActivity details = AppRunner.follow(main);
        assertEquals("1001", details.getIntent().getStringExtra("good_id"));
    }

    @Test
    public void h2_categoryTabShowsSubCategoriesAndGoodsBlocks() {
        MainActivity main = AppRunner.start();
        feed(main);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        android.support.design.widget.TabLayout tabs = home.getView().findViewById(R.id.homepage_tl);
        assertEquals("非遗", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        AppRunner.await(() -> categoryPage(home, "2") != null && count(categoryPage(home, "2"), R.id.homepage_other_top_grid) > 0);
        View page = categoryPage(home, "2");
        assertEquals(where("categories", "gc_parent_id", "2").size(), count(page, R.id.homepage_other_top_grid));
        assertTrue(AppRunner.shows(page.findViewById(R.id.homepage_other_top_grid), "刺绣"));
        AdapterView<?> blocks = page.findViewById(R.id.home_other_list);
        assertEquals(2, blocks.getAdapter().getCount());
        HomePageOtherBean.ClassListBean.PreProHotQuaBean hot = (HomePageOtherBean.ClassListBean.PreProHotQuaBean) blocks.getAdapter().getItem(1);
        assertEquals(2, hot.getContent().size());
        assertEquals("青花缠枝茶杯", hot.getContent().get(0).getGoods_name());

        tapItem(page, R.id.homepage_other_top_grid, 0);
        HomeSearchActivity search = AppRunner.follow(main);
        assertEquals("2", search.getIntent().getStringExtra("type"));
        assertEquals("21", search.getIntent().getStringExtra("gc_id"));
    }
    @Test
    public void h3_cityPickedOnHomeReloadsTheLocalPicks() {
        MainActivity main = AppRunner.start();
        feed(main);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        AppRunner.click(home.getView().findViewById(R.id.homepage_ll_address_select));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRunner.click(textView(picker, "确定"));
        assertEquals("北京市", ((TextView) home.getView().findViewById(R.id.homepage_tv_city)).getText().toString());
        AppRunner.await(() -> count(feed(main), R.id.homepage_grideview_bottom) == where("goods", "area", "北京").size());
        AdapterView<?> picks = feed(main).findViewById(R.id.homepage_grideview_bottom);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < picks.getAdapter().getCount(); i++) {
            shown.add(((HomePageRecommBean.ClassListBean.GoodsBean) picks.getAdapter().getItem(i)).getGoods_name());
        }
        List<String> expected = new ArrayList<>();
        for (Map<String, Object> g : where("goods", "area", "北京")) {
            expected.add(String.valueOf(g.get("goods_name")));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void h4_searchByKeywordSortsAndKeepsHistoryUntilCleared() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        feed(main);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        AppRunner.click(home.getView().findViewById(R.id.homepage_ll_search));
        HomeSearchActivity search = AppRunner.follow(main);
        ((TextView) search.findViewById(R.id.act_searchnews_search)).setText("宫廷");
        AppRunner.click(search.findViewById(R.id.act_searchnews_cancel));
        AppRunner.await(() -> results(search).size() == 2);
        assertEquals(java.util.Arrays.asList("宫廷纹样笔记本", "宫廷桃酥"), results(search));
        assertEquals("宫廷", StubServer.state().member("13800000000").history.get(0));

        AppRunner.click(search.findViewById(R.id.act_searchnews_price_layout));
        AppRunner.await(() -> results(search).get(0).equals("宫廷桃酥"));
        AppRunner.click(search.findViewById(R.id.act_searchnews_price_layout));
        AppRunner.await(() -> results(search).get(0).equals("宫廷纹样笔记本"));
        AppRunner.click(search.findViewById(R.id.act_searchnews_new_layout));
        AppRunner.await(() -> results(search).get(0).equals("宫廷桃酥"));

        AppRunner.click(search.findViewById(R.id.act_searchnews_delete));
        AppRunner.await(() -> AppRunner.shows(search.findViewById(R.id.id_flowlayout), "宫廷"));
        AppRunner.click(search.findViewById(R.id.act_searchnews_history_delete));
        AppRunner.click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        AppRunner.await(() -> StubServer.state().member("13800000000").history.isEmpty());
        AppRunner.await(() -> ((ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildCount() == 0);
    }

    @Test
    public void h5_goodsDetailsShowPriceParametersDetailsAndReviewTabs() {
        MainActivity main = AppRunner.start();
        tapItem(feed(main), R.id.homepage_grideview_bottom, 0);
        HomePageGoodsDetailsActivity details = AppRunner.follow(main);
        AppRunner.await(() -> AppRunner.shows(details.findViewById(R.id.orderdetails_tv_title_biaoti), "宫廷纹样笔记本"));
        assertEquals("¥39.00", text(details, R.id.orderdetails_ll_price));
        assertEquals("快递：免运费", text(details, R.id.classfication_ll_goods_freight));
        assertEquals("北京", text(details, R.id.classfication_ll_goods_address));
        assertEquals("烫金封面，手工装帧", text(details, R.id.orderdetails_tv_zhushi));
        ViewPager banner = (ViewPager) ((ViewGroup) details.findViewById(R.id.home_info_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        AppRunner.click(details.findViewById(R.id.orderdetails_ll_goods_argument));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(2, count(sheet, R.id.dialog_argument_list));
        assertTrue(AppRunner.shows(sheet, "192页"));
        AppRunner.click(sheet.findViewById(R.id.dialog_argument_tv_sure));

        WebView web = null;
        DetailsEvaluationFragment reviews = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof GraphicDetailsFragment) {
                web = f.getView().findViewById(R.id.fragment_graphic_detail_webview);
            }
            if (f instanceof DetailsEvaluationFragment) {
                reviews = (DetailsEvaluationFragment) f;
            }
        }
        assertEquals(StubServer.state().base + "img/detail_100.png", shadowOf(web).getLastLoadedUrl());
        android.support.design.widget.TabLayout tabs = reviews.getView().findViewById(R.id.eqiandao_tablayout);
        assertEquals(4, tabs.getTabCount());
        DetailsEvaluationFragment evaluation = reviews;
        AppRunner.await(() -> evaCounts(evaluation).equals(java.util.Arrays.asList(2, 1, 1, 0)));
    }

    /** Rows shown by each review tab, in tab order (all, good, medium, bad). */
    static List<Integer> evaCounts(DetailsEvaluationFragment reviews) {
        List<Integer> out = new ArrayList<>();
        for (int type = 0; type < 4; type++) {
            for (Fragment f : reviews.getChildFragmentManager().getFragments()) {
                if (f instanceof AllEvaFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                    out.add(count(f.getView(), R.id.view_list_ty));
                }
            }
        }
        return out;
    }

    static List<String> results(HomeSearchActivity search) {
        RecyclerView grid = search.findViewById(R.id.mRefreshView);
        CommonAdapter<?> adapter = (CommonAdapter<?>) grid.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(((HomeSearchBean.ListBean) adapter.getDataByPosition(i)).getGoods_name());
        }
        return out;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static TextView textView(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
