/*
 * Builds the header of a comments screen from a FeedItem: the author's name, the time, like and
 * comment counts, the profile image and the post body. Every row shows items.get(0), so the list
 * only sets how many rows there are, and an empty list gives zero rows. Clicking the name or the
 * profile image opens the author's profile, and a video post gets a play overlay that opens the
 * video. One ImageLoader is created per adapter and shared by all rows.
 */
package module.wall2;

import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;
import com.images.loader.ImageLoader;
import module.common.config.LinkUtils;

import java.util.List;

public class CommentHeaderAdapter extends BaseAdapter {

	Context context;
	private List<FeedItem> items;
	ImageLoader imageLoader; 
	/**
	 * These view fields are overwritten on each getView call, so they refer only to the latest row
	 * built.
	 */
	TextView nameText,timeText,commentCountText,likesCountText,statusText;
	ImageView userImage,postImage;
	
	public CommentHeaderAdapter(Context context, List<FeedItem> items) {
		this.context = context;
		this.items = items;
		
		imageLoader=new ImageLoader(this.context);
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

		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is not reused.
		convertView = vi.inflate(R.layout.item_header_all_comments, parent,false);
		nameText=(TextView) convertView.findViewById(R.id.textView_name_wall);
		statusText=(TextView) convertView.findViewById(R.id.textView_status);
		timeText=(TextView) convertView.findViewById(R.id.textView_time_wall);
		 commentCountText=(TextView) convertView.findViewById(R.id.textView_comment_count);
		 likesCountText=(TextView) convertView.findViewById(R.id.textView_likes_count);
		userImage=(ImageView) convertView.findViewById(R.id.imageView_User);
		postImage=(ImageView) convertView.findViewById(R.id.imageView_post);
		// The header always shows the first item of the list
		final FeedItem i = items.get(0);
		
		// The name and the profile image use two different listener classes for opening the
		// profile.
		nameText.setOnClickListener(new ProfileOpenListener(this, i));
		userImage.setOnClickListener(new OpenProfileClickListener(this, i));
		
		// A null or empty value sets "" instead of keeping the layout text; the time and both
		// counts follow the same rule.
		if(i.name!=null && i.name.length()>0)
			nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(i.name)));
		else
			nameText.setText("");
		if(i.time!=null && i.time.length()>0)
			timeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(i.time)));
		else
			timeText.setText("");
		
		if(i.likeCount!=null && i.likeCount.length()>0)
			likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(i.likeCount+" Likes")));
		else
			likesCountText.setText("");
		
		if(i.commentCount!=null && i.commentCount.length()>0)
			commentCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(i.commentCount+" Comments")));
		else
			commentCountText.setText("");
		
		// Without a profile image URL the image view is cleared, not left with a recycled or
		// default picture.
		if(i.profileImage!=null && i.profileImage.length()>0)
		imageLoader.DisplayImage(i.profileImage, userImage);
		else
		userImage.setImageDrawable(null);
		
		
		// statusText is set only when both message and type are non-empty, otherwise it keeps
		// the layout default. The else chain belongs to the type test.
		if(i.message!=null && i.message.length()>0)
		if(i.type!=null && i.type.length()>0)
		if(i.type.equalsIgnoreCase("link")){
			// For links, web URLs in the message become clickable.
			statusText.setText(LinkUtils.fromHtmlSafe
					(LinkUtils.decodeSpecialChars(i.message)));
			Linkify.addLinks(statusText, Linkify.WEB_URLS);
		}else if(i.type.equalsIgnoreCase("video")){
			statusText.setText(LinkUtils.fromHtmlSafe
					(LinkUtils.decodeSpecialChars(i.message)));
			Linkify.addLinks(statusText, Linkify.WEB_URLS);
			// The post image is shown with the play drawable over a translucent black background,
			// and clicking it opens the video.
			postImage.setVisibility(View.VISIBLE);
			postImage.setBackgroundColor(Color.parseColor("#70000000"));
			postImage.setImageResource(R.drawable.play);
			postImage.setOnClickListener(new VideoOpenClickListener(this, i));
		}else if (i.type.equalsIgnoreCase("join")){

			statusText.setText(LinkUtils.fromHtmlSafe
					(LinkUtils.decodeSpecialChars(i.message)));
		}else if (i.type.equalsIgnoreCase("image")){

			// For an image post, statusText is not set, so the message text is not shown; only the
			// picture appears.
			imageLoader.DisplayImage(i.imageUrl, postImage);
			postImage.setVisibility(View.VISIBLE);
		}else{
			// Any other type shows the message as plain text, without linkified URLs.
			statusText.setText(LinkUtils.fromHtmlSafe
					(LinkUtils.decodeSpecialChars(i.message)));
		}
		 return convertView;
	}
	
}
