/*
 * Builds one row per InviteData, filling name, description, title, sport and two images, and
 * attaching five click listeners. The constructor reads the user id and type from UserDatabase
 * once. The listeners read those values, and the context, back through the adapter's fields.
 * getView inflates a new row on every call and ignores convertView, so no state carries over from
 * earlier rows.
 */
package module.connect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.message.InviteData;

import java.util.List;

/**
 * Lists invitations. Each row's buttons depend on received and deleted.
 */
public class InvitationAdapter extends BaseAdapter {

	/**
	 * This is the caller's list itself. getCount and getView read it directly, so changes appear
	 * after notifyDataSetChanged.
	 */
	List<InviteData> invitations;

	Context context;

	/**
	 * Read once in the constructor. The accept and deny listeners pass these in their requests.
	 */
	String userId;
	String userType;
	UserDatabase database;

	public InvitationAdapter(Context context, List<InviteData> invitations) {
		this.context = context;
		this.invitations = invitations;

		database = UserDatabase.getInstance(this.context);

		// The database is opened only for these two reads and is closed right after them.
		database.open();
		userId = database.getUser().userId;
		userType = database.getUser().userType;

		database.close();

	}

	@Override
	public int getCount()
	{
		return invitations.size();
	}

	@Override
	public Object getItem(int id)
	{
		return invitations.get(id);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated against the parent without attaching to it, so the row keeps its layout params.
		View innerView = inflater.inflate(R.layout.item_invitation, parent, false);

		ImageView profileview = (ImageView) innerView.findViewById(R.id.imageViewpro);
		TextView name = (TextView) innerView.findViewById(R.id.textViewname);
		TextView send_msg_btn = (TextView) innerView.findViewById(R.id.text_send_message);
		LinearLayout ll_send = (LinearLayout) innerView.findViewById(R.id.ll_send);

		RelativeLayout rl_all_button = (RelativeLayout) innerView.findViewById(R.id.rl_all_button);
		TextView accept_btn = (TextView) innerView.findViewById(R.id.text_accept);
		RelativeLayout accept_btn1 = (RelativeLayout) innerView.findViewById(R.id.r1);
		RelativeLayout deny_btn = (RelativeLayout) innerView.findViewById(R.id.r2);

		ImageView logoview = (ImageView) innerView.findViewById(R.id.imageViewlogo);
		TextView descr = (TextView) innerView.findViewById(R.id.textViewdescr);
		TextView sport = (TextView) innerView.findViewById(R.id.textViewsport1);
		TextView juniors = (TextView) innerView.findViewById(R.id.textViewjobtitle);

		InviteData invitation = invitations.get(position);

		// The school shown here may be replaced or hidden by the pending branch below. For
		// example, with a school set and an empty message, no description shows at all.
		if (invitation.school !=null &&invitation.school.length() > 0) {
			descr.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invitation.school)));
		} else {
			descr.setVisibility(View.GONE);
		}

		// received "0" with deleted "y" shows only the message link. received "0" with an empty
		// deleted shows accept and deny, and the message replaces the description. received "1"
		// shows the accept text. received must not be null. deleted must not be null when received
		// is "0".
		if(
				invitation.received.equalsIgnoreCase("0") && 
				invitation.deleted.equalsIgnoreCase("y")
				) {

			ll_send.setVisibility(View.VISIBLE);
			rl_all_button.setVisibility(View.GONE);



			// The first name is joined into the text before decoding, so anything encoded in the
			// name is decoded as well.
			send_msg_btn.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Send "+invitation.firstName+" a Message")));

		}else if(invitation.received.equalsIgnoreCase("0") && invitation.deleted.equalsIgnoreCase("")){


			ll_send.setVisibility(View.GONE);
			rl_all_button.setVisibility(View.VISIBLE);


			// In this branch the message takes the description's place. The school text set above
			// is overwritten or hidden.
			if (invitation.message!=null && invitation.message.length() > 0) {
				descr.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invitation.message)));
			} else {
				descr.setVisibility(View.GONE);
			}

		}else if(invitation.received.equalsIgnoreCase("1")){

			// Only this branch shows the accept text. A received value other than "0" or "1", or
			// "0" with deleted neither "y" nor empty, leaves all three views as the layout defines
			// them.
			accept_btn.setVisibility(View.VISIBLE);
			ll_send.setVisibility(View.GONE);
			rl_all_button.setVisibility(View.GONE);
		}




		// A missing name clears the text but keeps the view visible.
		if (invitation.name !=null && invitation.name.length() > 0) {
			name.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invitation.name)));
		} else {
			name.setText("");
		}
		// Title "Coach" with company "Club" gives "Coach at Club". Title alone gives "Coach". A
		// company with no title hides the line.
		if (invitation.title !=null && invitation.title.length() > 0 && invitation.company !=null && invitation.company.length() > 0) {
			juniors.setVisibility(View.VISIBLE);
			juniors.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invitation.title + " at "+ invitation.company)));
		} else if (invitation.title != null && invitation.title.length() > 0) {
			juniors.setVisibility(View.VISIBLE);
			juniors.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invitation.title)));
		} else {
			juniors.setVisibility(View.GONE);
			juniors.setText("");

		}

		// Unlike the name, an empty sports value hides the view.
		if (invitation.sports !=null && invitation.sports.length() > 0) {
			sport.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invitation.sports)));
		} else {
			sport.setVisibility(View.GONE);
		}

		// With no link, the image is cleared instead of loaded.
		if (invitation.photoLink !=null && invitation.photoLink.length() > 0) {
			ab.a(context)
			.a(invitation.photoLink)
			.a(profileview);
		} else {
			profileview.setImageDrawable(null);
		}

		if (invitation.logoUrl !=null && invitation.logoUrl.length() > 0) {
			ab.a(context)
			.a(invitation.logoUrl)
			.a(logoview);
        } else {
            logoview.setImageDrawable(null);
        }

        // Listeners go on every row whatever branch ran above. A view that is GONE receives no
        // taps.
        ll_send.setOnClickListener(new MessageClickListener(this, invitation));

        accept_btn.setOnClickListener(new AcceptInvitationClickListener(this, invitation));

        accept_btn1.setOnClickListener(new AcceptRequestClickListener(this, invitation));

        deny_btn.setOnClickListener(new DenyInvitationClickListener(this, invitation));

        // A tap on the whole row opens details only in the cases InvitationDetailClickListener
        // checks for.
        innerView.setOnClickListener(new InvitationDetailClickListener(this, invitation));



		return innerView;

	}


}
