package module.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.BaseAdapter;

import java.util.List;

import module.wall.UserInfoTask;

/**
 * Asks before deleting a wall post; on yes, deletes the post on the server (UserInfoTask, the
 * DELETE_POST request) and then takes it out of the list the adapter shows.
 */
public class DeletePostDialog implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final List<?> posts;
	private final int position;
	private final BaseAdapter adapter;
	private final String userId;
	private final String postId;

	public DeletePostDialog(Activity activity, List<?> posts, int position, BaseAdapter adapter, String userId,
			String postId) {
		this.activity = activity;
		this.posts = posts;
		this.position = position;
		this.adapter = adapter;
		this.userId = userId;
		this.postId = postId;
	}

	public void show() {
		new AlertDialog.Builder(activity).setTitle("Delete post")
				.setMessage("Are you sure you want to delete this post?")
				.setPositiveButton("Delete", this).setNegativeButton("Cancel", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new UserInfoTask(activity, userId, postId) {
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if (position < posts.size()) {
					posts.remove(position);
					adapter.notifyDataSetChanged();
				}
			}
		}.execute();
	}
}
