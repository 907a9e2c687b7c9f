/*
 * Supplies one list row for each comment, by position. Each getView call inflates a fresh
 * item_news_comment row and fills in the picture, the name, the influencer badge and the text from
 * the Comment. It then attaches a CommentClickListener that holds this adapter and that comment.
 * When shortDescription is set, the text is capped at two lines; the job title is hidden in every
 * row.
 */
package module.news2;

import android.content.Context;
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
import module.wall2.Comment;

public class CommentAdapter extends BaseAdapter {

	/**
	 * CommentClickListener reads this context to start profile screens.
	 */
	Context context;

	private List<Comment> comments;
	boolean shortDescription;
	LayoutInflater inflater;

	public CommentAdapter(Context context, List<Comment> comments, boolean shortDescription) {

		this.context = context;
		this.comments = comments;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.shortDescription = shortDescription;

	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the row ID, so IDs are not stable if the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored and a new row is inflated on every call, so each row starts with
		// default visibility and nothing from an earlier comment carries over.
		convertView = inflater.inflate(R.layout.item_news_comment, null);
		ImageView proImage = (ImageView) convertView
				.findViewById(R.id.imageViewproNewsComment);
		TextView nameText = (TextView) convertView
				.findViewById(R.id.textViewnameNewsComment);
		TextView jobtitleText = (TextView) convertView
				.findViewById(R.id.textViewjobtitleNewsComment);
		TextView descriptionText = (TextView) convertView
				.findViewById(R.id.textViewdescrNewsComment);
		ImageView influ = (ImageView) convertView
				.findViewById(R.id.imageViewInfliencer);

		final Comment item = comments.get(position);

		if (shortDescription) {
			descriptionText.setMaxLines(2);
		}

		ab.a(context).a(item.userImage).a(proImage);
		jobtitleText.setVisibility(View.GONE);
		
		if (item.username != null && item.username.length() > 0) {
			nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.username)));
			
		} else {
			nameText.setVisibility(View.GONE);
		}

		// The badge shows only for the exact string "1"; null, empty or any other value hides it.
		if (item.influencerFlag != null && item.influencerFlag.length() > 0) {

			if (item.influencerFlag.equals("1")) {
				influ.setVisibility(View.VISIBLE);
			} else {
				influ.setVisibility(View.GONE);
			}

		} else {
			influ.setVisibility(View.GONE);
		}

		// A null or empty text hides the description view entirely rather than showing a blank
		// line.
		if (item.text != null && item.text.length() > 0) {
			
			descriptionText.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(item.text)));
		} else {
			descriptionText.setVisibility(View.GONE);
		}

		// Each row gets its own listener bound to this comment.
		convertView.setOnClickListener(new CommentClickListener(this, item));

		return convertView;

	}
}
