package module.common.task;

import android.content.Context;

import com.dalvavel.GcmServerRegistrar;

/**
 * Run when the push registration id differs from the one saved before: registers the new id for
 * the user on the server in place of the old one.
 */
public class RegIdVerifyTask extends ContextTask {

	Context context;
	String regId;
	String oldRegId;
	String userId;

	public RegIdVerifyTask(Context context, String regId, String oldRegId, String userId) {
		this.context = context.getApplicationContext();
		this.regId = regId;
		this.oldRegId = oldRegId;
		this.userId = userId;
	}

	@Override
	protected Void doInBackground2(String... params) {
		GcmServerRegistrar.register(context, "", regId, oldRegId, userId);
		return null;
	}
}
