/*
 * Checks two side menu entries for a member saved as an intern. Setup stores both a server user
 * row and a local UserInfo for id 42 with intern set to 1. Each test builds the base activity,
 * taps an entry by its label, then builds the activity named by the intent that tap started.
 * Lessons and further users are seeded on the server per test.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import module.auth.UserInfo;
import module.common.ui.MenuAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/** An intern's side menu entries: the lessons and the intern leaderboard, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InternshipTest {

    /**
     * Started intents are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j",
                "is_intern", "1", "user_point", "40", "school", "Rice");
        UserInfo intern = new UserInfo();
        intern.userId = "42";
        intern.userType = "j";
        intern.intern = "1";
        SavedUser.save(intern);
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /** Taps the side menu's entry with this label, as shown once the points poll sets the menu's adapter. */
    private Intent menu(String label) {
        ActivityBase frame = Robolectric.buildActivity(ActivityBase.class).setup().get();
        // The adapter is built and set here with the frame's own items and icons, so the test does
        // not wait for the poll.
        MenuAdapter adapter = new MenuAdapter(frame, frame.menuItems, frame.menuIcons, "");
        frame.dynamicMenuList.setAdapter(adapter);
        int position = frame.menuItems.indexOf(label);
        View row = adapter.getView(position, null, frame.dynamicMenuList);
        // performItemClick calls the list's item click listener with this row, position and id, as
        // a tap would.
        frame.dynamicMenuList.performItemClick(row, position, adapter.getItemId(position));
        // The next intent started on the application is the one this tap produced.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theInternshipEntryShowsTheOrientationAndALessonWithItsDocument() throws Exception {
        Intent open = menu("Internship");
        assertEquals(ActivityLesson.class.getName(), open.getComponent().getClassName());
        ActivityLesson orientation = Robolectric.buildActivity(ActivityLesson.class, open).setup().get();
        // With only the intent from the menu, the lesson shows the orientation header and loads a
        // fixed orientation video.
        assertEquals("Orientation Video", orientation.headerText.getText().toString());
        assertEquals("http://player.vimeo.com/video/107195706", shadowOf(orientation.webPlayer).getLastLoadedUrl());

        // keep stores the bytes on the server and returns a string, which the lesson row stores as
        // its first task document.
        String document = server.keep("goals.pdf", "%PDF".getBytes("UTF-8"));
        server.store.table("lessons").add("id", "3", "title", "Set goals", "video_title", "Goals", "task_head", "Task 1",
                "task_video", "12345", "task_description", "Write your goals", "task_document_1", document);
        // The id extra selects lesson 3 on the server; the header then shows the server's title,
        // not the title extra.
        Intent lessonIntent = new Intent(app, ActivityLesson.class).putExtra("id", "3").putExtra("title", "Lesson 3");
        ActivityLesson lesson = Robolectric.buildActivity(ActivityLesson.class, lessonIntent).setup().get();
        // titleText is filled only once the server's lesson reply arrives.
        TestService.until(() -> lesson.titleText.length() > 0);
        assertEquals("Set goals", lesson.headerText.getText().toString());
        assertEquals("Write your goals", lesson.descriptionText.getText().toString());
        // The lesson's task_video value ends the player's video URL.
        assertEquals("http://player.vimeo.com/video/12345", shadowOf(lesson.webPlayer).getLastLoadedUrl());
        lesson.docButton.performClick();
        // The started intent wraps another under EXTRA_INTENT, and the inner intent's data is the
        // document's string.
        Intent view = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(document, view.getData().toString());
    }

    @Test
    public void theLeaderboardEntryRanksTheInternsByTheirPoints() {
        // User 7 is an intern with 90 points, and user 9 has 500 points but no is_intern; the
        // board has two rows, so 9 is left out.
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Coach", "user_type", "j",
                "is_intern", "1", "user_point", "90", "school", "Yale");
        server.store.table("users").add("id", "9", "firstname", "Cal", "lastname", "Dunn", "user_type", "j",
                "user_point", "500");

        Intent open = menu("Leaderboard");
        assertEquals(ActivityLeaderboard.class.getName(), open.getComponent().getClassName());
        ActivityLeaderboard board = Robolectric.buildActivity(ActivityLeaderboard.class, open).setup().get();
        TestService.until(() -> board.leaderboardList.getAdapter() != null);
        assertEquals(2, board.leaderboardList.getAdapter().getCount());
        View first = board.leaderboardList.getAdapter().getView(0, null, board.leaderboardList);
        assertEquals("Bob Coach", ((TextView) first.findViewById(R.id.text_name)).getText().toString());
        View mine = board.leaderboardList.getAdapter().getView(1, null, board.leaderboardList);
        // 42's 40 points rank second, below 7's 90.
        assertEquals("2", ((TextView) mine.findViewById(R.id.text_rank)).getText().toString());
        assertEquals("Ann Lee", ((TextView) mine.findViewById(R.id.text_name)).getText().toString());
        assertEquals("Rice", ((TextView) mine.findViewById(R.id.text_school)).getText().toString());
        assertEquals("40", ((TextView) mine.findViewById(R.id.text_score)).getText().toString());
    }
}
