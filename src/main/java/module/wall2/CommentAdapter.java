/*
 * Binds a list of Comment objects to item_comments rows and wires each row's edit, delete, author,
 * photo and inline-editing listeners. The constructor reads the signed-in user's id and name once
 * from UserDatabase. getView compares each comment's userId with that id to decide whether edit
 * and delete controls appear. Each listener receives this adapter plus the row's widgets or
 * comment, so all of them share its state.
 */
package module.wall2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import java.util.List;

import module.common.application.TextLinkifier;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

public class CommentAdapter extends BaseAdapter
{

	EditText commentEdit;
	Context context;
	List<Comment> comments;
	String groupId = "";
	TextView headerView;
	String currentUserId = "", currentUserName = "";

	/**
	 * The list is held by reference, so changes made to it appear after notifyDataSetChanged.
	 * commentEdit and headerView are kept for the listener classes that receive this adapter.
	 */
	public CommentAdapter(Context ctx, List<Comment> comment_wall, String group_id, EditText text,
			TextView txtView)
	{
		context = ctx;
		comments = comment_wall;
		groupId = group_id;
		commentEdit = text;
		headerView = txtView;

		// The database is opened and closed around the two reads. getUser() is called twice, once
		// for each field.
		UserDatabase userDatabase = UserDatabase.getInstance(context);
		userDatabase.open();
		currentUserId = userDatabase.getUser().userId;
		currentUserName = userDatabase.getUser().name;
		userDatabase.close();
	}

	@Override
	public int getCount()
	{
		return comments.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return comments.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored and a fresh row is inflated on every call, so widget state and
		// listeners never carry over from a recycled row.
		convertView = inflater.inflate(R.layout.item_comments, parent, false);
		ImageView userPhotoView = (ImageView) convertView.findViewById(R.id.imageView_User_comment_2);
		ProgressBar photoProgress = (ProgressBar) convertView.findViewById(R.id.progressBarComment);
		TextView userNameView = (TextView) convertView.findViewById(R.id.textView_commenter_name_2);
		EditText userCommentView = (EditText) convertView.findViewById(R.id.edt_textView_comment_2);
		userCommentView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		userCommentView.setClickable(true);
		final ImageView delButton = (ImageView) convertView.findViewById(R.id.tv_del_comment1);
		final ImageView editButton = (ImageView) convertView.findViewById(R.id.iv_edit_comm1);
		ImageView influencerView = (ImageView) convertView.findViewById(R.id.imageView_commenter_influencer_2);

		final Comment item = comments.get(position);

		// edit and delete are only offered on the current user's own comments
		if(item.userId != null && item.userId.length() > 0 && item.userId.equalsIgnoreCase(currentUserId))
		{
			delButton.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.VISIBLE);
		}
		else
		{
			delButton.setVisibility(View.GONE);
			editButton.setVisibility(View.GONE);
		}

		// New listeners are attached on every bind. The delete listener gets the position and the
		// comment, and the editor-action listener also gets the progress bar, the comment and the
		// position.
		editButton.setOnClickListener(new EditCommentClickListener(this, userCommentView));
		delButton.setOnClickListener(new DeleteCommentClickListener(this, position, item));
		userCommentView.setOnFocusChangeListener(new CommentFocusListener(this));
		userCommentView.setOnEditorActionListener(new CommentEditActionListener(this, userCommentView, photoProgress,
				item, position));

		// Names pass through decodeSpecialChars and then fromHtmlSafe. Only rows with a non-empty
		// name get a clickable author link.
		if(item.name != null && item.name.length() > 0)
		{
			userNameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
			userNameView.setOnClickListener(new CommentAuthorClickListener(this, item));
		}
		else
			userNameView.setText("");

		// The influencer badge shows only for the value "1". Null, empty or any other value hides
		// it.
		if(item.influencerFlag != null && item.influencerFlag.length() > 0 && item.influencerFlag.equalsIgnoreCase("1"))
		{
			influencerView.setVisibility(View.VISIBLE);
		}
		else
		{
			influencerView.setVisibility(View.GONE);
		}

		// Non-empty text is handed to TextLinkifier with a link callback and the row's progress
		// bar. Empty or null text clears the editable field.
		if(item.text != null && item.text.length() > 0)
		{
			TextLinkifier.linkifyTextView(userCommentView, item.text, new CommentListLinkCallback(this),
					photoProgress);
		}
		else
			userCommentView.setText("");

		// The progress bar is shown before the photo request and passed to
		// CommentImageLoadCallback. The profile click listener is set only when a photo URL
		// exists.
		if(item.profile != null && item.profile.length() > 0)
		{
			photoProgress.setVisibility(View.VISIBLE);

			ab.a(context).a(item.profile)
					.a(userPhotoView, new CommentImageLoadCallback(this, photoProgress));

			userPhotoView.setOnClickListener(new ProfileClickListener(this, item));
		}
		else
		{
			// Without a photo URL the image is cleared and the progress bar is left as inflated.
			userPhotoView.setImageDrawable(null);

		}

		return convertView;
	}

}
