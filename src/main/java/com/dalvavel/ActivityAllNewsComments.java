/*
 * Shows one news post's header from intent extras and pages in its comments below. onCreate
 * registers a connectivity receiver that onDestroy unregisters, reads the user from the local
 * database and binds the header views. When a post id is present, it starts the first
 * CommentsLoadTask for page 0. Each task stores the fetched page in the activity's comments field
 * off the UI thread, then appends it to commentList, the list the adapter renders, and updates the
 * public hasMore and loading flags. onBackPressed hands the post id back only when the shared
 * LinkUtils.isRefreshing flag has been set since onCreate cleared it.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.news2.CommentAdapter;
import module.common.application.BroadReceiver;
import module.common.api.ApiService;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.wall2.Comment;

public class ActivityAllNewsComments extends ActivityBase {
	
	/**
	 * Public flags: hasMore falls from 1 to 0 once a fetch yields no comments, and nothing here
	 * raises it again; loading is 1 from a task's onPreExecute2 until the end of its
	 * onPostExecute2.
	 */
	public int hasMore = 1;
	public int loading = 0;
	String userId = "";	
	TextView previousButton;	
	ListView commentsList;
	TextView authorText;
	TextView commentCountText;
	TextView postButton;
	TextView likesCountText;
	LinearLayout errorLayout5;
	TextView shareButton;
	TextView cancelButton;
	String analyticsCode;
	ImageView userImage;
	String userName = "";
	/**
	 * commentList is the list the adapter renders and grows across pages; comments holds only the
	 * most recent fetch result, written by the background step.
	 */
	List<Comment> commentList;
	List<Comment> comments;
	com.e.a.b imageLoader;
	LinearLayout contentLayout;
	EditText commentEditText;	
	ProgressBar lastPageProgress;
	ProgressBar progressBar;
	String commentText = "";
	String postId = "";
	ImageView thumbButton;
	String title;
	String commentCount;
	String likes;
	boolean isLikedByMe=false;
	IntentFilter connectivityFilter5;
	String imageUrl;
	String pageToken;
	BroadcastReceiver connectivityReceiver = null;	
	/**
	 * Page passed to the first load; zero selects the main progress bar and a cleared list.
	 */
	int commentPage = 0;
	/**
	 * Read from the extra keyed "false"; any non-empty value takes the input-method branch below
	 * instead of the posted runnable.
	 */
	String inputFocusFlag = "";
	CommentAdapter commentsAdapter;
	private EasyTracker easyTracker = null;
	private GoogleAnalytics googleAnalytics; 
	private Tracker tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_all_comments);
		analyticsCode = this.getResources().getString(R.string.Analyticalcode);
		googleAnalytics = GoogleAnalytics.getInstance(this);
		tracker = googleAnalytics.getTracker( analyticsCode );
		tracker.set("&cd", "ALLNEWSCOMMENT Screen");
		easyTracker = EasyTracker.getInstance(this);
		// Cleared on entry so onBackPressed returns a result only if something sets the flag again
		// after this point.
		LinkUtils.isRefreshing = false;
		errorLayout5 = (LinearLayout)findViewById(R.id.ll_error);
		connectivityReceiver = new BroadReceiver(errorLayout5);
		connectivityFilter5 = new IntentFilter() ;
	    connectivityFilter5.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	    // Registered here and unregistered in onDestroy; the two calls must stay paired, since
	    // unregistering a receiver that was never registered throws.
	    registerReceiver(connectivityReceiver,connectivityFilter5);
	     	
		
		imageLoader = new com.e.a.b(this);
		commentList = new ArrayList();
		UserDatabase userDatabase = UserDatabase.getInstance(this);
		userDatabase.open();
		// Each getUser call reads from the still-open database; userName takes the user's type
		// field.
		userId = userDatabase.getUser().userId;
		userName = userDatabase.getUser().userType;
		userDatabase.close();
		inputFocusFlag = getIntent().getStringExtra("false");
		postId = getIntent().getStringExtra("postid");
		title = getIntent().getStringExtra("title");
		commentCount = getIntent().getStringExtra("comment");
		likes = getIntent().getStringExtra("likes");
		imageUrl = getIntent().getStringExtra("image");
		isLikedByMe = getIntent().getBooleanExtra("isLikeByMe",false);
		contentLayout = (LinearLayout)findViewById(R.id.linearLayout1);
		contentLayout.setVisibility(View.VISIBLE);
		commentsList = (ListView)findViewById(R.id.listView_comments);
		commentsList.setBackgroundColor(getResources().getColor(R.color.white));
		lastPageProgress = (ProgressBar)findViewById(R.id.progressBarLast);
		progressBar = (ProgressBar)findViewById(R.id.progress);
		userImage = (ImageView)findViewById(R.id.imageView_User);
		previousButton = (TextView)findViewById(R.id.textView_previous);
		previousButton.setVisibility(View.GONE);
		authorText = (TextView)findViewById(R.id.textView_author);
		commentCountText = (TextView)findViewById(R.id.textView_comment_count);
		likesCountText = (TextView)findViewById(R.id.textView_likes_count);
		postButton = (TextView) findViewById(R.id.textViewPost);
		cancelButton = (TextView) findViewById(R.id.textViewcancle);
		commentEditText = (EditText) findViewById(R.id.editText_comment);
		thumbButton = (ImageView) findViewById(R.id.imageView_thumb);
		thumbButton.setEnabled(false);
		if(isLikedByMe){
			thumbButton.setImageResource(R.drawable.thumb_large_hover); 
		}
		else if(!isLikedByMe){
			thumbButton.setImageResource(R.drawable.thumb_large); }
			// Outside the else despite its indentation, so it runs for both like states and the
			// thumb ends up enabled.
			thumbButton.setEnabled(true);	
		shareButton = (TextView) findViewById(R.id.textViewShare);
		shareButton.setVisibility(View.GONE);
		// The same list object is filled in place by CommentsLoadTask, which then calls
		// notifyDataSetChanged on this adapter.
		commentsAdapter = new CommentAdapter(this, commentList,false);
		commentsList.setAdapter(commentsAdapter);
		
		// With a non-empty flag the keyboard is toggled at once, but only when the input method
		// manager reports itself active.
		if (inputFocusFlag != null && inputFocusFlag.length()>0)
		{
			InputMethodManager mgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (mgr.isActive()) {
			    mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		    }
		}
		else
		{
			 // A Handler made on the UI thread posts to that thread's queue, so the runnable runs
			 // after onCreate returns.
			 Handler handler = new Handler();  
			 handler.post(new ShowKeyboardRunnable(this));
		}
		if(title != null && title.length() > 0)
		{
			// Every backslash is removed before decoding, e.g. It\'s becomes It's.
			String newFrom = title.replace("\\","");
			authorText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(newFrom)));
		}
		if(commentCount != null && commentCount.length() > 0)
		{
			// The label is appended before decoding, so a count of "5" displays as "5 Comments".
			commentCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(commentCount+" Comments")));
		}
		if(likes != null && likes.length() > 0)
		{
			likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likes+" Likes")));
		}
		if(imageUrl != null && imageUrl.length() > 0)
		{
			imageLoader.a(imageUrl, userImage);
		}
		// Without a post id no comments are fetched and the list stays empty.
		if(postId != null && postId.length() > 0)
		{
			new CommentsLoadTask(this, userId, userName, postId,commentPage).execute2();
		}
		commentsList.setOnScrollListener(new NewsCommentsScrollListener(this));
		postButton.setOnClickListener(new PostCommentClickListener3(this));
		commentEditText.addTextChangedListener(new CommentTextWatcher(this));
		previousButton.setOnClickListener(new LoadMoreClickListener(this));
		cancelButton.setOnClickListener(new CloseWithResultClickListener(this));
		thumbButton.setOnClickListener(new LikeToggleClickListener3(this));
	}
	
	@Override
	public void onBackPressed() {
		// When the flag is set, the post id goes back under "likenewsid" with RESULT_OK; otherwise
		// the screen closes without setting a result.
		if(LinkUtils.isRefreshing)
		{
			Intent intent=new Intent();
			intent.putExtra("likenewsid",postId);
			setResult(RESULT_OK,intent);
			finish();
		}
		else
		{
			finish();
		}
	}
	
	public class CommentsLoadTask extends ContextTask {
		int page = 0;
		String userId;
		String userName;
		String postId;
		Context context;
		public CommentsLoadTask(Context context, String userId, String userName, String id, int page){
			this.context =context;
			this.userId = userId;
			this.userName = userName;
			// always uses the activity's own post id
			postId = ActivityAllNewsComments.this.postId;
			this.page = page;
		}

		@Override
		protected Void doInBackground2(String... arg0) {
			ApiService apiService = ApiService.getInstance();
			// Writes the activity's comments field from the background thread; onPostExecute2
			// reads it afterwards on the UI thread.
			comments = apiService.fetchNewsById(userId, userName, postId,page);
			return null;
		}
		
		@Override
		protected void onPreExecute2() {
			loading = 1;
			// Page 0 uses the main progress bar; later pages use the last-page bar.
			if(page == 0){
				progressBar.setVisibility(View.VISIBLE);
			}
			else
				lastPageProgress.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute2(Void input) {
			super.onPostExecute2(input);
			if(page == 0){
				// A page-0 load replaces the list rather than appending to it.
				commentList.clear();
			}
			// Pages append in order: 10 comments on page 0 then 10 on page 1 give 20 rows; a null
			// or empty page leaves the rows as they are and sets hasMore to 0.
			if(comments != null && comments.size() > 0)
			{
				for(int i=0; i<comments.size();i++){
					commentList.add(comments.get(i));
				}
			}
			else
				hasMore = 0;
			commentsAdapter.notifyDataSetChanged();
			// Both bars are hidden, whichever one onPreExecute2 showed.
			lastPageProgress.setVisibility(View.GONE);			
				progressBar.setVisibility(View.GONE);
			loading = 0;
		}
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
}
