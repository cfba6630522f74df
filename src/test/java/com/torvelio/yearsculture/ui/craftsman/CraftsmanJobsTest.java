/*
 * End-to-end Robolectric tests of the craftsman recruitment screens, run against the stub server
 * behind AppRunner. Helpers set up the server first, either through plain HTTP calls to its
 * index.php (register, log in, publish a resume, apply for certification, add postings) or through
 * StubServer.state() (reviewing a certification). Each test then opens the jobs screen from the
 * main screen's fourth tab, taps through it as a user would, and checks both what is shown and
 * what the server stored. The usual order is newMember, then withResume, applicant or employer,
 * then openJobs, then jobList or recruitTab, then a filter. craftRecords rows of type 1 are
 * applications and type 2 are calls to employers, both targeting a posting id; type 4 are calls to
 * candidates, targeting a resume.
 */
package com.torvelio.yearsculture.ui.craftsman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import android.widget.ListView;

import com.torvelio.yearsculture.AppRunner;
import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.craftsman.activity.AuthenticationActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.FootprintActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.UploadStatusGJActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.FootprintShopActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.JobHuntingActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.ResumeDetailsActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.SelectIndustryActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.SelectIndustrySubActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.PositionMessageActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.PublishRecruitActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.PublishResumeActivity;
import com.torvelio.yearsculture.ui.craftsman.activity.RecruitListActivity;
import com.torvelio.yearsculture.ui.templateMain.MainActivity;
import com.torvelio.yearsculture.widget.BottomNavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
    /**
     * Counter for the four-digit suffix of generated phones; the loop in newMember also skips any
     * number the server already knows.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /** Registers a fresh member on the stub server (as the register screen does) and answers its phone. */
    static String newMember() {
        AppRunner.server();
        // Zero-padded to four digits, e.g. counter 7 gives suffix "0007"; past 9999 the suffix
        // grows to five digits.
        String phone = "1361000" + String.format("%04d", PHONES.incrementAndGet());
        while (StubServer.state().member(phone) != null) {
            phone = "1361000" + String.format("%04d", PHONES.incrementAndGet());
        }
        // The verify-code request comes first so that the server has a code on record, which the
        // register call then reads back with lastCode.
        call("act=login&op=verify_code&mobile=" + phone + "&type=1");
        call("act=login&op=register&mobile=" + phone + "&password=123456&password_confirm=123456&code="
                + StubServer.state().lastCode(phone));
        return phone;
    }

    /** Publishes a resume for the member through the server (R5 covers the screen that does this). */
    static void withResume(String phone, String subId) {
        // Logs the member in before member(phone).key is read below for the resume call.
        call("act=login&op=index&mobile=" + phone + "&password=123456");
        // substring(7) takes the last four digits of an eleven-digit phone, so each seeker's name
        // differs; the resume holds exactly one industry, the given sub id.
        String json = "{\"type\":\"1\",\"name\":\"求职者" + phone.substring(7) + "\",\"phone\":\"" + phone
                + "\",\"sex\":\"1\",\"age\":\"30\",\"status\":\"1\",\"start_distance\":\"0\",\"end_distance\":\"10\","
                + "\"head\":\"head_" + phone + ".png\",\"now_address\":\"北京市东城区\",\"expect_address\":\"北京市西城区\",\"desc\":\"踏实肯干\",\"industrys\":[{\"sub_id\":\"" + subId + "\"}]}";
        try {
            // The JSON is URL-encoded into the route parameter because it holds quotes, braces and
            // Chinese text; UTF-8 always exists, so the catch only satisfies the checked
            // exception.
            call("m=App&c=Resume&a=setResume&key=" + StubServer.state().member(phone).key + "&route=" + URLEncoder.encode(json, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sends a GET to the stub server and reads the body to the end so the request is complete
     * before the test goes on; the answer itself is ignored.
     */
    static void call(String query) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server() + "index.php?" + query).openConnection();
            try (InputStream in = c.getInputStream()) {
                // getInputStream throws for an error status, so a request the server refuses fails
                // the test through the catch below.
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
        // Child 3 is the fourth tab; login above reached the Mine tab through setCurrentItem(4)
        // instead.
        AppRunner.click(bar.getChildAt(3));
        ListView rows = main.findViewById(R.id.convenient_listview);
        // More than four rows means the fifth row, index 4, exists in the adapter.
        AppRunner.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 4);
        // The fifth row may be off screen, so it is scrolled in and the wait below makes sure it
        // has been laid out.
        rows.setSelection(4);
        AppRunner.await(() -> rows.getLastVisiblePosition() >= 4);
        // getChildAt counts only laid-out rows, so the adapter position is turned into a child
        // index, e.g. with the first visible row at 2, position 4 is child 2.
        AppRunner.click(rows.getChildAt(4 - rows.getFirstVisiblePosition()).findViewById(R.id.item_list_conven_iv_zhu));
        return AppRunner.follow(main);
    }

    static RecyclerView jobList(JobHuntingActivity jobs, int atLeast) {
        RecyclerView list = jobs.findViewById(R.id.mRefreshView);
        // Requires at least one laid-out child as well as the item count, so later lookups by
        // child index find real rows.
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast && list.getChildCount() > 0);
        settle();
        return list;
    }

    /** The status answer starts a second load of the list; lets it land before the user filters. */
    static void settle() {
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppRunner.idle();
    }

    @Test
    public void browseJobPostingsByIndustryOrDistance() {
        String phone = newMember();
        withResume(phone, "11");
        JobHuntingActivity jobs = openJobs(phone);
        RecyclerView list = jobList(jobs, 3);
        // the first page (10) of the open postings, newest first
        long open = StubServer.state().recruits.stream().filter(x -> "1".equals(x.get("status"))).count();
        assertEquals(Math.min(10, open), list.getAdapter().getItemCount());
        assertTrue(open >= 3);

        filterCarpentry(jobs, list);
        // The carpentry filter must remove postings of the embroidery industry and keep the seeded
        // carpentry posting with its company name.
        assertFalse(AppRunner.shows(list, "刺绣"));
        assertTrue(AppRunner.shows(list, "木工"));
        assertTrue(AppRunner.shows(list, "故城文创馆"));

        // Another industry and back drops the earlier pick of 木工, so a distance alone is refused.
        AppRunner.click(jobs.findViewById(R.id.frag_job_hun_industry_lay));
        ListView industries = jobs.findViewById(R.id.left_list_view);
        ListView subs = jobs.findViewById(R.id.right_list_view);
        // Switching the first-level industry reloads the sub list, so each switch waits for its
        // sub rows before going on.
        AppRunner.click(child(industries, "传统手艺").findViewById(R.id.tv_title));
        AppRunner.await(() -> AppRunner.shows(subs, "刺绣"));
        AppRunner.click(child(industries, "建筑装修").findViewById(R.id.tv_title));
        AppRunner.await(() -> AppRunner.shows(subs, "木工"));
        ListView distances = jobs.findViewById(R.id.act_search_compre_listview);
        // Row 1 of the distance list, the second one, is picked with no sub-industry chosen, which
        // the screen refuses with a toast.
        distances.performItemClick(distances.getChildAt(1), 1, 1);
        assertEquals("你还未选具体职位", ShadowToast.getTextOfLatestToast());
    }

    /** Industry 建筑装修 / 木工 within 10 km: only the seeded posting 31 matches. */
    static void filterCarpentry(JobHuntingActivity jobs, RecyclerView list) {
        AppRunner.click(jobs.findViewById(R.id.frag_job_hun_industry_lay));
        ListView subs = jobs.findViewById(R.id.right_list_view);
        // The sub list is filled only once the panel has opened, and the carpentry row is then
        // taken from the sub list shown on opening.
        AppRunner.await(() -> subs.getChildCount() > 0);
        AppRunner.click(child(subs, "木工").findViewById(R.id.goods_name_tv));
        ListView distances = jobs.findViewById(R.id.act_search_compre_listview);
        distances.performItemClick(distances.getChildAt(1), 1, 1);
        // Exactly one row must remain, and it must be the carpentry one, before the caller taps
        // it.
        AppRunner.await(() -> list.getAdapter().getItemCount() == 1 && AppRunner.shows(list, "木工"));
    }

    /** A job seeker with a resume opens the posting "木工" (31) from the job list. */
    static PositionMessageActivity openPosting(String phone) {
        // The resume uses sub id 11, the same industry as posting 31, so the seeker can apply to
        // it.
        withResume(phone, "11");
        JobHuntingActivity jobs = openJobs(phone);
        RecyclerView list = jobList(jobs, 3);
        filterCarpentry(jobs, list);
        AppRunner.click(child(list, "木工"));
        PositionMessageActivity posting = AppRunner.follow(jobs);
        // The title view is filled only once the posting's details have loaded.
        AppRunner.await(() -> AppRunner.shows(posting.findViewById(R.id.txt_title), "木工"));
        return posting;
    }

    static long records(String phone, String type, String target) {
        // The member must exist on the server; each filter on member, record type and target makes
        // the count exact for that one action.
        String id = StubServer.state().member(phone).id;
        return StubServer.state().craftRecords.stream()
                .filter(x -> id.equals(x.get("member_id")) && type.equals(x.get("type")) && target.equals(x.get("target"))).count();
    }

    @Test
    public void viewAJobPosting() {
        PositionMessageActivity posting = openPosting(newMember());
        View root = posting.getWindow().getDecorView();
        // Reads the seeded posting 31 from the server state, so the texts checked come from the
        // same data the screen loaded; get throws if it is missing.
        Map<String, Object> rc = StubServer.state().recruits.stream().filter(x -> "31".equals(x.get("id"))).findFirst().get();
        assertTrue(AppRunner.shows(root, (String) rc.get("desc")));
        assertTrue(AppRunner.shows(root, (String) rc.get("company_address")));
        assertTrue(AppRunner.shows(root, "招3人"));
        assertTrue(AppRunner.shows(root, "3km-8km"));
        assertTrue(AppRunner.shows(root, "企"));
        // The applied-time line stays hidden because this member has not applied yet;
        // applyToAJobOnceOnly shows it appearing after the first application.
        assertEquals(View.GONE, posting.findViewById(R.id.call_message).getVisibility());
    }

    @Test
    public void applyToAJobOnceOnly() {
        String phone = newMember();
        PositionMessageActivity posting = openPosting(phone);
        AppRunner.click(posting.findViewById(R.id.txt_sqtd));
        AppRunner.await(() -> "投递成功".equals(ShadowToast.getTextOfLatestToast()));
        // One application is stored as one craftRecords row of type 1 for posting 31.
        assertEquals(1, records(phone, "1", "31"));
        TextView when = posting.findViewById(R.id.call_message);
        AppRunner.await(() -> when.getVisibility() == View.VISIBLE && when.getText().toString().startsWith("投递时间"));

        AppRunner.click(posting.findViewById(R.id.txt_sqtd));
        // A second tap is refused by the server, and the count below stays at 1, so duplicates are
        // never stored.
        AppRunner.await(() -> "您已投递过该职位".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, records(phone, "1", "31"));
    }

    @Test
    public void callTheEmployerWithOneTap() {
        String phone = newMember();
        withResume(phone, "11");
        JobHuntingActivity jobs = openJobs(phone);
        RecyclerView list = jobList(jobs, 3);
        // the posting that hides its phone ignores the tap
        int hidden = -1;
        // Finds the adapter position of posting 33, the one that hides its phone, by reading the
        // adapter's data directly.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("33".equals(((com.yang.base.adapter.rvadapter.CommonAdapter<com.torvelio.yearsculture.ui.craftsman.bean.JobHuntingBean.ListBean>)
                    list.getAdapter()).getDataByPosition(i).getId())) {
                hidden = i;
            }
        }
        // Scrolls that posting into view so its row is laid out and can be found by child.
        list.scrollToPosition(hidden);
        AppRunner.idle();
        // The latest dialog before the tap; if the same object is still the latest afterwards, the
        // tap on the hidden phone opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRunner.click(child(list, "王木匠工作室").findViewById(R.id.cell_job_hubting_yjbd));
        assertTrue(before == ShadowDialog.getLatestDialog());

        filterCarpentry(jobs, list);
        AppRunner.click(child(list, "木工").findViewById(R.id.cell_job_hubting_yjbd));
        // The confirm dialog is looked up by its positive button, because loading dialogs may be
        // showing at the same time.
        Dialog dialog = AppRunner.dialog(android.R.id.button1);
        assertTrue(AppRunner.shows(dialog.getWindow().getDecorView(), "您确定要拨打此电话吗？"));
        AppRunner.click(dialog.findViewById(android.R.id.button1));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer, so the test can check the number without placing a
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getData().toString());
        // The call record is stored by a request sent after the dial, so the test waits for it
        // instead of checking at once.
        AppRunner.await(() -> records(phone, "2", "31") == 1);
    }

    @Test
    public void editMyResume() {
        String phone = newMember();
        withResume(phone, "11");
        JobHuntingActivity jobs = openJobs(phone);
        jobList(jobs, 1);
        AppRunner.click(jobs.findViewById(R.id.lay_resume));
        PublishResumeActivity form = AppRunner.follow(jobs);
        EditText goodAt = form.findViewById(R.id.edit_good_at);
        // The form loads the stored resume, so the prefilled description shows that the load has
        // landed before any field is changed.
        AppRunner.await(() -> goodAt.getText().toString().equals("踏实肯干"));
        assertTrue(AppRunner.shows(form.findViewById(R.id.txt_select_industry), "木工"));

        // a rule: the name may not be empty
        EditText name = form.findViewById(R.id.edit_shop_name);
        // An empty name is refused with a toast before anything is sent, so the stored resume
        // keeps its earlier name.
        name.setText("");
        AppRunner.click(form.findViewById(R.id.tv_right));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        name.setText("张师傅");
        ((EditText) form.findViewById(R.id.edit_age)).setText("36");
        goodAt.setText("会做榫卯和雕花");
        AppRunner.click(form.findViewById(R.id.tv_right));
        AppRunner.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful publish closes the form.
        assertTrue(form.isFinishing());
        Map<String, Object> resume = StubServer.state().resumes.stream()
                .filter(x -> StubServer.state().member(phone).id.equals(x.get("member_id"))).findFirst().get();
        assertEquals("张师傅", resume.get("name"));
        assertEquals("36", resume.get("age"));
        assertEquals("会做榫卯和雕花", resume.get("desc"));
        // The sub id list stays ["11"] because the industry was not changed on the form.
        assertEquals(java.util.Collections.singletonList("11"), resume.get("subs"));
    }

    @Test
    public void seeMyJobSeekerFootprint() {
        String phone = newMember();
        withResume(phone, "11");
        String key = StubServer.state().member(phone).key;
        // Two records set up through the server: an application to 31 and a call to 32, which the
        // footprint list shows with their times.
        call("m=App&c=Resume&a=operation&type=1&recruit_id=31&key=" + key);
        call("m=App&c=Resume&a=operation&type=2&recruit_id=32&key=" + key);
        JobHuntingActivity jobs = openJobs(phone);
        jobList(jobs, 1);
        AppRunner.click(jobs.findViewById(R.id.lay_footprint));
        FootprintActivity footprint = AppRunner.follow(jobs);
        RecyclerView list = footprint.findViewById(R.id.mRefreshView);
        // Both rows must be laid out, not only counted, because child looks through laid-out rows
        // only.
        AppRunner.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(AppRunner.shows(child(list, "木工"), "投递时间："));
        assertTrue(AppRunner.shows(child(list, "刺绣"), "拨打时间："));
        // filterEmbroidery takes a root view, so the same helper works on this screen and on the
        // recruit fragment.
        filterEmbroidery(footprint.getWindow().getDecorView());
        AppRunner.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        AppRunner.click(child(list, "刺绣"));
        PositionMessageActivity posting = AppRunner.follow(footprint);
        // The posting screen opened from the footprint shows the call time, because this member's
        // record for it is a call.
        AppRunner.await(() -> AppRunner.shows(posting.findViewById(R.id.call_message), "拨打时间"));
        assertTrue(AppRunner.shows(posting.findViewById(R.id.txt_position_message), "文创绣品加工"));
    }

    /** A member who applied to be certified as a personal employer. */
    static String applicant() {
        String phone = newMember();
        call("act=login&op=index&mobile=" + phone + "&password=123456");
        // Certification of type 2 with placeholder photo names; the member's name is its phone,
        // and the request stays pending until reviewIdent decides it.
        call("m=App&c=Ident&a=ident&type=2&name=" + phone + "&phone=" + phone + "&idfront=f.png&idback=b.png"
                + "&company_address=bj&key=" + StubServer.state().member(phone).key);
        return phone;
    }

    /** A member certified as a personal employer (the platform approves it), with one posting if {@code post}. */
    static String employer(boolean post) {
        String phone = applicant();
        String key = StubServer.state().member(phone).key;
        // Approves the certification directly in the server state, which the app cannot do by
        // itself.
        StubServer.state().reviewIdent(phone, true, "");
        if (post) {
            // An enabled posting, status 1, with sub id 12, two places and a 1 to 5 km range,
            // owned by this employer.
            call("m=App&c=Recruit&a=setRecruit&name=" + phone + "&phone=" + phone + "&first_id=1&sub_id=12&recruit_number=2"
                    + "&start_distance=1&end_distance=5&type=1&status=1&hide=1&logo=logo.png&address=dongcheng&company_address=dongcheng"
                    + "&desc=bricklaying&key=" + key);
        }
        return phone;
    }

    /** Switches to the "我要招聘" segment of the recruitment screen. */
    static View openRecruit(JobHuntingActivity jobs) {
        // Child 1 of the segment control is its second segment.
        AppRunner.click(((android.view.ViewGroup) jobs.findViewById(R.id.segment)).getChildAt(1));
        // The segment swaps fragments in lay_container, so the wait holds until the new fragment
        // is the recruit one.
        AppRunner.await(() -> jobs.getSupportFragmentManager().findFragmentById(R.id.lay_container)
                instanceof com.torvelio.yearsculture.ui.craftsman.fragment.RecruitFragment);
        return jobs.getSupportFragmentManager().findFragmentById(R.id.lay_container).getView();
    }

    /** The "我要招聘" segment's talent list, once loaded. */
    static RecyclerView recruitTab(JobHuntingActivity jobs, int atLeast) {
        openRecruit(jobs);
        // The list is looked up inside the fragment's view, because the job list uses the same id
        // and a lookup from the activity could return that one instead.
        RecyclerView list = jobs.getSupportFragmentManager().findFragmentById(R.id.lay_container).getView().findViewById(R.id.mRefreshView);
        AppRunner.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast && list.getChildCount() > 0);
        settle();
        return list;
    }

    /** Picks 传统手艺 / 刺绣 in the industry panel and a distance. */
    static void filterEmbroidery(View root) {
        AppRunner.click(root.findViewById(R.id.frag_job_hun_industry_lay));
        ListView firsts = root.findViewById(R.id.left_list_view);
        // Waits for more than one first-level row so that the embroidery industry is there to be
        // tapped.
        AppRunner.await(() -> firsts.getChildCount() > 1);
        AppRunner.click(child(firsts, "传统手艺").findViewById(R.id.tv_title));
        ListView subs = root.findViewById(R.id.right_list_view);
        AppRunner.await(() -> subs.getChildCount() > 0 && AppRunner.shows(subs, "刺绣"));
        AppRunner.click(child(subs, "刺绣").findViewById(R.id.goods_name_tv));
        ListView distances = root.findViewById(R.id.act_search_compre_listview);
        // Row 6, the seventh in the distance list, is the distance this filter picks.
        distances.performItemClick(distances.getChildAt(6), 6, 6);
        AppRunner.idle();
    }

    @Test
    public void browseResumesWithFilters() {
        String phone = employer(true);
        JobHuntingActivity jobs = openJobs(phone);
        RecyclerView list = recruitTab(jobs, 2);
        String me = StubServer.state().member(phone).id;
        // The talent list shows every stored resume except the employer's own.
        assertEquals(StubServer.state().resumes.stream().filter(x -> !me.equals(x.get("member_id"))).count(), list.getAdapter().getItemCount());

        filterEmbroidery(jobs.getSupportFragmentManager().findFragmentById(R.id.lay_container).getView());
        AppRunner.await(() -> list.getAdapter().getItemCount() == 1 && AppRunner.shows(list, "李绣娘"));
        // The row joins sex, age and work status with vertical bars.
        assertTrue(AppRunner.shows(list, "女|32|待岗"));
    }

    @Test
    public void viewAResumeAndCallTheCandidate() {
        String phone = employer(true);
        JobHuntingActivity jobs = openJobs(phone);
        RecyclerView list = recruitTab(jobs, 2);
        filterEmbroidery(jobs.getSupportFragmentManager().findFragmentById(R.id.lay_container).getView());
        AppRunner.await(() -> list.getAdapter().getItemCount() == 1 && AppRunner.shows(list, "李绣娘"));
        AppRunner.click(child(list, "李绣娘"));
        ResumeDetailsActivity resume = AppRunner.follow(jobs);
        View root = resume.getWindow().getDecorView();
        AppRunner.await(() -> AppRunner.shows(root, "苏绣传人"));

        AppRunner.click(resume.findViewById(R.id.txt_yjbd));
        // Taps the call button, then confirms the dialog found by its positive button.
        AppRunner.click(AppRunner.dialog(android.R.id.button1).findViewById(android.R.id.button1));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getData().toString());
        // Calling a candidate stores a record of type 4 whose target is resume 42.
        AppRunner.await(() -> records(phone, "4", "42") == 1);
    }

    @Test
    public void seeMyEmployerFootprint() {
        String phone = employer(true);
        // Two candidate-call records on resumes 41 and 42, so the employer's footprint starts with
        // two rows.
        call("m=App&c=Resume&a=operation&type=4&recruit_id=41&key=" + StubServer.state().member(phone).key);
        call("m=App&c=Resume&a=operation&type=4&recruit_id=42&key=" + StubServer.state().member(phone).key);
        JobHuntingActivity jobs = openJobs(phone);
        recruitTab(jobs, 2);
        // In recruit mode the footprint button opens FootprintShopActivity, the employer's
        // footprint, instead of the seeker's.
        AppRunner.click(jobs.findViewById(R.id.lay_footprint));
        FootprintShopActivity footprint = AppRunner.follow(jobs);
        RecyclerView list = footprint.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertTrue(AppRunner.shows(list, "拨打时间："));
        filterEmbroidery(footprint.getWindow().getDecorView());
        AppRunner.await(() -> list.getAdapter().getItemCount() == 1 && AppRunner.shows(list, "李绣娘"));
        // After the filter only one row is left, so child 0 is that row.
        AppRunner.click(list.getChildAt(0));
        ResumeDetailsActivity resume = AppRunner.follow(footprint);
        AppRunner.await(() -> AppRunner.shows(resume.getWindow().getDecorView(), "苏绣传人"));
    }

    @Test
    public void checkCertificationStatusAndReapply() {
        String phone = applicant();
        JobHuntingActivity jobs = openJobs(phone);
        TextView button = openRecruit(jobs).findViewById(R.id.btn_submit);
        // A pending certification is shown as "审核中" on the recruit segment's submit button.
        AppRunner.await(() -> "审核中".equals(button.getText().toString()));
        AppRunner.click(button);
        UploadStatusGJActivity pending = AppRunner.follow(jobs);
        assertTrue(AppRunner.shows(pending.findViewById(R.id.home_type_name), "提交审核中"));
        // While pending, the status screen hides its confirm button, so there is nothing to redo
        // yet.
        assertEquals(View.GONE, pending.findViewById(R.id.home_type_confirm).getVisibility());

        // the platform rejects it
        StubServer.state().reviewIdent(phone, false, "身份证照片不清晰");
        // A new jobs screen built from scratch, so the recruit segment reloads the rejected status
        // from the server.
        JobHuntingActivity again = Robolectric.buildActivity(JobHuntingActivity.class).setup().get();
        TextView failed = openRecruit(again).findViewById(R.id.btn_submit);
        AppRunner.await(() -> "审核失败".equals(failed.getText().toString()));
        AppRunner.click(failed);
        UploadStatusGJActivity rejected = AppRunner.follow(again);
        AppRunner.await(() -> AppRunner.shows(rejected.findViewById(R.id.home_type_content), "身份证照片不清晰"));
        AppRunner.click(rejected.findViewById(R.id.home_type_confirm));
        AuthenticationActivity form = AppRunner.follow(rejected);
        EditText name = form.findViewById(R.id.edit_shop_name);
        // The form is prefilled with the earlier application, whose name was the phone.
        AppRunner.await(() -> phone.equals(name.getText().toString()));

        // re-certify with the same photos
        AppRunner.click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_remarks)).setText("木雕手艺人");
        AppRunner.click(form.findViewById(R.id.btn_submit));
        assertEquals("你还未同意年味文化用户协议", ShadowToast.getTextOfLatestToast());
        AppRunner.click(form.findViewById(R.id.cb_apply_enter_agree));
        AppRunner.click(form.findViewById(R.id.btn_submit));
        AppRunner.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> ident = StubServer.state().idents.stream()
                .filter(x -> StubServer.state().member(phone).id.equals(x.get("member_id"))).findFirst().get();
        // Reapplying puts the certification back to state "0", pending, with the new remark.
        assertEquals("0", ident.get("state"));
        assertEquals("木雕手艺人", ident.get("remark"));
    }

    static java.util.List<Map<String, Object>> postingsOf(String phone, String status) {
        String me = StubServer.state().member(phone).id;
        // Posting status values used in this file: "1" is enabled, "2" is disabled and "3" is
        // deleted.
        return StubServer.state().recruits.stream().filter(x -> me.equals(x.get("member_id")) && status.equals(x.get("status")))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void manageMyPostings() {
        String phone = employer(true);
        String key = StubServer.state().member(phone).key;
        // A second enabled posting with sub 22 and a disabled one, status 2, with sub 13; together
        // with the one from employer(true), the enabled tab holds two rows and the disabled tab
        // one.
        call("m=App&c=Recruit&a=setRecruit&name=" + phone + "&phone=" + phone + "&first_id=2&sub_id=22&recruit_number=1"
                + "&start_distance=1&end_distance=5&type=2&status=1&hide=1&key=" + key);
        call("m=App&c=Recruit&a=setRecruit&name=" + phone + "&phone=" + phone + "&first_id=1&sub_id=13&recruit_number=4"
                + "&start_distance=1&end_distance=5&type=3&status=2&hide=1&key=" + key);
        JobHuntingActivity jobs = openJobs(phone);
        recruitTab(jobs, 1);
        AppRunner.click(jobs.findViewById(R.id.lay_resume));
        RecruitListActivity mine = AppRunner.follow(jobs);
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.civilian_service_place_my_order_ViewPager);
        RecyclerView enabled = (RecyclerView) pager.getChildAt(0).findViewById(R.id.mRefreshView);
        AppRunner.await(() -> enabled.getAdapter().getItemCount() == 2 && enabled.getChildCount() == 2);
        assertTrue(AppRunner.shows(enabled, "瓦工"));
        assertTrue(AppRunner.shows(enabled, "木雕"));

        pager.setCurrentItem(1);
        AppRunner.idle();
        // Taken from the fragment manager instead of the pager, and assumes the second fragment
        // added there backs the second page.
        RecyclerView disabled = (RecyclerView) ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager()
                .getFragments().get(1).getView().findViewById(R.id.mRefreshView);
        AppRunner.await(() -> disabled.getAdapter().getItemCount() == 1 && AppRunner.shows(disabled, "水电工"));
        // Back to page 0 so that the edit mode below works on the enabled list.
        pager.setCurrentItem(0);
        AppRunner.idle();

        // edit mode: tick both enabled postings and delete them at once
        TextView edit = mine.findViewById(R.id.tv_right);
        AppRunner.click(edit);
        // The right-hand button turns into a delete button while in edit mode.
        assertEquals("删除", edit.getText().toString());
        for (int i = 0; i < 2; i++) {
            AppRunner.click(enabled.getChildAt(i).findViewById(R.id.check_box));
        }
        AppRunner.click(edit);
        Dialog dialog = AppRunner.dialog(android.R.id.button1);
        assertTrue(AppRunner.shows(dialog.getWindow().getDecorView(), "你确定删除该条发布？"));
        AppRunner.click(dialog.findViewById(android.R.id.button1));
        AppRunner.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting marks both postings as status "3" instead of removing them from the server.
        assertEquals(2, postingsOf(phone, "3").size());
        assertEquals(0, postingsOf(phone, "1").size());
        AppRunner.await(() -> enabled.getAdapter().getItemCount() == 0);
    }

    @Test
    public void editAndDisableAJobPosting() {
        String phone = employer(true);
        JobHuntingActivity jobs = openJobs(phone);
        recruitTab(jobs, 1);
        AppRunner.click(jobs.findViewById(R.id.lay_resume));
        RecruitListActivity mine = AppRunner.follow(jobs);
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.civilian_service_place_my_order_ViewPager);
        RecyclerView enabled = (RecyclerView) pager.getChildAt(0).findViewById(R.id.mRefreshView);
        AppRunner.await(() -> enabled.getAdapter().getItemCount() == 1 && enabled.getChildCount() == 1);
        AppRunner.click(enabled.getChildAt(0));
        PublishRecruitActivity form = AppRunner.follow(mine);
        EditText number = form.findViewById(R.id.edit_recruit_number);
        // The form loads the posting, so its recruit number of 2 shows that the load has landed.
        AppRunner.await(() -> "2".equals(number.getText().toString()));
        assertTrue(AppRunner.shows(form.findViewById(R.id.txt_select_industry), "瓦工"));

        number.setText("6");
        ((EditText) form.findViewById(R.id.edit_good_at)).setText("砌墙抹灰，日结");
        ((android.widget.CompoundButton) form.findViewById(R.id.switch_disable)).setChecked(true);
        AppRunner.click(form.findViewById(R.id.tv_right));
        // Submitting is refused until a recruitment type is picked on the screen.
        assertEquals("请选择招聘类型", ShadowToast.getTextOfLatestToast());
        AppRunner.click(form.findViewById(R.id.rb_duty));
        AppRunner.click(form.findViewById(R.id.tv_right));
        // With the disable switch on, the saved posting moves to status "2".
        AppRunner.await(() -> postingsOf(phone, "2").size() == 1);
        Map<String, Object> posting = postingsOf(phone, "2").get(0);
        assertEquals("6", posting.get("recruit_number"));
        assertEquals("砌墙抹灰，日结", posting.get("desc"));
        assertEquals("12", posting.get("sub_id"));
        // The stored type is the text of the picked button and not a code.
        assertEquals("点工", posting.get("type"));
    }

    @Test
    public void publishANewJobPosting() throws Exception {
        String phone = employer(false);
        // Marks external storage as mounted so that the storage folders can be used and the album
        // answer can point at a real file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File picture = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/logo.png");
        picture.getParentFile().mkdirs();
        java.nio.file.Files.copy(photo("logo.png", 0xff2244aa).toPath(), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        JobHuntingActivity jobs = openJobs(phone);
        TextView button = openRecruit(jobs).findViewById(R.id.btn_submit);
        // An approved certification shows "审核成功" on the button, which then opens the posting form.
        AppRunner.await(() -> "审核成功".equals(button.getText().toString()));
        AppRunner.click(button);
        PublishRecruitActivity form = AppRunner.follow(jobs);
        ((EditText) form.findViewById(R.id.edit_shop_name)).setText("张记装修");
        AppRunner.click(form.findViewById(R.id.tv_right));
        assertEquals("请上传Logo", ShadowToast.getTextOfLatestToast());
        // The refused submit stored nothing, so the employer still has no enabled posting.
        assertEquals(0, postingsOf(phone, "1").size());

        ((EditText) form.findViewById(R.id.edit_shop_mobile)).setText(phone);
        ((EditText) form.findViewById(R.id.edit_recruit_number)).setText("3");
        AppRunner.click(form.findViewById(R.id.rb_duty));
        ((EditText) form.findViewById(R.id.edit_start_km)).setText("1");
        ((EditText) form.findViewById(R.id.edit_stop_km)).setText("8");
        ((EditText) form.findViewById(R.id.edit_good_at)).setText("老房水电改造");
        // industry: 建筑装修 (shown first) / 水电工
        AppRunner.click(form.findViewById(R.id.txt_select_industry));
        // The industry picker here is a dialog and not a screen, found by its confirm view.
        Dialog industries = AppRunner.dialog(R.id.txt_affirm);
        ListView subs = industries.findViewById(R.id.right_list_view);
        // Waits for more than two sub rows, so that the plumbing row is among them.
        AppRunner.await(() -> subs.getChildCount() > 2);
        AppRunner.click(child(subs, "水电工").findViewById(R.id.goods_name_tv));
        AppRunner.click(industries.findViewById(R.id.txt_affirm));
        pickAddresses(form);
        // logo: the album answers with the photo, the system crop screen writes its output
        AppRunner.click(form.findViewById(R.id.im_portrait));
        AppRunner.click(AppRunner.dialog(R.id.txt_album).findViewById(R.id.txt_album));
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        // Answers the album request with a file Uri of the copied picture, as a gallery app would.
        shadowOf(form).receiveResult(album.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        AppRunner.idle();
        // The album answer makes the form start a crop request, whose EXTRA_OUTPUT names the file
        // the crop must write.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        android.net.Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(out.getPath())) {
            // Writes the picture as JPEG to that path in place of the system crop screen, then
            // reports success below.
            android.graphics.BitmapFactory.decodeFile(picture.getPath()).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(form).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());
        AppRunner.idle();

        AppRunner.click(form.findViewById(R.id.tv_right));
        AppRunner.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> posting = postingsOf(phone, "1").get(0);
        // Sub id 13 is the plumbing industry picked in the dialog.
        assertEquals("13", posting.get("sub_id"));
        // The posting's logo name must be a key in the server's uploads, so the cropped file was
        // really uploaded.
        assertTrue(StubServer.state().uploads.containsKey((String) posting.get("logo")));
        // the new posting is listed under 我的发布
        AppRunner.click(jobs.findViewById(R.id.lay_resume));
        RecruitListActivity mine = AppRunner.follow(jobs);
        RecyclerView enabled = ((android.support.v4.view.ViewPager) mine.findViewById(R.id.civilian_service_place_my_order_ViewPager))
                .getChildAt(0).findViewById(R.id.mRefreshView);
        AppRunner.await(() -> enabled.getAdapter().getItemCount() == 1 && AppRunner.shows(enabled, "水电工"));
    }

    /** A photo on the device's storage, for the picture picker to list. */
    static java.io.File photo(String name, int color) throws Exception {
        // The public Pictures folder is where the picture picker looks, so pickPhoto can find
        // files written here.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        java.io.File f = new java.io.File(dir, name);
        // A small plain bitmap of the given colour, e.g. 0xff2244aa is fully opaque, saved as a
        // lossless PNG.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps {@code view}, picks the named photo in the picture picker it opens and hands the pick back. */
    static void pickPhoto(android.app.Activity host, View view, String name) {
        AppRunner.click(view);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        // Builds the picker screen with the very intent the host asked with, so it runs with the
        // host's picker settings.
        android.app.Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, asked.intent).setup().get();
        AppRunner.idle();
        ListView photos = findList(picker.getWindow().getDecorView());
        for (int i = 0; i < photos.getAdapter().getCount(); i++) {
            // Matches the first item whose text contains the name; if none matches, nothing is
            // clicked and the finishing check below fails.
            if (String.valueOf(photos.getAdapter().getItem(i)).contains(name)) {
                photos.performItemClick(photos.getChildAt(i), i, i);
                break;
            }
        }
        AppRunner.idle();
        assertTrue(picker.isFinishing());
        // Passes the picker's own result code and intent back, as Android would deliver them to
        // the host.
        shadowOf(host).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRunner.idle();
    }

    static ListView findList(View v) {
        // Depth-first search that returns the first ListView found, or null if there is none.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void getCertifiedAsAPersonalEmployer() throws Exception {
        String phone = newMember();
        // The photos are written before the form opens, so the picker lists them.
        photo("idcard_front.png", 0xffcc3333);
        photo("idcard_back.png", 0xff3333cc);
        JobHuntingActivity jobs = openJobs(phone);
        TextView button = openRecruit(jobs).findViewById(R.id.btn_submit);
        AppRunner.await(() -> "去认证".equals(button.getText().toString()));
        AppRunner.click(button);
        AuthenticationActivity form = AppRunner.follow(jobs);

        ((EditText) form.findViewById(R.id.edit_shop_name)).setText("赵师傅");
        ((EditText) form.findViewById(R.id.edit_shop_mobile)).setText(phone);
        ((EditText) form.findViewById(R.id.edit_remarks)).setText("承接木作");
        // the address comes back from the map picker screen
        AppRunner.click(form.findViewById(R.id.txt_address));
        org.robolectric.shadows.ShadowActivity.IntentForResult map = shadowOf(form).getNextStartedActivityForResult();
        // The address field must open the map address picker, whose answer below carries province,
        // city, district, street and coordinates.
        assertEquals(com.torvelio.yearsculture.ui.huan.address.GaodeMap_SelectAddressActivity.class.getName(), map.intent.getComponent().getClassName());
        Intent place = new Intent().putExtra("sheng", "北京市").putExtra("shi", "北京市").putExtra("qu", "东城区")
                .putExtra("address", "景山前街4号").putExtra("lng", "116.40").putExtra("lat", "39.92");
        shadowOf(form).receiveResult(map.intent, android.app.Activity.RESULT_OK, place);
        AppRunner.idle();
        AppRunner.click(form.findViewById(R.id.cb_apply_enter_agree));

        AppRunner.click(form.findViewById(R.id.btn_submit));
        // With name, phone, remarks, address and agreement filled in, the first thing missing is
        // the front of the ID card.
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        pickPhoto(form, form.findViewById(R.id.iv_card_front), "idcard_front.png");
        pickPhoto(form, form.findViewById(R.id.iv_card_reverse), "idcard_back.png");
        AppRunner.click(form.findViewById(R.id.btn_submit));
        AppRunner.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> ident = StubServer.state().idents.stream()
                .filter(x -> StubServer.state().member(phone).id.equals(x.get("member_id"))).findFirst().get();
        assertEquals("0", ident.get("state"));
        assertEquals("2", ident.get("type"));
        assertEquals("赵师傅", ident.get("name"));
        // The stored company address is the province, city, district and street extras joined in
        // that order with no separator.
        assertEquals("北京市北京市东城区景山前街4号", ident.get("company_address"));
        assertTrue(StubServer.state().uploads.containsKey((String) ident.get("idfront")));
        assertTrue(StubServer.state().uploads.containsKey((String) ident.get("idback")));
    }

    /** Opens the screen {@code host} started for a result. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> T openForResult(android.app.Activity host, org.robolectric.shadows.ShadowActivity.IntentForResult asked) {
        try {
            // The screen's class is read from the intent's component, so the caller must know
            // which class it expects.
            Class<T> type = (Class<T>) Class.forName(asked.intent.getComponent().getClassName());
            T child = Robolectric.buildActivity(type, asked.intent).setup().get();
            AppRunner.idle();
            return child;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands what {@code child} answered back to {@code host}. */
    static void answer(android.app.Activity host, org.robolectric.shadows.ShadowActivity.IntentForResult asked, android.app.Activity child) {
        // The child must have finished, which happens once it has set its result.
        assertTrue(child.isFinishing());
        shadowOf(host).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRunner.idle();
    }

    @Test
    public void publishMyFirstResume() throws Exception {
        String phone = newMember();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File picture = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/me.png");
        picture.getParentFile().mkdirs();
        java.nio.file.Files.copy(photo("me.png", 0xff22aa22).toPath(), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        JobHuntingActivity jobs = openJobs(phone);
        // without a resume the job list asks for one
        Dialog ask = AppRunner.dialog(android.R.id.button1);
        // A member without a resume is asked to publish one as soon as the job list opens.
        assertTrue(AppRunner.shows(ask.getWindow().getDecorView(), "您还未发布简历"));
        AppRunner.click(ask.findViewById(android.R.id.button1));
        PublishResumeActivity form = AppRunner.follow(jobs);

        ((EditText) form.findViewById(R.id.edit_shop_name)).setText("赵木雕");
        AppRunner.click(form.findViewById(R.id.rb_book_now_man));
        ((EditText) form.findViewById(R.id.edit_age)).setText("28");
        ((EditText) form.findViewById(R.id.edit_shop_mobile)).setText(phone);
        AppRunner.click(form.findViewById(R.id.rb_waiting));
        ((EditText) form.findViewById(R.id.edit_start_km)).setText("0");
        ((EditText) form.findViewById(R.id.edit_stop_km)).setText("12");
        ((EditText) form.findViewById(R.id.edit_good_at)).setText("擅长木雕花窗");

        // industry: 传统手艺 / 木雕
        AppRunner.click(form.findViewById(R.id.txt_select_industry));
        org.robolectric.shadows.ShadowActivity.IntentForResult askIndustry = shadowOf(form).getNextStartedActivityForResult();
        SelectIndustryActivity industries = openForResult(form, askIndustry);
        RecyclerView firsts = industries.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> firsts.getChildCount() > 1);
        AppRunner.click(child(firsts, "传统手艺").findViewById(R.id.txt_select_work));
        org.robolectric.shadows.ShadowActivity.IntentForResult askSub = shadowOf(industries).getNextStartedActivityForResult();
        SelectIndustrySubActivity subs = openForResult(industries, askSub);
        RecyclerView subList = subs.findViewById(R.id.mRefreshView);
        AppRunner.await(() -> subList.getChildCount() > 1);
        AppRunner.click(child(subList, "木雕"));
        AppRunner.click(subs.findViewById(R.id.tv_right));
        // The nested answers go innermost first: the sub-industry screen answers the industry
        // screen, which then answers the form.
        answer(industries, askSub, subs);
        AppRunner.click(industries.findViewById(R.id.tv_right));
        answer(form, askIndustry, industries);
        // The form shows the picked sub-industry by name.
        assertEquals("木雕", ((TextView) form.findViewById(R.id.txt_select_industry)).getText().toString());

        pickAddresses(form);

        AppRunner.click(form.findViewById(R.id.tv_right));
        // Every other field is filled, so the missing avatar is what stops the submit.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());

        // avatar: the album answers with the photo, the system crop screen writes its output
        AppRunner.click(form.findViewById(R.id.im_portrait));
        AppRunner.click(AppRunner.dialog(R.id.txt_album).findViewById(R.id.txt_album));
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(form).receiveResult(album.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        AppRunner.idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        // The crop is asked for through the camera app's crop action, which no Robolectric app
        // handles, so the test writes the output itself.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        android.net.Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap cropped = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xff22aa22);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(out.getPath())) {
            cropped.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(form).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());
        AppRunner.idle();

        AppRunner.click(form.findViewById(R.id.tv_right));
        AppRunner.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> resume = StubServer.state().resumes.stream()
                .filter(x -> StubServer.state().member(phone).id.equals(x.get("member_id"))).findFirst().get();
        assertEquals("赵木雕", resume.get("name"));
        // The picked sub-industry is stored as id "22", and the current address is the joined map
        // answer.
        assertEquals(java.util.Collections.singletonList("22"), resume.get("subs"));
        assertEquals("北京市北京市东城区景山前街4号", resume.get("now_address"));
        assertTrue(StubServer.state().uploads.containsKey((String) resume.get("head")));
    }

    /** The child of a list that shows a text. */
    static View child(android.view.ViewGroup list, String text) {
        // Looks through laid-out children only, so the row must be on screen; the first child
        // showing the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Both addresses of a form come back from the map picker screen. */
    static void pickAddresses(android.app.Activity form) {
        // The home address field and the work address field each open the map picker, and both get
        // the same answer.
        for (int id : new int[]{R.id.txt_address, R.id.txt_work_address}) {
            AppRunner.click(form.findViewById(id));
            org.robolectric.shadows.ShadowActivity.IntentForResult map = shadowOf(form).getNextStartedActivityForResult();
            shadowOf(form).receiveResult(map.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("sheng", "北京市")
                    .putExtra("shi", "北京市").putExtra("qu", "东城区").putExtra("address", "景山前街4号").putExtra("lng", "116.40").putExtra("lat", "39.92"));
            AppRunner.idle();
        }
    }
}
