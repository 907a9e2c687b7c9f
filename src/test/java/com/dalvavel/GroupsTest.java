/*
 * Checks GroupsActivity under Robolectric against StandInServer tables seeded in start(). The
 * saved user is a member of group 1 and invited to group 2. Both tests first wait until the groups
 * and invitations loads are done. After that they check that joining or rejecting the invitation
 * updates the header count and the list at once, and then poll the store until the server's member
 * row changes. The first test also refreshes the list and follows a group row and the search field
 * to the screens they start.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** My groups: the list and the pending invitation from the stand-in; joining it, refreshing, searching. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /**
     * A new server per test; stop() closes it.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Coach", "user_type", "j");
        server.store.table("groups").add("id", "1", "title", "Runners", "description", "We run");
        server.store.table("groups").add("id", "2", "title", "Swimmers", "description", "We swim");
        server.store.table("group_members").add("groupid", "1", "userid", "7", "status", "member", "is_owner", "1");
        // Group 1: owner 7 and member 42 make the "2 Members" count. Group 2: the saved user is
        // only invited, so it appears as an invitation and not as a listed group.
        server.store.table("group_members").add("groupid", "1", "userid", "42", "status", "member", "is_owner", "0");
        server.store.table("group_members").add("groupid", "2", "userid", "7", "status", "member", "is_owner", "1");
        server.store.table("group_members").add("groupid", "2", "userid", "42", "status", "invited", "is_owner", "0");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    @Test
    public void listsGroupsJoinsTheInvitationAndSearches() {
        GroupsActivity groups = Robolectric.buildActivity(GroupsActivity.class).setup().get();
        // Waits for the two loading flags to reach these values before any view is read.
        TestService.until(() -> groups.groupsLoading == 1 && groups.invitesLoading == 0);

        // The invitation shows group 2's title, the header counts one invitation, and the list
        // holds only group 1, with its member count and its owner's full name.
        assertEquals("Swimmers", groups.groupNameText.getText().toString());
        assertEquals("See All (1)", groups.invitesHeaderText.getText().toString());
        assertEquals(1, groups.groupAdapter.getCount());
        View row = groups.groupAdapter.getView(0, null, groups.groupListView);
        assertEquals("Runners", ((TextView) row.findViewById(R.id.textviewGroupName)).getText().toString());
        assertEquals("2 Members", ((TextView) row.findViewById(R.id.textviewHas)).getText().toString());
        assertEquals("Bob Coach", ((TextView) row.findViewById(R.id.textviewOwnerName)).getText().toString());

        // Joining clears the invitation count and list at once, without waiting for the server.
        groups.joinButton.performClick();
        assertEquals("See All (0)", groups.invitesHeaderText.getText().toString());
        assertEquals(0, groups.invitesListView.getCount());
        // Row 3 is the fourth member row added, the saved user's invitation to group 2; its status
        // becomes member.
        TestService.until(() -> "member".equals(server.store.table("group_members").all().get(3).get("status")));
        // A pull refresh reloads the list, which now holds both groups, with Swimmers second.
        groups.groupListView.showRefresh();
        TestService.until(() -> groups.groupsLoading == 1 && groups.groupAdapter.getCount() == 2);
        View joined = groups.groupAdapter.getView(1, null, groups.groupListView);
        assertEquals("Swimmers", ((TextView) joined.findViewById(R.id.textviewGroupName)).getText().toString());

        // The row starts the group wall with groupid "2", and the search field starts the category
        // search with a "group" extra equal to "group".
        joined.performClick();
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGroupWall.class.getName(), wall.getComponent().getClassName());
        assertEquals("2", wall.getStringExtra("groupid"));
        groups.searchField.performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchCategoryActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("group", search.getStringExtra("group"));
    }

    @Test
    public void rejectingTheInvitationTakesItOffTheCountAndTheList() {
        GroupsActivity groups = Robolectric.buildActivity(GroupsActivity.class).setup().get();
        TestService.until(() -> groups.groupsLoading == 1 && groups.invitesLoading == 0);

        // Rejecting clears the count and the list at once. On the server the invitation row is
        // deleted, leaving the saved user with one member row.
        groups.noThanksButton.performClick();
        assertEquals("See All (0)", groups.invitesHeaderText.getText().toString());
        assertEquals(0, groups.invitesListView.getCount());
        TestService.until(() -> server.store.table("group_members").where("userid", "42").size() == 1);
    }
}
