/*
 * Sends a news like request for one post, with the user id, token and user type, through
 * RequestFactory in doInBackground2, and keeps the reply in the result field for onPostExecute.
 */
package module.news;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ServerRequestTask extends ContextTask
{
	
	String postId, userId, token, userType;
	Context context;
	ApiResponse result;

	public ServerRequestTask(Context context, String userId, String token,
			String postId, String userType)
	{
		this.context = context;
		this.userId = userId;
		this.token = token;
		this.postId = postId;
		this.userType = userType;
	}

	@Override
	protected Void doInBackground2(String... params)
	{
		result = RequestFactory.getInstance().createNewsLikeRequest(userId, token, postId, userType);

		return null;
	}

	@Override
	protected void onPreExecute()
	{
	}

	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		
		// The parameter named result hides the field, so this.result is needed to read the reply.
		// A null reply or a null status skips the switch.
		if (this.result != null && this.result.status != null)
		{
			switch (this.result.status)
			{
				case success:
				{
					
					break;
				}
				case failed:
				{

					break;
				}
				default:
				{

					break;
				}
			}
		}
	}

}
