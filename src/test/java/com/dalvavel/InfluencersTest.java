/*
 * Drives the influencers activity against a server started before each test and stopped after it.
 * The test seeds two categories, with eleven influencers in one and two in the other, and polls
 * the activity's list size and isLoading flag. It then scrolls for the next page, follows one
 * influencer, switches category through the category list and follows all of that category.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TestService;

/** Athlete Influencers: a category's influencers page by ten; follow one; pick a category; follow all. */
@RunWith(RobolectricTestRunner.class)
public class InfluencersTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestService.start();
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    @Test
    public void pageFollowOneChooseACategoryAndFollowAll() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("influencer_categories").add("name", "runners", "title", "Runners");
        server.store.table("influencer_categories").add("name", "coaches", "title", "Coaches");
        // Eleven runners is one more than a page, so the first load stops at ten and scrolling
        // adds the eleventh.
        for (int i = 1; i <= 11; i++) {
            server.store.table("users").add("id", "" + (100 + i), "firstname", "Run", "lastname", "No" + i,
                    "user_type", "j", "is_influencer", "1", "influencer_category", "runners");
        }
        server.store.table("users").add("id", "200", "firstname", "Cy", "lastname", "Coach", "user_type", "j",
                "is_influencer", "1", "influencer_category", "coaches");
        server.store.table("users").add("id", "201", "firstname", "Di", "lastname", "Coach", "user_type", "j",
                "is_influencer", "1", "influencer_category", "coaches");
        SavedUser.save("42", "j");

        ActivityInfluencers screen = Robolectric.buildActivity(ActivityInfluencers.class).setup().get();
        TestService.until(() -> screen.influencers.size() == 10 && screen.isLoading == 0);
        // Runners, the first category seeded, is shown when the screen opens.
        assertEquals("Runners", screen.categoryText.getText().toString());
        screen.influencerListView.setSelection(9);
        TestService.until(() -> screen.influencerListView.getLastVisiblePosition() >= 9);
        // Once row 9 is on screen, an idle scroll state asks for the next page.
        shadowOf(screen.influencerListView).getOnScrollListener()
                .onScrollStateChanged(screen.influencerListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestService.until(() -> screen.influencers.size() == 11 && screen.isLoading == 0);

        screen.influencerAdapter.getView(0, null, screen.influencerListView).findViewById(R.id.btn_follow)
                .performClick();
        TestService.until(() -> "1".equals(screen.influencers.get(0).followStatus));
        // The follow is stored on the server as a follows row from 42 to 101, the first runner.
        assertEquals("101", server.store.table("follows").find("userid", "42").get("followid"));

        screen.categoryLayout.performClick();
        // Position 1 in the category list is Coaches, which reloads the list with its two
        // influencers.
        screen.categoryAdapter.getView(1, null, screen.categoryListView).performClick();
        TestService.until(() -> screen.influencers.size() == 2 && screen.isLoading == 0);
        assertEquals("Coaches", screen.categoryText.getText().toString());
        screen.followAllText.performClick();
        TestService.until(() -> "1".equals(screen.influencers.get(1).followStatus) && screen.isLoading == 0);
        // Three follows in all: 101 from earlier plus both coaches.
        assertEquals(3, server.store.table("follows").where("userid", "42").size());
    }
}
