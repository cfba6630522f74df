/*
 * Robolectric tests that drive the store page, the three cooperation forms and the shop deposit
 * payment, then check both the screen and the StubServer's member state. Each test starts the app
 * through AppRunner, usually logs in the same member, and first resets that member's agent or
 * supplier entries so the form under test starts from a known state. Replies arrive
 * asynchronously, so the tests wait with AppRunner.await before asserting. Robolectric records
 * started activities instead of launching them, so result-returning screens are built from the
 * recorded intent by hand. Their results are fed back with receiveResult, as in the category
 * picker and choosePicture.
 */
package com.torvelio.yearsculture.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torvelio.yearsculture.ui.homepage.activity.CommodityShopsActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeCooperationActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeUploadActivity;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationOneFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationThreeFragment;
import com.torvelio.yearsculture.ui.homepage.fragment.HomeCooperationTwoFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.homepage.activity.HomeSearchActivity;
import com.torvelio.yearsculture.ui.homepage.activity.SearchClassificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Store, agent and shop-opening jobs (shared/jobs.md H24-H28). */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreJobsTest {

    @Test
    public void visitAStore() {
        AppRunner.start();
        // store waits until the grid holds goods and lays it out, so the shows checks below can
        // find the rendered rows.
        CommodityShopsActivity shop = store("1");
        RecyclerView grid = shop.findViewById(R.id.mRefreshView);
        assertEquals("故城文创馆", ((TextView) shop.findViewById(R.id.commodity_head_name)).getText().toString());
        assertTrue(AppRunner.shows(grid, "宫廷纹样笔记本"));
        assertTrue(AppRunner.shows(grid, "瑞兽铜镇纸"));
        // store categories: pick one and the grid shows its goods alone
        AppRunner.click(shop.findViewById(R.id.act_searchnews_image));
        // The category button starts an activity for a result; the shadow only records the
        // request, so the test builds SearchClassificationActivity from that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(shop).getNextStartedActivityForResult();
        SearchClassificationActivity classes = Robolectric.buildActivity(SearchClassificationActivity.class, asked.intent).setup().get();
        ListView list = classes.findViewById(R.id.search_class_listview);
        // The categories load asynchronously; exactly two rows is what the fixture holds for store
        // 1.
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The rows must be laid out before getChildAt(1) can hand a child view to
        // performItemClick.
        HomeCultureJobsTest.lay(list);
        assertTrue(AppRunner.shows(list, "文具"));
        assertTrue(AppRunner.shows(list, "摆件"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(classes.isFinishing());
        // Passing the recorded request intent lets the shadow match the pending request, so the
        // store's result handling runs with the picker's result intent.
        shadowOf(shop).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(classes).getResultIntent());
        // After filtering, one good remains: the paperweight stays and the notebook is gone.
        AppRunner.await(() -> grid.getAdapter().getItemCount() == 1);
        HomeCultureJobsTest.lay(grid);
        assertTrue(AppRunner.shows(grid, "瑞兽铜镇纸"));
        assertFalse(AppRunner.shows(grid, "宫廷纹样笔记本"));
        // search inside the store
        AppRunner.click(shop.findViewById(R.id.act_searchnews_layout));
        Intent search = shadowOf(shop).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        // type "3" together with id "1" scopes the search to the store opened by store("1").
        assertEquals("3", search.getStringExtra("type"));
        assertEquals("1", search.getStringExtra("id"));
    }

    @Test
    public void followAndUnfollowAStore() {
        AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        // Removing store 3 from the favourites first makes the first tap a follow, whatever
        // earlier tests left behind.
        me.favStores.remove("3");
        CommodityShopsActivity shop = store("3");
        TextView fans = shop.findViewById(R.id.commodity_head_number);
        // The fan count must rise by one after following and come back to this value after
        // unfollowing.
        int before = Integer.parseInt(fans.getText().toString());
        AppRunner.click(shop.findViewById(R.id.comm_shops_contact));
        AppRunner.await(() -> me.favStores.contains("3"));
        AppRunner.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before + 1), fans.getText().toString());
        AppRunner.click(shop.findViewById(R.id.comm_shops_contact));
        AppRunner.await(() -> !me.favStores.contains("3"));
        AppRunner.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before), fans.getText().toString());
    }

    @Test
    public void applyToBeAProvincialAgent() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        // Entry "1" holds the provincial application; removing it makes the form show its inputs
        // instead of an earlier application's status.
        me.agent.remove("1");
        // HomeCooperationActivity hosts the provincial, city and shop forms as the One, Two and
        // Three fragments, found here by class.
        HomeCooperationActivity coop = HomeCultureJobsTest.grid(main, 3);
        HomeCooperationOneFragment form = HomeCultureJobsTest.find(coop.getSupportFragmentManager(), HomeCooperationOneFragment.class);
        View root = form.getView();
        View submit = root.findViewById(R.id.home_cooper_one_confirm);
        // The input area appears only once the form has its answer, so clicks before this point
        // could hit a form still loading.
        AppRunner.await(() -> root.findViewById(R.id.liner_apply_data).isShown());
        // The checks run in a fixed order. An empty form is refused for the province first. Name,
        // phone and remarks are filled before the second click, so the unticked agreement is the
        // only gap left.
        AppRunner.click(submit);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        AppRunner.click(root.findViewById(R.id.home_cooper_one_province));
        AppRunner.pickOptions("浙江省");
        assertEquals("浙江省", ((TextView) root.findViewById(R.id.home_cooper_one_province)).getText().toString());
        ((EditText) root.findViewById(R.id.home_cooper_one_name)).setText("王小年");
        ((EditText) root.findViewById(R.id.home_cooper_one_phone)).setText("13800000000");
        ((EditText) root.findViewById(R.id.home_cooper_one_remarks)).setText("有多年渠道经验");
        AppRunner.click(submit);
        assertEquals("请确定是否同意年味文化协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) root.findViewById(R.id.home_cooper_one_checkbox)).setChecked(true);
        AppRunner.click(submit);
        AppRunner.await(() -> me.agent.containsKey("1"));
        Map<String, Object> applied = me.agent.get("1");
        // "10" is the state a fresh application is stored with; the shop application below is
        // checked for the same value.
        assertEquals("10", applied.get("joinin_state"));
        // The chosen 浙江省 reaches the server as province_id "2"; the city form below sends the same
        // id.
        assertEquals("2", applied.get("province_id"));
        assertEquals("王小年", applied.get("name"));
        assertEquals("有多年渠道经验", applied.get("comments"));
        AppRunner.await(() -> AppRunner.shows(root, "提交审核中，请等待管理员审核"));
        // Once submitted, the form hides its inputs and shows only the review notice.
        assertFalse(root.findViewById(R.id.liner_apply_data).isShown());
    }

    @Test
    public void applyToBeACityAgent() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        // Entry "2" holds the city application and is removed so the form starts empty.
        me.agent.remove("2");
        HomeCooperationActivity coop = HomeCultureJobsTest.grid(main, 3);
        HomeCooperationTwoFragment form = HomeCultureJobsTest.find(coop.getSupportFragmentManager(), HomeCooperationTwoFragment.class);
        View root = form.getView();
        TextView area = root.findViewById(R.id.home_cooper_two_province);
        View submit = root.findViewById(R.id.home_cooper_two_confirm);
        AppRunner.await(() -> root.findViewById(R.id.liner_apply_data).isShown());
        // the province first: the label then asks for the city, and submitting is refused
        AppRunner.click(area);
        AppRunner.pickOptions("浙江省");
        // With only a province chosen, the label shows the province and a city prompt joined by a
        // hyphen, and submitting is refused.
        assertEquals("浙江省-请选择市区", area.getText().toString());
        AppRunner.click(submit);
        assertEquals("请选择您要代理的市区", ShadowToast.getTextOfLatestToast());
        // A second tap on the same label now offers the cities of the chosen province.
        AppRunner.click(area);
        AppRunner.pickOptions("宁波市");
        assertEquals("浙江省-宁波市", area.getText().toString());
        ((EditText) root.findViewById(R.id.home_cooper_two_name)).setText("王小年");
        ((EditText) root.findViewById(R.id.home_cooper_two_phone)).setText("13800000000");
        ((CheckBox) root.findViewById(R.id.home_cooper_one_checkbox)).setChecked(true);
        AppRunner.click(submit);
        AppRunner.await(() -> me.agent.containsKey("2"));
        assertEquals("2", me.agent.get("2").get("province_id"));
        // 宁波市 is sent as city_id "22" under province_id "2".
        assertEquals("22", me.agent.get("2").get("city_id"));
        AppRunner.await(() -> AppRunner.shows(root, "提交审核中，请等待管理员审核"));
    }

    @Test
    public void applyToOpenAShop() throws Exception {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        // Clearing supplier removes any earlier shop application, so the form shows its inputs.
        me.supplier.clear();
        HomeCooperationActivity coop = HomeCultureJobsTest.grid(main, 3);
        HomeCooperationThreeFragment form = HomeCultureJobsTest.find(coop.getSupportFragmentManager(), HomeCooperationThreeFragment.class);
        View root = form.getView();
        View next = root.findViewById(R.id.home_cooper_three_confirm);
        AppRunner.await(() -> root.findViewById(R.id.liner_apply_data).isShown());
        ((EditText) root.findViewById(R.id.home_cooper_three_name)).setText("王小年");
        ((EditText) root.findViewById(R.id.home_cooper_three_phone)).setText("13800000000");
        ((EditText) root.findViewById(R.id.home_cooper_three_idcard_number)).setText("1101011990");
        // The ten-digit ID number is refused before the page moves on; the full eighteen-digit
        // number is entered next.
        AppRunner.click(next);
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.home_cooper_three_idcard_number)).setText("110101199001011234");
        AppRunner.click(root.findViewById(R.id.lay_address));
        // pickOptions takes province, city and district in that order; the label joins them with
        // no separator.
        AppRunner.pickOptions("四川省", "成都市", "武侯区");
        assertEquals("四川省成都市武侯区", ((TextView) root.findViewById(R.id.txt_address)).getText().toString());
        ((EditText) root.findViewById(R.id.edit_address)).setText("景山前街4号");
        AppRunner.click(next);
        // The first step only checks the input and moves on: follow returns the upload screen
        // started from the cooperation activity.
        HomeUploadActivity upload = AppRunner.follow(coop);
        View send = upload.findViewById(R.id.home_upload_submit);
        // Submitting with no pictures is refused for the ID card front first.
        AppRunner.click(send);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // A real PNG in the public pictures folder gives the picture picker a row to offer;
        // choosePicture clicks row 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap card = Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "idcard.png"))) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choosePicture(upload, R.id.home_upload_idcard_front);
        choosePicture(upload, R.id.home_upload_idcard_back);
        AppRunner.click(upload.findViewById(R.id.home_upload_goods_type));
        // The goods-type chooser is a list dialog from the base library, holding three rows.
        Dialog types = AppRunner.dialog(com.yang.base.R.id.base_ui_common_list);
        ListView list = types.findViewById(com.yang.base.R.id.base_ui_common_list);
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 is 非遗, which reaches the server as sc_id "2".
        list.performItemClick(null, 1, 1);
        assertEquals("非遗", ((TextView) upload.findViewById(R.id.home_upload_goods_type)).getText().toString());
        ((EditText) upload.findViewById(R.id.home_upload_main_goods)).setText("苏绣、缂丝");
        AppRunner.click(send);
        // A successful submission finishes the upload screen, then the toast confirms it.
        AppRunner.await(upload::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("10", me.supplier.get("joinin_state"));
        assertEquals("110101199001011234", me.supplier.get("idcard"));
        assertEquals("2", me.supplier.get("sc_id"));
        assertEquals("苏绣、缂丝", me.supplier.get("store_main_goods"));
        String front = (String) me.supplier.get("idcard_front");
        // The front photo is stored as a server URL under up/, and its last path segment must be a
        // key in the server's uploads map.
        assertTrue(front.startsWith(AppRunner.server() + "up/"));
        assertTrue(StubServer.state().uploads.containsKey(front.substring(front.lastIndexOf('/') + 1)));
        // back on the form, the fragment asks the server again
        form.onResume();
        AppRunner.await(() -> AppRunner.shows(root, "提交审核中，请等待管理员审核"));
    }

    @Test
    public void payTheShopDeposit() {
        MainActivity main = AppRunner.login(AppRunner.start(), "13800000000", "123456");
        State.Member me = StubServer.state().member("13800000000");
        // The supplier map is changed under the state's lock, since the server's request handling
        // may read it at the same time.
        synchronized (StubServer.state()) {
            me.supplier.clear();
            // joinin_state "20" makes the form ask for the 1000.00 deposit behind a 立即支付 button.
            me.supplier.put("joinin_state", "20");
        }
        HomeCooperationActivity coop = HomeCultureJobsTest.grid(main, 3);
        HomeCooperationThreeFragment form = HomeCultureJobsTest.find(coop.getSupportFragmentManager(), HomeCooperationThreeFragment.class);
        View root = form.getView();
        Button pay = root.findViewById(R.id.home_type_confirm);
        AppRunner.await(() -> "立即支付".equals(pay.getText().toString()));
        assertTrue(AppRunner.shows(root, "您需要支付1000.00元平台保证金"));
        // WeChat (the first row) isn't installed
        AppRunner.click(pay);
        Dialog ways = AppRunner.dialog(R.id.dialog_pay_money);
        assertEquals("1000.00", ((TextView) ways.findViewById(R.id.dialog_pay_money)).getText().toString());
        // Confirming with the default first row tries WeChat, which is not installed on the test
        // device.
        AppRunner.click(ways.findViewById(R.id.dialog_pay_confirm));
        AppRunner.await(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay answers unpaid
        AppRunner.click(pay);
        ways = AppRunner.dialog(R.id.dialog_pay_listview);
        ((ListView) ways.findViewById(R.id.dialog_pay_listview)).performItemClick(null, 1, 1);
        // Row 1, chosen above, is Alipay. PayTask answers unpaid by default, so the toast reads
        // 支付取消 and the state stays "20".
        AppRunner.click(ways.findViewById(R.id.dialog_pay_confirm));
        AppRunner.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", me.supplier.get("joinin_state"));
        // paid: Alipay tells the server, and the screen shows the open shop
        AppRunner.click(pay);
        ways = AppRunner.dialog(R.id.dialog_pay_confirm);
        // setPaidForTest(true) makes PayTask report success. The finally block restores the unpaid
        // default so later tests are not affected.
        PayTask.setPaidForTest(true);
        try {
            AppRunner.click(ways.findViewById(R.id.dialog_pay_confirm));
            AppRunner.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.setPaidForTest(false);
        }
        // After payment the form shows the approval message. Setting state "40" and resuming then
        // turns the button into the back-office entry.
        assertTrue(AppRunner.shows(root, "恭喜您审核通过"));
        synchronized (StubServer.state()) {
            me.supplier.put("joinin_state", "40");
        }
        form.onResume();
        AppRunner.await(() -> "进入商家后台管理".equals(pay.getText().toString()) && pay.isShown());
    }

    /** Taps an image slot, picks the first picture in the picker and hands it back. */
    private static void choosePicture(Activity from, int slot) {
        AppRunner.click(from.findViewById(slot));
        // The slot starts the picker for a result; the recorded request is used both to build the
        // picker and to deliver its answer.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup().get();
        // The picker's file list is found by walking its window's view tree.
        ListView files = findList(picker.getWindow().getDecorView());
        files.performItemClick(null, 0, 0);
        // The picker's own result code and intent go back against the original request, as the
        // system would deliver them.
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRunner.idle();
    }

    /**
     * Depth-first search that returns the first ListView at or under v, or null when there is
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Opens a store page as goods details, orders, the cart and followed stores do (extra key "store_id " with its space). */
    static CommodityShopsActivity store(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityShopsActivity.class);
        intent.putExtra("store_id ", id);
        CommodityShopsActivity shop = Robolectric.buildActivity(CommodityShopsActivity.class, intent).setup().get();
        RecyclerView grid = shop.findViewById(R.id.mRefreshView);
        // Returns only after the grid holds at least one good, then lays it out so rows can be
        // inspected.
        AppRunner.await(() -> grid.getAdapter().getItemCount() > 0);
        HomeCultureJobsTest.lay(grid);
        return shop;
    }
}
