package com.module.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A list whose rows stand side by side and scroll horizontally, by drag or fling. Only the rows in
 * sight are laid out; rows that leave are handed back to the adapter as convertView. Taps and long
 * presses on a row reach the item listeners (GestureListener).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /** Adapter position just left of the first child. */
    int leftViewIndex = -1;
    /** Adapter position just right of the last child. */
    private int rightViewIndex = 0;
    /** Scroll position that the gestures ask for; the next layout moves the rows to it. */
    int currentX;
    /** Scroll position that the rows are laid out at. */
    private int shownX;
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first child. */
    private int displayOffset = 0;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private final Queue<View> removedViews = new LinkedList<View>();
    OnItemSelectedListener onItemSelectedListener;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    boolean dataChanged = false;
    private final DataSetObserver dataObserver = new DataSetChangeObserver(this);

    public HorizontalListView(Context context) {
        super(context);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        shownX = 0;
        maxX = Integer.MAX_VALUE;
        if (scroller == null) {
            scroller = new Scroller(getContext());
            gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
        }
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // No row is ever selected.
    }

    /**
     * Drops every row and starts again from the first item.
     */
    synchronized void reset() {
        initView();
        removedViews.clear();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * A height that is not fixed is the first row's height, so that the list shows inside a list
     * row or a wrap_content parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY || adapter == null || adapter.getCount() == 0) {
            return;
        }
        View first = adapter.getView(0, removedViews.poll(), this);
        if (first.getLayoutParams() == null) {
            first.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        removedViews.offer(first);
        int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        boolean refilled = false;
        if (dataChanged) {
            // Lays the new data out again at the same scroll position.
            int oldX = shownX;
            initView();
            removeAllViewsInLayout();
            currentX = oldX;
            dataChanged = false;
            refilled = true;
        }
        if (scroller.computeScrollOffset()) {
            currentX = scroller.getCurrX();
        }
        if (currentX <= 0) {
            currentX = 0;
            scroller.forceFinished(true);
        }
        if (currentX >= maxX) {
            currentX = maxX;
            scroller.forceFinished(true);
        }

        int dx = shownX - currentX;
        removeNonVisibleItems(dx);
        fillList(dx);
        if (refilled && currentX > maxX) {
            // The new data ends before the old scroll position: every row from the first is in, so shift them back.
            dx += currentX - maxX;
            currentX = maxX;
            scroller.forceFinished(true);
        }
        positionItems(dx);
        shownX = currentX;

        // A fling goes on frame by frame until the scroller stops.
        if (!scroller.isFinished()) {
            post(new LayoutRunnable(this));
        }
    }

    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // The last row is in: the list may scroll until its right edge meets the view's.
                maxX = Math.max(shownX + rightEdge - getWidth(), 0);
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            scroller.fling(currentX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onDown(MotionEvent e) {
        // A touch stops a fling where it is.
        scroller.forceFinished(true);
        return true;
    }
}
