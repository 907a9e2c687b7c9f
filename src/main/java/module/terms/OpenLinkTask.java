/*
 * Fetches a page by name and opens the address it returns in a browser the user picks.
 * doInBackground2 stores the reply in result and onPostExecute reads it, so the fetch has to run
 * before the post step.
 */
package module.terms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class OpenLinkTask extends ContextTask
{
	ApiResponse result;
	Context context;
	String url;

	public OpenLinkTask(Context context, String url)
	{
		this.context = context;
		this.url = url;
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

	}

	@Override
	protected void onPostExecute(Void unused)
	{
		super.onPostExecute(unused);
		// Html.fromHtml turns the returned markup into plain text, which is then parsed as the
		// link; empty content opens nothing.
		if (result.content != null && result.content.length() > 0) {
			Log.d("URL", Html.fromHtml(result.content).toString());
			Intent ittt = new Intent(Intent.ACTION_VIEW, Uri.parse(Html.fromHtml(result.content).toString()));
			context.startActivity(Intent.createChooser(ittt, "Choose browser"));
		}
	}
}
