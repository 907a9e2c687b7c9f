/*
 * Drives the network screen against users seeded in the server store, reading rows through the
 * adapter's getView. The first test checks the action label on each row, filters by typed text and
 * opens a connection request. It then follows an influencer, after which the screen finishes and
 * starts itself again. The second test reuses a row that showed a member with a photo for a member
 * with an empty request, and checks that nothing of the old member stays on it. The third loads a
 * second page and checks that it still matches the search text. Each wait holds until the item
 * count and the screen's idle field both match.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import module.auth.UserInfo;
import module.members.NetworkUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TestService;

/** Network: the athletes come from the stand-in, filtered by the search box; follow and connect. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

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
     * Builds the row with a null convertView, so each call inflates a fresh view; returns the
     * row's action button.
     */
    private Button action(ActivityNetwork network, int row) {
        View view = network.networkAdapter.getView(row, null, network.listView);
        return (Button) view.findViewById(R.id.button_message_coonect);
    }

    @Test
    public void searchFollowAndConnect() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bea", "lastname", "Star", "user_type", "j",
                "is_influencer", "1");
        server.store.table("users").add("id", "8", "firstname", "Cal", "lastname", "Bell", "user_type", "j");
        server.store.table("users").add("id", "9", "firstname", "Dan", "lastname", "Beck", "user_type", "j");
        // Of the five users, only 7, 8 and 9 are listed: the signed-in member 42 and member 10 of
        // type "r" are left out, giving the three items awaited below.
        server.store.table("users").add("id", "10", "firstname", "Rex", "lastname", "Boss", "user_type", "r");
        // A pending request from 42 to 8 is what gives row 1 its "REQUEST PENDING" label.
        server.store.table("connections").add("userid", "42", "friendid", "8", "status", "pending");
        UserInfo me = new UserInfo();
        me.userId = "42";
        me.userType = "j";
        me.influencer = "0";
        SavedUser.save(me);

        ActivityNetwork network = Robolectric.buildActivity(ActivityNetwork.class).setup().get();
        TestService.until(() -> network.items.size() == 3);
        // Rows come in the order 7, 8, 9: influencer 7 gets "FOLLOW", and 9, with no connection,
        // gets "CONNECT".
        assertEquals("FOLLOW", action(network, 0).getText().toString());
        assertEquals("REQUEST PENDING", action(network, 1).getText().toString());
        assertEquals("CONNECT", action(network, 2).getText().toString());

        network.searchBox.setText("dan");
        // The typed "dan" matches "Dan Beck" regardless of case and nothing else, so one item
        // remains; idle must also read 1 before the rows are trusted.
        TestService.until(() -> network.items.size() == 1 && network.idle == 1);
        View dan = network.networkAdapter.getView(0, null, network.listView);
        assertEquals("Dan Beck", ((TextView) dan.findViewById(R.id.textView_name)).getText().toString());

        dan.findViewById(R.id.button_message_coonect).performClick();
        Intent connect = shadowOf(network).getNextStartedActivity();
        assertEquals(ActivityConnectionRequest.class.getName(), connect.getComponent().getClassName());
        // The request screen is told which member to ask, here 9.
        assertEquals("9", connect.getStringExtra("userid"));

        network.searchBox.setText("");
        // Clearing the search brings the same three members back.
        TestService.until(() -> network.items.size() == 3 && network.idle == 1);
        action(network, 0).performClick();
        TestService.until(network::isFinishing);
        // Row 0 is influencer 7, so FOLLOW stores a follows row from 42 to 7.
        assertEquals("42", server.store.table("follows").find("followid", "7").get("userid"));
        assertEquals(ActivityNetwork.class.getName(),
                shadowOf(network).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecycledRowShowsNothingOfTheLastMemberForAnEmptyRequest() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40 by 40 PNG is kept so that the photo for member 8 has something to decode.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "8", "firstname", "Cal", "lastname", "Bell", "user_type", "j",
                "image_path", server.keep("cal.png", png.toByteArray()));
        SavedUser.save("42", "j");

        ActivityNetwork network = Robolectric.buildActivity(ActivityNetwork.class).setup().get();
        network.searchBox.setText("cal");
        TestService.until(() -> network.items.size() == 1 && network.idle == 1);
        View row = network.networkAdapter.getView(0, null, network.listView);
        assertEquals("CONNECT", ((Button) row.findViewById(R.id.button_message_coonect)).getText().toString());
        ImageView photo = (ImageView) row.findViewById(R.id.imageView_User);
        // The progress bar hides once the photo has loaded, so the drawable read next is Cal's.
        TestService.until(() -> row.findViewById(R.id.progressBarIMage).getVisibility() == View.GONE);
        Drawable calsPhoto = photo.getDrawable();
        NetworkUser quiet = new NetworkUser();
        quiet.name = "Eve Gray";
        // An empty request string is the case under test; this member is added only in memory,
        // with no server row.
        quiet.request = "";
        network.items.add(quiet);
        network.networkAdapter.notifyDataSetChanged();
        // Passing the used row as convertView makes the adapter rebind it, the way ListView
        // recycling would.
        network.networkAdapter.getView(1, row, network.listView);
        assertEquals(View.GONE, row.findViewById(R.id.button_message_coonect).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_info).getVisibility());
        assertNotSame(calsPhoto, photo.getDrawable());
        // The photo must be reset to the default user drawable rather than keep Cal's image.
        assertEquals(R.drawable.user, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theNextPageKeepsTheSearch() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        // Adds members 101 to 111, named "Run No1" to "Run No11"; "Zed Other" below matches
        // neither the search nor the page.
        for (int i = 1; i <= 11; i++) {
            server.store.table("users").add("id", "" + (100 + i), "firstname", "Run", "lastname", "No" + i,
                    "user_type", "j");
        }
        server.store.table("users").add("id", "200", "firstname", "Zed", "lastname", "Other", "user_type", "j");
        SavedUser.save("42", "j");

        ActivityNetwork network = Robolectric.buildActivity(ActivityNetwork.class).setup().get();
        network.searchBox.setText("run");
        // Eleven members match "run", so the first page stops at ten.
        TestService.until(() -> network.items.size() == 10 && network.idle == 1);
        // Selecting the last loaded row and waiting until it is visible puts the list at its end
        // before the scroll event.
        network.listView.setSelection(9);
        TestService.until(() -> network.listView.getLastVisiblePosition() >= 9);
        shadowOf(network.listView).getOnScrollListener()
                .onScrollStateChanged(network.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // After one page of ten the offset is 10, and the second page brings only the one
        // remaining match.
        TestService.until(() -> network.pageOffset == 10 && network.idle == 1);
        assertEquals(11, network.items.size());
        // The eleventh item is "Run No11" and not "Zed Other", so the search text was kept for the
        // second page.
        assertEquals("Run No11", network.items.get(10).name);
    }
}
