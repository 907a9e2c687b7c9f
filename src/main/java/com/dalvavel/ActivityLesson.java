/*
 * Plays a lesson video in a LessonWebView and shows the lesson's title, video title, task header
 * and description. onCreate uses the web view's layout as the content view and reads the user and
 * the "id" and "title" extras. It then either starts LessonTask for that id or, with no id, loads
 * a fixed orientation video. LessonTask stores the fetched lesson in the activity's lesson field,
 * fills the text views and points the player at the lesson's video, and openDocument later reads
 * the same field. The activity passes the back key, saved state and stop events to the player.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.task.LessonData;

public class ActivityLesson extends Activity{

	ImageView backButton, homeButton;
	TextView headerText, titleText, taskHeaderText, videoTitleText, descriptionText;
	Button docButton;

	UserInfo userSession;
	String userKey = "", userToken = "", lessonId = "", lessonTitle = "";
	LessonWebView webPlayer;

	LessonTask loadTask;

	LessonData lesson;

	String embedHtml="<iframe " +
			"width=\"950\" " +
			"height=\"670\" " +
			"src=\"http://player.vimeo.com/video/107195706?api=1&player_id=player1\" " +
			"frameborder=\"0\" " +
			"webkitallowfullscreen mozallowfullscreen allowfullscreen>" +
			"</iframe>";

	LinearLayout errorLayout;
	BroadcastReceiver connectivityReceiver = null;
	IntentFilter filter;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		webPlayer = new LessonWebView(this);
		// The content view comes from the LessonWebView, so every findViewById below resolves
		// against that layout.
		setContentView(webPlayer.getLayout());

		analyticsCode = this.getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(ActivityLesson.this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "LESSON Screen");
		easyTracker = EasyTracker.getInstance(ActivityLesson.this);
		
		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		connectivityReceiver = new BroadReceiver(errorLayout);
		filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// Paired with unregisterReceiver in onDestroy; registering without that call, or
		// unregistering twice, breaks the pairing.
		registerReceiver(connectivityReceiver, filter);

		UserDatabase database = UserDatabase.getInstance( getApplicationContext() );
		database.open();
		userSession = database.getUser();
		userKey = userSession.userId;
		userToken = userSession.userType;
		database.close();

		// Either extra may be absent; the null and length checks below decide between the header
		// text and the orientation fallback.
		lessonId = getIntent().getStringExtra("id");
		lessonTitle = getIntent().getStringExtra("title");

		headerText = (TextView)findViewById( R.id.textView_header );
		titleText = (TextView)findViewById( R.id.textView_title );
		titleText.setText("");
		taskHeaderText = (TextView)findViewById( R.id.textView_task_header );
		taskHeaderText.setText("");
		videoTitleText = (TextView)findViewById( R.id.textView_video_title );
		videoTitleText.setText("");
		descriptionText = (TextView)findViewById( R.id.textView_desc );
		descriptionText.setText("");
		docButton = (Button)findViewById( R.id.button_view_doc );

		backButton = (ImageView)findViewById( R.id.imageViewBack );
		homeButton = (ImageView)findViewById( R.id.imageViewHome );

		backButton.setOnClickListener( new LessonFinishClickListener( this ));
		homeButton.setOnClickListener( new LessonHomeClickListener( this ));
		docButton.setOnClickListener( new LessonRefreshClickListener( this ));

		// The intent's title fills the header at once, and LessonTask overwrites it only if the
		// fetched lesson has a non-empty title.
		if(lessonTitle != null && lessonTitle.length() > 0){

			headerText.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( lessonTitle )));
		}

		if(lessonId != null && lessonId.length() > 0){

			loadTask = new LessonTask( this, userKey, userToken, lessonId );
			loadTask.execute();
		} else {

			// Without a lesson id no request is made, and the header and player get fixed values.
			headerText.setText("Orientation Video");
			webPlayer.loadUrl("http://player.vimeo.com/video/107195706");
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Let the player consume the back key first
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& webPlayer.hasBackAction()) {
			webPlayer.performBackAction();
			handled = true;
		}

		return handled || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The player's state is saved into the same bundle after the activity's own state.
		webPlayer.saveState(outState);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops any page load in the player once the activity is no longer visible.
		webPlayer.stopLoading();
	}

	public class LessonTask extends ContextTask
	{
		Context context;
		String courseId;
		String userKey;
		String userToken;
		public LessonTask(Context context, String courseId, String userKey, String userToken){
			this.context = context;
			this.courseId = courseId;
			this.userKey = userKey;
			this.userToken = userToken;
		}

		/**
		 * Runs the lesson request with the three stored strings in courseId, userKey, userToken
		 * order, and keeps the result in the activity's lesson field rather than in the task.
		 */
		@Override
		protected Void doInBackground2(String ... args){
			RequestFactory factory = RequestFactory.getInstance();
			lesson = factory.createLessonRequest( courseId, userKey, userToken );
			return null;
		}

		@Override
		protected void onPreLoad(){}

		@Override
		protected void onPostLoad(Void result) {
			// A null lesson leaves every view as onCreate set it. Each field below replaces its
			// view only when non-empty, so blank fields keep the cleared or intent-supplied text.
			if( lesson != null ) {

				if( lesson.title != null && lesson.title.length() > 0 ) {
					titleText.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( lesson.title )));
					headerText.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( lesson.title )));
				}

				if( lesson.videoTitle != null && lesson.videoTitle.length() > 0 ) {
					videoTitleText.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( lesson.videoTitle )));
				}

				if( lesson.description != null && lesson.description.length() > 0 ){
					descriptionText.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( lesson.description )));
				}

				if( lesson.taskHeader != null && lesson.taskHeader.length() > 0 ){
					taskHeaderText.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( lesson.taskHeader )));
				}

				if( lesson.taskHeader != null && lesson.taskHeader.length() > 0 ) {
					taskHeaderText.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( lesson.taskHeader )));
				}

				if( lesson.videoId != null && lesson.videoId.length() > 0 ) {
					// The video id is appended to the same fixed player path that the orientation
					// video uses with its own id.
					String path = "http://player.vimeo.com/video/"+lesson.videoId;
					Log.d("path",path);
					webPlayer.loadUrl( path );
				}

				if(lesson.documentUrl != null && lesson.documentUrl.length() > 0){}
			}
		}
	}

	/**
	 * Opens the loaded lesson's document URL through a chooser of apps that handle ACTION_VIEW.
	 * Before LessonTask has stored a lesson, or when the lesson has no document URL, it only shows
	 * a toast.
	 */
	public void openDocument() {

		if(lesson != null){

			String docUrl = lesson.documentUrl;
			if(docUrl != null && docUrl.length() > 0){
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(docUrl));
				// createChooser asks the user to pick an app each time instead of using a default
				// handler.
				startActivity(Intent.createChooser(intent,"Choose browser"));
			} else {
				Toast.makeText(this, "There is no document to download.", Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(this, "There is no document to download.", Toast.LENGTH_SHORT).show();
		}
	}
}
