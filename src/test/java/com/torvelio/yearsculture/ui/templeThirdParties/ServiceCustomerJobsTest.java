/*
 * Robolectric tests of the customer side of the convenient service tab, run end to end against an
 * in-process stub server. Helpers drive the UI from MainActivity: log in, open the tab, book
 * flowers, pick in dialogs and follow the started activities. Other helpers act as other devices
 * by sending HTTP requests straight to the server through call, or by changing StubServer.state()
 * directly. Helpers build on one another: bookFlowers, then grabbedBooking, then placeOrder.
 * serviceOrder instead makes orders at a given stage by requests alone, before the app starts. The
 * static lists seen and open are shared by started and followTo. Waits go through until, which
 * retries AppRunner.await up to four times.
 */
package com.torvelio.yearsculture.ui.templeThirdParties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BookNowActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ConvenientSerViceFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.BookListFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.CivilianServicePlaceMyOrderFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.FlowerOrderDetailsActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceCommentActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceCommentSuccessActivity;
import android.widget.GridView;
import java.io.File;
import java.io.FileOutputStream;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyRefundActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.FlowerOrderRefundProgressActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BookListActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreManagementActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePlaceOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePlaceMyOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.PaymentSuccessBMActivity;
import com.alipay.sdk.app.PayTask;
import com.torvelio.yearsculture.widget.suspensionfab.SuspensionFab;
import org.robolectric.RuntimeEnvironment;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ConvenientSerViceBean;
import com.torvelio.yearsculture.widget.BottomNavBar;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Convenient service tab, customer side (shared/jobs.md T1-T12). Each test books as its own seed customer. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCustomerJobsTest {

    /** Logs in and opens tab 3; answers the service list once the server's rows are shown. */
    static ListView serviceTab(MainActivity main, String phone) {
        // Every seed account used here signs in with this same password, as call-based logins in
        // key and grab also do.
        AppRunner.login(main, phone, "123456");
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        // Index 3 of the bottom bar is the convenient service tab.
        bar.setCurrentItem(3);
        AppRunner.idle();
        // back from the login screen, the tab resumes and reloads its rows with the key
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ConvenientSerViceFragment) f.onResume();
        AppRunner.idle();
        ListView list = main.findViewById(R.id.convenient_listview);
        // The list counts as ready only when it has rows and loading finds no row whose join state
        // differs from the server's.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && !loading(list));
        return list;
    }

    /** True once the rows show the join states the server holds for the logged-in member. */
    @SuppressWarnings("unchecked")
    static boolean loading(ListView list) {
        // The server's store_list is fetched with the key saved at login, and its rows are
        // compared with the adapter's by position. The adapter must therefore hold the rows in the
        // server's order.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) call("m=App&c=Store&a=store_list", "key", SPConfig.isKey()).get("list");
        for (int i = 0; i < rows.size(); i++) {
            ConvenientSerViceBean.ListBean b = (ConvenientSerViceBean.ListBean) list.getAdapter().getItem(i);
            // One mismatch is enough to report the list as still loading, so serviceTab keeps
            // waiting.
            if (!String.valueOf(rows.get(i).get("joinin_state")).equals(b.getJoinin_state())) return true;
        }
        return false;
    }

    /** The row view at a position, laid out by the adapter. */
    static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter inflate and bind a fresh row. The view is
        // not attached to the list, but its texts can be read and its children clicked.
        return list.getAdapter().getView(position, null, list);
    }

    /** Picks the item showing {@code text} in the showing dialog that has it (a list dialog), or clicks the view showing it. */
    static void pick(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, and dismissed ones are skipped, so a dialog that was
        // closed earlier with the same text is not used.
        for (int d = shown.size() - 1; d >= 0; d--) {
            Dialog dialog = shown.get(d);
            if (!dialog.isShowing()) continue;
            View root = dialog.getWindow().getDecorView();
            View found = find(root, text);
            AdapterView<?> list = list(root);
            if (found != null) {
                // getPositionForView returns a negative position for a view outside the list. Only
                // views inside the list get performItemClick, which fires the dialog's item
                // listener; others are clicked directly.
                if (list != null && list.getPositionForView(found) >= 0) {
                    int p = list.getPositionForView(found);
                    list.performItemClick(found, p, p);
                } else {
                    found.performClick();
                }
                AppRunner.idle();
                return;
            }
            // When no TextView shows the text, for example because list items were never laid out,
            // each adapter item's String.valueOf is compared instead. If no showing dialog matches
            // either way, the AssertionError below is thrown.
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(null, i, i);
                    AppRunner.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    static View find(View root, String text) {
        // Depth-first and pre-order: the first TextView whose whole text equals the given text is
        // returned, the root included; null if none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static AdapterView<?> list(View root) {
        // The root itself counts; otherwise the first AdapterView found depth-first is returned,
        // or null.
        if (root instanceof AdapterView) return (AdapterView<?>) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AdapterView<?> v = list(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Hands the result {@code child} finished with back to the activity that started it. */
    static void returnResult(Activity parent, Activity child) {
        // The child must already have called finish. Robolectric's receiveResult looks up the
        // request code recorded when the parent started the child's intent and calls the parent's
        // onActivityResult with the child's result code and data.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRunner.idle();
    }

    /** A call another device makes (e.g. a merchant's app), straight to the stub server; answers "datas". */
    @SuppressWarnings("unchecked")
    static Map<String, Object> call(String query, String... kv) {
        try {
            StringBuilder q = new StringBuilder(query);
            // Arguments are read as key, value pairs, and a trailing odd key is ignored. Only
            // values are URL-encoded: call("a=b", "key", "k 1") sends "a=b&key=k+1".
            for (int i = 0; i + 1 < kv.length; i += 2)
                q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server() + "x.php?" + q).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Gson reads the body into a Map, where every JSON number becomes a Double; that
                // is why the code is compared with 200.0 and not with 200.
                Map<String, Object> body = new Gson().fromJson(out.toString(StandardCharsets.UTF_8.name()), Map.class);
                // A code other than 200 fails the test, with the server's msg as the message.
                assertEquals(String.valueOf(body.get("msg")), 200.0, body.get("code"));
                return (Map<String, Object>) body.get("datas");
            }
        } catch (java.io.IOException e) {
            // Connection errors, and error statuses that make getInputStream throw, become
            // AssertionErrors, so the test fails at the call.
            throw new AssertionError(e);
        }
    }

    /** The seed merchant {@code phone} grabs the reservation from its own app. */
    static void grab(String phone, String oid) {
        String key = (String) call("act=login&op=index", "mobile", phone, "password", "123456", "client", "android").get("key");
        // The distance sent depends on the phone: numbers ending in 1 report 2.5, others 0.8. The
        // nearest sort in t4 and t5 relies on this, putting the 0.8 merchant first.
        call("m=App&c=member&a=Robbing", "key", key, "oid", oid, "distance", phone.endsWith("1") ? "2.5" : "0.8");
    }

    /** The customer's latest reservation on the server. */
    static Map<String, Object> lastReservation(String phone) {
        // StubServer.state() is the server's own in-memory state, read directly rather than over
        // HTTP.
        String uid = StubServer.state().member(phone).id;
        List<Map<String, Object>> all = StubServer.state().bmOrders;
        // Scanning from the end returns the customer's newest reservation; null when the customer
        // has none.
        for (int i = all.size() - 1; i >= 0; i--) if (uid.equals(all.get(i).get("uid"))) return all.get(i);
        return null;
    }

    /** T2's walk: tab 3 → the flowers poster → fills the form (map address, sample photo, discount, times) → submits. */
    static BookNowActivity bookFlowers(MainActivity main, String phone) {
        ListView list = serviceTab(main, phone);
        // Row 0 is the flowers service, as t1 checks.
        AppRunner.click(row(list, 0).findViewById(R.id.item_list_conven_iv_zhu));
        BookNowActivity book = AppRunner.follow(main);
        TextView unit = book.findViewById(R.id.txt_unit);
        // The unit label changes to the expected measure word only once the service details have
        // loaded, so the form is filled only after that.
        until(() -> "束".contentEquals(unit.getText()));
        ((TextView) book.findViewById(R.id.edit_name)).setText("李四");
        ((TextView) book.findViewById(R.id.edit_number)).setText("13612345678");

        AppRunner.click(book.findViewById(R.id.tv_book_now_area));
        GaodeMap_SelectAddressActivity map = AppRunner.follow(book);
        AppRunner.click(map.findViewById(R.id.select_address_region));
        // The region is chosen at three levels: province, city and district.
        AppRunner.pickOptions("北京市", "北京市", "东城区");
        ((TextView) map.findViewById(R.id.select_address_detail)).setText("文三路99号");
        AppRunner.click(map.findViewById(R.id.select_address_submit));
        // The map screen finishes with the chosen address, which is handed back to the booking
        // screen's onActivityResult.
        returnResult(book, map);

        AppRunner.click(book.findViewById(R.id.ll_book_now_send_flowers_target));
        pick("恋人");
        AppRunner.click(book.findViewById(R.id.ll_book_now_type));
        pick("玫瑰");
        RecyclerView photos = book.findViewById(R.id.recyclerView);
        // The form loads three sample photos. Checking the one at index 1 sets the total to
        // 159.00, the market price t2 expects on the server.
        until(() -> photos.getAdapter().getItemCount() == 3);
        AppRunner.click(item(photos, 1).findViewById(R.id.im_check));
        assertEquals("159.00", ((TextView) book.findViewById(R.id.txt_total_price)).getText().toString());
        AppRunner.click(book.findViewById(R.id.edit_offer));
        // Picking "9" applies the discount, so the bid becomes 159.00 × 0.9 = 143.1, which t2
        // checks as bidder.
        pick("9");
        AppRunner.click(book.findViewById(R.id.ll_book_now_time_of_arrival));
        pick("确定");
        AppRunner.click(book.findViewById(R.id.tv_book_now_time_of_Grabsheet));
        // Choosing this countdown is what makes the reservation's count_down "5".
        pick("5分钟");
        AppRunner.click(book.findViewById(R.id.btn_book_now_submit));
        return book;
    }

    /** The item view the RecyclerView's adapter binds at a position. */
    @SuppressWarnings("unchecked")
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        // A fresh holder is created and bound outside any layout pass, so this works without
        // measuring the RecyclerView. Clicks on the returned view run the listeners the adapter
        // set while binding.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** The showing dialog that has a view with this id. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, and only dialogs still showing.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        throw new AssertionError("no dialog with that view");
    }

    /** Waits for BookNow's answer to the booking, which opens the robbing dialog. */
    static Dialog awaitRobbingDialog() {
        // robbingDialog throws an AssertionError while no such dialog exists; catching it turns
        // that into "not yet" so polling continues.
        until(() -> {
            try {
                return robbingDialog().isShowing();
            } catch (AssertionError e) {
                return false;
            }
        });
        return robbingDialog();
    }

    /** BookNow's dialog that counts the merchants grabbing the booking. */
    static Dialog robbingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).findViewById(R.id.dialog_merchant_robbing_number_businesses_tv) != null) return shown.get(i);
        throw new AssertionError("no robbing dialog");
    }

    /** T2 then T3: books flowers and both seed florists grab it; the customer leaves the booking screen for the tab. */
    static Map<String, Object> grabbedBooking(MainActivity main, String phone) {
        BookNowActivity book = bookFlowers(main, phone);
        // The reservation appears in the server state only once the submit request has been
        // handled, so its oid is read only after this wait.
        until(() -> lastReservation(phone) != null);
        Map<String, Object> o = lastReservation(phone);
        grab("13900000011", (String) o.get("oid"));
        // With both florists grabbing, the book list tabs expect exactly two rows.
        grab("13900000012", (String) o.get("oid"));
        // Finishing the booking screen brings the customer back to MainActivity, where bookList
        // clicks the FAB.
        book.finish();
        AppRunner.idle();
        return o;
    }

    /** FAB tag 2 on the service tab opens the merchants that grabbed my booking. */
    static BookListActivity bookList(MainActivity main) {
        SuspensionFab fab = main.findViewById(R.id.fab_top);
        // findViewWithTag compares tags with equals, so the autoboxed Integer 2 matches a child
        // tagged with Integer 2.
        AppRunner.click(fab.findViewWithTag(2));
        return AppRunner.follow(main);
    }

    /** The list of the BookList tab with the given sort ("1" smart, "2" nearest, "3" best rated), once loaded. */
    static RecyclerView sorted(BookListActivity list, String sort, int rows) {
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof BookListFragment && sort.equals(f.getArguments().getString("keyScreenType"))) {
                RecyclerView rv = f.getView().findViewById(R.id.mRefreshView);
                until(() -> rv.getAdapter().getItemCount() == rows);
                return rv;
            }
        throw new AssertionError("no tab " + sort);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** T4 then T5 then T6: the customer opens a grabbing merchant's page and books it; answers the payment screen. */
    static PaymentMethodBMActivity placeOrder(MainActivity main, String phone) {
        grabbedBooking(main, phone);
        BookListActivity list = bookList(main);
        // Row 0 of the smart tab is opened, after waiting for both grabbing merchants to be
        // listed.
        AppRunner.click(item(sorted(list, "1", 2), 0));
        StoreManagementActivity store = AppRunner.follow(list);
        // The reserve button is clicked only after the store name has loaded.
        until(() -> !text(store.getWindow().getDecorView(), R.id.store_name_tv).isEmpty());
        AppRunner.click(store.findViewById(R.id.store_management_Immediate_reservation_tv));
        CivilianServicePlaceOrderActivity order = AppRunner.follow(store);
        until(() -> !text(order.getWindow().getDecorView(), R.id.civilian_service_place_order_present_price_tv).isEmpty());
        ((TextView) order.findViewById(R.id.civilian_service_place_order_remarks_et)).setText("请下午送到");
        AppRunner.click(order.findViewById(R.id.civilian_service_place_order_immediate_payment_tv));
        // started is used here, not AppRunner.follow, so that other activities started in the
        // meantime are skipped.
        until(() -> started(PaymentMethodBMActivity.class) != null);
        return followTo(PaymentMethodBMActivity.class);
    }

    /**
     * Intents drained from the application shadow, kept oldest first until followTo clears them;
     * static, so they are shared by all helpers.
     */
    static final List<Intent> seen = new java.util.ArrayList<>();
    /**
     * Opened activities are kept here so they stay strongly reachable for the rest of the test.
     */
    static final List<Activity> open = new java.util.ArrayList<>();

    /** The intent of the last started activity of that class, if any (others started meanwhile are skipped). */
    static Intent started(Class<? extends Activity> type) {
        // the shadow hands out the newest first; kept here oldest first
        int at = seen.size();
        // The shadow pops the newest intent first. Inserting each one at the same index reverses
        // them: popping C, B, A gives [C], then [B, C], then [A, B, C] after the older entries.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) seen.add(at, i);
        List<Intent> all = seen;
        // Scans from newest to oldest. Implicit intents with no component, such as ACTION_DIAL,
        // are skipped.
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).getComponent() != null && type.getName().equals(all.get(i).getComponent().getClassName())) return all.get(i);
        return null;
    }

    /** Opens the activity of that class started last. */
    static <T extends Activity> T followTo(Class<T> type) {
        Intent next = started(type);
        // Fails with the class name when no intent for it was started.
        assertNotNull(type.getSimpleName() + " was not started", next);
        // Clearing seen keeps the same intent from being matched again by a later started or
        // followTo.
        seen.clear();
        // The activity is built from the started intent itself, so its extras reach it just as the
        // starter set them.
        T activity = org.robolectric.Robolectric.buildActivity(type, next).setup().get();
        // held as the system holds open screens (the payment handler keeps only a weak reference to its screen)
        open.add(activity);
        AppRunner.idle();
        return activity;
    }

    /** AppRunner.await with more time: the server answers some calls after a few seconds under a busy test JVM. */
    static void until(java.util.function.BooleanSupplier condition) {
        // At most four attempts of AppRunner.await; the fourth failure is rethrown, and any
        // success returns at once.
        for (int i = 0; ; i++) {
            try {
                AppRunner.await(condition);
                return;
            } catch (AssertionError e) {
                if (i == 3) throw e;
            }
        }
    }

    static String key(String phone) {
        return (String) call("act=login&op=index", "mobile", phone, "password", "123456", "client", "android").get("key");
    }

    /**
     * A service order made from the customer's and the florist's apps (T2, T3, T6 as requests): stage 0 unpaid, 1 paid
     * (Alipay's notice), 3 delivered by the florist, 4 refund requested. Answers the out_trade_no.
     */
    static String serviceOrder(String phone, int stage) {
        String key = key(phone);
        // user_reserve makes the booking as the customer's app would. Its order_id becomes the oid
        // used by the grab, the CreateOrder request and the florist's calls below.
        String oid = String.valueOf(call("m=App&c=member&a=user_reserve", "key", key, "type", "1", "name", "王五", "mobile", "13612345678",
                "address", "浙江省杭州市西湖区文三路99号", "bidder", "89.1", "market_price", "99.00", "flower_type", "百合", "recipient", "长辈",
                "count_down", "5", "arrival_time", "2027-01-01 10:00:00").get("order_id"));
        // A florist grabs the booking first, which CreateOrder follows here.
        grab("13900000011", oid);
        String no = (String) call("m=App&c=member&a=CreateOrder", "key", key, "type", "1", "oid", oid, "mid", "501", "remark", "").get("out_trade_no");
        // Any stage from 1 on is paid, so stages 3 and 4 are paid orders too. Stage 2 has no
        // branch of its own and ends the same as stage 1.
        if (stage >= 1) StubServer.state().bmPaid(no, "1");
        // The florist sends setDistribution and then setconfirm, in that order, for the delivered
        // stage.
        if (stage == 3) {
            String shop = key("13900000011");
            call("m=App&c=member&a=setDistribution", "key", shop, "id", oid);
            call("m=App&c=member&a=setconfirm", "key", shop, "id", oid);
        }
        // The refund reason and description sent here are what t11's progress screen starts from.
        if (stage == 4) call("m=App&c=member&a=setApplyRefund", "key", key, "oid", oid, "refund_reason", "不想要了", "refunds", "买多了");
        return no;
    }

    static Map<String, Object> byTradeNo(String no) {
        // The first order with that out_trade_no in the server state; null if none.
        for (Map<String, Object> o : StubServer.state().bmOrders) if (no.equals(o.get("out_trade_no"))) return o;
        return null;
    }

    /** Tab 3's title-right text opens my service orders. */
    static CivilianServicePlaceMyOrderActivity myOrders(MainActivity main, String phone) {
        serviceTab(main, phone);
        // The right-hand toolbar text is clicked only after serviceTab has logged in and waited
        // for the rows.
        AppRunner.click(main.findViewById(R.id.common_toolbar_right));
        return followTo(CivilianServicePlaceMyOrderActivity.class);
    }

    /** The orders list of a tab ("1" all, "2" to review, "3" refunds) once it shows {@code rows} rows. */
    static RecyclerView ordersTab(CivilianServicePlaceMyOrderActivity a, String type, int rows) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof CivilianServicePlaceMyOrderFragment && type.equals(f.getArguments().getString("type"))) {
                RecyclerView rv = f.getView().findViewById(R.id.mRefreshView);
                until(() -> rv.getAdapter().getItemCount() == rows);
                return rv;
            }
        throw new AssertionError("no tab " + type);
    }

    /** Swipes the screen's ViewPager to a page. */
    static void page(Activity a, int index) {
        ViewPager pager = pager(a.getWindow().getDecorView());
        // Idling after setCurrentItem lets the pager create the fragments around the new page
        // before the next lookup.
        pager.setCurrentItem(index);
        AppRunner.idle();
    }

    static ViewPager pager(View root) {
        // The first ViewPager found depth-first; null if the screen has none.
        if (root instanceof ViewPager) return (ViewPager) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ViewPager v = pager(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        return null;
    }

    /** The row button of my only order in the all tab. */
    static View orderButton(CivilianServicePlaceMyOrderActivity a) {
        // Valid only when the all tab holds exactly one order; otherwise ordersTab keeps waiting
        // until it fails.
        return item(ordersTab(a, "1", 1), 0).findViewById(R.id.civilian_service_place_my_order_rv_item_payment_tv);
    }

    /** Lets n seconds pass on the looper's clock. */
    static void seconds(int n) {
        // idleFor moves the main looper's clock ahead and runs each task due within that time.
        // Countdowns tick this way, and tests let a second pass before clicking the same button
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void t1BrowseServicesAndJoinStatus() {
        MainActivity main = AppRunner.start();
        ListView list = serviceTab(main, "13900000011");
        // One row for each service the server lists.
        assertEquals(StubServer.state().list("services").size(), list.getAdapter().getCount());
        // Each row shows its service name and a join-state text that matches what the server holds
        // for the merchant logged in.
        assertTrue(AppRunner.shows(row(list, 0), "鲜花"));
        assertTrue(AppRunner.shows(row(list, 0), "商家端管理"));
        assertTrue(AppRunner.shows(row(list, 1), "蛋糕"));
        assertTrue(AppRunner.shows(row(list, 1), "审核中"));
        assertTrue(AppRunner.shows(row(list, 2), "钟点工入驻"));
        assertTrue(AppRunner.shows(row(list, 3), "厨师入驻"));
    }

    @Test
    public void t2BookAService() {
        MainActivity main = AppRunner.start();
        BookNowActivity book = bookFlowers(main, "13800000101");
        until(() -> lastReservation("13800000101") != null);
        Map<String, Object> o = lastReservation("13800000101");
        assertEquals("1", o.get("type"));
        // 159.00 with discount 9 gives 143.1, stored as the bid.
        assertEquals("143.1", o.get("bidder"));
        assertEquals("159.00", o.get("market_price"));
        assertEquals("恋人", o.get("recipient"));
        assertEquals("玫瑰", o.get("flower_type"));
        assertTrue(String.valueOf(o.get("address")).endsWith("文三路99号"));
        // The photo checked at index 1 is stored as the reservation's pic.
        assertTrue(String.valueOf(o.get("pic")).contains("photo_rose_2"));
        assertEquals("5", o.get("count_down"));
        // The countdown is read through until because the dialog appears only after the server
        // answers the booking.
        Dialog dialog = awaitRobbingDialog();
        // the five-minute countdown: "05:00" until a second has gone, then "04:59" on
        until(() -> AppRunner.shows(dialog.getWindow().getDecorView(), "05:00") || AppRunner.shows(dialog.getWindow().getDecorView(), "04:"));
    }

    @Test
    public void t3WaitForGrabs() {
        MainActivity main = AppRunner.start();
        BookNowActivity book = bookFlowers(main, "13800000102");
        until(() -> lastReservation("13800000102") != null);
        Map<String, Object> o = lastReservation("13800000102");
        Dialog dialog = awaitRobbingDialog();
        TextView count = dialog.findViewById(R.id.dialog_merchant_robbing_number_businesses_tv);
        // After one second on the looper clock no merchant has grabbed yet, so the count still
        // reads "0".
        seconds(1);
        assertEquals("0", count.getText().toString());
        grab("13900000011", (String) o.get("oid"));
        // Up to five rounds, each ending early once the count reads "1". A round moves the looper
        // clock a second, calls until with an always-true condition, sleeps 200 ms of real time
        // and idles. This gives the count request time to return and its answer time to be shown.
        for (int i = 0; i < 5 && !"1".contentEquals(count.getText()); i++) {
            seconds(1);
            until(() -> true);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppRunner.idle();
        }
        assertEquals("1", count.getText().toString());
        // Once a merchant has grabbed, the booking screen hides its bottom countdown text.
        assertEquals(View.GONE, book.findViewById(R.id.text_book_now_bottom_time).getVisibility());
    }

    @Test
    public void t3CancelWhileWaiting() {
        MainActivity main = AppRunner.start();
        BookNowActivity book2 = bookFlowers(main, "13800000103");
        until(() -> lastReservation("13800000103") != null);
        // Cancelling from the robbing dialog sets the reservation's status to "7" on the server.
        AppRunner.click(awaitRobbingDialog().findViewById(R.id.btn_cancel));
        until(() -> "7".equals(lastReservation("13800000103").get("status")));
        assertEquals(View.GONE, book2.findViewById(R.id.text_book_now_bottom_time).getVisibility());
        // Booking again after the cancel is not refused as a running grab: a new reservation is made.
        AppRunner.click(book2.findViewById(R.id.btn_book_now_submit));
        // A new reservation becomes the newest one, so lastReservation stops returning the
        // cancelled one.
        until(() -> !"7".equals(lastReservation("13800000103").get("status")));
    }

    @Test
    public void t4SeeSortAndCallGrabbingMerchants() {
        MainActivity main = AppRunner.start();
        grabbedBooking(main, "13800000104");
        BookListActivity list = bookList(main);
        RecyclerView smart = sorted(list, "1", 2);
        // The smart tab's first row shows the bid and the market price from t2's walk, each with a
        // ¥ prefix.
        assertEquals("¥143.1", text(item(smart, 0), R.id.book_list_frg_rv_item_present_price_tv));
        assertEquals("¥159.00", text(item(smart, 0), R.id.book_list_frg_rv_item_original_price_tv));
        RecyclerView nearest = sorted(list, "2", 2);
        // Sorted by distance: the florist that grabbed from 0.8 km comes before the one at 2.5 km.
        assertEquals("花开富贵", text(item(nearest, 0), R.id.book_list_frg_rv_item_name_tv));
        assertEquals("花语花店", text(item(nearest, 1), R.id.book_list_frg_rv_item_name_tv));
        assertTrue(text(item(nearest, 0), R.id.book_list_frg_rv_item_distance_tv).contains("0.8km"));
        AppRunner.click(item(nearest, 1).findViewById(R.id.book_list_frg_rv_item_call_phone_iv));
        // The dial intent is implicit, so started would skip it; it is read straight from the
        // shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
    }

    @Test
    public void t5MerchantShopPageAndReviews() {
        MainActivity main = AppRunner.start();
        grabbedBooking(main, "13800000105");
        BookListActivity list = bookList(main);
        RecyclerView nearest = sorted(list, "2", 2);
        // Row 1 of the nearest tab is the 2.5 km florist, whose phone the contact button below
        // dials.
        AppRunner.click(item(nearest, 1));
        StoreManagementActivity store = AppRunner.follow(list);
        View root = store.getWindow().getDecorView();
        until(() -> "花语花店".equals(text(root, R.id.store_name_tv)));
        assertEquals("50%", text(root, R.id.store_praise_rate_tv));
        until(() -> AppRunner.shows(root, "花很新鲜，送得也准时") && AppRunner.shows(root, "包装有些破损"));
        AppRunner.click(store.findViewById(R.id.store_management_contact_seller_tv));
        assertEquals("tel:13900000011", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void t6PlaceTheServiceOrder() {
        MainActivity main = AppRunner.start();
        PaymentMethodBMActivity pay = placeOrder(main, "13800000106");
        Map<String, Object> o = lastReservation("13800000106");
        // A new order is unpaid, with status "0".
        assertEquals("0", o.get("status"));
        assertTrue(String.valueOf(o.get("out_trade_no")).startsWith("B"));
        assertEquals("请下午送到", o.get("order_remark"));
        // The payment screen shows the amount as the very string stored in bidder.
        assertEquals(o.get("bidder"), text(pay.getWindow().getDecorView(), R.id.dialog_pay_money));
    }

    @Test
    public void t8PayWithWeChatOrAlipay() {
        MainActivity main = AppRunner.start();
        PaymentMethodBMActivity pay = placeOrder(main, "13800000107");
        Map<String, Object> o = lastReservation("13800000107");
        // The first confirm uses the default way and only gives a toast; item 1 of the list is
        // then chosen for the next tries.
        AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
        until(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        ListView ways = pay.findViewById(R.id.payment_method_listview);
        ways.performItemClick(null, 1, 1);
        seconds(1);
        AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
        until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // o was taken from the server's own list, not copied, so this and the later status check
        // read the server's current data.
        assertEquals("0", o.get("status"));
        // PayTask.setPaidForTest makes the next payment succeed. The finally block sets it back so
        // other tests see the default.
        PayTask.setPaidForTest(true);
        try {
            seconds(1);
            AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
            until(() -> started(PaymentSuccessBMActivity.class) != null);
        } finally {
            PayTask.setPaidForTest(false);
        }
        // Alipay's notice to the server marks the order paid
        StubServer.state().bmPaid((String) o.get("out_trade_no"), "1");
        PaymentSuccessBMActivity done = followTo(PaymentSuccessBMActivity.class);
        AppRunner.click(done.findViewById(R.id.pay_success_order));
        CivilianServicePlaceMyOrderActivity orders = followTo(CivilianServicePlaceMyOrderActivity.class);
        assertEquals("1", o.get("status"));
        until(() -> AppRunner.shows(orders.getWindow().getDecorView(), "花语花店"));
    }

    @Test
    public void t7MyOrdersByTabAndCancelUnpaid() {
        // Three orders for one customer: unpaid, delivered and refund requested. The all tab lists
        // them newest first, so index 2 is the unpaid order.
        String unpaid = serviceOrder("13800000108", 0);
        serviceOrder("13800000108", 3);
        serviceOrder("13800000108", 4);
        MainActivity main = AppRunner.start();
        CivilianServicePlaceMyOrderActivity orders = myOrders(main, "13800000108");
        RecyclerView all = ordersTab(orders, "1", 3);
        assertEquals("去付款", text(item(all, 2), R.id.civilian_service_place_my_order_rv_item_payment_tv));
        assertEquals("去评价", text(item(all, 1), R.id.civilian_service_place_my_order_rv_item_payment_tv));
        assertEquals("退款进度", text(item(all, 0), R.id.civilian_service_place_my_order_rv_item_payment_tv));
        assertEquals("待付款", text(item(all, 2), R.id.civilian_service_place_my_order_rv_item_state_tv));
        assertEquals("已完成", text(item(all, 1), R.id.civilian_service_place_my_order_rv_item_state_tv));
        // The pager is moved to page index 2 so that the fragments of the review and refund tabs
        // exist for the lookups below.
        page(orders, 2);
        assertEquals("去评价", text(item(ordersTab(orders, "2", 1), 0), R.id.civilian_service_place_my_order_rv_item_payment_tv));
        assertEquals("退款进度", text(item(ordersTab(orders, "3", 1), 0), R.id.civilian_service_place_my_order_rv_item_payment_tv));
        // The cancel button on the unpaid row opens a confirm dialog; picking the confirm text
        // sets status "7".
        AppRunner.click(item(all, 2).findViewById(R.id.item_payment_tv));
        pick("狠心放弃");
        until(() -> "7".equals(byTradeNo(unpaid).get("status")));
        until(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void t9OrderDetailsAsCustomer() {
        // Stage 1 gives a paid order, which the details screen shows with its trade number,
        // florist, bid, recipient name and a refund option.
        String no = serviceOrder("13800000109", 1);
        MainActivity main = AppRunner.start();
        CivilianServicePlaceMyOrderActivity orders = myOrders(main, "13800000109");
        AppRunner.click(item(ordersTab(orders, "1", 1), 0));
        FlowerOrderDetailsActivity details = followTo(FlowerOrderDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        until(() -> AppRunner.shows(root, no));
        assertTrue(AppRunner.shows(root, "花语花店"));
        assertTrue(AppRunner.shows(root, "89.1"));
        assertTrue(AppRunner.shows(root, "王五"));
        assertTrue(AppRunner.shows(root, "待配送"));
        assertTrue(AppRunner.shows(root, "退款"));
    }

    @Test
    public void t10RequestARefund() {
        String no = serviceOrder("13800000110", 1);
        MainActivity main = AppRunner.start();
        CivilianServicePlaceMyOrderActivity orders = myOrders(main, "13800000110");
        AppRunner.click(orderButton(orders));
        ApplyRefundActivity refund = followTo(ApplyRefundActivity.class);
        AppRunner.click(refund.findViewById(R.id.btn_apply_round_submit));
        // Submitting without a reason is refused with a toast before any request is sent.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        AppRunner.click(refund.findViewById(R.id.tv_refund_reason));
        ListView reasons = dialogWith(R.id.dialog_order_list).findViewById(R.id.dialog_order_list);
        until(() -> reasons.getAdapter().getCount() == 3);
        // Reason index 2 is chosen, then confirmed; the server later stores its text as
        // refund_reason.
        AppRunner.click(reasons.getAdapter().getView(2, null, reasons).findViewById(R.id.dialog_mcoupon_layout));
        AppRunner.click(dialogWith(R.id.dialog_order_confirm).findViewById(R.id.dialog_order_confirm));
        AppRunner.click(refund.findViewById(R.id.btn_apply_round_submit));
        assertEquals("请选择退款说明", ShadowToast.getTextOfLatestToast());
        ((TextView) refund.findViewById(R.id.edit_round_remarks)).setText("花已经谢了");
        // A second passes before the next submit click.
        seconds(1);
        AppRunner.click(refund.findViewById(R.id.btn_apply_round_submit));
        // A refund request moves the order to status "4".
        until(() -> "4".equals(byTradeNo(no).get("status")));
        assertEquals("质量问题", byTradeNo(no).get("refund_reason"));
        assertEquals("花已经谢了", byTradeNo(no).get("refunds"));
        until(refund::isFinishing);
    }

    @Test
    public void t11TrackARefund() {
        String no = serviceOrder("13800000111", 4);
        MainActivity main = AppRunner.start();
        CivilianServicePlaceMyOrderActivity orders = myOrders(main, "13800000111");
        AppRunner.click(orderButton(orders));
        FlowerOrderRefundProgressActivity progress = followTo(FlowerOrderRefundProgressActivity.class);
        View root = progress.getWindow().getDecorView();
        until(() -> AppRunner.shows(root, no));
        assertTrue(AppRunner.shows(root, "等待退款"));
        assertTrue(AppRunner.shows(root, "退款到微信"));
        // the florist agrees; the screen shows the refund done when opened again
        call("m=App&c=member&a=refund", "key", key("13900000011"), "out_trade_no", no);
        FlowerOrderRefundProgressActivity again = org.robolectric.Robolectric.buildActivity(FlowerOrderRefundProgressActivity.class, progress.getIntent()).setup().get();
        until(() -> AppRunner.shows(again.getWindow().getDecorView(), "已退款，请查看微信"));
    }

    @Test
    public void t12ReviewWithPhotos() throws Exception {
        // Stage 3 gives a delivered order, whose row button opens the comment screen.
        String no = serviceOrder("13800000112", 3);
        MainActivity main = AppRunner.start();
        CivilianServicePlaceMyOrderActivity orders = myOrders(main, "13800000112");
        AppRunner.click(orderButton(orders));
        CivilianServiceCommentActivity comment = followTo(CivilianServiceCommentActivity.class);
        assertEquals("花语花店", text(comment.getWindow().getDecorView(), R.id.civilian_service_comment_name_tv));
        AppRunner.click(comment.findViewById(R.id.civilian_service_comment_btn));
        until(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast()));

        // A 40 by 40 PNG is written to the public Pictures folder so the picture picker lists it.
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File photo = new File(dir, "bouquet.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView grid = comment.findViewById(R.id.civilian_service_comment_content_img_gvs);
        // Cell 0 of the image grid opens the picker.
        grid.performItemClick(null, 0, 0);
        Activity picker = followTo(com.luck.picture.lib.PictureSelectorActivity.class);
        ListView files = (ListView) list(picker.getWindow().getDecorView());
        for (int i = 0; i < files.getAdapter().getCount(); i++)
            if (String.valueOf(files.getAdapter().getItem(i)).contains(photo.getPath())) files.performItemClick(null, i, i);
        AppRunner.click(find(picker.getWindow().getDecorView(), "完成(1/4)"));
        returnResult(comment, picker);
        // After the picker returns one photo, the grid has two cells.
        assertEquals(2, grid.getAdapter().getCount());
        ((TextView) comment.findViewById(R.id.civilian_service_comment_content_et)).setText("花很香，包装精美");
        seconds(1);
        AppRunner.click(comment.findViewById(R.id.civilian_service_comment_btn));
        // A comment moves the order to status "6". The newest comment is the last one in
        // bmComments.
        until(() -> "6".equals(byTradeNo(no).get("status")));
        Map<String, Object> c = StubServer.state().bmComments.get(StubServer.state().bmComments.size() - 1);
        assertEquals("花很香，包装精美", c.get("content"));
        assertEquals("1", c.get("star"));
        assertEquals(1, ((List<?>) c.get("img")).size());
        until(() -> started(CivilianServiceCommentSuccessActivity.class) != null);
    }

    @Test
    public void rulesOfBookingForm() {
        MainActivity main = AppRunner.start();
        ListView list = serviceTab(main, "13800000113");
        AppRunner.click(row(list, 0).findViewById(R.id.item_list_conven_iv_zhu));
        BookNowActivity book = AppRunner.follow(main);
        until(() -> "束".contentEquals(((TextView) book.findViewById(R.id.txt_unit)).getText()));
        View submit = book.findViewById(R.id.btn_book_now_submit);
        // With the form empty, submit is refused and names the first field still missing.
        AppRunner.click(submit);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((TextView) book.findViewById(R.id.edit_name)).setText("李四");
        ((TextView) book.findViewById(R.id.edit_number)).setText("1361234");
        // A second passes before each new submit, and a seven-digit number is refused as a phone
        // number.
        seconds(1);
        AppRunner.click(submit);
        assertEquals("请输入收货人正确的电话号码", ShadowToast.getTextOfLatestToast());
        ((TextView) book.findViewById(R.id.edit_number)).setText("13612345678");
        seconds(1);
        AppRunner.click(submit);
        assertEquals("请选择收货人地址", ShadowToast.getTextOfLatestToast());

        // the map picker wants a region and a street address
        AppRunner.click(book.findViewById(R.id.tv_book_now_area));
        GaodeMap_SelectAddressActivity map = AppRunner.follow(book);
        // The map picker first asks for a region, then for the street address.
        AppRunner.click(map.findViewById(R.id.select_address_submit));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        AppRunner.click(map.findViewById(R.id.select_address_region));
        AppRunner.pickOptions("北京市", "北京市", "东城区");
        seconds(1);
        AppRunner.click(map.findViewById(R.id.select_address_submit));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        // no discount before a sample photo is chosen
        AppRunner.click(book.findViewById(R.id.edit_offer));
        // The discount cannot be chosen before a type, so only a toast appears.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesOfAWaitingBooking() {
        MainActivity main = AppRunner.start();
        BookNowActivity book = bookFlowers(main, "13800000114");
        until(() -> lastReservation("13800000114") != null);
        // Finishing while the grab is still running leaves the reservation open on the server.
        book.finish();
        // back on the tab, the row resumes the running grab window and a second booking waits for it
        ListView list = (ListView) main.findViewById(R.id.convenient_listview);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ConvenientSerViceFragment) f.onResume();
        // After onResume the row shows a count_down other than "0", meaning the grab window is
        // running again.
        until(() -> !"0".equals(((ConvenientSerViceBean.ListBean) list.getAdapter().getItem(0)).getCount_down()));
        AppRunner.click(row(list, 0).findViewById(R.id.item_list_conven_iv_zhu));
        BookNowActivity again = followTo(BookNowActivity.class);
        // The new booking screen shows the running grab in its bottom text right away.
        assertEquals(View.VISIBLE, again.findViewById(R.id.text_book_now_bottom_time).getVisibility());
        seconds(1);
        assertTrue(text(again.getWindow().getDecorView(), R.id.text_book_now_bottom_time).contains("抢购中"));
        AppRunner.click(again.findViewById(R.id.btn_book_now_submit));
        // A second booking is refused with a toast while the first is still being grabbed.
        assertEquals("已有订单请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
