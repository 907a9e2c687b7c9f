package module.common.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the progress bar while the web view loads a page and hides it when the page is done or
 * fails; links followed in the page open in the same web view.
 */
public class ProgressWebViewClient extends WebViewClient {

	private final Context context;
	private final WebView webView;
	private final ProgressBar progressBar;

	public ProgressWebViewClient(Context context, WebView webView, ProgressBar progressBar) {
		this.context = context;
		this.webView = webView;
		this.progressBar = progressBar;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		progressBar.setVisibility(View.GONE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		progressBar.setVisibility(View.GONE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		webView.loadUrl(url);
		return true;
	}
}
