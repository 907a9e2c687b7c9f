/*
 * Shows the unfollowed entries through a row-holder pattern and lets each row start an undo. A
 * click hands its own entry to an UndoTask, which sends the request in the background and, back on
 * the UI thread, removes that entry from the shared list, redraws, and shows emptyView's message
 * once the list is empty; a failure shows a toast instead.
 */
package module.unfollow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.ab;
import com.dalvavel.R;

import java.util.List;

import module.common.api.RequestFactory;
import module.common.config.LinkUtils;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * Rows of the unfollowed list, each with an Undo button. A successful undo removes the row; when
 * the last one goes, emptyView shows the no-data message.
 */
public class UnfollowListAdapter extends BaseAdapter {

	String userId;
	Context context;
	/**
	 * The caller's list itself, not a copy, so entries removed by an undo are gone from the
	 * caller's list too.
	 */
	List<UnfollowEntry> entries;
	TextView emptyView;
	LayoutInflater inflater;

	public UnfollowListAdapter(String userId, Context context, List<UnfollowEntry> entries,
			TextView emptyView) {
		this.userId = userId;
		this.context = context;
		this.entries = entries;
		this.emptyView = emptyView;
		// The inflater is fetched once here and reused for every new row.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when an entry above is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group_member, parent, false);
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(R.id.imageView_User);
			holder.name = (TextView) convertView.findViewById(R.id.textView_name);
			holder.title = (TextView) convertView.findViewById(R.id.textView_job_member);
			// The sport and school lines of the shared member layout are hidden once, at inflate
			// time; recycled rows keep them hidden.
			convertView.findViewById(R.id.textView_sport_member).setVisibility(View.GONE);
			convertView.findViewById(R.id.textView_school_member).setVisibility(View.GONE);
			holder.undoButton = (Button) convertView.findViewById(R.id.button_message_coonect);
			// The layout's connect button serves as the Undo button; its text is set only on a new
			// row, since a recycled one already shows it.
			holder.undoButton.setText("Undo");
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UnfollowEntry entry = entries.get(position);
		holder.name.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.name)));
		// A null or empty title hides the line, so a recycled row does not keep the previous
		// entry's title.
		if (entry.title != null && entry.title.length() > 0) {
			holder.title.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.title)));
			holder.title.setVisibility(View.VISIBLE);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		if (entry.profileImage != null && entry.profileImage.length() > 0) {
			ab.a(context).a(entry.profileImage).a(holder.photo);
		} else {
			// Without an image address the placeholder is set, replacing any photo left from the
			// row's earlier use.
			holder.photo.setImageResource(R.drawable.user);
		}
		// Rebound on every call, so a recycled row undoes the entry it now shows.
		holder.undoButton.setOnClickListener(new UndoClickListener(entry));
		return convertView;
	}

	static class ViewHolder {
		ImageView photo;
		TextView name;
		TextView title;
		Button undoButton;
	}

	/**
	 * Holds the entry object rather than a position, so removing other rows never redirects a
	 * click to the wrong entry.
	 */
	class UndoClickListener implements View.OnClickListener {
		final UnfollowEntry entry;

		UndoClickListener(UnfollowEntry entry) {
			this.entry = entry;
		}

		@Override
		public void onClick(View v) {
			new UndoTask(entry).execute(new String[0]);
		}
	}

	/**
	 * Sends the undo for one entry and drops it from the list once the server confirms.
	 */
	public class UndoTask extends ContextTask {
		final UnfollowEntry entry;
		/**
		 * Stays null until doInBackground2 stores a response; a null here is handled as a failure.
		 */
		ApiResponse result;

		public UndoTask(UnfollowEntry entry) {
			this.entry = entry;
		}

		@Override
		protected Void doInBackground2(String... params) {
			// Sends userId with the entry's posterId and posterType, the values
			// UnfollowListFetcher read for it.
			result = RequestFactory.getInstance().createTopicRequest(userId, entry.posterId,
					entry.posterType);
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);
			if (result != null && result.status == ResponseStatus.success) {
				entries.remove(entry);
				notifyDataSetChanged();
				if (entries.isEmpty()) {
					emptyView.setText("You haven't added anyone to your unfollowed list.");
					emptyView.setVisibility(View.VISIBLE);
				}
			} else if (!((Activity) context).isFinishing()) {
				// The server's message is shown when present, otherwise a fixed retry text.
				String message = result != null && result.message != null ? result.message
						: "Could not undo. Please try again.";
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
