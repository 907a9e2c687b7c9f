package module.common.application;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * Makes the web addresses in a text tappable: each address found by LinkPatterns.urlPattern, and
 * each link the text already holds (from HTML), becomes a SensibleUrlSpan that reports to the
 * callback; a tap elsewhere in the text calls its onUnmatchedClick. The screen's progress bar is
 * passed along by the callers and left as it is.
 */
public class TextLinkifier {

	public static void linkifyTextView(TextView textView, CharSequence text, LinkCallback callback,
			ProgressBar progressBar) {
		textView.setText(text);
		linkifyTextViewContents(textView, callback, progressBar);
	}

	public static void linkifyTextViewContents(TextView textView, LinkCallback callback, ProgressBar progressBar) {
		SpannableString text = new SpannableString(textView.getText());
		for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
			int start = text.getSpanStart(link);
			int end = text.getSpanEnd(link);
			text.removeSpan(link);
			text.setSpan(new SensibleUrlSpan(link.getURL(), callback), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		Matcher matcher = LinkPatterns.urlPattern.matcher(text);
		while (matcher.find()) {
			if (text.getSpans(matcher.start(), matcher.end(), ClickableSpan.class).length == 0) {
				text.setSpan(new SensibleUrlSpan(matcher.group(), callback), matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		textView.setText(text);
		textView.setMovementMethod(new CallbackMovementMethod(callback));
	}

	/**
	 * Hands a tap on a link to the link, and a tap anywhere else in the text to the callback.
	 */
	private static class CallbackMovementMethod extends LinkMovementMethod {

		private final LinkCallback callback;

		CallbackMovementMethod(LinkCallback callback) {
			this.callback = callback;
		}

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				Layout layout = widget.getLayout();
				int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
				int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
				int offset = layout == null ? -1
						: layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
				if (offset < 0 || buffer.getSpans(offset, offset, ClickableSpan.class).length == 0) {
					callback.onUnmatchedClick();
					return true;
				}
			}
			return super.onTouchEvent(widget, buffer, event);
		}
	}
}
