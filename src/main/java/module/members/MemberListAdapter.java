/*
 * Binds a list of NetworkUser records to recycled item_group_member rows. The constructor reads
 * the stored user's influencer flag from UserDatabase once. getView combines that flag with each
 * member's is_influencer and request fields to pick a layout: a FOLLOW or FOLLOWING row for
 * influencers, a CONNECT row, a REQUEST PENDING row, or a hidden button and info block for Message
 * rows. Each bind attaches ActionClickListener to the button and ProfileClickListener to the info
 * block, and image listeners hide the spinners. FollowTask, started by ActionClickListener, posts
 * a follow and, on the expected success message, clears the stored network and restarts the
 * activity.
 */
package module.members;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;
import module.common.config.LinkUtils;
import module.common.endpoint.ResponseField;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.database.UserDatabase;

import java.util.List;

public class MemberListAdapter extends BaseAdapter {
	/**
	 * Width in pixels from R.dimen.nw_width. Image heights are scaled to this width, and it is the
	 * square fallback height when sizes are missing.
	 */
	int itemWidth;
	/**
	 * groupId and groupType come from the constructor and go into every FollowTask. viewerStatus
	 * holds the stored user's influencer flag and stays null until the constructor sets it.
	 */
	String groupId = "", groupType = "", eventName = "", searchText = "",
			filterTag = "", hintText = "", connectedFlag = "yes", sortOrder = "",
			listName = "", sessionKey = "", viewerStatus;
	/**
	 * The caller's list is kept by reference rather than copied, so getCount and getView always
	 * read its current contents.
	 */
	List<NetworkUser> members;
	Context context;
	Activity activity;
	ProgressBar progressBar;

	public MemberListAdapter(Context context, List<NetworkUser> members,
							 String groupId, String groupType, ProgressBar progressBar) {
		super();
		this.context = context;
		this.members = members;
		this.groupId = groupId;
		this.groupType = groupType;
		this.progressBar = progressBar;
		// The context must be an Activity, or this cast throws ClassCastException; FollowTask and
		// both click listeners rely on that Activity.
		activity = (Activity) this.context;
		// getDimension returns a float in pixels, and the cast truncates it, for example 299.6
		// becomes 299.
		itemWidth = (int) context.getResources().getDimension(R.dimen.nw_width);
		// The flag is read once and the database is closed again, so a later change to the stored
		// user is not seen until a new adapter is built.
		UserDatabase db = UserDatabase.getInstance(activity);
		db.open();
		viewerStatus = db.getUser().influencer;
		db.close();
	}

	public NetworkUser getMember(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		return (NetworkUser) members.get(position);
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int i) {
		return getMember(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder;
		// A new row is inflated only when there is no view to recycle. The holder is stored as the
		// view's tag, so findViewById runs once per row view, not once per bind.
		if (convertView == null) {
			holder = new MemberViewHolder();
			// Inflating with a null parent means the root's layout_ attributes from the XML are
			// not applied.
			convertView = ((LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_group_member, null);
			holder.profileImage = (ImageView) convertView.findViewById(R.id.imageView_User);
			holder.profileProgress = (ProgressBar) convertView
					.findViewById(R.id.progressBarIMage);
			holder.logoProgress = (ProgressBar) convertView
					.findViewById(R.id.progressBarLogo);
			holder.logoImage = (ImageView) convertView
					.findViewById(R.id.imageView_Logo_member);
			holder.infoLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_info);
			// The info block starts hidden, and each branch below decides whether to show it.
			holder.infoLayout.setVisibility(View.GONE);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.textView_name);
			holder.jobText = (TextView) convertView
					.findViewById(R.id.textView_job_member);
			holder.sportText = (TextView) convertView
					.findViewById(R.id.textView_sport_member);
			holder.schoolText = (TextView) convertView
					.findViewById(R.id.textView_school_member);
			holder.influencerBadge = (ImageView) convertView
					.findViewById(R.id.imageView_influencer_member);
			holder.followButton = (Button) convertView
					.findViewById(R.id.button_message_coonect);

			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}

		NetworkUser user = getMember(position);
		// A recycled row starts from the inflated pictures, so a member without a photo or logo
		// shows none of the last member's.
		holder.profileImage.setImageResource(R.drawable.user);
		holder.logoImage.setImageDrawable(null);

		// Picks the influencer layout only when the stored user's flag is exactly "0" and the
		// member's is "1". ActionClickListener repeats this test, so the click action matches the
		// layout shown.
		if (viewerStatus != null && viewerStatus.length() > 0
				&& viewerStatus.equalsIgnoreCase("0")
				&& user.isInfluencer != null
				&& user.isInfluencer.length() > 0
				&& user.isInfluencer.equalsIgnoreCase("1")) {
			//Influencer
			holder.followButton.setVisibility(View.VISIBLE);
			holder.infoLayout.setVisibility(View.VISIBLE);

			// Only "1" gives FOLLOWING; null, empty or any other value gives FOLLOW, which is the
			// only label ActionClickListener acts on.
			if (user.isFollowedByMe != null
					&& user.isFollowedByMe.length() > 0
					&& user.isFollowedByMe.equalsIgnoreCase("1")) {
				holder.followButton.setText("FOLLOWING");
			} else {
				holder.followButton.setText("FOLLOW");
			}
			holder.followButton.setBackgroundResource(R.color.sea_blue);

			// The name is cleared when it is missing, so a recycled row never keeps the previous
			// member's name.
			if (user.name != null && user.name.length() > 0) {
				holder.nameText.setText(LinkUtils
						.fromHtmlSafe(LinkUtils.decodeSpecialChars(user.name)));
			} else {
				holder.nameText.setText("");
			}

			holder.influencerBadge.setVisibility(View.VISIBLE);

			// Builds the job line: title and company both present give "title at company",
			// otherwise whichever one is present is shown, and with neither the line is hidden.
			// For example, title "Coach" with an empty company shows just "Coach".
			if (user.title != null && user.title.length() > 0
					&& user.company != null && user.company.length() > 0) {
				holder.jobText.setVisibility(View.VISIBLE);
				holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(user.title + " at "
								+ user.company)));
			} else if (user.title != null && user.title.length() > 0) {
				holder.jobText.setVisibility(View.VISIBLE);
				holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(user.title)));
			} else if (user.company != null && user.company.length() > 0) {
				holder.jobText.setVisibility(View.VISIBLE);
				holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(user.company)));
			} else {
				holder.jobText.setVisibility(View.GONE);
			}

			if (user.sortSports != null && user.sortSports.length() > 0) {
				holder.sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(user.sortSports)));
				holder.sportText.setVisibility(View.VISIBLE);
			} else {
				holder.sportText.setVisibility(View.GONE);
			}

			if (user.schoolName != null && user.schoolName.length() > 0) {
				holder.schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(user.schoolName)));
				holder.schoolText.setVisibility(View.VISIBLE);
			} else {
				holder.schoolText.setVisibility(View.GONE);
			}

			// A profile image is requested only when both sizes and the URL are present. The
			// height keeps the image's aspect ratio at row width: 600 high by 400 wide with
			// itemWidth 300 gives 600*300/400 = 450 px. Multiplying before dividing keeps
			// precision, and integer division truncates, so 500*300/400 gives 375. A non-numeric
			// size throws NumberFormatException, and a width of "0" throws ArithmeticException.
			if (user.imageHeight != null && user.imageHeight.length() > 0
					&& user.imageWidth != null && user.imageWidth.length() > 0) {
				if (user.profileImage != null && user.profileImage.length() > 0) {
					holder.profileProgress.setVisibility(View.VISIBLE);
					int imageHeightInt = Integer.valueOf(user.imageHeight);
					int imageWidthInt = Integer.valueOf(user.imageWidth);
					int calculatedHeight = (imageHeightInt * itemWidth)
							/ imageWidthInt;
					//Load Profile Image
					ab.a(context)
							.a(user.profileImage)
							.a(holder.profileImage,
									new ProfileImageListener(this, holder));
					RelativeLayout.LayoutParams imageArgs = (RelativeLayout.LayoutParams) holder.profileImage
							.getLayoutParams();
					imageArgs.height = calculatedHeight;
					holder.profileImage.setLayoutParams(imageArgs);
				}
			} else {
				// With no sizes no image is requested, so the row keeps the default picture, sized
				// as an itemWidth square.
				RelativeLayout.LayoutParams imageArgs = (RelativeLayout.LayoutParams) holder.profileImage
						.getLayoutParams();
				imageArgs.height = itemWidth;
				holder.profileImage.setLayoutParams(imageArgs);
			}

			// logoImages
			if (user.logoUrlHeight != null && user.logoUrlHeight.length() > 0
					&& user.logoUrlWidth != null && user.logoUrlWidth.length() > 0) {
				if (user.logoUrl != null && user.logoUrl.length() > 0) {
					holder.logoProgress.setVisibility(View.VISIBLE);
					int logoHeightInt = Integer.valueOf(user.logoUrlHeight);
					int logoWidthInt = Integer.valueOf(user.logoUrlWidth);
					int calculatedHeight = (logoHeightInt * itemWidth)
							/ logoWidthInt;
					//Load Logo Image
					ab.a(context)
							.a(user.logoUrl)
							.a(holder.logoImage,new LogoImageListener(this, holder));
					RelativeLayout.LayoutParams logoArgs = (RelativeLayout.LayoutParams) holder.logoImage
							.getLayoutParams();
					logoArgs.height = calculatedHeight;
					holder.logoImage.setLayoutParams(logoArgs);
				}
			} else {
				RelativeLayout.LayoutParams logoArgs = (RelativeLayout.LayoutParams) holder.logoImage
						.getLayoutParams();
				logoArgs.height = itemWidth;
				holder.logoImage.setLayoutParams(logoArgs);
			}

		} else {

			// The button and the info block start hidden, as on a Message row; Connect and Request
			// Pending show them again. So an empty or other request shows no earlier member's
			// name, details or button on a recycled row.
			holder.followButton.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.GONE);
			// A null or empty request leaves the button and info block hidden.
			if (user.request != null && user.request.length() > 0) {
				if (user.request.equalsIgnoreCase("Connect")) {

					// The CONNECT label is what ActionClickListener checks before it opens the
					// connection request screen.
					holder.followButton.setVisibility(View.VISIBLE);
					holder.infoLayout.setVisibility(View.VISIBLE);
					holder.followButton.setText("CONNECT");
					holder.followButton
							.setBackgroundResource(R.color.blueintern);

					if (user.name != null && user.name.length() > 0) {
						holder.nameText.setText(LinkUtils
								.fromHtmlSafe(LinkUtils
										.decodeSpecialChars(user.name)));
					} else {
						holder.nameText.setText("");
					}

					holder.influencerBadge.setVisibility(View.GONE);

					if (user.title != null && user.title.length() > 0
							&& user.company != null && user.company.length() > 0) {
						holder.jobText.setVisibility(View.VISIBLE);
						holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.title + " at "
										+ user.company)));
					} else if (user.title != null && user.title.length() > 0) {
						holder.jobText.setVisibility(View.VISIBLE);
						holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.title)));
					} else if (user.company != null && user.company.length() > 0) {
						holder.jobText.setVisibility(View.VISIBLE);
						holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.company)));
					} else {
						holder.jobText.setVisibility(View.GONE);
					}

					if (user.sortSports != null && user.sortSports.length() > 0) {
						holder.sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.sortSports)));
						holder.sportText.setVisibility(View.VISIBLE);
					} else {
						holder.sportText.setVisibility(View.GONE);
					}

					if (user.schoolName != null && user.schoolName.length() > 0) {
						holder.schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.schoolName)));
						holder.schoolText.setVisibility(View.VISIBLE);
					} else {
						holder.schoolText.setVisibility(View.GONE);
					}

					// Same sizing rules as the influencer row, but with ProfileImageCallback
					// hiding the spinner.
					if (user.imageHeight != null
							&& user.imageHeight.length() > 0
							&& user.imageWidth != null
							&& user.imageWidth.length() > 0) {
						if (user.profileImage != null
								&& user.profileImage.length() > 0) {

							holder.profileProgress.setVisibility(View.VISIBLE);
							int imageHeightInt = Integer
									.valueOf(user.imageHeight);
							int imageWidthInt = Integer
									.valueOf(user.imageWidth);
							int calculatedHeight = (imageHeightInt * itemWidth)
									/ imageWidthInt;

							//Load Profile Image
							ab.a(context)
									.a(user.profileImage)
									.a(holder.profileImage,
											new ProfileImageCallback(this, holder));

							RelativeLayout.LayoutParams imageArgs = (RelativeLayout.LayoutParams) holder.profileImage
									.getLayoutParams();
							imageArgs.height = calculatedHeight;
							holder.profileImage.setLayoutParams(imageArgs);
						}
					} else {
						RelativeLayout.LayoutParams imageArgs = (RelativeLayout.LayoutParams) holder.profileImage
								.getLayoutParams();
						imageArgs.height = itemWidth;
						holder.profileImage.setLayoutParams(imageArgs);
					}

					// logoImages
					if (user.logoUrlHeight != null
							&& user.logoUrlHeight.length() > 0
							&& user.logoUrlWidth != null
							&& user.logoUrlWidth.length() > 0) {
						if (user.logoUrl != null && user.logoUrl.length() > 0) {

							holder.logoProgress.setVisibility(View.VISIBLE);
							int logoHeightInt = Integer
									.valueOf(user.logoUrlHeight);
							int logoWidthInt = Integer
									.valueOf(user.logoUrlWidth);
							int calculatedHeight = (logoHeightInt * itemWidth)
									/ logoWidthInt;

							//Load Logo Image
							ab.a(context)
									.a(user.logoUrl)
									.a(holder.logoImage,
											new LogoImageCallback(this, holder));
							RelativeLayout.LayoutParams logoArgs = (RelativeLayout.LayoutParams) holder.logoImage
									.getLayoutParams();
							logoArgs.height = calculatedHeight;
							holder.logoImage.setLayoutParams(logoArgs);
						}
					} else {
						RelativeLayout.LayoutParams logoArgs = (RelativeLayout.LayoutParams) holder.logoImage
								.getLayoutParams();
						logoArgs.height = itemWidth;
						holder.logoImage.setLayoutParams(logoArgs);
					}

				} else if (user.request.equalsIgnoreCase("Request Pending")) {

					holder.infoLayout.setVisibility(View.VISIBLE);
					holder.followButton
							.setBackgroundResource(R.color.blueintern);
					holder.followButton.setVisibility(View.VISIBLE);
					holder.followButton.setText("REQUEST PENDING");

					if (user.name != null && user.name.length() > 0) {
						holder.nameText.setText(LinkUtils
								.fromHtmlSafe(LinkUtils
										.decodeSpecialChars(user.name)));
					}

					holder.influencerBadge.setVisibility(View.GONE);

					if (user.title != null && user.title.length() > 0
							&& user.company != null && user.company.length() > 0) {
						holder.jobText.setVisibility(View.VISIBLE);
						holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.title + " at "
										+ user.company)));
					} else if (user.title != null && user.title.length() > 0) {
						holder.jobText.setVisibility(View.VISIBLE);
						holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.title)));
					} else if (user.company != null && user.company.length() > 0) {
						holder.jobText.setVisibility(View.VISIBLE);
						holder.jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.company)));
					} else {
						holder.jobText.setVisibility(View.GONE);
					}

					if (user.sortSports != null && user.sortSports.length() > 0) {
						holder.sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.sortSports)));
						holder.sportText.setVisibility(View.VISIBLE);
					} else {
						holder.sportText.setVisibility(View.GONE);
					}

					if (user.schoolName != null && user.schoolName.length() > 0) {
						holder.schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(user.schoolName)));
						holder.schoolText.setVisibility(View.VISIBLE);
					} else {
						holder.schoolText.setVisibility(View.GONE);
					}

					// Here the image is requested whenever a URL is present, and the height is
					// scaled only when the sizes are present as well. With no URL, the picture
					// gets the square itemWidth height.
					if (user.profileImage != null && user.profileImage.length() > 0) {

						holder.profileProgress.setVisibility(View.VISIBLE);
						//Load Profile Image
						ab.a(context)
								.a(user.profileImage)
								.a(holder.profileImage, new ProfileImageReloadListener(this, holder));

						if (user.imageHeight != null
								&& user.imageHeight.length() > 0
								&& user.imageWidth != null
								&& user.imageWidth.length() > 0) {

							int imageHeightInt = Integer
									.valueOf(user.imageHeight);
							int imageWidthInt = Integer.valueOf(user.imageWidth);

							int calculatedHeight = (imageHeightInt * itemWidth)
									/ imageWidthInt;
							RelativeLayout.LayoutParams imageArgs = (RelativeLayout.LayoutParams) holder.profileImage
									.getLayoutParams();
							imageArgs.height = calculatedHeight;
							holder.profileImage.setLayoutParams(imageArgs);
						}

					} else {
						RelativeLayout.LayoutParams imageArgs = (RelativeLayout.LayoutParams) holder.profileImage
								.getLayoutParams();
						imageArgs.height = itemWidth;
						holder.profileImage.setLayoutParams(imageArgs);
					}

					// This issues a second request for the same image with no listener, so
					// ProfileImageReloadListener from the request above is what hides the spinner.
					if (user.imageHeight != null
							&& user.imageHeight.length() > 0
							&& user.imageWidth != null
							&& user.imageWidth.length() > 0) {
						if (user.profileImage != null
								&& user.profileImage.length() > 0) {

							int imageHeightInt = Integer
									.valueOf(user.imageHeight);
							int imageWidthInt = Integer
									.valueOf(user.imageWidth);
							int calculatedHeight = (imageHeightInt * itemWidth)
									/ imageWidthInt;
							//Load Profile Image
							ab.a(context)
									.a(user.profileImage)
									.a(holder.profileImage);
							RelativeLayout.LayoutParams imageArgs = (RelativeLayout.LayoutParams) holder.profileImage
									.getLayoutParams();
							imageArgs.height = calculatedHeight;
							holder.profileImage.setLayoutParams(imageArgs);
						}
					} else {
						//Load Profile Image
						ab.a(context)
								.a(user.profileImage)
								.a(holder.profileImage);
					}

					// logoImages
					if (user.logoUrlHeight != null
							&& user.logoUrlHeight.length() > 0
							&& user.logoUrlWidth != null
							&& user.logoUrlWidth.length() > 0) {
						// The logo uses the same rules, with LogoImageReloadListener hiding the
						// logo spinner.
						if (user.logoUrl != null && user.logoUrl.length() > 0) {
							holder.logoProgress.setVisibility(View.VISIBLE);
							int logoHeightInt = Integer
									.valueOf(user.logoUrlHeight);
							int logoWidthInt = Integer
									.valueOf(user.logoUrlWidth);
							int calculatedHeight = (logoHeightInt * itemWidth)
									/ logoWidthInt;

							//Load Logo Image
							ab.a(context)
									.a(user.logoUrl)
									.a(holder.logoImage,
											new LogoImageReloadListener(this, holder));
							RelativeLayout.LayoutParams logoArgs = (RelativeLayout.LayoutParams) holder.logoImage
									.getLayoutParams();
							logoArgs.height = calculatedHeight;
							holder.logoImage.setLayoutParams(logoArgs);
						}
					} else {
						RelativeLayout.LayoutParams logoArgs = (RelativeLayout.LayoutParams) holder.logoImage
								.getLayoutParams();
						logoArgs.height = itemWidth;
						holder.logoImage.setLayoutParams(logoArgs);
					}

				} else if (user.request.equalsIgnoreCase("Message")) {

					// Message rows show neither the button nor the info block, so they cannot be
					// clicked through to the profile.
					holder.followButton.setVisibility(View.GONE);
					holder.infoLayout.setVisibility(View.GONE);

				}
			}

		}

		// New listeners replace the old ones on every bind, so clicks on a recycled view act on
		// the member it shows now.
		holder.followButton.setOnClickListener(new ActionClickListener(this, user,
				holder, position));

		holder.infoLayout
				.setOnClickListener(new ProfileClickListener(this, user));

		return convertView;
	}

	/**
	 * Holds the row's views once they are found, stored as the row view's tag.
	 */
	static class MemberViewHolder {
		ImageView logoImage, profileImage, influencerBadge;
		ProgressBar profileProgress, logoProgress;
		Button followButton;
		LinearLayout infoLayout;
		TextView nameText, jobText, sportText, schoolText;
	}

	/**
	 * onTaskStart shows the progress bar. doInBackground2 posts the follow and keeps the reply in
	 * followResult, and onTaskComplete reads that reply, so it depends on doInBackground2 having
	 * run first.
	 */
	public class FollowTask extends ContextTask {
		Context context;
		ApiResponse followResult;
		ProgressBar progressBar;
		int position;
		String userId, groupId, groupType;

		public FollowTask(Context context, ProgressBar progressBar,
						  String groupId, String groupType, String userId, int position) {
			this.context = context;
			this.progressBar = progressBar;
			this.groupId = groupId;
			this.groupType = groupType;
			this.userId = userId;
			this.position = position;
		}

		@Override
		protected Void doInBackground2(String... param) {
			RequestFactory factory = RequestFactory.getInstance();
			// Sends the action "follow" with the group id, group type and the followed member's
			// id.
			followResult = factory.createInfluencerRequest(groupId, groupType,
					userId, "follow");
			return null;
		}

		@Override
		protected void onTaskStart() {

			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}

		}

		@Override
		protected void onTaskComplete(Void result) {
			super.onTaskComplete(result);
			// The context must be an Activity; the progress bar is hidden only while that activity
			// is not finishing.
			if (!((Activity) context).isFinishing()) {
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
			}

			// A reload happens only when the status is success, position is 0 or more, and the
			// message equals "Sucessfully followed" ignoring case; any other message leaves the
			// list as it is.
			if (followResult.status.equals(ResponseField.ResponseStatus.success)) {
				// reload the screen after a successful follow
				if (position >= 0) {
					if (followResult.message
							.equalsIgnoreCase("Sucessfully followed")) {
						UserDatabase database = UserDatabase
								.getInstance(context);
						database.open();
						// Clears the network stored in UserDatabase before the screen restarts.
						database.clearNetwork();
						database.close();
						// The activity finishes and then restarts with its own Intent, so the new
						// instance gets the same extras.
						Intent intent = ((Activity) context).getIntent();
						((Activity) context).finish();
						context.startActivity(intent);
					}
				}
			}
		}
	}

}
