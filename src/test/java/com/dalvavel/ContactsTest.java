/*
 * Robolectric tests of ActivityContact against a server that @Before starts fresh for every test
 * and @After stops. The first test searches the contacts, opens a message from a row and deletes
 * that contact. It then switches to the influencer tab and unfollows. The second test checks that
 * loading the next page by scrolling keeps the typed search. Each test seeds users, connections
 * and follows before building the screen, because the screen loads them when it starts.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import module.auth.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TestService;

/** Contacts: search, message and delete a contact; the followed influencers tab unfollows. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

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
    public void searchMessageDeleteAndUnfollow() {
        // User 42 asked 8 and 9 asked 42. Both accepted rows count as contacts, so the list waits
        // for 2 items, and Bea (7) appears only through the follows row.
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bea", "lastname", "Star", "user_type", "j",
                "is_influencer", "1");
        server.store.table("users").add("id", "8", "firstname", "Cal", "lastname", "Bell", "user_type", "j");
        server.store.table("users").add("id", "9", "firstname", "Dan", "lastname", "Beck", "user_type", "r");
        server.store.table("connections").add("userid", "42", "friendid", "8", "status", "accepted");
        server.store.table("connections").add("userid", "9", "friendid", "42", "status", "accepted");
        server.store.table("follows").add("userid", "42", "followid", "7");
        UserInfo me = new UserInfo();
        me.userId = "42";
        me.userType = "j";
        me.influencer = "0";
        SavedUser.save(me);

        ActivityContact contacts = Robolectric.buildActivity(ActivityContact.class).setup().get();
        TestService.until(() -> contacts.contactItems.size() == 2);
        contacts.searchEdit2.setText("dan");
        // Waiting for loadState 0 as well as one item makes sure the search load has finished
        // before row 0 is read.
        TestService.until(() -> contacts.contactItems.size() == 1 && contacts.loadState == 0);
        View dan = contacts.contactsAdapter.getView(0, null, new FrameLayout(contacts));
        assertEquals("Dan Beck", ((TextView) dan.findViewById(R.id.textView1)).getText().toString());

        // The message icon starts MessageActivity with the contact's id, 9, in "userid".
        dan.findViewById(R.id.imageView_mesage).performClick();
        Intent message = shadowOf(contacts).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("9", message.getStringExtra("userid"));

        // The delete icon is clicked and then textView_del confirms. The item leaves the list at
        // once, while the server row goes later, hence the wait.
        dan.findViewById(R.id.imageView_del).performClick();
        dan.findViewById(R.id.textView_del).performClick();
        assertEquals(0, contacts.contactItems.size());
        TestService.until(() -> server.store.table("connections").find("userid", "9") == null);

        contacts.influencerTabText.performClick();
        // The influencer tab lists the followed user 7, whose button reads "Unfollow".
        TestService.until(() -> contacts.influencerItems.size() == 1);
        Button unfollow = (Button) contacts.influencerAdapter.getView(0, null, contacts.influencerList)
                .findViewById(R.id.btn_follow);
        assertEquals("Unfollow", unfollow.getText().toString());
        // Unfollowing deletes the follows row and empties the list, and notFoundLayout becomes
        // visible.
        unfollow.performClick();
        TestService.until(() -> contacts.notFoundLayout.getVisibility() == View.VISIBLE);
        assertNull(server.store.table("follows").find("followid", "7"));
        assertEquals(0, contacts.influencerItems.size());
    }

    @Test
    public void theNextPageKeepsTheTypedSearch() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        for (int i = 1; i <= 26; i++) {
            server.store.table("users").add("id", "" + (100 + i), "firstname", "Run", "lastname", "No" + i,
                    "user_type", "j");
            server.store.table("connections").add("userid", "42", "friendid", "" + (100 + i), "status", "accepted");
        }
        server.store.table("users").add("id", "200", "firstname", "Zed", "lastname", "Other", "user_type", "j");
        server.store.table("connections").add("userid", "42", "friendid", "200", "status", "accepted");
        SavedUser.save("42", "j");

        ActivityContact contacts = Robolectric.buildActivity(ActivityContact.class).setup().get();
        TestService.until(() -> contacts.contactItems.size() == 25 && contacts.loadState == 0);
        // The search "run" matches the 26 Run contacts, and the list again fills its first page of
        // 25.
        contacts.searchEdit2.setText("run");
        TestService.until(() -> contacts.loadState == 0);
        // Robolectric does not scroll on its own. The list is moved near its end and laid out,
        // then the captured scroll listener is called with SCROLL_STATE_IDLE directly.
        contacts.stickyList.setSelection(24);
        TestService.until(() -> contacts.stickyList.getLastVisiblePosition() >= 17);
        shadowOf(contacts.stickyList).getOnScrollListener()
                .onScrollStateChanged(contacts.stickyList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The next page starts at offset 25. Because the search is kept, it adds only the one
        // remaining Run contact, giving 26 rather than 27 with Zed Other. That contact is "Run
        // No9", the last of the names in string order.
        TestService.until(() -> contacts.offset == 25 && contacts.loadState == 0);
        assertEquals(26, contacts.contactItems.size());
        assertEquals("Run No9", contacts.contactItems.get(25).name);
    }
}
