/*
 * Robolectric tests that switch the main screen to its second bottom-bar tab, wait for the
 * pavilion grid to fill, and compare what it shows with the stub server's "country" records.
 * openTab is shared by both tests and must run after AppRunner.start, because it looks up views on
 * the started MainActivity. One test checks that every pavilion's title and alias appear, and that
 * two pull-to-refresh rounds leave the count equal to the server list. The other opens one
 * pavilion's details, checks the description and its toggle, and matches the goods list to the
 * record's "goods" ids before opening the first goods page.
 */
package com.torvelio.yearsculture.ui.nationalmuseum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.nationalmuseum.activity.NationalMuseumDetailsActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.widget.BottomNavBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** National museum jobs (shared/jobs.md N*): tab 1 of the main screen, no login. */
@RunWith(RobolectricTestRunner.class)
public class NationalMuseumJobsTest {

    /** Main tab 1 (全国馆): the grid of pavilions, once the server answered. */
    static GridView openTab(MainActivity main) {
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        // Child 1 of the bottom bar is the second tab, and the grid is looked up only after this
        // click.
        AppRunner.click(bar.getChildAt(1));
        GridView grid = main.findViewById(R.id.frg_national_museum_grid);
        // The wait covers an adapter, a non-zero count and laid-out children, because later steps
        // read grid children by position.
        AppRunner.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0);
        return grid;
    }

    @Test
    public void browseThePavilions() {
        MainActivity main = AppRunner.start();
        GridView grid = openTab(main);
        List<Map<String, Object>> pavilions = StubServer.state().list("country");
        assertTrue(pavilions.size() > 1);
        // There is one grid cell per server record, so the counts match exactly.
        assertEquals(pavilions.size(), grid.getAdapter().getCount());
        for (Map<String, Object> p : pavilions) {
            assertTrue(AppRunner.shows(grid, (String) p.get("article_title")));
            assertTrue(AppRunner.shows(grid, (String) p.get("alias")));
        }
        assertTrue(AppRunner.shows(main.findViewById(R.id.national_museum_tv_title), "全国馆"));
        // pulled to refresh twice in a row: each pavilion still shows once
        SmartRefreshLayout pull = (SmartRefreshLayout) grid.getParent();
        for (int i = 0; i < 2; i++) {
            assertTrue(pull.autoRefresh());
            // Each refresh must finish before the next starts, so the two rounds never overlap.
            AppRunner.await(() -> !pull.isRefreshing());
        }
        // If a refresh appended instead of replacing, the count would be double the server list.
        // For example, 5 pavilions would become 10.
        assertEquals(pavilions.size(), grid.getAdapter().getCount());
    }

    @Test
    public void viewAPavilionAndItsGoods() {
        MainActivity main = AppRunner.start();
        GridView grid = openTab(main);
        Map<String, Object> pavilion = StubServer.state().find("country", "article_id", "23");
        // The record's index in the server list is used as a grid child position. This relies on
        // the grid keeping server order and having that cell laid out.
        int at = StubServer.state().list("country").indexOf(pavilion);
        AppRunner.click(grid.getChildAt(at).findViewById(R.id.item_frag_national_museum_grid_img));
        NationalMuseumDetailsActivity details = AppRunner.follow(main);
        View root = details.getWindow().getDecorView();
        ListView goods = details.findViewById(R.id.national_museum_details_list);
        AppRunner.await(() -> AppRunner.shows(root, (String) pavilion.get("article_title")));
        // The description text must show without a raw "<p>" tag anywhere in the window.
        assertTrue(AppRunner.shows(root, "元代青花瓷器存世稀少") && !AppRunner.shows(root, "<p>"));
        android.widget.TextView toggle = details.findViewById(R.id.withdrawal_text);
        assertEquals("[显示全文]", toggle.getText().toString());
        // Each click flips the label between the expand and collapse texts.
        AppRunner.click(toggle);
        assertEquals("[收起全文]", toggle.getText().toString());
        List<?> ids = (List<?>) pavilion.get("goods");
        assertEquals(ids.size(), goods.getAdapter().getCount());
        assertEquals(View.VISIBLE, goods.getVisibility());

        // The click uses position 0 and id 0. idle() lets the started activity be recorded before
        // follow() reads it.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        AppRunner.idle();
        HomePageGoodsDetailsActivity page = AppRunner.follow(details);
        // The first goods row must pass "1031" as the "good_id" extra.
        assertEquals("1031", page.getIntent().getExtras().getString("good_id"));
        AppRunner.await(() -> AppRunner.shows(page.getWindow().getDecorView(), "青花缠枝茶杯"));
    }
}
