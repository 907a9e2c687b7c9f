/*
 * Drives the inbox activity against a server started by TestService in each test, then polls with
 * TestService.until until the activity's fields match. Each test seeds the server's users,
 * messages and connections tables, saves the signed-in member and builds the activity. It then
 * checks reloads, search, opening rows and profiles, accepting an invitation, and paging of
 * messages and invitations. The shared server field is set either by the test itself or by open,
 * and tearDown stops it after each test.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.AbsListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import module.auth.UserInfo;
import module.common.task.ContextTask;
import module.message.InviteData;
import module.database.UserDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/**
 * The inbox lists the conversations and the pending invitation, reloads on a new-message broadcast and on
 * a refresh, searches, opens a conversation and the inviter's profile, and accepts the invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    private StandInServer server;

    @After
    public void tearDown() {
        TestService.stop(server);
    }

    @Test
    public void listsMessagesAndInvitationAcceptsAndOpensAConversation() throws Exception {
        server = TestService.start();
        // Member 42 is the one signed in; 7 sends the first message and 8 sends the pending
        // invitation, so the header later names 8.
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        server.store.table("users").add("id", "8", "firstname", "Cy", "lastname", "Fox", "user_type", "r");
        server.store.table("messages").add("from", "7", "to", "42", "subject", "Practice", "body", "At six",
                "date", "2026-12-01 10:00:00", "read", "0", "deleted_by", "", "archived_by", "", "thread", "");
        server.store.table("connections").add("userid", "8", "friendid", "42", "status", "pending",
                "note", "Let's connect", "date", "2026-12-02 09:00:00");
        // Saved before the activity is built, so the member is stored when the activity starts.
        SavedUser.save("42", "j");
        UserInfo counters = new UserInfo();
        counters.messageCounter = "2";
        UserDatabase db = UserDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The local database must be opened before saveCounters and is closed once the message
        // counter of 2 is written.
        db.open();
        db.saveCounters(counters);
        db.close();
        Application app = RuntimeEnvironment.getApplication();

        Intent start = new Intent(app, ActivityMessage.class).putExtra("user_id", "42").putExtra("user_type", "j");
        // setup() carries the activity through create, start and resume, so loading starts here
        // and the polls below wait for the replies.
        ActivityMessage inbox = Robolectric.buildActivity(ActivityMessage.class, start).setup().get();
        // One message from 7 and the one pending invitation from 8 must be loaded before the
        // header's name can be read.
        TestService.until(() -> inbox.messages.size() == 1 && inbox.profiles.size() == 1);
        assertEquals("Cy Fox", ((TextView) inbox.headerView.findViewById(R.id.textViewname)).getText().toString());

        server.store.table("messages").add("from", "8", "to", "42", "subject", "Tryout", "body", "Come by",
                "date", "2026-12-03 10:00:00", "read", "0", "deleted_by", "", "archived_by", "", "thread", "");
        // The app_read_msg local broadcast makes the inbox reload; the new message from 8 is dated
        // later and is expected at index 0.
        LocalBroadcastManager.getInstance(inbox).sendBroadcast(new Intent("app_read_msg"));
        TestService.until(() -> inbox.messages.size() == 2);
        assertEquals("Tryout", inbox.messages.get(0).subject);

        // This third message is stored as already read, yet it is still expected in the list after
        // the tap reload.
        server.store.table("messages").add("from", "8", "to", "42", "subject", "Gear", "body", "New shoes",
                "date", "2026-12-04 10:00:00", "read", "1", "deleted_by", "", "archived_by", "", "thread", "");
        inbox.messagesLayout.performClick();
        // Idling the main looper for 200 ms runs posts delayed up to that long before the poll
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        TestService.until(() -> inbox.messages.size() == 3 && inbox.profiles.size() == 1);
        // The lowercase text still finds subject Tryout, so matching ignores case and leaves one
        // message.
        inbox.searchEdit.setText("tryout");
        TestService.until(() -> inbox.messages.size() == 1);
        assertEquals("Tryout", inbox.messages.get(0).subject);
        // Clearing the search restores all three messages and the one invitation.
        inbox.searchEdit.setText("");
        TestService.until(() -> inbox.messages.size() == 3 && inbox.profiles.size() == 1);

        // With the newest first, position 2 is the first message stored, so its detail intent
        // carries message id 1 and sender 7.
        inbox.listAdapter.getView(2, null, inbox.pullToRefreshList).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMessageDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("MSGID"));
        assertEquals("7", detail.getStringExtra("SENDERID"));

        // Tapping the name in the invitation header opens the inviter's profile, which is id 8.
        inbox.headerView.findViewById(R.id.textViewname).performClick();
        Intent sender = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityOtherProfile.class.getName() + " 8", sender.getComponent().getClassName() + " "
                + sender.getStringExtra("id"));

        // r1 in the header accepts the invitation; connection row 1 on the server must read
        // accepted before the inbox finishes and starts a new inbox.
        inbox.headerView.findViewById(R.id.r1).performClick();
        TestService.until(() -> "accepted".equals(server.store.table("connections").find("id", "1").get("status")));
        TestService.until(() -> inbox.isFinishing());
        assertEquals(ActivityMessage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Seeds users 42 and 7, then the given number of read messages from 7 to 42 titled Note 1
     * upward with one shared date. For each invitation it adds a user 100+i and a pending
     * connection to 42, so open(1, 55) creates users 101 to 155. It builds the activity without
     * the user_id and user_type extras that the first test passes.
     */
    private ActivityMessage open(int messages, int invitations) throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        for (int i = 1; i <= messages; i++) {
            server.store.table("messages").add("from", "7", "to", "42", "subject", "Note " + i, "body", "Hi",
                    "date", "2026-12-01 10:00:00", "read", "1", "deleted_by", "", "archived_by", "", "thread", "");
        }
        for (int i = 1; i <= invitations; i++) {
            server.store.table("users").add("id", "" + (100 + i), "firstname", "Run", "lastname", "No" + i, "user_type", "j");
            server.store.table("connections").add("userid", "" + (100 + i), "friendid", "42", "status", "pending",
                    "note", "Hi", "date", "2026-12-02 09:00:00");
        }
        SavedUser.save("42", "j");
        return Robolectric.buildActivity(ActivityMessage.class).setup().get();
    }

    @Test
    public void aRefreshThatFindsNoMessagesEmptiesTheListAndASearchFillsItAgain() throws Exception {
        ActivityMessage inbox = open(10, 0);
        // Ten messages and loadState 1 must both be reached before the server's messages are
        // removed.
        TestService.until(() -> inbox.messages.size() == 10 && inbox.loadState == 1);
        for (Map<String, String> message : server.store.table("messages").all()) {
            server.store.table("messages").remove(message);
        }
        // The refresh's requests wait at the stand-in while the list is scrolled.
        synchronized (server.store) {
            inbox.pullToRefreshList.showRefresh();
            inbox.pullToRefreshList.scrollListBy(300);
        }
        // Waits for the refresh and for the profile task to finish; a refresh that finds nothing
        // empties the list instead of keeping the old ten.
        TestService.until(() -> inbox.loadState == 1 && inbox.profileTask.getStatus() == ContextTask.TaskStatus.FINISHED);
        assertEquals(0, inbox.messages.size());

        server.store.table("messages").add("from", "7", "to", "42", "subject", "Tryout", "body", "Come by",
                "date", "2026-12-03 10:00:00", "read", "0", "deleted_by", "", "archived_by", "", "thread", "");
        // The search after the empty refresh fetches the newly stored message, so the list fills
        // again.
        inbox.searchEdit.setText("tryout");
        TestService.until(() -> inbox.messages.size() == 1 && inbox.loadState == 1);
        // The header, the message's row and the footer
        assertEquals(3, inbox.pullToRefreshList.getCount());
    }

    @Test
    public void olderMessagesComeAFullPageOnWhenThereAreNoInvitations() throws Exception {
        ActivityMessage inbox = open(30, 0);
        // Thirty stored messages load as a first page of 25.
        TestService.until(() -> inbox.messages.size() == 25 && inbox.loadState == 1
                && inbox.profileTask.getStatus() == ContextTask.TaskStatus.FINISHED);
        // Selecting the last row and idling lays the list out at its end before the scroll
        // listener is called by hand.
        inbox.pullToRefreshList.setSelection(inbox.pullToRefreshList.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView.OnScrollListener scroll = shadowOf(inbox.pullToRefreshList).getOnScrollListener();
        for (int i = 0; i < 2; i++) {
            // The listener gets the list's current first visible position, child count and total
            // count, and is called twice with the same values.
            scroll.onScroll(inbox.pullToRefreshList, inbox.pullToRefreshList.getFirstVisiblePosition(),
                    inbox.pullToRefreshList.getChildCount(), inbox.pullToRefreshList.getCount());
        }
        // Reaching the end readies the next page, and the next pull loads it.
        inbox.pullToRefreshList.showRefresh();
        TestService.until(() -> inbox.messages.size() == 30 && inbox.loadState == 1);
        // Index 25, the first row of the second page, is Note 5, so the second page holds the last
        // five of the thirty.
        assertEquals("Note 5", inbox.messages.get(25).subject);

        // The pull after that refreshes again.
        server.store.table("messages").add("from", "7", "to", "42", "subject", "Fresh", "body", "Hi",
                "date", "2026-12-02 10:00:00", "read", "0", "deleted_by", "", "archived_by", "", "thread", "");
        // Once the second page is in, this pull reloads a first page of 25 headed by the unread
        // message dated a day after the notes.
        inbox.pullToRefreshList.showRefresh();
        TestService.until(() -> inbox.messages.size() == 25 && inbox.loadState == 1);
        assertEquals("Fresh", inbox.messages.get(0).subject);
    }

    @Test
    public void allInvitationsPageOnOncePerPageAndLeaveTheMessagesOffset() throws Exception {
        ActivityMessage inbox = open(1, 55);
        // One message and 55 invitations; the first load shows 25 invitations.
        TestService.until(() -> inbox.profiles.size() == 25 && inbox.loadState == 1
                && inbox.profileTask.getStatus() == ContextTask.TaskStatus.FINISHED);
        // View all switches to the invitations list, whose own scroll listener pages them on.
        inbox.viewAllText.performClick();
        AbsListView.OnScrollListener scroll = shadowOf(inbox.searchListView).getOnScrollListener();
        for (int page = 1; page <= 2; page++) {
            for (int i = 0; i < 2; i++) {
                // Reports the last five loaded invitations as visible, twice for each page.
                scroll.onScroll(inbox.searchListView, inbox.profiles.size() - 5, 5, inbox.profiles.size());
            }
            // Page 1 waits for 50 invitations and page 2 for min(55, 75) = 55.
            int loaded = Math.min(55, 25 * (page + 1));
            TestService.until(() -> inbox.profiles.size() >= loaded && inbox.profileTask.getStatus() == ContextTask.TaskStatus.FINISHED);
        }
        // Collecting the ids shows that no invitation was loaded twice: 55 rows and 55 distinct
        // ids.
        Set<String> ids = new HashSet<String>();
        for (InviteData profile : inbox.profiles) {
            ids.add(profile.persId);
        }
        assertEquals(55, inbox.profiles.size());
        assertEquals(55, ids.size());
        // Paging the invitations must leave the messages' pageOffset at 0.
        assertEquals(0, inbox.pageOffset);
    }
}
