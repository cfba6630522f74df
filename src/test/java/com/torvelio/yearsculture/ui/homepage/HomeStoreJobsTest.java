package com.torvelio.yearsculture.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSearchActivity;
import com.torvelio.yearsculture.ui.homepage.activity.SearchClassificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** Store, agent and shop-opening jobs (shared/jobs.md H24-H28). */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreJobsTest {

    @Test
    public void visitAStore() {
        AppRunner.start();
        CommodityShopsActivity shop = store("1");
        RecyclerView grid = shop.findViewById(R.id.mRefreshView);
        assertEquals("故城文创馆", ((TextView) shop.findViewById(R.id.commodity_head_name)).getText().toString());
        assertTrue(AppRunner.shows(grid, "宫廷纹样笔记本"));
        assertTrue(AppRunner.shows(grid, "瑞兽铜镇纸"));
        // store categories: pick one and the grid shows its goods alone
        AppRunner.click(shop.findViewById(R.id.act_searchnews_image));
        ShadowActivity.IntentForResult asked = shadowOf(shop).getNextStartedActivityForResult();
        SearchClassificationActivity classes = Robolectric.buildActivity(SearchClassificationActivity.class, asked.intent).setup().get();
        ListView list = classes.findViewById(R.id.search_class_listview);
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        HomeCultureJobsTest.lay(list);
        assertTrue(AppRunner.shows(list, "文具"));
        assertTrue(AppRunner.shows(list, "摆件"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(classes.isFinishing());
        shadowOf(shop).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        AppRunner.await(() -> grid.getAdapter().getItemCount() == 1);
        HomeCultureJobsTest.lay(grid);
        assertTrue(AppRunner.shows(grid, "瑞兽铜镇纸"));
        assertFalse(AppRunner.shows(grid, "宫廷纹样笔记本"));
        // search inside the store
        AppRunner.click(shop.findViewById(R.id.act_searchnews_layout));
        Intent search = shadowOf(shop).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("3", search.getStringExtra("type"));
        assertEquals("1", search.getStringExtra("id"));
    }

    @Test
    public void followAndUnfollowAStore() {
        AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        me.favStores.remove("3");
        CommodityShopsActivity shop = store("3");
        TextView fans = shop.findViewById(R.id.commodity_head_number);
        int before = Integer.parseInt(fans.getText().toString());
        AppRunner.click(shop.findViewById(R.id.comm_shops_contact));
        AppRunner.await(() -> me.favStores.contains("3"));
        AppRunner.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), fans.getText().toString());
        AppRunner.click(shop.findViewById(R.id.comm_shops_contact));
        AppRunner.await(() -> !me.favStores.contains("3"));
        AppRunner.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before), fans.getText().toString());
    }

    /** Opens a store page as goods details, orders, the cart and followed stores do (extra key "store_id " with its space). */
    static CommodityShopsActivity store(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityShopsActivity.class);
        intent.putExtra("store_id ", id);
        CommodityShopsActivity shop = Robolectric.buildActivity(CommodityShopsActivity.class, intent).setup().get();
        RecyclerView grid = shop.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> grid.getAdapter().getItemCount() > 0);
        HomeCultureJobsTest.lay(grid);
        return shop;
    }
}
