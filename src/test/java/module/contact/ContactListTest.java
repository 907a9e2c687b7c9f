/*
 * Parses a two-contact reply through ContactSearch against a ReplyServer, then builds rows with
 * ContactAdapter. It checks the texts, the influencer badge and the profile each tap opens. The
 * reply lists key "2" before "1", yet the contact under "1" is expected first.
 */
package module.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.R;
import com.dalvavel.RecruiterProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.common.endpoint.ReplyServer;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.request.ServiceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The contacts list (SEARCH_CONTACT): the parsed rows show the job title at the company and a tap
 * opens the member's or the recruiter's profile with the id and type that the server gave.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    /**
     * Only userid is set. Parsing runs inside the try block because the server stops when the
     * block closes.
     */
    private static List<Contact> search(String reply) throws Exception {
        ContactSearch api = new ContactSearch();
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
        params.put(ContactSearch.SearchParam.userid, "42");
        ServiceRequest request = api.sendRequest(params);
        try (ReplyServer server = new ReplyServer(200, reply)) {
            request.setUrl(server.local(request.getUrl()));
            return api.parseList(request);
        }
    }

    @Test
    public void rowsShowTheJobAndATapOpensTheRightProfile() throws Exception {
        List<Contact> contacts = search("{\"responseData\":{"
                + "\"2\":{\"userid\":\"9\",\"name\":\"Bob Hart\",\"type\":\"recruiter\",\"title\":\"Scout\",\"company\":\"Club\"},"
                + "\"1\":{\"userid\":\"7\",\"name\":\"Ann Lee\",\"type\":\"jobseeker\",\"title\":\"Coach\",\"company\":\"Team\",\"is_influencer\":\"1\"}}}");
        assertEquals(2, contacts.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The Boolean list has one entry per contact.
        ContactAdapter adapter = new ContactAdapter(activity, contacts, 0,
                new ArrayList<Boolean>(Arrays.asList(false, false)), "42", new StickyListHeadersListView(activity));
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Ann Lee", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        // The job line joins title and company with " at ", so Coach and Team give "Coach at
        // Team".
        assertEquals("Coach at Team", ((TextView) row.findViewById(R.id.textVie_job)).getText().toString());
        // The badge shows when is_influencer is "1". The second contact has no such key, so its
        // badge is gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView_influencer).getVisibility());
        View second = adapter.getView(1, null, new FrameLayout(activity));
        assertEquals(View.GONE, second.findViewById(R.id.imageView_influencer).getVisibility());

        // The view argument is null here. The position picks the contact, and its type chooses the
        // screen: jobseeker opens ActivityOtherProfile with usertype "j", and recruiter opens
        // RecruiterProfileActivity with "r". In both cases the id extra is the server's userid.
        adapter.openProfile(null, 0);
        Intent member = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityOtherProfile.class.getName(), member.getComponent().getClassName());
        assertEquals("7", member.getStringExtra("id"));
        assertEquals("j", member.getStringExtra("usertype"));

        adapter.openProfile(null, 1);
        Intent recruiter = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruiterProfileActivity.class.getName(), recruiter.getComponent().getClassName());
        assertEquals("9", recruiter.getStringExtra("id"));
        assertEquals("r", recruiter.getStringExtra("usertype"));
    }
}
