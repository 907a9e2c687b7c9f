/*
 * Adapts a list of UserItem objects to item_company_user rows showing name, job, school, sport,
 * location, photo and an influencer badge. The constructor caches the stored user's id and type.
 * UserItemClickListener reads these, together with items and context, when a row is tapped.
 * getView reuses rows through ViewHolder, so every branch sets each view's text or visibility
 * explicitly.
 */
package module.profile2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

import java.util.List;

/**
 * The <tt>UserListAdapter</tt> represents an adapter to show a list of company users.
 */
public class UserListAdapter extends BaseAdapter {
	List<UserItem> items;
	Context context;
	TextView titleView;
	LayoutInflater inflater;
	UserInfo session;
	String currentUserId;
	String currentUserType;

	/**
	 * <tt>UserListAdapter</tt> constructor to setup layout inflater and put the current user information into
	 * local variable for later use.
	 */
	public UserListAdapter(Context context, List<UserItem> items) {
		super();
		this.context = context;
		this.items = items;
		this.titleView = titleView;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The stored user is read only once, and the database stays open only for this read.
		UserDatabase database = UserDatabase.getInstance(context);
		database.open();
		session = database.getUser();
		currentUserId = session.userId;
		currentUserType = session.userType;
		database.close();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when there is none to recycle, and its view lookups are
		// cached in a ViewHolder kept as the row's tag. The click listener is replaced on every
		// call so that a recycled row opens the user at its new position.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_company_user, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
			holder.jobView = (TextView) convertView.findViewById(R.id.textVie_job);
			holder.schoolView = (TextView) convertView.findViewById(R.id.textVie_school);
			holder.sportsView = (TextView) convertView.findViewById(R.id.textVie_sports);
			holder.stateView = (TextView) convertView.findViewById(R.id.textVie_state);
			holder.photoView = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.imageView_influencer);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// set data into view
		UserItem item = items.get(position);
		// Text goes through LinkUtils.decodeSpecialChars and fromHtmlSafe before display. An empty
		// name sets blank text so that a recycled row does not show the previous user's name.
		if (item.name != null && item.name.length() > 0) {
			holder.nameView
					.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
		} else {
			holder.nameView.setText("");
		}
		// badge if any
		if (item.influencer != null && item.influencer.length() > 0
				&& item.influencer.equalsIgnoreCase("1")) {
			// The badge shows only for the value "1" and is hidden for any other value.
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		if (item.school != null && item.school.length() > 0) {
			holder.schoolView
					.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.school)));
			holder.schoolView.setVisibility(View.VISIBLE);
		} else {
			holder.schoolView.setVisibility(View.GONE);
		}
		if (item.sport != null && item.sport.length() > 0) {
			holder.sportsView
					.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.sport)));
			holder.sportsView.setVisibility(View.VISIBLE);
		} else {
			holder.sportsView.setVisibility(View.GONE);
		}
		// City and state are joined with a space and trimmed. City "Austin" with no state gives
		// "Austin", and a missing city with state "TX" gives "TX".
		if ((item.city != null && item.city.length() > 0)
				|| (item.state != null && item.state.length() > 0)) {
			holder.stateView
					.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(
							((item.city != null ? item.city : "") + " "
							+ (item.state != null ? item.state : "")).trim())));
			holder.stateView.setVisibility(View.VISIBLE);
		} else {
			holder.stateView.setVisibility(View.GONE);
		}
		// job
		if ((item.title != null && item.title.length() > 0)
				&& (item.company != null && item.company.length() > 0)) {
			// With both present, the row reads the title, then " at ", then the company, so
			// "Coach" and "Northside" give "Coach at Northside". Otherwise whichever one is
			// present is shown alone, and with neither the view is hidden.
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.title
					+ " at " + item.company)));
			holder.jobView.setVisibility(View.VISIBLE);
		} else if (item.title != null && item.title.length() > 0) {
			holder.jobView
					.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.title)));
			holder.jobView.setVisibility(View.VISIBLE);
		} else if (item.company != null && item.company.length() > 0) {
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.company)));
			holder.jobView.setVisibility(View.VISIBLE);
		} else {
			holder.jobView.setVisibility(View.GONE);
		}
		// photo
		if (item.imagePath != null && item.imagePath.length() > 0) {
			ab.a(context).a(item.imagePath)
					.a(holder.photoView, new EmptyImageCallback(this));
		} else {
			// Clearing the drawable keeps a recycled row from showing the previous user's photo
			// when this user has none.
			holder.photoView.setImageDrawable(null);
		}
		// click to user
		convertView.setOnClickListener(new UserItemClickListener(this, position));

		return convertView;
	}

	/**
	 * Holds the views of one list row.
	 */
	protected static class ViewHolder {
		/**
		 * Looked up once per inflated row and reused for every item later bound to that row.
		 */
		TextView nameView;
		TextView jobView;
		TextView schoolView;
		TextView sportsView;
		TextView stateView;
		ImageView photoView;
		ImageView badgeView;
	}
}
