/*
 * Builds a DynamicListView by hand in a bare activity, gives it four menu labels with their icons,
 * and drives it with synthetic touch events. touch keeps the down time of the current gesture in
 * downTime so later events join the same gesture. The main looper is idled between steps so the
 * long-press timer and the drop run. Afterwards the test checks that the lists given to setList
 * were reordered in place, that the saved preference and the shown labels agree, and that a tap on
 * the new first row starts ActivityContact.
 */
package com.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvavel.ActivityContact;
import com.dalvavel.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.common.ui.MenuAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The side menu (ActivityBase with MenuAdapter): a long-pressed row dragged below its neighbour
 * swaps with it and the new order is saved under "menu"; a tap opens the screen the row names.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicListViewTest {

    /**
     * Set on ACTION_DOWN and reused by the MOVE and UP events that follow it.
     */
    private long downTime;

    private void touch(DynamicListView list, int action, int y) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // x stays at 20 and only y varies, since rows are dragged vertically.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 20, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Fails if any attached row is not visible, so a row hidden during the drag must be shown
     * again after the drop.
     */
    private static List<String> labels(DynamicListView list) {
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(View.VISIBLE, row.getVisibility());
            shown.add(((TextView) row.findViewById(R.id.menu_text)).getText().toString());
        }
        return shown;
    }

    @Test
    public void draggedRowSwapsAndTheOrderIsSavedAndATapOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> items = new ArrayList<String>(Arrays.asList("Groups", "Contacts", "Network", "Careers"));
        List<Integer> icons = new ArrayList<Integer>(
                Arrays.asList(R.drawable.groups, R.drawable.contact, R.drawable.network, R.drawable.carrier));
        DynamicListView list = new DynamicListView(activity);
        list.setDividerHeight(0);
        // The same items and icons lists go to setList and to MenuAdapter, which is why the new
        // order can be read from items and icons directly.
        list.setContext(activity);
        list.setList(items, icons);
        // The count 3 is shown after Groups, giving the Groups (3) label checked below.
        list.setAdapter(new MenuAdapter(activity, items, icons, "3"));
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(list, new FrameLayout.LayoutParams(300, 400));
        activity.setContentView(frame);
        // Idling lays out the 300x400 frame so the rows have a height to aim touches at.
        shadowOf(Looper.getMainLooper()).idle();
        int rowHeight = list.getChildAt(0).getHeight();

        // A press at the middle of the first row, then a second of idling, lets the long press
        // fire and set isDragging.
        touch(list, MotionEvent.ACTION_DOWN, rowHeight / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the long press lifts the row", list.isDragging);
        // Example: with rows h high, the finger moves from h/2 to 3h/2 + 4, four pixels past the
        // centre of the second row, which must be enough to swap the two.
        touch(list, MotionEvent.ACTION_MOVE, rowHeight / 2 + rowHeight + 4);
        touch(list, MotionEvent.ACTION_UP, rowHeight / 2 + rowHeight + 4);
        // Idling again lets the drop finish, after which mobileCell is cleared and the list is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("Contacts", "Groups", "Network", "Careers"), items);
        assertEquals(Arrays.asList(R.drawable.contact, R.drawable.groups, R.drawable.network, R.drawable.carrier),
                icons);
        assertEquals("Contacts,Groups,Network,Careers",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("menu", null));
        assertEquals(Arrays.asList("Contacts", "Groups (3)", "Network", "Careers"), labels(list));
        assertNull(list.mobileCell);
        assertTrue(list.isEnabled());

        // Position 0 now holds Contacts, so the tap must open ActivityContact.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityContact.class.getName(), opened.getComponent().getClassName());
    }
}
