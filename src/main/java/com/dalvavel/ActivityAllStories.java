/*
 * Lists the stories returned for the id, type and news_id extras in a ListView whose footer row
 * acts as the loading indicator. onCreate registers a connectivity receiver tied to the error
 * layout, which onDestroy unregisters, then builds the list and starts one StoriesLoadTask. The
 * task fetches a SocialData response in doInBackground2 into the activity's storyResponse field.
 * onPostExecute2 then copies that response's users into stories, the list the adapter renders, or
 * hides the ListView when the response has no users.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.news2.NewsAdapter;
import module.common.application.BroadReceiver;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.wall.FuelItem;
import module.news.SocialData;

public class ActivityAllStories extends ActivityBase 
{
	/**
	 * Inflated without a parent; shown while the task runs and hidden when it finishes.
	 */
	View footerView;
	/**
	 * Filled in place by StoriesLoadTask, which then notifies storiesAdapter.
	 */
	List<FuelItem> stories;
	ListView storiesList;
	String id;
	String type;
	String newsId;
	NewsAdapter storiesAdapter;
	boolean isLoading = false;
	LinearLayout errorLayout6;
	IntentFilter connectivityFilter6;
	BroadcastReceiver connectivityReceiver = null;
	String analyticsCode;
	ImageView backButton4;
	SocialData storyResponse;
	StoriesLoadTask loadTask;
	private GoogleAnalytics googleAnalytics; 
	private Tracker tracker;
	private EasyTracker easyTracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_all_stories);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		googleAnalytics = GoogleAnalytics.getInstance(this);
		tracker = googleAnalytics.getTracker( analyticsCode );
		tracker.set("&cd", "ALLSTORIES Screen");
		easyTracker = EasyTracker.getInstance(this);
		errorLayout6 = (LinearLayout)findViewById(R.id.ll_error);
		connectivityReceiver = new BroadReceiver(errorLayout6);
		connectivityFilter6 = new IntentFilter() ;
	    connectivityFilter6.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	    // Must stay paired with the unregisterReceiver call in onDestroy.
	    registerReceiver(connectivityReceiver,connectivityFilter6); 
        
		stories = new ArrayList<FuelItem>();

		// A missing extra leaves its field null, and null is what createNewsDetailRequest receives.
		if(getIntent().hasExtra("id"))
			id = getIntent().getStringExtra("id");
		if(getIntent().hasExtra("type"))
			type = getIntent().getStringExtra("type");
		if(getIntent().hasExtra("news_id"))
			newsId = getIntent().getStringExtra("news_id");
		storiesList = (ListView)findViewById(R.id.listViewstories);
		/*
		 * FOOTER VIEW
		 */
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.footer_layout, null,false);
		// The footer is added before setAdapter, which older Android versions require for footer
		// views.
		storiesList.addFooterView(footerView);
		
		/*
		 * ADAPTER SET TO LISTVIEW
		 */
		storiesAdapter = new NewsAdapter(this, stories);
		storiesList.setAdapter(storiesAdapter);		
		// Started once; the activity keeps the task in loadTask.
		loadTask = new StoriesLoadTask(this);
		loadTask.execute2();
		backButton4 = (ImageView)findViewById(R.id.imageViewBack);
		backButton4.setOnClickListener(new FinishStoriesClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}
	
	public class StoriesLoadTask extends ContextTask{
		Context context;
		public StoriesLoadTask(Context context){
			this.context =context;
		}

		@Override
		protected Void doInBackground2(String... arg0) {
			RequestFactory requestFactory = RequestFactory.getInstance();
			storyResponse = requestFactory.createNewsDetailRequest(id, type, newsId);
			return null;
		}

		@Override
		protected void onPreExecute2() {
			footerView.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute2(Void input) {
			super.onPostExecute2(input);
			footerView.setVisibility(View.GONE);
			// A null response changes nothing more: the list stays visible and empty.
			if(storyResponse != null)
			{
				 // Three users in the response become three rows appended after any existing ones;
				 // the early return keeps the list visible.
				 if(storyResponse.users != null && storyResponse.users.size() > 0)
				 {
    	 	   		for(int i=0; i<storyResponse.users.size();i++){
    	 	   			stories.add(storyResponse.users.get(i));
    	 	   		}
    	 	   		storiesAdapter.notifyDataSetChanged(); 	
    	 	   		return;
				 }
				 // Reached only when a response arrived without users, e.g. an empty users list
				 // hides the whole ListView.
				 storiesList.setVisibility(View.GONE);
			}
		 }		
		
	}

}
