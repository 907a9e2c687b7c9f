/*
 * Exercises HorizontalListView in a 100x40 frame with an adapter of six 40-pixel Row views whose
 * ids are 100 plus the position. touch turns offsets within the list into screen coordinates with
 * getLocationOnScreen and shares downTime across one gesture. It also idles the main looper after
 * each event so scrolling and click callbacks run. rows describes what is in sight, and the test
 * compares it after the first layout, after a 60-pixel drag and after notifyDataSetChanged.
 */
package com.module.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile screens' side-by-side strips: a drag scrolls the rows, a tap reports the row under the
 * finger, and changed data is laid out again where the strip stands.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    /** A row 40 pixels square that knows its adapter position. */
    private static class Row extends View {
        /**
         * Set by getView on every bind, reused views included, so it names the row's current
         * position.
         */
        int position;

        Row(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the specs, so three rows start at 0, 40 and 80 in the 100-pixel strip.
            setMeasuredDimension(40, 40);
        }
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The offset of 100 lets a click report tell the id from the position: position 2
            // reports 2/102.
            return 100 + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when offered, so recycled rows are exercised as the strip
            // scrolls.
            Row row = convertView == null ? new Row(parent.getContext()) : (Row) convertView;
            row.position = position;
            return row;
        }
    };

    private long downTime;

    private void touch(HorizontalListView list, int action, int x) {
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // y is 20, the vertical middle of the 40-pixel strip; x is relative to the list's left
        // edge.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + 20, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows in sight, each as position@left. */
    private static String rows(HorizontalListView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            Row row = (Row) list.getChildAt(i);
            // Leaves out children wholly beyond either edge; a row partly in view, such as one at
            // -20, still counts.
            if (row.getRight() > 0 && row.getLeft() < list.getWidth()) {
                shown.append(row.position).append('@').append(row.getLeft()).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void dragScrollsTapReportsTheRowAndNewDataKeepsThePlace() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalListView list = new HorizontalListView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(list, new FrameLayout.LayoutParams(100, 40));
        activity.setContentView(frame);
        list.setAdapter(adapter);
        final List<String> clicks = new ArrayList<String>();
        list.setOnItemClickListener((parent, view, position, id) -> clicks.add(position + "/" + id));
        shadowOf(Looper.getMainLooper()).idle();
        // The third row ends at 120, past the 100-pixel edge, but is partly in view and so listed.
        assertEquals("0@0 1@40 2@80", rows(list));

        // The finger goes from 90 to 60 to 30, a 60-pixel drag to the left.
        touch(list, MotionEvent.ACTION_DOWN, 90);
        touch(list, MotionEvent.ACTION_MOVE, 60);
        touch(list, MotionEvent.ACTION_MOVE, 30);
        // the finger rests before it lifts, so the drag ends without a fling
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(list, MotionEvent.ACTION_MOVE, 30);
        touch(list, MotionEvent.ACTION_UP, 30);
        // Worked example: every left moves back by 60, so row 1 goes 40 to -20, row 2 goes 80 to
        // 20 and row 3 goes 120 to 60.
        assertEquals("1@-20 2@20 3@60", rows(list));

        // A tap at x 25 lands in row 2, which spans 20 to 60 after the scroll; idling lets the
        // click report 2/102.
        touch(list, MotionEvent.ACTION_DOWN, 25);
        touch(list, MotionEvent.ACTION_UP, 25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("2/102"), clicks);

        // Laying out again after a data change must keep the 60-pixel offset rather than return to
        // row 0.
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1@-20 2@20 3@60", rows(list));
    }
}
