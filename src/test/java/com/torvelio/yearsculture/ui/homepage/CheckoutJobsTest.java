/*
 * Tests for order confirmation, submission and payment that start GeneratingOrderActivity directly
 * with buy-now extras and check the orders the stub server records. buyer logs a member in and
 * makes sure he has an address and a store coupon; buyNow then builds the confirmation screen, and
 * submit clicks confirm, waits for the stub's order list to grow and returns the payment screen.
 * The tests read the last entries of StubServer.state().orders, so they rely on their own
 * submission being the newest. give and buyer change member data while holding the state object's
 * lock.
 */
package com.torvelio.yearsculture.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.GeneratingOrderActivity;
import com.torvelio.yearsculture.ui.homepage.bean.GeneratingXuan;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentSuccessActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyOrderActivity;
import com.alipay.sdk.app.PayTask;
import android.support.v7.widget.RecyclerView;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Checkout and payment jobs (shared/jobs.md H21-H23). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    @Test
    public void confirmAndSubmitAnOrder() {
        State.Member me = buyer();
        // Points are read before the coin step so that the exact deduction of 150 can be checked
        // at the end.
        int points = me.points;
        // The extra is "sku|quantity", so this buys two of the item, which the screen shows as
        // "x2".
        GeneratingOrderActivity confirm = buyNow("1012|2");
        // The total before any coupon or coin is the base for every later amount.
        double sum = Double.parseDouble(((TextView) confirm.findViewById(R.id.act_generation_money)).getText().toString());
        View root = confirm.getWindow().getDecorView();
        assertTrue(AppRunner.shows(root, "瑞兽铜镇纸"));
        assertTrue(AppRunner.shows(root, "x2"));
        // per-store coupon: the row's coupon line opens the store's coupons
        ListView stores = confirm.findViewById(R.id.act_generation_listview);
        // Rows must be laid out before getChildAt can return the store's view.
        HomeCultureJobsTest.lay(stores);
        View store = stores.getChildAt(0);
        AppRunner.click(store.findViewById(R.id.item_list_gener_grder_coupon));
        Dialog coupons = AppRunner.dialog(R.id.dialog_order_list);
        ListView rows = coupons.findViewById(R.id.dialog_order_list);
        HomeCultureJobsTest.lay(rows);
        // Picking the first store coupon is what later shows up as coupon_dk "10.00".
        AppRunner.click(rows.getChildAt(0).findViewById(R.id.dialog_mcoupon_layout));
        AppRunner.click(coupons.findViewById(R.id.dialog_order_confirm));
        // platform coupon: the row's platform line asks the server which coupons the amount allows
        String platform = give(me, "4");
        AppRunner.click(store.findViewById(R.id.item_list_gener_grder_coupon_ping));
        // The new dialog must differ from the closed store-coupon dialog, or the wait would end at
        // once on the old one.
        AppRunner.await(() -> ShadowDialog.getLatestDialog() != coupons
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_order_list) != null);
        Dialog pull = ShadowDialog.getLatestDialog();
        ListView offers = pull.findViewById(R.id.dialog_order_list);
        HomeCultureJobsTest.lay(offers);
        int mine = -1;
        // The row is found by the receive id that give returned; if several rows match, the last
        // one is kept.
        for (int i = 0; i < offers.getAdapter().getCount(); i++) {
            if (platform.equals(((GeneratingXuan.CouponListBean) offers.getAdapter().getItem(i)).getReceive_id())) {
                mine = i;
            }
        }
        // This coupon takes 20.00 off once the amount reaches 200.00.
        assertTrue(AppRunner.shows(offers.getChildAt(mine), "满200.00减20.00元"));
        AppRunner.click(offers.getChildAt(mine).findViewById(R.id.dialog_mcoupon_layout));
        AppRunner.click(pull.findViewById(R.id.dialog_order_confirm));
        TextView total = confirm.findViewById(R.id.act_generation_money);
        AppRunner.idle();
        // Empty text is skipped before parsing, and the 0.001 tolerance absorbs double rounding
        // when comparing with sum - 10 - 20.
        AppRunner.await(() -> {
            String t = total.getText().toString();
            return !t.isEmpty() && Math.abs(Double.parseDouble(t) - (sum - 10 - 20)) < 0.001;
        });
        // year coins: 150 coins at 100 a yuan
        AppRunner.click(confirm.findViewById(R.id.cart_nian));
        Dialog coins = AppRunner.dialog(R.id.order_nian_number);
        ((EditText) coins.findViewById(R.id.order_nian_number)).setText("150");
        AppRunner.click(coins.findViewById(R.id.order_nian_confrim));
        assertEquals("-¥1.5", ((TextView) confirm.findViewById(R.id.cart_nian)).getText().toString());
        HomeCultureJobsTest.lay(stores);
        ((EditText) stores.getChildAt(0).findViewById(R.id.item_list_gener_grder_bei)).setText("请包装好");
        int before = StubServer.state().orders.size();
        AppRunner.click(confirm.findViewById(R.id.act_generation_confirm));
        // Waiting for the stub's order count avoids reading the orders before the server has
        // stored the new one.
        AppRunner.await(() -> StubServer.state().orders.size() > before);
        PaymentMethodActivity pay = AppRunner.follow(confirm);
        Map<String, Object> order = StubServer.state().orders.get(StubServer.state().orders.size() - 1);
        assertEquals("10", order.get("order_state"));
        assertEquals("请包装好", order.get("remarks"));
        assertEquals("10.00", order.get("coupon_dk"));
        assertEquals("150", order.get("currency"));
        assertEquals("1.50", order.get("currency_dk"));
        assertEquals("20.00", order.get("pt_coupon_dk"));
        // The amount paid is the base total minus the store coupon (10), the platform coupon (20)
        // and the coins (1.5), formatted by money.
        assertEquals(money(sum - 10 - 20 - 1.5), order.get("order_amount"));
        assertEquals(points - 150, me.points);
        // The order's address snapshot must name the member's first address.
        assertEquals(me.addresses.get(0).get("true_name"), ((Map<?, ?>) order.get("address_info")).get("sh_name"));
        assertTrue(AppRunner.shows(pay.getWindow().getDecorView(), (String) order.get("order_amount")));
    }

    @Test
    public void payWithWeChatOrAlipay() {
        buyer();
        PaymentMethodActivity pay = submit(buyNow("1001|1"));
        Map<String, Object> order = StubServer.state().orders.get(StubServer.state().orders.size() - 1);
        // WeChat (the first row) is chosen; WeChat isn't installed here
        AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
        AppRunner.await(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        ListView ways = pay.findViewById(R.id.payment_method_listview);
        // Position 1 selects Alipay; no row view is needed for the selection.
        ways.performItemClick(null, 1, 1);
        AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
        // PayTask is not flagged as paid here, so Alipay reports a cancel.
        AppRunner.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // After both attempts the order keeps its submitted state "10", and the payment screen
        // stays open.
        assertEquals("10", order.get("order_state"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void seeThePaymentResultAndContinue() {
        buyer();
        PaymentMethodActivity pay = submit(buyNow("1031|1"));
        Map<String, Object> order = StubServer.state().orders.get(StubServer.state().orders.size() - 1);
        ListView ways = pay.findViewById(R.id.payment_method_listview);
        ways.performItemClick(null, 1, 1);
        // The paid flag is reset in finally, so a failed wait cannot leave later tests paying
        // successfully.
        PayTask.setPaidForTest(true);
        try {
            AppRunner.click(pay.findViewById(R.id.payment_method_confirm));
            AppRunner.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.setPaidForTest(false);
        }
        // Alipay tells the server of the payment
        StubServer.state().paid((String) order.get("pay_sn"), "3");
        assertEquals("20", order.get("order_state"));
        PaymentSuccessActivity done = AppRunner.follow(pay);
        RecyclerView goods = done.findViewById(R.id.pay_success_grid);
        // The success screen fetches its goods, so the wait ends once exactly one item is there.
        AppRunner.await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1);
        HomeCultureJobsTest.lay(goods);
        assertTrue(AppRunner.shows(goods, "青花缠枝茶杯"));
        assertTrue(AppRunner.shows(goods, "¥88.00"));
        AppRunner.click(done.findViewById(R.id.pay_success_order));
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(MineMyOrderActivity.class.getName(), next.getComponent().getClassName());
        // Going to the orders screen passes order_status "2".
        assertEquals("2", next.getExtras().getString("order_status"));
    }

    @Test
    public void aRemarkStaysWithItsStore() {
        buyer();
        // Two comma-separated "sku|quantity" entries from different stores give two store rows.
        GeneratingOrderActivity confirm = buyNow("1011|1,1031|1");
        ListView stores = confirm.findViewById(R.id.act_generation_listview);
        assertEquals(2, stores.getAdapter().getCount());
        ((EditText) stores.getChildAt(1).findViewById(R.id.item_list_gener_grder_bei)).setText("请下午送");
        submit(confirm);
        List<Map<String, Object>> orders = StubServer.state().orders;
        // Submitting makes one order per store, in row order, so the last two orders belong to the
        // two rows.
        Map<String, Object> first = orders.get(orders.size() - 2), second = orders.get(orders.size() - 1);
        assertEquals("1", first.get("store_id"));
        // The first store's order keeps an empty remark, so a remark is not copied to the other
        // store.
        assertEquals("", first.get("remarks"));
        assertEquals("请下午送", second.get("remarks"));
    }

    @Test
    public void submitNeedsAnAddress() {
        // This member has no addresses, unlike the one set up by buyer.
        AppRunner.login(AppRunner.start(), "13900000001", "123456");
        assertTrue(StubServer.state().member("13900000001").addresses.isEmpty());
        GeneratingOrderActivity confirm = buyNow("1051|1");
        // Without an address the screen shows its select-address prompt.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.gerenra_ting_selset_adress).getVisibility());
        int before = StubServer.state().orders.size();
        AppRunner.click(confirm.findViewById(R.id.act_generation_confirm));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Submitting is refused with a toast before any request reaches the stub.
        assertEquals(before, StubServer.state().orders.size());
    }

    /** Submits the order as it stands and opens the payment screen. */
    static PaymentMethodActivity submit(GeneratingOrderActivity confirm) {
        // Counting before the click lets the wait tell a new order from earlier ones.
        int before = StubServer.state().orders.size();
        AppRunner.click(confirm.findViewById(R.id.act_generation_confirm));
        AppRunner.await(() -> StubServer.state().orders.size() > before);
        return AppRunner.follow(confirm);
    }

    private static String money(double d) {
        // Locale.ROOT keeps a dot as decimal separator, so money(57.5) is "57.50" whatever the
        // default locale.
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    /** Gives the member an unused coupon and answers its receive id. */
    static String give(State.Member me, String couponId) {
        Map<String, Object> c = new HashMap<>();
        // nanoTime gives each call a fresh id, which the platform-coupon test matches against the
        // dialog's rows.
        String id = "R" + System.nanoTime();
        c.put("receive_id", id);
        c.put("coupon_id", couponId);
        c.put("state", "1");
        // Locks the same state object as buyer while changing the member's coupons.
        synchronized (StubServer.state()) {
            me.coupons.add(c);
        }
        return id;
    }

    /** Logs the buyer in and gives him an address and an unused store-1 coupon. */
    static State.Member buyer() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        synchronized (StubServer.state()) {
            // The address is added only when there is none, so repeated calls don't pile up
            // addresses, while each call still adds a new coupon through give.
            if (me.addresses.isEmpty()) {
                Map<String, Object> a = new HashMap<>();
                a.put("address_id", "A" + System.nanoTime());
                a.put("true_name", "王小年");
                a.put("mob_phone", "13800000000");
                a.put("area_info", "北京 北京市 东城区");
                a.put("address", "景山前街4号");
                a.put("is_default", "1");
                me.addresses.add(a);
            }
        }
        give(me, "1");
        return me;
    }

    /** Buy now on goods details (H10) opens the order confirmation with these extras. */
    static GeneratingOrderActivity buyNow(String skuAndQty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneratingOrderActivity.class);
        intent.putExtra("status", "2");
        intent.putExtra("type", "2");
        intent.putExtra("id", skuAndQty);
        // setup() creates, starts and resumes the screen, which then loads its stores from the
        // stub.
        GeneratingOrderActivity confirm = Robolectric.buildActivity(GeneratingOrderActivity.class, intent).setup().get();
        ListView stores = confirm.findViewById(R.id.act_generation_listview);
        AppRunner.await(() -> stores.getAdapter() != null && stores.getAdapter().getCount() > 0);
        // The rows are laid out here so callers can reach a store's views with getChildAt.
        HomeCultureJobsTest.lay(stores);
        return confirm;
    }
}
