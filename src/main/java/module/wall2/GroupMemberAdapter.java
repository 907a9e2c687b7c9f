/*
 * Supplies the rows of a group member list. Each row shows a member's name, job, sport, school,
 * influencer badge, photo and logo, plus a connect button whose label and colour follow the
 * member's msgConn. Views are inflated once and reused through a MemberViewHolder kept as the
 * row's tag. Each bind attaches fresh listeners to the button and the info area:
 * ConnectButtonClickListener and MemberClickListener2. These read context and currentUserId back
 * from this adapter.
 */
package module.wall2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import module.common.config.LinkUtils;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {

	Context context;
	List<ContactItem> members;
	LayoutInflater inflater;

	com.e.a.b photoLoader, logoLoader;
	/**
	 * The constructor assigns only currentUserId, groupId and currentUserType. The others start as
	 * empty strings, except connectionState, which starts as "yes".
	 */
	String currentUserId = "", groupId = "", currentUserType = "", groupName = "",
    groupLogo = "",
	groupImage = "",
	groupDescription = "",
	connectionState = "yes",
	groupType = "",
	groupBanner = "",
	groupSubtitle = "";

	public GroupMemberAdapter(Context context, List<ContactItem> members, String userType, String currentUserId, String groupId) {
        this.context = context;
		this.members = members;
        this.currentUserType=userType;
		photoLoader = new com.e.a.b(this.context);
		logoLoader = new com.e.a.b(this.context);
		this.currentUserId=currentUserId;
		this.groupId=groupId;
		inflater = LayoutInflater.from(this.context);
	}
	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder;
		// A null convertView means no recycled row, so the layout is inflated and its views are
		// looked up once and cached in a holder. Recycled rows reuse the holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_group_member, parent, false);
            holder = new MemberViewHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_info);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView_name);
			holder.jobView = (TextView) convertView.findViewById(R.id.textView_job_member);
			holder.sportView = (TextView) convertView.findViewById(R.id.textView_sport_member);
			holder.schoolView = (TextView) convertView.findViewById(R.id.textView_school_member);
            holder.profileImage = (ImageView) convertView.findViewById(R.id.imageView_User);
            holder.logoImage = (ImageView) convertView.findViewById(R.id.imageView_Logo_member);
			holder.influencerImage = (ImageView) convertView.findViewById(R.id.imageView_influencer_member);
			holder.connectButton=(Button) convertView.findViewById(R.id.button_message_coonect);

			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}
		
		final ContactItem item = members.get(position);
        // This hides the button on the current user's own row. The later branches only ever set
        // GONE, never VISIBLE, so the button shows only when the member is someone else and
        // msgConn is one of the three known labels.
        if(item.userId.equals(currentUserId))
        	
        	holder.connectButton.setVisibility(View.GONE);
        else
        	holder.connectButton.setVisibility(View.VISIBLE);
   	 // An empty or unrecognised msgConn hides the button.
   	 if (item.msgConn != null && item.msgConn.length() > 0) { 
	        	if (item.msgConn.equalsIgnoreCase("Connect")) {
					
					holder.connectButton.setText("CONNECT");
					holder.connectButton.setBackgroundResource(R.color.blueintern);
				} else if (item.msgConn.equalsIgnoreCase("Message")) {
					
					holder.connectButton.setBackgroundResource(R.color.bg_green_send_message);
					holder.connectButton.setText("MESSAGE");
				} 
				else if (item.msgConn.equalsIgnoreCase("Request Pending")) {
					holder.connectButton.setBackgroundResource(R.color.blueintern);
					holder.connectButton.setText("REQUEST PENDING");
				} else
					holder.connectButton.setVisibility(View.GONE);
	        	
	        } else
	        	holder.connectButton.setVisibility(View.GONE);
   	 // Listeners are replaced on every bind so a recycled row acts on the member now shown. The
   	 // listener is attached even when the button is hidden.
   	 holder.connectButton.setOnClickListener(new ConnectButtonClickListener(GroupMemberAdapter.this, item));
        holder.container.setOnClickListener(new MemberClickListener2(this, item));

		// Text fields pass through decodeSpecialChars and then fromHtmlSafe before display. An
		// empty or null name clears the view, so a recycled row does not keep the previous name.
		if (item.name != null && item.name.length() > 0)
			holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.name)));
		else
			holder.nameView.setText("");

		// The badge shows only for the influencer value "1"; the null and length checks just guard
		// the comparison.
		if (item.influencer != null && item.influencer.length() > 0
				&& item.influencer.equalsIgnoreCase("1")) {
			holder.influencerImage.setVisibility(View.VISIBLE);
		} else
			holder.influencerImage.setVisibility(View.GONE);

		// Shown as "job at company" when both fields are non-empty, else the one that is.
		if ((item.jobTitle != null && item.jobTitle.length() > 0)
				|| (item.company != null && item.company.length() > 0)) {
			holder.jobView.setVisibility(View.VISIBLE);
			boolean hasJob = item.jobTitle != null && item.jobTitle.length() > 0;
			boolean hasCompany = item.company != null && item.company.length() > 0;
			String jobText = hasJob && hasCompany ? item.jobTitle + " at " + item.company
					: (hasJob ? item.jobTitle : item.company);
			holder.jobView.setText(LinkUtils
					.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobText)));
		} else
			holder.jobView.setVisibility(View.GONE);

		if (item.sports != null && item.sports.length() > 0) {
			holder.sportView.setVisibility(View.VISIBLE);
			holder.sportView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.sports)));
		} else
			holder.sportView.setVisibility(View.GONE);

		if (item.school != null && item.school.length() > 0) {
			holder.schoolView.setVisibility(View.VISIBLE);
			holder.schoolView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.school )));
		} else
			holder.schoolView.setVisibility(View.GONE);

		// photo
		 if (item.photoLink != null && item.photoLink.length() > 0)
			 ab.a(context).a(item.photoLink).a(holder.profileImage);
			else
				holder.profileImage.setImageDrawable(null);
		 
			// A missing URL clears the image so a recycled row does not keep the previous member's
			// picture; the photo branch above does the same.
			if (item.logoUrl != null && item.logoUrl.length() > 0)
				ab.a(context).a(item.logoUrl).a(holder.logoImage);
			else
				holder.logoImage.setImageDrawable(null);

		return convertView;
	}

	/**
	 * Caches each row's views so getView can skip findViewById on recycled rows.
	 */
	protected static class MemberViewHolder {
		LinearLayout container;
		TextView nameView, jobView, sportView, schoolView;
		ImageView  profileImage, logoImage, influencerImage;
		Button connectButton;

	}
}
