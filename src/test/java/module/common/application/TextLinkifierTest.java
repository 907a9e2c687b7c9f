/*
 * Passes text through TextLinkifier.linkifyTextView and records what the LinkCallback receives.
 * One test reads the SensibleUrlSpans left on the text and fires each ClickableSpan directly. The
 * other lays the view out and sends a touch down and up through the view's movement method, the
 * path a real tap takes.
 */
package module.common.application;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Comments, messages and notifications show their text through TextLinkifier: web addresses and
 * HTML links become tappable and report their address; a tap elsewhere reports an unmatched click.
 */
@RunWith(RobolectricTestRunner.class)
public class TextLinkifierTest {

    /**
     * Holds the callback calls in order. An unmatched click is logged as "elsewhere", so both
     * kinds of call can be compared in one list.
     */
    private final List<String> calls = new ArrayList<String>();
    private final LinkCallback callback = new LinkCallback() {
        @Override
        public void onUrlClick(String url) {
            calls.add(url);
        }

        @Override
        public void onUnmatchedClick() {
            calls.add("elsewhere");
        }
    };

    /**
     * Each span becomes "covered text=address", so one string checks both the span's range and its
     * URL; for example, "the story=" followed by the anchor's href.
     */
    private static List<String> links(TextView view) {
        Spannable text = (Spannable) view.getText();
        List<String> found = new ArrayList<String>();
        for (SensibleUrlSpan span : text.getSpans(0, text.length(), SensibleUrlSpan.class)) {
            found.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + "=" + span.getUrl());
        }
        return found;
    }

    /** A tap in the middle of the laid out text, as the movement method gets it. */
    private void tap(CharSequence text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(2000, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextLinkifier.linkifyTextView(view, text, callback, null);
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Layout layout = view.getLayout();
        // Layout offsets exclude padding, while touch points are relative to the view, so the
        // padding is added. For "no address here" (15 characters), x falls at character 7.
        float x = layout.getPrimaryHorizontal(text.length() / 2) + view.getTotalPaddingLeft();
        float y = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f + view.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            // Down and up share one point and time, so together they read as a tap; each event is
            // recycled after use.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getMovementMethod().onTouchEvent(view, (Spannable) view.getText(), event);
            event.recycle();
        }
    }

    @Test
    public void addressesAndHtmlLinksBecomeTappable() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Html.fromHtml turns the anchor into a span, while the www address is bare text with no
        // scheme. It must still be linked and reported unchanged.
        TextLinkifier.linkifyTextView(view,
                Html.fromHtml("<a href=\"https://club.example/story\">the story</a> and www.club.example/news"),
                callback, null);

        assertEquals(List.of("the story=https://club.example/story", "www.club.example/news=www.club.example/news"),
                links(view));
        Spannable text = (Spannable) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(view);
        }
        assertEquals(List.of("https://club.example/story", "www.club.example/news"), calls);
    }

    @Test
    public void tapOnALinkReportsItsAddressAndElsewhereIsUnmatched() {
        // This text is all address, so the middle tap lands on a link. The next text has none, so
        // its tap must reach onUnmatchedClick.
        tap("https://club.example/a");
        tap("no address here");

        assertEquals(List.of("https://club.example/a", "elsewhere"), calls);
    }
}
