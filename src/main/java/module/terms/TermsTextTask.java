/*
 * Fetches a page's text by name and shows it in a TextView, with a progress bar visible while it
 * loads. onPreExecute shows the bar, doInBackground2 stores the reply in result, and onPostExecute
 * renders it and hides the bar.
 */
package module.terms;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class TermsTextTask extends ContextTask
{
	ApiResponse result;
	Context context;
	ProgressBar progressBar;
	TextView textView;
	String url;

	public TermsTextTask(Context context, String url, TextView textView, ProgressBar progressBar)
	{
		this.context = context;
		this.url = url;
		this.textView = textView;
		this.progressBar = progressBar;
	}

	@Override
	protected Void doInBackground2(String... params)
	{
		result = RequestFactory.getInstance().createPageNameRequest(url);
		return null;
	}

	@Override
	protected void onPreExecute()
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(Void unused)
	{
		super.onPostExecute(unused);
		if (result != null && result.content != null && result.content.length() > 0) {
			// Tabs are stripped and special characters decoded before the HTML is rendered; the
			// bar is hidden even when there is no content.
			textView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(result.content.replace("\t", ""))));
		}
		progressBar.setVisibility(View.GONE);
	}
}
