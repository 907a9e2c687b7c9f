/*
 * Robolectric tests of the article screens against a server seeded with user 42, author 7 and two
 * news rows; "Big win" is reached as news_id "1". The tests open ActivityFuelDetail through open()
 * and follow its links to the author's list, the other stories and the comments screen. The
 * comments screen pages, likes and posts. An article can also be opened by a title slug or by a
 * tracked mail link resolved through LinkUtils.handleLink, and a short author detail is checked
 * last.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import module.common.config.LinkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/** An article: its detail and links, its comments screen, and the ways a link opens it. */
@RunWith(RobolectricTestRunner.class)
public class FuelDetailTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = TestService.start();
        SavedUser.save("42", "j");
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j",
                "user_point", "10", "level", "1");
        server.store.table("news_authors").add("id", "7", "name", "Coach Kim", "image", "",
                "detail", "Coach Kim writes about training.");
        // The first news row is the one the tests open as news_id "1"; the second, "Other story",
        // is the one listed first elsewhere.
        server.store.table("news").add("title", "Big win", "short_description", "The team won.",
                "full_description", "<p>The whole story.</p>", "image", "", "views", "5", "author_id", "7");
        server.store.table("news").add("title", "Other story", "short_description", "", "full_description", "",
                "image", "", "views", "9", "author_id", "7");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /**
     * Builds the detail screen and waits until newsItem is set and contentFrame is GONE, the state
     * every test reads from.
     */
    private ActivityFuelDetail open(Intent intent) {
        ActivityFuelDetail detail = Robolectric.buildActivity(ActivityFuelDetail.class, intent).setup().get();
        TestService.until(() -> detail.newsItem != null && detail.contentFrame.getVisibility() == View.GONE);
        return detail;
    }

    @Test
    public void detailShowsTheArticleLikesItAndOpensStoriesAndAuthor() {
        // One comment on news 1 gives the label "1 Comments" and one row in the list.
        server.store.table("news_comments").add("news_id", "1", "userid", "42", "comment", "Great", "date", "");
        ActivityFuelDetail detail = open(new Intent(app, ActivityFuelDetail.class).putExtra("id", "42")
                .putExtra("type", "j").putExtra("news_id", "1").putExtra("view", "5"));
        assertEquals("Big win", detail.titleView.getText().toString());
        assertEquals("By Coach Kim", detail.authorName.getText().toString());
        assertEquals("1 Comments", detail.commentCount.getText().toString());
        assertEquals(1, detail.commentList.getAdapter().getCount());

        // The like is sent without blocking: the test waits for the news_likes row, then checks
        // the label "1 Likes".
        detail.likeIcon.performClick();
        TestService.until(() -> server.store.table("news_likes").find("userid", "42") != null);
        assertEquals("1 Likes", detail.likeCount.getText().toString());

        detail.moreLabel.performClick();
        Intent byAuthor = shadowOf(app).getNextStartedActivity();
        assertEquals(FuelListActivity.class.getName(), byAuthor.getComponent().getClassName());
        assertEquals("7", byAuthor.getStringExtra("authid"));
        // A story by author 8 is added before the list is built, so a count of 2 shows the list
        // keeps only author 7's stories.
        server.store.table("news").add("title", "By another author", "image", "", "views", "1", "author_id", "8");
        FuelListActivity authorList = Robolectric.buildActivity(FuelListActivity.class, byAuthor).setup().get();
        TestService.until(() -> authorList.fuelResults.size() == 2);
        assertEquals("Other story", authorList.fuelResults.get(0).title);

        detail.otherStoriesLabel.performClick();
        Intent storiesIntent = shadowOf(app).getNextStartedActivity();
        ActivityAllStories stories = Robolectric.buildActivity(ActivityAllStories.class, storiesIntent).setup().get();
        TestService.until(() -> stories.stories.size() == 2);
        assertEquals("Other story", stories.stories.get(0).title);
    }

    @Test
    public void allCommentsPagesLikesAndAddsAComment() {
        // Twelve comments: the first page holds 10 with the newest, "Comment 12", first. Moving to
        // row 9 and reporting an idle scroll loads the remaining 2.
        for (int i = 1; i <= 12; i++) {
            server.store.table("news_comments").add("news_id", "1", "userid", "42", "comment", "Comment " + i, "date", "");
        }
        ActivityFuelDetail detail = open(new Intent(app, ActivityFuelDetail.class).putExtra("id", "42")
                .putExtra("type", "j").putExtra("news_id", "1"));
        detail.commentLink.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityAllNewsComments comments = Robolectric.buildActivity(ActivityAllNewsComments.class, intent).setup().get();
        TestService.until(() -> comments.commentList.size() == 10);
        assertEquals("Comment 12", comments.commentList.get(0).text);
        comments.commentsList.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(comments.commentsList).getOnScrollListener()
                .onScrollStateChanged(comments.commentsList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestService.until(() -> comments.commentList.size() == 12);

        comments.thumbButton.performClick();
        TestService.until(() -> server.store.table("news_likes").find("userid", "42") != null);

        comments.commentEditText.setText("Well played");
        // Posting gives the new comment id 13, after the twelve seeded ones, and the screen
        // finishes with RESULT_OK.
        comments.postButton.performClick();
        TestService.until(comments::isFinishing);
        assertEquals("Well played", server.store.table("news_comments").find("id", "13").get("comment"));
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());
    }

    @Test
    public void opensByTitleAndByAMailLink() {
        // The slug "other-story" in SIMPLE_TITLE_FROM_URL opens "Other story".
        ActivityFuelDetail byTitle = open(new Intent(app, ActivityFuelDetail.class)
                .putExtra("SIMPLE_TITLE_FROM_URL", "other-story"));
        assertEquals("Other story", byTitle.titleView.getText().toString());

        // The type, id and nid in the link match this mail_links row, which points at news 1. The
        // started intent carries SIMPLE_ID and opens "Big win".
        server.store.table("mail_links").add("type", "news", "id", "x9", "nid", "k1", "newsid", "1", "userid", "42");
        LinkUtils.handleLink(app, "https://www.site.example/track?type=news&id=x9&nid=k1", "42",
                null, null, null, null);
        TestService.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertTrue(link.hasExtra("SIMPLE_ID"));
        assertEquals("Big win", open(link).titleView.getText().toString());
    }

    @Test
    public void anAuthorWithAShortDetailIsShown() {
        server.store.table("news_authors").find("id", "7").put("detail", "Coach");
        ActivityFuelDetail detail = open(new Intent(app, ActivityFuelDetail.class).putExtra("id", "42")
                .putExtra("type", "j").putExtra("news_id", "1").putExtra("view", "5"));
        // The main looper is idled before the short author detail "Coach" is read from
        // descriptionView2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Coach", detail.descriptionView2.getText().toString());
    }
}
