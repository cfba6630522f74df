package com.torvelio.yearsculture.ui.templeThirdParties;

import static com.torvelio.yearsculture.AppRunner.await;
import static com.torvelio.yearsculture.AppRunner.click;
import static com.torvelio.yearsculture.AppRunner.follow;
import static com.torvelio.yearsculture.AppRunner.idle;
import static com.torvelio.yearsculture.AppRunner.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.ApplyEnterActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.CivilianServiceActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.UploadStatusActivity;
import com.torvelio.yearsculture.widget.BottomNavBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Convenient service, provider side (T13-T25), against the stub server's seeded providers. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderJobsTest {

    @After
    public void unpay() {
        PayTask.setPaidForTest(false);
    }

    /** Logs the provider in, starts the app again (the tab loads the rows once on opening) and opens the convenient-service tab. */
    private static MainActivity serviceTab(String phone) {
        AppRunner.login(AppRunner.start(), phone, "123456");
        return serviceTab();
    }

    private static MainActivity serviceTab() {
        MainActivity main = AppRunner.start();
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        bar.setCurrentItem(3);
        idle();
        return main;
    }

    /** The join label of a service row, once the list shows {@code text} on it. */
    private static TextView label(MainActivity main, int position, String text) {
        ListView list = main.findViewById(R.id.convenient_listview);
        TextView[] found = new TextView[1];
        try {
        await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getCount() <= position) return false;
            View row = list.getAdapter().getView(position, null, list);
            found[0] = row.findViewById(R.id.item_list_conven_type);
            return text.equals(found[0].getText().toString());
        });
        } catch (AssertionError e) {
            throw new AssertionError("label: " + (found[0] == null ? "none " + list.getAdapter() : found[0].getText()) + " " + StubServer.state().bmStores);
        }
        return found[0];
    }

    private static Map<String, Object> store(String phone, String type) {
        State st = StubServer.state();
        String id = st.member(phone).id;
        for (Map<String, Object> s : st.bmStores) if (s.get("member_id").equals(id) && s.get("type").equals(type)) return s;
        return null;
    }

    /** The back office of the seeded open store (type 1). */
    private static CivilianServiceActivity backOffice() {
        MainActivity main = serviceTab("13900000040");
        click(label(main, 0, "商家端管理"));
        return follow(main);
    }

    @Test
    public void t14_rejectedJoinShowsReasonAndReapplies() {
        MainActivity main = serviceTab("13900000030");
        click(label(main, 1, "审核失败"));
        UploadStatusActivity status = follow(main);
        TextView content = status.findViewById(R.id.home_type_content);
        await(() -> content.getText().toString().equals("营业执照照片不清晰"));
        click(status.findViewById(R.id.home_type_confirm));
        ApplyEnterActivity apply = follow(status);
        TextView name = apply.findViewById(R.id.edit_shop_name);
        await(() -> name.getText().toString().equals("甜心蛋糕"));
        ((TextView) apply.findViewById(R.id.edit_shop_name)).setText("甜心蛋糕坊");
        click(apply.findViewById(R.id.cb_apply_enter_agree));
        click(apply.findViewById(R.id.btn_apply_enter_submit_apply));
        await(apply::isFinishing);
        Map<String, Object> st = store("13900000030", "2");
        assertEquals("10", st.get("joinin_state"));
        assertEquals("甜心蛋糕坊", st.get("store_name"));
    }

    @Test
    public void t15_approvedJoinPaysDeposit() {
        MainActivity main = serviceTab("13900000020");
        click(label(main, 0, "审核成功"));
        UploadStatusActivity status = follow(main);
        TextView content = status.findViewById(R.id.home_type_content);
        await(() -> content.getText().toString().contains("200.00元平台保证金"));
        click(status.findViewById(R.id.home_type_confirm));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("200.00", ((TextView) pay.findViewById(R.id.dialog_pay_money)).getText().toString());
        ListView ways = pay.findViewById(R.id.dialog_pay_listview);
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        PayTask.setPaidForTest(true);
        click(pay.findViewById(R.id.dialog_pay_confirm));
        await(status::isFinishing);
        assertEquals("20", store("13900000020", "1").get("joinin_state"));
        StubServer.state().bmDepositPaid("13900000020", "1");
        label(serviceTab(), 0, "商家端管理");
    }

    @Test
    public void t16_backOfficeShowsStoreInfo() {
        CivilianServiceActivity office = backOffice();
        View root = office.getWindow().getDecorView();
        ((com.torvelio.yearsculture.widget.MainNavTabBar) office.findViewById(R.id.act_main_ntb)).setCurrentItem(2);
        idle();
        await(() -> shows(root, "花语鲜花店"));
        assertTrue(shows(root, "13900000040"));
        TextView balance = office.findViewById(R.id.mine_balance_tv);
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", (Double) store("13900000040", "1").get("balance")), balance.getText().toString());
    }
}
