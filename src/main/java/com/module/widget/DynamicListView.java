package com.module.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The side menu's list. A long press lifts a row, which then follows the finger; rows swap places
 * as it passes them, the list scrolls when it reaches an edge, and on release the row drops into
 * place and the new order is saved under the "menu" preference that ActivityBase reads. A tap
 * opens the screen that the row names (MenuItemClickListener).
 *
 * The adapter's item ids must stay with their items when the lists are reordered.
 */
public class DynamicListView extends ListView {

    private static final int INVALID_POINTER_ID = -1;
    private static final int SMOOTH_SCROLL_AMOUNT_AT_EDGE = 15;

    Context context;
    private ArrayList<String> items;
    private List<Integer> icons;

    private int lastEventY = -1;
    private int downY = -1;
    /** How far the list has moved the dragged row by swaps since the drag began. */
    int totalOffset;

    /** A row is lifted and follows the finger. */
    boolean isDragging;
    /** The list scrolls because the lifted row is at its top or bottom edge. */
    boolean autoScrollEnabled;
    /** The finger was lifted while the list still scrolled: the drop waits for it to stop. */
    boolean scrollPending;
    int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    long aboveItemId = -1;
    long mobileItemId = -1;
    long belowItemId = -1;

    /** Image of the lifted row, drawn over the list. */
    BitmapDrawable mobileCell;
    private Rect mobileCellBounds;
    private Rect mobileCellStartBounds;

    private int activePointerId = INVALID_POINTER_ID;
    private int smoothScrollAmountAtEdge;

    public DynamicListView(Context context) {
        super(context);
        init(context);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(position);
            }
        });
        setOnItemClickListener(new MenuItemClickListener(this));
        setOnScrollListener(new DynamicListScrollListener(this));
        smoothScrollAmountAtEdge = (int) (SMOOTH_SCROLL_AMOUNT_AT_EDGE
                * context.getResources().getDisplayMetrics().density);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The labels and icons that the adapter shows; a drag reorders both alike.
     */
    public void setList(ArrayList<String> items, List<Integer> icons) {
        this.items = items;
        this.icons = icons;
    }

    private boolean startDrag(int position) {
        if (items == null) {
            return false;
        }
        totalOffset = 0;
        View selectedView = getChildAt(position - getFirstVisiblePosition());
        if (selectedView == null) {
            return false;
        }
        mobileItemId = getAdapter().getItemId(position);
        mobileCell = makeMobileCell(selectedView);
        selectedView.setVisibility(INVISIBLE);
        isDragging = true;
        lastEventY = downY;
        handleCellSwitch(mobileItemId);
        // The side menu around the list must not take the drag's moves as its own.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private BitmapDrawable makeMobileCell(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        mobileCellStartBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        mobileCellBounds = new Rect(mobileCellStartBounds);
        drawable.setBounds(mobileCellBounds);
        return drawable;
    }

    /**
     * Remembers the ids of the rows above and below the given item, the rows that the lifted one
     * may swap with.
     */
    void handleCellSwitch(long itemId) {
        int position = getPositionForId(itemId);
        ListAdapter adapter = getAdapter();
        aboveItemId = position > 0 ? adapter.getItemId(position - 1) : -1;
        belowItemId = position >= 0 && position + 1 < adapter.getCount() ? adapter.getItemId(position + 1) : -1;
    }

    /**
     * Swaps the lifted row with its neighbour once the lifted row's top has passed the
     * neighbour's top; the neighbour then slides into the freed place (PreDrawAnimationListener).
     */
    void updateDraggedCell() {
        final int deltaY = lastEventY - downY;
        int mobileTop = mobileCellStartBounds.top + totalOffset + deltaY;

        View belowView = getViewForId(belowItemId);
        View mobileView = getViewForId(mobileItemId);
        View aboveView = getViewForId(aboveItemId);

        boolean isBelow = belowView != null && mobileTop > belowView.getTop();
        boolean isAbove = aboveView != null && mobileTop < aboveView.getTop();
        if (!isBelow && !isAbove) {
            return;
        }
        if (mobileView == null) {
            handleCellSwitch(mobileItemId);
            return;
        }
        final long switchItemId = isBelow ? belowItemId : aboveItemId;
        View switchView = isBelow ? belowView : aboveView;

        swapElements(getPositionForView(mobileView), getPositionForView(switchView));
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();

        downY = lastEventY;
        final int switchViewStartTop = switchView.getTop();
        mobileView.setVisibility(VISIBLE);
        switchView.setVisibility(INVISIBLE);
        handleCellSwitch(mobileItemId);

        final ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnPreDrawListener(new PreDrawAnimationListener(this, observer, switchItemId,
                deltaY, switchViewStartTop));
    }

    private void swapElements(int first, int second) {
        Collections.swap(items, first, second);
        Collections.swap(icons, first, second);
    }

    private int getPositionForId(long itemId) {
        View view = getViewForId(itemId);
        return view == null ? -1 : getPositionForView(view);
    }

    View getViewForId(long itemId) {
        int firstVisiblePosition = getFirstVisiblePosition();
        ListAdapter adapter = getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (adapter.getItemId(firstVisiblePosition + i) == itemId) {
                return view;
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mobileCell != null) {
            mobileCell.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER_ID) {
                    break;
                }
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    break;
                }
                lastEventY = (int) event.getY(pointerIndex);
                if (isDragging) {
                    mobileCellBounds.offsetTo(mobileCellStartBounds.left,
                            mobileCellStartBounds.top + lastEventY - downY + totalOffset);
                    mobileCell.setBounds(mobileCellBounds);
                    invalidate();
                    updateDraggedCell();
                    autoScrollEnabled = false;
                    startAutoScroll();
                    // The list must not scroll by the finger while a row is lifted.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                scrollAfterMove();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                    scrollAfterMove();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Scrolls the list a step while the lifted row touches its top or bottom edge; the scroll
     * listener calls this again each time the list stops, so scrolling goes on.
     */
    void startAutoScroll() {
        int height = getHeight();
        int offset = computeVerticalScrollOffset();
        int extent = computeVerticalScrollExtent();
        int range = computeVerticalScrollRange();
        if (mobileCellBounds.top <= 0 && offset > 0) {
            smoothScrollBy(-smoothScrollAmountAtEdge, 0);
            autoScrollEnabled = true;
        } else if (mobileCellBounds.bottom >= height && offset + extent < range) {
            smoothScrollBy(smoothScrollAmountAtEdge, 0);
            autoScrollEnabled = true;
        } else {
            autoScrollEnabled = false;
        }
    }

    /**
     * Drops the lifted row: it slides into its row's place, then the row shows again. When the
     * list still scrolls, the drop waits until the scroll listener sees it stop.
     */
    void scrollAfterMove() {
        if (!isDragging && !scrollPending) {
            cancelDrag();
            return;
        }
        isDragging = false;
        scrollPending = false;
        autoScrollEnabled = false;
        activePointerId = INVALID_POINTER_ID;
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrollPending = true;
            return;
        }
        View mobileView = getViewForId(mobileItemId);
        if (mobileView == null) {
            // The row's place has scrolled out of sight: it simply shows again when it comes back.
            clearDrag();
            saveOrder();
            return;
        }
        Rect startBounds = new Rect(mobileCell.getBounds());
        mobileCellBounds.offsetTo(mobileCellStartBounds.left, mobileView.getTop());
        ObjectAnimator dropAnimator = ObjectAnimator.ofObject(mobileCell, "bounds",
                new RectEvaluator(), startBounds, new Rect(mobileCellBounds));
        dropAnimator.addUpdateListener(new InvalidateUpdateListener(this));
        dropAnimator.addListener(new DragAnimatorListener(this, mobileView));
        dropAnimator.start();
        saveOrder();
    }

    private void cancelDrag() {
        if (isDragging) {
            View mobileView = getViewForId(mobileItemId);
            if (mobileView != null) {
                mobileView.setVisibility(VISIBLE);
            }
            clearDrag();
        }
        isDragging = false;
        autoScrollEnabled = false;
        activePointerId = INVALID_POINTER_ID;
    }

    private void clearDrag() {
        aboveItemId = -1;
        mobileItemId = -1;
        belowItemId = -1;
        mobileCell = null;
        invalidate();
    }

    private void saveOrder() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("menu", TextUtils.join(",", items)).commit();
    }
}
