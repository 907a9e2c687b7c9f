/*
 * Covers a group's member list and the owner's pending-requests screen under Robolectric, with
 * StandInServer tables seeded in start(). The first test reads member rows from
 * GroupMemberActivity's adapter and checks which screen each button starts. The second answers
 * three join requests in turn. Each answer finishes ActivityMemberPending and starts a new
 * instance, which the test builds from the application's started-activity queue. When no request
 * is left, that new screen finishes and starts the group wall. assertStarted consumes the queue in
 * order, so the checks must follow the order of the clicks.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/** A group's members (message, connect, profile) and the owner's answers to join requests, which end on the wall. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    private StandInServer server;
    /**
     * Used to build intents and, through its shadow, to read the activities started by any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = TestService.start();
        // Ids and first names alternate in one array, so the loop steps by two and reads each pair
        // as names[i], names[i + 1].
        String[] names = {"42", "Ann", "7", "Bob", "8", "Cara", "9", "Dan", "10", "Eve", "11", "Finn"};
        for (int i = 0; i < names.length; i += 2) {
            server.store.table("users").add("id", names[i], "firstname", names[i + 1], "lastname", "Lee", "user_type", "j");
        }
        server.store.table("groups").add("id", "1", "title", "Runners");
        // The saved user 42 owns group 1 and users 7 and 8 are members, so the member list shows 3
        // rows. Users 9, 10 and 11 are pending and make up the 3 rows of the pending screen.
        server.store.table("group_members").add("groupid", "1", "userid", "42", "status", "member", "is_owner", "1");
        server.store.table("group_members").add("groupid", "1", "userid", "7", "status", "member", "is_owner", "0");
        server.store.table("group_members").add("groupid", "1", "userid", "8", "status", "member", "is_owner", "0");
        server.store.table("group_members").add("groupid", "1", "userid", "9", "status", "pending", "is_owner", "0");
        server.store.table("group_members").add("groupid", "1", "userid", "10", "status", "pending", "is_owner", "0");
        server.store.table("group_members").add("groupid", "1", "userid", "11", "status", "pending", "is_owner", "0");
        // The accepted connection between 42 and 7 is why 7's button reads MESSAGE. User 8, with
        // no connection, gets CONNECT.
        server.store.table("connections").add("userid", "42", "friendid", "7", "status", "accepted", "note", "");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    @Test
    public void listsMembersToMessageConnectAndOpen() {
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent(app, GroupMemberActivity.class).putExtra("groupid", "1")).setup().get();
        // Waiting for both the load state and a count of three keeps the adapter from being read
        // before the list is filled.
        TestService.until(() -> members.loadState == 1 && members.memberAdapter.getCount() == 3);
        assertEquals("Runners", members.groupNameText.getText().toString());
        View own = members.memberAdapter.getView(0, null, members.memberListView);
        // The first row is the viewing user's own, so it has no message or connect button.
        assertEquals(View.GONE, own.findViewById(R.id.button_message_coonect).getVisibility());

        Button bob = (Button) members.memberAdapter.getView(1, null, members.memberListView).findViewById(R.id.button_message_coonect);
        assertEquals("MESSAGE", bob.getText().toString());
        bob.performClick();
        assertStarted(MessageActivity.class, "userid", "7");
        View cara = members.memberAdapter.getView(2, null, members.memberListView);
        Button connect = (Button) cara.findViewById(R.id.button_message_coonect);
        assertEquals("CONNECT", connect.getText().toString());
        connect.performClick();
        assertStarted(ActivityConnectionRequest.class, "userid", "8");
        // Tapping the info area opens the profile with an "id" extra, while the message and
        // connect screens get "userid".
        cara.findViewById(R.id.ll_info).performClick();
        assertStarted(ActivityOtherProfile.class, "id", "8");
    }

    @Test
    public void theOwnerApprovesDeniesAndAcceptsAllThenTheWallReloads() {
        // User 9 is the first pending request, shown as first name plus last name.
        ActivityMemberPending pending = openPending(new Intent(app, ActivityMemberPending.class).putExtra("groupid", "1"), 3);
        assertEquals("Dan Lee", ((TextView) pending.memberAdapter.getView(0, null, pending.memberListView)
                .findViewById(R.id.textView_name)).getText().toString());
        pending.memberAdapter.getView(0, null, pending.memberListView).findViewById(R.id.button_accept_group).performClick();
        TestService.until(pending::isFinishing);
        // Approving keeps the member row and changes its status to member.
        assertEquals("member", server.store.table("group_members").find("userid", "9").get("status"));

        // The finished screen has started a new pending screen; built from that intent, it lists
        // the two requests that are left.
        pending = openPending(shadowOf(app).getNextStartedActivity(), 2);
        pending.memberAdapter.getView(0, null, pending.memberListView).findViewById(R.id.button_deny).performClick();
        TestService.until(pending::isFinishing);
        // Denying deletes the member row instead of changing its status.
        assertEquals(null, server.store.table("group_members").find("userid", "10"));

        pending = openPending(shadowOf(app).getNextStartedActivity(), 1);
        // Accept-all on the last request turns user 11 into a member and again finishes the
        // screen.
        pending.acceptAllText.performClick();
        TestService.until(pending::isFinishing);
        assertEquals("member", server.store.table("group_members").find("userid", "11").get("status"));
        // With no request left, the new pending screen finishes on its own, and the group wall it
        // starts carries group id 1.
        ActivityMemberPending empty = Robolectric.buildActivity(ActivityMemberPending.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestService.until(empty::isFinishing);
        assertStarted(ActivityGroupWall.class, "groupid", "1");
    }

    /**
     * Builds the screen from the given intent and waits until it has loaded exactly count rows.
     * The count is what tells this load apart from the previous screen's state.
     */
    private ActivityMemberPending openPending(Intent intent, int count) {
        ActivityMemberPending pending = Robolectric.buildActivity(ActivityMemberPending.class, intent).setup().get();
        TestService.until(() -> pending.loadState == 1 && pending.memberAdapter.getCount() == count);
        return pending;
    }

    /**
     * Pops the next started intent, so successive calls check successive launches in the order
     * they happened.
     */
    private void assertStarted(Class<?> screen, String key, String value) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(key));
    }
}
