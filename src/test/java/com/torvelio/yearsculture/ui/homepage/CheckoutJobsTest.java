package com.torvelio.yearsculture.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.GeneratingOrderActivity;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity;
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
        int points = me.points;
        GeneratingOrderActivity confirm = buyNow("1012|2");
        View root = confirm.getWindow().getDecorView();
        assertTrue(AppRunner.shows(root, "瑞兽铜镇纸"));
        assertTrue(AppRunner.shows(root, "x2"));
        // per-store coupon: the row's coupon line opens the store's coupons
        ListView stores = confirm.findViewById(R.id.act_generation_listview);
        HomeCultureJobsTest.lay(stores);
        View store = stores.getChildAt(0);
        AppRunner.click(store.findViewById(R.id.item_list_gener_grder_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        ListView rows = coupons.findViewById(R.id.dialog_order_list);
        HomeCultureJobsTest.lay(rows);
        AppRunner.click(rows.getChildAt(0).findViewById(R.id.dialog_mcoupon_layout));
        AppRunner.click(coupons.findViewById(R.id.dialog_order_confirm));
        // year coins: 200 coins at 100 a yuan
        AppRunner.click(confirm.findViewById(R.id.cart_nian));
        Dialog coins = ShadowDialog.getLatestDialog();
        ((EditText) coins.findViewById(R.id.order_nian_number)).setText("200");
        AppRunner.click(coins.findViewById(R.id.order_nian_confrim));
        assertEquals("-¥2.0", ((TextView) confirm.findViewById(R.id.cart_nian)).getText().toString());
        HomeCultureJobsTest.lay(stores);
        ((EditText) stores.getChildAt(0).findViewById(R.id.item_list_gener_grder_bei)).setText("请包装好");
        int before = StubServer.state().orders.size();
        AppRunner.click(confirm.findViewById(R.id.act_generation_confirm));
        AppRunner.await(() -> StubServer.state().orders.size() > before);
        PaymentMethodActivity pay = AppRunner.follow(confirm);
        Map<String, Object> order = StubServer.state().orders.get(StubServer.state().orders.size() - 1);
        assertEquals("10", order.get("order_state"));
        assertEquals("请包装好", order.get("remarks"));
        assertEquals("10.00", order.get("coupon_dk"));
        assertEquals("200", order.get("currency"));
        assertEquals("2.00", order.get("currency_dk"));
        assertEquals(points - 200, me.points);
        assertEquals(me.addresses.get(0).get("true_name"), ((Map<?, ?>) order.get("address_info")).get("sh_name"));
        assertTrue(AppRunner.shows(pay.getWindow().getDecorView(), (String) order.get("order_amount")));
    }

    /** Logs the buyer in and gives him an address and an unused store-1 coupon. */
    static State.Member buyer() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        synchronized (StubServer.state()) {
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
            Map<String, Object> c = new HashMap<>();
            c.put("receive_id", "R" + System.nanoTime());
            c.put("coupon_id", "1");
            c.put("state", "1");
            me.coupons.add(c);
        }
        return me;
    }

    /** Buy now on goods details (H10) opens the order confirmation with these extras. */
    static GeneratingOrderActivity buyNow(String skuAndQty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneratingOrderActivity.class);
        intent.putExtra("status", "2");
        intent.putExtra("type", "2");
        intent.putExtra("id", skuAndQty);
        GeneratingOrderActivity confirm = Robolectric.buildActivity(GeneratingOrderActivity.class, intent).setup().get();
        ListView stores = confirm.findViewById(R.id.act_generation_listview);
        AppRunner.await(() -> stores.getAdapter() != null && stores.getAdapter().getCount() > 0);
        HomeCultureJobsTest.lay(stores);
        return confirm;
    }
}
