/*
 * Shows one wall post with its comments and lets the user comment, like and share it. onCreate
 * reads the user keys from UserDatabase and the post fields from the intent extras, then builds a
 * list header from the post views and starts a CommentsLoadTask for the post id. That task fetches
 * the post through ApiService in the background. On the UI thread it rebuilds commentList,
 * installs or refreshes the CommentAdapter, and fills the header according to the post type.
 * CommentSubmitTask sends a comment through RequestFactory and, on success, starts a new
 * CommentsLoadTask. The static LinkUtils flags it and onCreate set decide what onBackPressed
 * returns.
 */
package com.dalvavel;

import module.common.endpoint.ServiceAddress;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.ab;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.application.BroadReceiver;
import module.common.application.ProgressWebViewClient;
import module.common.application.TextLinkifier;
import module.common.model.ApiResponse;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.wall2.Comment;
import module.wall2.CommentAdapter;
import module.wall2.CommentHeaderAdapter;
import module.wall2.FeedItem;

/**
 * Its fields are package-visible and shared between onCreate and the inner task classes, which
 * read and overwrite them directly instead of passing values around.
 */
public class ActivityAllComments extends ActivityBase {
	/**
	 * Inflated from item_header_all_comments and added to commentsList as a non-selectable header;
	 * most of the post's views are found inside it rather than in the screen layout.
	 */
	ViewGroup headerView;

	ListView commentsList;
	/**
	 * previousButton, cancelButton and postText2 come from the screen layout; the others are
	 * looked up in headerView.
	 */
	TextView nameText, statusText, timeText, commentCountText, likesCountText,
			postText2, previousButton, cancelButton;
	/**
	 * userImage and postImage3 are first found in the screen layout and then reassigned in
	 * onCreate to the views inside headerView, so all later code acts on the header copies.
	 */
	ImageView userImage, influencerIcon, postImage3, thumbButton;
	WebView masterWebView;
	ProgressBar lastProgress, progress, headerProgress;
	/**
	 * pageOffset is the offset of the first CommentsLoadTask; offset 0 makes that load clear
	 * commentList and build a new adapter.
	 */
	int pageIndex = 0, pageOffset = 0;
	/**
	 * These start as empty strings, but onCreate overwrites several with getStringExtra, which
	 * gives null for a missing extra, so every use checks for null first.
	 */
	String athleteKey = "", secretKey = "", groupId = "", postId = "",
			lastLink = "", lastImage = "", groupImage = "", groupName = "",
			message = "", level = "", points = "", linkUrl = "",
			shareTitle = "", shareDescription = "", videoUrl = "",
			mediaUrl = "", postType = "";

	String mediaImageUrl = "";

	int screenWidth, screenHeight, videoHeight;
	/**
	 * Set to 0 when a CommentsLoadTask is constructed and to 1 once a load returns a post; the
	 * share button's enabled state is set from it at the end of every load.
	 */
	public int loadState = 1;
	ImageView webIcon;
	TextView shareButton, webTitle, webHost, webDesc;
	/**
	 * Static, so the value is shared by every instance of this activity; onCreate sets it to true
	 * when the want_keyboard extra is non-empty.
	 */
	public static boolean keyboardRequested = false;
	String pendingComment;

	EditText commentInput;
	// To get analytics
	private GoogleAnalytics analytics;
	private Tracker tracker;
	String analyticsId;
	/** Listener for Connectivity changes **/
	BroadcastReceiver connectivityReceiver = null;
	/**
	 * Fixed width from the web_preview_width dimension, used to scale the link preview image
	 * height.
	 */
	int webPreviewWidth;
	TextView notFoundText;
	List<FeedItem> postDetails;

	IntentFilter connectivityFilter3;
	ContextTask currentTask;

	/**
	 * Set to true by the CommentSubmitTask constructor; while it is true, CommentsLoadTask shows
	 * the bottom progress bar instead of the central one.
	 */
	boolean loadingMore = false;
	String pendingMessage = "", wantKeyboard = "",isPostOwnerInfluencer="";
	LinearLayout errorLayout3, footerLayout, webViewLayout, commentsContainer;
	List<FeedItem> adapterItems;
	String isMasterWall = "";
	/**
	 * Starts as "0" and is replaced with post.mId when a master_wallpost post loads, even when
	 * that id is null.
	 */
	String masterWallId = "0";

	/**
	 * Three outcomes: after a successful comment submission (isFirstRun) it returns RESULT_OK with
	 * an empty intent; else, if isPremium is set, it returns RESULT_OK with the post id under
	 * "likepostid"; otherwise it finishes without setting a result. onCreate clears both flags, so
	 * only changes made while this screen is open count.
	 */
	@Override
	public void onBackPressed() {
		if (LinkUtils.isFirstRun) {
			Intent returnIntent = new Intent();
			setResult(RESULT_OK, returnIntent);
			finish();
		} else {
			if (LinkUtils.isPremium == true) {
				Intent returnIntent = new Intent();
				returnIntent.putExtra("likepostid", postId);
				setResult(RESULT_OK, returnIntent);
				finish();
			} else {
				finish();
			}
		}
	}

	/**
	 * Created by the first load (offset 0) and only notified by later loads, so a load with a
	 * non-zero offset relies on an earlier load having created it.
	 */
	CommentAdapter commentAdapter;
	/**
	 * Backing list of commentAdapter; each load inserts its page at the front, which keeps older
	 * pages above newer ones.
	 */
	List<Comment> commentList;

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_all_comments);
		videoHeight = (int) getResources().getDimension(
				R.dimen.iv_height_video);

		// Clearing the static flags here means onBackPressed only reacts to what happens on this
		// screen.
		LinkUtils.isFirstRun = false;
		LinkUtils.isPremium = false;

		analyticsId = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(ActivityAllComments.this);

		// Set the screen name
		tracker = analytics.getTracker(analyticsId);
		tracker.set("&cd", "ALLCOMMENT Screen");

		adapterItems = new ArrayList<>();
		errorLayout3 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout3.setVisibility(View.GONE);
		// The receiver is given the error layout to toggle; it is registered here and unregistered
		// in onDestroy, so the two calls must stay paired.
		connectivityReceiver = new BroadReceiver(errorLayout3);
		connectivityFilter3 = new IntentFilter();
		connectivityFilter3.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter3);

		commentList = new ArrayList<>();
		// The display size in pixels; screenWidth is later used to scale the post image height.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		// Get athlete key and secret key from the user database
		UserDatabase database = UserDatabase.getInstance(this);
		// The database is opened only for the two reads below and closed right after them.
		database.open();
		// userId becomes athleteKey and userType becomes secretKey; both are sent with every API
		// request made by the tasks.
		athleteKey = database.getUser().userId;
		secretKey = database.getUser().userType;
        
		database.close();
		// Reset for this screen; CommentsLoadTask sets it to 1 when every comment is loaded or no
		// count is given, and to 0 when more comments remain.
		LinkUtils.loadedPages = 0;

		// Read the intent extras
		wantKeyboard = getIntent().getStringExtra("want_keyboard");
		groupId = getIntent().getStringExtra("groupid");
		groupName = getIntent().getStringExtra("groupname");
		groupImage = getIntent().getStringExtra("groupimage");
		message = getIntent().getStringExtra("message");
		postId = getIntent().getStringExtra("postid");
		level = getIntent().getStringExtra("level");
		points = getIntent().getStringExtra("points");
		isPostOwnerInfluencer=getIntent().getStringExtra("is_post_owner_influencer");

		webPreviewWidth = (int) getResources().getDimension(
				R.dimen.web_preview_width);

		cancelButton = (TextView) findViewById(R.id.textViewcancle);
		notFoundText = (TextView) findViewById(R.id.textView_not_found);
		notFoundText.setVisibility(View.GONE);
		lastProgress = (ProgressBar) findViewById(R.id.progressBarLast);
		webViewLayout = (LinearLayout) findViewById(R.id.ll_webView);

		progress = (ProgressBar) findViewById(R.id.progress);

		thumbButton = (ImageView) findViewById(R.id.imageView_thumb);
		// Like and share stay disabled until a load succeeds.
		thumbButton.setEnabled(false);

		shareButton = (TextView) findViewById(R.id.textViewShare);
		shareButton.setEnabled(false);
		footerLayout = (LinearLayout) findViewById(R.id.linearLayoutFooter);

		// The share button is visible only when the message extra is non-empty; each load then
		// sets its visibility again according to the post type.
		if (message != null && message.length() > 0)
			shareButton.setVisibility(View.VISIBLE);
		else
			shareButton.setVisibility(View.GONE);

		userImage = (ImageView) findViewById(R.id.imageView_User);
		postImage3 = (ImageView) findViewById(R.id.imageView_post);
		postText2 = (TextView) findViewById(R.id.textViewPost);
		commentInput = (EditText) findViewById(R.id.editText_comment);
		Handler h = new Handler();
		// Posting FocusCommentInputRunnable to a main-thread Handler runs it after onCreate
		// returns, once the views are attached. Without the extra, the soft keyboard is hidden if
		// an input method is active.
		if (wantKeyboard != null && wantKeyboard.length() > 0) {
			keyboardRequested = true;
			h.post(new FocusCommentInputRunnable(this));
		} else {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
			}
		}

		commentsList = (ListView) findViewById(R.id.listView_comments);
		commentsList.setVisibility(View.VISIBLE);

		// Passing commentsList as the parent with attachToRoot false gives the header list layout
		// params without adding it to the list yet.
		headerView = (ViewGroup) getLayoutInflater().inflate(
				R.layout.item_header_all_comments, commentsList, false);
		nameText = (TextView) headerView.findViewById(R.id.textView_name_wall);
		previousButton = (TextView) findViewById(R.id.textView_previous);
		previousButton.setVisibility(View.GONE);

		statusText = (TextView) headerView.findViewById(R.id.textView_status);

		influencerIcon = (ImageView) headerView
				.findViewById(R.id.imageView_influencer_wall);

		timeText = (TextView) headerView.findViewById(R.id.textView_time_wall);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.progress);
		headerProgress.setVisibility(View.GONE);
		commentCountText = (TextView) headerView
				.findViewById(R.id.textView_comment_count);
		likesCountText = (TextView) headerView
				.findViewById(R.id.textView_likes_count);
		userImage = (ImageView) headerView.findViewById(R.id.imageView_User);
		postImage3 = (ImageView) headerView.findViewById(R.id.imageView_post);
		commentsContainer = (LinearLayout) headerView
				.findViewById(R.id.ll_all_comment);
		masterWebView = (WebView) headerView
				.findViewById(R.id.webView_master_all);
		// JavaScript, database and DOM storage are enabled and cached content is preferred; the
		// layer type set here is switched to hardware for embedded videos and back to software for
		// master wall posts.
		masterWebView.getSettings().setJavaScriptEnabled(true);
		masterWebView.getSettings().setDatabaseEnabled(true);
		masterWebView.getSettings().setDomStorageEnabled(true);
		masterWebView.setWebChromeClient(new CommentsWebChromeClient(this));
		masterWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		if (Build.VERSION.SDK_INT >= 11) {
			masterWebView
					.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		masterWebView.getSettings().setCacheMode(
				WebSettings.LOAD_CACHE_ELSE_NETWORK);
		masterWebView.getSettings()
				.setRenderPriority(
						WebSettings.RenderPriority.HIGH);

		userImage.setOnClickListener(new OpenCommenterProfileClickListener(
				this));
		nameText.setOnClickListener(new OpenPosterProfileClickListener(
				this));

		webViewLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_webView);
		webIcon = (ImageView) headerView
				.findViewById(R.id.imageviewwebicon);
		webTitle = (TextView) headerView
				.findViewById(R.id.textviewweb);
		webHost = (TextView) headerView
				.findViewById(R.id.textviewwebhost);
		webDesc = (TextView) headerView
				.findViewById(R.id.textviewdesc);
		// Passing false makes the header non-selectable; it is added here, before any adapter is
		// set by the load task.
		commentsList.addHeaderView(headerView, null, false);

		likesCountText.setOnClickListener(new ShowLikesClickListener(
				this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		// The comments are loaded only when a post id was passed; otherwise the header shows just
		// the intent data and the list has no adapter.
		if (postId != null && postId.length() > 0) {
			new CommentsLoadTask(this, athleteKey,
					secretKey, postId, pageOffset).execute();
		}

		if (groupImage != null && groupImage.length() > 0) {

			ab.a(ActivityAllComments.this).a(groupImage).a(
					userImage);
		}
		if (groupName != null && groupName.length() > 0) {
			nameText
					.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(groupName))
							.toString().trim());
		}
		// The influencer icon shows only for the value "1", compared case-insensitively; null,
		// empty or any other value hides it. The load task repeats this test with
		// post.influencerFlag.
		if(isPostOwnerInfluencer != null && isPostOwnerInfluencer.length() > 0)
		{
			if(isPostOwnerInfluencer.equalsIgnoreCase("1"))
				influencerIcon.setVisibility(View.VISIBLE);
			else
				influencerIcon.setVisibility(View.GONE);	
		}
		else
			influencerIcon.setVisibility(View.GONE);
		// The text from the intent is shown at once and replaced by the loaded post's message for
		// most post types.
		if (message != null && message.length() > 0) {
			statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(message)));
			TextLinkifier.linkifyTextViewContents(statusText,
					new CommentsLinkLogger(this),
					progress);
		}

		commentInput.addTextChangedListener(new CommentInputTextWatcher(this));

		commentInput
				.setOnFocusChangeListener(new CommentInputFocusListener(
						this));

		commentsList.setOnTouchListener(new HideKeyboardTouchListener2(this));

		postText2.setOnClickListener(new PostCommentClickListener(
				this));
		previousButton
				.setOnClickListener(new LoadMoreCommentsClickListener(this));
		cancelButton.setOnClickListener(new CloseCommentsClickListener(
				this));
		thumbButton
				.setOnClickListener(new LikeToggleClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unregistering pairs with the registerReceiver call in onCreate; clearCache(true) also
		// removes the WebView's cached files on disk.
		unregisterReceiver(connectivityReceiver);
		masterWebView.clearCache(true);
		super.onDestroy();
	}

	/**
	 * Follows post.isLike from each load: "yes" sets it to true and "no" to false; any other value
	 * leaves it unchanged.
	 */
	boolean liked = false;

	public class CommentsLoadTask extends ContextTask {
		/**
		 * Lets onPostExecute2 reach the activity's postDetails field, which this task's own
		 * postDetails field hides.
		 */
		final ActivityAllComments activity = ActivityAllComments.this;
		Context context;
		List<FeedItem> postDetails;
		String athleteKey, secretKey, postId;
		int offset = 0;

		/**
		 * The constructor sets the activity's loadState to 0 as soon as the task is built, before
		 * execute is called.
		 */
		public CommentsLoadTask(Context context, String athleteKey,
				String secretKey, String postId, int offset) {
			this.context = context;
			this.athleteKey = athleteKey;
			this.secretKey = secretKey;
			this.postId = postId;
			this.offset = offset;
			loadState = 0;
		}

		@Override
		protected Void doInBackground2(String... arg0) {
			ApiService apiService = ApiService.getInstance();
			// The result lands in this task's postDetails field and is read back in
			// onPostExecute2, which copies it to the activity's. Only the first item is used.
			postDetails = apiService.fetchPostsByUser(athleteKey,
					secretKey, postId, offset);
			return null;
		}

		@Override
		protected void onPreExecute2() {
			// The previous button stays hidden while loading. The central progress bar shows only
			// for a first load with no submission made; any other load shows the bottom progress
			// bar.
			previousButton.setVisibility(View.GONE);
			if (!loadingMore && offset == 0)
				progress.setVisibility(View.VISIBLE);
			else
				lastProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute2(Void result) {
			super.onPostExecute2(result);
			activity.postDetails = postDetails;
			// A load succeeds only when the list is non-null and non-empty and its first item has
			// no errorMessage; everything else goes to the not-found branch.
			if (postDetails != null && postDetails.size() > 0
					&& postDetails.get(0).errorMessage == null) {
				notFoundText.setVisibility(View.GONE);
				// Offset 0 replaces the comments; any other offset keeps them and adds the new
				// page in front.
				if (offset == 0)
					commentList.clear();
				FeedItem post = postDetails.get(0);

				if (post != null && post.comments != null
						&& post.comments.size() > 0) {
					// Walking backwards while inserting at index 0 keeps the page in its own order
					// ahead of the existing comments: page [c1,c2,c3] added to [d1] inserts c3,
					// then c2, then c1, giving [c1,c2,c3,d1].
					for (int i = post.comments.size() - 1; i >= 0; i--)
						commentList.add(0, post.comments.get(i));

					if (post.commentCount != null
							&& post.commentCount.length() > 0) {

						// The boxed count is unboxed and compared with the list size as numbers: a
						// count of "12" with 12 comments held hides the previous button and sets
						// loadedPages to 1, while 10 held shows it. A non-numeric count throws
						// NumberFormatException.
						if (Integer.valueOf(post.commentCount) == commentList
								.size()) {
							previousButton.setVisibility(View.GONE);

							LinkUtils.loadedPages = 1;
						} else {
							LinkUtils.loadedPages = 0;
							previousButton
									.setVisibility(View.VISIBLE);
						}
					} else {
						LinkUtils.loadedPages = 1;
						previousButton.setVisibility(View.GONE);
					}
					// A failed status overrides the choice above, leaving the previous button
					// visible but disabled with a no-record text.
					if (post.listener == ResponseStatus.failed) {
						previousButton.setVisibility(View.VISIBLE);
						previousButton.setText("No record found");
						previousButton.setEnabled(false);
					}
					// Later pages reuse the adapter and post a scroll to run after the list lays
					// out the new rows; the first page builds a new adapter bound to the comment
					// input and the comment count view.
					if (offset != 0) {
						lastProgress.setVisibility(View.GONE);
						commentAdapter.notifyDataSetChanged();
						commentsList.post(new ScrollToLatestCommentRunnable(
								this));
					} else {
						commentAdapter = new CommentAdapter(context,
								commentList, post.groupId, commentInput,
								commentCountText);
						commentsList.setAdapter(commentAdapter);
					}
				} else {
					// With no comments, a first load sets a header-only adapter so the list still
					// shows the post header.
					if (offset == 0) {
						CommentHeaderAdapter headerAdapter = new CommentHeaderAdapter(
								ActivityAllComments.this, adapterItems);
						commentsList.setAdapter(headerAdapter);
					}
					loadState = 0;
				}
				if (post.name != null && post.name.length() > 0) {
					nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.name))
							.toString().trim());
				}
				if(post.influencerFlag != null && post.influencerFlag.length() > 0)
				{
					if(post.influencerFlag.equalsIgnoreCase("1"))
						influencerIcon.setVisibility(View.VISIBLE);
					else
						influencerIcon.setVisibility(View.GONE);	
				}
				else
					influencerIcon.setVisibility(View.GONE);
				if (post.time != null && post.time.length() > 0) {
					timeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.time)));
				}
				// The thumb image follows the liked state; only "yes" and "no" change it.
				if (post.isLike.equalsIgnoreCase("yes")) {
					liked = true;
					thumbButton
							.setImageResource(R.drawable.thumb_large_hover);
				} else if (post.isLike.equalsIgnoreCase("no")) {
					liked = false;
					thumbButton.setImageResource(R.drawable.thumb_large);
				}
				// The thumb and share stay disabled from onCreate until the liked state is known
				// from a load.
				thumbButton.setEnabled(true);
				shareButton.setEnabled(true);

				// Label rule: 0 or 1 gives " Like", more than 1 gives " Likes", and a negative
				// value falls back to the literal "0 Like". For example, "3" shows "3 Likes". The
				// comment count below follows the same rule with "Comment".
				if (post.likeCount != null && post.likeCount.length() > 0) {
					if (Integer.valueOf(post.likeCount) == 0) {
						likesCountText
								.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.likeCount
										+ " Like")));
					} else if (Integer.valueOf(post.likeCount) == 1) {
						likesCountText
								.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.likeCount
										+ " Like")));
					} else if (Integer.valueOf(post.likeCount) > 1) {
						likesCountText
								.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.likeCount
										+ " Likes")));
					} else {
						likesCountText.setText("0 Like");
					}
				}
				if (post.commentCount != null && post.commentCount.length() > 0) {
					if (Integer.valueOf(post.commentCount) == 0) {
						commentCountText
								.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.commentCount
										+ " Comment")));
					} else if (Integer.valueOf(post.commentCount) == 1) {
						commentCountText
								.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.commentCount
										+ " Comment")));
					} else if (Integer.valueOf(post.commentCount) > 1) {
						commentCountText
								.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.commentCount
										+ " Comments")));
					} else {
						commentCountText.setText("0 Comments");
					}
				}
				if (post.profileImage != null && post.profileImage.length() > 0) {
					ab.a(ActivityAllComments.this)
							.a(post.profileImage).a(userImage);
					userImage.setVisibility(View.VISIBLE);
				} else
					userImage.setVisibility(View.GONE);

				// The type is matched case-insensitively. A type that matches none of the branches
				// leaves the header as onCreate set it.
				if (post.type != null && post.type.length() > 0) {

					if (post.type.equalsIgnoreCase("link")) {
						shareButton.setVisibility(View.VISIBLE);
						if (!post.url.contains("http://")
								&& !post.url.contains("https://"))
							linkUrl = "http://" + post.url;
						else
							linkUrl = post.url;

						postType = "news";

						if (post.message != null && post.message.length() > 0) {
							statusText
									.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)));
							TextLinkifier.linkifyTextViewContents(statusText,
									new ReplyLinkLogger(this),
									progress);
						}
						webViewLayout.setVisibility(View.VISIBLE);

						// The preview views are cleared before they are filled, so values from an
						// earlier load cannot remain when this post lacks a title, description or
						// image.
						webTitle.setText("");
						webHost.setText("");
						webDesc.setText("");
						webIcon.setImageBitmap(null);
						if (post.linkTitle != null
								&& post.linkTitle.length() > 0) {
							webTitle.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.linkTitle)));
							webTitle.setVisibility(View.VISIBLE);
							webHost.setVisibility(View.VISIBLE);
						}
						webHost.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.url)));
						if (post.linkDescription != null
								&& post.linkDescription.length() > 0) {
							webDesc.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.linkDescription)));
							webDesc.setVisibility(View.VISIBLE);
						}
						if (post.linkImage != null
								&& post.linkImage.length() > 0) {

							ab.a(ActivityAllComments.this)
									.a(post.linkImage).a(webIcon);
							webIcon.setVisibility(View.VISIBLE);
							if (post.linkImageWidth != null
									&& post.linkImageWidth.length() > 0
									&& post.linkImageHeight != null
									&& post.linkImageHeight.length() > 0) {
								// Preview height = image height × webPreviewWidth / image width,
								// in integer arithmetic: a 400×200 image with a preview width of
								// 300 gives 200×300/400 = 150.
								int width = Integer.valueOf(post.linkImageWidth);
								int height = Integer.valueOf(post.linkImageHeight);
								// A zero width gives a preview height of 0 instead of dividing by
								// zero.
								int PreviewHeight = (width == 0) ? 0 : (height
										* webPreviewWidth / width);
								LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webIcon
										.getLayoutParams();
								params.height = PreviewHeight;
								webIcon.setLayoutParams(params);
							}
						} else {
							webIcon.setVisibility(View.VISIBLE);
							webIcon.setImageDrawable(null);
						}

						// The post is passed to each listener, so the three preview views act on
						// the post loaded here.
						webIcon.setOnClickListener(new ShareCommentClickListener(
								this, post));
						webTitle.setOnClickListener(new ShareReplyClickListener(
								this, post));
						webHost.setOnClickListener(new ShareLikeClickListener(
								this, post));

					} else if (post.type.equalsIgnoreCase("video")) {
						shareButton.setVisibility(View.VISIBLE);
						// videoUrl, mediaUrl, shareTitle and shareDescription are kept in activity
						// fields for the share and play listeners to use after this method
						// returns.
						videoUrl = post.video;
						mediaUrl = post.imageUrl;
						shareTitle = LinkUtils.fromHtmlSafe(
								LinkUtils.decodeSpecialChars(post.name)).toString();
						shareDescription = LinkUtils.fromHtmlSafe(
								LinkUtils.decodeSpecialChars(post.message)).toString();
						statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)));
						TextLinkifier.linkifyTextViewContents(statusText, new ItemLinkLogger(this), progress);

						message = post.message;
						// Runs after the linkifier, adding web URL spans to the text that has just
						// been set.
						Linkify.addLinks(statusText, Linkify.WEB_URLS);
						postImage3.setVisibility(View.VISIBLE);
						postImage3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						postImage3.setBackgroundColor(Color.parseColor("#70000000"));
						postImage3.setImageResource(R.drawable.play);

						if (post.video != null && post.video.length() > 0) {
							// An embed url is loaded into the WebView at videoHeight, with a
							// hardware layer, and the play image is hidden; any other video url
							// keeps the play image, whose click listener gets the post.
							if (post.video.contains("embed")) {
								masterWebView.loadUrl(post.video);
								if (Build.VERSION.SDK_INT >= 11) {
									masterWebView.setLayerType(
											View.LAYER_TYPE_HARDWARE, null);
								}
								masterWebView
										.setVisibility(View.VISIBLE);
								masterWebView
										.setLayoutParams(new RelativeLayout.LayoutParams(
												RelativeLayout.LayoutParams.MATCH_PARENT,
												videoHeight));
								postImage3.setVisibility(View.GONE);

							}
						}

						postImage3
								.setOnClickListener(new PlayVideoClickListener(
										this, post));
					} else if (post.type.equalsIgnoreCase("join_group")) {
						shareButton.setVisibility(View.GONE);
						if (post.message != null && post.message.length() > 0) {
							statusText
									.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)));
							TextLinkifier.linkifyTextViewContents(statusText,
									new AllCommentsUrlSpanLogger(
											this),
									progress);
						} else
							statusText.setVisibility(View.GONE);
					} else if (post.type.equalsIgnoreCase("join")) {
						shareButton.setVisibility(View.GONE);
						if (post.message != null && post.message.length() > 0) {
							statusText
									.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)));
							TextLinkifier.linkifyTextViewContents(statusText,
									new AllCommentsUrlSpanLoggerAlt(
											this),
									progress);
						} else
							statusText.setVisibility(View.GONE);
					} else if (post.type.equalsIgnoreCase("image")) {
						mediaUrl = post.imageUrl;
						shareTitle = LinkUtils.fromHtmlSafe(
								LinkUtils.decodeSpecialChars(post.name)).toString();

						shareDescription = LinkUtils.fromHtmlSafe(
								LinkUtils.decodeSpecialChars(post.message)).toString();

						if (post.message != null && post.message.length() > 0) {
							message = post.message;
							statusText
									.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)));
							TextLinkifier.linkifyTextViewContents(statusText,
									new ListAdapterLinkLogger(
											this),
									progress);
						} else
							statusText.setVisibility(View.GONE);

						shareButton.setVisibility(View.VISIBLE);

						shareTitle = LinkUtils.fromHtmlSafe(
								LinkUtils.decodeSpecialChars(post.name)).toString();
						shareDescription = LinkUtils.fromHtmlSafe(
								LinkUtils.decodeSpecialChars(post.message)).toString();
						mediaImageUrl = post.imageUrl;
						if (post.imageWidth != null
								&& post.imageWidth.length() > 0
								&& post.imageHeight != null
								&& post.imageHeight.length() > 0) {
							// headerProgress is shown here and passed through BannerHideCallback.
							// Image height = image height × screenWidth / image width: a 800×600
							// image on a 1080-pixel screen gives 600×1080/800 = 810.
							headerProgress.setVisibility(View.VISIBLE);
							int width = Integer.valueOf(post.imageWidth);
							int height = Integer.valueOf(post.imageHeight);

							int ivHeight = (width == 0) ? 0 : (height * screenWidth) / width;

							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) postImage3
									.getLayoutParams();
							params.height = ivHeight;
							postImage3.setLayoutParams(params);

							ab.a(ActivityAllComments.this)
									.a(post.imageUrl)
									.a(screenWidth,
											ivHeight)
									.a(postImage3,
											new BannerHideCallback(
													this));
						}
						postImage3.setVisibility(View.VISIBLE);
					}

					else if (post.type
							.equalsIgnoreCase("master_wallpost")) {

						// The same scheme rule as in the link branch, applied to masterWallUrl.
						if (!post.masterWallUrl.contains("http://")
								&& !post.masterWallUrl.contains("https://"))
							linkUrl = "http://" + post.masterWallUrl;
						else
							linkUrl = post.masterWallUrl;

						postType = "news";

						if (Build.VERSION.SDK_INT >= 11) {
							masterWebView.setLayerType(
									View.LAYER_TYPE_SOFTWARE, null);
						}
						// The WebView client is given headerProgress, so the header progress bar
						// follows the master wall page load.
						masterWebView
								.setWebViewClient(new ProgressWebViewClient(
										ActivityAllComments.this,
										masterWebView,
										headerProgress));

						// Marks the screen as showing a master wall post and hides the name,
						// comment container, time and status views that the WebView replaces.
						isMasterWall = "1";
						nameText.setVisibility(View.GONE);

						commentsContainer.setVisibility(View.GONE);

						timeText.setVisibility(View.GONE);
						statusText.setVisibility(View.GONE);

						shareButton.setVisibility(View.VISIBLE);

						// Here the message is converted from HTML first and decoded second, the
						// reverse of the order used in the other branches.
						if (post.message != null && post.message.length() > 0)
							message = LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(
									post.message).toString());

						masterWebView.setVisibility(View.VISIBLE);
						masterWallId = post.mId;
						if (post.mId != null
								&& post.mId.length() > 0) {
							// The master wall page is requested through ServiceAddress.of, with
							// post.mId appended as the last query value.
							masterWebView.loadUrl(ServiceAddress.of("https://service.example/webservices200/w_masterwall_post.php?athlete_key_sec_new=YOUR_ATHLETE_KEY&m_id=")
									+ post.mId);
							// The key is left out of the log
							Log.e("FFF", "w_masterwall_post.php m_id="
									+ post.mId);
						}

						// Clears the WebView cache, including its files on disk, right after the
						// page load is started.
						masterWebView.clearCache(true);

						postImage3
								.setOnClickListener(new OpenLinkChooserClickListener(
										this, post));
						// The image height uses the same scaling as in the image branch, with
						// AdHideCallback passed instead.
						if (post.imageWidth != null
								&&post.imageWidth.length() > 0
								&& post.imageHeight != null
								&& post.imageHeight.length() > 0) {
							headerProgress.setVisibility(View.VISIBLE);
							int width = Integer.valueOf(post.imageWidth);
							int height = Integer.valueOf(post.imageHeight);

							int ivHeight = (width == 0) ? 0 : (height * screenWidth) / width;

							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) postImage3
									.getLayoutParams();
							params.height = ivHeight;
							postImage3.setLayoutParams(params);

							ab.a(ActivityAllComments.this)
									.a(post.imageUrl)
									.a(screenWidth,
											ivHeight)
									.a(postImage3,
											new AdHideCallback(
													this));
						}
					}

					else if (post.type.equalsIgnoreCase("text")) {
						// A text post offers sharing only when it has a message; an empty message
						// hides both the status and the share button.
						if (post.message != null && post.message.length() > 0) {
							shareButton.setVisibility(View.VISIBLE);
							shareTitle = LinkUtils.fromHtmlSafe(
									LinkUtils.decodeSpecialChars(post.name)).toString();
							shareDescription = LinkUtils.fromHtmlSafe(
									LinkUtils.decodeSpecialChars(post.message))
									.toString();
							Log.d("ROW DATA FROM DETAIL IS : ", post.message);
							message = LinkUtils.fromHtmlSafe(
									LinkUtils.decodeSpecialChars(post.message).toString())
									.toString();
							Log.d("DATA AFTER DECODE FROM DETAIL IS : ",
									message);
							statusText
									.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)
											.toString()));
							TextLinkifier.linkifyTextViewContents(statusText,
									new LoaderLinkLogger(this),
									progress);
						} else {
							statusText.setVisibility(View.GONE);
							shareButton.setVisibility(View.GONE);
						}
					}
				}

				// Set for every load that returned a post, including the no-comments case that set
				// 0 just above.
				loadState = 1;
				lastProgress.setVisibility(View.GONE);
			} else {
				// The not-found branch shows the first item's error text when the list has one and
				// hides the footer, which removes the comment input.
				LinkUtils.loadedPages = 1;
				lastProgress.setVisibility(View.GONE);
				previousButton.setVisibility(View.GONE);
				shareButton.setEnabled(false);
				loadState = 0;
				notFoundText.setVisibility(View.VISIBLE);
				footerLayout.setVisibility(View.GONE);
				if (postDetails != null && postDetails.size() > 0) {
					notFoundText
							.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postDetails
									.get(0).errorMessage)));
				}
			}
			// Both progress bars are hidden on every path, and the share button is enabled only
			// when loadState is 1.
			lastProgress.setVisibility(View.GONE);
			progress.setVisibility(View.GONE);
			shareButton.setEnabled(loadState == 1);
		}
	}

	/**
	 * This class extends ContextTask
	 */
	public class CommentSubmitTask extends ContextTask {
		/**
		 * Set by doInBackground2 and read by onPostExecute2, which checks its status.
		 */
		ApiResponse submitResponse;
		Context context;
		String athleteKey, secretKey, postId, userId, commentText, parentId,
				postType, mediaUrl, mediaId;
		int offset;
		/**
		 * Sent as the last two arguments of the comment request.
		 */
		String submitExtra, submitExtra2;

		public CommentSubmitTask(Context context,
				String athleteKey, String secretKey, String postId,
				String userId, String commentText, String parentId,
				String postType, String mediaUrl, String mediaId, int offset,
				String submitExtra, String submitExtra2) {
			this.context = context;
			this.athleteKey = athleteKey;
			this.secretKey = secretKey;
			this.postId = postId;
			this.userId = userId;
			this.commentText = commentText;
			this.parentId = parentId;
			this.postType = postType;
			this.mediaUrl = mediaUrl;
			this.mediaId = mediaId;
			this.offset = offset;
			this.submitExtra = submitExtra;
			this.submitExtra2 = submitExtra2;
			// Setting this in the constructor makes the reload that follows a successful
			// submission show the bottom progress bar.
			loadingMore = true;
		}

		@Override
		protected Void doInBackground2(String... arg0) {
			RequestFactory apiService = RequestFactory.getInstance();
			// The arguments follow the order the request method takes, with postType before
			// userId, which differs from the constructor's order.
			submitResponse = apiService.createCommentWallRequest(athleteKey,
					secretKey, postId, postType, userId, commentText, parentId,
					submitExtra, submitExtra2);
			return null;
		}

		@Override
		protected void onPreExecute2() {
			lastProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute2(Void result) {
			super.onPostExecute2(result);
			lastProgress.setVisibility (View.GONE);
 
			// On success, isFirstRun makes onBackPressed return RESULT_OK, and a new load with
			// this task's offset refreshes the comments; any other status only hides the progress
			// bar.
			if (submitResponse.status == ResponseStatus.success) {
				LinkUtils.isFirstRun = true;
				new CommentsLoadTask (context, athleteKey, secretKey, postId,
						offset).execute ();
			} 

		}
	}

	/**
	 * Sends a share request with the activity's athleteKey, postId and secretKey, in that order,
	 * plus fixed platform and action values; the result is not read and the UI does not change.
	 */
	public class ShareTask extends ContextTask {

		Context context;

		public ShareTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground2(String... arg0) {
			RequestFactory apiService = RequestFactory.getInstance();
			apiService.createSharePostRequest(athleteKey, postId, secretKey,
					"Android", "share");
			return null;
		}

		@Override
		protected void onPreExecute2() {
		}

		@Override
		protected void onPostExecute2(Void result) {
		}
	}
}
