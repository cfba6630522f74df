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
import com.torvelio.yearsculture.ui.templeThirdParties.activity.BookListActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreManagementActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePlaceOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServicePlaceMyOrderActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.PaymentSuccessBMActivity;
import com.torvelio.yearsculture.widget.suspensionfab.SuspensionFab;
import com.alipay.sdk.app.PayTask;
import org.robolectric.RuntimeEnvironment;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.ConvenientSerViceBean;
import com.torvelio.yearsculture.widget.BottomNavBar;
import com.torvelio.yearsculture.widget.utis.SPConfig;
import android.support.v4.app.Fragment;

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
        AppRunner.login(main, phone, "123456");
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        bar.setCurrentItem(3);
        AppRunner.idle();
        // back from the login screen, the tab resumes and reloads its rows with the key
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ConvenientSerViceFragment) f.onResume();
        AppRunner.idle();
        ListView list = main.findViewById(R.id.convenient_listview);
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && !loading(list));
        return list;
    }

    /** True once the rows show the join states the server holds for the logged-in member. */
    @SuppressWarnings("unchecked")
    static boolean loading(ListView list) {
        List<Map<String, Object>> rows = (List<Map<String, Object>>) call("m=App&c=Store&a=store_list", "key", SPConfig.isKey()).get("list");
        for (int i = 0; i < rows.size(); i++) {
            ConvenientSerViceBean.ListBean b = (ConvenientSerViceBean.ListBean) list.getAdapter().getItem(i);
            if (!String.valueOf(rows.get(i).get("joinin_state")).equals(b.getJoinin_state())) return true;
        }
        return false;
    }

    /** The row view at a position, laid out by the adapter. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Picks the item showing {@code text} in the dialog shown last (a list dialog) or clicks the view showing it. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            AdapterView<?> list = list(dialog.getWindow().getDecorView());
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(null, i, i);
                    AppRunner.idle();
                    return;
                }
            }
            throw new AssertionError("no " + text + " in the dialog");
        }
        AdapterView<?> list = list(dialog.getWindow().getDecorView());
        if (list != null && list.getPositionForView(found) >= 0) {
            int p = list.getPositionForView(found);
            list.performItemClick(found, p, p);
        } else {
            found.performClick();
        }
        AppRunner.idle();
    }

    static View find(View root, String text) {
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
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRunner.idle();
    }

    /** A call another device makes (e.g. a merchant's app), straight to the stub server; answers "datas". */
    @SuppressWarnings("unchecked")
    static Map<String, Object> call(String query, String... kv) {
        try {
            StringBuilder q = new StringBuilder(query);
            for (int i = 0; i + 1 < kv.length; i += 2)
                q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server() + "x.php?" + q).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                Map<String, Object> body = new Gson().fromJson(out.toString(StandardCharsets.UTF_8.name()), Map.class);
                assertEquals(String.valueOf(body.get("msg")), 200.0, body.get("code"));
                return (Map<String, Object>) body.get("datas");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The seed merchant {@code phone} grabs the reservation from its own app. */
    static void grab(String phone, String oid) {
        String key = (String) call("act=login&op=index", "mobile", phone, "password", "123456", "client", "android").get("key");
        call("m=App&c=member&a=Robbing", "key", key, "oid", oid, "distance", phone.endsWith("1") ? "2.5" : "0.8");
    }

    /** The customer's latest reservation on the server. */
    static Map<String, Object> lastReservation(String phone) {
        String uid = StubServer.state().member(phone).id;
        List<Map<String, Object>> all = StubServer.state().bmOrders;
        for (int i = all.size() - 1; i >= 0; i--) if (uid.equals(all.get(i).get("uid"))) return all.get(i);
        return null;
    }

    /** T2's walk: tab 3 → the flowers poster → fills the form (map address, sample photo, discount, times) → submits. */
    static BookNowActivity bookFlowers(MainActivity main, String phone) {
        ListView list = serviceTab(main, phone);
        AppRunner.click(row(list, 0).findViewById(R.id.item_list_conven_iv_zhu));
        BookNowActivity book = AppRunner.follow(main);
        TextView unit = book.findViewById(R.id.txt_unit);
        AppRunner.await(() -> "束".contentEquals(unit.getText()));
        ((TextView) book.findViewById(R.id.edit_name)).setText("李四");
        ((TextView) book.findViewById(R.id.edit_number)).setText("13612345678");

        AppRunner.click(book.findViewById(R.id.tv_book_now_area));
        GaodeMap_SelectAddressActivity map = AppRunner.follow(book);
        AppRunner.click(map.findViewById(R.id.select_address_region));
        pick("确定");
        ((TextView) map.findViewById(R.id.select_address_detail)).setText("文三路99号");
        AppRunner.click(map.findViewById(R.id.select_address_submit));
        returnResult(book, map);

        AppRunner.click(book.findViewById(R.id.ll_book_now_send_flowers_target));
        pick("恋人");
        AppRunner.click(book.findViewById(R.id.ll_book_now_type));
        pick("玫瑰");
        RecyclerView photos = book.findViewById(R.id.recyclerView);
        AppRunner.await(() -> photos.getAdapter().getItemCount() == 3);
        AppRunner.click(item(photos, 1).findViewById(R.id.im_check));
        assertEquals("159.00", ((TextView) book.findViewById(R.id.txt_total_price)).getText().toString());
        AppRunner.click(book.findViewById(R.id.edit_offer));
        pick("9");
        AppRunner.click(book.findViewById(R.id.ll_book_now_time_of_arrival));
        pick("确定");
        AppRunner.click(book.findViewById(R.id.tv_book_now_time_of_Grabsheet));
        pick("5分钟");
        AppRunner.click(book.findViewById(R.id.btn_book_now_submit));
        return book;
    }

    /** The item view the RecyclerView's adapter binds at a position. */
    @SuppressWarnings("unchecked")
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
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
        AppRunner.await(() -> lastReservation(phone) != null);
        Map<String, Object> o = lastReservation(phone);
        grab("13900000011", (String) o.get("oid"));
        grab("13900000012", (String) o.get("oid"));
        book.finish();
        AppRunner.idle();
        return o;
    }

    /** FAB tag 2 on the service tab opens the merchants that grabbed my booking. */
    static BookListActivity bookList(MainActivity main) {
        SuspensionFab fab = main.findViewById(R.id.fab_top);
        AppRunner.click(fab.findViewWithTag(2));
        return AppRunner.follow(main);
    }

    /** The list of the BookList tab with the given sort ("1" smart, "2" nearest, "3" best rated), once loaded. */
    static RecyclerView sorted(BookListActivity list, String sort, int rows) {
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof BookListFragment && sort.equals(f.getArguments().getString("keyScreenType"))) {
                RecyclerView rv = f.getView().findViewById(R.id.mRefreshView);
                AppRunner.await(() -> rv.getAdapter().getItemCount() == rows);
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
        AppRunner.click(item(sorted(list, "1", 2), 0));
        StoreManagementActivity store = AppRunner.follow(list);
        AppRunner.await(() -> !text(store.getWindow().getDecorView(), R.id.store_name_tv).isEmpty());
        AppRunner.click(store.findViewById(R.id.store_management_Immediate_reservation_tv));
        CivilianServicePlaceOrderActivity order = AppRunner.follow(store);
        AppRunner.await(() -> !text(order.getWindow().getDecorView(), R.id.civilian_service_place_order_present_price_tv).isEmpty());
        ((TextView) order.findViewById(R.id.civilian_service_place_order_remarks_et)).setText("请下午送到");
        AppRunner.click(order.findViewById(R.id.civilian_service_place_order_immediate_payment_tv));
        AppRunner.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        return AppRunner.follow(order);
    }

    static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void t1BrowseServicesAndJoinStatus() {
        MainActivity main = AppRunner.start();
        ListView list = serviceTab(main, "13900000011");
        assertEquals(StubServer.state().list("services").size(), list.getAdapter().getCount());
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
        AppRunner.await(() -> lastReservation("13800000101") != null);
        Map<String, Object> o = lastReservation("13800000101");
        assertEquals("1", o.get("type"));
        assertEquals("143.1", o.get("bidder"));
        assertEquals("159.00", o.get("market_price"));
        assertEquals("恋人", o.get("recipient"));
        assertEquals("玫瑰", o.get("flower_type"));
        assertTrue(String.valueOf(o.get("address")).endsWith("文三路99号"));
        assertTrue(String.valueOf(o.get("pic")).contains("photo_rose_2"));
        assertEquals("5", o.get("count_down"));
        AppRunner.await(() -> robbingDialog().isShowing() && AppRunner.shows(robbingDialog().getWindow().getDecorView(), "04:"));
    }

    @Test
    public void t3WaitForGrabs() {
        MainActivity main = AppRunner.start();
        BookNowActivity book = bookFlowers(main, "13800000102");
        AppRunner.await(() -> lastReservation("13800000102") != null);
        Map<String, Object> o = lastReservation("13800000102");
        Dialog dialog = robbingDialog();
        TextView count = dialog.findViewById(R.id.dialog_merchant_robbing_number_businesses_tv);
        seconds(1);
        assertEquals("0", count.getText().toString());
        grab("13900000011", (String) o.get("oid"));
        for (int i = 0; i < 5 && !"1".contentEquals(count.getText()); i++) {
            seconds(1);
            AppRunner.await(() -> true);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppRunner.idle();
        }
        assertEquals("1", count.getText().toString());
        assertEquals(View.GONE, book.findViewById(R.id.text_book_now_bottom_time).getVisibility());
    }

    @Test
    public void t3CancelWhileWaiting() {
        MainActivity main = AppRunner.start();
        BookNowActivity book2 = bookFlowers(main, "13800000103");
        AppRunner.await(() -> lastReservation("13800000103") != null);
        AppRunner.click(robbingDialog().findViewById(R.id.btn_cancel));
        AppRunner.await(() -> "7".equals(lastReservation("13800000103").get("status")));
        assertEquals(View.GONE, book2.findViewById(R.id.text_book_now_bottom_time).getVisibility());
    }

    @Test
    public void t4SeeSortAndCallGrabbingMerchants() {
        MainActivity main = AppRunner.start();
        grabbedBooking(main, "13800000104");
        BookListActivity list = bookList(main);
        RecyclerView smart = sorted(list, "1", 2);
        assertEquals("¥143.1", text(item(smart, 0), R.id.book_list_frg_rv_item_present_price_tv));
        assertEquals("¥159.00", text(item(smart, 0), R.id.book_list_frg_rv_item_original_price_tv));
        RecyclerView nearest = sorted(list, "2", 2);
        assertEquals("花开富贵", text(item(nearest, 0), R.id.book_list_frg_rv_item_name_tv));
        assertEquals("花语花店", text(item(nearest, 1), R.id.book_list_frg_rv_item_name_tv));
        assertTrue(text(item(nearest, 0), R.id.book_list_frg_rv_item_distance_tv).contains("0.8km"));
        AppRunner.click(item(nearest, 1).findViewById(R.id.book_list_frg_rv_item_call_phone_iv));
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
        AppRunner.click(item(nearest, 1));
        StoreManagementActivity store = AppRunner.follow(list);
        View root = store.getWindow().getDecorView();
        AppRunner.await(() -> "花语花店".equals(text(root, R.id.store_name_tv)));
        assertEquals("50%", text(root, R.id.store_praise_rate_tv));
        AppRunner.await(() -> AppRunner.shows(root, "花很新鲜，送得也准时") && AppRunner.shows(root, "包装有些破损"));
        AppRunner.click(store.findViewById(R.id.store_management_contact_seller_tv));
        assertEquals("tel:13900000011", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void t6PlaceTheServiceOrder() {
        MainActivity main = AppRunner.start();
        PaymentMethodBMActivity pay = placeOrder(main, "13800000106");
        Map<String, Object> o = lastReservation("13800000106");
        assertEquals("0", o.get("status"));
        assertTrue(String.valueOf(o.get("out_trade_no")).startsWith("B"));
        assertEquals("请下午送到", o.get("order_remark"));
        assertEquals(o.get("bidder"), text(pay.getWindow().getDecorView(), R.id.dialog_pay_money));
    }

    @Test
    public void t8PayWithWeChatOrAlipay() {
        MainActivity main = AppRunner.start();
        PaymentMethodBMActivity pay = placeOrder(main, "13800000107");
        Map<String, Object> o = lastReservation("13800000107");
        AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
        AppRunner.await(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        ListView ways = pay.findViewById(R.id.payment_method_listview);
        ways.performItemClick(null, 1, 1);
        AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
        AppRunner.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) || String.valueOf(ShadowToast.getTextOfLatestToast()).contains("取消"));
        assertEquals("0", o.get("status"));
        PayTask.setPaidForTest(true);
        try {
            AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
            AppRunner.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        } finally {
            PayTask.setPaidForTest(false);
        }
        // Alipay's notice to the server marks the order paid
        StubServer.state().bmPaid((String) o.get("out_trade_no"), "1");
        PaymentSuccessBMActivity done = AppRunner.follow(pay);
        AppRunner.click(done.findViewById(R.id.pay_success_order));
        CivilianServicePlaceMyOrderActivity orders = AppRunner.follow(done);
        assertEquals("1", o.get("status"));
        AppRunner.await(() -> AppRunner.shows(orders.getWindow().getDecorView(), "花语花店"));
    }
}
