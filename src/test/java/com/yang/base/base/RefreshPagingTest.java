/*
 * Robolectric tests that drive the refresh base classes through their paging cycle and check which
 * page each request asks for. Each test lets the lifecycle issue the first request, then feeds row
 * totals through successAfter or failureAfter and calls loadMore or startRefresh. The recorded
 * request strings show the rules under test: a full page moves to the next page, a failed page is
 * asked for again, and a short page stops paging until a refresh.
 */
package com.yang.base.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.mvp.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Paging of BaseActivityRefresh / BaseFragmentRefresh. Each request records "page/size/refresh".
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshPagingTest {

    /**
     * Minimal activity that has no presenter and only logs each request, so the tests can read the
     * base class's paging state directly.
     */
    public static class ListActivity extends BaseActivityRefresh<BasePresenter, View> {
        final List<String> requests = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.base_core_empty;
        }

        @Override
        public BasePresenter initPresenter() {
            return null;
        }

        @Override
        public void initView() {
            // Sets the image and text of the empty layout; noRowsShowsTheEmptyLayout asserts on
            // this text.
            setEmptyLayoutImgText(R.mipmap.photo_loading, "暂无数据");
        }

        @Override
        public void requestData() {
            // The base class calls this whenever it wants data, and tests read entries by index,
            // so list order is request order.
            requests.add(getPage() + "/" + getPageSize() + "/" + isRefresh());
        }
    }

    /**
     * Fragment counterpart of ListActivity with the same logging, used to show the fragment base
     * class pages the same way.
     */
    public static class ListFragment extends BaseFragmentRefresh<BasePresenter, View> {
        final List<String> requests = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.base_core_empty;
        }

        @Override
        public BasePresenter initPresenter() {
            return null;
        }

        @Override
        public void initView() {
        }

        @Override
        public void requestData() {
            requests.add(getPage() + "/" + getPageSize() + "/" + isRefresh());
        }
    }

    @Test
    public void loadMoreAsksForTheNextPageUntilAShortPage() {
        // setup() drives the activity through resume, which already issues the first refresh
        // request, so index 0 exists before any call here.
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals("1/10/true", activity.requests.get(0));

        // A total of 10 rows fills exactly one page of size 10, so loadMore may ask for page 2
        // with refresh cleared.
        activity.successAfter(10);
        activity.loadMore();
        assertEquals("2/10/false", activity.requests.get(1));

        // 15 rows after two pages of 10: the second page was short, so there is no third.
        activity.successAfter(15);
        activity.loadMore();
        // Still two entries, because after the short page loadMore issued no request.
        assertEquals(2, activity.requests.size());

        // A refresh starts again from page 1 even after paging has stopped.
        activity.startRefresh();
        assertEquals("1/10/true", activity.requests.get(2));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        activity.successAfter(10);
        activity.loadMore();
        activity.failureAfter(10);
        activity.loadMore();
        // The failure left the page at 2, so the retry is logged as page 2 again at index 2.
        assertEquals("2/10/false", activity.requests.get(2));
    }

    @Test
    public void noRowsShowsTheEmptyLayout() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        View empty = activity.findViewById(R.id.base_core_empty_layout);

        // Zero rows after the first request should show the empty layout with the text set in
        // initView.
        activity.successAfter(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", ((TextView) activity.findViewById(R.id.base_core_empty_text)).getText().toString());

        // A refresh followed by 3 rows hides the empty layout again.
        activity.startRefresh();
        activity.successAfter(3);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void fragmentPagesTheSameWay() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        // commitNow attaches the fragment synchronously, so its first request is recorded before
        // the assertions run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("1/10/true", fragment.requests.get(0));
        // initPresenter returns null, so the base class reports that it has no presenter.
        assertFalse(fragment.isPresenterNotNull());
        fragment.successAfter(10);
        fragment.loadMore();
        assertEquals("2/10/false", fragment.requests.get(1));
    }
}
