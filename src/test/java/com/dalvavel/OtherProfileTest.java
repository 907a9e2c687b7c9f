/*
 * Drives ActivityOtherProfile under Robolectric against a StandInServer whose tables each test
 * seeds and then inspects. A new server is started before each test and stopped after it. The open
 * helper builds the activity and waits for its loading frame to hide, so the assertions see loaded
 * values. The first test opens a fresh screen after each change to the connections table, so one
 * profile is seen unconnected, then pending, then accepted. The second test follows an influencer
 * and checks the follows table and the followers list; the third checks that an unknown encoded id
 * starts no profile-details load.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import module.auth.UserInfo;
import module.common.task.BackgroundTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TestService;

/**
 * Another member's profile: add as contact, pending once asked, contacts, contact info and message once
 * connected; follow an influencer, whose followers then list the member.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    /**
     * Recreated in start for every test, so rows seeded by one test never reach the next.
     */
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
     * setup() runs create, start and resume. Waiting for loadingFrame to be GONE means the labels
     * hold the server's values rather than their initial text.
     */
    private ActivityOtherProfile open(Intent intent) {
        ActivityOtherProfile profile = Robolectric.buildActivity(ActivityOtherProfile.class, intent).setup().get();
        TestService.until(() -> profile.loadingFrame.getVisibility() == View.GONE);
        return profile;
    }

    @Test
    public void addsAContactShowsThePendingRequestAndOnceConnectedTheContactsContactInfoAndMessage() {
        // Ann (42) is the signed-in member and Bob (43) the profile being viewed; Bob's encode_id
        // is the value the later open by ENCRYPTED_USER_ID_FOR_PUBLIC_PROFILE looks up.
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "43", "firstname", "Bob", "lastname", "Ray", "user_type", "j",
                "email", "bob@example.org", "mobile_number", "555-123-4567", "encode_id", "xB43");
        // Saves Ann as the current member, so the screen judges the link between 42 and 43.
        SavedUser.save("42", "j");
        Intent byId = new Intent().putExtra("id", "43").putExtra("usertype", "j");

        ActivityOtherProfile profile = open(byId);
        assertEquals("Bob Ray", profile.usernameText.getText().toString());
        // With no connections row yet, the message label offers to add Bob rather than to message
        // him.
        assertEquals("Add Contact", profile.messageLabel.getText().toString());
        profile.messageLabel.performClick();
        Intent request = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActivityConnectionRequest.class.getName(), request.getComponent().getClassName());
        assertEquals("43", request.getStringExtra("userid"));
        assertEquals("Bob Ray", request.getStringExtra("username"));
        // The contact-info tap on an unconnected profile opens a dialog whose add-contact row
        // starts the same request; only its username extra is checked here.
        profile.contactInfoContainer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_contact).performClick();
        assertEquals("Bob Ray", shadowOf(profile).getNextStartedActivity().getStringExtra("username"));

        // A pending request from 42 to 43 is stored, and a fresh screen is opened because the
        // first one loaded before the row existed.
        server.store.table("connections").add("userid", "42", "friendid", "43", "status", "pending");
        ActivityOtherProfile pending = open(byId);
        assertEquals("Request\nPending", pending.messageLabel.getText().toString());
        // The pending label is also disabled, so a second request cannot be sent from it.
        assertFalse(pending.messageLabel.isEnabled());

        // The same row is switched to accepted, and this time the profile is opened by Bob's
        // encoded id instead of by id and usertype.
        server.store.table("connections").find("friendid", "43").put("status", "accepted");
        ActivityOtherProfile connected = open(new Intent().putExtra("ENCRYPTED_USER_ID_FOR_PUBLIC_PROFILE", "xB43"));
        assertEquals("Message", connected.messageLabel.getText().toString());
        connected.contactInfoContainer.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // trim removes the padding around the label text; the cell line only appears once the two
        // are connected.
        assertEquals("Cell : 555-123-4567", ((TextView) info.findViewById(R.id.txt_cell)).getText().toString().trim());
        connected.contactsOthersContainer.performClick();
        // Bob's contacts load after the tap, so the test waits until the list holds his one
        // accepted contact, Ann.
        TestService.until(() -> connected.experienceItems.size() == 1);
        assertEquals("Ann Lee", connected.experienceItems.get(0).name);
        connected.messagesOthersContainer.performClick();
        Intent message = shadowOf(connected).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("43", message.getStringExtra("userid"));
    }

    @Test
    public void followsAnInfluencerWhoseFollowersThenListTheMember() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        // is_influencer "1" gives Cy's profile a follow action and a followers count in place of
        // the contact actions.
        server.store.table("users").add("id", "44", "firstname", "Cy", "lastname", "Coach", "user_type", "j",
                "is_influencer", "1");
        UserInfo me = new UserInfo();
        me.userId = "42";
        me.userType = "j";
        // Ann is saved through a full UserInfo here, marked as not an influencer herself.
        me.influencer = "0";
        SavedUser.save(me);
        Intent byId = new Intent().putExtra("id", "44").putExtra("usertype", "j");

        ActivityOtherProfile profile = open(byId);
        assertEquals("Followers (0)", profile.contactsText.getText().toString());
        // Following is asynchronous: the test waits for the label to change before checking the
        // following container.
        profile.followContainer.performClick();
        TestService.until(() -> profile.messageLabel.getText().toString().equals("Following"));
        assertEquals(View.VISIBLE, profile.followingContainer.getVisibility());
        // The stored row pairs the follower (userid 42) with the followed member (followid 44).
        assertEquals("42", server.store.table("follows").find("followid", "44").get("userid"));

        // On an influencer's profile the contacts container opens a dialog headed FOLLOWERS, whose
        // list fills once the load returns.
        profile.contactsOthersContainer.performClick();
        assertEquals("FOLLOWERS", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_header)).getText().toString());
        TestService.until(() -> profile.followerItems.size() == 1);
        assertEquals("42", profile.followerItems.get(0).userId);
        // A fresh screen reads the follow back from the server: the label stays Following and the
        // count becomes 1.
        ActivityOtherProfile again = open(byId);
        assertEquals("Following", again.messageLabel.getText().toString());
        assertEquals("Followers (1)", again.contactsText.getText().toString());
    }

    @Test
    public void anUnknownEncodedIdLoadsNoProfile() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        SavedUser.save("42", "j");

        // Built directly rather than through open, because the test waits for the encoded-id
        // lookup task itself to finish rather than for the loading frame.
        ActivityOtherProfile profile = Robolectric.buildActivity(ActivityOtherProfile.class,
                new Intent().putExtra("ENCRYPTER_SIMPLE_USER_ID", "nobody")).setup().get();
        TestService.until(() -> profile.encryptedIdProfileTask.getStatus() == BackgroundTask.TaskStatus.FINISHED);

        // A null details task shows that the failed lookup stopped before any profile-details
        // request, while the loading frame was still hidden.
        assertNull(profile.profileDetailsTask);
        assertEquals(View.GONE, profile.loadingFrame.getVisibility());
    }
}
