/*
 * Builds the message inbox for saved member 42 and adds one invitation straight to its profiles
 * list. It then taps "View all" and checks that the search list replaces the pull-to-refresh list
 * and holds exactly that one row. Tapping the row must start the invitation detail screen, which
 * is rebuilt from the recorded intent to check that the subject reached it.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import module.message.InviteData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inbox's "View all" lists every invitation, and a received one opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class InvitationsTest {

    @Test
    public void viewAllListsTheInvitationsAndARowOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        // Saved before the inbox is built, so the activity's setup runs as member 42 with type
        // "j".
        SavedUser.save("42", "j");
        ActivityMessage inbox = Robolectric.buildActivity(ActivityMessage.class).setup().get();
        InviteData invite = new InviteData();
        invite.name = "Ann Lee";
        invite.firstName = "Ann";
        invite.subject = "Join my network";
        invite.received = "1";
        invite.deleted = "";
        // The invitation goes into the list in memory, so the one row counted below is this
        // object.
        inbox.profiles.add(invite);

        inbox.viewAllText.performClick();

        assertEquals(View.VISIBLE, inbox.searchListView.getVisibility());
        assertEquals(View.GONE, inbox.pullToRefreshList.getVisibility());
        assertEquals(1, inbox.searchListView.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row; Robolectric records the
        // activity the click starts instead of launching it.
        inbox.searchListView.getAdapter().getView(0, null, inbox.searchListView).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityInviDetail.class.getName(), detail.getComponent().getClassName());
        // Replaying the recorded intent gives the detail screen the same extras the row put in.
        ActivityInviDetail shown = Robolectric.buildActivity(ActivityInviDetail.class, detail).setup().get();
        assertEquals("Join my network",
                ((TextView) shown.findViewById(R.id.textViewsubject)).getText().toString());
    }
}
