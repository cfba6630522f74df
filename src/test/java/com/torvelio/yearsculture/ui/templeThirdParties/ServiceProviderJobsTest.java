/*
 * Drives the provider side of the app end to end under Robolectric. Each test logs a seeded
 * account in, walks the screens by tapping views, and then checks both what the screens show and
 * the maps the stub server keeps in its State. Private helpers build the navigation: the service
 * tab, the back office, and its mine and order tabs. Other helpers seed or look up store and order
 * maps, and they drive the picture picker, the map address screen and the hour picker by starting
 * their activities with the intent the screen asked for and feeding the result back. Tests keep
 * references to the very maps held in the server state and poll them with await after a tap.
 * PayTask's test flag is set by one test and cleared after every test.
 */
package com.torvelio.yearsculture.ui.templeThirdParties;

import static com.torvelio.yearsculture.AppRunner.await;
import static com.torvelio.yearsculture.AppRunner.click;
import static com.torvelio.yearsculture.AppRunner.follow;
import static com.torvelio.yearsculture.AppRunner.idle;
import static com.torvelio.yearsculture.AppRunner.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterBellWorkerActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterCookActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.UploadStatusActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.AddBankCardBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CashWithdrawalBMActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.StoreRevenueActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ServiceOrderFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ServiceOrderOneFragment;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ServiceRobbingFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity;
import com.torvelio.yearsculture.utils.PickerViewUtil;
import com.torvelio.yearsculture.widget.BottomNavBar;
import com.torvelio.yearsculture.widget.MainNavTabBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Convenient service, provider side (T13-T25), against the stub server's seeded providers. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ServiceProviderJobsTest {

    /**
     * Runs after every test so the paid flag that t15 turns on never carries over into the next
     * test.
     */
    @After
    public void unpay() {
        PayTask.setPaidForTest(false);
    }

    /** Logs the provider in, starts the app again (the tab loads the rows once on opening) and opens the convenient-service tab. */
    private static MainActivity serviceTab(String phone) {
        AppRunner.login(AppRunner.start(), phone, "123456");
        return serviceTab();
    }

    /**
     * Starts a fresh MainActivity and selects index 3 of the bottom bar, the convenient-service
     * tab. It is used right after login and again by tests that reopen the tab to see a changed
     * state.
     */
    private static MainActivity serviceTab() {
        MainActivity main = AppRunner.start();
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        bar.setCurrentItem(3);
        idle();
        return main;
    }

    /** The join label of a service row, once the list shows {@code text} on it. */
    private static TextView label(MainActivity main, int position, String text) {
        // Each poll asks the adapter for a fresh row view at position, with no recycled view, and
        // reads its label. The one-element array carries that view out of the lambda, which cannot
        // assign a local. The poll returns false while there is no adapter or fewer than position
        // + 1 rows; for example, position 2 needs a count of at least 3.
        ListView list = main.findViewById(R.id.convenient_listview);
        TextView[] found = new TextView[1];
        await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getCount() <= position) return false;
            View row = list.getAdapter().getView(position, null, list);
            found[0] = row.findViewById(R.id.item_list_conven_type);
            // Only an exact match of the whole label ends the wait, so a row still showing an
            // older state keeps the poll going.
            return text.equals(found[0].getText().toString());
        });
        // The returned view is the one built by the last successful poll, which callers then pass
        // to click().
        return found[0];
    }

    /**
     * Looks up a provider's store in the server state by the member id behind the phone and by the
     * store type. It returns the first match, or null when the member has no store of that type.
     */
    private static Map<String, Object> store(String phone, String type) {
        AppRunner.server();
        State st = StubServer.state();
        String id = st.member(phone).id;
        // The map returned is the element held in State.bmStores itself, not a copy, so a
        // reference kept by a test reflects later writes the server makes to that entry.
        for (Map<String, Object> s : st.bmStores) if (s.get("member_id").equals(id) && s.get("type").equals(type)) return s;
        return null;
    }

    /** The back office of the seeded open store (type 1). */
    private static CivilianServiceActivity backOffice() {
        return backOffice("13900000040");
    }

    private static CivilianServiceActivity backOffice(String phone) {
        // The tap waits until row 0 shows the management label, and follow() then yields the
        // activity that tap started.
        MainActivity main = serviceTab(phone);
        click(label(main, 0, "商家端管理"));
        return follow(main);
    }

    /** The back office's "mine" tab. */
    private static CivilianServiceActivity mineTab() {
        // Uses the seeded open store and the store name its mine tab is expected to show.
        return mineTab("13900000040", "花语鲜花店");
    }

    private static CivilianServiceActivity mineTab(String phone, String storeName) {
        CivilianServiceActivity office = backOffice(phone);
        ((MainNavTabBar) office.findViewById(R.id.act_main_ntb)).setCurrentItem(2);
        // Index 2 of the back office's tab bar is the mine tab. The wait on the store name holds
        // the caller back until the tab shows its data.
        idle();
        View root = office.getWindow().getDecorView();
        await(() -> shows(root, storeName));
        return office;
    }

    /** Taps the digits on the pay-password keypad. */
    private static void typePassword(View pad, String digits) {
        // Each character is tapped in turn on the first clickable key whose text is exactly that
        // digit, so a six-digit password means six taps.
        for (char c : digits.toCharArray()) click(key(pad, String.valueOf(c)));
    }

    /**
     * Depth-first search in child order, starting with v itself, for a TextView with exactly that
     * text and a click listener. The first hit wins, and null comes back when no view matches.
     * Requiring a listener skips plain labels that show the same text.
     */
    private static View key(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View k = key(((ViewGroup) v).getChildAt(i), text);
                if (k != null) return k;
            }
        return null;
    }

    /**
     * Treats a list without an adapter as empty, so polls that run before the screen has set one
     * simply find no rows.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Formats a Double balance with two decimals and a dot separator whatever the default locale;
     * for example, 1234.5 gives 1234.50. Any other value type fails the cast.
     */
    private static String money(Object balance) {
        return String.format(Locale.ROOT, "%.2f", (Double) balance);
    }

    /** A customer's flower booking (as T2 leaves it, or given its own status and store when it became a service order). */
    private static Map<String, Object> booking(String flower, long secondsLeft, String status, String mid) {
        AppRunner.server();
        // The order id is 900000, plus seven times the current order count, plus the clock's
        // remainder mod 7. With 3 orders stored and a remainder of 4, it is 900025. The same value
        // is used as both oid and id.
        String oid = String.valueOf(900000 + StubServer.state().bmOrders.size() * 7 + (int) (System.nanoTime() % 7));
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("oid", oid);
        o.put("id", oid);
        // The buyer is always the seeded customer account, whatever store the order is given.
        o.put("uid", StubServer.state().member("13800000000").id);
        o.put("type", "1");
        // An empty status with an empty mid leaves the order as an unassigned booking for stores
        // to grab, as t17 uses it. t18 and t19 pass a status and their store id to make it an
        // order of that store.
        o.put("status", status);
        o.put("add_time", String.valueOf(now));
        o.put("grabs", new ArrayList<>());
        o.put("mid", mid);
        // A trade number exists only for orders that belong to a store: B followed by the order
        // id.
        o.put("out_trade_no", mid.isEmpty() ? "" : "B" + oid);
        // Fields the tests never check are put in as empty strings rather than left out.
        for (String k : new String[]{"pic", "recipient", "flower_style", "demand", "remark", "count_down", "market_price", "arrival_time"}) o.put(k, "");
        o.put("flower_type", flower);
        o.put("number", "1");
        o.put("name", "演示用户");
        o.put("mobile", "13800000000");
        o.put("address", "杭州市西湖区文一路2号");
        // The bid of 88.00 is the amount t18 expects the store balance to rise by once the order
        // is delivered.
        o.put("bidder", "88.00");
        // The deadline is in seconds since the epoch. A secondsLeft of 300 puts it five minutes
        // ahead, while -10 puts it ten seconds in the past, which makes the booking the expired
        // one t17 clears.
        o.put("deadline", now + secondsLeft);
        o.put("pay_type", "1");
        o.put("pay_time", String.valueOf(now));
        o.put("create_time", String.valueOf(now));
        // Adding the map to State.bmOrders puts it on the server. The returned reference is that
        // same object, so tests can poll its status and grabs.
        StubServer.state().bmOrders.add(o);
        return o;
    }

    /** Binds the row at {@code pos} of a list, as the list would lay it out. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int pos) {
        // Creates a new holder of the row's view type and binds it at pos, so the row's text and
        // buttons can be read and tapped. Each call builds a new view; a view from an earlier call
        // keeps the data it was bound with.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** The row of the list that shows {@code text}, once the list has it. */
    private static View rowShowing(RecyclerView list, String text) {
        // Each poll binds every row from the first and stops at the first whose view tree shows
        // the text, so with duplicate texts the lowest position wins. The wait goes on while the
        // list is empty or has no such row.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < count(list); i++) {
                View r = row(list, i);
                if (shows(r, text)) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Returns the first fragment that is an instance of the type, subclasses included. It fails
     * the test, naming the type, when there is none.
     */
    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The "all" tab of the back office's order list. */
    private static RecyclerView allOrders(CivilianServiceActivity office) {
        ((MainNavTabBar) office.findViewById(R.id.act_main_ntb)).setCurrentItem(1);
        // Index 1 of the tab bar is the order tab. Among its child fragments, the one whose TYPE
        // argument is 0 and whose view already exists is taken as the all-orders page. If no such
        // page exists yet, the test fails at once rather than waiting.
        idle();
        ServiceOrderFragment orders = fragment(office.getSupportFragmentManager().getFragments(), ServiceOrderFragment.class);
        for (Fragment f : orders.getChildFragmentManager().getFragments())
            if (f instanceof ServiceOrderOneFragment && "0".equals(f.getArguments().getString("TYPE")) && f.getView() != null)
                return f.getView().findViewById(R.id.mRefreshView);
        throw new AssertionError("no all-orders tab");
    }

    @Test
    public void t17_grabBookingAndClearInvalid() {
        // The random suffixes set these flower types apart from other bookings in the list, so
        // rowShowing looks for these rows.
        Map<String, Object> open = booking("玫瑰抢" + System.nanoTime() % 10000, 300, "", "");
        // A negative time left puts the deadline in the past, which makes this the invalid
        // booking.
        Map<String, Object> expired = booking("百合过" + System.nanoTime() % 10000, -10, "", "");
        CivilianServiceActivity office = backOffice();
        // The grab list is read from the back office's fragments without selecting any tab.
        ServiceRobbingFragment grab = fragment(office.getSupportFragmentManager().getFragments(), ServiceRobbingFragment.class);
        RecyclerView list = grab.getView().findViewById(R.id.mRefreshView);
        View row = rowShowing(list, (String) open.get("flower_type"));
        // Tapping the row's grab control opens a detail dialog, which must show the address
        // booking() wrote.
        click(row.findViewById(R.id.item_list_service_robbing_yuan));
        Dialog detail = AppRunner.dialog(R.id.dialog_robbing_layout_btn_tv);
        assertTrue(shows(detail.getWindow().getDecorView(), "杭州市西湖区文一路2号"));
        click(detail.findViewById(R.id.dialog_robbing_layout_btn_tv));
        // The grab is checked on the server side: some entry in the booking's grabs list must
        // carry this store's id as its mid.
        String storeId = (String) store("13900000040", "1").get("store_id");
        await(() -> ((List<Map<String, Object>>) open.get("grabs")).stream().anyMatch(g -> storeId.equals(g.get("mid"))));

        // Waiting for the expired row first means the list has loaded it before the menu is used.
        rowShowing(list, (String) expired.get("flower_type"));
        click(grab.getView().findViewById(R.id.service_robbing_menu_iv));
        // The menu is a popup window, so it is found through the application's latest popup rather
        // than the activity's views.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.empty_invalid_order_tv));
        // button1 is the positive button of the confirm dialog.
        click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // hidden is read from the store map after the clear is confirmed. The expired oid must
        // show up in it, while the still-open booking stays out.
        List<String> hidden = (List<String>) store("13900000040", "1").get("hidden");
        await(() -> hidden.contains(expired.get("oid")));
        assertTrue(!hidden.contains(open.get("oid")));
    }

    @Test
    public void t18_fulfilServiceOrder() {
        Map<String, Object> st = store("13900000040", "1");
        // Status 1 with this store's id as mid makes an order waiting for delivery, whose row
        // button must read 开始配送.
        Map<String, Object> o = booking("玫瑰送" + System.nanoTime() % 10000, 0, "1", (String) st.get("store_id"));
        // The balance before delivery is kept to check the payout at the end.
        double before = (Double) st.get("balance");
        CivilianServiceActivity office = backOffice();
        RecyclerView list = allOrders(office);
        View row = rowShowing(list, (String) o.get("flower_type"));
        TextView button = row.findViewById(R.id.civilian_service_place_my_order_rv_item_payment_tv);
        assertEquals("开始配送", button.getText().toString());
        assertTrue(shows(row, "待配送"));
        click(button);
        // Starting delivery must move the server's status from 1 to 2.
        await(() -> "2".equals(o.get("status")));
        row = rowShowing(list, (String) o.get("flower_type"));
        button = row.findViewById(R.id.civilian_service_place_my_order_rv_item_payment_tv);
        // Each poll binds a new row, since a row bound before the tap keeps its old button text.
        // The wait ends once the button reads 确认到达.
        await(() -> "确认到达".equals(((TextView) rowShowing(list, (String) o.get("flower_type"))
                .findViewById(R.id.civilian_service_place_my_order_rv_item_payment_tv)).getText().toString()));
        click(rowShowing(list, (String) o.get("flower_type")).findViewById(R.id.civilian_service_place_my_order_rv_item_payment_tv));
        // Arrival must set status 3 and raise the balance. The exact check is the earlier balance
        // plus the 88.00 bid, within 1e-9 for double rounding; for example, 500.0 becomes 588.0.
        await(() -> "3".equals(o.get("status")) && (Double) st.get("balance") > before);
        assertEquals(before + 88, (Double) st.get("balance"), 1e-9);
    }

    @Test
    public void t19_decideRefundRequests() {
        Map<String, Object> st = store("13900000040", "1");
        // Both bookings start in status 4, where the row shows the agree button and a refuse
        // control.
        Map<String, Object> agree = booking("玫瑰退" + System.nanoTime() % 10000, 0, "4", (String) st.get("store_id"));
        Map<String, Object> refuse = booking("百合拒" + System.nanoTime() % 10000, 0, "4", (String) st.get("store_id"));
        CivilianServiceActivity office = backOffice();
        RecyclerView list = allOrders(office);
        View row = rowShowing(list, (String) agree.get("flower_type"));
        TextView button = row.findViewById(R.id.civilian_service_place_my_order_rv_item_payment_tv);
        assertEquals("同意", button.getText().toString());
        click(button);
        // Agreeing needs a confirm on the dialog's positive button, and it moves the order to
        // status 5.
        click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        await(() -> "5".equals(agree.get("status")));

        // Refusing opens a separate screen for the reason instead of a dialog.
        click(rowShowing(list, (String) refuse.get("flower_type")).findViewById(R.id.txt_refuse));
        Activity examine = follow(office);
        // Submitting with no reason is refused with a toast. Once a reason is typed, the order
        // goes back to status 1 and the server keeps the reason text.
        click(examine.findViewById(R.id.txt_submit));
        assertEquals("请输入你的拒绝原因", ShadowToast.getTextOfLatestToast());
        ((TextView) examine.findViewById(R.id.edit_refuse)).setText("鲜花已送达，不支持退款");
        click(examine.findViewById(R.id.txt_submit));
        await(() -> "1".equals(refuse.get("status")));
        assertEquals("鲜花已送达，不支持退款", refuse.get("refuse_reason"));
    }

    /** Taps the image view, picks the first picture in the picker and hands the result back. */
    private static void pickImage(Activity screen, int viewId) {
        // The tap must start the picker for a result. Its intent is used both to build the picker
        // activity and to route the result back.
        click(screen.findViewById(viewId));
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, open).setup().get();
        ((ListView) find(picker.getWindow().getDecorView(), ListView.class)).performItemClick(null, 0, 0);
        idle();
        // Whatever result intent the picker set is delivered to the screen with RESULT_OK, as if
        // the picker had returned.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    /** Adds more pictures in the picker a grid's last tile opens: ticks the first picture on the device and taps done. */
    private static void pickMore(Activity screen, int gridId) {
        android.widget.GridView grid = screen.findViewById(gridId);
        // The last tile of the grid is the one tapped to add pictures; a grid with n tiles is
        // clicked at position n - 1 with id n - 1.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        idle();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, open).setup().get();
        ListView list = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        // Items whose string form contains http are skipped, so the first local picture is ticked.
        // If there is none, no item is ticked and done is still tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (!String.valueOf(list.getAdapter().getItem(i)).contains("http")) {
                list.performItemClick(null, i, i);
                break;
            }
        // The first Button in the picker's view tree is taken as the done button.
        click(find(picker.getWindow().getDecorView(), android.widget.Button.class));
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    /** Puts a picture on the device for the picker to list. */
    private static void picture() throws Exception {
        // Writes a 60 by 40 PNG into the public pictures folder. A false result from mkdirs is
        // ignored, and try-with-resources closes the stream even if compress throws. The fixed
        // file name means repeated calls overwrite one picture rather than adding more.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "licence.png"))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the address field, picks a region and a street on the map screen and hands the result back. */
    private static void pickAddress(Activity screen, View field, String street) {
        click(field);
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity map = Robolectric.buildActivity(GaodeMap_SelectAddressActivity.class, open).setup().get();
        // The region picker is tapped only after PickerViewUtil reports its data loaded.
        await(PickerViewUtil::isIsLoaded);
        click(map.findViewById(R.id.select_address_region));
        // Three option levels are picked: province, city and district.
        AppRunner.pickOptions("北京市", "北京市", "东城区");
        ((TextView) map.findViewById(R.id.select_address_detail)).setText(street);
        click(map.findViewById(R.id.select_address_submit));
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        idle();
    }

    /** Sets the hour wheels of the free-time picker and taps its done button. */
    private static void pickHours(View field, int from, int to) {
        // The wheels are collected in tree order; the first is set as the start hour and the
        // second as the end, so the dialog must hold at least two NumberPickers. For example, 8
        // and 18 lead to 08时至18时 in t13, while 18 and 8 lead to a refusal in the rules test.
        click(field);
        Dialog picker = AppRunner.dialog(R.id.tv_finish);
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), android.widget.NumberPicker.class, wheels);
        wheels.get(0).setValue(from);
        wheels.get(1).setValue(to);
        click(picker.findViewById(R.id.tv_finish));
    }

    /**
     * Adds v itself before its children, depth first, so the output follows the order in which
     * views appear in the tree.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The service store the member applied for, once the server holds the application. */
    private static Map<String, Object> applied(String phone, String type) {
        // Waits until the member has a store of that type whose joinin_state is 10, then looks it
        // up once more to return it.
        await(() -> store(phone, type) != null && "10".equals(store(phone, type).get("joinin_state")));
        return store(phone, type);
    }

    private static void assertUploaded(Map<String, Object> st, String... keys) {
        // Each named field of the store must hold a name the server recorded as an upload.
        // String.valueOf turns a missing field into the text null, which then fails, and the
        // assertion message is the field name.
        for (String k : keys) assertTrue(k, StubServer.state().uploads.containsKey(String.valueOf(st.get(k))));
    }

    /**
     * Like key(), a depth-first search that starts with v itself, but it matches by class only and
     * returns null when no view has that type.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View k = find(((ViewGroup) v).getChildAt(i), type);
                if (k != null) return k;
            }
        return null;
    }

    @Test
    public void t13_applyToJoinAsMerchant() throws Exception {
        // The pickers below list this picture.
        picture();
        MainActivity main = serviceTab("13900000010");
        // The join form opens from row 0 once that row shows the merchant join label.
        click(label(main, 0, "商家端入驻"));
        ApplyEnterActivity apply = follow(main);
        ((TextView) apply.findViewById(R.id.edit_shop_name)).setText("四季花坊");
        ((TextView) apply.findViewById(R.id.edit_shop_person)).setText("钱四");
        ((TextView) apply.findViewById(R.id.edit_mobile)).setText("13900000010");
        // Submitting with the text filled in but no pictures is refused, and the toast names the
        // ID front first.
        click(apply.findViewById(R.id.btn_apply_enter_submit_apply));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        pickImage(apply, R.id.iv_apply_enter_card_front);
        pickImage(apply, R.id.iv_apply_enter_card_reverse);
        pickImage(apply, R.id.iv_apply_enter_card_license);

        pickAddress(apply, apply.findViewById(R.id.txt_address), "花市街3号");

        // The agreement box is ticked before the final submit.
        click(apply.findViewById(R.id.cb_apply_enter_agree));
        click(apply.findViewById(R.id.btn_apply_enter_submit_apply));
        // The form closing is the sign that the submit went through.
        await(apply::isFinishing);
        Map<String, Object> st = store("13900000010", "1");
        // The new application is stored under type 1 with joinin_state 10.
        assertEquals("10", st.get("joinin_state"));
        assertEquals("四季花坊", st.get("store_name"));
        assertTrue(((String) st.get("address")).endsWith("花市街3号"));
        // Each of the three paper fields must hold a non-empty value.
        for (String k : new String[]{"idcard_front", "idcard_back", "busines_license"}) assertTrue(k, !String.valueOf(st.get(k)).isEmpty());
        // After a new app start, row 0 shows the application as under review.
        label(serviceTab(), 0, "审核中");
    }

    @Test
    public void t13_applyAsHourlyWorkerEnterprise() throws Exception {
        picture();
        MainActivity main = serviceTab("13900000050");
        // Hourly-worker joins open from row 2 and are stored as type 3. Without a segment tap, the
        // application is stored with eid 1.
        click(label(main, 2, "钟点工入驻"));
        ApplyEnterBellWorkerActivity apply = follow(main);
        ((TextView) apply.findViewById(R.id.edit_shop_name)).setText("安心家政");
        ((TextView) apply.findViewById(R.id.edit_shop_person)).setText("周安");
        ((TextView) apply.findViewById(R.id.edit_mobile)).setText("13900000050");
        submitWithPapers(apply, "保洁路5号");
        Map<String, Object> st = applied("13900000050", "3");
        assertEquals("安心家政", st.get("store_name"));
        assertEquals("周安", st.get("contacts_name"));
        assertEquals("13900000050", st.get("contacts_phone"));
        assertEquals("1", st.get("eid"));
        assertTrue(((String) st.get("address")).endsWith("保洁路5号"));
        assertUploaded(st, "idcard_front", "idcard_back", "busines_license");
    }

    @Test
    public void t13_applyAsHourlyWorkerIndividual() throws Exception {
        picture();
        MainActivity main = serviceTab("13900000060");
        click(label(main, 2, "钟点工入驻"));
        ApplyEnterBellWorkerActivity apply = follow(main);
        // Switching to the individual segment adds the no-criminal-record picture view, and the
        // wait checks for that view before the form is filled.
        click(key(apply.findViewById(R.id.segment), "个人入驻"));
        await(() -> apply.findViewById(R.id.iv_apply_enter_no_proof_of_crime) != null);
        ((TextView) apply.findViewById(R.id.edit_shop_name)).setText("吴姐");
        ((TextView) apply.findViewById(R.id.edit_mobile)).setText("13900000060");
        TextView hours = apply.findViewById(R.id.tv_book_now_working_start_hours);
        pickHours(hours, 8, 18);
        // Hours are shown zero-padded: 8 and 18 become 08时至18时, and the same text is stored as
        // free_time.
        assertEquals("08时至18时", hours.getText().toString());
        pickImage(apply, R.id.iv_apply_enter_no_proof_of_crime);
        submitWithPapers(apply, "家政街6号");
        Map<String, Object> st = applied("13900000060", "3");
        assertEquals("吴姐", st.get("store_name"));
        assertEquals("吴姐", st.get("contacts_name"));
        assertEquals("13900000060", st.get("contacts_phone"));
        // The individual join is stored with eid 2, and the shop name field is also used as the
        // contact name.
        assertEquals("2", st.get("eid"));
        assertEquals("08时至18时", st.get("free_time"));
        assertTrue(((String) st.get("address")).endsWith("家政街6号"));
        // Four uploads are checked here against three for the enterprise join: health_certificate
        // and police_certificate take the place of busines_license.
        assertUploaded(st, "idcard_front", "idcard_back", "health_certificate", "police_certificate");
    }

    @Test
    public void t13_applyAsCook() throws Exception {
        picture();
        MainActivity main = serviceTab("13900000070");
        // Cook joins open from row 3 and are stored as type 4. The name typed in the person field
        // becomes both the store name and the contact name.
        click(label(main, 3, "厨师入驻"));
        ApplyEnterCookActivity apply = follow(main);
        ((TextView) apply.findViewById(R.id.edit_shop_person)).setText("郑厨");
        ((TextView) apply.findViewById(R.id.edit_mobile)).setText("13900000070");
        ((TextView) apply.findViewById(R.id.edit_good_at)).setText("杭帮菜");
        ((TextView) apply.findViewById(R.id.edit_period_cooking)).setText("十年");
        submitWithPapers(apply, "灶台路7号");
        Map<String, Object> st = applied("13900000070", "4");
        assertEquals("郑厨", st.get("store_name"));
        assertEquals("郑厨", st.get("contacts_name"));
        assertEquals("杭帮菜", st.get("good_at"));
        // The cooking-period text is stored under experience and the cuisine under good_at.
        assertEquals("十年", st.get("experience"));
        assertTrue(((String) st.get("address")).endsWith("灶台路7号"));
        assertUploaded(st, "idcard_front", "idcard_back", "health_certificate");
    }

    /** Picks the ID card sides and the licence or health certificate, the address, agrees and submits the join form. */
    static void submitWithPapers(Activity apply, String street) {
        // The same three picture views and the address field are used by the merchant,
        // hourly-worker and cook forms.
        pickImage(apply, R.id.iv_apply_enter_card_front);
        pickImage(apply, R.id.iv_apply_enter_card_reverse);
        pickImage(apply, R.id.iv_apply_enter_card_license);
        pickAddress(apply, apply.findViewById(R.id.txt_address), street);
        click(apply.findViewById(R.id.cb_apply_enter_agree));
        click(apply.findViewById(R.id.btn_apply_enter_submit_apply));
        // The form must close and the success toast must appear; the toast is read only after the
        // form is finishing.
        await(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rules_workerAndCookForms() {
        // This account never completes a join, so the final check can require that no store was
        // created for it.
        MainActivity main = serviceTab("13900000090");
        click(label(main, 3, "厨师入驻"));
        ApplyEnterCookActivity cook = follow(main);
        // The cook form checks the name first, and then the cuisine even when the name and phone
        // are filled.
        click(cook.findViewById(R.id.btn_apply_enter_submit_apply));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) cook.findViewById(R.id.edit_shop_person)).setText("郑厨");
        ((TextView) cook.findViewById(R.id.edit_mobile)).setText("13900000090");
        click(cook.findViewById(R.id.btn_apply_enter_submit_apply));
        assertEquals("请输入您擅长的菜系", ShadowToast.getTextOfLatestToast());

        click(label(main, 2, "钟点工入驻"));
        ApplyEnterBellWorkerActivity worker = follow(main);
        click(key(worker.findViewById(R.id.segment), "个人入驻"));
        await(() -> worker.findViewById(R.id.iv_apply_enter_no_proof_of_crime) != null);
        ((TextView) worker.findViewById(R.id.edit_shop_name)).setText("吴姐");
        ((TextView) worker.findViewById(R.id.edit_mobile)).setText("12345");
        // In the individual segment, the phone is checked before the free time: a five-digit
        // number is refused, and a valid one moves the check on to the missing hours.
        click(worker.findViewById(R.id.btn_apply_enter_submit_apply));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((TextView) worker.findViewById(R.id.edit_mobile)).setText("13900000090");
        click(worker.findViewById(R.id.btn_apply_enter_submit_apply));
        assertEquals("请选择空闲时间", ShadowToast.getTextOfLatestToast());
        TextView hours = worker.findViewById(R.id.tv_book_now_working_start_hours);
        // An end hour before the start hour is refused with a toast and leaves the field empty,
        // not filled with the reversed range.
        pickHours(hours, 18, 8);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", hours.getText().toString());
        // None of the refused submits may have reached the server as a store for this member.
        assertTrue(StubServer.state().bmStores.stream().noneMatch(s -> s.get("member_id").equals(StubServer.state().member("13900000090").id)));
    }

    /** The rejected join in row {@code row} of 13900000030's service tab: its reason, then its reapply form. */
    private static <T extends Activity> T reapply(int row) {
        // The account's rejected joins open a status screen, which must show the rejection reason
        // before its confirm button opens the reapply form. The form's class is whatever type the
        // caller assigns the result to.
        MainActivity main = serviceTab("13900000030");
        click(label(main, row, "审核失败"));
        UploadStatusActivity status = follow(main);
        TextView content = status.findViewById(R.id.home_type_content);
        await(() -> content.getText().toString().equals("营业执照照片不清晰"));
        click(status.findViewById(R.id.home_type_confirm));
        return follow(status);
    }

    @Test
    public void t14_rejectedJoinShowsReasonAndReapplies() {
        // Row 1 is the rejected type 2 store, and its form comes back filled with the stored name.
        ApplyEnterActivity apply = reapply(1);
        TextView name = apply.findViewById(R.id.edit_shop_name);
        await(() -> name.getText().toString().equals("甜心蛋糕"));
        ((TextView) apply.findViewById(R.id.edit_shop_name)).setText("甜心蛋糕坊");
        click(apply.findViewById(R.id.cb_apply_enter_agree));
        click(apply.findViewById(R.id.btn_apply_enter_submit_apply));
        // Resubmitting sends the type 2 store back to joinin_state 10 with the edited name.
        await(apply::isFinishing);
        Map<String, Object> st = store("13900000030", "2");
        assertEquals("10", st.get("joinin_state"));
        assertEquals("甜心蛋糕坊", st.get("store_name"));
    }

    @Test
    public void t14_rejectedHourlyWorkerReappliesWithItsContact() {
        // A copy of the rejected type 2 store, given a new id, type 3, state 30 and another name,
        // gives the account a rejected hourly-worker join on row 2. That join shares the type 2
        // store's contact.
        Map<String, Object> st = new LinkedHashMap<>(store("13900000030", "2"));
        st.put("store_id", "W" + System.nanoTime());
        st.put("type", "3");
        st.put("joinin_state", "30");
        st.put("store_name", "安心家政");
        StubServer.state().bmStores.add(st);
        ApplyEnterBellWorkerActivity apply = reapply(2);
        await(() -> ((TextView) apply.findViewById(R.id.edit_shop_name)).getText().toString().equals("安心家政"));
        // The contact person must come over from the stored application and stay the same after
        // resubmitting.
        assertEquals("王甜", ((TextView) apply.findViewById(R.id.edit_shop_person)).getText().toString());
        click(apply.findViewById(R.id.cb_apply_enter_agree));
        click(apply.findViewById(R.id.btn_apply_enter_submit_apply));
        await(apply::isFinishing);
        assertEquals("王甜", store("13900000030", "3").get("contacts_name"));
    }

    @Test
    public void t15_approvedJoinPaysDeposit() {
        // This account's application is approved, and its status screen must show the 200.00
        // deposit before confirm opens the pay dialog.
        MainActivity main = serviceTab("13900000020");
        click(label(main, 0, "审核成功"));
        UploadStatusActivity status = follow(main);
        TextView content = status.findViewById(R.id.home_type_content);
        await(() -> content.getText().toString().contains("200.00元平台保证金"));
        click(status.findViewById(R.id.home_type_confirm));
        Dialog pay = AppRunner.dialog(R.id.dialog_pay_money);
        assertEquals("200.00", ((TextView) pay.findViewById(R.id.dialog_pay_money)).getText().toString());
        ListView ways = pay.findViewById(R.id.dialog_pay_listview);
        // Index 1 of the pay list is chosen as the way to pay.
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        // The test pay flag is turned on just before confirm, and unpay() clears it after the
        // test.
        PayTask.setPaidForTest(true);
        click(pay.findViewById(R.id.dialog_pay_confirm));
        await(status::isFinishing);
        // Paying must leave joinin_state at 20.
        assertEquals("20", store("13900000020", "1").get("joinin_state"));
        // State.bmDepositPaid is then called for this member and type before the tab is reopened,
        // and row 0 of that tab must read the management label.
        StubServer.state().bmDepositPaid("13900000020", "1");
        label(serviceTab(), 0, "商家端管理");
    }

    @Test
    public void t16_backOfficeShowsStoreInfo() {
        CivilianServiceActivity office = mineTab();
        // The store phone read from the server must appear somewhere on the mine tab. The balance
        // field must equal money() of the stored balance; for example, 1234.5 is shown as 1234.50.
        assertTrue(shows(office.getWindow().getDecorView(), (String) store("13900000040", "1").get("store_phone")));
        TextView balance = office.findViewById(R.id.mine_balance_tv);
        assertEquals(money(store("13900000040", "1").get("balance")), balance.getText().toString());
    }

    @Test
    public void t20_merchantMessagesList() {
        CivilianServiceActivity office = mineTab();
        // The messages screen opens from the mine tab's header. The first notice is waited for,
        // and the second must already be there with it.
        click(office.findViewById(R.id.mine_heard_news));
        Activity news = follow(office);
        View root = news.getWindow().getDecorView();
        await(() -> shows(root, "平台公告：春节期间照常接单"));
        assertTrue(shows(root, "您的店铺已通过年度审核"));
    }

    @Test
    public void t21_editShopInfo() {
        CivilianServiceActivity office = mineTab();
        click(office.findViewById(R.id.mine_ll_my_shopping_cart));
        Activity page = follow(office);
        // The shop page's right title button opens the settings screen, whose phone field fills in
        // after loading.
        click(page.findViewById(R.id.tv_right));
        Activity setting = follow(page);
        TextView phone = setting.findViewById(R.id.store_setting_phone_tv);
        await(() -> phone.getText().length() > 0);
        assertEquals("杭州市西湖区文三路1号", ((TextView) setting.findViewById(R.id.store_setting_address_tv)).getText().toString());
        // A five-digit phone is refused on save with a toast.
        phone.setText("12345");
        click(setting.findViewById(R.id.tv_right));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The new phone toggles between two numbers, so the save changes the stored value even
        // when an earlier run left one of them in place.
        String next = phone.getText().toString().equals("13900000041") ? "13900000042" : "13900000041";
        phone.setText(next);
        click(setting.findViewById(R.id.tv_right));
        await(setting::isFinishing);
        Map<String, Object> st = store("13900000040", "1");
        assertEquals(next, st.get("store_phone"));
        assertEquals("花语鲜花店", st.get("store_name"));
        // Saving with no picture changes must keep exactly one banner and one detail image.
        assertEquals(1, ((List<?>) st.get("banner")).size());
        assertEquals(1, ((List<?>) st.get("details")).size());
    }

    @Test
    public void t21_changeShopImages() throws Exception {
        picture();
        // Uses a second seeded store, with its own name shown on the mine tab.
        CivilianServiceActivity office = mineTab("13900000080", "绿萝花坊");
        click(office.findViewById(R.id.mine_ll_my_shopping_cart));
        Activity page = follow(office);
        click(page.findViewById(R.id.tv_right));
        Activity setting = follow(page);
        TextView phone = setting.findViewById(R.id.store_setting_phone_tv);
        await(() -> phone.getText().length() > 0);
        Map<String, Object> st = store("13900000080", "1");
        // The first banner and detail names are kept to check that saving adds the new pictures
        // after them.
        String oldBanner = (String) ((List<?>) st.get("banner")).get(0);
        String oldDetail = (String) ((List<?>) st.get("details")).get(0);
        // The logo takes a single picture, while the banner and detail grids each get one more
        // picture through their add tile.
        pickImage(setting, R.id.store_setting_logo_iv);
        pickMore(setting, R.id.store_setting_banner_img_gvs);
        pickMore(setting, R.id.store_setting_img_details_gvs);
        assertEquals(3, ((android.widget.GridView) setting.findViewById(R.id.store_setting_banner_img_gvs)).getAdapter().getCount());
        click(setting.findViewById(R.id.tv_right));
        await(setting::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<String> banner = (List<String>) st.get("banner");
        List<String> details = (List<String>) st.get("details");
        // After saving, each list holds two names: the old one first, then a name the server
        // recorded as uploaded. The logo is stored as store_label, which is also an upload.
        assertEquals(2, banner.size());
        assertEquals(oldBanner, banner.get(0));
        assertTrue(StubServer.state().uploads.containsKey(banner.get(1)));
        assertEquals(2, details.size());
        assertEquals(oldDetail, details.get(0));
        assertTrue(StubServer.state().uploads.containsKey(details.get(1)));
        assertTrue(StubServer.state().uploads.containsKey((String) st.get("store_label")));
        assertEquals("绿萝花坊", st.get("store_name"));
    }

    @Test
    public void t22_storeRevenue() {
        CivilianServiceActivity office = mineTab();
        click(office.findViewById(R.id.mine_ll_my_donation));
        StoreRevenueActivity revenue = follow(office);
        Map<String, Object> st = store("13900000040", "1");
        // The expected total counts this store's orders whose status is 1, 2, 3 or 6. For example,
        // one order each in status 1 and 3 plus one in status 5 gives 2.
        int orders = 0;
        for (Map<String, Object> o : StubServer.state().bmOrders)
            if (st.get("store_id").equals(o.get("mid")) && Arrays.asList("1", "2", "3", "6").contains(String.valueOf(o.get("status")))) orders++;
        TextView balance = revenue.findViewById(R.id.store_balance_tv);
        // The balance field is waited on, so the order count is read only once the screen has its
        // data.
        await(() -> balance.getText().toString().equals(money(st.get("balance"))));
        assertEquals(String.valueOf(orders), ((TextView) revenue.findViewById(R.id.store_revenue_total_order_quantity_tv)).getText().toString());
    }

    @Test
    public void t23_withdrawToBankCard() {
        CivilianServiceActivity office = mineTab();
        click(office.findViewById(R.id.mine_ll_my_donation));
        StoreRevenueActivity revenue = follow(office);
        Map<String, Object> st = store("13900000040", "1");
        // The balance is kept before withdrawing, and 50 must come off it; for example, 300.0
        // becomes 250.0.
        double before = (Double) st.get("balance");
        TextView balance = revenue.findViewById(R.id.store_balance_tv);
        await(() -> balance.getText().toString().equals(money(before)));
        click(revenue.findViewById(R.id.store_revenue));
        CashWithdrawalBMActivity cash = follow(revenue);
        TextView card = cash.findViewById(R.id.cashwith_drawal_et_tx_name);
        // The card field fills in with the store's card. The record count is taken after that and
        // before the withdrawal.
        await(() -> card.getText().length() > 0);
        int records = StubServer.state().bmWithdrawals.size();
        ((TextView) cash.findViewById(R.id.cashwith_drawal_et_tx_price)).setText("50");
        click(cash.findViewById(R.id.cashwith_drawal_et_tx_conf));
        // The wait needs a dialog that is showing and holds the keypad view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRunner.dialog(R.id.pop_pay_view).findViewById(R.id.pop_pay_view) != null);
        // The password is entered by tapping its six digits on the keypad, and the screen closes
        // once the withdrawal is done.
        typePassword(AppRunner.dialog(R.id.pop_pay_view).findViewById(R.id.pop_pay_view), "123456");
        await(cash::isFinishing);
        assertEquals(before - 50, (Double) st.get("balance"), 1e-9);
        assertEquals(records + 1, StubServer.state().bmWithdrawals.size());
    }

    @Test
    public void t24_withdrawalRecords() {
        CivilianServiceActivity office = mineTab();
        click(office.findViewById(R.id.mine_ll_my_donation));
        StoreRevenueActivity revenue = follow(office);
        click(revenue.findViewById(R.id.tv_right));
        Activity records = follow(revenue);
        View root = records.getWindow().getDecorView();
        // The seeded records must show two withdrawal amounts as negative values and one failed
        // record.
        await(() -> shows(root, "-120.00"));
        assertTrue(shows(root, "-80.00"));
        assertTrue(shows(root, "审核失败"));
    }

    @Test
    public void t25_bankCardsListAddUnbind() {
        CivilianServiceActivity office = mineTab();
        click(office.findViewById(R.id.mine_ll_my_collection));
        Activity cards = follow(office);
        View root = cards.getWindow().getDecorView();
        // Both seeded cards must be listed before a new one is added.
        await(() -> shows(root, "6222020200112233445"));
        assertTrue(shows(root, "6217000010002223334"));
        click(cards.findViewById(R.id.bankcard_manage_byll_tv_add_bankcard));
        AddBankCardBMActivity add = follow(cards);
        click(add.findViewById(R.id.add_bankcard_select_bank_tv));
        // The bank picker is a dialog whose confirm is tapped without moving the wheel. The stored
        // bank name then checks the bank this leaves selected.
        await(() -> ShadowDialog.getLatestDialog() != null && AppRunner.dialog(R.id.tv_queding).findViewById(R.id.tv_queding) != null);
        click(AppRunner.dialog(R.id.tv_queding).findViewById(R.id.tv_queding));
        ((TextView) add.findViewById(R.id.add_bankcard_et_name)).setText("赵语");
        ((TextView) add.findViewById(R.id.add_bankcard_et_branch)).setText("古荡支行");
        ((TextView) add.findViewById(R.id.add_bankcard_et_bank_number)).setText("6228480012345678901");
        click(add.findViewById(R.id.add_bankcard_tv_sure));
        await(add::isFinishing);
        Map<String, Object> added = null;
        // The new card is found in State.bmCards by its number; if there are duplicates, the last
        // one wins.
        for (Map<String, Object> c : StubServer.state().bmCards) if ("6228480012345678901".equals(c.get("card"))) added = c;
        assertEquals("中国工商银行", added.get("bank_name"));
        assertEquals("赵语", added.get("cardholder"));

        // The add screen's result is delivered to the cards screen by hand with RESULT_OK, after
        // which the list must show the new card.
        shadowOf(cards).receiveResult(new Intent(cards, AddBankCardBMActivity.class), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        ListView list = cards.findViewById(R.id.bankcard_manage_list);
        await(() -> shows(root, "6228480012345678901"));
        // The new card is expected as the last row. Unbinding it and confirming drops the count by
        // one and removes the card's id from the server.
        int n = list.getAdapter().getCount();
        View row = list.getAdapter().getView(n - 1, null, list);
        assertTrue(shows(row, "6228480012345678901"));
        click(row.findViewById(R.id.item_bankcard_manage_tv_unbind));
        click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        String id = (String) added.get("id");
        await(() -> list.getAdapter().getCount() == n - 1);
        assertTrue(StubServer.state().bmCards.stream().noneMatch(c -> id.equals(c.get("id"))));
    }

    @Test
    public void rules_withdrawalAmountAndCardNumber() {
        CivilianServiceActivity office = mineTab();
        click(office.findViewById(R.id.mine_ll_my_donation));
        StoreRevenueActivity revenue = follow(office);
        click(revenue.findViewById(R.id.store_revenue));
        CashWithdrawalBMActivity cash = follow(revenue);
        TextView card = cash.findViewById(R.id.cashwith_drawal_et_tx_name);
        await(() -> card.getText().length() > 0);
        // An empty amount is refused first, then 9.99 as below the 10 minimum.
        click(cash.findViewById(R.id.cashwith_drawal_et_tx_conf));
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        ((TextView) cash.findViewById(R.id.cashwith_drawal_et_tx_price)).setText("9.99");
        click(cash.findViewById(R.id.cashwith_drawal_et_tx_conf));
        assertEquals("提现金额不能少于10元！", ShadowToast.getTextOfLatestToast());
        // A pasted amount with a second point is refused; digits typed over a selection replace it.
        EditText price = cash.findViewById(R.id.cashwith_drawal_et_tx_price);
        price.setText("12.5");
        price.getText().append("1.5");
        assertEquals("12.5", price.getText().toString());
        price.setText("25");
        price.getText().replace(0, 2, "30");
        assertEquals("30", price.getText().toString());

        // The cards screen opens from the mine tab of the same back office.
        click(office.findViewById(R.id.mine_ll_my_collection));
        Activity cards = follow(office);
        click(cards.findViewById(R.id.bankcard_manage_byll_tv_add_bankcard));
        AddBankCardBMActivity add = follow(cards);
        // Saving a card with no bank picked is refused first.
        click(add.findViewById(R.id.add_bankcard_tv_sure));
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.add_bankcard_select_bank_tv));
        await(() -> ShadowDialog.getLatestDialog() != null && AppRunner.dialog(R.id.tv_queding).findViewById(R.id.tv_queding) != null);
        click(AppRunner.dialog(R.id.tv_queding).findViewById(R.id.tv_queding));
        ((TextView) add.findViewById(R.id.add_bankcard_et_name)).setText("赵语");
        ((TextView) add.findViewById(R.id.add_bankcard_et_branch)).setText("古荡支行");
        ((TextView) add.findViewById(R.id.add_bankcard_et_bank_number)).setText("622848001234567");
        // A 15-digit card number is refused, while the 19-digit one in t25 is accepted.
        click(add.findViewById(R.id.add_bankcard_tv_sure));
        assertEquals("请输入正确的卡号", ShadowToast.getTextOfLatestToast());
    }
}
