/*
 * Robolectric tests that drive the home tab, search, goods details and flash-sale screens, and
 * check each screen against the data held by the stub server. Each test starts the app through
 * AppRunner, acts on real views, waits with AppRunner.await for asynchronous loads, and follows
 * each newly started activity. Expected values are computed at assertion time from
 * StubServer.state(), so they track whatever the server lists currently hold. Static helpers find
 * pager fragments, count adapter rows, tap rows and read the buyer's cart, favourites, coupons and
 * history. Some tests change the buyer's state before acting so that the first action has a known
 * outcome.
 */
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
import com.torvelio.yearsculture.ui.homepage.activity.GeneratingOrderActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeNoticeActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeNoticeInfoActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSearchActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeTodaySpecialActivity;
import com.torvelio.yearsculture.ui.homepage.activity.TimeLimitSeckillActivity;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageOtherBean;
import com.torvelio.yearsculture.ui.homepage.bean.HomeSearchBean;
import com.torvelio.yearsculture.ui.homepage.fragment.AllEvaFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.DetailsEvaluationFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.GraphicDetailsFragment;
import com.torvelio.yearsculture.ui.homepage.bean.HomePageRecommBean;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageOtherFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageRecommFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.TimeLimitSeckillFragment;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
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

import stubserver.State;
import stubserver.StubServer;

/** Home tab jobs H1-H13 (shared/jobs.md): feed, categories, city, search, goods details and what it offers. */
@RunWith(RobolectricTestRunner.class)
public class HomeShopJobsTest {

    /** The fragment of the given type in the home tab's pager. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T homeChild(MainActivity main, Class<T> type) {
        // Only the children of HomePageFragment are searched, not the activity's own fragments. A
        // child whose view is null is skipped, because the pager may have created the fragment
        // without a view yet or destroyed its view already. The method returns null until a match
        // has a view, so callers poll it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // The first match in child-manager order wins, so with two live instances of
                    // one type the earlier one is returned.
                    if (type.isInstance(c) && c.getView() != null) {
                        return (T) c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Category pages are told apart by the "id" string in their arguments, not by type. Like
     * homeChild, it returns null until that page has a view, which is why h2 calls it inside
     * await.
     */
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
        // Every direct child is cast to TextView, so the group must hold only text views. The list
        // keeps child order, and h1 compares it with the server's title order.
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            out.add(((android.widget.TextView) ((ViewGroup) group).getChildAt(i)).getText().toString());
        }
        return out;
    }

    static View feed(MainActivity main) {
        // Ready means the recommend fragment exists and its bottom grid has at least one row. The
        // fragment is looked up again after the wait because the lambda's local is out of scope,
        // and the pager may have replaced the instance meanwhile.
        AppRunner.await(() -> {
            HomePageRecommFragment f = homeChild(main, HomePageRecommFragment.class);
            return f != null && count(f.getView(), R.id.homepage_grideview_bottom) > 0;
        });
        return homeChild(main, HomePageRecommFragment.class).getView();
    }

    /**
     * The result depends on the view's kind. An AdapterView gives its adapter count and a
     * RecyclerView its item count, both 0 when no adapter is set yet. A count from the adapter
     * includes rows never laid out. Any other view is treated as a ViewGroup and gives its
     * laid-out child count.
     */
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
        // The row view comes from adapter.getView with no convertView, so a row that was never
        // laid out can still be tapped. performItemClick invokes the item-click listener with that
        // view, position and id.
        AdapterView<?> list = root.findViewById(id);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, (ViewGroup) list), position, adapter.getItemId(position));
        // AppRunner.idle is called before returning, so the caller checks state only after that
        // step has run.
        AppRunner.idle();
    }

    /**
     * Reads the live list from the stub server on every call, so changes made earlier in a test
     * show up in later expectations.
     */
    static List<Map<String, Object>> seed(String name) {
        return StubServer.state().list(name);
    }

    /** Rows of a server list with key = value; goods taken off the shelf (goods_state 0) are left out. */
    static List<Map<String, Object>> where(String list, String key, String value) {
        // The field is compared through String.valueOf, so a numeric 1 and the string "1" both
        // match "1". A row is dropped only when goods_state equals the string "0". Rows with no
        // goods_state, such as notices or adverts, are therefore always kept.
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : seed(list)) {
            if (value.equals(String.valueOf(m.get(key))) && !"0".equals(m.get("goods_state"))) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * A row without article_title contributes the text "null" rather than being skipped.
     */
    static List<String> titles(List<Map<String, Object>> rows) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            out.add(String.valueOf(m.get("article_title")));
        }
        return out;
    }

    @Test
    public void h1_recommendFeedShowsBannerMarqueesFlashSaleSpecialsAndLocalPicks() {
        // Every expected count on this screen comes from the server lists, through the same
        // filters the helpers apply.
        MainActivity main = AppRunner.start();
        View feed = feed(main);
        // The banner container's first child is taken to be its ViewPager, and the pager's adapter
        // count is the number of banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) feed.findViewById(R.id.home_love_banner)).getChildAt(0);
        assertEquals(where("advs", "place", "home").size(), banner.getAdapter().getCount());
        assertEquals(titles(where("notices", "type", "1")), texts(feed.findViewById(R.id.frg_home_page_upview)));
        assertEquals(titles(where("notices", "type", "2")), texts(feed.findViewById(R.id.frg_home_page_upview_cp)));
        assertTrue(count(feed, R.id.homepage_list_image) > 0);
        assertEquals(where("goods", "commend", "1").size(), count(feed, R.id.frg_home_page_hen_listview_te));
        // Goods are counted here with the on-shelf rule of where, but without a key filter. The
        // bottom grid should list every goods whose goods_state is not "0".
        int onShelf = 0;
        for (Map<String, Object> g : seed("goods")) {
            onShelf += "0".equals(g.get("goods_state")) ? 0 : 1;
        }
        assertEquals(onShelf, count(feed, R.id.homepage_grideview_bottom));
        AdapterView<?> picks = feed.findViewById(R.id.homepage_grideview_bottom);
        // The first pick is read from the adapter's data bean, not from row text, so this checks
        // the order of the feed data.
        assertEquals("宫廷纹样笔记本", ((HomePageRecommBean.ClassListBean.GoodsBean) picks.getAdapter().getItem(0)).getGoods_name());

        // Tapping position 0 must open the details screen carrying the first pick's id, "1001", as
        // good_id.
        tapItem(feed, R.id.homepage_grideview_bottom, 0);
        HomePageGoodsDetailsActivity details = AppRunner.follow(main);
        assertEquals("1001", details.getIntent().getStringExtra("good_id"));
    }

    @Test
    public void h2_categoryTabShowsSubCategoriesAndGoodsBlocks() {
        MainActivity main = AppRunner.start();
        feed(main);
        // The home fragment is assumed to be the first fragment in the activity's manager.
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        android.support.design.widget.TabLayout tabs = home.getView().findViewById(R.id.homepage_tl);
        assertEquals("非遗", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // The category page is created lazily after the tab is selected, so both its existence and
        // its first grid rows are polled.
        AppRunner.await(() -> categoryPage(home, "2") != null && count(categoryPage(home, "2"), R.id.homepage_other_top_grid) > 0);
        View page = categoryPage(home, "2");
        // The top grid shows one entry per category whose gc_parent_id is "2", the id of the
        // selected tab.
        assertEquals(where("categories", "gc_parent_id", "2").size(), count(page, R.id.homepage_other_top_grid));
        assertTrue(AppRunner.shows(page.findViewById(R.id.homepage_other_top_grid), "刺绣"));
        AdapterView<?> blocks = page.findViewById(R.id.home_other_list);
        assertEquals(2, blocks.getAdapter().getCount());
        // The block at adapter position 1 is cast to the hot-goods bean. Its content list must
        // hold two goods, with the tea cup first.
        HomePageOtherBean.ClassListBean.PreProHotQuaBean hot = (HomePageOtherBean.ClassListBean.PreProHotQuaBean) blocks.getAdapter().getItem(1);
        assertEquals(2, hot.getContent().size());
        assertEquals("青花缠枝茶杯", hot.getContent().get(0).getGoods_name());

        // Tapping the first sub-category opens search with type "2" and that sub-category's gc_id,
        // "21". The results then hold exactly one goods.
        tapItem(page, R.id.homepage_other_top_grid, 0);
        HomeSearchActivity search = AppRunner.follow(main);
        assertEquals("2", search.getIntent().getStringExtra("type"));
        assertEquals("21", search.getIntent().getStringExtra("gc_id"));
        AppRunner.await(() -> results(search).equals(java.util.Arrays.asList("苏绣团扇")));
    }
    @Test
    public void h3_cityPickedOnHomeReloadsTheLocalPicks() {
        MainActivity main = AppRunner.start();
        feed(main);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The picker is driven through AppRunner.pickOptions, and the chosen city must appear in
        // the header text.
        AppRunner.click(home.getView().findViewById(R.id.homepage_ll_address_select));
        AppRunner.pickOptions("北京市", "北京市");
        assertEquals("北京市", ((TextView) home.getView().findViewById(R.id.homepage_tv_city)).getText().toString());
        // feed(main) is called again on each poll because reloading can replace the recommend
        // fragment. The wait ends when the grid size equals the number of on-shelf goods whose
        // area field is the expected value.
        AppRunner.await(() -> count(feed(main), R.id.homepage_grideview_bottom) == where("goods", "area", "北京").size());
        AdapterView<?> picks = feed(main).findViewById(R.id.homepage_grideview_bottom);
        // Names are compared in order, so the app must keep the server's row order for the picks.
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
        // A logged-in buyer is needed because the search history is stored on that member's server
        // record.
        MainActivity main = AppRunner.login(AppRunner.start(), BUYER, "123456");
        feed(main);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        AppRunner.click(home.getView().findViewById(R.id.homepage_ll_search));
        HomeSearchActivity search = AppRunner.follow(main);
        ((TextView) search.findViewById(R.id.act_searchnews_search)).setText("宫廷");
        AppRunner.click(search.findViewById(R.id.act_searchnews_cancel));
        AppRunner.await(() -> results(search).size() == 2);
        assertEquals(java.util.Arrays.asList("宫廷纹样笔记本", "宫廷桃酥"), results(search));
        // The newest keyword sits at index 0 of the buyer's history list.
        assertEquals("宫廷", buyer().history.get(0));

        // The price control toggles direction. The first click puts one goods first and the second
        // click restores the other order.
        AppRunner.click(search.findViewById(R.id.act_searchnews_price_layout));
        AppRunner.await(() -> results(search).get(0).equals("宫廷桃酥"));
        AppRunner.click(search.findViewById(R.id.act_searchnews_price_layout));
        AppRunner.await(() -> results(search).get(0).equals("宫廷纹样笔记本"));
        // The sort menu opens as a list. Row 1 switches to the second ordering and updates the
        // label text, and row 0 goes back to the first ordering.
        AppRunner.click(search.findViewById(R.id.act_searchnews_compre_layout));
        tapItem(search.getWindow().getDecorView(), R.id.act_search_compre_listview, 1);
        AppRunner.await(() -> results(search).get(0).equals("宫廷桃酥"));
        assertEquals("销量优先", text(search, R.id.act_searchnews_compre_text));
        AppRunner.click(search.findViewById(R.id.act_searchnews_compre_layout));
        tapItem(search.getWindow().getDecorView(), R.id.act_search_compre_listview, 0);
        AppRunner.await(() -> results(search).get(0).equals("宫廷纹样笔记本"));
        AppRunner.click(search.findViewById(R.id.act_searchnews_new_layout));
        AppRunner.await(() -> results(search).get(0).equals("宫廷桃酥"));

        // Clearing the box makes the history list appear again, and it must contain the keyword
        // saved above.
        AppRunner.click(search.findViewById(R.id.act_searchnews_delete));
        AppRunner.await(() -> AppRunner.shows(search.findViewById(R.id.id_flowlayout), "宫廷"));
        // Clearing triggers two history reloads, so the test waits for both before deleting.
        // Otherwise a late reload could refill the list after the delete.
        settle();
        AppRunner.click(search.findViewById(R.id.act_searchnews_history_delete));
        // The delete asks for confirmation, and button1 is the dialog's positive button.
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // The wait first checks that the server history is empty, then that the flow layout has no
        // children.
        AppRunner.await(() -> buyer().history.isEmpty());
        AppRunner.await(() -> ((ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildCount() == 0);
    }

    @Test
    public void h5_goodsDetailsShowPriceParametersDetailsAndReviewTabs() {
        // Logged out is enough here, because the asserted details do not depend on a member.
        HomePageGoodsDetailsActivity details = details(false, "宫廷纹样笔记本");
        assertEquals("¥39.00", text(details, R.id.orderdetails_ll_price));
        assertEquals("快递：免运费", text(details, R.id.classfication_ll_goods_freight));
        assertEquals("北京", text(details, R.id.classfication_ll_goods_address));
        assertEquals("烫金封面，手工装帧", text(details, R.id.orderdetails_tv_zhushi));
        ViewPager banner = (ViewPager) ((ViewGroup) details.findViewById(R.id.home_info_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        AppRunner.click(details.findViewById(R.id.orderdetails_ll_goods_argument));
        // The parameter sheet is the most recently shown dialog. Its list has two rows, one of
        // which includes the page count text.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(2, count(sheet, R.id.dialog_argument_list));
        assertTrue(AppRunner.shows(sheet, "192页"));
        AppRunner.click(sheet.findViewById(R.id.dialog_argument_tv_sure));

        // Both fragments are looked up by type in the activity's manager. Each is assumed present;
        // if one is missing, a null dereference fails the test.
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
        // The picture-text tab must load the detail image URL, built from the stub server's base
        // address.
        assertEquals(StubServer.state().base + "img/detail_100.png", shadowOf(web).getLastLoadedUrl());
        android.support.design.widget.TabLayout tabs = reviews.getView().findViewById(R.id.eqiandao_tablayout);
        assertEquals(4, tabs.getTabCount());
        DetailsEvaluationFragment evaluation = reviews;
        // Arrays.asList gives a fixed-size list that still allows set. Index 0 counts all reviews,
        // and indexes 1 to 3 count good, medium and bad reviews.
        List<Integer> expected = java.util.Arrays.asList(0, 0, 0, 0);
        for (Map<String, Object> e : StubServer.state().evals) {
            if ("100".equals(String.valueOf(e.get("geval_goodsid")))) {
                double score = Double.parseDouble(String.valueOf(e.get("geval_scores")));
                expected.set(0, expected.get(0) + 1);
                // The score bands are: 4 or more is good, at least 3 is medium, and the rest is
                // bad. For example, 4.5 adds to index 1, 3.0 to index 2 and 2.5 to index 3. Each
                // review also adds to index 0.
                int grade = score >= 4 ? 1 : score >= 3 ? 2 : 3;
                expected.set(grade, expected.get(grade) + 1);
            }
        }
        String[] names = {"全部", "好评", "中评", "差评"};
        for (int i = 0; i < 4; i++) {
            // Each tab uses a custom view whose title reads name(count), for example "全部(3)" when
            // three reviews exist.
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.pingjia_title);
            assertEquals(names[i] + "(" + expected.get(i) + ")", title.getText().toString());
        }
        // The tab pages load their rows asynchronously, so the per-tab row counts are polled until
        // they equal the tab titles' counts.
        AppRunner.await(() -> evaCounts(evaluation).equals(expected));
    }

    /** Rows shown by each review tab, in tab order (all, good, medium, bad). */
    static List<Integer> evaCounts(DetailsEvaluationFragment reviews) {
        // The outer loop runs over types 0 to 3, so the output follows tab order whatever order
        // the manager keeps. A type whose page has no view yet adds nothing, which makes the list
        // shorter than four, so the equality in h5 keeps failing until every page exists.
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

    /** Lets answers still in flight arrive (clearing the box reloads the history twice: the delete icon and the text watcher). */
    static void settle() {
        // This gives ten rounds of idling, each followed by a 100 ms sleep, about one second in
        // all, so replies from other threads can arrive. An interrupt is turned into an
        // AssertionError, so the test fails instead of going on early.
        for (int i = 0; i < 10; i++) {
            AppRunner.idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static List<String> results(HomeSearchActivity search) {
        // Results are read from the adapter's data through getDataByPosition, not from bound rows,
        // so goods that are off screen are included.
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

    /**
     * This account is used for every login in this class, and buyer() uses it to find the member
     * on the stub server.
     */
    static final String BUYER = "13800000008";

    /** Logs in (or not), taps the local pick {@code name} on the feed and waits for its details. */
    static HomePageGoodsDetailsActivity details(boolean login, String name) {
        // A fresh MainActivity is started on every call, and the login happens before the feed
        // loads.
        MainActivity main = AppRunner.start();
        if (login) {
            AppRunner.login(main, BUYER, "123456");
        }
        View feed = feed(main);
        AdapterView<?> picks = feed.findViewById(R.id.homepage_grideview_bottom);
        // This is a linear search by goods name. If the name is absent, getItem is called past the
        // end and the lookup fails there.
        int position = 0;
        while (!name.equals(((HomePageRecommBean.ClassListBean.GoodsBean) picks.getAdapter().getItem(position)).getGoods_name())) {
            position++;
        }
        tapItem(feed, R.id.homepage_grideview_bottom, position);
        HomePageGoodsDetailsActivity details = AppRunner.follow(main);
        // The title is awaited because the details are fetched after the activity starts.
        AppRunner.await(() -> AppRunner.shows(details.findViewById(R.id.orderdetails_tv_title_biaoti), name));
        return details;
    }

    /** The stock the server holds for a SKU now. */
    static int storage(String skuId) {
        // The stock is read from the server's current SKU record, so it reflects any change made
        // during the test.
        return Integer.parseInt(String.valueOf(sku(skuId).get("goods_storage")));
    }

    static double price(String skuId) {
        return Double.parseDouble(String.valueOf(sku(skuId).get("goods_price")));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> sku(String skuId) {
        for (Map<String, Object> sku : (List<Map<String, Object>>) goodsOfSku(skuId).get("skus")) {
            if (skuId.equals(sku.get("goods_id"))) {
                return sku;
            }
        }
        throw new AssertionError(skuId);
    }

    /**
     * This returns the stub server's live member record. Tests read it and change it directly, for
     * example its favourites, coupons, history and cart.
     */
    static State.Member buyer() {
        return StubServer.state().member(BUYER);
    }

    /**
     * Returns goods_num of the first cart row for this SKU, or 0 when the cart has none. This lets
     * tests compare counts before and after.
     */
    static int inCart(String skuId) {
        for (Map<String, Object> c : buyer().cart) {
            if (skuId.equals(c.get("goods_id"))) {
                return Integer.parseInt(String.valueOf(c.get("goods_num")));
            }
        }
        return 0;
    }

    /** Row {@code position} of a list inside a dialog (laid out, or made by its adapter). */
    static View row(View root, int id, int position) {
        // getChildAt indexes laid-out children, so it matches the adapter position only while the
        // list shows from position 0. Rows that are not laid out are built fresh by the adapter
        // and are not attached to the list.
        AdapterView<?> list = root.findViewById(id);
        if (list.getChildCount() > position) {
            return list.getChildAt(position);
        }
        return ((ListAdapter) list.getAdapter()).getView(position, null, (ViewGroup) list);
    }

    @Test
    public void h6_addGoodsOfAChosenSpecToTheCart() {
        HomePageGoodsDetailsActivity details = details(true, "苏绣团扇");
        int before = inCart("1022");
        AppRunner.click(details.findViewById(R.id.commodity_detail_bottom_tv_addcard));
        android.app.Dialog cart = AppRunner.dialog(R.id.dialog_car_flowlayout_listview);
        // Row 1 of the spec list is the second spec group, and child 1 of its flow layout is that
        // group's second option.
        ViewGroup handles = row(cart.getWindow().getDecorView(), R.id.dialog_car_flowlayout_listview, 1).findViewById(R.id.item_dialog_car_flowlayout);
        AppRunner.click(handles.getChildAt(1));
        AppRunner.await(() -> "359.00".equals(((TextView) cart.findViewById(R.id.dialog_car_price)).getText().toString()));
        // Choosing the option also switches the stock label to that SKU's stock, read from the
        // server.
        assertEquals("库存:  " + storage("1022"), ((TextView) cart.findViewById(R.id.dialog_car_munber)).getText().toString());
        // One press of the plus button takes the quantity to 2, which is why the cart row must
        // grow by exactly 2.
        AppRunner.click(cart.findViewById(R.id.dialog_cart_item_jia));
        AppRunner.click(cart.findViewById(R.id.dialog_cart_item_confirm));
        AppRunner.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, inCart("1022"));
        // The badge counts the whole cart, so it is only required to be at least the amount added.
        assertTrue(Integer.parseInt(text(details, R.id.good_details_shop_cart_num)) >= 2);
    }

    @Test
    public void h6_h7_h9_h10_loggedOutTheGoodsPageOpensTheLogin() {
        // A logged-out visitor is used so that every action on the list is gated.
        HomePageGoodsDetailsActivity details = details(false, "宫廷纹样笔记本");
        int[] gated = {R.id.commodity_detail_bottom_tv_addcard, R.id.classfication_ll_shoppingcart, R.id.classdetails_iv_share,
                R.id.commodity_detail_bottom_tv_ljqg};
        // getNextStartedActivity consumes the queued intent, so each click is checked on its own,
        // against the login screen.
        for (int id : gated) {
            AppRunner.click(details.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void h7_favouriteAndUnfavouriteGoods() {
        // SKU 1041 is removed from the favourites first, so the first click always adds it and the
        // second removes it.
        HomePageGoodsDetailsActivity details = details(true, "明前龙井");
        buyer().favGoods.remove("1041");
        AppRunner.click(details.findViewById(R.id.classfication_ll_shoppingcart));
        AppRunner.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(buyer().favGoods.contains("1041"));
        AppRunner.click(details.findViewById(R.id.classfication_ll_shoppingcart));
        AppRunner.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!buyer().favGoods.contains("1041"));
    }

    @Test
    public void h8_claimACouponOnTheGoodsPageOnlyOnce() {
        AppRunner.server();
        // Coupon 1 is removed from the buyer before the page opens, so the first claim starts from
        // zero copies.
        buyer().coupons.removeIf(c -> "1".equals(c.get("coupon_id")));
        HomePageGoodsDetailsActivity details = details(true, "宫廷纹样笔记本");
        AppRunner.click(details.findViewById(R.id.classdetails_iv_coupon));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        View list = sheet.getWindow().getDecorView();
        // The sheet lists the coupons whose store_id is "1".
        assertEquals(where("coupons", "store_id", "1").size(), count(list, R.id.dialog_coupon_listview));
        View coupon = row(list, R.id.dialog_coupon_listview, 0);
        assertTrue(AppRunner.shows(coupon, "文创馆满100减10"));
        assertTrue(AppRunner.shows(coupon, "立即领取"));
        AppRunner.click(coupon.findViewById(R.id.dialog_coupon_list_confirm));
        // The row is fetched again on each poll because claiming rebinds it with the claimed
        // label.
        AppRunner.await(() -> AppRunner.shows(row(list, R.id.dialog_coupon_listview, 0), "已领取"));
        assertEquals(1, buyer().coupons.stream().filter(c -> "1".equals(c.get("coupon_id"))).count());

        // A second claim is refused with a toast, and the buyer still holds exactly one copy.
        AppRunner.click(row(list, R.id.dialog_coupon_listview, 0).findViewById(R.id.dialog_coupon_list_confirm));
        AppRunner.await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, buyer().coupons.stream().filter(c -> "1".equals(c.get("coupon_id"))).count());
    }

    @Test
    public void h9_shareGoods() {
        HomePageGoodsDetailsActivity details = details(true, "宫廷纹样笔记本");
        // The share sheet offers four targets. Tapping target 0 with no matching app installed
        // gives the install prompt toast.
        AppRunner.click(details.findViewById(R.id.classdetails_iv_share));
        View sheet = AppRunner.dialog(R.id.gv_share).getWindow().getDecorView();
        assertEquals(4, count(sheet, R.id.gv_share));
        tapItem(sheet, R.id.gv_share, 0);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // A package with this name is registered in the shadow package manager, so the app's
        // installed-app check passes for target 2. The shadow share then ends in the cancelled
        // toast.
        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(details.getPackageManager()).installPackage(qq);
        AppRunner.click(details.findViewById(R.id.classdetails_iv_share));
        tapItem(AppRunner.dialog(R.id.gv_share).getWindow().getDecorView(), R.id.gv_share, 2);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h10_buyNowOpensTheOrderWithTheChosenSku() {
        // Buy-now uses the same spec dialog as add-to-cart. Here child 1 of the first group picks
        // SKU 1032.
        HomePageGoodsDetailsActivity details = details(true, "青花缠枝茶杯");
        AppRunner.click(details.findViewById(R.id.commodity_detail_bottom_tv_ljqg));
        android.app.Dialog spec = AppRunner.dialog(R.id.dialog_car_flowlayout_listview);
        ViewGroup counts = row(spec.getWindow().getDecorView(), R.id.dialog_car_flowlayout_listview, 0).findViewById(R.id.item_dialog_car_flowlayout);
        AppRunner.click(counts.getChildAt(1));
        // Locale.ROOT keeps a dot as the decimal separator, for example 59 becomes "59.00", which
        // matches the dialog's price text.
        AppRunner.await(() -> String.format(java.util.Locale.ROOT, "%.2f", price("1032")).equals(((TextView) spec.findViewById(R.id.dialog_car_price)).getText().toString()));
        AppRunner.click(spec.findViewById(R.id.dialog_cart_item_confirm));
        GeneratingOrderActivity order = AppRunner.follow(details);
        // The order screen gets type "2" and an id of skuId|quantity, so buying one of 1032 gives
        // "1032|1".
        assertEquals("2", order.getIntent().getStringExtra("type"));
        assertEquals("1032|1", order.getIntent().getStringExtra("id"));
        // The expected total is the SKU price plus the goods' freight, for example 59 plus 10
        // gives "69.00".
        String total = String.format(java.util.Locale.ROOT, "%.2f", price("1032") + Double.parseDouble(String.valueOf(goodsOfSku("1032").get("goods_freight"))));
        AppRunner.await(() -> total.equals(text(order, R.id.act_generation_money)));
        assertEquals(1, count(order.getWindow().getDecorView(), R.id.act_generation_listview));
    }

    @Test
    public void h10_buyingMoreThanTheStockIsRefused() {
        // The same SKU as in h6, 1022, is chosen, and then a quantity one above its current stock
        // is typed.
        HomePageGoodsDetailsActivity details = details(true, "苏绣团扇");
        AppRunner.click(details.findViewById(R.id.commodity_detail_bottom_tv_ljqg));
        android.app.Dialog spec = AppRunner.dialog(R.id.dialog_car_flowlayout_listview);
        ViewGroup handles = row(spec.getWindow().getDecorView(), R.id.dialog_car_flowlayout_listview, 1).findViewById(R.id.item_dialog_car_flowlayout);
        AppRunner.click(handles.getChildAt(1));
        AppRunner.await(() -> "359.00".equals(((TextView) spec.findViewById(R.id.dialog_car_price)).getText().toString()));
        ((TextView) spec.findViewById(R.id.dialog_cart_item_number)).setText(String.valueOf(storage("1022") + 1));
        AppRunner.click(spec.findViewById(R.id.dialog_cart_item_confirm));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // After the refusal toast the dialog stays open, so the buyer can change the quantity.
        assertTrue(spec.isShowing());
    }
    /**
     * Flash-sale pages are told apart by the "text" argument, and the method returns null until
     * the page has a view.
     */
    static Fragment seckillPage(TimeLimitSeckillActivity sale, String text) {
        for (Fragment f : sale.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeLimitSeckillFragment && text.equals(f.getArguments().getString("text")) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> goodsOfSku(String skuId) {
        for (Map<String, Object> g : seed("goods")) {
            for (Map<String, Object> sku : (List<Map<String, Object>>) g.get("skus")) {
                if (skuId.equals(sku.get("goods_id"))) {
                    return g;
                }
            }
        }
        return null;
    }

    @Test
    public void h11_flashSaleSlotsAndGrabTheRunningOne() {
        // The entry point is a view in the feed that opens the flash-sale activity.
        MainActivity main = AppRunner.login(AppRunner.start(), BUYER, "123456");
        AppRunner.click(feed(main).findViewById(R.id.homepage_slave_ll));
        TimeLimitSeckillActivity sale = AppRunner.follow(main);
        // The slot grid shows one entry per row in seckill_times.
        AppRunner.await(() -> count(sale.getWindow().getDecorView(), R.id.time_limit_seckill_grid) == seed("seckill_times").size());
        AppRunner.await(() -> seckillPage(sale, "抢购中") != null && count(seckillPage(sale, "抢购中").getView(), R.id.flashsale_list) > 0);
        // The running page's "time" argument is the slot start. The expected items are the seckill
        // rows whose start equals it.
        String slot = seckillPage(sale, "抢购中").getArguments().getString("time");
        List<Map<String, Object>> running = where("seckill", "start", slot);
        View page = seckillPage(sale, "抢购中").getView();
        assertEquals(running.size(), count(page, R.id.flashsale_list));
        View first = row(page, R.id.flashsale_list, 0);
        // The row shows the flash price taken from xianshi_price, prefixed with the currency sign,
        // and a running label.
        assertTrue(AppRunner.shows(first, "¥" + running.get(0).get("xianshi_price")));
        assertTrue(AppRunner.shows(first, "抢购中"));

        AppRunner.click(first.findViewById(R.id.item_sxqg_tv_qiang));
        HomePageGoodsDetailsActivity details = AppRunner.follow(sale);
        String sku = String.valueOf(running.get(0).get("goods_id"));
        Map<String, Object> goods = goodsOfSku(sku);
        AppRunner.await(() -> AppRunner.shows(details.findViewById(R.id.orderdetails_tv_title_biaoti), String.valueOf(goods.get("goods_name"))));
        // On details opened from a flash sale, the flash price replaces the normal price and the
        // buy button text changes.
        assertEquals("¥" + running.get(0).get("xianshi_price"), text(details, R.id.orderdetails_ll_price));
        assertEquals("马上抢", text(details, R.id.commodity_detail_bottom_tv_ljqg));
        AppRunner.click(details.findViewById(R.id.commodity_detail_bottom_tv_ljqg));
        GeneratingOrderActivity order = AppRunner.follow(details);
        // This order is marked by qianggou "2" rather than type. The expected total uses the flash
        // price plus freight.
        assertEquals("2", order.getIntent().getStringExtra("qianggou"));
        assertEquals(sku + "|1", order.getIntent().getStringExtra("id"));
        String total = String.format(java.util.Locale.ROOT, "%.2f",
                Double.parseDouble(String.valueOf(running.get(0).get("xianshi_price"))) + Double.parseDouble(String.valueOf(goods.get("goods_freight"))));
        AppRunner.await(() -> total.equals(text(order, R.id.act_generation_money)));
    }

    @Test
    public void h12_todaysSpecials() {
        // No login is needed to browse the specials.
        MainActivity main = AppRunner.start();
        AppRunner.click(feed(main).findViewById(R.id.frg_home_page_hen_today_image));
        HomeTodaySpecialActivity specials = AppRunner.follow(main);
        // The specials list must show the recommended on-shelf goods in server order, one row per
        // goods.
        List<Map<String, Object>> commend = where("goods", "commend", "1");
        AppRunner.await(() -> count(specials.getWindow().getDecorView(), R.id.today_special_grid) == commend.size());
        View root = specials.getWindow().getDecorView();
        for (int i = 0; i < commend.size(); i++) {
            assertTrue(AppRunner.shows(row(root, R.id.today_special_grid, i), String.valueOf(commend.get(i).get("goods_name"))));
        }
        // Tapping position 1 opens the details of the second recommended goods.
        tapItem(root, R.id.today_special_grid, 1);
        HomePageGoodsDetailsActivity details = AppRunner.follow(specials);
        AppRunner.await(() -> AppRunner.shows(details.findViewById(R.id.orderdetails_tv_title_biaoti), String.valueOf(commend.get(1).get("goods_name"))));
    }

    @Test
    public void h13_announcementsAndRecipesFromTheMarquees() {
        // Each marquee child opens the notice list for its own type.
        MainActivity main = AppRunner.start();
        View feed = feed(main);
        // The feed view captured here is used again later, after returning from the notice
        // screens.
        AppRunner.click(((ViewGroup) feed.findViewById(R.id.frg_home_page_upview)).getChildAt(0));
        HomeNoticeActivity notices = AppRunner.follow(main);
        assertEquals("1", notices.getIntent().getStringExtra("type"));
        List<Map<String, Object>> announcements = where("notices", "type", "1");
        AppRunner.await(() -> count(notices.getWindow().getDecorView(), R.id.mRefreshView) == announcements.size());
        RecyclerView list = notices.findViewById(R.id.mRefreshView);
        // findViewHolderForAdapterPosition returns null when row 0 is not laid out. The count wait
        // above makes sure the rows are bound.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(announcements.get(0).get("article_title"), ((TextView) first.findViewById(R.id.item_list_homepage_title)).getText().toString());
        AppRunner.click(first);
        HomeNoticeInfoActivity info = AppRunner.follow(notices);
        WebView web = info.findViewById(R.id.details_webview);
        // The info screen loads the article body with loadDataWithBaseURL, and the check is only
        // that the data contains the body text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新春文创节期间全场满减。"));

        // Clicking the second marquee starts its list from the same main activity, with type "2".
        AppRunner.click(((ViewGroup) feed.findViewById(R.id.frg_home_page_upview_cp)).getChildAt(0));
        HomeNoticeActivity recipes = AppRunner.follow(main);
        assertEquals("2", recipes.getIntent().getStringExtra("type"));
        AppRunner.await(() -> count(recipes.getWindow().getDecorView(), R.id.mRefreshView) == where("notices", "type", "2").size());
    }
    @Test
    public void h4_anEmptyKeywordIsRefusedAndAGuestSeesNoHistory() {
        // A guest is used, so no history exists on the server for this screen to show.
        MainActivity main = AppRunner.start();
        feed(main);
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        AppRunner.click(home.getView().findViewById(R.id.homepage_ll_search));
        HomeSearchActivity search = AppRunner.follow(main);
        // The search is run with an empty box, and it must be refused with a toast and no results.
        AppRunner.click(search.findViewById(R.id.act_searchnews_cancel));
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertTrue(results(search).isEmpty());
        // The test waits for any history reload to finish before checking that the flow layout
        // stays empty.
        settle();
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildCount());
        // The refusal stays on the search screen, and no activity is started.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void h6_aClearedSpecOrNoQuantityAddsNothing() {
        HomePageGoodsDetailsActivity details = details(true, "宫廷纹样笔记本");
        int before = inCart("1001");
        AppRunner.click(details.findViewById(R.id.commodity_detail_bottom_tv_addcard));
        android.app.Dialog cart = AppRunner.dialog(R.id.dialog_car_flowlayout_listview);
        // Row 0 holds the first spec group. Its child 0 starts out selected, and clicking it
        // clears the selection.
        ViewGroup colours = row(cart.getWindow().getDecorView(), R.id.dialog_car_flowlayout_listview, 0).findViewById(R.id.item_dialog_car_flowlayout);
        AppRunner.click(colours.getChildAt(0));
        // With no option selected, confirming is refused with the choose-option toast.
        AppRunner.click(cart.findViewById(R.id.dialog_cart_item_confirm));
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());

        // A second click selects the option again, and one press of minus brings the quantity from
        // 1 to 0.
        AppRunner.click(colours.getChildAt(0));
        AppRunner.click(cart.findViewById(R.id.dialog_cart_item_jian));
        assertEquals("0", ((TextView) cart.findViewById(R.id.dialog_cart_item_number)).getText().toString());
        AppRunner.click(cart.findViewById(R.id.dialog_cart_item_confirm));
        AppRunner.await(() -> "请选择商品数量".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal reached the server, so the cart count for 1001 is unchanged.
        assertEquals(before, inCart("1001"));
    }
}
