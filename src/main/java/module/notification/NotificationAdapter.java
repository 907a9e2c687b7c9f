/*
 * Binds a list of NotificationItem objects to reused item_notification rows for a ListView. The
 * constructor reads the signed-in user's id once from UserDatabase and takes the image width from
 * a dimension resource. getView fills a row's avatar, message, date and large image from one item,
 * then attaches three click listeners that read context and currentUserId back from this adapter.
 * getCount and getItem read the list live, so changes made to it show up when the list is next
 * drawn.
 */
package module.notification;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import java.util.List;

import module.common.application.TextLinkifier;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

public class NotificationAdapter extends BaseAdapter
{
	Context context;
	private List<NotificationItem> notifications;
	LayoutInflater inflater;
	UserDatabase database;
	String currentUserId;

	private class ViewHolder
	{
		ImageView image, masterImage;
		TextView text, date, message;
		LinearLayout messageLayout;
		// masterImage's inflated height, restored when a master image without dimensions is bound.
		int masterImageHeight;
	}

	ProgressBar progressBar;

	public NotificationAdapter(Context context,
			List<NotificationItem> notifications, ProgressBar progressBar)
	{
		this.context = context;
		this.notifications = notifications;
		this.progressBar = progressBar;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The id is read only once here, so the adapter keeps whichever user was stored when it
		// was built. The avatar listener compares senders against this id.
		database = UserDatabase.getInstance(context);
		database.open();
		currentUserId = database.getUser().userId;
		database.close();

		// getDimension returns pixels as a float, and the cast drops any fraction. This width
		// sizes the large image in every row.
		imageWidth = (int) this.context.getResources().getDimension(R.dimen.nw_width);

	}

	@Override
	public int getCount()
	{
		return notifications.size();
	}

	@Override
	public Object getItem(int location)
	{
		return notifications.get(location);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_notification, parent,
					false);
			holder.image = (ImageView) convertView.findViewById(R.id.iv1);
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.masterImage = (ImageView) convertView.findViewById(R.id.iv_2);
			holder.masterImage.setScaleType(ImageView.ScaleType.FIT_XY);
			// The height is read at first inflation, before any bind has changed it, because later
			// binds overwrite params.height on this reused view.
			holder.masterImageHeight = holder.masterImage.getLayoutParams().height;
			holder.text = (TextView) convertView.findViewById(R.id.t1);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.message = (TextView) convertView
					.findViewById(R.id.text_send_noti_message);
			holder.messageLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_send_message_notification);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		final NotificationItem notification = notifications.get(position);

		// The avatar source goes by priority: a like image wins over the user photo, which wins
		// over the master image. With none of them, the drawable is cleared so a reused row keeps
		// no older picture.
		if (notification.likeImage != null && notification.likeImage.length() > 0)
		{
			holder.image.setImageResource(R.drawable.like_us);
		} else if (notification.userPhoto != null
				&& notification.userPhoto.length() > 0)
		{
			ab.a(context).a(notification.userPhoto)
					.a(100, 100).a(holder.image);
		} else if (notification.masterImage != null
				&& notification.masterImage.length() > 0)
		{
			ab.a(context).a(notification.masterImage)
					.a(100, 100).a(holder.image);
		} else
		{
			holder.image.setImageDrawable(null);
		}
		// type must be non-null here. The message strip is shown only for connection-accepted
		// items and hidden for all others, because a reused row may still show it.
		if (notification.type.equalsIgnoreCase("CONNECTION_ACCEPTED"))
		{
			holder.messageLayout.setVisibility(View.VISIBLE);
			holder.message.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars("Send " + notification.fromUsername
							+ " a Message")));
		} else
		{
			holder.messageLayout.setVisibility(View.GONE);
		}
		if (notification.message != null && notification.message.length() > 0)
		{
			// Each <img...> tag is removed up to its first '>', so "Hi <img src=a> Ann" becomes
			// "Hi  Ann". The linkifier receives the same stripped text, plus a listener for taps
			// outside links.
			holder.text.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(notification.message).replaceAll(
							"<img.+?>", "")));
			TextLinkifier.linkifyTextView(holder.text,
					LinkUtils.decodeSpecialChars(notification.message)
							.replaceAll("<img.+?>", ""), new TextLinkClickListener(this, notification),
					progressBar);

		} else
		{
			holder.text.setText("");
		}

		if (notification.displayDate != null
				&& notification.displayDate.length() > 0)
		{
			holder.date.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(notification.displayDate)));
		} else
		{
			holder.date.setText("");
		}

		if (notification.notificationImage != null
				&& notification.notificationImage.length() > 0)
		{
			holder.masterImage.setVisibility(View.VISIBLE);
			// Both dimension strings must be integers and the width must be nonzero, or getView
			// throws. The height keeps the aspect ratio at imageWidth: 300 high by 600 wide with
			// imageWidth 720 gives 300 * 720 / 600 = 360.
			if (notification.imgHeight != null
					&& notification.imgHeight.length() > 0
					&& notification.imgWidth != null
					&& notification.imgWidth.length() > 0)
			{
				int height = Integer.valueOf(notification.imgHeight);
				int width = Integer.valueOf(notification.imgWidth);

				int newheigh = height * imageWidth / width;

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.masterImage
						.getLayoutParams();
				params.height = newheigh;
				holder.masterImage.setLayoutParams(params);
				ab
						.a(context)
						.a(notification.notificationImage)
						.a(imageWidth, newheigh)
						.a(holder.masterImage);

			} else
			{
				// Without dimensions, the image is shown as an imageWidth square.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.masterImage
						.getLayoutParams();
				params.height = imageWidth;
				holder.masterImage.setLayoutParams(params);
				ab
						.a(context)
						.a(notification.notificationImage)
						.a(imageWidth, imageWidth)
						.a(holder.masterImage);
			}
		}
		else if(notification.masterNotificationImage!=null
				&& notification.masterNotificationImage.length() > 0)
		{
			// Reached only when notificationImage is empty. The master image uses the same slot
			// and the same aspect-ratio sizing.
			Log.e("MasterImage", notification.masterNotificationImage);
			holder.masterImage.setVisibility(View.VISIBLE);
			if (notification.masterImgHeight != null
					&& notification.masterImgHeight.length() > 0
					&& notification.masterImgWidth != null
					&& notification.masterImgWidth.length() > 0)
			{
				int height = Integer.valueOf(notification.masterImgHeight);
				int width = Integer.valueOf(notification.masterImgWidth);

				int newheigh = height * imageWidth / width;

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.masterImage
						.getLayoutParams();
				params.height = newheigh;
				holder.masterImage.setLayoutParams(params);
				ab
						.a(context)
						.a(notification.masterNotificationImage)
						.a(imageWidth, newheigh)
						.a(holder.masterImage);

			}
			else
			{
				// Without master dimensions, the inflated height is restored, which undoes any
				// height an earlier item set on this reused view.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.masterImage
						.getLayoutParams();
				params.height = holder.masterImageHeight;
				holder.masterImage.setLayoutParams(params);
				ab
				.a(context)
				.a(notification.masterNotificationImage)
				.a(holder.masterImage);
			}
		}
		else
		{
			// With neither image, the slot is cleared and hidden so a reused row does not keep the
			// previous item's image.
			holder.masterImage.setImageDrawable(null);
			holder.masterImage.setVisibility(View.GONE);
		}

		// New listeners are attached on every bind, so taps on a reused row act on the current
		// item rather than the one it showed before.
		holder.messageLayout.setOnClickListener(new MessageClickListener(this, notification));

		holder.image.setOnClickListener(new ProfileClickListener(this, notification));

		convertView.setOnClickListener(new ItemClickListener(this, notification));

		return convertView;
	}

	int imageWidth;
}
