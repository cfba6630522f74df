/*
 * Robolectric tests for signing in, third-party login, binding a phone, registering, resetting a
 * password and forced sign-out. Each is checked through SPConfig's login state, the chat client's
 * current user and StubServer members. Screens are reached the way a user reaches them: tab 4 of
 * the bottom bar sends a signed-out user to LoginActivity, whose links open the register and reset
 * screens. post sends form requests to the same server from outside the app, acting as another
 * device, and registerOnServer uses it to create members. Steps that wait on a server round trip
 * use AppRunner.await.
 */
package com.torvelio.yearsculture.ui.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.loginandregister.activity.ForgetPasswordActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.LoginPhoneActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.RegisterActivity;
import com.torvelio.yearsculture.ui.loginandregister.activity.UserAgreementActivity;
import com.torvelio.yearsculture.ui.mine.MineFragment;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.widget.BottomNavBar;
import com.torvelio.yearsculture.widget.utis.SPConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Loginandregister jobs (shared/jobs.md L*). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void logInWithPhoneAndPassword() {
        MainActivity main = AppRunner.start();
        AppRunner.login(main, "13800000000", "123456");
        assertTrue(SPConfig.isLogin());
        // The key the app keeps must be the one the server issued to this member.
        assertEquals(StubServer.state().member("13800000000").key, SPConfig.isKey());
        // the chat login and the push alias ran, and the login screen opened the main screen
        assertEquals("13800000000", EMClient.getInstance().getCurrentUser());
        // The alias saved in that preferences file is the phone number.
        assertEquals("13800000000", RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_standin", 0).getString("alias", null));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // follow returns the activity main started last, the main screen the login opened.
        MainActivity home = AppRunner.follow(main);
        // tabs 3 and 4 now open instead of sending the user to the login screen
        BottomNavBar bar = home.findViewById(R.id.act_main_bnb);
        // While signed out, tabs 3 and 4 start the login screen; now no activity is started.
        bar.setCurrentItem(3);
        AppRunner.idle();
        // MainActivity.index holds the selected tab.
        assertEquals(3, MainActivity.index);
        assertNull(shadowOf(home).getNextStartedActivity());
        bar.setCurrentItem(4);
        AppRunner.idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(AppRunner.shows(home.getWindow().getDecorView(), "演示用户"));
    }

    @Test
    public void weChatAndQqLoginEndInCancelWithNobodySignedIn() {
        MainActivity main = AppRunner.start();
        LoginActivity login = openLogin(main);
        // With both client packages present, the taps get past the install check; each then ends
        // in a 取消 toast.
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        TextView weixin = login.findViewById(R.id.login_weixin_login_tv);
        TextView qq = login.findViewById(R.id.login_qq_login_tv);
        // Toast baseline, so the check below proves exactly two new toasts.
        int toasts = ShadowToast.shownToastCount();
        AppRunner.click(weixin);
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        // The buttons are enabled again after the cancel, so the user can retry.
        assertTrue(weixin.isEnabled());
        AppRunner.click(qq);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertTrue(qq.isEnabled());
        assertFalse(SPConfig.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void bindPhoneAfterThirdPartyLogin() {
        AppRunner.start();
        String phone = "13700000031";
        // the extras LoginActivity gives when the server answers that the WeChat account is unbound
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class);
        // type "2" marks WeChat; the server stores the openid joined to this type, as in
        // "wx-openid-31|2".
        intent.putExtra("type", "2");
        intent.putExtra("head", "http://img.example/wx.png");
        intent.putExtra("name", "微信昵称");
        intent.putExtra("openid", "wx-openid-31");
        LoginPhoneActivity bind = Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
        ((TextView) bind.findViewById(R.id.login_phone_ed_phone)).setText(phone);
        AppRunner.click(bind.findViewById(R.id.login_phoner_tv_getCode));
        // The server makes the SMS code; the test reads it back through lastCode.
        AppRunner.await(() -> StubServer.state().lastCode(phone) != null);
        ((TextView) bind.findViewById(R.id.login_phone_et_yzm)).setText(StubServer.state().lastCode(phone));
        AppRunner.click(bind.findViewById(R.id.login_phone_confrim));
        AppRunner.await(SPConfig::isLogin);

        State.Member m = StubServer.state().member(phone);
        assertEquals("wx-openid-31|2", m.openid);
        assertEquals("微信昵称", m.name);
        assertEquals(m.key, SPConfig.isKey());
        assertEquals(phone, EMClient.getInstance().getCurrentUser());
        // Binding signs in, opens MainActivity and finishes the binding screen.
        assertTrue(AppRunner.follow(bind) instanceof MainActivity);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void registerWithSmsCodeAndInvitation() {
        MainActivity main = AppRunner.start();
        String phone = "13700000041";
        RegisterActivity register = openRegister(main);
        ((TextView) register.findViewById(R.id.register_ed_phone)).setText(phone);
        AppRunner.click(register.findViewById(R.id.register_tv_getCode));
        AppRunner.await(() -> "验证码已发送,请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // The code button stays disabled once a code has been sent.
        assertFalse(register.findViewById(R.id.register_tv_getCode).isEnabled());
        ((TextView) register.findViewById(R.id.register_et_yzm)).setText(StubServer.state().lastCode(phone));
        ((TextView) register.findViewById(R.id.register_ed_password)).setText("abc123");
        ((TextView) register.findViewById(R.id.register_ed_repassword)).setText("abc123");
        ((TextView) register.findViewById(R.id.register_ed_yaoqinh)).setText("YC1");
        ((CheckBox) register.findViewById(R.id.register_check_xy)).setChecked(true);
        // register_tv_xyb is the form's submit button.
        AppRunner.click(register.findViewById(R.id.register_tv_xyb));
        AppRunner.await(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));

        State.Member m = StubServer.state().member(phone);
        assertNotNull(m);
        assertEquals("abc123", m.password);
        // The invitation code typed in is stored as the new member's inviter.
        assertEquals("YC1", m.inviter);
        // A successful registration goes back to the login screen.
        assertTrue(AppRunner.follow(register) instanceof LoginActivity);
    }

    @Test
    public void readRegistrationAndCooperationAgreements() {
        MainActivity main = AppRunner.start();
        UserAgreementActivity reg = AppRunner.follow(clickIn(openRegister(main), R.id.look_userAgreement_tv));
        assertEquals("注册协议", ((TextView) reg.findViewById(R.id.tv_title)).getText().toString());
        // The registration page shows the document with code "agreement"; the type "2" page below
        // shows the one with code "open".
        assertPage(reg, "agreement");

        // HomeCooperationOne/TwoFragment open the same screen with type "2"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class);
        intent.putExtra("type", "2");
        UserAgreementActivity coop = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        assertEquals("合作协议", ((TextView) coop.findViewById(R.id.tv_title)).getText().toString());
        assertPage(coop, "open");
    }

    @Test
    public void resetForgottenPasswordBySmsThenLogIn() {
        String phone = "13700000061";
        MainActivity main = AppRunner.start();
        // The member is created on the server first, so the reset flow has an account to change.
        registerOnServer(phone, "old123");
        LoginActivity login = openLogin(main);
        ForgetPasswordActivity forget = AppRunner.follow(clickIn(login, R.id.login_tv_wjmm));
        ((TextView) forget.findViewById(R.id.login_ed_phone)).setText(phone);
        AppRunner.click(forget.findViewById(R.id.forget_tv_getCode));
        AppRunner.await(() -> "验证码已发送,请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        String code = StubServer.state().lastCode(phone);
        assertNotNull(code);
        ((TextView) forget.findViewById(R.id.forget_code_ed)).setText(code);
        ((TextView) forget.findViewById(R.id.forget_ed_password)).setText("new456");
        ((TextView) forget.findViewById(R.id.forget_ed_repassword)).setText("new456");
        AppRunner.click(forget.findViewById(R.id.forget_psd_btn));
        // A successful reset finishes the reset screen and leaves the login screen beneath it.
        AppRunner.await(forget::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new456", StubServer.state().member(phone).password);

        // back on the login screen, the new password logs in
        ((TextView) login.findViewById(R.id.login_et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_pwd)).setText("new456");
        // The login screen stayed open under the reset screen, so it can sign in with the new
        // password at once.
        AppRunner.click(login.findViewById(R.id.login_tv_login));
        AppRunner.await(SPConfig::isLogin);
        assertEquals(StubServer.state().member(phone).key, SPConfig.isKey());
    }

    @Test
    public void signInElsewhereForcesSignOut() {
        String phone = "13700000071";
        MainActivity main = AppRunner.start();
        registerOnServer(phone, "abc123");
        AppRunner.login(main, phone, "abc123");
        MainActivity home = AppRunner.follow(main);
        // the same account logs in on another device: the key this app holds goes stale
        post("login", "index", "mobile", phone, "password", "abc123");
        assertFalse(StubServer.state().member(phone).key.equals(SPConfig.isKey()));

        BottomNavBar bar = home.findViewById(R.id.act_main_bnb);
        bar.setCurrentItem(4);
        AppRunner.idle();
        // the user pulls the Mine page down to refresh it
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                ((SmartRefreshLayout) f.getView().findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
            }
        }
        AppRunner.await(() -> !SPConfig.isLogin());
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(AppRunner.follow(home) instanceof LoginActivity);
        assertTrue(home.isFinishing());
    }

    @Test
    public void badInputShowsTheCodesMessages() {
        MainActivity main = AppRunner.start();
        LoginActivity login = openLogin(main);
        TextView phone = login.findViewById(R.id.login_et_phone);
        TextView pwd = login.findViewById(R.id.login_et_pwd);
        AppRunner.click(login.findViewById(R.id.login_tv_login));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        AppRunner.click(login.findViewById(R.id.login_tv_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        pwd.setText("wrong1");
        AppRunner.click(login.findViewById(R.id.login_tv_login));
        AppRunner.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPConfig.isLogin());
        assertTrue(login.findViewById(R.id.login_tv_login).isEnabled());
        // no WeChat client on this device
        AppRunner.click(login.findViewById(R.id.login_weixin_login_tv));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // registering with a wrong SMS code is refused and creates nobody
        String number = "13700000081";
        RegisterActivity register = AppRunner.follow(clickIn(login, R.id.login_tv_zc));
        ((TextView) register.findViewById(R.id.register_ed_phone)).setText(number);
        AppRunner.click(register.findViewById(R.id.register_tv_getCode));
        // the screen's own answer, not only the server's state: its toast must come before the form's checks
        AppRunner.await(() -> ShadowToast.showedToast("验证码已发送,请注意查收！"));
        // Picks a code that differs from the real one: "0000", or "1111" when the real code
        // happens to be "0000".
        String wrong = StubServer.state().lastCode(number).equals("0000") ? "1111" : "0000";
        ((TextView) register.findViewById(R.id.register_et_yzm)).setText(wrong);
        ((TextView) register.findViewById(R.id.register_ed_password)).setText("abc123");
        ((TextView) register.findViewById(R.id.register_ed_repassword)).setText("abc124");
        AppRunner.click(register.findViewById(R.id.register_tv_xyb));
        // The local checks run first, in order: the passwords must match, then the agreement must
        // be ticked. Only then does the server judge the code.
        assertEquals("登录密码和确认登录密码不一致", ShadowToast.getTextOfLatestToast());
        ((TextView) register.findViewById(R.id.register_ed_repassword)).setText("abc123");
        AppRunner.click(register.findViewById(R.id.register_tv_xyb));
        assertEquals("请阅读用户协议后,并选中同意", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.register_check_xy)).setChecked(true);
        AppRunner.click(register.findViewById(R.id.register_tv_xyb));
        AppRunner.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code creates no member.
        assertNull(StubServer.state().member(number));
    }

    /**
     * Tab 4 while signed out starts LoginActivity, which follow then returns.
     */
    private static LoginActivity openLogin(MainActivity main) {
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        bar.setCurrentItem(4);
        AppRunner.idle();
        return AppRunner.follow(main);
    }

    private static RegisterActivity openRegister(MainActivity main) {
        return AppRunner.follow(clickIn(openLogin(main), R.id.login_tv_zc));
    }

    /**
     * Returns the activity so AppRunner.follow can take the screen the click started.
     */
    private static Activity clickIn(Activity activity, int id) {
        AppRunner.click(activity.findViewById(id));
        return activity;
    }

    private static void assertPage(UserAgreementActivity page, String code) {
        // The document row with this code on the server; the web view's loaded HTML must contain
        // its content.
        Map<String, Object> doc = StubServer.state().find("documents", "code", code);
        android.webkit.WebView web = page.findViewById(R.id.details_webview);
        AppRunner.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(String.valueOf(doc.get("doc_content"))));
    }

    private static void install(String packageName) {
        // Adding a package to the shadow package manager makes it count as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A member made on the server the way the register screen makes one. */
    private static void registerOnServer(String phone, String password) {
        // Same order as the register screen: request a type "1" code, then register with the code
        // the server issued.
        post("login", "verify_code", "mobile", phone, "type", "1");
        post("login", "register", "mobile", phone, "code", StubServer.state().lastCode(phone),
                "password", password, "password_confirm", password);
    }

    /** A request to index.php from outside the app (another device). */
    private static String post(String act, String op, String... pairs) {
        // pairs alternate name and value. Only values are URL-encoded as UTF-8, so ("mobile",
        // "13700000071", "password", "abc123") becomes "mobile=13700000071&password=abc123".
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < pairs.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
                        .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
            // act and op go in the query string to index.php; the fields go in the form-encoded
            // body.
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server() + "index.php?act=" + act + "&op=" + op)
                    .openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the whole reply waits for the request to finish; an error status makes
            // getInputStream throw, which is reported as a failed test.
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            c.disconnect();
            return answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
