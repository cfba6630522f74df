package com.torvelio.yearsculture.ui.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.widget.utis.SPConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Loginandregister jobs (shared/jobs.md L*). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Test
    public void logInWithPhoneAndPassword() {
        MainActivity main = AppRunner.start();
        AppRunner.login(main, "13800000000", "123456");
        assertTrue(SPConfig.isLogin());
        assertEquals(StubServer.state().member("13800000000").key, SPConfig.isKey());
    }
}
