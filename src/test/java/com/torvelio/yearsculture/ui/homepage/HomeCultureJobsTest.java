package com.torvelio.yearsculture.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCultureActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCultureInfoActivity;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageRecommFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home tab culture jobs (shared/jobs.md H14-H20). */
@RunWith(RobolectricTestRunner.class)
public class HomeCultureJobsTest {

    @Test
    public void readCultureArticles() {
        MainActivity main = AppRunner.start();
        HomeCultureActivity list = grid(main, 0);
        RecyclerView rv = list.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> rv.getAdapter().getItemCount() == 3);
        lay(rv);
        assertTrue(AppRunner.shows(rv, "二十四节气里的生活智慧"));
        assertTrue(AppRunner.shows(rv, "传统建筑的榫卯结构"));
        AppRunner.click(rv.getLayoutManager().findViewByPosition(1));
        HomeCultureInfoActivity info = AppRunner.follow(list);
        AppRunner.await(() -> AppRunner.shows(info.getWindow().getDecorView(), "书法中的笔墨之道"));
        WebView web = info.findViewById(R.id.home_cuitu_info_webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("笔墨纸砚"));
    }

    /** Lays a list out on a tall screen so that its rows exist. */
    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /** The home feed's top grid item at {@code position}, clicked, and the screen it opened. */
    static <T extends android.app.Activity> T grid(MainActivity main, int position) {
        HomePageRecommFragment feed = find(main.getSupportFragmentManager(), HomePageRecommFragment.class);
        GridView grid = feed.getView().findViewById(R.id.homepage_grideview_top);
        AppRunner.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        grid.performItemClick(null, position, position);
        AppRunner.idle();
        return AppRunner.follow(main);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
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
