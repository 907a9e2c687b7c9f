/*
 * Shows group members from a ContactItem list in item_member_pending rows, each with accept and
 * deny buttons and a tap that opens the profile. Its package-private fields hold the request state
 * that AcceptClickListener, DenyClickListener and MemberClickListener read when a row is tapped.
 * Rows are recycled through ViewHolder, so each bind resets every view it touches.
 */
package module.wall2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import java.util.List;

import module.common.config.LinkUtils;

public class MemberPendingAdapter extends BaseAdapter
{

	Context context;
	/**
	 * The constructor sets only userType, currentUserId and groupId. acceptAllFlag starts as
	 * "yes", and the rest stay empty unless code in this package assigns them before a click.
	 */
	String currentUserId = "", groupId = "", userType = "", groupType = "", searchText = "", acceptFlag = "",
			leaveFlag = "", acceptAllFlag = "yes", owner = "", removeFlag = "", pendingFlag = "";
	List<ContactItem> members;
	LayoutInflater inflater;

	public MemberPendingAdapter(Context ctx, List<ContactItem> memberList, String default_user_type, String user_id,
			String group_id)
	{
		context = ctx;
		members = memberList;
		userType = default_user_type;
		currentUserId = user_id;
		groupId = group_id;

		// Created once here and reused for every new row.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return members.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return members.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A null convertView means a new row: it is inflated, its views are cached in a
		// ViewHolder, and the holder is stored as the tag. Otherwise the cached holder is reused.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_member_pending, parent, false);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.textView_name);
			holder.jobView = (TextView) convertView.findViewById(R.id.textView_job);
			holder.schoolView = (TextView) convertView.findViewById(R.id.textView_school);
			holder.sportView = (TextView) convertView.findViewById(R.id.textView_sport);
			holder.companyLogoView = (ImageView) convertView.findViewById(R.id.imageView_companyLogo);
			holder.photoView = (ImageView) convertView.findViewById(R.id.imageView_User);
			holder.influencerView = (ImageView) convertView.findViewById(R.id.imageView_influencer_member_pending);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		ContactItem member = members.get(position);

		// The buttons are not cached in the holder, so they are looked up on each bind. New
		// listeners are set each time so that a recycled row acts on its current member.
		Button btn_accept_group = (Button) convertView.findViewById(R.id.button_accept_group);
		Button btn_deny = (Button) convertView.findViewById(R.id.button_deny);
		btn_accept_group.setOnClickListener(new AcceptClickListener(this, member));
		btn_deny.setOnClickListener(new DenyClickListener(this, member));

		// Empty fields blank or hide their view rather than leaving it untouched, because
		// otherwise a recycled row would keep the previous member's text.
		if(member.name != null && member.name.length() > 0)
			holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(member.name)));
		else
			holder.nameView.setText("");

		if(member.influencer != null && member.influencer.length() > 0
				&& member.influencer.equalsIgnoreCase("1"))
		{
			holder.influencerView.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.influencerView.setVisibility(View.GONE);
		}

		// For jobTitle "Analyst" and company "X" the line reads "Analyst at X". A title alone
		// shows just the title, and a company without a title hides the line.
		if(member.jobTitle != null && member.jobTitle.length() > 0 && member.company != null
				&& member.company.length() > 0)
		{
			holder.jobView.setVisibility(View.VISIBLE);
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(member.jobTitle + " at " + member.company)));
		}
		else if(member.jobTitle != null && member.jobTitle.length() > 0)
		{
			holder.jobView.setVisibility(View.VISIBLE);
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(member.jobTitle)));
		}
		else
		{
			holder.jobView.setVisibility(View.GONE);
		}

		if(member.sports != null && member.sports.length() > 0)
		{
			holder.sportView.setVisibility(View.VISIBLE);
			holder.sportView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(member.sports)));
		}
		else
			holder.sportView.setVisibility(View.GONE);

		if(member.school != null && member.school.length() > 0)
		{
			holder.schoolView.setVisibility(View.VISIBLE);
			holder.schoolView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(member.school)));
		}
		else
			holder.schoolView.setVisibility(View.GONE);

		// The photo URL goes to ab together with a PhotoLoadCallback bound to this holder. Without
		// a URL the image is cleared.
		if(member.photoLink != null && member.photoLink.length() > 0)
		{
			ab.a(context).a(member.photoLink)
					.a(holder.photoView, new PhotoLoadCallback(this, holder));
		}
		else
		{
			holder.photoView.setImageDrawable(null);
		}

		// The company logo follows the same pattern, using CompanyLogoLoadCallback.
		if(member.logoUrl != null && member.logoUrl.length() > 0)
		{
			ab.a(context).a(member.logoUrl)
					.a(holder.companyLogoView, new CompanyLogoLoadCallback(this, holder));
		}
		else
		{
			holder.companyLogoView.setImageDrawable(null);
		}

		// Tapping anywhere on the row opens the member's profile through MemberClickListener.
		convertView.setOnClickListener(new MemberClickListener(this, member));

		return convertView;
	}

	/**
	 * Caches a row's text and image views. It is static so it holds no reference to the adapter.
	 */
	static class ViewHolder
	{
		TextView nameView, jobView, schoolView, sportView;
		ImageView influencerView, photoView, companyLogoView;
	}
}
