/*
 * Backs a plain contact list with no sections or swipe actions. Each row shows the decoded name,
 * an influencer badge, a job line and a photo, and tapping the row opens a profile through
 * ContactListClickListener. The signed-in user's id and type are read from UserDatabase once, in
 * the constructor, and kept for that listener to compare against.
 */
package module.contact;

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

public class ContactListAdapter extends BaseAdapter {
	Context context;
	List<Contact> contacts;
	LayoutInflater inflater;
	UserInfo session;
	String currentUserId,currentUserType;
	
    public ContactListAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
        this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The database is opened only for this read and closed straight after. The session row
        // must exist, since its fields are read without a null check.
        UserDatabase db = UserDatabase.getInstance(context);
        db.open();
        session = db.getUser();
        currentUserId = session.userId;
        currentUserType = session.userType;
        db.close();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
	/**
	 * Inflates item_contacts once per row view and caches its views in a ContactListHolder stored
	 * as the plain tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    	ContactListHolder holder = null;
		if (convertView == null) {
			holder = new ContactListHolder();
			convertView = inflater.inflate(R.layout.item_contacts, parent,
					false);
			
    		holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
    		holder.jobView = (TextView) convertView.findViewById(R.id.textVie_job);
    		holder.photoView = (ImageView) convertView.findViewById(R.id.imageView1);
    		holder.influencerBadge = (ImageView) convertView.findViewById(R.id.imageView_influencer);
    		holder.messageIcon = (ImageView) convertView.findViewById(R.id.imageView_mesage);
    		holder.deleteIcon = (ImageView) convertView.findViewById(R.id.imageView_del);
			convertView.setTag(holder);
		} else {
			holder = (ContactListHolder) convertView
					.getTag();
		}

    	Contact item = contacts.get(position);
    	
		// An empty or missing name clears the text, so a recycled row does not keep the previous
		// contact's name.
		if(item.name != null && item.name.length()>0){//name
			holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.name)));
        }
        else{
        	holder.nameView.setText("");
        }
		
        //influencer
        if(item.isInfluencer!= null && item.isInfluencer.length()>0 && item.isInfluencer.equalsIgnoreCase("1")){//influencer
        	holder.influencerBadge.setVisibility(View.VISIBLE);
        	}
        else{
        	holder.influencerBadge.setVisibility(View.GONE);
        }
        
        //jobtitle
        if (item.title != null && item.title.length() > 0
				&& item.company != null && item.company.length() > 0) {// jobtitle
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.title + " at "
							+ item.company)));
		} else if (item.title != null && item.title.length() > 0) {
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.title)));
		} else if (item.company != null && item.company.length() > 0) {
			holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.company)));
		} else {
			holder.jobView.setText("");
		}
		
		// image
		if (item.photoLink != null && item.photoLink.length() > 0) {// image
			// The callback does nothing, so load results are ignored in this list.
			ab.a(context).a(item.photoLink)
					.a(holder.photoView, new NoOpImageCallback(this));
		} else
		{
			// Clearing the drawable stops a recycled row from showing another contact's photo.
			holder.photoView.setImageDrawable(null);
		}
		
		// A new listener on each bind captures the current position.
		convertView.setOnClickListener(new ContactListClickListener(this, position));
    	
    	return convertView;
    }
	
	/**
	 * Views of one row, cached so findViewById runs only at inflation.
	 */
	protected static class ContactListHolder {
        TextView nameView;
        TextView jobView;
        ImageView photoView;
        ImageView influencerBadge;
        ImageView messageIcon;
        ImageView deleteIcon;
    }
}
