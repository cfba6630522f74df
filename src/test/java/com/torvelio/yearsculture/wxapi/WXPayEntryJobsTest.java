/*
 * Tests how WXPayEntryActivity reacts to a WeChat pay response. answer() sets the static type,
 * builds the screen with an empty intent, calls onResp with the given code and idles; next() reads
 * which screen, if any, it then started. On success, types 1, 2 and 3 open PaymentSuccessActivity,
 * PaymentSuccessBMActivity and MainActivity. Cancelled, denied and failed payments toast, close
 * and open nothing. SPConfig's mine flag and WXConstants.RECHARGE_MONEY are static state the tests
 * check.
 */
package com.torvelio.yearsculture.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.ui.homepage.activity.PaymentSuccessActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.ui.templeThirdParties.activity.PaymentSuccessBMActivity;
import com.torvelio.yearsculture.widget.utis.SPConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** W1: WeChat hands the payment result to WXPayEntryActivity, which goes where the payer's type says. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryJobsTest {

    /** The entry screen as WeChat opens it, answered with a pay response of the given code. */
    static WXPayEntryActivity answer(int type, int errCode) {
        AppRunner.start();
        // Set before the screen is built so onResp sees this test's type, not one left over from
        // an earlier call.
        WXPayEntryActivity.setType(type);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        // Lets work queued by onResp run before callers assert on toasts and started screens.
        AppRunner.idle();
        return entry;
    }

    static String next(WXPayEntryActivity entry) {
        Intent i = shadowOf(entry).getNextStartedActivity();
        // Null means onResp started no screen, which the failure test expects; otherwise the full
        // class name, comparable with getName().
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void paidGoodsOrderOpensThePaymentSuccessScreen() {
        // Cleared first so the true read at the end shows the successful type-1 payment set it.
        SPConfig.setMine(false);
        AppRunner.start();
        Intent pay = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity.class)
                .putExtra("money", "39.00").putExtra("num", "P1").putExtra("price", "39.00").putExtra("type", "1");
        // The payment screen is opened before the response so the test can check that success
        // closes it.
        android.app.Activity payer = Robolectric.buildActivity(com.torvelio.yearsculture.ui.homepage.activity.PaymentMethodActivity.class, pay).setup().get();
        WXPayEntryActivity entry = answer(1, BaseResp.ErrCode.ERR_OK);
        assertTrue(payer.isFinishing());
        assertEquals(PaymentSuccessActivity.class.getName(), next(entry));
        assertTrue(SPConfig.getMine());
        assertTrue(entry.isFinishing());
        assertTrue(ShadowToast.showedToast("支付成功"));
    }

    @Test
    public void paidServiceOrderAndDepositGoWhereTheirPayerSays() {
        assertEquals(PaymentSuccessBMActivity.class.getName(), next(answer(2, BaseResp.ErrCode.ERR_OK)));
        assertEquals(MainActivity.class.getName(), next(answer(3, BaseResp.ErrCode.ERR_OK)));
    }

    @Test
    public void cancelledDeniedOrFailedPaymentsToastAndClose() {
        String[] said = {"支付被取消", "支付被拒绝", "支付失败"};
        int[] codes = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_COMM};
        // Each pass builds a fresh type-1 entry and pairs codes[i] with the toast text said[i].
        for (int i = 0; i < codes.length; i++) {
            WXPayEntryActivity entry = answer(1, codes[i]);
            // requests of the screens that answer() starts may toast after onResp: look among the toasts shown
            assertTrue(ShadowToast.showedToast(said[i]));
            assertTrue(entry.isFinishing());
            assertEquals(null, next(entry));
            // After any failed payment the recharge amount is expected to read "0.00".
            assertEquals("0.00", WXConstants.RECHARGE_MONEY);
        }
    }
}
