/*
 * Drives the article and post share flows under Robolectric against a StandInServer that
 * TestService starts before each test and stops after it. start saves user 42 as the current user
 * and keeps a three-byte image whose address goes into image. It also seeds news item 1 and builds
 * link, that item's detail URL on the server. The tests check that each network is handed exactly
 * these strings. openArticle and openPost open a screen and block in TestService.until until it
 * has loaded. Results are read back from the social_shares, shares and linkedin_shares tables, and
 * assertTweeted also fetches the tweeted image over HTTP to compare its bytes.
 */
package com.dalvavel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pinterest.pinit.PinItButton;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import module.common.dialog.LinkedInAuthDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TestService;

/**
 * Sharing an article (its share counts; Facebook, Pinterest and Twitter get its text, link and image) and a
 * post (the share sheet of its comments screen, which the share log records; LinkedIn signs in and gets
 * the post's text, link and image).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Assigned afresh in start before every test and passed to TestService.stop after it; tests
     * seed and read its tables through store.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Address returned by server.keep for the bytes {1, 2, 3}; every network is expected to
     * receive this exact string as its picture.
     */
    private String image;
    /**
     * Built from server.address(), so it matches whatever port the server got.
     */
    private String link;

    @Before
    public void start() throws Exception {
        server = TestService.start();
        // User 42 with type j matches the users row added next and the id and type extras that
        // openArticle passes.
        SavedUser.save("42", "j");
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        image = server.keep("win.png", new byte[] {1, 2, 3});
        // The title becomes the Facebook name, short_description the Pinterest description, and
        // image the picture both are given.
        server.store.table("news").add("title", "Big win", "short_description", "The team won.",
                "full_description", "The whole story.", "image", image, "views", "5", "author_id", "");
        link = server.address() + "webservices200/w_news_detail_new.php?news_id=1";
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /**
     * Opens news item 1 as user 42 and returns once newsItem is loaded and contentFrame is gone;
     * share counts may still be loading.
     */
    private ActivityFuelDetail openArticle() {
        ActivityFuelDetail detail = Robolectric.buildActivity(ActivityFuelDetail.class,
                new Intent(app, ActivityFuelDetail.class).putExtra("id", "42").putExtra("type", "j")
                        .putExtra("news_id", "1")).setup().get();
        TestService.until(() -> detail.newsItem != null && detail.contentFrame.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void articleShowsItsShareCountsAndSharesToFacebookAndPinterest() {
        // Two twitter rows and one facebook row for link, so the counts awaited below are 2 and 1.
        server.store.table("social_shares").add("network", "twitter", "url", link);
        server.store.table("social_shares").add("network", "twitter", "url", link);
        server.store.table("social_shares").add("network", "facebook", "url", link);
        ActivityFuelDetail detail = openArticle();
        TestService.until(() -> detail.twitterCount.getText().toString().equals("2")
                && detail.facebookCount.getText().toString().equals("1"));

        // This token goes into the detail activity's own private preferences via getPreferences,
        // unlike the post test, which writes the default shared preferences.
        detail.getPreferences(Context.MODE_PRIVATE).edit().putString("access_token", "fb-token").commit();
        detail.facebookButton.performClick();
        Bundle feed = com.facebook.a.b.lastDialog;
        // Feed name is the article title, link the detail URL built in start, picture the kept
        // image address.
        assertEquals("Big win", feed.getString("name"));
        assertEquals(link, feed.getString("link"));
        assertEquals(image, feed.getString("picture"));

        detail.pinterestButton.performClick();
        // The Pinterest button starts another activity; its intent is replayed into PINITActivity
        // so its PinItButton can be checked.
        Intent pin = shadowOf(app).getNextStartedActivity();
        PINITActivity pinit = Robolectric.buildActivity(PINITActivity.class, pin).setup().get();
        PinItButton button = (PinItButton) pinit.findViewById(R.id.pin_bt);
        assertEquals("The team won.", button.getDescription());
        assertEquals(link, button.getUrl());
        assertEquals(image, button.getImageUrl());
    }

    @Test
    public void articleTweetSignsInAtTheStandInAndPostsItsLinkWithTheImage() throws Exception {
        ActivityFuelDetail detail = openArticle();
        detail.twitterButton.performClick();
        // The tweet button starts a login activity whose post extra, the text to tweet, is the
        // link itself.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(link, login.getStringExtra("post"));
        TwitterLoginActivity twitter = Robolectric.buildActivity(TwitterLoginActivity.class, login).setup().get();
        // The web view loads the server's oauth/authenticate page asynchronously, so the test
        // waits for a loaded URL before checking it.
        TestService.until(() -> shadowOf(twitter.webView).getLastLoadedUrl() != null);
        String page = shadowOf(twitter.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.address() + "oauth/authenticate?oauth_token="));

        // the sign-in page hands the verifier to the app's callback
        shadowOf(twitter.webView).getWebViewClient().shouldOverrideUrlLoading(twitter.webView,
                "oauth://t4j?oauth_token=request1&oauth_verifier=request1");
        // Once the callback is handled the activity finishes, by which time a token is saved and
        // the tweet posted.
        TestService.until(twitter::isFinishing);
        assertTrue(TwitterLoginActivity.hasSavedToken(app));
        assertTweeted(link);
    }

    /**
     * Finds a twitter row in social_shares, checks its text, then opens its image URL to confirm
     * the uploaded bytes are the {1, 2, 3} kept in start.
     */
    private void assertTweeted(String text) throws Exception {
        Map<String, String> tweet = server.store.table("social_shares").find("network", "twitter");
        assertEquals(text, tweet.get("text"));
        try (InputStream in = new URL(tweet.get("image")).openStream()) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
    }

    /**
     * Adds post 5 by user 42 with the kept image and opens its comments screen, returning once
     * shareButton is enabled so callers can click it at once.
     */
    private ActivityAllComments openPost() {
        server.store.table("posts").add("id", "5", "userid", "42", "message", "Race day", "image", image,
                "date", "2026-12-01 10:00:00", "group_id", "");
        ActivityAllComments comments = Robolectric.buildActivity(ActivityAllComments.class,
                new Intent(app, ActivityAllComments.class).putExtra("postid", "5").putExtra("message", "Race day")
                        .putExtra("groupname", "")).setup().get();
        TestService.until(() -> comments.shareButton.isEnabled());
        return comments;
    }

    @Test
    public void postShareIsLoggedAndHandsFacebookAndTwitterThePost() throws Exception {
        ActivityAllComments comments = openPost();
        // Facebook's token goes into default shared preferences and Twitter's token and secret
        // into demo_twitter_oauth, so neither network needs a sign-in step here.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_token", "fb-token").commit();
        app.getSharedPreferences("demo_twitter_oauth", Context.MODE_PRIVATE).edit()
                .putString("demo_oauth_token", "access1").putString("demo_oauth_token_secret", "secret").commit();

        comments.shareButton.performClick();
        // The share tap records a shares row for post 5 carrying the sharer's id; the test waits
        // for it before using the dialog.
        TestService.until(() -> server.store.table("shares").find("postid", "5") != null);
        assertEquals("42", server.store.table("shares").find("postid", "5").get("userid"));
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFbShare).performClick();
        Bundle feed = com.facebook.a.b.lastDialog;
        // For a post the feed name is the poster's full name from users, and the description is
        // the message.
        assertEquals("Ann Lee", feed.getString("name"));
        assertEquals("Race day", feed.getString("description"));
        assertEquals(image, feed.getString("picture"));

        // The share dialog is opened again for Twitter; the tweet is posted in the background, so
        // its row is awaited.
        comments.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewTwiterShare).performClick();
        TestService.until(() -> server.store.table("social_shares").find("network", "twitter") != null);
        assertTweeted("Race day");
    }

    @Test
    public void postSharesToLinkedInAfterItsSignIn() throws Exception {
        openPost().shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewLinkedInShare).performClick();
        // The LinkedIn option shows a LinkedInAuthDialog among the shown dialogs; the first child
        // of its content view is the sign-in WebView.
        Dialog signIn = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LinkedInAuthDialog).findFirst().get();
        WebView page = (WebView) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        TestService.until(() -> shadowOf(page).getLastLoadedUrl() != null);

        // the authorization page leads the WebView to the app's callback with the verifier
        String html;
        // The page is fetched over HTTP and its href pulled out; (?s) lets .* span line breaks,
        // and the greedy leading .* keeps the last href on the page.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, html.replaceFirst("(?s).*href=\"([^\"]*)\".*", "$1"));
        // After the callback, a linkedin_shares row keyed by the message must hold the poster's
        // name as title and the kept image.
        Map<String, String> share = server.store.table("linkedin_shares").find("description", "Race day");
        assertEquals("Ann Lee", share.get("title"));
        assertEquals("https://www.teamhub.example/", share.get("url"));
        assertEquals(image, share.get("image"));
    }
}
