/*
 * Backs a contacts list view, one inflated row per FollowerItem. Each row shows the name, a badge,
 * a job line and a photo. On construction it reads the signed-in user from UserDatabase once, and
 * ContactClickListener later uses that id to spot the user's own row. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag. Because of that, every field is reset on each bind,
 * so a reused row never shows the previous member's text, badge or photo.
 */
package module.influencer;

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

public class ContactsAdapter extends BaseAdapter {

	Context context;

	private List<FollowerItem> items;

	LayoutInflater inflater;

	String userId, userName;
	UserInfo profile;

	public ContactsAdapter(final Context context, final List<FollowerItem> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The database is open only long enough to copy the profile. A null user would throw at
		// profile.userId.
		UserDatabase db;
		db = UserDatabase.getInstance(context);
		db.open();
		profile = db.getUser();

		userName = profile.userId;
		userId = profile.userId;
		db.close();

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		final ViewHolder holder;
		// A new view is inflated and its children looked up only once. Later binds get them back
		// from the tag.
		if (view == null) {
			holder = new ViewHolder();

			view = inflater.inflate(R.layout.item_contacts, parent, false);

			holder.nameView = (TextView) view.findViewById(R.id.textView1);

			holder.jobView = (TextView) view.findViewById(R.id.textVie_job);
			holder.photoView = (ImageView) view.findViewById(R.id.imageView1);
			holder.badgeView = (ImageView) view
					.findViewById(R.id.imageView_influencer);
			holder.messageIcon = (ImageView) view
					.findViewById(R.id.imageView_mesage);
			holder.deleteIcon = (ImageView) view.findViewById(R.id.imageView_del);

			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();

		}
		final FollowerItem item = items.get(position);

		if (item.userName != null && item.userName.length() > 0) {
			holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.userName)));
		} else {
			holder.nameView.setText("");
		}

		// The badge shows only when isInfluencer is exactly "1", ignoring case. Any other value,
		// null or empty hides it.
		if (item.isInfluencer != null && item.isInfluencer.length() > 0
				&& item.isInfluencer.equalsIgnoreCase("1")) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		// With both parts present, title "Engineer" and company "Acme" give "Engineer at Acme".
		// With one part, that part is shown alone. With neither, the text is cleared.
		if (item.title != null && item.title.length() > 0 && item.company != null
				&& item.company.length() > 0) {
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.title
					+ " at " + item.company)));

		} else if (item.title != null && item.title.length() > 0) {
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.title)));
		} else if (item.company != null && item.company.length() > 0) {
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.company)));

		} else {
			holder.jobView.setText("");
		}

		// When there is no link, the drawable is cleared so a recycled row does not keep another
		// member's photo.
		if (item.photoLink != null && item.photoLink.length() > 0) {
			
			ab.a(context).a(item.photoLink).a(holder.photoView, new ContactImageCallback(this));
	
		} else {

			holder.photoView.setImageDrawable(null);

		}

		// A new listener is attached on every bind, so the click always refers to this position's
		// item.
		view.setOnClickListener(new ContactClickListener(this, item));

		return view;

	}

	protected static class ViewHolder {

		TextView nameView;
		TextView jobView;

		ImageView photoView;
		ImageView badgeView;
		ImageView messageIcon;
		ImageView deleteIcon;

	}

	

}
