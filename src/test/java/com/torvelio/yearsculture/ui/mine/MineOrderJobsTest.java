/*
 * Robolectric tests that drive the app's Mine-tab screens for orders, refunds, cart, donations,
 * favourites, reviews and addresses against an in-process stub server. Each test logs the buyer in
 * and seeds data, either through api(), which posts to the server as the app would, or by writing
 * into StubServer.state() directly. It then taps views through AppRunner and checks both what the
 * screens show and what the server state now holds. Robolectric only records started activities,
 * so a test captures each intent with started() and builds the next screen from it itself; results
 * go back through receiveResult. Server data can outlive a test, so tests find their own records
 * by id, pay_sn or a unique name instead of assuming an empty list.
 */
package com.torvelio.yearsculture.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.activity.GeneratingOrderActivity;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.huan.ChatActivity;
import com.torvelio.yearsculture.ui.mine.activity.ApplyForAfterSalesActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineMyOrderActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineOrderRefundAfterActivity;
import com.torvelio.yearsculture.ui.mine.activity.RefundAfterActivity;
import com.torvelio.yearsculture.ui.mine.activity.RefundProgressActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineOrderDetailsActivity;
import com.torvelio.yearsculture.ui.mine.activity.SeeLogisticsActivity;
import com.torvelio.yearsculture.ui.mine.activity.AddAddressActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineManageAddressActivity;
import com.torvelio.yearsculture.ui.mine.activity.MineEvaluationActivity;
import com.torvelio.yearsculture.ui.mine.activity.MyDonationActivity;
import com.torvelio.yearsculture.ui.mine.fragment.MineCollectGoodsFragment;
import com.torvelio.yearsculture.ui.mine.fragment.MineCollectStoreFragment;
import com.torvelio.yearsculture.ui.homepage.activity.HomePageGoodsDetailsActivity;
import com.torvelio.yearsculture.ui.mine.activity.ShoppingCartActivity;
import com.torvelio.yearsculture.ui.mine.activity.ToEvaluateActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torvelio.yearsculture.ui.mine.fragment.AllOrderFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** Mine tab jobs on orders, refunds, cart, donations, favourites and addresses (shared/jobs.md M8..M24). */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MineOrderJobsTest {
    /**
     * Phone number the tests log in with; the helpers also use it to look up the buyer's member
     * record, whose key api() sends and whose addresses, cart and favourites the tests read.
     */
    static final String BUYER = "13800000000";

    @Test
    public void browseOrdersByStatus() {
        // Each of the four orders below is left in a different status, so every filtered tab has
        // exactly one order of this test to find.
        MainActivity main = login();
        String unpaid = order("1001", 1);
        String paid = paidOrder("1011", 1);
        String shipped = shippedOrder("1031", 1);
        String received = receivedOrder("1041", 1);

        AppRunner.click(main.findViewById(R.id.mine_ll_all_order));
        MineMyOrderActivity orders = AppRunner.follow(main);
        // Tab 0 is the unfiltered list; the wait uses at least four rows because orders from
        // earlier tests may also be listed.
        AllOrderFragment all = tab(orders, 0);
        AppRunner.await(() -> rows(all) >= 4);
        assertTrue(orderIds(all).containsAll(java.util.Arrays.asList(unpaid, paid, shipped, received)));
        String[] ids = {unpaid, paid, shipped, received};
        String[] labels = {"待付款", "待发货", "待收货", "待评价"};
        // For each tab t from 1 to 4, ids[t - 1] and labels[t - 1] are that tab's order and status
        // label. For example, t = 2 expects the paid order at the top, showing "待发货".
        for (int t = 1; t <= 4; t++) {
            AllOrderFragment f = tab(orders, t);
            AppRunner.await(() -> rows(f) > 0);
            List<String> shown = orderIds(f);
            // The order made here must be the first row, so each tab has to list its most recent
            // order first.
            assertEquals(ids[t - 1], shown.get(0));
            assertTrue(AppRunner.shows(list(f).getChildAt(0), labels[t - 1]));
            // Each created order must appear in its own tab and in no other: contains() has to be
            // true for ids[t - 1] and false for the other three.
            for (String other : ids) assertEquals(other.equals(ids[t - 1]), shown.contains(other));
        }
        // 去付款 on the unpaid row asks the server for the payment and opens the payment screen with its pay_sn
        AppRunner.click(list(tab(orders, 1)).getChildAt(0).findViewById(R.id.item_order_tv_go_apay));
        Intent pay = started(orders, PaymentMethodActivity.class);
        // The payment screen gets the order's pay_sn as "num" and its order_amount as "price",
        // both taken straight from the server's copy of the order.
        assertEquals(StubServer.state().order(unpaid).get("pay_sn"), pay.getStringExtra("num"));
        assertEquals(StubServer.state().order(unpaid).get("order_amount"), pay.getStringExtra("price"));
    }

    @Test
    public void viewOrderDetails() {
        MainActivity main = login();
        // Quantity 2 of one goods item, left unpaid, so the details screen opens from the to-pay
        // entry on tab 1.
        String id = order("1012", 2);
        Map<String, Object> o = StubServer.state().order(id);
        MineOrderDetailsActivity details = openDetails(main, R.id.mine_ll_order_dzf, 1, id);
        View root = details.getWindow().getDecorView();
        // The order_sn appearing is the sign that the details have loaded; the text checks that
        // follow would race the load without this wait.
        AppRunner.await(() -> AppRunner.shows(root, (String) o.get("order_sn")));
        assertTrue(AppRunner.shows(root, "等待买家付款") && AppRunner.shows(root, "故城文创馆"));
        assertTrue(AppRunner.shows(root, "¥" + o.get("order_amount")) && AppRunner.shows(root, "瑞兽铜镇纸"));
        assertTrue(AppRunner.shows(root, (String) ((Map<?, ?>) o.get("address_info")).get("sh_name")) && AppRunner.shows(root, "未支付"));
        // The time row must be visible for an unpaid order.
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_derails_time).getVisibility());
        // call the seller: the dialog names the store's number, confirming dials it
        AppRunner.click(details.findViewById(R.id.order_details_layout_phone));
        // AppRunner.dialog is given the id of the dialog's positive button, and the test then
        // presses that button to confirm.
        android.app.Dialog dialog = AppRunner.dialog(android.R.id.button1);
        assertTrue(AppRunner.shows(dialog.getWindow().getDecorView(), "13900000001"));
        AppRunner.click(dialog.findViewById(android.R.id.button1));
        // The dial intent has no component, which started() skips, so the next started activity is
        // read directly instead.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        // go to the store
        AppRunner.click(details.findViewById(R.id.mine_order_derails_name));
        // The store screen must receive store id "1" for this order's store.
        assertEquals("1", started(details, CommodityShopsActivity.class).getStringExtra("store_id "));
        // chat with the seller
        AppRunner.click(details.findViewById(R.id.order_details_layout_liao));
        // The chat screen is addressed by the seller's phone number, the same number the call
        // dialog showed.
        assertEquals("13900000001", started(details, ChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void cancelUnpaidOrder() {
        MainActivity main = login();
        String id = order("1032", 3);
        // Stock of the sku is read before the cancel, so the later check can prove that the three
        // units went back into storage.
        int stock = storage("1032");
        AppRunner.click(main.findViewById(R.id.mine_ll_order_dzf));
        MineMyOrderActivity orders = AppRunner.follow(main);
        AllOrderFragment f = tab(orders, 1);
        AppRunner.await(() -> orderIds(f).contains(id));
        // The row is found by the order's index, not by position 0, because other unpaid orders
        // may be listed above it.
        AppRunner.click(row(list(f), orderIds(f).indexOf(id)).findViewById(R.id.item_order_tv_sq_sh));
        android.app.Dialog dialog = AppRunner.dialog(android.R.id.button2);
        assertTrue(AppRunner.shows(dialog.getWindow().getDecorView(), "你确定取消支付吗？"));
        // Here the cancel is carried out by the dialog's negative button, not the positive one.
        AppRunner.click(dialog.findViewById(android.R.id.button2)); // 狠心放弃
        AppRunner.await(() -> !orderIds(f).contains(id));
        assertTrue(ShadowToast.showedToast("取消成功"));
        // Cancelling sets order_state to "0" on the server.
        assertEquals("0", StubServer.state().order(id).get("order_state"));
        // The three units the order held are returned to stock, for example 97 before the cancel
        // gives 100 after it.
        assertEquals(stock + 3, storage("1032"));
    }

    @Test
    public void deleteCancelledOrder() {
        MainActivity main = login();
        String id = order("1051", 1);
        // The order is cancelled through the server first, so the details screen opens on a closed
        // order, which is the state that offers the delete button.
        api("member_order", "order_operation", "order_id", id, "type", "1");
        // Tab 0 is used because a cancelled order belongs to no status tab.
        MineOrderDetailsActivity details = openDetails(main, R.id.mine_ll_all_order, 0, id);
        View root = details.getWindow().getDecorView();
        AppRunner.await(() -> AppRunner.shows(root, (String) StubServer.state().order(id).get("order_sn")));
        assertTrue(AppRunner.shows(root, "交易关闭"));
        AppRunner.click(details.findViewById(R.id.mine_order_derails_cancel)); // 删除订单
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // A successful delete closes the details screen, so the test waits for it to finish.
        AppRunner.await(details::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        // Deleting leaves the order in server state with a "deleted" key; it is not removed from
        // the store.
        assertTrue(StubServer.state().order(id).containsKey("deleted"));
        // The buyer's order list as the server serves it must no longer include the order, on page
        // 1 at least.
        for (Object o : (List<?>) api("member_order", "order_list", "curpage", "1").get("order_list"))
            assertTrue(!id.equals(((Map<?, ?>) o).get("order_id")));
    }

    @Test
    public void confirmReceipt() {
        MainActivity main = login();
        // The order is paid and shipped, so it appears on the to-receive tab, number 3.
        String id = shippedOrder("1002", 1);
        AppRunner.click(main.findViewById(R.id.mine_ll_order_dsh));
        MineMyOrderActivity orders = AppRunner.follow(main);
        AllOrderFragment f = tab(orders, 3);
        AppRunner.await(() -> orderIds(f).contains(id));
        View row = row(list(f), orderIds(f).indexOf(id));
        // On a shipped row, the same pay view is labelled and acts as the confirm-receipt button.
        assertTrue(AppRunner.shows(row, "确认收货"));
        AppRunner.click(row.findViewById(R.id.item_order_tv_go_apay));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // Confirming receipt moves the order to state "40" on the server, and the row then leaves
        // tab 3.
        AppRunner.await(() -> "40".equals(StubServer.state().order(id).get("order_state")));
        AppRunner.await(() -> !orderIds(f).contains(id));
        assertTrue(ShadowToast.showedToast("已确认收货"));
        AllOrderFragment toReview = tab(orders, 4);
        // The to-review tab was loaded before the confirm, so it is refreshed before the wait;
        // that way the check covers a fresh load.
        toReview.startRefresh(); // pull to refresh
        AppRunner.await(() -> orderIds(toReview).contains(id));
    }

    @Test
    public void trackShipment() {
        MainActivity main = login();
        // shippedOrder gives the shipment the tracking number "SF" plus the order id and the
        // carrier name that the screen must show.
        String id = shippedOrder("1052", 1);
        AppRunner.click(main.findViewById(R.id.mine_ll_order_dsh));
        MineMyOrderActivity orders = AppRunner.follow(main);
        AllOrderFragment f = tab(orders, 3);
        AppRunner.await(() -> orderIds(f).contains(id));
        AppRunner.click(row(list(f), orderIds(f).indexOf(id)).findViewById(R.id.item_order_tv_look_wuliu));
        // The logistics screen is keyed by order_id, which the screen is then built from.
        Intent i = started(orders, SeeLogisticsActivity.class);
        assertEquals(id, i.getStringExtra("order_id"));
        SeeLogisticsActivity track = Robolectric.buildActivity(SeeLogisticsActivity.class, i).setup().get();
        View root = track.getWindow().getDecorView();
        AppRunner.await(() -> AppRunner.shows(root, "运输单号：  SF" + id));
        assertTrue(AppRunner.shows(root, "物流状态：  运输中") && AppRunner.shows(root, "物流公司：  顺丰速运"));
        assertTrue(AppRunner.shows(root, "卖家已发货"));
        // shipping_time is stored in seconds; multiplying by 1000 gives milliseconds for Date. For
        // example, "1700000000" becomes 1700000000000, which is then formatted in the JVM's
        // default time zone.
        long shipped = 1000 * Long.parseLong((String) StubServer.state().order(id).get("shipping_time"));
        assertTrue(AppRunner.shows(root, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(shipped))));
    }

    @Test
    public void reviewGoodsWithPhotos() {
        MainActivity main = login();
        // The order is received but not reviewed, so it sits on tab 4.
        String id = receivedOrder("1052", 1);
        // The count before the review lets the check prove that exactly one evaluation was added.
        int before = StubServer.state().evals.size();
        AppRunner.click(main.findViewById(R.id.mine_ll_order_dpj));
        MineMyOrderActivity orders = AppRunner.follow(main);
        AllOrderFragment f = tab(orders, 4);
        AppRunner.await(() -> orderIds(f).contains(id));
        AppRunner.click(row(list(f), orderIds(f).indexOf(id)).findViewById(R.id.item_order_tv_go_apay)); // 去评价
        ToEvaluateActivity review = Robolectric.buildActivity(ToEvaluateActivity.class, started(orders, ToEvaluateActivity.class)).setup().get();
        android.widget.ListView goods = review.findViewById(R.id.toevaluate_list);
        // A one-line order shows one goods row on the review form.
        AppRunner.await(() -> goods.getChildCount() == 1);
        View row = goods.getChildAt(0);
        assertTrue(AppRunner.shows(row, "宫廷桃酥"));
        android.widget.GridView grid = row.findViewById(R.id.item_list_toeva_grid);
        // the add tile opens the picture picker; two photos are uploaded and shown before the tile
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPhotos(review, 2);
        // The row is looked up again because the list may rebuild its views. A count of 3 means
        // the two uploaded photos plus the add tile.
        AppRunner.await(() -> ((android.widget.GridView) goods.getChildAt(0).findViewById(R.id.item_list_toeva_grid)).getAdapter().getCount() == 3);
        View r = goods.getChildAt(0);
        ((com.torvelio.yearsculture.widget.StarBar) r.findViewById(R.id.to_ecaluate_starbar)).setStarMark(4);
        ((android.widget.EditText) r.findViewById(R.id.to_ecaluate_starbar_et)).setText("酥香可口");
        AppRunner.click(review.tv_right); // 发布
        AppRunner.await(review::isFinishing);
        assertTrue(ShadowToast.showedToast("评价成功"));
        // evaluation_state becomes "1" on the order once the review is accepted.
        assertEquals("1", StubServer.state().order(id).get("evaluation_state"));
        assertEquals(before + 1, StubServer.state().evals.size());
        // The new evaluation is read at index 0 of the server's list.
        Map<String, Object> e = StubServer.state().evals.get(0);
        assertEquals("4", e.get("geval_scores"));
        assertEquals("酥香可口", e.get("geval_content"));
        List<String> imgs = (List<String>) e.get("geval_image");
        assertEquals(2, imgs.size());
        // The image URL's last path segment must be a key in the server's uploads, which proves
        // that the photo went up before the review was sent.
        assertTrue(StubServer.state().uploads.containsKey(imgs.get(0).substring(imgs.get(0).lastIndexOf('/') + 1)));
    }

    @Test
    public void requestRefundForOneItem() {
        MainActivity main = login();
        // Two lines in one order, "1001" times 1 and "1002" times 2, paid so that each line offers
        // a refund.
        String id = paid(order("1001|1,1002|2"));
        MineOrderDetailsActivity details = openDetails(main, R.id.mine_ll_order_dfh, 2, id);
        android.widget.ListView goods = details.findViewById(R.id.order_details_list_list);
        // Both goods lines must be rendered before the second one can be tapped.
        AppRunner.await(() -> goods.getChildCount() == 2);
        View second = goods.getChildAt(1);
        assertTrue(AppRunner.shows(second, "退款"));
        AppRunner.click(second.findViewById(R.id.item_order_list_two_tv_tui));
        Intent apply = started(details, ApplyForAfterSalesActivity.class);
        // This is the order's second goods line, the one whose refund button was tapped. Its map
        // is fetched now and checked again after the submit.
        Map<String, Object> line = ((List<Map<String, Object>>) StubServer.state().order(id).get("goods_list")).get(1);
        assertEquals(line.get("rec_id"), apply.getStringExtra("rec_id"));
        ApplyForAfterSalesActivity form = Robolectric.buildActivity(ApplyForAfterSalesActivity.class, apply).setup().get();
        View root = form.getWindow().getDecorView();
        AppRunner.await(() -> AppRunner.shows(root, "最多"));
        // The screen offers at most the line's goods_pay_price times 2, formatted to two decimals
        // in the root locale. For example, "12.5" gives "25.00".
        String most = String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble((String) line.get("goods_pay_price")) * 2);
        assertTrue(AppRunner.shows(root, "最多" + most));
        // reason: the second one in the list
        AppRunner.click(form.findViewById(R.id.tv_value));
        android.app.Dialog reasons = AppRunner.dialog(R.id.dialog_reson_listview);
        android.widget.ListView rl = reasons.findViewById(R.id.dialog_reson_listview);
        // The reason text is read from the adapter before it is clicked, so the check does not
        // depend on what the reasons are.
        String reason = (String) rl.getAdapter().getItem(1);
        rl.performItemClick(rl.getChildAt(1), 1, 1);
        AppRunner.click(reasons.findViewById(R.id.dialog_reson_confrim));
        assertTrue(AppRunner.shows(root, reason));
        ((android.widget.EditText) form.findViewById(R.id.after_sales_et_why)).setText("尺寸不合适");
        // one photo through the picker grid
        android.widget.GridView photos = form.findViewById(R.id.mPhotoPickerView);
        // Position 0 of the picker grid holds the add image that opens the photo picker.
        AppRunner.click(photos.getChildAt(0).findViewById(R.id.base_ui_photo_picker_img));
        pickPhotos(form, 1);
        // One picked photo means one entry in the picker view's list.
        assertEquals(1, ((com.yang.base.widgets.photopicker.widgets.PhotoPickerView) photos).getGirdLists().size());
        int before = StubServer.state().refunds.size();
        AppRunner.click(form.findViewById(R.id.after_sales_btn_submit));
        // A successful submit opens the refund progress screen, keyed by the new refund_id.
        Intent progress = started(form, RefundProgressActivity.class);
        assertTrue(ShadowToast.showedToast("提交成功，等待商家审核."));
        assertEquals(before + 1, StubServer.state().refunds.size());
        // The new refund is expected at the end of the server's list, at the old size.
        Map<String, Object> refund = StubServer.state().refunds.get(before);
        assertEquals(refund.get("refund_id"), progress.getStringExtra("order_id"));
        assertEquals(line.get("rec_id"), refund.get("rec_id"));
        assertEquals(reason, refund.get("reason_info"));
        assertEquals("尺寸不合适", refund.get("buyer_message"));
        assertEquals(1, ((List<?>) refund.get("pic_info")).size());
        // Only the refunded line changes to refund_state "1"; the order's first line must stay at
        // "0".
        assertEquals("1", line.get("refund_state"));
        assertEquals("0", ((List<Map<String, Object>>) StubServer.state().order(id).get("goods_list")).get(0).get("refund_state"));
    }

    @Test
    public void trackRefunds() {
        MainActivity main = login();
        String id = paid(order("1041|1,1042|1"));
        String first = refund(id, 0), second = refund(id, 1);
        RefundAfterActivity refunds = openRefunds(main);
        AppRunner.await(() -> refundIds(refunds).containsAll(java.util.Arrays.asList(first, second)));
        assertEquals(second, refundIds(refunds).get(0));
        RecyclerView l = refunds.findViewById(R.id.mRefreshView);
        assertTrue(AppRunner.shows(l.getChildAt(0), "退款中") && AppRunner.shows(l.getChildAt(0), "明前龙井"));
        // the row opens the refund's details, and 退款进度 its progress
        AppRunner.click(l.getChildAt(0));
        Intent i = started(refunds, MineOrderRefundAfterActivity.class);
        assertEquals(second, i.getStringExtra("refund_id"));
        MineOrderRefundAfterActivity details = Robolectric.buildActivity(MineOrderRefundAfterActivity.class, i).setup().get();
        Map<String, Object> f = refundRow(second);
        View root = details.getWindow().getDecorView();
        // The refund_sn is the load marker for the details; the progress screen below waits on the
        // same value.
        AppRunner.await(() -> AppRunner.shows(root, (String) f.get("refund_sn")));
        assertTrue(AppRunner.shows(root, "正等待商家同意退款") && AppRunner.shows(root, "¥" + f.get("refund_amount")));
        AppRunner.click(details.findViewById(R.id.mine_order_derails_confrim));
        RefundProgressActivity progress = Robolectric.buildActivity(RefundProgressActivity.class, started(details, RefundProgressActivity.class)).setup().get();
        View p = progress.getWindow().getDecorView();
        AppRunner.await(() -> AppRunner.shows(p, (String) f.get("refund_sn")));
        assertTrue(AppRunner.shows(p, "等待商家同意退款") && AppRunner.shows(p, "退款到余额"));
    }

    @Test
    public void cancelRefundRequest() {
        MainActivity main = login();
        String id = paid(order("1011|1,1012|1"));
        // Two refunds are made so that one can be cancelled from the list and the other from the
        // details screen.
        String first = refund(id, 0), second = refund(id, 1);
        RefundAfterActivity refunds = openRefunds(main);
        AppRunner.await(() -> refundIds(refunds).contains(first));
        RecyclerView l = refunds.findViewById(R.id.mRefreshView);
        // from the list
        AppRunner.click(row(l, refundIds(refunds).indexOf(first)).findViewById(R.id.item_order_tv_look_cancel));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        AppRunner.await(() -> !refundIds(refunds).contains(first));
        assertTrue(ShadowToast.showedToast("取消退款成功"));
        // A cancelled refund gets seller_state "30" on the server, and its goods line goes back to
        // refund_state "0".
        assertEquals("30", refundRow(first).get("seller_state"));
        List<Map<String, Object>> lines = (List<Map<String, Object>>) StubServer.state().order(id).get("goods_list");
        assertEquals("0", lines.get(0).get("refund_state"));
        // a reload leaves the cancelled refund out
        RefundAfterActivity again = openRefunds(main);
        AppRunner.await(() -> refundIds(again).contains(second));
        assertTrue(!refundIds(again).contains(first));
        // from the refund's details, which hand back RESULT_OK
        AppRunner.click(row(l, refundIds(refunds).indexOf(second)));
        Intent i = started(refunds, MineOrderRefundAfterActivity.class);
        MineOrderRefundAfterActivity details = Robolectric.buildActivity(MineOrderRefundAfterActivity.class, i).setup().get();
        AppRunner.await(() -> AppRunner.shows(details.getWindow().getDecorView(), (String) refundRow(second).get("refund_sn")));
        AppRunner.click(details.findViewById(R.id.mine_order_derails_cancel));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        AppRunner.await(details::isFinishing);
        // The details screen finishes with RESULT_OK after a cancel, which the list screen
        // receives.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("30", refundRow(second).get("seller_state"));
        // The lines list read earlier shows the second line back at refund_state "0".
        assertEquals("0", lines.get(1).get("refund_state"));
    }

    @Test
    public void manageShoppingCart() {
        MainActivity main = login();
        // Two normal lines from different stores, and one line written straight into state for a
        // sold-out sku, which the cart must list apart as invalid.
        String kept = cartAdd("1031", 2), dropped = cartAdd("1002", 1), invalid = cartAddSoldOut("1024");
        AppRunner.click(main.findViewById(R.id.mine_ll_my_shopping_cart));
        ShoppingCartActivity cart = AppRunner.follow(main);
        AppRunner.await(() -> cartRow(cart, kept) != null && cartRow(cart, dropped) != null);
        View root = cart.getWindow().getDecorView();
        assertTrue(AppRunner.shows(root, "青花缠枝茶杯") && AppRunner.shows(root, "宫廷纹样笔记本"));
        assertTrue(AppRunner.shows(root, "锦绣非遗坊") && AppRunner.shows(root, "故城文创馆"));
        android.widget.ListView invalidList = cart.findViewById(R.id.null_mRefreshView);
        assertTrue(AppRunner.shows(invalidList, "苏绣团扇")); // the sold-out sku is listed as invalid
        // edit quantity: + on the kept line
        AppRunner.click(cartRow(cart, kept).findViewById(R.id.cart_item_jia));
        // The + button raises the line from 2 to 3 on the server first; the second wait checks
        // that the shown number follows.
        AppRunner.await(() -> "3".equals(cartLine(kept).get("goods_num")));
        AppRunner.await(() -> AppRunner.shows(cartRow(cart, kept).findViewById(R.id.cart_item_number), "3"));
        // clear invalid goods
        AppRunner.click(cart.findViewById(R.id.shopp_cart_celar));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        AppRunner.await(() -> cartLine(invalid) == null);
        AppRunner.await(() -> invalidList.getAdapter().getCount() == 0);
        // delete selected: 编辑, tick the line, 删除所选
        AppRunner.click(cart.tv_right);
        AppRunner.click(cartRow(cart, dropped).findViewById(R.id.cart_item_checkbox));
        assertTrue(AppRunner.shows(cart.findViewById(R.id.cart_reckoning), "删除所选"));
        AppRunner.click(cart.findViewById(R.id.cart_reckoning));
        android.app.Dialog dialog = AppRunner.dialog(android.R.id.button1);
        assertTrue(AppRunner.shows(dialog.getWindow().getDecorView(), "是否删除这些商品？"));
        AppRunner.click(dialog.findViewById(android.R.id.button1));
        AppRunner.await(() -> cartLine(dropped) == null);
        AppRunner.await(() -> cartRow(cart, dropped) == null);
        // The unticked line must survive both on the server and on screen.
        assertTrue(cartLine(kept) != null && cartRow(cart, kept) != null);
    }

    @Test
    public void checkOutCartItems() {
        MainActivity main = login();
        // Checkout needs an address; this adds one if the buyer has none.
        address();
        String tea = cartAdd("1042", 2), cake = cartAdd("1051", 1);
        AppRunner.click(main.findViewById(R.id.mine_ll_my_shopping_cart));
        ShoppingCartActivity cart = AppRunner.follow(main);
        AppRunner.await(() -> cartRow(cart, tea) != null && cartRow(cart, cake) != null);
        AppRunner.click(cartRow(cart, tea).findViewById(R.id.cart_item_checkbox));
        AppRunner.click(cartRow(cart, cake).findViewById(R.id.cart_item_checkbox));
        // The checkout button counts ticked lines, two here.
        assertTrue(AppRunner.shows(cart.findViewById(R.id.cart_reckoning), "去结算(2)"));
        AppRunner.click(cart.findViewById(R.id.cart_reckoning));
        Intent i = started(cart, GeneratingOrderActivity.class);
        assertEquals("1", i.getStringExtra("type"));
        // The confirm screen gets type "1" and an "id" of "cartId|qty" entries joined by commas.
        // For example, "c1|2,c2|1" lists the lines in the order they were ticked.
        assertEquals(java.util.Arrays.asList(tea + "|2", cake + "|1"), java.util.Arrays.asList(i.getStringExtra("id").split(",")));
        GeneratingOrderActivity confirm = Robolectric.buildActivity(GeneratingOrderActivity.class, i).setup().get();
        View root = confirm.getWindow().getDecorView();
        // The confirm screen fills in the default address, or else the first one, as
        // defaultAddress() picks it.
        String receiver = defaultAddress().get("true_name").toString();
        AppRunner.await(() -> AppRunner.shows(root, receiver));
        assertTrue(AppRunner.shows(root, "明前龙井") && AppRunner.shows(root, "宫廷桃酥"));
        int before = StubServer.state().orders.size();
        AppRunner.click(confirm.findViewById(R.id.act_generation_confirm));
        Intent pay = started(confirm, PaymentMethodActivity.class);
        // The new order is appended at the previous size of the server's list.
        Map<String, Object> o = StubServer.state().orders.get(before);
        assertEquals(o.get("pay_sn"), pay.getStringExtra("num"));
        // The order is created unpaid, in state "10", holding both goods lines, and its cart lines
        // are gone.
        assertEquals("10", o.get("order_state"));
        assertEquals(2, ((List<?>) o.get("goods_list")).size());
        assertEquals(null, cartLine(tea));
        assertEquals(null, cartLine(cake));
    }

    @Test
    public void viewMyDonations() {
        MainActivity main = login();
        // Two donation orders, each one unit of a different sku, bought directly.
        String a = donationOrder("1011"), b = donationOrder("1042");
        AppRunner.click(main.findViewById(R.id.mine_ll_my_donation));
        MyDonationActivity donations = AppRunner.follow(main);
        RecyclerView l = donations.findViewById(R.id.mRefreshView);
        // At least two rows are needed, because donations from earlier tests may also be listed.
        AppRunner.await(() -> l.getAdapter().getItemCount() >= 2);
        List<String> names = new ArrayList<>();
        // Each row is scrolled into view through row() before its title is read.
        for (int i = 0; i < l.getAdapter().getItemCount(); i++) names.add(textOf(row(l, i), R.id.item_order_list_two_tv_title));
        assertTrue(names.contains("瑞兽铜镇纸") && names.contains("明前龙井"));
        assertEquals("1", StubServer.state().order(a).get("donation"));
        assertEquals("1", StubServer.state().order(b).get("donation"));
    }

    @Test
    public void myDonationsLoadTheNextPage() throws InterruptedException {
        MainActivity main = login();
        // Eleven more donation orders are made, so the list has more than the ten rows it loads on
        // the first page.
        for (int i = 0; i < 11; i++) donationOrder("1041");
        String me = StubServer.state().member(BUYER).id;
        int total = 0;
        for (Map<String, Object> o : StubServer.state().orders)
            if (me.equals(o.get("member_id")) && "1".equals(o.get("donation"))) total += ((List<?>) o.get("goods_list")).size();
        // After the second page the list must hold all the rows up to 20. For example, 13 lines
        // give 13 rows, and 25 lines give 20.
        int both = Math.min(total, 20);
        AppRunner.click(main.findViewById(R.id.mine_ll_my_donation));
        MyDonationActivity donations = AppRunner.follow(main);
        RecyclerView l = donations.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> l.getAdapter().getItemCount() == 10);
        // Scrolling to row 9, the last row of the first page, puts the list at its bottom, so the
        // drag can pull up for more.
        row(l, 9);
        Thread.sleep(400); // the user reads the first page, then pulls up for the next
        View pull = donations.findViewById(R.id.mSmartRefreshLayout);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag from y 600 up to y 100 in 10 ms steps, as down, move, move, up, is a pull-up
        // gesture on the refresh layout.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        AppRunner.await(() -> l.getAdapter().getItemCount() == both);
    }

    @Test
    public void manageFavourites() {
        MainActivity main = login();
        State.Member m = StubServer.state().member(BUYER);
        // Two goods and two stores are favourited through the server before the screen loads them.
        api("member_favorites", "favorites_add", "goods_id", "1031");
        api("member_favorites", "favorites_add", "goods_id", "1041");
        api("member_favorites_store", "favorites_add", "store_id", "2");
        api("member_favorites_store", "favorites_add", "store_id", "3");
        AppRunner.click(main.findViewById(R.id.mine_ll_my_collection));
        FragmentActivity collect = AppRunner.follow(main);
        // The favourites screen holds both fragments at once; each one is found by its class.
        Fragment goods = fragment(collect, MineCollectGoodsFragment.class), stores = fragment(collect, MineCollectStoreFragment.class);
        // Each fragment's row count must match the member's full favourite set on the server,
        // including favourites left by earlier tests.
        AppRunner.await(() -> rows(goods) == m.favGoods.size() && rows(stores) == m.favStores.size());
        RecyclerView gl = list(goods), sl = list(stores);
        // g is the adapter position of the goods row; the same position is scrolled to again after
        // the details check.
        int g = indexOfText(gl, R.id.item_collect_goods_tv_title, "青花缠枝茶杯");
        assertTrue(g >= 0 && indexOfText(gl, R.id.item_collect_goods_tv_title, "明前龙井") >= 0);
        // a goods row opens the goods details
        AppRunner.click(row(gl, g));
        // A goods row opens the goods details with the sku as "good_id".
        assertEquals("1031", started(collect, HomePageGoodsDetailsActivity.class).getStringExtra("good_id"));
        // un-favourite the goods
        AppRunner.click(row(gl, g).findViewById(R.id.item_collect_goods_img_delete));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // The un-favourite must reach the server first and then drop the row; the other goods
        // favourite must stay.
        AppRunner.await(() -> !m.favGoods.contains("1031"));
        AppRunner.await(() -> indexOfText(gl, R.id.item_collect_goods_tv_title, "青花缠枝茶杯") < 0);
        assertTrue(m.favGoods.contains("1041"));
        // stores: open one, then un-follow it
        int s = indexOfText(sl, R.id.item_collect_store_tv_title, "锦绣非遗坊");
        assertTrue(s >= 0 && indexOfText(sl, R.id.item_collect_store_tv_title, "老字号食铺") >= 0);
        AppRunner.click(row(sl, s));
        // A store row opens the store screen with its id.
        assertEquals("2", started(collect, CommodityShopsActivity.class).getStringExtra("store_id "));
        AppRunner.click(row(sl, s).findViewById(R.id.item_collect_store_tv_delete));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        AppRunner.await(() -> !m.favStores.contains("2"));
        AppRunner.await(() -> indexOfText(sl, R.id.item_collect_store_tv_title, "锦绣非遗坊") < 0);
        // Only the un-followed store leaves the member's set; store "3" must remain.
        assertTrue(ShadowToast.showedToast("取消成功") && m.favStores.contains("3"));
    }

    @Test
    public void viewMyReviews() {
        MainActivity main = login();
        // Two received orders are reviewed through the server, one with an image URL and one with
        // an empty image.
        review(receivedOrder("1012", 1), "4", "镇纸很沉，做工好", "");
        review(receivedOrder("1031", 1), "5", "绣工精细", AppRunner.server() + "img/goods_103.png");
        AppRunner.click(main.findViewById(R.id.mine_ll_my_evaluation));
        MineEvaluationActivity reviews = AppRunner.follow(main);
        RecyclerView l = reviews.findViewById(R.id.mRefreshView);
        // Rows are matched by content text, because reviews from earlier tests may be listed.
        AppRunner.await(() -> indexOfText(l, R.id.item_list_minecation_content, "绣工精细") >= 0
                && indexOfText(l, R.id.item_list_minecation_content, "镇纸很沉，做工好") >= 0);
        View r = row(l, indexOfText(l, R.id.item_list_minecation_content, "绣工精细"));
        // The row shows the goods name and the reviewer's name.
        assertTrue(AppRunner.shows(r, "青花缠枝茶杯") && AppRunner.shows(r, "演示用户"));
    }

    @Test
    public void manageDeliveryAddresses() {
        MainActivity main = login();
        State.Member m = StubServer.state().member(BUYER);
        // The tag is the last five or fewer digits of nanoTime; it keeps this run's address names
        // apart from those of earlier runs on the same server data.
        String tag = String.valueOf(System.nanoTime() % 100000);
        address(); // so the new ones are not the first, which becomes the default by itself
        String keep = addAddress("王五" + tag), gone = addAddress("赵六" + tag);
        // The current default is saved before manageAddresses changes it, so the finally block can
        // restore it.
        String wasDefault = (String) defaultAddress().get("address_id");
        try {
            manageAddresses(main, m, tag, keep, gone);
        } finally { // other classes' tests check out with the buyer's default address
            api("member_address", "default", "address_id", wasDefault);
        }
    }

    static void manageAddresses(MainActivity main, State.Member m, String tag, String keep, String gone) {
        // Opens the address list from the Mine tab and waits until both test addresses are shown.
        AppRunner.click(main.findViewById(R.id.mine_ll_address));
        MineManageAddressActivity list = AppRunner.follow(main);
        android.widget.ListView l = list.findViewById(R.id.manageaddress_list);
        AppRunner.await(() -> addressRow(l, keep) != null && addressRow(l, gone) != null);
        // set default
        AppRunner.click(addressRow(l, keep).findViewById(R.id.item_address_management_cb_checkbox_layout));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // The server marks the address with is_default "1" first; the row's checkbox must follow.
        AppRunner.await(() -> "1".equals(addressOf(m, keep).get("is_default")));
        AppRunner.await(() -> ((android.widget.CheckBox) addressRow(l, keep).findViewById(R.id.item_address_management_cb_checkbox)).isChecked());
        assertTrue(ShadowToast.showedToast("设置成功"));
        // the default one can't be deleted; another one can
        AppRunner.click(addressRow(l, keep).findViewById(R.id.item_address_tv_sc));
        assertTrue(ShadowToast.showedToast("默认地址不能删除"));
        AppRunner.click(addressRow(l, gone).findViewById(R.id.item_address_tv_sc));
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        // The deleted address must be gone from both the server and the list.
        AppRunner.await(() -> addressOf(m, gone) == null && addressRow(l, gone) == null);
        assertTrue(ShadowToast.showedToast("删除成功"));
        // pick one for an order: the order confirmation asks this screen for a result
        String pick = addAddress("孙七" + tag);
        String line = cartAdd("1041", 1);
        // The confirm screen is built directly with status "2", type "1" and one cart line, so it
        // can ask the address screen for a choice.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GeneratingOrderActivity.class)
                .putExtra("status", "2").putExtra("type", "1").putExtra("id", line + "|1");
        GeneratingOrderActivity confirm = Robolectric.buildActivity(GeneratingOrderActivity.class, i).setup().get();
        AppRunner.await(() -> AppRunner.shows(confirm.getWindow().getDecorView(), "明前龙井"));
        AppRunner.click(confirm.findViewById(R.id.act_generation_address_one));
        // The address row on the confirm screen starts the address list for a result; that intent
        // is reused to deliver the answer.
        Intent ask = started(confirm, MineManageAddressActivity.class);
        MineManageAddressActivity chooser = Robolectric.buildActivity(MineManageAddressActivity.class, ask).setup().get();
        android.widget.ListView cl = chooser.findViewById(R.id.manageaddress_list);
        AppRunner.await(() -> addressRow(cl, pick) != null);
        int pos = addressPosition(cl, pick);
        // A row click in chooser mode must finish the screen with the picked address as its
        // result.
        cl.performItemClick(addressRow(cl, pick), pos, pos);
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass results between activities, so the chooser's code and data are
        // handed to the confirm screen here.
        shadowOf(confirm).receiveResult(ask, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppRunner.await(() -> AppRunner.shows(confirm.findViewById(R.id.gerenra_ting_name), "孙七" + tag));
        int before = StubServer.state().orders.size();
        AppRunner.click(confirm.findViewById(R.id.act_generation_confirm));
        started(confirm, PaymentMethodActivity.class);
        // The new order, appended at the old size of the list, must carry the picked receiver's
        // name.
        assertEquals("孙七" + tag, ((Map<?, ?>) StubServer.state().orders.get(before).get("address_info")).get("sh_name"));
    }

    @Test
    public void addOrEditAddress() {
        MainActivity main = login();
        State.Member m = StubServer.state().member(BUYER);
        // The name carries a suffix taken from nanoTime, so the address can be found by name among
        // those left by earlier runs.
        String name = "周八" + System.nanoTime() % 100000;
        AppRunner.click(main.findViewById(R.id.mine_ll_address));
        MineManageAddressActivity list = AppRunner.follow(main);
        AppRunner.click(list.findViewById(R.id.manageaddress_tv_tjxdz));
        Intent add = started(list, AddAddressActivity.class);
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        // the rules the form checks before it sends anything
        AppRunner.click(form.findViewById(R.id.add_address_tv_confrim));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) form.findViewById(R.id.add_address_et_name)).setText(name);
        ((android.widget.EditText) form.findViewById(R.id.add_address_et_phone)).setText("1380000");
        AppRunner.click(form.findViewById(R.id.add_address_tv_confrim));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) form.findViewById(R.id.add_address_et_phone)).setText("13712345678");
        AppRunner.click(form.findViewById(R.id.add_address_tv_confrim));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // the region picker: province, city and district by name
        AppRunner.click(form.findViewById(R.id.add_aaddress_tv_szdq));
        // The region text joins province, city and district with no separator.
        AppRunner.pickOptions("北京市", "北京市", "东城区");
        assertEquals("北京市北京市东城区", ((android.widget.TextView) form.findViewById(R.id.add_aaddress_tv_szdq)).getText().toString());
        AppRunner.click(form.findViewById(R.id.add_address_tv_confrim));
        assertEquals("请填写详情地址", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) form.findViewById(R.id.add_address_et_info)).setText("王府井大街8号");
        AppRunner.click(form.findViewById(R.id.add_address_tv_confrim));
        AppRunner.await(form::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        Map<String, Object> a = null;
        // The last address with this name wins; the unique name means there is one.
        for (Map<String, Object> x : m.addresses) if (name.equals(x.get("true_name"))) a = x;
        assertEquals("13712345678", a.get("mob_phone"));
        // The stored address is the region text and area_info is the street, the reverse of the
        // field names the address() helper sends.
        assertEquals("北京市北京市东城区", a.get("address")); // the form sends the picked region as address, the street as area_info
        assertEquals("王府井大街8号", a.get("area_info"));
        // The form's result is handed back to the list, which then shows the new row.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        android.widget.ListView l = list.findViewById(R.id.manageaddress_list);
        String id = (String) a.get("address_id");
        AppRunner.await(() -> addressRow(l, id) != null);
        assertTrue(AppRunner.shows(addressRow(l, id), "王府井大街8号"));
        // edit it: the form opens filled in; a new name is saved
        AppRunner.click(addressRow(l, id).findViewById(R.id.item_address_tv_bj));
        Intent edit = started(list, AddAddressActivity.class);
        AddAddressActivity editForm = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals(name, ((android.widget.TextView) editForm.findViewById(R.id.add_address_et_name)).getText().toString());
        assertEquals("王府井大街8号", ((android.widget.TextView) editForm.findViewById(R.id.add_address_et_info)).getText().toString());
        ((android.widget.EditText) editForm.findViewById(R.id.add_address_et_name)).setText(name + "改");
        AppRunner.click(editForm.findViewById(R.id.add_address_tv_confrim));
        AppRunner.await(editForm::isFinishing);
        assertTrue(ShadowToast.showedToast("编辑成功"));
        assertEquals(name + "改", addressOf(m, id).get("true_name"));
        // Editing keeps the fields that were not changed, such as the phone.
        assertEquals("13712345678", addressOf(m, id).get("mob_phone"));
        // The edit result is handed back as well, so the list reloads with the new name.
        shadowOf(list).receiveResult(edit, shadowOf(editForm).getResultCode(), shadowOf(editForm).getResultIntent());
        AppRunner.await(() -> AppRunner.shows(addressRow(l, id), name + "改"));
    }

    /** The rules the refund, review and cart screens check before they send anything. */
    @Test
    public void refundReviewAndCartNeedAChoice() {
        login();
        // a refund needs a reason
        String paidId = paidOrder("1041", 1);
        Map<String, Object> line = ((List<Map<String, Object>>) StubServer.state().order(paidId).get("goods_list")).get(0);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ApplyForAfterSalesActivity.class).putExtra("rec_id", (String) line.get("rec_id"));
        ApplyForAfterSalesActivity form = Robolectric.buildActivity(ApplyForAfterSalesActivity.class, i).setup().get();
        // "最多" shows the form has loaded the line's amount before submitting.
        AppRunner.await(() -> AppRunner.shows(form.getWindow().getDecorView(), "最多"));
        int refunds = StubServer.state().refunds.size();
        // Submitting without a reason must show a toast and create no refund, and the line must
        // stay at refund_state "0".
        AppRunner.click(form.findViewById(R.id.after_sales_btn_submit));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals(refunds, StubServer.state().refunds.size());
        assertEquals("0", line.get("refund_state"));
        // a review needs a score for every goods line
        String done = receivedOrder("1051", 1);
        // The review form is built straight from the received order's id.
        ToEvaluateActivity review = Robolectric.buildActivity(ToEvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToEvaluateActivity.class).putExtra("order_id", done)).setup().get();
        android.widget.ListView goods = review.findViewById(R.id.toevaluate_list);
        AppRunner.await(() -> goods.getChildCount() == 1);
        ((android.widget.EditText) goods.getChildAt(0).findViewById(R.id.to_ecaluate_starbar_et)).setText("还行");
        AppRunner.click(review.tv_right);
        // Text without a star score is rejected and names the line by its 1-based number. The
        // order stays unreviewed, with evaluation_state "0".
        assertEquals("亲，给第1件商品打分吧！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", StubServer.state().order(done).get("evaluation_state"));
        // checkout and delete need a ticked cart line
        String c = cartAdd("1052", 1);
        // The cart is built directly; nothing is ticked.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        AppRunner.await(() -> cartRow(cart, c) != null);
        AppRunner.click(cart.findViewById(R.id.cart_reckoning));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // The started-activity queue is drained to prove that no confirm screen was opened.
        for (Intent x; (x = shadowOf(cart).getNextStartedActivity()) != null; )
            assertTrue(!x.getComponent().getClassName().equals(GeneratingOrderActivity.class.getName()));
        // In edit mode the same button deletes, and it too refuses with nothing ticked; the line
        // stays in the cart.
        AppRunner.click(cart.tv_right);
        AppRunner.click(cart.findViewById(R.id.cart_reckoning));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertTrue(cartLine(c) != null);
    }

    // --- helpers ---

    /** The address buy_step1 fills in: the default one, else the first. */
    static Map<String, Object> defaultAddress() {
        // Returns the first address with is_default "1", or the list's first entry. The list must
        // not be empty, or get(0) throws.
        List<Map<String, Object>> l = StubServer.state().member(BUYER).addresses;
        for (Map<String, Object> a : l) if ("1".equals(a.get("is_default"))) return a;
        return l.get(0);
    }

    static String addAddress(String name) {
        // Adds a non-default address with fixed phone and street fields. It returns the last
        // address in the member's list as the new one's id.
        api("member_address", "address_add", "true_name", name, "mob_phone", "13600000000", "area_info", "西湖路1号",
                "address", "浙江省杭州市西湖区", "is_default", "0");
        List<Map<String, Object>> l = StubServer.state().member(BUYER).addresses;
        return (String) l.get(l.size() - 1).get("address_id");
    }

    /** The member's address of the id, or null. */
    static Map<String, Object> addressOf(State.Member m, String id) {
        // Matches on address_id, so a null id throws instead of matching.
        for (Map<String, Object> a : m.addresses) if (id.equals(a.get("address_id"))) return a;
        return null;
    }

    /**
     * Searches the adapter's data rather than the shown rows, so addresses that are off-screen are
     * found too. It returns -1 when the id is absent.
     */
    static int addressPosition(android.widget.ListView l, String id) {
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (id.equals(((com.torvelio.yearsculture.ui.mine.bean.AddressInfoBean.AddressListBean) l.getAdapter().getItem(i)).getAddress_id())) return i;
        return -1;
    }

    /** The shown row of the address, scrolled into view, or null. */
    static View addressRow(android.widget.ListView l, String id) {
        int pos = addressPosition(l, id);
        if (pos < 0) return null;
        // setSelection followed by an explicit measure and layout at the current size makes the
        // ListView create the child for that position.
        l.setSelection(pos);
        l.measure(View.MeasureSpec.makeMeasureSpec(l.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(l.getHeight(), View.MeasureSpec.EXACTLY));
        l.layout(l.getLeft(), l.getTop(), l.getRight(), l.getBottom());
        // Children are indexed from the first visible position. For example, position 12 with the
        // first visible at 10 is child 2.
        return l.getChildAt(pos - l.getFirstVisiblePosition());
    }

    static String donationOrder(String sku) {
        // Like order(), but one unit of the sku, with donation "1". The order is found by the
        // pay_sn that buy_step2 returns.
        String paySn = (String) api("member_buy", "buy_step2", "cart_id", sku + "|1", "ifcart", "0", "address_id", address(), "donation", "1").get("pay_sn");
        for (Map<String, Object> o : StubServer.state().orders) if (paySn.equals(o.get("pay_sn"))) return (String) o.get("order_id");
        throw new AssertionError("no order for " + paySn);
    }

    /** Reviews every line of a received order (as M14 does through its screen). */
    static void review(String orderId, String score, String text, String img) {
        // Builds a JSON array with one object per goods line; the comma is added only once the
        // buffer holds more than the opening bracket.
        StringBuilder b = new StringBuilder("[");
        for (Map<String, Object> g : (List<Map<String, Object>>) StubServer.state().order(orderId).get("goods_list"))
            b.append(b.length() > 1 ? "," : "").append(new Gson().toJson(java.util.Map.of("rec_id", g.get("rec_id"), "comment", text, "geval_scores", score, "img", img)));
        api("member_order", "order_evaluate", "order_id", orderId, "str", b.append("]").toString());
    }

    static String textOf(View row, int id) {
        // The view with the id must exist in the row and be a TextView.
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** Adapter position of the first row whose view {@code id} shows the text, or -1. */
    static int indexOfText(RecyclerView l, int id, String text) {
        // Every position is scrolled into view through row() to read its text. The match uses
        // contains, not equals, and a missing adapter gives -1.
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getItemCount(); i++)
            if (textOf(row(l, i), id).contains(text)) return i;
        return -1;
    }

    static Fragment fragment(FragmentActivity a, Class<?> type) {
        // Returns the first attached fragment of the type, or fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String cartAdd(String sku, int n) {
        // Adds through the server, then returns the first cart line for the sku. If the cart
        // already held that sku, this is the earlier line.
        api("member_cart", "cart_add", "goods_id", sku, "quantity", "" + n);
        for (Map<String, Object> c : StubServer.state().member(BUYER).cart) if (sku.equals(c.get("goods_id"))) return (String) c.get("cart_id");
        throw new AssertionError("not in cart: " + sku);
    }

    /** A cart line whose sku sold out after it was added (no app call adds one). */
    static String cartAddSoldOut(String sku) {
        // nanoTime gives the line an id that no other line in the cart shares.
        String id = String.valueOf(System.nanoTime());
        Map<String, Object> c = new java.util.LinkedHashMap<>();
        c.put("cart_id", id);
        c.put("goods_id", sku);
        c.put("goods_num", "1");
        StubServer.state().member(BUYER).cart.add(c);
        return id;
    }

    static Map<String, Object> cartLine(String cartId) {
        for (Map<String, Object> c : StubServer.state().member(BUYER).cart) if (cartId.equals(c.get("cart_id"))) return c;
        return null;
    }

    /** The shown goods row of a cart line, or null. */
    static View cartRow(ShoppingCartActivity cart, String cartId) {
        // The cart is a list of shop rows, each with its own inner list of goods. Only the rows
        // that are now shown are searched.
        android.widget.ListView shops = cart.findViewById(R.id.mRefreshView);
        for (int i = 0; i < shops.getChildCount(); i++) {
            android.widget.ListView goods = shops.getChildAt(i).findViewById(R.id.item_list_shopp_list);
            for (int j = 0; j < goods.getChildCount(); j++) {
                // Inner child j is adapter position first visible plus j. Each item is cast to the
                // cart's goods bean to read its cart_id.
                Object item = goods.getAdapter().getItem(goods.getFirstVisiblePosition() + j);
                if (cartId.equals(((com.torvelio.yearsculture.ui.mine.bean.ShoppingCartBean.NormalListBean.GoodsBean) item).getCart_id()))
                    return goods.getChildAt(j);
            }
        }
        return null;
    }

    /** Asks for a refund of the order's goods line (as M15 does through its screen); answers the refund_id. */
    static String refund(String orderId, int line) {
        // Picks the goods line by index in the order's goods_list; it must exist.
        Map<String, Object> g = ((List<Map<String, Object>>) StubServer.state().order(orderId).get("goods_list")).get(line);
        // The refund uses a fixed reason, an empty remark and no pictures; the server's refund_id
        // comes back.
        return (String) api("member_refund", "refund_go", "rec_id", (String) g.get("rec_id"), "refund_reason", "不想要了",
                "refund_remark", "", "pic_info", "").get("refund_id");
    }

    static Map<String, Object> refundRow(String refundId) {
        // Fails the test when no refund has the id, so callers can read fields without a null
        // check.
        for (Map<String, Object> f : StubServer.state().refunds) if (refundId.equals(f.get("refund_id"))) return f;
        throw new AssertionError("no refund " + refundId);
    }

    static RefundAfterActivity openRefunds(MainActivity main) {
        // Opens the refund and after-sales list from the Mine tab.
        AppRunner.click(main.findViewById(R.id.mine_ll_order_tksh));
        return AppRunner.follow(main);
    }

    static List<String> refundIds(RefundAfterActivity a) {
        List<String> l = new ArrayList<>();
        RecyclerView r = a.findViewById(R.id.mRefreshView);
        // Ids are read from the adapter's data, so refunds below the visible rows count too. A
        // list not yet given an adapter yields an empty list.
        com.yang.base.adapter.rvadapter.CommonAdapter<?> c = (com.yang.base.adapter.rvadapter.CommonAdapter<?>) r.getAdapter();
        for (int i = 0; c != null && i < c.getItemCount(); i++)
            l.add(((com.torvelio.yearsculture.ui.mine.bean.RefundAfterBean.ListBean) c.getDataByPosition(i)).getRefund_id());
        return l;
    }

    /** An unpaid order bought now (not through the cart) of "sku|qty,..." lines of one store; answers its order_id. */
    static String order(String lines) {
        // ifcart "0" buys the skus directly and uses the buyer's first address. The order is then
        // found in server state by the pay_sn returned.
        String paySn = (String) api("member_buy", "buy_step2", "cart_id", lines, "ifcart", "0", "address_id", address()).get("pay_sn");
        for (Map<String, Object> o : StubServer.state().orders) if (paySn.equals(o.get("pay_sn"))) return (String) o.get("order_id");
        throw new AssertionError("no order for " + paySn);
    }

    static String paid(String id) {
        // Marks the order's pay_sn as paid directly in server state, without going through the
        // payment screen.
        StubServer.state().paid((String) StubServer.state().order(id).get("pay_sn"), "1");
        return id;
    }

    /** Puts n small pictures on the device, ticks them in the picture picker {@code from} opened, and hands the result back. */
    static void pickPhotos(android.app.Activity from, int n) {
        // Public Pictures directory on the emulated device, where the picker looks for images.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        for (int i = 0; i < n; i++)
            try (java.io.FileOutputStream o = new java.io.FileOutputStream(new java.io.File(dir, "photo" + System.nanoTime() + ".png"))) {
                o.write(png);
            } catch (java.io.IOException e) {
                // A failed write fails the test at once.
                throw new AssertionError(e);
            }
        Intent pick = started(from, PictureSelectorActivity.class);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // The first ListView in the picker's view tree is taken as the picture list, and its first
        // n positions are ticked.
        android.widget.ListView l = (android.widget.ListView) find(picker.getWindow().getDecorView(), android.widget.ListView.class);
        for (int i = 0; i < n; i++) l.performItemClick(null, i, i);
        // The first Button found in the picker is pressed to confirm the choice; the picker must
        // then finish.
        AppRunner.click(find(picker.getWindow().getDecorView(), android.widget.Button.class));
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the calling screen by hand, and AppRunner.idle lets
        // that screen run its upload work.
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRunner.idle();
    }

    static int storage(String sku) {
        // Searches every goods item's skus for the goods_id; String.valueOf lets the stock be
        // parsed whether the state holds it as a number or a string.
        for (Map<String, Object> g : StubServer.state().list("goods"))
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus"))
                if (sku.equals(s.get("goods_id"))) return Integer.parseInt(String.valueOf(s.get("goods_storage")));
        throw new AssertionError("no sku " + sku);
    }

    /** From the Mine tab: opens the order list on a status entry and taps the row of the order. */
    static MineOrderDetailsActivity openDetails(MainActivity main, int entry, int tab, String orderId) {
        // entry is the Mine-tab status view that opens the list; tab must be the tab the order
        // appears on.
        AppRunner.click(main.findViewById(entry));
        MineMyOrderActivity orders = AppRunner.follow(main);
        AllOrderFragment f = tab(orders, tab);
        AppRunner.await(() -> orderIds(f).contains(orderId));
        AppRunner.click(row(list(f), orderIds(f).indexOf(orderId)));
        Intent i = started(orders, MineOrderDetailsActivity.class);
        // The details screen is built from the captured intent, and idle runs its pending loading.
        MineOrderDetailsActivity d = Robolectric.buildActivity(MineOrderDetailsActivity.class, i).setup().get();
        AppRunner.idle();
        return d;
    }

    /** Waits for {@code from} to start an activity of the type (skipping others started before) and answers its intent. */
    static Intent started(android.app.Activity from, Class<?> type) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] got = new Intent[1];
        AppRunner.await(() -> {
            // Intents are removed from the queue as they are read; those of other types or with no
            // component are dropped. For example, if A then B were started, asking for B discards
            // A.
            for (Intent i; got[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) got[0] = i;
            return got[0] != null;
        });
        return got[0];
    }

    static MainActivity login() {
        // AppRunner.start opens the main screen, then logs in with the buyer's number and
        // password.
        MainActivity main = AppRunner.start();
        return AppRunner.login(main, BUYER, "123456");
    }

    /** Calls the stub server as the app would (act/op in the query, fields in the body), with the buyer's key. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> api(String act, String op, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server() + "mobile/index.php?act=" + act + "&op=" + op).openConnection();
            c.setDoOutput(true);
            // The buyer's key goes first in the body, followed by each key and value pair.
            StringBuilder b = new StringBuilder("key=" + StubServer.state().member(BUYER).key);
            // Pairs are read two at a time; a trailing key with no value is ignored. Only values
            // are URL-encoded.
            for (int i = 0; i + 1 < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            try (OutputStream o = c.getOutputStream()) {
                o.write(b.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                // The whole response body is read before parsing.
                for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            }
            // Gson parses JSON numbers into a raw Map as Double, so the code is read through
            // Number.
            Map<String, Object> out = new Gson().fromJson(bo.toString("UTF-8"), Map.class);
            // Any code other than 200 fails the test with the server's msg; otherwise the "datas"
            // object is returned.
            if (((Number) out.get("code")).intValue() != 200) throw new AssertionError(act + "/" + op + ": " + out.get("msg"));
            return (Map<String, Object>) out.get("datas");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The buyer's address id, adding one first when there is none. */
    static String address() {
        // If the buyer has no address, one is added as the default; the id returned is always that
        // of the first address in the list.
        List<Map<String, Object>> l = StubServer.state().member(BUYER).addresses;
        if (l.isEmpty()) api("member_address", "address_add", "true_name", "张三", "mob_phone", "13800000000",
                "area_info", "北京 北京市 东城区", "address", "东华门大街1号", "city_id", "2", "area_id", "3", "is_default", "1");
        return String.valueOf(l.get(0).get("address_id"));
    }

    static String order(String sku, int n) {
        // Formats a single "sku|qty" line for order(String).
        return order(sku + "|" + n);
    }

    static String paidOrder(String sku, int n) {
        // A direct order of n units of the sku, then marked paid.
        return paid(order(sku, n));
    }

    static String shippedOrder(String sku, int n) {
        String id = paidOrder(sku, n);
        // Ships the order with a carrier name and the tracking number "SF" plus the order id,
        // which trackShipment checks on screen.
        StubServer.state().ship(id, "顺丰速运", "SF" + id);
        return id;
    }

    static String receivedOrder(String sku, int n) {
        String id = shippedOrder(sku, n);
        // Confirms receipt through the server, so the order moves on to the to-review tab that its
        // callers open.
        api("member_order", "order_operation", "order_id", id, "type", "3");
        return id;
    }

    static AllOrderFragment tab(FragmentActivity a, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AllOrderFragment && String.valueOf(i).equals(f.getArguments().getString("type"))) return (AllOrderFragment) f;
        throw new AssertionError("no tab " + i);
    }

    /** The row view of an adapter position, scrolled into view. */
    static View row(RecyclerView r, int position) {
        // Scrolling and then forcing a measure and layout at the current size makes the
        // RecyclerView bind a holder for the position. The position must be in the adapter.
        r.scrollToPosition(position);
        AppRunner.idle();
        r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView list(Fragment f) {
        // Returns the first RecyclerView in the fragment's view tree, or null while none exists.
        return (RecyclerView) find(f.getView(), RecyclerView.class);
    }

    static View find(View v, Class<?> type) {
        // Depth-first search that checks the view itself before its children and returns the first
        // match, or null.
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View x = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (x != null) return x;
            }
        return null;
    }

    static int rows(Fragment f) {
        RecyclerView r = list(f);
        // Returns 0 until the list and its adapter exist, so await conditions can poll before the
        // first load.
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static List<String> orderIds(Fragment f) {
        List<String> l = new ArrayList<>();
        // Order ids are taken in adapter order from the data beans; the list must already have its
        // adapter.
        com.yang.base.adapter.rvadapter.CommonAdapter<?> a = (com.yang.base.adapter.rvadapter.CommonAdapter<?>) list(f).getAdapter();
        for (int i = 0; i < a.getItemCount(); i++)
            l.add(((com.torvelio.yearsculture.ui.mine.bean.AllOrderBean.OrderListBean) a.getDataByPosition(i)).getOrder_id());
        return l;
    }
}
