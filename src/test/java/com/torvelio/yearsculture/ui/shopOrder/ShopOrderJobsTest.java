/*
 * Robolectric tests that log in as the seller, walk from the home feed into the shop back office,
 * and check the goods list, the order tabs, shipping and refund handling against the stub server's
 * state. Data is set up before openShop, so the back-office lists load with it, through helpers
 * that post to the stub server as the buyer. order, paidOrder, shippedOrder and receivedOrder
 * build on each other in that order, and refund builds on any of them. The UI helpers find
 * fragments and views by type, depth first, read row data from CommonAdapter, and lay a
 * RecyclerView out so row holders exist before a row is fetched. After each UI action, the tests
 * read StubServer.state() to confirm the change reached the server.
 */
package com.torvelio.yearsculture.ui.shopOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCooperationActivity;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationThreeFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomePageRecommFragment;
import com.torvelio.yearsculture.ui.shopOrder.activity.AfterSaleActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.AllOrderDetailsActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.RefundReasonActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.ChooseLogisticsCompanyActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.FillInWaybillActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.GoodsDetailsActivity;
import com.torvelio.yearsculture.ui.shopOrder.activity.ShopHomeActivity;
import com.torvelio.yearsculture.ui.shopOrder.bean.GoodsBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.AfterSaleBean;
import com.torvelio.yearsculture.ui.shopOrder.bean.OrderBean;
import com.torvelio.yearsculture.ui.shopOrder.fragment.AfterSaleFragment;
import com.torvelio.yearsculture.ui.shopOrder.fragment.GoodsListFragment;
import com.torvelio.yearsculture.ui.shopOrder.fragment.OrderCenterFragment;
import com.torvelio.yearsculture.ui.shopOrder.fragment.ShopOrderAllFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.yang.base.adapter.rvadapter.CommonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** The merchant's goods shop back office, jobs S1-S8 (shared/jobs.md), as the member who runs mall store 1. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {
    /**
     * This is the phone number openShop logs in with, using the password "123456".
     */
    static final String SELLER = "13900000001";
    /**
     * buyerKey logs in with this number, and s8 reads its balance from the server state.
     */
    static final String BUYER = "13800000000";

    @Test
    public void s1_browseAndSearchMyGoods() {
        GoodsListFragment goods = goodsList(openShop());
        // The wait is for at least two rows, because both names must be listed.
        AppRunner.await(() -> rows(goods) >= 2);
        List<String> names = goodsNames(goods);
        assertTrue(names.contains("宫廷纹样笔记本") && names.contains("瑞兽铜镇纸"));
        assertTrue(AppRunner.shows(goods.getView(), "宫廷纹样笔记本"));

        ((TextView) goods.getView().findViewById(R.id.edit_search)).setText("镇纸");
        // Search runs on a tap of the search text, and the list is then expected to narrow to
        // exactly one row.
        AppRunner.click(goods.getView().findViewById(R.id.txt_search));
        AppRunner.await(() -> rows(goods) == 1);
        assertEquals("瑞兽铜镇纸", goodsNames(goods).get(0));
    }

    @Test
    public void s2_delistAndListGoods() {
        GoodsListFragment goods = goodsList(openShop());
        AppRunner.await(() -> goodsNames(goods).contains("瑞兽铜镇纸"));
        View row = goodsRow(goods, "瑞兽铜镇纸");
        assertEquals("下架商品", ((TextView) row.findViewById(R.id.btn_submit)).getText().toString());
        // The tap opens a confirm dialog, and button1 is its positive button.
        AppRunner.click(row.findViewById(R.id.btn_submit));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // goodsRow is fetched again on each poll, because the list rebinds after the change and an
        // earlier row view may be stale.
        AppRunner.await(() -> "上架商品".equals(((TextView) goodsRow(goods, "瑞兽铜镇纸").findViewById(R.id.btn_submit)).getText().toString()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // After delisting, the server record with goods_commonid 101 must have goods_state "0".
        // Relisting sets it back to "1".
        assertEquals("0", StubServer.state().find("goods", "goods_commonid", "101").get("goods_state"));

        // A second tap on the same button reverses the change.
        AppRunner.click(goodsRow(goods, "瑞兽铜镇纸").findViewById(R.id.btn_submit));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        AppRunner.await(() -> "下架商品".equals(((TextView) goodsRow(goods, "瑞兽铜镇纸").findViewById(R.id.btn_submit)).getText().toString()));
        assertEquals("1", StubServer.state().find("goods", "goods_commonid", "101").get("goods_state"));
    }

    @Test
    public void s3_goodsDetailsShowSpecsAndParameters() {
        ShopHomeActivity shop = openShop();
        GoodsListFragment goods = goodsList(shop);
        AppRunner.await(() -> goodsNames(goods).contains("宫廷纹样笔记本"));
        // Tapping the whole row, not a button in it, opens the goods details.
        AppRunner.click(goodsRow(goods, "宫廷纹样笔记本"));
        GoodsDetailsActivity details = AppRunner.follow(shop);
        AppRunner.await(() -> "宫廷纹样笔记本".equals(((TextView) details.findViewById(R.id.txt_title)).getText().toString()));
        // The price shows with two decimals.
        assertEquals("39.00", ((TextView) details.findViewById(R.id.txt_price)).getText().toString());
        assertEquals("39.00", ((TextView) details.findViewById(R.id.txt_price)).getText().toString());

        // lay_unit opens the spec dialog, which is read as the latest dialog Robolectric saw
        // shown.
        AppRunner.click(details.findViewById(R.id.lay_unit));
        View spec = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.shows(spec, "颜色"));
        assertTrue(AppRunner.shows(spec, "朱红") && AppRunner.shows(spec, "黛蓝"));
        AppRunner.click(spec.findViewById(R.id.dialog_close));

        AppRunner.click(details.findViewById(R.id.lay_param));
        View param = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.ListView attrs = param.findViewById(R.id.dialog_argument_list);
        // getView with a null convert view builds the first row straight from the adapter, so no
        // layout is needed.
        assertEquals(2, attrs.getAdapter().getCount());
        View first = attrs.getAdapter().getView(0, null, attrs);
        assertEquals("尺寸", ((TextView) first.findViewById(R.id.adp_dialog_list_agument_tv_sx)).getText().toString());
        assertEquals("A5", ((TextView) first.findViewById(R.id.adp_dialog_list_agument_tv_title)).getText().toString());
    }

    @Test
    public void s4_browseAndSearchShopOrdersByStatus() {
        // These four orders are in the states the four tabs list: unpaid, awaiting shipping,
        // shipped and done.
        String unpaid = order("1002");
        String paid = paidOrder("1012");
        String shipped = shippedOrder("1002");
        String done = receivedOrder("1012");
        // The shop opens after the orders exist, so each tab's first load includes them.
        OrderCenterFragment center = orderCenter(openShop());
        String[] ids = {unpaid, paid, shipped, done};
        String[] labels = {"待付款", "待发货", "已发货", "已完成"};
        // orderTab maps t = 0..3 to the types "10", "20", "30" and "40". Each tab must list its
        // own order, none of the other three, and the matching label.
        for (int t = 0; t < 4; t++) {
            ShopOrderAllFragment tab = orderTab(center, t);
            String id = ids[t];
            // The id is copied into a local so the lambda can capture it.
            AppRunner.await(() -> orderIds(tab).contains(id));
            for (String other : ids) if (!other.equals(id)) assertTrue(!orderIds(tab).contains(other));
            assertEquals(labels[t], ((TextView) orderRow(tab, id).findViewById(R.id.txt_order_type)).getText().toString());
        }
        int waiting = 0;
        // This counts store-1 orders on the server with order_state "20". The mOne badge must show
        // the same number.
        for (Map<String, Object> o : StubServer.state().orders) if ("1".equals(o.get("store_id")) && "20".equals(o.get("order_state"))) waiting++;
        assertEquals(String.valueOf(waiting), center.mOne.getText().toString());
        assertTrue(rows(orderTab(center, 1)) >= 1);

        // The search uses the shipped order's order_sn.
        String sn = (String) StubServer.state().order(shipped).get("order_sn");
        ((TextView) center.getView().findViewById(R.id.edit_search)).setText(sn);
        AppRunner.click(center.getView().findViewById(R.id.txt_search));
        ShopOrderAllFragment sent = orderTab(center, 2);
        // After the search, tab 2 holds only the shipped order and tab 1 must empty, so the search
        // applies to more than the visible tab.
        AppRunner.await(() -> orderIds(sent).equals(java.util.Collections.singletonList(shipped)));
        AppRunner.await(() -> rows(orderTab(center, 1)) == 0);
    }

    @Test
    public void s5_viewShopOrderDetails() {
        // A received order is listed under tab 3, type "40".
        String done = receivedOrder("1002");
        ShopHomeActivity shop = openShop();
        ShopOrderAllFragment tab = orderTab(orderCenter(shop), 3);
        AppRunner.await(() -> orderIds(tab).contains(done));
        // The row's txt_details opens the order details.
        AppRunner.click(orderRow(tab, done).findViewById(R.id.txt_details));
        AllOrderDetailsActivity details = AppRunner.follow(shop);
        AppRunner.await(() -> "交易成功".equals(((TextView) details.findViewById(R.id.txt_order_type)).getText().toString()));
        Map<String, Object> o = StubServer.state().order(done);
        assertEquals(o.get("order_sn"), ((TextView) details.findViewById(R.id.txt_order_number)).getText().toString());
        assertEquals("余额支付", ((TextView) details.findViewById(R.id.txt_pay_type)).getText().toString());
        // The total shows "¥" followed by the server's order_amount text unchanged.
        assertEquals("¥" + o.get("order_amount"), ((TextView) details.findViewById(R.id.txt_total_price_int)).getText().toString());
        // "张三" is the true_name that order() gives the buyer's first address.
        assertTrue(AppRunner.shows(details.findViewById(R.id.txt_address).getRootView(), "张三"));
        assertTrue(AppRunner.shows(details.findViewById(R.id.goods_recycler), "宫廷纹样笔记本"));
        assertEquals("查看物流", ((TextView) details.findViewById(R.id.txt_logistics)).getText().toString());
    }

    @Test
    public void s6_shipAnOrderWithWaybillAndCourier() {
        // A paid order is listed in tab 1. Its txt_agree opens the waybill form.
        String paid = paidOrder("1011");
        ShopHomeActivity shop = openShop();
        ShopOrderAllFragment tab = orderTab(orderCenter(shop), 1);
        AppRunner.await(() -> orderIds(tab).contains(paid));
        AppRunner.click(orderRow(tab, paid).findViewById(R.id.txt_agree));
        FillInWaybillActivity fill = AppRunner.follow(shop);
        assertEquals(StubServer.state().order(paid).get("order_sn"), ((TextView) fill.findViewById(R.id.txt_order_number)).getText().toString());

        AppRunner.click(fill.findViewById(R.id.lay_company));
        // The intent the form started for a result is kept, because Robolectric does not return
        // the chooser's result on its own. It is delivered by hand further down.
        Intent asked = shadowOf(fill).peekNextStartedActivityForResult().intent;
        ChooseLogisticsCompanyActivity choose = AppRunner.follow(fill);
        RecyclerView couriers = choose.findViewById(R.id.mRefreshView);
        // The wait lasts until the chooser lists as many couriers as the server's "express" list
        // holds.
        AppRunner.await(() -> couriers.getAdapter().getItemCount() == StubServer.state().list("express").size());
        // The list is laid out so the holder for position 1 exists.
        lay(couriers);
        assertTrue(AppRunner.shows(couriers, "中通快递"));
        // Position 1 must be the courier checked on the form below.
        AppRunner.click(couriers.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(choose.isFinishing());
        // This hands the chooser's result code and intent back to the form, as the system would.
        shadowOf(fill).receiveResult(asked, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("中通快递", ((TextView) fill.findViewById(R.id.txt_company)).getText().toString());

        ((TextView) fill.findViewById(R.id.edit_number)).setText("ZT" + paid);
        // A courier and a number are both set, so the form submits and finishes on success.
        AppRunner.click(fill.findViewById(R.id.btn_submit));
        AppRunner.await(fill::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> o = StubServer.state().order(paid);
        // Shipping moves the order to state "30", the type of the shipped tab.
        assertEquals("30", o.get("order_state"));
        assertEquals("ZT" + paid, o.get("shipping_code"));
        assertEquals("中通快递", o.get("express_name"));
    }

    @Test
    public void s7_reviewAfterSaleRequests() {
        String first = refund(paidOrder("1001"), "不想要了");
        // The two refunds sit on orders in different states: one paid, one shipped.
        String second = refund(shippedOrder("1002"), "质量问题");
        ShopHomeActivity shop = openShop();
        OrderCenterFragment center = orderCenter(shop);
        // The after-sale list is a child fragment of the order center.
        AfterSaleFragment after = afterSale(center);
        AppRunner.await(() -> refundIds(after).containsAll(java.util.Arrays.asList(first, second)));
        View row = refundRow(after, second);
        assertEquals("退款中", ((TextView) row.findViewById(R.id.txt_order_type)).getText().toString());
        assertEquals("¥" + refundOf(second).get("refund_amount"), ((TextView) row.findViewById(R.id.txt_total_price)).getText().toString());
        assertEquals("故城文创馆", ((TextView) row.findViewById(R.id.txt_shop_name)).getText().toString());
        int open = 0;
        // The mTwo badge counts store-1 refunds with seller_state "1". Approving sets "2" and
        // refusing sets "3", as the later tests check.
        for (Map<String, Object> f : StubServer.state().refunds) if ("1".equals(f.get("store_id")) && "1".equals(f.get("seller_state"))) open++;
        assertEquals(String.valueOf(open), center.mTwo.getText().toString());

        AppRunner.click(row.findViewById(R.id.txt_details));
        AfterSaleActivity details = AppRunner.follow(shop);
        AppRunner.await(() -> "退款中".equals(((TextView) details.findViewById(R.id.txt_order_type)).getText().toString()));
        assertEquals("退款说明：质量问题", ((TextView) details.findViewById(R.id.txt_words)).getText().toString());
        assertEquals(StubServer.state().order((String) refundOf(second).get("order_id")).get("order_sn"),
                ((TextView) details.findViewById(R.id.txt_order_number)).getText().toString());
        assertTrue(AppRunner.shows(details.findViewById(R.id.goods_recycler), "黛蓝"));
        // The agree button shows while a request is still open.
        assertEquals(View.VISIBLE, details.findViewById(R.id.txt_agree).getVisibility());
    }

    @Test
    public void s8_approveRefundWithPayPassword() {
        String order = paidOrder("1011");
        String id = refund(order, "商品与描述不符");
        // The balance is read before approval so the refund can be added to it for the check.
        double before = StubServer.state().member(BUYER).balance;
        AfterSaleFragment after = afterSale(orderCenter(openShop()));
        AppRunner.await(() -> refundIds(after).contains(id));
        AppRunner.click(refundRow(after, id).findViewById(R.id.txt_agree));
        // A confirm dialog comes first, then a second dialog holding the pay keypad, found by its
        // R.id.pop_pay_view.
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        typePassword(AppRunner.dialog(R.id.pop_pay_view).findViewById(R.id.pop_pay_view), "123456");
        AppRunner.await(() -> "同意成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", refundOf(id).get("seller_state"));
        // The buyer's balance must grow by refund_amount, which is stored as text and parsed,
        // within 0.001.
        assertEquals(before + Double.parseDouble((String) refundOf(id).get("refund_amount")), StubServer.state().member(BUYER).balance, 0.001);
        AppRunner.await(() -> "退款完成".equals(((TextView) refundRow(after, id).findViewById(R.id.txt_order_type)).getText().toString()));
    }

    @Test
    public void s8_refuseRefundWithReason() {
        String id = refund(paidOrder("1012"), "不想要了");
        ShopHomeActivity shop = openShop();
        AfterSaleFragment after = afterSale(orderCenter(shop));
        AppRunner.await(() -> refundIds(after).contains(id));
        AppRunner.click(refundRow(after, id).findViewById(R.id.txt_details));
        AfterSaleActivity details = AppRunner.follow(shop);
        AppRunner.await(() -> details.findViewById(R.id.txt_refund).getVisibility() == View.VISIBLE);
        AppRunner.click(details.findViewById(R.id.txt_refund));
        RefundReasonActivity reason = AppRunner.follow(details);

        // Submitting with an empty reason only shows a toast and leaves the refund unchanged.
        AppRunner.click(reason.findViewById(R.id.btn_submit));
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        ((TextView) reason.findViewById(R.id.edit_refuse_reason)).setText("商品已发出，请收货后再议");
        AppRunner.click(reason.findViewById(R.id.btn_submit));
        // The wait lasts until the empty-reason toast is replaced, and the new toast must be the
        // success one.
        AppRunner.await(() -> !"请输入拒绝原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("拒绝成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isFinishing());
        assertEquals("3", refundOf(id).get("seller_state"));
        assertEquals("商品已发出，请收货后再议", refundOf(id).get("seller_message"));

        // A fresh AfterSaleActivity built from the same intent loads again from the server, so it
        // shows the refused state and the stored reason.
        AfterSaleActivity again = org.robolectric.Robolectric.buildActivity(AfterSaleActivity.class, details.getIntent()).setup().get();
        AppRunner.await(() -> "已拒绝".equals(((TextView) again.findViewById(R.id.txt_order_type)).getText().toString()));
        assertEquals("商品已发出，请收货后再议", ((TextView) again.findViewById(R.id.txt_reason)).getText().toString());
    }

    /** The checks these jobs rest on: a wrong pay password, and a waybill without courier or number. */
    @Test
    public void rules_wrongPayPasswordAndIncompleteWaybill() {
        String order = paidOrder("1001");
        String id = refund(order, "不想要了");
        ShopHomeActivity shop = openShop();
        OrderCenterFragment center = orderCenter(shop);
        AfterSaleFragment after = afterSale(center);
        AppRunner.await(() -> refundIds(after).contains(id));
        AppRunner.click(refundRow(after, id).findViewById(R.id.txt_details));
        AfterSaleActivity details = AppRunner.follow(shop);
        AppRunner.await(() -> details.findViewById(R.id.txt_agree).getVisibility() == View.VISIBLE);
        AppRunner.click(details.findViewById(R.id.txt_agree));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // This password differs from the "123456" that s8 types successfully.
        typePassword(AppRunner.dialog(R.id.pop_pay_view).findViewById(R.id.pop_pay_view), "654321");
        AppRunner.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the refund open at seller_state "1".
        assertEquals("1", refundOf(id).get("seller_state"));

        // The form is built directly with ORDER_ID and TYPE extras, bypassing the order list. A
        // number is given but no courier.
        FillInWaybillActivity fill = org.robolectric.Robolectric.buildActivity(FillInWaybillActivity.class,
                new Intent(shop, FillInWaybillActivity.class).putExtra("ORDER_ID", order).putExtra("TYPE", "1")).setup().get();
        ((TextView) fill.findViewById(R.id.edit_number)).setText("SF1");
        AppRunner.click(fill.findViewById(R.id.btn_submit));
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        // The order stays in state "20", so nothing was shipped.
        assertEquals("20", StubServer.state().order(order).get("order_state"));
    }

    // --- helpers ---

    /** Logs the seller in, opens home grid item 3 (HomeCooperationActivity), and enters the back office from its first tab. */
    public static ShopHomeActivity openShop() {
        MainActivity main = AppRunner.login(AppRunner.start(), SELLER, "123456");
        HomePageRecommFragment feed = find(main.getSupportFragmentManager(), HomePageRecommFragment.class);
        GridView grid = feed.getView().findViewById(R.id.homepage_grideview_top);
        // More than three items are needed, because position 3 is clicked next.
        AppRunner.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 3);
        // The click passes a null view with position 3 and id 3. idle() lets the started activity
        // be recorded before follow() reads it.
        grid.performItemClick(null, 3, 3);
        AppRunner.idle();
        HomeCooperationActivity coop = AppRunner.follow(main);
        HomeCooperationThreeFragment open = find(coop.getSupportFragmentManager(), HomeCooperationThreeFragment.class);
        TextView enter = open.getView().findViewById(R.id.home_type_confirm);
        AppRunner.await(() -> "进入商家后台管理".equals(enter.getText().toString()) && enter.getVisibility() == View.VISIBLE);
        AppRunner.click(enter);
        return AppRunner.follow(coop);
    }

    /** Switches the back office to its "订单中心" segment. */
    public static OrderCenterFragment orderCenter(ShopHomeActivity shop) {
        // Segment child 1 is the second segment, the order center.
        AppRunner.click(((ViewGroup) shop.findViewById(R.id.segment)).getChildAt(1));
        return find(shop.getSupportFragmentManager(), OrderCenterFragment.class);
    }

    public static ShopOrderAllFragment orderTab(OrderCenterFragment center, int i) {
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException here. The type is matched
        // against each child fragment's KEY_TYPE argument.
        String type = new String[]{"10", "20", "30", "40"}[i];
        for (Fragment f : center.getChildFragmentManager().getFragments())
            if (f instanceof ShopOrderAllFragment && type.equals(f.getArguments().getString(ShopOrderAllFragment.KEY_TYPE)))
                return (ShopOrderAllFragment) f;
        // This is reached when no child fragment carries that type.
        throw new AssertionError("no tab " + i);
    }

    public static List<String> orderIds(ShopOrderAllFragment f) {
        List<String> l = new ArrayList<>();
        // Each adapter item is read as an OrderBean.ListBean, in list order.
        CommonAdapter<?> a = (CommonAdapter<?>) list(f).getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) l.add(((OrderBean.ListBean) a.getDataByPosition(i)).getOrder_id());
        return l;
    }

    public static View orderRow(ShopOrderAllFragment f, String orderId) {
        RecyclerView r = list(f);
        lay(r);
        // An absent id gives position -1, which matches no holder, so itemView then throws a
        // NullPointerException.
        return r.findViewHolderForAdapterPosition(orderIds(f).indexOf(orderId)).itemView;
    }

    /** Calls the stub server as the app would (act/op in the query, fields in the body), with the buyer's key. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> buyer(String act, String op, String... kv) {
        try {
            // The request goes to the server base plus mobile/index.php, with act and op in the
            // query.
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server() + "mobile/index.php?act=" + act + "&op=" + op).openConnection();
            c.setDoOutput(true);
            // Login sends client=android instead of a key, so buyerKey can call login without
            // calling itself again.
            StringBuilder b = new StringBuilder(act.equals("login") ? "client=android" : "key=" + buyerKey());
            // kv is read as key/value pairs, and only values are URL-encoded. An odd trailing key
            // is dropped, so ("a","1","b") sends only "&a=1".
            for (int i = 0; i + 1 < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            try (OutputStream o = c.getOutputStream()) {
                o.write(b.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                // Bytes are copied in 4096-byte reads until read returns zero or less.
                for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            }
            // Gson reads JSON numbers in an untyped Map as Double, so "code" is read through
            // Number.
            Map<String, Object> out = new Gson().fromJson(bo.toString("UTF-8"), Map.class);
            // Any code other than 200 fails the test, naming act/op and the server's msg.
            if (((Number) out.get("code")).intValue() != 200) throw new AssertionError(act + "/" + op + ": " + out.get("msg"));
            return (Map<String, Object>) out.get("datas");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The buyer's key, logging the buyer in on the server when it has none. */
    static String buyerKey() {
        State.Member m = StubServer.state().member(BUYER);
        // After login, m.key is read again from the same member record, so the login call must
        // fill it in on that record.
        if (m.key.isEmpty()) buyer("login", "index", "mobile", BUYER, "password", "123456");
        return m.key;
    }

    /** An unpaid order of one store-1 sku, bought now by the buyer; answers its order_id. */
    static String order(String sku) {
        AppRunner.server();
        List<Map<String, Object>> addresses = StubServer.state().member(BUYER).addresses;
        // An address is added only when the buyer has none. The same list object is then read, so
        // the add must land in it.
        if (addresses.isEmpty()) buyer("member_address", "address_add", "true_name", "张三", "mob_phone", BUYER,
                "area_info", "北京 北京市 东城区", "address", "东华门大街1号", "city_id", "2", "area_id", "3", "is_default", "1");
        String address = String.valueOf(addresses.get(0).get("address_id"));
        // cart_id is the sku joined with "|1", and ifcart "0" buys outside the cart. The reply's
        // pay_sn links back to the created order.
        String paySn = (String) buyer("member_buy", "buy_step2", "cart_id", sku + "|1", "ifcart", "0", "address_id", address).get("pay_sn");
        // The first server order with that pay_sn is answered.
        for (Map<String, Object> o : StubServer.state().orders) if (paySn.equals(o.get("pay_sn"))) return (String) o.get("order_id");
        throw new AssertionError("no order for " + paySn);
    }

    public static String paidOrder(String sku) {
        String id = order(sku);
        StubServer.state().paid((String) StubServer.state().order(id).get("pay_sn"), "1");
        return id;
    }

    static String shippedOrder(String sku) {
        String id = paidOrder(sku);
        // The waybill number is "SF" followed by the order id.
        StubServer.state().ship(id, "顺丰速运", "SF" + id);
        return id;
    }

    static String receivedOrder(String sku) {
        String id = shippedOrder(sku);
        // The buyer's order_operation with type "3" moves the order into the done tab, as s4 and
        // s5 rely on.
        buyer("member_order", "order_operation", "order_id", id, "type", "3");
        return id;
    }

    static AfterSaleFragment afterSale(OrderCenterFragment center) {
        return find(center.getChildFragmentManager(), AfterSaleFragment.class);
    }

    static List<String> refundIds(AfterSaleFragment f) {
        List<String> l = new ArrayList<>();
        CommonAdapter<?> a = (CommonAdapter<?>) list(f).getAdapter();
        // Each adapter item is read as an AfterSaleBean.ListBean, in list order.
        for (int i = 0; i < a.getItemCount(); i++) l.add(((AfterSaleBean.ListBean) a.getDataByPosition(i)).getRefund_id());
        return l;
    }

    static View refundRow(AfterSaleFragment f, String refundId) {
        RecyclerView r = list(f);
        lay(r);
        return r.findViewHolderForAdapterPosition(refundIds(f).indexOf(refundId)).itemView;
    }

    static Map<String, Object> refundOf(String refundId) {
        // refund_id is compared through String.valueOf, so a non-string stored id still matches.
        for (Map<String, Object> f : StubServer.state().refunds) if (refundId.equals(String.valueOf(f.get("refund_id")))) return f;
        throw new AssertionError("no refund " + refundId);
    }

    /** The buyer asks a refund of the order's first goods row (M15); answers the refund_id. */
    @SuppressWarnings("unchecked")
    static String refund(String orderId, String reason) {
        // Only the first goods row's rec_id is refunded.
        Map<String, Object> g = ((List<Map<String, Object>>) StubServer.state().order(orderId).get("goods_list")).get(0);
        Map<String, Object> r = buyer("member_refund", "refund_go", "rec_id", String.valueOf(g.get("rec_id")), "refund_reason", reason,
                "refund_remark", "", "pic_info", "");
        return String.valueOf(r.get("refund_id"));
    }

    /** Taps the digits on the pay-password keypad. */
    static void typePassword(View pad, String digits) {
        // Each character is tapped as its own key. A character with no key gives a null view to
        // click.
        for (char c : digits.toCharArray()) AppRunner.click(key(pad, String.valueOf(c)));
    }

    static View key(View v, String text) {
        // This is a depth-first search that answers the first TextView whose whole text equals the
        // given text, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View x = key(((ViewGroup) v).getChildAt(i), text);
                if (x != null) return x;
            }
        return null;
    }

    static GoodsListFragment goodsList(ShopHomeActivity shop) {
        return find(shop.getSupportFragmentManager(), GoodsListFragment.class);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        // The search is depth first through each fragment's child manager. The first match wins,
        // and it answers null when none is found.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (F) f;
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static RecyclerView list(Fragment f) {
        // This answers the first RecyclerView in the fragment's view tree, depth first.
        return (RecyclerView) find(f.getView(), RecyclerView.class);
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View x = find(((ViewGroup) v).getChildAt(i), type);
                if (x != null) return x;
            }
        return null;
    }

    static int rows(Fragment f) {
        RecyclerView r = list(f);
        // It answers 0 before the list or its adapter exists, so await polls can start before data
        // loads.
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** The bound row of the goods list showing {@code name} (the list laid out so its rows exist). */
    static View goodsRow(GoodsListFragment f, String name) {
        RecyclerView r = list(f);
        lay(r);
        int at = goodsNames(f).indexOf(name);
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(at);
        // A name missing from the list gives position -1 and no holder, so this throws.
        return h.itemView;
    }

    static void lay(View v) {
        // The exact 1080 by 8000 size is tall enough that every row of these short lists gets a
        // bound holder.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    static List<String> goodsNames(GoodsListFragment f) {
        List<String> l = new ArrayList<>();
        CommonAdapter<?> a = (CommonAdapter<?>) list(f).getAdapter();
        // Each adapter item is read as a GoodsBean.ListBean, and its goods_name is taken.
        for (int i = 0; i < a.getItemCount(); i++) l.add(((GoodsBean.ListBean) a.getDataByPosition(i)).getGoods_name());
        return l;
    }
}
