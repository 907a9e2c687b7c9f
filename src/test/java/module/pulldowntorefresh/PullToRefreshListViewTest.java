/*
 * Drives PullToRefreshListView under Robolectric with made-up touch events and direct
 * onOverScrolled calls. Each listener callback is recorded as a string in calls, and the tests
 * compare that whole sequence. list() wires both listeners to that shared list. touch() builds one
 * MotionEvent per step, and pull() chains a down at y 0 with a run of moves, so each test reads as
 * a gesture script followed by the callbacks it must produce.
 */
package module.pulldowntorefresh;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home wall's list: a pull from the top reports its progress and, past the threshold, starts
 * one refresh; a pull let go early ends without one; reaching the last row asks once per gesture
 * for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    /**
     * Each callback appends one entry, so the assertions check both which callbacks ran and their
     * order. JUnit makes a new test instance per test, so the list starts empty in each.
     */
    private final List<String> calls = new ArrayList<String>();
    /**
     * This is set on ACTION_DOWN and reused by every later event, so the moves and the up share
     * the down's time and belong to the same gesture.
     */
    private long downTime;

    private PullToRefreshListView list() {
        PullToRefreshListView list = new PullToRefreshListView(RuntimeEnvironment.getApplication());
        // The first argument is 100. With it, the first pull below, which reaches y 300 before
        // letting go, starts a refresh, while a pull let go at y 70 does not.
        list.setRefreshListener(100, new PullToRefreshListView.RefreshListener() {
            @Override
            public void onRefreshStart() {
                calls.add("start");
            }

            @Override
            public void onPullProgress(int progress) {
                calls.add("progress " + progress);
            }

            @Override
            public void onPullCancel() {
                calls.add("cancel");
            }

            @Override
            public void onRefreshEnd() {
                calls.add("end");
            }
        });
        list.setOnScrollEndListener(() -> calls.add("next page"));
        return list;
    }

    private void touch(PullToRefreshListView list, int action, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // x stays at 10 and the meta state at 0; only the action and y change between steps.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10, y, 0);
        list.onTouchEvent(event);
        // The event goes back to the MotionEvent pool once the list has handled it, so nothing may
        // hold on to it after this call.
        event.recycle();
    }

    /** Down at the top, then moves down to each y in turn. */
    private void pull(PullToRefreshListView list, float... ys) {
        touch(list, MotionEvent.ACTION_DOWN, 0);
        for (float y : ys) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
    }

    @Test
    public void pullPastTheThresholdStartsOneRefreshAndAnEarlyReleaseEndsWithout() {
        PullToRefreshListView list = list();

        // Five moves yield only three progress reports. The run 40, 32, 80 shows that progress
        // follows the finger back up as well as down.
        pull(list, 20, 70, 60, 200, 300);
        touch(list, MotionEvent.ACTION_UP, 300);
        assertEquals(List.of("progress 40", "progress 32", "progress 80", "start"), calls);

        calls.clear();
        pull(list, 20, 70, 200);
        touch(list, MotionEvent.ACTION_UP, 200);
        assertEquals("no pull while refreshing", List.of(), calls);

        // reset() ends the running refresh so pulls work again. The next assertion shows it
        // records no callback of its own before the pull.
        list.reset();
        pull(list, 20, 70);
        touch(list, MotionEvent.ACTION_UP, 70);
        // Let go at y 70, well short of the first pull's y 300, the gesture ends with end and
        // never reports start.
        assertEquals(List.of("progress 40", "end"), calls);

        calls.clear();
        // This starts a refresh with no touch at all, so start is reported alone, with no progress
        // before it.
        list.showRefresh();
        assertEquals(List.of("start"), calls);
    }

    @Test
    public void overScrollAtTheTopStartsAPullAndTheLastRowAsksOnceForMore() {
        PullToRefreshListView list = list();
        // Two rows 50 px high with no divider fill the 100 px list exactly, so after layout both
        // rows, the last one included, are on screen.
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Context context = parent.getContext();
                View row = new View(context);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return row;
            }
        });
        list.setDividerHeight(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        assertEquals(2, list.getChildCount());

        touch(list, MotionEvent.ACTION_DOWN, 0);
        // The arguments are scrollX 0, scrollY 0, clampedX false and clampedY true: a vertically
        // clamped over-scroll inside the gesture begun by the down above.
        list.onOverScrolled(0, 0, false, true);
        list.onOverScrolled(0, 0, false, true);
        // Two over-scrolls in one gesture give one cancel and one next page, so the next page is
        // asked for once per gesture, not once per call.
        assertEquals(List.of("cancel", "next page"), calls);

        touch(list, MotionEvent.ACTION_UP, 0);
        touch(list, MotionEvent.ACTION_DOWN, 0);
        list.onOverScrolled(0, 0, false, true);
        // After the up reports end, a new down and over-scroll repeat cancel and next page, so the
        // once-per-gesture limit starts over with each new gesture.
        assertEquals(List.of("cancel", "next page", "end", "cancel", "next page"), calls);
    }
}
