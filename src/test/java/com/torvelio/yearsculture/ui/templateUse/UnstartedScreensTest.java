/*
 * Robolectric tests that build screens and fragments no other code starts, and check that each one
 * opens. The activity test first checks that each listed class is declared in the manifest, then
 * builds it through setup and checks that it has a window. Failures are gathered per screen and
 * reported together, so one broken screen does not hide the others. It also starts
 * HomeTypeActivity with a "type" extra and checks the text shown. The fragment tests add each
 * fragment to a bare FragmentActivity. They check ModuleFragment's grid, its toast on click, and
 * that ThirdPartiesFragment filters its list from the search field.
 */
package com.torvelio.yearsculture.ui.templateUse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.ui.homepage.activity.ActivityRuleActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeTypeActivity;
import com.torvelio.yearsculture.ui.homepage.activity.SearchActivity;
import com.torvelio.yearsculture.ui.homepage.fragment.CeshiActivity;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeLoveGoodsFragment;
import com.torvelio.yearsculture.ui.loginandregister.activity.BindPhoneNumberActivity;
import com.torvelio.yearsculture.ui.mine.activity.ShoppingCartNewActivity;
import com.torvelio.yearsculture.ui.mine.fragment.ChatFragment;
import com.torvelio.yearsculture.ui.templateModule.ModuleFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.ThirdPartiesFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterPeopleActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePaySuccessActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.GeneratingBookingOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreVieForActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The screens nothing in the code starts (shared/jobs.md D and E): declared in the manifest, they open when started directly. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Test
    public void unstartedActivitiesAreDeclaredAndOpen() throws Exception {
        // The result is discarded here; in the other test class the same call gives the base URL
        // for requests sent straight to the server.
        AppRunner.server();
        // Each entry is "SimpleName: throwable", so the final assertion lists every screen that
        // failed, not only the first one.
        List<String> failed = new ArrayList<>();
        Class<?>[] screens = {BannerActivity.class, CommonAdapterActivity.class, DialogActivity.class, WebViewActivity.class,
                ViewPagerActivity.class, NetworkRequestActivity.class, ActivityRuleActivity.class,
                SearchActivity.class, CeshiActivity.class, ShoppingCartNewActivity.class, BindPhoneNumberActivity.class,
                ApplyEnterPeopleActivity.class, CivilianServicePaySuccessActivity.class, StoreVieForActivity.class,
                GeneratingBookingOrderActivity.class, com.torvelio.yearsculture.wxapi.PaymentMethodActivity.class};
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Class<?> c : screens) {
            try {
                // getActivityInfo throws PackageManager.NameNotFoundException for a component
                // missing from the manifest; the catch below records that as a failure before any
                // build is tried.
                pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), c), 0);
                @SuppressWarnings("unchecked")
                Activity a = Robolectric.buildActivity((Class<Activity>) c).setup().get();
                AppRunner.idle();
                assertNotNull(a.getWindow().getDecorView());
            } catch (Throwable t) {
                // Throwable is caught, not only Exception, so failed assertions and linkage errors
                // in one screen are also recorded and the loop goes on.
                failed.add(c.getSimpleName() + ": " + t);
            }
        }
        // An empty list passes; otherwise the message is one line per failed screen.
        assertTrue(String.join("\n", failed), failed.isEmpty());

        // HomeTypeActivity reads the "type" its starter would give
        android.content.Intent i = new android.content.Intent(RuntimeEnvironment.getApplication(), HomeTypeActivity.class).putExtra("type", "2");
        // The intent is passed to buildActivity so the activity's getIntent() carries the "type"
        // extra while it is created.
        HomeTypeActivity type = Robolectric.buildActivity(HomeTypeActivity.class, i).setup().get();
        assertTrue(AppRunner.shows(type.getWindow().getDecorView(), "很抱歉，您的认证未通过"));
    }

    @Test
    public void moduleGridToastsAndThirdPartiesListFilters() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModuleFragment module = new ModuleFragment();
        // commitNow runs the transaction at once, so module.getView() is already non-null on the
        // next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        AppRunner.idle();
        android.support.v7.widget.RecyclerView grid = module.getView().findViewById(com.torvelio.yearsculture.R.id.frg_module_rv);
        assertEquals(12, grid.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView attaches no view holders, and
        // findViewHolderForAdapterPosition(0) would return null; 1080 by 8000 pixels is large
        // enough to lay out the first item.
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 8000);
        AppRunner.click(grid.findViewHolderForAdapterPosition(0).itemView);
        // ShadowToast records toasts, so the text of the newest one can be read without any
        // window.
        assertEquals("开发中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ThirdPartiesFragment libs = new ThirdPartiesFragment();
        FragmentActivity host2 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, libs).commitNow();
        android.support.v7.widget.RecyclerView list = libs.getView().findViewById(com.torvelio.yearsculture.R.id.frg_third_parties_rv);
        // The item count is polled, not asserted, because the list only reaches its 5 rows some
        // time after the fragment is added.
        AppRunner.await(() -> list.getAdapter().getItemCount() == 5);
        ((android.widget.TextView) libs.getView().findViewById(com.torvelio.yearsculture.R.id.frg_third_parties_search)).setText("eventbus");
        // Typing into the search field alone narrows the list, from 5 rows to the 1 that matches.
        AppRunner.await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** LoginFragment (ui/logintest) is left out: an empty stub whose layout id is 0. */
    @Test
    public void unhostedFragmentsOpen() {
        List<String> failed = new ArrayList<>();
        // Each instance is used once, because a fragment added to one host cannot be added to
        // another.
        Fragment[] fragments = {new ModuleFragment(), new ThirdPartiesFragment(), new HomeLoveGoodsFragment(),
                new ChatFragment(), new ViewPagerFragment()};
        for (Fragment f : fragments) {
            try {
                // A fresh host for each fragment keeps a failure or leftover state in one from
                // affecting the next.
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                AppRunner.idle();
                assertNotNull(f.getView());
            } catch (Throwable t) {
                failed.add(f.getClass().getSimpleName() + ": " + t);
            }
        }
        // Passes on an empty list; otherwise it lists each fragment that failed with its
        // throwable.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
