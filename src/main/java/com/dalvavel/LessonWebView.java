package com.dalvavel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * The lesson's video player: a WebView that builds the lesson screen (screen_lesson) around itself.
 * A page's video may go full screen over the whole layout; Back first leaves full screen, then
 * steps back through the pages that the player has opened.
 */
class LessonWebView extends WebView {

	private final View layout;
	private final FrameLayout fullScreenFrame;
	private View fullScreenView;
	private WebChromeClient.CustomViewCallback fullScreenCallback;

	LessonWebView(ActivityLesson activity) {
		super(activity);
		layout = LayoutInflater.from(activity).inflate(R.layout.screen_lesson, null);
		fullScreenFrame = (FrameLayout) layout.findViewById(R.id.lesson_fullscreen);
		((FrameLayout) layout.findViewById(R.id.lesson_player)).addView(this,
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		getSettings().setJavaScriptEnabled(true);
		// Pages open inside the player instead of in a browser.
		setWebViewClient(new WebViewClient());
		setWebChromeClient(new FullScreenClient());
	}

	/** The lesson screen, with this player in it; the activity shows it as its content. */
	View getLayout() {
		return layout;
	}

	boolean hasBackAction() {
		return fullScreenView != null || canGoBack();
	}

	void performBackAction() {
		if (fullScreenView != null) {
			fullScreenCallback.onCustomViewHidden();
			hideFullScreen();
		} else {
			goBack();
		}
	}

	private void hideFullScreen() {
		fullScreenFrame.removeView(fullScreenView);
		fullScreenFrame.setVisibility(View.GONE);
		fullScreenView = null;
		fullScreenCallback = null;
	}

	private class FullScreenClient extends WebChromeClient {

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			fullScreenView = view;
			fullScreenCallback = callback;
			fullScreenFrame.addView(view);
			fullScreenFrame.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHideCustomView() {
			if (fullScreenView != null) {
				hideFullScreen();
			}
		}
	}
}
