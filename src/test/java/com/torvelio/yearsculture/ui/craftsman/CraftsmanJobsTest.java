package com.torvelio.yearsculture.ui.craftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.activity.JobHuntingActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.widget.BottomNavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Craftsman jobs (shared/jobs.md R*): convenient-service tab, 5th row, recruitment and resumes. */
@RunWith(RobolectricTestRunner.class)
public class CraftsmanJobsTest {
    private static final AtomicInteger PHONES = new AtomicInteger();

    /** Registers a fresh member on the stub server (as the register screen does) and answers its phone. */
    static String newMember() {
        AppRunner.server();
        String phone = "1361000" + String.format("%04d", PHONES.incrementAndGet());
        while (StubServer.state().member(phone) != null) {
            phone = "1361000" + String.format("%04d", PHONES.incrementAndGet());
        }
        call("act=login&op=verify_code&mobile=" + phone + "&type=1");
        call("act=login&op=register&mobile=" + phone + "&password=123456&password_confirm=123456&code="
                + StubServer.state().lastCode(phone));
        return phone;
    }

    /** Publishes a resume for the member through the server (R5 covers the screen that does this). */
    static void withResume(String phone, String subId) {
        call("act=login&op=index&mobile=" + phone + "&password=123456");
        String json = "{\"type\":\"1\",\"name\":\"求职者" + phone.substring(7) + "\",\"phone\":\"" + phone
                + "\",\"sex\":\"1\",\"age\":\"30\",\"status\":\"1\",\"start_distance\":\"0\",\"end_distance\":\"10\","
                + "\"desc\":\"踏实肯干\",\"industrys\":[{\"sub_id\":\"" + subId + "\"}]}";
        try {
            call("m=App&c=Resume&a=setResume&key=" + StubServer.state().member(phone).key + "&route=" + URLEncoder.encode(json, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    static void call(String query) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server() + "index.php?" + query).openConnection();
            try (InputStream in = c.getInputStream()) {
                in.readAllBytes();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in, opens the convenient-service tab and taps the 5th row's poster. */
    static JobHuntingActivity openJobs(String phone) {
        MainActivity main = AppRunner.start();
        AppRunner.login(main, phone, "123456");
        BottomNavBar bar = main.findViewById(R.id.act_main_bnb);
        AppRunner.click(bar.getChildAt(3));
        ListView rows = main.findViewById(R.id.convenient_listview);
        AppRunner.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 4);
        rows.setSelection(4);
        AppRunner.await(() -> rows.getLastVisiblePosition() >= 4);
        AppRunner.click(rows.getChildAt(4 - rows.getFirstVisiblePosition()).findViewById(R.id.item_list_conven_iv_zhu));
        return AppRunner.follow(main);
    }

    static RecyclerView jobList(JobHuntingActivity jobs, int atLeast) {
        RecyclerView list = jobs.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void browseJobPostingsByIndustryOrDistance() {
        String phone = newMember();
        withResume(phone, "11");
        JobHuntingActivity jobs = openJobs(phone);
        RecyclerView list = jobList(jobs, 3);
        long open = StubServer.state().recruits.stream().filter(x -> "1".equals(x.get("status"))).count();
        assertEquals(open, list.getAdapter().getItemCount());
        assertTrue(AppRunner.shows(list, "木工"));
        assertTrue(AppRunner.shows(list, "刺绣"));

        // industry 建筑装修 / 木工 within 10 km
        AppRunner.click(jobs.findViewById(R.id.frag_job_hun_industry_lay));
        ListView subs = jobs.findViewById(R.id.right_list_view);
        AppRunner.await(() -> subs.getChildCount() > 0);
        AppRunner.click(child(subs, "木工").findViewById(R.id.goods_name_tv));
        ListView distances = jobs.findViewById(R.id.act_search_compre_listview);
        distances.performItemClick(distances.getChildAt(1), 1, 1);
        AppRunner.await(() -> list.getAdapter().getItemCount() == 1 && !AppRunner.shows(list, "刺绣"));
        assertTrue(AppRunner.shows(list, "木工"));
        assertTrue(AppRunner.shows(list, "故城文创馆"));
    }

    /** The child of a list that shows a text. */
    static View child(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
