/*
 * Tests for the home tab's culture articles, game page, lucky wheel and essay-contest entries with
 * their likes, messages and leaderboard. grid opens a screen by clicking the home feed's top grid
 * at a position (0, 1 and 2 lead to the culture list, the game and the contest list), using find
 * to locate the feed fragment among nested fragments. lay forces a layout so list rows exist as
 * child views; CheckoutJobsTest also uses it. field and get read private activity fields by
 * reflection, and likes counts a contest entry's likes across stub members for comparison with the
 * screens.
 */
package com.torvelio.yearsculture.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCultureActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCultureInfoActivity;
import com.torvelio.yearsculture.ui.homepage.activity.ActivityRuleActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeGameActivity;
import com.torvelio.yearsculture.ui.homepage.activity.SlyderAdventuresActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeLoveActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeLoveDonateActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeLoveInfoActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeLoveReleaseActivity;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageRecommFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Home tab culture jobs (shared/jobs.md H14-H20). */
@RunWith(RobolectricTestRunner.class)
public class HomeCultureJobsTest {

    @Test
    public void readCultureArticles() {
        MainActivity main = AppRunner.start();
        HomeCultureActivity list = grid(main, 0);
        RecyclerView rv = list.findViewById(R.id.mRefreshView);
        // The stub serves three culture articles; the wait ends only when all have arrived.
        AppRunner.await(() -> rv.getAdapter().getItemCount() == 3);
        lay(rv);
        assertTrue(AppRunner.shows(rv, "二十四节气里的生活智慧"));
        assertTrue(AppRunner.shows(rv, "传统建筑的榫卯结构"));
        // Clicking the second row must open the article titled 书法中的笔墨之道.
        AppRunner.click(rv.getLayoutManager().findViewByPosition(1));
        HomeCultureInfoActivity info = AppRunner.follow(list);
        AppRunner.await(() -> AppRunner.shows(info.getWindow().getDecorView(), "书法中的笔墨之道"));
        WebView web = info.findViewById(R.id.home_cuitu_info_webview);
        // The article body goes through loadDataWithBaseURL, so its HTML is read from the shadow.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("笔墨纸砚"));
    }

    @Test
    public void playTheGameAndShareFromIt() throws Exception {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        HomeGameActivity game = grid(main, 1);
        WebView web = game.findViewById(R.id.details_webview);
        // The game page's address carries the logged-in member's key.
        String key = SPConfig.isKey();
        assertEquals("http://www.shop.example/mobile/#/?key=" + key, shadowOf(web).getLastLoadedUrl());
        // imageUrl is private, so reflection reads it; the wait polls it until the invite image
        // named by the member's code is set.
        Field image = HomeGameActivity.class.getDeclaredField("imageUrl");
        image.setAccessible(true);
        String code = StubServer.state().byKey(key).code;
        AppRunner.await(() -> String.valueOf(get(image, game)).endsWith("img/invite_" + code + ".png"));
        // the page's share buttons call the bridge; neither WeChat nor QQ is installed here
        HomeGameActivity bridge = (HomeGameActivity) shadowOf(web).getJavascriptInterface("android");
        // showToastK with "0" and "3" gives the WeChat and QQ install prompts here.
        bridge.showToastK("0");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        bridge.showToastK("3");
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
        // setMessage closes the game screen.
        bridge.setMessage();
        assertTrue(game.isFinishing());
    }

    @Test
    public void spinTheLuckyWheel() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        HomePageRecommFragment feed = find(main.getSupportFragmentManager(), HomePageRecommFragment.class);
        AppRunner.click(feed.getView().findViewById(R.id.im_dzp));
        SlyderAdventuresActivity wheel = AppRunner.follow(main);
        WebView web = wheel.findViewById(R.id.details_webview);
        // The wheel page's address ends with the turntable index call and the login key.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("act=turntable&op=index&key=" + SPConfig.isKey()));
        // The title bar's right text opens the rules page, loaded with the turntable_rule call.
        AppRunner.click(wheel.findViewById(R.id.title_bar_right_tv));
        ActivityRuleActivity rules = AppRunner.follow(wheel);
        WebView page = rules.findViewById(R.id.details_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("op=turntable_rule"));
        ((SlyderAdventuresActivity) shadowOf(web).getJavascriptInterface("android")).setMessage();
        assertTrue(wheel.isFinishing());
    }

    @Test
    public void browseEssayContestEntries() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        HomeLoveActivity love = grid(main, 2);
        RecyclerView rv = love.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> rv.getAdapter().getItemCount() == 2);
        lay(rv);
        assertTrue(AppRunner.shows(rv, "山区儿童图书角"));
        assertTrue(AppRunner.shows(rv, "非遗传承人帮扶"));
        // The first entry's shown count must equal the stub's number of members who liked entry
        // "1".
        assertTrue(AppRunner.shows(rv, String.valueOf(likes("1"))));
    }

    @Test
    public void viewAnEntryAndLikeIt() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        HomeLoveActivity love = grid(main, 2);
        HomeLoveInfoActivity info = entry(love, 0);
        View root = info.getWindow().getDecorView();
        State.Member me = StubServer.state().member("13800000000");
        // The click toggles, so the expected outcome depends on whether the member already liked
        // the entry.
        boolean liked = me.likes.contains("1");
        int before = likes("1");
        assertTrue(AppRunner.shows(root, "山区儿童图书角"));
        assertTrue(AppRunner.shows(root, before + "个人点了赞"));
        WebView web = info.findViewById(R.id.frg_home_lovedarails_url);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("img/love_1_detail.png"));
        AppRunner.click(info.findViewById(R.id.home_loveinfo_awesome_yes));
        AppRunner.await(() -> me.likes.contains("1") != liked);
        AppRunner.await(() -> ShadowToast.showedToast(liked ? "取消成功" : "点赞成功"));
        // Unliking drops the count by one; liking adds one.
        assertEquals(liked ? before - 1 : before + 1, likes("1"));
        // the contest list hears of the like and reloads its counts
        RecyclerView rv = love.findViewById(R.id.mRefreshView);
        // The list reloads asynchronously, so each poll lays it out again before reading the first
        // row.
        AppRunner.await(() -> {
            lay(rv);
            return AppRunner.shows(rv.getLayoutManager().findViewByPosition(0), String.valueOf(likes("1")));
        });
    }

    @Test
    public void leaveAMessageOnAnEntry() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        HomeLoveInfoActivity info = entry(grid(main, 2), 1);
        AppRunner.click(info.findViewById(R.id.home_loveinfo_image));
        HomeLoveReleaseActivity release = AppRunner.follow(info);
        View send = release.findViewById(R.id.tv_right);
        AppRunner.click(send);
        // An empty message is refused with a toast and the screen stays open.
        assertEquals("请输入你留言的内容", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the text differ from earlier runs' messages.
        String text = "留言" + System.nanoTime();
        ((EditText) release.findViewById(R.id.home_love_releast_edittext)).setText("  " + text + " ");
        AppRunner.click(send);
        AppRunner.await(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = StubServer.state().loveMessages.get(StubServer.state().loveMessages.size() - 1);
        // The entry at position 1 is article "2".
        assertEquals("2", saved.get("article_id"));
        assertEquals(text, saved.get("content"));
        ListView board = info.findViewById(R.id.home_love_goodsgoods_grid);
        AppRunner.await(() -> {
            lay(board);
            // The message board refreshes after the release screen closes, so it is laid out and
            // checked on each poll.
            return AppRunner.shows(board, text);
        });
        assertTrue(AppRunner.shows(board, StubServer.state().member("13800000000").name));
    }

    @Test
    public void viewTheLikesLeaderboard() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        HomeLoveActivity love = grid(main, 2);
        AppRunner.click(love.findViewById(R.id.home_love_rigth));
        HomeLoveDonateActivity board = AppRunner.follow(love);
        ListView list = board.findViewById(R.id.love_donate_listview);
        // Rows are in ranked order: 书香 with 200.00 first, 小满 second.
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        lay(list);
        assertTrue(AppRunner.shows(board.getWindow().getDecorView(), "点赞榜"));
        assertTrue(AppRunner.shows(list.getChildAt(0), "书香"));
        assertTrue(AppRunner.shows(list.getChildAt(0), "200.00"));
        assertTrue(AppRunner.shows(list.getChildAt(1), "小满"));
    }

    /** Opens the contest entry at {@code position} and waits for its details. */
    private static HomeLoveInfoActivity entry(HomeLoveActivity love, int position) {
        RecyclerView rv = love.findViewById(R.id.mRefreshView);
        // The wait makes sure the list holds a row at the position before laying it out and
        // clicking it.
        AppRunner.await(() -> rv.getAdapter().getItemCount() > position);
        lay(rv);
        AppRunner.click(rv.getLayoutManager().findViewByPosition(position));
        HomeLoveInfoActivity info = AppRunner.follow(love);
        // the like state and the banner's images come in one answer; a tap before it is read by it
        AppRunner.await(() -> !((List<?>) get(field("ceList"), info)).isEmpty());
        return info;
    }

    private static int likes(String id) {
        // Counts the members whose likes include the id; 0 when none do.
        int n = 0;
        for (State.Member m : StubServer.state().members) {
            if (m.likes.contains(id)) {
                n++;
            }
        }
        return n;
    }

    private static Field field(String name) {
        try {
            // Only HomeLoveInfoActivity's own fields are looked up; a missing field becomes an
            // AssertionError so callers need not declare the checked exception.
            Field f = HomeLoveInfoActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(Field f, Object o) {
        try {
            // An IllegalAccessException becomes an AssertionError, so a failed read fails the
            // test.
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays a list out on a tall screen so that its rows exist. */
    static void lay(View v) {
        // 1080 by 8000 pixels, fixed exactly, is tall enough for every row of these short lists to
        // be created as a child.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /** The home feed's top grid item at {@code position}, clicked, and the screen it opened. */
    static <T extends android.app.Activity> T grid(MainActivity main, int position) {
        HomePageRecommFragment feed = find(main.getSupportFragmentManager(), HomePageRecommFragment.class);
        GridView grid = feed.getView().findViewById(R.id.homepage_grideview_top);
        // Waits until the grid has an item at the position before clicking it.
        AppRunner.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        // No item view is passed; the click listener gets only the position.
        grid.performItemClick(null, position, position);
        // Running the main looper first lets the click's start of the next screen happen before
        // follow reads it.
        AppRunner.idle();
        return AppRunner.follow(main);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        // Depth-first: each fragment is checked before its child fragments, and the first instance
        // found is returned; null means none was found.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
