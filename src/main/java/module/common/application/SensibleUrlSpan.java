package module.common.application;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text that reports a tap to its LinkCallback with the address it stands for; what
 * the tap does is up to the callback.
 */
public class SensibleUrlSpan extends ClickableSpan {

	private final String url;
	private final LinkCallback callback;

	public SensibleUrlSpan(String url, LinkCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public void onClick(View widget) {
		callback.onUrlClick(url);
	}
}
