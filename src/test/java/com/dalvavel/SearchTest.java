/*
 * Seeds member 42, eleven members with ids 101 to 111 and first name Run, a users row 300 with
 * user_type "r", a company and a group. The test then types run into SearchCategoryActivity and
 * goes through its tabs. Member results come ten at a time, and scrolling to row 9 then reporting
 * an idle scroll loads the eleventh. On each tab a row view is built from the adapter and clicked,
 * and the started activity's screen and extra are checked. Every wait also requires isLoading ==
 * 1, so each step starts only after the previous load has settled.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TestService;

/** Search: members page by ten; each tab's result opens the profile, the company or the group wall. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestService.start();
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /**
     * Row views are built straight from the adapter rather than from the laid-out list, so a row
     * that is off screen, such as row 10, can still be clicked.
     */
    private Intent open(SearchCategoryActivity search, int row) {
        ListAdapter results = search.resultList.getAdapter();
        results.getView(row, null, search.resultList).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void membersRecruitersCompaniesAndGroups() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        // Eleven matches is one more than the page size of ten, so the last one (id 111) only
        // appears after a second page is loaded.
        for (int i = 1; i <= 11; i++) {
            server.store.table("users").add("id", "" + (100 + i), "firstname", "Run", "lastname", "No" + i,
                    "user_type", "j");
        }
        server.store.table("users").add("id", "300", "firstname", "Rex", "lastname", "Runner", "user_type", "r");
        // Only 111, the match on the second page, is connected to 42, so its intent must carry
        // isConnected "yes".
        server.store.table("connections").add("userid", "111", "friendid", "42", "status", "accepted");
        server.store.table("companies").add("id", "5", "company_title", "Runco", "company_desc", "Shoes",
                "company_url", "https://runco.example/");
        server.store.table("groups").add("id", "6", "title", "Run club", "description", "Weekly runs");
        SavedUser.save("42", "j");

        SearchCategoryActivity search = Robolectric.buildActivity(SearchCategoryActivity.class).setup().get();
        search.searchEdit4.setText("run");
        TestService.until(() -> search.jobSeekers.size() == 10 && search.isLoading == 1);
        // The wait on getLastVisiblePosition makes sure the list has laid out down to row 9 before
        // the scroll listener is called.
        search.resultList.setSelection(9);
        TestService.until(() -> search.resultList.getLastVisiblePosition() == 9);
        // The listener is called directly with SCROLL_STATE_IDLE while the last loaded row is
        // visible, which is expected to fetch the next page.
        shadowOf(search.resultList).getOnScrollListener()
                .onScrollStateChanged(search.resultList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestService.until(() -> search.jobSeekers.size() == 11 && search.isLoading == 1);
        // Row 10 is the eleventh match, id 111.
        Intent member = open(search, 10);
        assertEquals(ActivityOtherProfile.class.getName(), member.getComponent().getClassName());
        assertEquals("111", member.getStringExtra("id"));
        assertEquals("yes", member.getStringExtra("isConnected"));

        search.recruiterLayout.performClick();
        // The recruiter tab refills jobSeekers, now with only row 300.
        TestService.until(() -> search.jobSeekers.size() == 1 && search.isLoading == 1);
        Intent recruiter = open(search, 0);
        assertEquals(RecruiterProfileActivity.class.getName(), recruiter.getComponent().getClassName());
        assertEquals("300", recruiter.getStringExtra("id"));

        search.companyLayout.performClick();
        TestService.until(() -> search.companies.size() == 1 && search.isLoading == 1);
        Intent company = open(search, 0);
        assertEquals(ActivityCompanyDetail.class.getName(), company.getComponent().getClassName());
        assertEquals("Runco", company.getStringExtra("name"));

        search.groupLayout.performClick();
        // companies already has size 1 from the company tab, so the wait also needs a non-null
        // adapter before a group row is opened.
        TestService.until(() -> search.companies.size() == 1 && search.isLoading == 1
                && search.resultList.getAdapter() != null);
        Intent group = open(search, 0);
        assertEquals(ActivityGroupWall.class.getName(), group.getComponent().getClassName());
        assertEquals("6", group.getStringExtra("groupid"));
    }
}
