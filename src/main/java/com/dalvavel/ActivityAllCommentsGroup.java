/*
 * Shows one group post with its comments and lets the user like it, share it and add comments.
 * onCreate reads the post id and header data from the launching intent, inflates a header into the
 * comment list and starts a LoadCommentsTask. That task fetches the post and one page of comments
 * off the main thread, then fills the header, counts, like state and comment list. PostCommentTask
 * sends a new comment and, on success, starts another LoadCommentsTask, while ShareTask sends a
 * share request. The tasks share state through the activity's fields and the static LinkUtils
 * flags, which onBackPressed reads to choose the result it returns.
 */
package com.dalvavel;

import module.common.endpoint.ServiceAddress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.application.BroadReceiver;
import module.common.application.ProgressWebViewClient;
import module.common.application.TextLinkifier;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.database.UserDatabase;
import module.wall2.Comment;
import module.wall2.CommentAdapter;
import module.wall2.CommentHeaderAdapter;
import module.wall2.FeedItem;

public class ActivityAllCommentsGroup extends ActivityBase {
	TextView	shareView;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two must stay paired or the
	 * receiver leaks or the unregister call fails.
	 */
	BroadcastReceiver	connectivityReceiver4 = null;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	String	analyticsCode;
	IntentFilter connectivityFilter4;
	ListView	commentsList;
	/**
	 * Replaced by each finished LoadCommentsTask with that task's own result, which can be null or
	 * an error list.
	 */
	List<FeedItem> posts;
	CommentAdapter commentAdapter;
	EditText	commentEditText;
	List<FeedItem>	emptyPosts;
	LinearLayout footerLayout;
	TextView	notFoundView;
	TextView nameView;
	TextView statusView;
	TextView	postView;
	TextView commentCountView;
	TextView likesCountView;
	TextView	previousButton;
	ImageView influencerIcon;
	ImageView userImage;
	ImageView	thumbButton;
	TextView timeView;
	ProgressBar	loadingBar;
	ProgressBar headerProgress;	
	LinearLayout	allCommentsLayout;
	ProgressBar progressBar;
	LinearLayout	errorLayout4;
	ViewGroup headerView;
	module.common.task.ContextTask	task;
	/**
	 * Backing list for commentAdapter; each load clears it at offset 0 and prepends the fetched
	 * comments otherwise, so older pages end up on top.
	 */
	List<Comment> commentList;
	int screenWidth;
	int screenHeight;
	int		commentOffset = 0;
	/**
	 * Offset for the first load in onCreate; it stays 0 here, so that load always takes the
	 * offset-0 path that clears the list and builds a new adapter.
	 */
	int		commentPage = 0;
	int		webPreviewWidth;
	int		videoHeight;
	WebView		masterWebView;
	TextView cancelView;
	ImageView	postImage4;
	String	userKey = "";
	String	userSecret = "";	
	String	commentDraft;
	String	groupId = "";
	String	groupImage = "";
	String	groupName = "";
	String	postId = "";
	String	level = "";
	String	points = "";
	String	isPostOwnerInfluencer = "";
	/**
	 * Stays "0" unless a master_wallpost load copies the post's mId into it.
	 */
	String	masterPostId = "0";
	String	message = "";
	/**
	 * Set only when the server reports "yes" or "no" for the post's like state.
	 */
	boolean	isLiked = false;
	/**
	 * Set true by the PostCommentTask constructor, so a reload started after posting shows the
	 * small loading bar instead of the full-screen progress bar, even at offset 0.
	 */
	boolean	isLoadingComments = false;
	TextView	webTitle;
	TextView	webHost;
	TextView	webDescription;
	ImageView	webIcon;
	LinearLayout webViewContainer;
	/**
	 * Static, so its value is shared by every instance and outlives this activity; onCreate sets
	 * it only when the intent asks for the keyboard.
	 */
	public static boolean	focusCommentOnOpen = false;
	/**
	 * Set to 0 when a load starts or finds no comments, and to 1 once a load brings back comments.
	 */
	public int loadState = 1;
	private EasyTracker easyTracker = null;
	String	pendingText = "";
	String	pendingTitle = "";
	String	wantKeyboard = "";
	String	linkUrl = "";
	String	videoTitle = "";
	String	videoDescription = "";
	String	videoUrl = "";
	String	imageUrl = "";
	String	postType = "";
	String	isMasterWallPost = "";
	
	@Override
	public void onBackPressed() {
			// LinkUtils.isFirstRun is reset to false in onCreate and set to true only after a
			// successful comment post, so this branch returns RESULT_OK only when a comment was
			// added here.
			if(LinkUtils.isFirstRun == true) {
				
				Intent	intobj = new Intent();	
				setResult(android.app.Activity.RESULT_OK, intobj);
				finish();
			}
			else if(LinkUtils.isPremium) {

				// For premium users the post id goes back to the caller under "likepostid", even
				// if nothing changed; in every other case the activity closes without setting a
				// result.
				Intent	intobj = new Intent();
				intobj.putExtra("likepostid", postId);
				
				setResult(android.app.Activity.RESULT_OK, intobj);
				finish();
			}
			else {
				finish();	
			}
	}
	@Override

	protected	void	onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_all_comments);
		videoHeight = (int)getResources().getDimension(R.dimen.iv_height_video);
		// Cleared at start so a RESULT_OK on back reflects only comments posted during this visit.
		LinkUtils.isFirstRun = false;

		analyticsCode	= getResources().getString(R.string.Analyticalcode);
		analytics		= GoogleAnalytics.getInstance(this);		
		tracker			= analytics.getTracker(analyticsCode);
		tracker.set("&cd", "ALLCOMMENT Screen");		
	
		easyTracker  = EasyTracker.getInstance(this);
		emptyPosts = new ArrayList<FeedItem>();

		errorLayout4 = (LinearLayout)findViewById(R.id.ll_error);
		errorLayout4.setVisibility(View.GONE);
		// The receiver gets the error layout, which starts hidden here, and is fed connectivity
		// change broadcasts through the filter below.
		connectivityReceiver4 = new BroadReceiver(errorLayout4);

		connectivityFilter4 = new IntentFilter();
		connectivityFilter4.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		registerReceiver(connectivityReceiver4, connectivityFilter4);

		commentList	= new ArrayList<Comment>();
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;
		// The database is opened only to copy the stored user's id and type into userKey and
		// userSecret, then closed, so later requests use these copies.
		UserDatabase db = UserDatabase.getInstance(ActivityAllCommentsGroup.this);
		db.open();
		userKey = db.getUser().userId;
		userSecret = db.getUser().userType;
		db.close();
		// Resets the shared page flag, which later loads set to 1 when every comment is loaded or
		// none can be.
		LinkUtils.loadedPages = 0;
		Intent	inintent = getIntent();
		// Any of these extras may be missing and come back null, which is why each is checked for
		// null and length before use below.
		wantKeyboard		= inintent.getStringExtra("want_keyboard");
		groupId		= inintent.getStringExtra("groupid");
		groupName		= inintent.getStringExtra("groupname");
		groupImage		= inintent.getStringExtra("groupimage");
		message		= inintent.getStringExtra("message");
		postId		= inintent.getStringExtra("postid");
		level = inintent.getStringExtra("level");
		points = inintent.getStringExtra("points");
		isPostOwnerInfluencer	= inintent.getStringExtra("is_post_owner_influencer");
		cancelView = (TextView)findViewById(R.id.textViewcancle);
		
		
		notFoundView = (TextView)findViewById(R.id.textView_not_found);						
		notFoundView.setVisibility(View.GONE);
		loadingBar = (ProgressBar) findViewById(R.id.progressBarLast);
		webViewContainer = (LinearLayout)findViewById(R.id.ll_webView);		
		progressBar = (ProgressBar)findViewById(R.id.progress);
		thumbButton	= (ImageView)findViewById(R.id.imageView_thumb);
		// The like and share buttons stay disabled until the first LoadCommentsTask finishes,
		// since onPostExecute enables them after the post data arrives.
		thumbButton.setEnabled(false);
		shareView = (TextView) findViewById(R.id.textViewShare);
		shareView.setEnabled(false);
		footerLayout = (LinearLayout)findViewById(R.id.linearLayoutFooter);
		if(message != null && message.length()>0) {
			shareView.setVisibility(View.VISIBLE);
		}
		else
		{
			shareView.setVisibility(View.GONE);
		}
		userImage		= (ImageView) findViewById(R.id.imageView_User);
		postImage4 = (ImageView) findViewById(R.id.imageView_post);
		postView = (TextView) findViewById(R.id.textViewPost);
		commentEditText = (EditText) findViewById(R.id.editText_comment);
		webPreviewWidth = (int)(getResources().getDimension(R.dimen.web_preview_width));
		Handler	mHandler = new Handler();
		// A non-empty want_keyboard extra defers focusing the comment box to a posted runnable, so
		// it runs after the layout is attached; otherwise the soft keyboard is toggled when the
		// input manager reports it is active.
		if(wantKeyboard != null && wantKeyboard.length()>0) {
			focusCommentOnOpen = true;
			mHandler.post(new FocusInputRunnable(ActivityAllCommentsGroup.this));
		}
		else {
			InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if(mgr.isActive()) {
				mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			}
		}
		commentsList	= (ListView)findViewById(R.id.listView_comments);
		commentsList.setVisibility(View.VISIBLE);
		LayoutInflater inflater	= getLayoutInflater();		
		// Inflated against the list without attaching it, so the list's layout params apply; it is
		// added as a header further down.
		headerView	= (ViewGroup)inflater.inflate(R.layout.item_header_all_comments, commentsList, false);
		nameView	= (TextView)headerView.findViewById(R.id.textView_name_wall);
		influencerIcon	= (ImageView)headerView.findViewById(R.id.imageView_influencer_wall);
		previousButton = (TextView)findViewById(R.id.textView_previous);
		previousButton.setVisibility(View.GONE);
		statusView	= (TextView)headerView.findViewById(R.id.textView_status);
		timeView	= (TextView)headerView.findViewById(R.id.textView_time_wall);
		headerProgress	= (ProgressBar)headerView.findViewById(R.id.progress);
		headerProgress.setVisibility(View.GONE);
		commentCountView = (TextView)headerView.findViewById(R.id.textView_comment_count);
		likesCountView = (TextView)headerView.findViewById(R.id.textView_likes_count);
		// These two replace the earlier lookups in the activity layout, so later code uses the
		// header's image views.
		userImage = (ImageView)headerView.findViewById(R.id.imageView_User);
		postImage4	=  (ImageView) headerView.findViewById(R.id.imageView_post);	
		allCommentsLayout = (LinearLayout)headerView.findViewById(R.id.ll_all_comment);	
		masterWebView = (WebView)headerView.findViewById(R.id.webView_master_all);
		
		// The header web view plays embedded video and loads the master wall page, which is why
		// JavaScript, DOM storage, database and plugin support are switched on.
		masterWebView.getSettings().setJavaScriptEnabled(true);
		masterWebView.getSettings().setDatabaseEnabled(true);
		masterWebView.getSettings().setDomStorageEnabled(true);
		masterWebView.setWebChromeClient(new GroupWebChromeClient(ActivityAllCommentsGroup.this));
		masterWebView.getSettings().setPluginState(PluginState.ON);
		// Software rendering is the default here; the video branch in LoadCommentsTask switches
		// the layer to hardware when it loads an embed.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
			masterWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// Cached content is used when present and the network only when nothing is cached.
		masterWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		masterWebView.getSettings().setRenderPriority(RenderPriority.HIGH);
		masterWebView.getSettings().setPluginState(PluginState.ON);
		userImage.setOnClickListener(new OpenProfileClickListener(ActivityAllCommentsGroup.this));	
		nameView.setOnClickListener(new OpenBylineProfileClickListener(ActivityAllCommentsGroup.this));

		webViewContainer = (LinearLayout)headerView.findViewById(R.id.ll_webView);
		webIcon = (ImageView)headerView.findViewById(R.id.imageviewwebicon);
		webTitle = (TextView)headerView.findViewById(R.id.textviewweb);
		webHost = (TextView)headerView.findViewById(R.id.textviewwebhost);
		webDescription = (TextView)headerView.findViewById(R.id.textviewdesc);
		// The header is added before any adapter is set, which older Android versions require for
		// addHeaderView; passing false keeps it from being selectable.
		commentsList.addHeaderView(headerView, null, false);
		likesCountView.setOnClickListener(new ShowLikesClickListener2(ActivityAllCommentsGroup.this));
		shareView.setOnClickListener(new ShowCommentMenuClickListener(ActivityAllCommentsGroup.this));
		// No load starts without a post id, so the progress bar stays hidden and the like and
		// share buttons stay disabled.
		if(postId != null && postId.length() >0) {
		new LoadCommentsTask(ActivityAllCommentsGroup.this, userKey, userSecret, postId, commentPage).execute(new String[0]);
		}
		if(groupImage != null && groupImage.length() > 0) {
			com.d.a.ab.a(ActivityAllCommentsGroup.this).a(groupImage).a(userImage);

		}
		if(groupName != null && groupName.length() > 0) {
			nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(groupName)).toString().trim());
		}
		// The influencer icon shows only when the extra equals "1" ignoring case; the loaded post
		// can change this later from its own flag.
		if(isPostOwnerInfluencer != null && isPostOwnerInfluencer.length() >0 && isPostOwnerInfluencer.equalsIgnoreCase("1")) {
			influencerIcon.setVisibility(View.VISIBLE);
		}
		else {
			influencerIcon.setVisibility(View.GONE);
		}
		
		// The intent message fills the status text now, so something shows before the load
		// finishes; the load may replace it by post type.
		if(message != null && message.length() > 0) {
			statusView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(message)));
			TextLinkifier.linkifyTextViewContents(statusView, new AllCommentsGroupUrlSpanLogger(ActivityAllCommentsGroup.this), progressBar);			
		}

		commentEditText.addTextChangedListener(new CommentTextWatcher(ActivityAllCommentsGroup.this));
		commentEditText.setOnFocusChangeListener(new InputFocusChangeListener(ActivityAllCommentsGroup.this));
		commentsList.setOnTouchListener(new HideKeyboardOnTouch(ActivityAllCommentsGroup.this));
		commentsList.setOnScrollListener(new NoOpScrollListener(ActivityAllCommentsGroup.this));
		postView.setOnClickListener(new PostCommentClickListener2(ActivityAllCommentsGroup.this));
		previousButton.setOnClickListener(new LoadMoreCommentsClickListener2(ActivityAllCommentsGroup.this));
		cancelView.setOnClickListener(new CloseButtonClickListener(ActivityAllCommentsGroup.this));
		thumbButton.setOnClickListener(new LikeToggleClickListener2(ActivityAllCommentsGroup.this));

	}

	/**
	 * This loads one page of a post's comments plus the post header. The fetched posts are held by
	 * the task and copied to the activity's posts field; other results go through the activity's fields.
	 */
	public class LoadCommentsTask extends module.common.task.ContextTask {
		final ActivityAllCommentsGroup group = ActivityAllCommentsGroup.this;
		Context	context;
		List<FeedItem> posts;
		String userKey;
		String userSecret;
		String postId;
		int offset = 0;

		/**
		 * Sets loadState to 0 as soon as a task is built, before it runs, so the activity reads as
		 * loading until onPostExecute sets it back.
		 */
		public LoadCommentsTask(Context context, String userKey, String userSecret, String postId, int offset) {
			this.context = context;
			this.userKey = userKey;
			this.userSecret = userSecret;
			this.postId = postId;
			this.offset = offset;
			loadState = 0;

		}

		@Override		
		protected	Void	doInBackground2(String... args) {
			ApiService service = ApiService.getInstance();
			// The result is written to this task's own posts field and read back in onPostExecute,
			// so overlapping loads keep their data apart.
			posts = service.fetchPostsByUser(userKey, userSecret, postId, offset);
			return null;
		}

		@Override
		protected void onPreExecute() {
			previousButton.setVisibility(View.GONE);
			// The full-screen progress bar is only for a first load that did not come from
			// posting; paging and reloads after posting use the smaller bar.
			if(isLoadingComments == false && offset == 0) {
				progressBar.setVisibility(View.VISIBLE);
			}
			else {
				loadingBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The activity's posts field is replaced even when this result is null, so it always
			// holds the most recent load.
			group.posts = posts;
			// Success needs a non-empty list whose first entry has no error message; only the
			// first entry is used as the post.
			if(posts != null && posts.size() >0 && posts.get(0).errorMessage == null) {
			notFoundView.setVisibility(View.GONE);
			// A first-page load starts the list fresh, so a reload after posting does not
			// duplicate comments already shown.
			if(offset == 0) {
				commentList.clear();	

			}
			FeedItem feedItem = posts.get(0);
				if(feedItem != null && feedItem.comments != null && feedItem.comments.size() >0) {
					// prepend the fetched (older) comments, keeping their order
					for (int i=feedItem.comments.size()-1; i>=0; i--) {
						commentList.add(0, feedItem.comments.get(i));
					}
					if(feedItem.commentCount != null && feedItem.commentCount.length() >0) {
					// Integer.valueOf unboxes for the comparison. With commentCount "25" and 10
					// comments held, the previous button shows; once the held count reaches 25, it
					// hides and loadedPages becomes 1.
					if(Integer.valueOf(feedItem.commentCount) == commentList.size()) {
						previousButton.setVisibility(View.GONE);
						LinkUtils.loadedPages = 1;													
					}
					else {
						LinkUtils.loadedPages = 0;
						previousButton.setVisibility(View.VISIBLE);
					}
					}
					else {
						LinkUtils.loadedPages = 1;
						previousButton.setVisibility(View.GONE);						
					}
					// A failed status overrides the choice above and turns the previous button
					// into a disabled "No record found" label.
					if(feedItem.listener == ResponseStatus.failed) {
						previousButton.setVisibility(View.VISIBLE);
						previousButton.setText("No record found");
						previousButton.setEnabled(false);
					}
					// Paging reuses the adapter built by an earlier first-page load and scrolls
					// after the list updates; a first-page load builds a new adapter over
					// commentList.
					if(offset != 0) {
						loadingBar.setVisibility(View.GONE);
						commentAdapter.notifyDataSetChanged();
						commentsList.post(new ScrollToLastCommentRunnable(this));
					}
					else {
						commentAdapter = new CommentAdapter(context, commentList, feedItem.groupId, commentEditText, commentCountView);
						commentsList.setAdapter(commentAdapter);		
					}
				}
				else {
					if(offset == 0) {
						// With no comments on the first page, an adapter over the empty list is
						// set so the list still draws its header.
						CommentHeaderAdapter adapter = new CommentHeaderAdapter(ActivityAllCommentsGroup.this, emptyPosts);
						commentsList.setAdapter(adapter);
					}
					loadState = 0;
				}

				// These header fields are filled from the post whether or not it had comments, and
				// overwrite what onCreate took from the intent.
				if(feedItem.name != null && feedItem.name.length() > 0) {
					nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.name)).toString().trim());
				}
				if(feedItem.influencerFlag != null && feedItem.influencerFlag.length() > 0 && feedItem.influencerFlag.equalsIgnoreCase("1")) {
					influencerIcon.setVisibility(View.VISIBLE);
				}
				else {
					influencerIcon.setVisibility(View.GONE);

				}
				if(feedItem.time != null  && feedItem.time.length() > 0) {
					timeView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.time)));
				}
			// isLike must be non-null. Any value other than "yes" or "no" leaves isLiked and the
			// icon as they were, but the button is still enabled.
			if (feedItem.isLike.equalsIgnoreCase("yes")) {
				isLiked = true;
				thumbButton.setImageResource(R.drawable.thumb_large_hover);

			}
			else if (feedItem.isLike.equalsIgnoreCase("no")) {
				isLiked = false;
				thumbButton.setImageResource(R.drawable.thumb_large);
			}
			thumbButton.setEnabled(true);				
			// Counts of 0 and 1 read "Like" and counts above 1 read "Likes", so "1" gives "1 Like"
			// and "5" gives "5 Likes"; a negative count shows "0 Like". A non-numeric string
			// throws.
			if(feedItem.likeCount != null && feedItem.likeCount.length() > 0) {
				if(Integer.valueOf(feedItem.likeCount) == 0) {
					likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.likeCount + " Like")));			
				}
				else if(Integer.valueOf(feedItem.likeCount) == 1) {
					likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.likeCount + " Like")));
				}
				else if(Integer.valueOf(feedItem.likeCount) > 1) {
					likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.likeCount + " Likes")));
				}
				else {
					likesCountView.setText("0 Like");
				}
			}
			// Same rule as the like label: 0 or 1 gives "Comment", above 1 gives "Comments", and a
			// negative count shows "0 Comments".
			if(feedItem.commentCount != null && feedItem.commentCount.length() > 0) {
				if(Integer.valueOf(feedItem.commentCount) == 0) {
					commentCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.commentCount + " Comment")));
				}
				else if(Integer.valueOf(feedItem.commentCount) == 1) {
					commentCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.commentCount + " Comment")));					
				}
				else if(Integer.valueOf(feedItem.commentCount) > 1) {
					commentCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.commentCount + " Comments")));
				}
				else {
					commentCountView.setText("0 Comments");
				}
			}
			// A post without a profile image hides the header image, including one set from the
			// group image in onCreate.
			if(feedItem.profileImage!= null && feedItem.profileImage.length() > 0) {
				com.d.a.ab.a(ActivityAllCommentsGroup.this).a(feedItem.profileImage).a(userImage);										
				userImage.setVisibility(View.VISIBLE);
			}
			else {
				userImage.setVisibility(View.GONE);
			}
			if(feedItem.type != null && feedItem.type.length() > 0) {
				if(feedItem.type.equalsIgnoreCase("link")) {
					shareView.setVisibility(View.VISIBLE);
					if(!feedItem.url.contains("http://") && !feedItem.url.contains("https://")) {
						linkUrl = "http://"+feedItem.url;
					}
					else {
						linkUrl = feedItem.url;
					}
					postType = "news";
					if(feedItem.message != null && feedItem.message.length() >0) {
						statusView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)));
						TextLinkifier.linkifyTextViewContents(statusView, new ReplyUrlSpanLoggerAlt(this),progressBar);								
					}					
					String url = feedItem.url;
					// The preview fields are cleared first so values from an earlier load do not
					// remain when this post lacks a title, description or image.
					webTitle.setText("");
					webHost.setText("");
					webDescription.setText("");
					webIcon.setImageBitmap(null);
					if(feedItem.linkTitle != null && feedItem.linkTitle.length() > 0) {
						webTitle.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.linkTitle)));
						webTitle.setVisibility(View.VISIBLE);
						webHost.setVisibility(View.VISIBLE);
					}																	

					webHost.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.url)));
					if(feedItem.linkDescription != null  && feedItem.linkDescription.length() > 0) {
						webDescription.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.linkDescription)));
						webDescription.setVisibility(View.VISIBLE);
					}
					if(feedItem.linkImage != null && feedItem.linkImage.length() >0) {
						com.d.a.ab.a(ActivityAllCommentsGroup.this).a(feedItem.linkImage).a(webIcon);
						webIcon.setVisibility(View.VISIBLE);										
						// Resizing needs both dimensions; without them the icon keeps the height
						// it already had.
						if(feedItem.linkImageWidth != null && feedItem.linkImageWidth.length() > 0
								&& feedItem.linkImageHeight != null && feedItem.linkImageHeight.length() > 0) {
							int width = Integer.valueOf(feedItem.linkImageWidth);
							int	height = Integer.valueOf(feedItem.linkImageHeight);
							int		finalWidth;
							if(width == 0) {
								finalWidth = 0;
							}
							else {
								// This scales the icon to the preview width and stores the result
								// as the icon's height. For example, a 200x100 icon with
								// webPreviewWidth 150 gives 100*150/200 = 75. A width of 0
								// yields 0 so the division never runs.
								finalWidth	= height * webPreviewWidth/width;																				
							} 
							LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webIcon.getLayoutParams();
							layoutParams.height = finalWidth;
							webIcon.setLayoutParams(layoutParams);
						}
					}	
					else {
						webIcon.setVisibility(View.VISIBLE);
						webIcon.setImageDrawable(null);
					}
					webIcon.setOnClickListener(new OpenUrlClickListener(this, url));
					webTitle.setOnClickListener(new OpenUrlClickListenerAlt(this,url));
					webHost.setOnClickListener(new OpenUrlClickListenerAltTwo(this, url));										
					webIcon.setOnClickListener(new ShareClickListener2(this, feedItem));
					webTitle.setOnClickListener(new ShareClickListenerAlt(this, feedItem));
					webHost.setOnClickListener(new GroupCommentClickListener(this, feedItem));	
				}
				else if(feedItem.type.equalsIgnoreCase("video")) {
					// Video posts store their URL, image and decoded title and message for the
					// share menu, and show a play image over a dark overlay.
					videoUrl = feedItem.video;
					imageUrl = feedItem.imageUrl;
					videoTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.name)).toString();
					videoDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)).toString();
					shareView.setVisibility(View.VISIBLE);
					statusView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)));
					TextLinkifier.linkifyTextViewContents(statusView, new SensibleUrlSpanListener(this), progressBar);
					message = feedItem.message;					
					postImage4.setVisibility(View.VISIBLE);
					postImage4.setScaleType(ScaleType.CENTER_INSIDE);
					// Load play button
					postImage4.setBackgroundColor(Color.parseColor("#70000000"));
					postImage4.setImageResource(R.drawable.play);
					if(feedItem.video != null && feedItem.video.length() > 0) {

						// Only URLs containing "embed" play in the header web view; the web view
						// then gets the fixed video height and the play image is hidden.
						if(feedItem.video.contains("embed")) {
							String frameVideo =  feedItem.video;
							masterWebView.loadUrl(frameVideo);
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
								masterWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							}							
							masterWebView.setVisibility(View.VISIBLE);
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									videoHeight);
							masterWebView.setLayoutParams(layoutParams);
							postImage4.setVisibility(View.GONE);
						}
					}
					// Attached even when the embed path hides this image, so it is clickable only
					// for non-embed videos.
					postImage4.setOnClickListener(new OpenVideoClickListener(this, feedItem));
				}
				else if(feedItem.type.equalsIgnoreCase("join_group")) {
					shareView.setVisibility(View.GONE);
					if(feedItem.message != null && feedItem.message.length() > 0) {
						statusView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)));
						TextLinkifier.linkifyTextViewContents(statusView, new CommentUrlSpanLogger(this), progressBar);
					}
					else {
						statusView.setVisibility(View.GONE);
					}

				}
				else if(feedItem.type.equalsIgnoreCase("join")) {
					shareView.setVisibility(View.GONE);
					if(feedItem.message != null && feedItem.message.length() > 0) {
						statusView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)));
						TextLinkifier.linkifyTextViewContents(statusView, new CommentUrlSpanLoggerAlt(this), progressBar);
					}
					else {
						statusView.setVisibility(View.GONE);
					}

				}
				else if(feedItem.type.equalsIgnoreCase("image")) {
					// Image posts store the image URL and decoded name and message for sharing.
					imageUrl = feedItem.imageUrl;
					videoTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.name)).toString();
					videoDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)).toString();									
					if(feedItem.message != null && feedItem.message.length()>0) {
						message = feedItem.message;										
						statusView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)));
						TextLinkifier.linkifyTextViewContents(statusView, new CommentUrlSpanLoggerAltTwo(this), progressBar);
						shareView.setVisibility(View.VISIBLE);
					}
					else {
						statusView.setVisibility(View.GONE);
						shareView.setVisibility(View.GONE);						
					}
					// Whatever the message check chose, the share view ends visible for image
					// posts.
					shareView.setVisibility(View.VISIBLE);
					// Without an imageWidth the image keeps its current layout height and this
					// code does not load it.
					if(feedItem.imageWidth != null && feedItem.imageWidth.length() >0) {
						headerProgress.setVisibility(View.VISIBLE);
						int width = Integer.valueOf(feedItem.imageWidth);
						int	height = Integer.valueOf(feedItem.imageHeight);
						// The image height is scaled to the screen width using integer maths,
						// multiplying before dividing. For example, an 800x600 image on a
						// 1080-wide screen gives 600*1080/800 = 810. This expects imageHeight to
						// be present and imageWidth to be nonzero whenever imageWidth is set.
						int		finalWidth	= height * screenWidth/width;													
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postImage4.getLayoutParams();
						layoutParams.height = finalWidth;
						postImage4.setLayoutParams(layoutParams);										
						com.d.a.ab.a(ActivityAllCommentsGroup.this).a(feedItem.imageUrl).a(screenWidth, finalWidth).a(postImage4, new HideProgressCallback(this));						
					}	
					postImage4.setVisibility(View.VISIBLE);
				}
				else if(feedItem.type.equalsIgnoreCase("master_wallpost")) {
					// This uses the same scheme rule as link posts, applied to masterWallUrl, which
					// must be non-null.
					if(!feedItem.masterWallUrl.contains("http://") && !feedItem.masterWallUrl.contains("https://")) {
						linkUrl = "http://"+feedItem.masterWallUrl;
					}
					else {
						linkUrl = feedItem.masterWallUrl;
					}
					
					postType = "news";

					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
						masterWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					}

					masterWebView.setWebViewClient(new ProgressWebViewClient(ActivityAllCommentsGroup.this, masterWebView, headerProgress));
					isMasterWallPost = "1";
					nameView.setVisibility(View.GONE);
					allCommentsLayout.setVisibility(View.GONE);
					timeView.setVisibility(View.GONE);
					statusView.setVisibility(View.GONE);
					shareView.setVisibility(View.VISIBLE);
					if(feedItem.message != null && feedItem.message.length() > 0) {
						message = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)).toString();
					}
							
					masterWebView.setVisibility(View.VISIBLE);
					// Kept in the activity field; a null or empty mId leaves the web view
					// unloaded.
					masterPostId = feedItem.mId;
					if(feedItem.mId != null && feedItem.mId.length() >  0) {
						masterWebView.loadUrl(ServiceAddress.of("https://www.sporthub.example/webservices200/w_masterwall_post.php?athlete_key_sec_new=YOUR_API_KEY&m_id=")+feedItem.mId);
						Log.e("FFF", "w_masterwall_post.php m_id="+feedItem.mId);
					}
					// Called right after loadUrl, so the page just requested is not kept in the
					// web view's cache.
					masterWebView.clearCache(true);
					postImage4.setOnClickListener(new ChooseBrowserClickListener(this,feedItem));
					if(feedItem.imageWidth != null && feedItem.imageWidth.length() >0) {
						headerProgress.setVisibility(View.VISIBLE);
						int width = Integer.valueOf(feedItem.imageWidth);
						int	height = Integer.valueOf(feedItem.imageHeight);
						// This uses the same scaling as image posts: height * screenWidth / width,
						// applied as the header image height.
						int		finalWidth	= height * screenWidth/width;													
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postImage4.getLayoutParams();
						layoutParams.height = finalWidth;
						postImage4.setLayoutParams(layoutParams);										
						com.d.a.ab.a(ActivityAllCommentsGroup.this).a(feedItem.imageUrl).a(screenWidth, finalWidth).a(postImage4, new HideProgressCallbackAlt(this));						
					}
				}
				else if(feedItem.type.equalsIgnoreCase("text")) {
					if(feedItem.message != null && feedItem.message.length() > 0) {

						shareView.setVisibility(View.VISIBLE);										
						videoTitle = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.name)).toString();
						videoDescription = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)).toString();
						message = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)).toString();
						statusView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(feedItem.message)));
						TextLinkifier.linkifyTextViewContents(statusView, new ReplyUrlSpanLogger(this), progressBar);
					}
					else {
						statusView.setVisibility(View.GONE);	
						shareView.setVisibility(View.GONE);
					}
				}
		}
		// Runs only on the success path, so loadState returns to 1 whenever this load brought any
		// comments, including pages after the first.
		if(feedItem.comments != null && feedItem.comments.size() > 0) {
			loadState = 1;
		}
				loadingBar.setVisibility(View.GONE);	
			}
			else {
				// On failure, paging stops, the comment footer is hidden and the not-found text
				// shows the server's error message when a result list came back.
				LinkUtils.loadedPages = 1;
				loadState = 0;
				loadingBar.setVisibility(View.GONE);
				previousButton.setVisibility(View.GONE);								
				notFoundView.setVisibility(View.VISIBLE);	
				footerLayout.setVisibility(View.GONE);
				if(posts != null && posts.size() > 0) {
					notFoundView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(0).errorMessage)));
				}

			}
			// Both bars are hidden and sharing is enabled on every outcome, including failure.
			loadingBar.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);		
			shareView.setEnabled(true);
		}
	} 

	/**
	 * Sends one comment for a post in the background and, on success, reloads the comments at the
	 * offset passed in so the new comment appears.
	 */
	public class PostCommentTask extends ContextTask {
		ApiResponse	response;
		Context	context;
		String userKey;
		String userSecret;
		String postId;
		String commentText;
		String authorName;
		String authorKey;
		String feedGroupId;
		String sourceTag;
		String mode;
		int offset;
		String parentId;
		String parentType;
		public PostCommentTask(Context context, String userKey, String userSecret, String postId, String commentText,
				String authorName, String authorKey, String feedGroupId,String sourceTag, String mode,int offset, String parentId, String parentType) {
			this.context = context;
			this.userKey = userKey;
			this.userSecret = userSecret;
			this.postId = postId;
			this.commentText = commentText;
			this.authorName = authorName;
			this.authorKey = authorKey;
			this.feedGroupId = feedGroupId;
			this.sourceTag = sourceTag;
			this.mode = mode;
			this.offset = offset;
			this.parentId = parentId;
			this.parentType = parentType;
			// Set while the task is built, before it runs, so the reload started on success uses
			// the small loading bar instead of the full-screen one.
			isLoadingComments = true;
		}

		@Override
		protected	Void	doInBackground2(String... args) {
			RequestFactory factory = RequestFactory.getInstance();
			// The response is stored on the task and read in onPostExecute on the main thread.
			response = factory.createCommentRequest(userKey, userSecret, postId, feedGroupId, commentText ,authorName, authorKey, parentId, parentType);
			return null;
		}

		@Override
		protected void onPreExecute() {
			loadingBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			loadingBar.setVisibility(View.GONE);
			// Success marks LinkUtils.isFirstRun, so onBackPressed later returns RESULT_OK; any
			// other status only hides the loading bar and leaves the typed text and list
			// unchanged.
			if(response.status == ResponseStatus.success) {
				LinkUtils.isFirstRun = true;
				LoadCommentsTask loadTask = new LoadCommentsTask(context, userKey, userSecret, postId, offset);
				loadTask.execute(new String[0]);
			}
		}
	}
	@Override
	protected	void	onDestroy() {
		// Balances the registerReceiver call in onCreate; the web view's cache is cleared before
		// the activity is torn down.
		unregisterReceiver(connectivityReceiver4);
		masterWebView.clearCache(true);
		super.onDestroy();
	}
	/**
	 * Sends a share request for the current post with the activity's userKey, postId and
	 * userSecret; the request's result is not read and nothing changes in the UI before or after.
	 */
	public class	ShareTask extends ContextTask {
		Context	context;
		public ShareTask(Context context) { this.context = context;}
		@Override
		protected Void doInBackground2(String... args) {
			RequestFactory factory = RequestFactory.getInstance();
			factory.createSharePostRequest(userKey, postId, userSecret, "Android", "share");
			return null;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Void result) {

		}
	}
}
