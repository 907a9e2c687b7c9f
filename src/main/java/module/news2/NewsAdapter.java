/*
 * Supplies list rows for FuelItem entries and reuses row views through a ViewHolder kept in each
 * row's tag. The constructor reads the stored user's id and type once from UserDatabase.
 * NewsClickListener later passes them, together with the item's news id and view count, to the
 * detail screen. Each row shows the image when a URL is present, the decoded title and the view
 * count.
 */
package module.news2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import java.util.List;

import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.wall.FuelItem;

public class NewsAdapter extends BaseAdapter{
	
	 /**
	  * Read once in the constructor and used by NewsClickListener; a later change to the stored
	  * user does not reach this adapter.
	  */
	 String userId,userType;
	    Context context;

		private List<FuelItem> items;
	    
	    public NewsAdapter(Context context, List<FuelItem> items) {

	    	this.context=context;
	    	this.items=items;
		    
	    	
	        UserDatabase userDb = UserDatabase.getInstance(context);

	        userDb.open();
	        userId=userDb.getUser().userId;
	        userType=userDb.getUser().userType;
	        userDb.close();
	        
			
		}
	    public int getCount() {
	        return items.size();
	    }

	    public Object getItem(int position) {
	        return items.get(position);
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	    private class ViewHolder {

	    	ImageView proImage;
	    	TextView nameText;
	    	TextView viewsText;

	    }

	    public View getView(final int position, View convertView, ViewGroup parent) {
	    	
	    	
	    	ViewHolder holder;
	    	 	    	
	    	// A new row is inflated and its views are looked up only when there is no row to
	    	// reuse; a reused row gives back its holder from the tag.
	    	if (convertView == null) {
				holder = new ViewHolder();
				convertView = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.item_athletnetwork, null);
				holder.proImage=(ImageView)convertView.findViewById(R.id.imageViewproNews);
				holder.nameText=(TextView)convertView.findViewById(R.id.textViewnameNews);
				holder.viewsText= (TextView)convertView.findViewById(R.id.textViewviewsNews);
				convertView.setTag(holder);
			}
			else {
				holder= (ViewHolder) convertView.getTag();		
			}
			
			final FuelItem item = items.get(position);
			
			if(item.imageUrl != null && item.imageUrl.length() > 0) {
				// The image is loaded at 100 by 100 only when a URL is present.
				ab.a(context).a(item.imageUrl).a(100,100).a(holder.proImage);
			}
			
			if(item.title != null && item.title.length() > 0) {
				holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.title)));
			} else {
				// Text is set to "" rather than left alone, because a reused row would otherwise
				// keep the previous item's title.
				holder.nameText.setText("");
			}
			if(item.views != null && item.views.length() > 0) {
				// The count and its suffix are decoded and rendered together, e.g. views "12"
				// shows "12 Views".
				holder.viewsText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.views+" Views")));
				Log.e("LOG", item.title+"=");
			} else {
				holder.viewsText.setText("");
			}

			// A new listener is set on every bind, because a reused row can now stand for a
			// different item.
			convertView.setOnClickListener(new NewsClickListener(this, item));

			return convertView;
			
	    }

}
