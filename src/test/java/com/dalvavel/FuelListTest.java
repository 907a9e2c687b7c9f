/*
 * Drives FuelListActivity under Robolectric against the StandInServer that TestService.start()
 * opens before each test. open() seeds a saved user and twelve news rows, then builds the
 * activity. The tests page the list, search it and open an article. TestService.until polls a
 * condition while the background loads run, so assertions only run once the list has settled. The
 * second test holds the lock on server.store to keep the search's own request back while an older
 * page request completes, and checks that the stale page is dropped.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AbsListView;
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

/** Content (side menu): the news list pages on scroll, searches on Enter, and a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class FuelListTest {

    /**
     * A new server for each test; stop() closes it so the tables never carry over into the next
     * test.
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

    /** Opens the list over twelve stories, the third of them on a marathon. */
    private FuelListActivity open() {
        SavedUser.save("42", "j");
        server.store.table("users").add("id", "42", "firstname", "Ann", "user_type", "j");
        // Only the third row gets the marathon title, so the later search for "marathon" matches
        // exactly one of the twelve rows.
        for (int i = 1; i <= 12; i++) {
            server.store.table("news").add("title", i == 3 ? "Recovery after a marathon" : "Story " + i,
                    "image", "", "views", String.valueOf(i), "author_id", "7");
        }
        return Robolectric.buildActivity(FuelListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuelListActivity.class)).setup().get();
    }

    @Test
    public void listPagesSearchesAndOpensAnArticle() {
        FuelListActivity list = open();
        // The first page holds ten of the twelve rows, and Story 12, the last row added, comes
        // first.
        TestService.until(() -> list.fuelResults.size() == 10);
        assertEquals("Story 12", list.fuelResults.get(0).title);

        // Selecting the last row and idling the main looper lays the list out at its end. An IDLE
        // scroll state then makes the activity ask for the next page, which adds the remaining two
        // rows: 10 + 2 = 12.
        list.listView.setSelection(list.listView.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView.OnScrollListener scroll = shadowOf(list.listView).getOnScrollListener();
        scroll.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestService.until(() -> list.fuelResults.size() == 12);

        list.searchEditText.setText("marathon");
        // Enter in the search field replaces the list with the one matching row.
        list.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestService.until(() -> list.fuelResults.size() == 1);
        android.view.View row = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals("Recovery after a marathon",
                ((TextView) row.findViewById(R.id.textViewtitle)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityFuelDetail.class.getName(), detail.getComponent().getClassName());
        // The expected news_id is "3", matching the third row added in open().
        assertEquals("3", detail.getStringExtra("news_id"));
    }

    @Test
    public void aSearchWhileTheNextPageLoadsDropsThatPage() throws Exception {
        FuelListActivity list = open();
        // Also waiting for loadingAllowed == 1 ensures the first page's load has fully ended
        // before the scroll starts the next one.
        TestService.until(() -> list.fuelResults.size() == 10 && list.loadingAllowed == 1);

        list.listView.setSelection(list.listView.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list.listView).getOnScrollListener()
                .onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The next page runs as a FuelSearchTask held in loadTask. Polling until its results field
        // is set waits for that page's response to reach the task, and the short sleep lets the
        // task run on before the search starts.
        FuelListActivity.FuelSearchTask nextPage = (FuelListActivity.FuelSearchTask) list.loadTask;
        while (nextPage.results == null) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        // The search's own page is held at the stand-in while the old page comes back.
        synchronized (server.store) {
            list.searchEditText.setText("marathon");
            list.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            shadowOf(Looper.getMainLooper()).idle();
            // While the lock is held, the old page has not been appended (still 10 rows) and
            // loadingAllowed reads 0 because the search's load is in progress.
            assertEquals(10, list.fuelResults.size());
            assertEquals(0, list.loadingAllowed);
        }
        // Once the lock is released, the search finishes with one row and loading is allowed
        // again; the dropped page never shows up.
        TestService.until(() -> list.fuelResults.size() == 1 && list.loadingAllowed == 1);
    }
}
