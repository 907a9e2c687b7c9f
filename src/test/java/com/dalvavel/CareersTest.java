/*
 * Checks the careers hub CareersActivity and the jobs, companies and recruiter-message screens its
 * tiles open, under Robolectric against the server from TestService.start with user 42 signed in.
 * Each screen is built from the intent its tile started, so it receives the tile's extras. Paged
 * lists are seeded with more rows than one page of ten, and the next page is triggered by
 * scrolling to the end; searches are typed into the screen's search field and awaited by polling
 * its list and load flags.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import module.common.task.BackgroundTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.TestService;

/** The careers hub's tiles and the screens they open, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CareersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /**
     * Builds a new hub per call, clicks the tile and returns the intent it started without
     * launching it; callers pass that intent to buildActivity.
     */
    private Intent tile(int id) {
        CareersActivity careers = Robolectric.buildActivity(CareersActivity.class).setup().get();
        careers.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lays the list out (its rows then reach its end) and ends a scroll there. */
    private static void scrollEnd(ListView list) {
        // Selects the last row, then idles the main looper for a second so layout and posted work
        // finish before the scroll event.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The list's own scroll listener is called directly with SCROLL_STATE_IDLE; the paging
        // tests rely on this call to make the screen request its next page.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void eachTileOpensItsScreen() {
        // Tile ids map to screens: relativeLayout5 network, 4 jobs, 3 companies, 2 recruiter
        // messages.
        assertEquals(ActivityNetwork.class.getName(), tile(R.id.relativeLayout5).getComponent().getClassName());
        assertEquals(ActivityJobs.class.getName(), tile(R.id.relativeLayout4).getComponent().getClassName());
        assertEquals(ActivityCompanies.class.getName(), tile(R.id.relativeLayout3).getComponent().getClassName());
        assertEquals(ActivityMessageRecruiter.class.getName(), tile(R.id.relativeLayout2).getComponent().getClassName());
    }

    @Test
    public void theJobsTileSearchesPagesAndAppliesToAJob() throws Exception {
        // keep stores bytes on the server and returns the value saved as company_image, which the
        // job detail later exposes as its logoUrl.
        server.store.table("companies").add("id", "5", "company_title", "Acme", "company_image", server.keep("acme.png", new byte[0]));
        // Eleven coach jobs plus the swim job make twelve, so the first page shows ten and the
        // scroll to the end loads the last two.
        for (int i = 1; i <= 11; i++) {
            server.store.table("jobs").add("company_id", "5", "jobtype", "direct", "job_title", "Coach " + i, "city", "Austin");
        }
        server.store.table("jobs").add("company_id", "5", "jobtype", "direct", "job_title", "Swim trainer", "city", "Reno",
                "job_description", "Train swimmers", "post_date", "2026-12-01", "job_url", "https://jobs.example/12",
                "job_apply_link", "https://jobs.example/12/apply");

        ActivityJobs jobs = Robolectric.buildActivity(ActivityJobs.class, tile(R.id.relativeLayout4)).setup().get();
        TestService.until(() -> jobs.loadState == 1 && jobs.jobs.size() == 10);
        scrollEnd(jobs.jobList);
        TestService.until(() -> jobs.loadState == 1 && jobs.jobs.size() == 12);
        // The swim job, added last, is expected at index 11 after paging.
        assertEquals("Swim trainer", jobs.jobs.get(11).title);

        // Lowercase "swim" finds "Swim trainer", so the search ignores case.
        jobs.searchField.setText("swim");
        TestService.until(() -> jobs.loadState == 1 && jobs.jobs.size() == 1);
        View row = jobs.adapter.getView(0, null, jobs.jobList);
        assertEquals("Swim trainer", ((TextView) row.findViewById(R.id.textView_jobtitle)).getText().toString());
        assertEquals("Acme", ((TextView) row.findViewById(R.id.textView_com)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(JobWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The twelfth job added has id "12", passed to the detail screen as "jobid".
        assertEquals("12", detail.getStringExtra("jobid"));

        JobWebViewActivity job = Robolectric.buildActivity(JobWebViewActivity.class, detail).setup().get();
        // The test treats frameLayout turning GONE as the detail being ready.
        TestService.until(() -> job.frameLayout.getVisibility() == View.GONE);
        assertEquals("Swim trainer", job.jobTitleView.getText().toString());
        assertEquals("City: Reno", job.cityView.getText().toString());
        assertEquals(server.store.table("companies").find("id", "5").get("company_image"), job.jobData.logoUrl);
        job.applyNowView.performClick();
        // Apply starts an intent that wraps another under Intent.EXTRA_INTENT; the wrapped one's
        // data is job_apply_link, not job_url.
        Intent apply = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://jobs.example/12/apply", apply.getData().toString());
    }

    @Test
    public void theCompaniesSearchPagesAndOpensACompany() throws Exception {
        // Eleven clubs plus one other company make twelve; "club" later matches the eleven clubs
        // only, so a page of ten is followed by one more.
        for (int i = 1; i <= 11; i++) {
            server.store.table("companies").add("company_title", "Club " + i);
        }
        // The kept page's value is stored as company_url and is what the detail screen's web view
        // is expected to load.
        String page = server.keep("acme.html", "<p>Our people</p>".getBytes("UTF-8"));
        server.store.table("companies").add("company_title", "Acme", "company_desc", "Sports gear",
                "company_image", server.keep("acme.png", new byte[0]), "company_url", page);

        ActivityCompanies companies = Robolectric.buildActivity(ActivityCompanies.class, tile(R.id.relativeLayout3)).setup().get();
        TestService.until(() -> companies.loadIdle == 1 && companies.loadTask.getStatus() == BackgroundTask.TaskStatus.FINISHED
                && companies.companies.size() == 10);
        companies.searchField.setText("club");
        // The clock is advanced 1.2 seconds after typing so any work the text change posts with a
        // delay runs before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        TestService.until(() -> companies.loadIdle == 1 && companies.companies.size() == 10);
        scrollEnd(companies.companyList);
        TestService.until(() -> companies.loadIdle == 1 && companies.companies.size() > 10);
        assertEquals(11, companies.companies.size());
        // "Club 11" is the eleventh match and the only row of the second page, at index 10.
        assertEquals("Club 11", companies.companies.get(10).title);

        companies.searchField.setText("acme");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        TestService.until(() -> companies.loadIdle == 1 && companies.companies.size() == 1);
        View row = companies.adapter.getView(0, null, companies.companyList);
        assertEquals("Acme", ((TextView) row.findViewById(R.id.textViewCName)).getText().toString());
        row.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCompanyDetail.class.getName(), open.getComponent().getClassName());

        ActivityCompanyDetail detail = Robolectric.buildActivity(ActivityCompanyDetail.class, open).setup().get();
        assertEquals("Acme", detail.nameText.getText().toString());
        assertEquals("Sports gear", detail.descText.getText().toString());
        assertEquals(page, shadowOf(detail.webView).getLastLoadedUrl());
    }

    @Test
    public void theRecruitersListSendsAMessageToOne() {
        // User 7 is a recruiter with no connection to user 42; user 8 has an accepted connection,
        // so that row's isConnect is "1" while user 7's message intent carries connect "0".
        server.store.table("users").add("id", "7", "firstname", "Rita", "lastname", "Hale", "user_type", "r",
                "job_title", "Scout", "companyName", "Acme", "email", "rita@acme.example", "user_point", "30");
        server.store.table("users").add("id", "8", "firstname", "Sam", "lastname", "Roe", "user_type", "r");
        server.store.table("connections").add("userid", "42", "friendid", "8", "status", "accepted");

        ActivityMessageRecruiter recruiters = Robolectric.buildActivity(ActivityMessageRecruiter.class,
                tile(R.id.relativeLayout2)).setup().get();
        TestService.until(() -> recruiters.isIdle == 1 && recruiters.recruiters.size() == 2);
        assertEquals("1", recruiters.recruiters.get(1).isConnect);
        View row = recruiters.recruiterAdapter.getView(0, null, recruiters.recruiterList);
        assertEquals("Rita Hale", ((TextView) row.findViewById(R.id.textView_commenter_name_2)).getText().toString());
        // The subtitle joins job_title and companyName with " at ".
        assertEquals("Scout at Acme", ((TextView) row.findViewById(R.id.textView_comment_2)).getText().toString());

        // The message icon passes the recruiter's id, type and email to MessageActivity.
        row.findViewById(R.id.imageView_msg).performClick();
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("7", message.getStringExtra("userid"));
        assertEquals("r", message.getStringExtra("usertype"));
        assertEquals("rita@acme.example", message.getStringExtra("email"));
        assertEquals("0", message.getStringExtra("connect"));
        MessageActivity compose = Robolectric.buildActivity(MessageActivity.class, message).setup().get();
        // The recipient field shows the name followed by a ";" separator.
        assertEquals("Rita Hale;", compose.toField.getText().toString());
        compose.subjectBox.setText("Tryout");
        compose.messageBox.setText("Can I visit your camp");
        // shareView is the send control here; success is shown by a toast.
        compose.shareView.performClick();
        TestService.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your message has been sent.", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.store.table("messages").find("to", "7");
        // The stored message carries sender 42 in from, recipient 7 in to, and the typed body; the
        // subject is not checked.
        assertEquals("42 Can I visit your camp", sent.get("from") + " " + sent.get("body"));
    }
}
