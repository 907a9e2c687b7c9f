// Stand-in for the outside side-menu view (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu, some
// members under short names): a small working side menu. Attached to an activity, it takes the
// activity's content frame inside itself, so later setContentView calls keep the menu; it holds
// the menu layout on the left, shows, hides and toggles it by sliding the content aside, closes
// when the uncovered content strip is touched, and tells the open and closed listeners.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout menuFrame;
    private View content;
    private boolean showing;
    private OnOpenListener openListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        menuFrame.setVisibility(GONE);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only a menu on the left side is made. */
    public void setMode(int mode) {
    }

    /** The menu opens and closes through toggle(), b() and a touch on the uncovered content. */
    public void setTouchModeAbove(int touchMode) {
    }

    /** No shadow is drawn between the menu and the content. */
    public void setShadowWidth(int width) {
    }

    /** No shadow is drawn between the menu and the content. */
    public void setShadowDrawable(int drawableId) {
    }

    /** Puts this menu around the activity's content. */
    public void a(Activity activity, int slideStyle) {
        content = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, index, params);
    }

    /** The width of the menu, in pixels. */
    public void setBehindWidth(int width) {
        menuFrame.getLayoutParams().width = width;
        menuFrame.requestLayout();
    }

    public void setMenu(int layoutId) {
        menuFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menuFrame, true);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        openListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    /** Whether the menu is showing. */
    public boolean c() {
        return showing;
    }

    /** Hides the menu and shows the whole content. */
    public void b() {
        if (!showing) {
            return;
        }
        showing = false;
        menuFrame.setVisibility(GONE);
        if (content != null) {
            content.setTranslationX(0);
        }
        if (closedListener != null) {
            closedListener.onClosed();
        }
    }

    public void toggle() {
        if (showing) {
            b();
            return;
        }
        showing = true;
        menuFrame.setVisibility(VISIBLE);
        if (content != null) {
            content.setTranslationX(menuFrame.getLayoutParams().width > 0 ? menuFrame.getLayoutParams().width : getWidth());
        }
        if (openListener != null) {
            openListener.onOpen();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the menu shows, a touch on the content strip beside it closes the menu.
        if (showing && event.getAction() == MotionEvent.ACTION_DOWN && event.getX() >= menuFrame.getRight()) {
            b();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    /** The open listener under its short name. */
    public interface c extends OnOpenListener {
        void a();

        @Override
        default void onOpen() {
            a();
        }
    }

    /** The closed listener under its short name. */
    public interface d extends OnClosedListener {
        void a();

        @Override
        default void onClosed() {
            a();
        }
    }
}
