/*
 * Robolectric tests that drive the app's heritage tab against a stub server and compare what each
 * screen shows with the stub's records. openTab, openFestivals and openArticle form a chain: each
 * takes the activity or view the previous step returned, clicks into the next screen and waits for
 * its asynchronous data before returning. row and cell find views by the text they show.
 * articlesOf filters the stub's "smriti" records by category id, so the tests can compare grid
 * counts and titles with the server's data.
 */
package com.torvelio.yearsculture.ui.culturalheritage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.culturalheritage.activity.TraditionalFestivalsActivity;
import com.torvelio.yearsculture.ui.culturalheritage.activity.TraditionalFestivalsInfoOneActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeGameActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.widget.BottomNavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Cultural heritage jobs (shared/jobs.md C*): the centre tab (2) of the main screen, no login. */
@RunWith(RobolectricTestRunner.class)
public class CulturalHeritageJobsTest {

    /** Main tab 2: the list of heritage categories, once the server answered. */
    static ListView openTab(MainActivity main) {
        // Bar children are counted from zero, so index 2 is the third, centre tab.
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        AppRunner.click(bar.getChildAt(2));
        ListView list = main.findViewById(R.id.frg_cultural_heritage_list);
        // The wait also needs laid-out children, because row searches only the list's child views,
        // not its adapter items.
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** The row of the list that shows a category. */
    static View row(ListView list, String category) {
        // Only rows the list has laid out as children are searched, so a category outside the
        // visible rows raises the same AssertionError as a missing one.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching only the row's header area keeps an article title in the row's grid from
            // being taken for a category name.
            if (AppRunner.shows(list.getChildAt(i).findViewById(R.id.item_cultural_heritage_top_linear), category)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + category);
    }

    /** The cell of a grid that shows an article title. */
    static View cell(ViewGroup grid, String title) {
        // The first cell showing the title wins if several match.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppRunner.shows(grid.getChildAt(i), title)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /**
     * Keeps the stub's order and returns an empty list when no record matches; records without an
     * ac_id never match, because equals is called on acId.
     */
    static List<Map<String, Object>> articlesOf(String acId) {
        List<Map<String, Object>> l = new java.util.ArrayList<>();
        for (Map<String, Object> a : StubServer.state().list("smriti")) {
            if (acId.equals(a.get("ac_id"))) {
                l.add(a);
            }
        }
        return l;
    }

    /** From the category "传统节日" to its grid of festivals. */
    static TraditionalFestivalsActivity openFestivals(MainActivity main) {
        ListView list = openTab(main);
        AppRunner.click(row(list, "传统节日").findViewById(R.id.item_cultural_heritage_top_linear));
        // follow returns the activity that main started with the click.
        TraditionalFestivalsActivity festivals = AppRunner.follow(main);
        GridView grid = festivals.findViewById(R.id.act_traditional_festivals_grid);
        // Unlike openTab, this wait assumes the grid already has an adapter.
        AppRunner.await(() -> grid.getAdapter().getCount() > 0 && grid.getChildCount() > 0);
        return festivals;
    }

    /** Opens the article that a grid cell shows and waits for its details. */
    static TraditionalFestivalsInfoOneActivity openArticle(android.app.Activity from, ViewGroup grid, String title) {
        // The click goes to the cell's image, which is the view that opens the article.
        AppRunner.click(cell(grid, title).findViewById(R.id.item_cultural_heritage_two_img));
        TraditionalFestivalsInfoOneActivity article = AppRunner.follow(from);
        // The article counts as loaded once its title view shows the clicked title.
        AppRunner.await(() -> AppRunner.shows(article.findViewById(R.id.festive_one_title), title));
        return article;
    }

    @Test
    public void browseCategoriesAndFeaturedArticles() {
        MainActivity main = AppRunner.start();
        ListView list = openTab(main);
        List<Map<String, Object>> classes = StubServer.state().list("smriti_classes");
        // More than one category makes the row loop below check several rows, not just one.
        assertTrue(classes.size() > 1);
        assertEquals(classes.size(), list.getAdapter().getCount());
        for (Map<String, Object> c : classes) {
            View row = row(list, (String) c.get("ac_name"));
            GridView grid = row.findViewById(R.id.item_cultural_heritage_gridview);
            List<Map<String, Object>> articles = articlesOf((String) c.get("ac_id"));
            // Each row's grid must hold exactly as many articles as the stub keeps under that
            // category's ac_id.
            assertEquals(articles.size(), grid.getAdapter().getCount());
            for (Map<String, Object> a : articles) {
                assertTrue(AppRunner.shows(grid, (String) a.get("article_title")));
            }
        }
    }

    @Test
    public void browseTheArticlesOfOneCategory() {
        MainActivity main = AppRunner.start();
        TraditionalFestivalsActivity festivals = openFestivals(main);
        assertTrue(AppRunner.shows(festivals.findViewById(R.id.tv_title), "传统节日"));
        GridView grid = festivals.findViewById(R.id.act_traditional_festivals_grid);
        // Category id "1" is the one whose screen the title check above ties to 传统节日.
        List<Map<String, Object>> articles = articlesOf("1");
        assertTrue(articles.size() > 2);
        assertEquals(articles.size(), grid.getAdapter().getCount());
        for (Map<String, Object> a : articles) {
            assertTrue(AppRunner.shows(grid, (String) a.get("article_title")));
        }
        // The earlier loop would fail if 苏绣 were among these articles, so this checks that the
        // grid filters out other titles.
        assertTrue(!AppRunner.shows(grid, "苏绣"));
    }

    @Test
    public void readAnArticleItsGoodsAndTheGameLink() {
        MainActivity main = AppRunner.start();
        TraditionalFestivalsActivity festivals = openFestivals(main);
        TraditionalFestivalsInfoOneActivity article = openArticle(festivals,
                festivals.findViewById(R.id.act_traditional_festivals_grid), "中秋节");
        WebView body = article.findViewById(R.id.festive_one_webview);
        // The body goes through loadDataWithBaseURL, so its HTML is read from the shadow's last
        // call.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("寄托团圆之思"));
        ListView goods = article.findViewById(R.id.festive_one_listview);
        // The stub record with article_id "15" lists goods ids; the article's goods list needs one
        // row per id.
        List<?> ids = (List<?>) StubServer.state().find("smriti", "article_id", "15").get("goods");
        assertEquals(ids.size(), goods.getAdapter().getCount());
        // This header is visible when there are goods; the last test expects it GONE when there
        // are none.
        assertEquals(View.VISIBLE, article.findViewById(R.id.festive_one_tese).getVisibility());

        // Position 1 is the second goods row, whose details must carry good_id "1041".
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        HomePageGoodsDetailsActivity page = AppRunner.follow(article);
        assertEquals("1041", page.getIntent().getExtras().getString("good_id"));
        AppRunner.await(() -> AppRunner.shows(page.getWindow().getDecorView(), "明前龙井"));

        // The login comes only now, so the game link opens the game; the last test shows the same
        // click without a login.
        AppRunner.login(main, "13800000000", "123456");
        AppRunner.click(article.findViewById(R.id.home_cuitu_info_image));
        HomeGameActivity game = AppRunner.follow(article);
        assertTrue(game.findViewById(R.id.details_webview) != null);
    }

    @Test
    public void anArticleFromTheTabGridWithoutGoodsHidesTheGoodsAndTheGameAsksForALogin() {
        MainActivity main = AppRunner.start();
        ListView list = openTab(main);
        // This article is opened from the tab's own category grid, with main as the starting
        // activity, not from the festival screen.
        GridView grid = row(list, "传统戏曲").findViewById(R.id.item_cultural_heritage_gridview);
        TraditionalFestivalsInfoOneActivity article = openArticle(main, grid, "昆曲");
        assertEquals(View.GONE, article.findViewById(R.id.festive_one_listview).getVisibility());
        assertEquals(View.GONE, article.findViewById(R.id.festive_one_tese).getVisibility());

        // Without a login the click starts LoginActivity; the shadow records that start, so no
        // follow is needed.
        AppRunner.click(article.findViewById(R.id.home_cuitu_info_image));
        assertEquals(com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity.class.getName(),
                shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }
}
