package module.common.application;

/**
 * Told of taps on a text made tappable by TextLinkifier: on one of its links, or elsewhere in the
 * text.
 */
public interface LinkCallback {

	void onUrlClick(String url);

	void onUnmatchedClick();
}
