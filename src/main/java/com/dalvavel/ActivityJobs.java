/*
 * Shows a paged list of job postings for the signed-in user and loads each page through JobsTask.
 * onCreate reads the user from UserDatabase, attaches a footer row and the adapter to the list,
 * starts the first JobsTask, and hands the activity to separate back, search and scroll listener
 * classes. Each task runs the job search in the background and appends its page to the jobs list
 * that JobsAdapter also holds. It then stores the last item's cursors in offset and lastJobId for
 * the next request, and loadState reads 0 while a task is pending and 1 once its results are
 * applied. A connectivity receiver registered in onCreate is unregistered in onDestroy.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.d.a.ab;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.job.JobItem;

public class ActivityJobs extends ActivityBase {

	/**
	 * Paging cursor sent with each search; starts at 0 and is replaced by the last item's
	 * indeedCounter after each non-empty page.
	 */
	public int offset=0;
	public int hasMore=0;
	/**
	 * Starts at 1. The JobsTask constructor and onPreLoad set it to 0, and onPostLoad sets it back
	 * to 1 at its end, so it reads 0 exactly while a load is pending.
	 */
	public int loadState = 1;

	public int selectedTab = 0;

	ListView jobList;
	ImageView backButton;
	TextView notFoundText;
	EditText searchField;

	JobsAdapter adapter;
	View footerView;
	ProgressBar progressBar;
	List<JobItem> jobs;

	UserDatabase database;
	UserInfo userSession;

	/**
	 * Empty search text for the first load; it is URL-encoded through LinkUtils before being
	 * handed to JobsTask.
	 */
	String searchTerm="";
	String userKey;
	String category="";
	String filterKey="";

	LinearLayout listLayout;
	JobsTask loadTask;

	// CHECK FOR INTERNET CONNECTION
	LinearLayout errorLayout;
	BroadcastReceiver connectivityReceiver = null;
	IntentFilter filter;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_network);

		analyticsCode = this.getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(ActivityJobs.this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "JOBS Screen");
		easyTracker = EasyTracker.getInstance(ActivityJobs.this);
		
		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		connectivityReceiver = new BroadReceiver(errorLayout);
		filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// Registered here and unregistered in onDestroy; the pair must stay matched, or
		// unregisterReceiver throws IllegalArgumentException.
		registerReceiver(connectivityReceiver, filter);

		jobs = new ArrayList<JobItem>();

		database = UserDatabase.getInstance( getApplicationContext() );
		// The database is open only long enough to read the stored user; the user id and user type
		// are copied into fields before close.
		database.open();
		userSession = database.getUser();
		accountId = userSession.userId;
		userKey = userSession.userType;
		database.close();

		listLayout = (LinearLayout)findViewById( R.id.lll );

		jobList = (ListView)findViewById( R.id.list );
		backButton = (ImageView)findViewById( R.id.imageViewBack );
		searchField = (EditText)findViewById( R.id.editText_search_network );
		notFoundText = (TextView)findViewById( R.id.textView_not_found );
		searchField.setHint("Search Job Postings");
		notFoundText.setText("No Job found");
		notFoundText.setVisibility( View.GONE );

		progressBar = (ProgressBar)findViewById( R.id.progressBarLast );
		// Resets the shared LinkUtils.loadedPages flag, which onPostLoad sets to 1 when a fetch
		// returns nothing and back to 0 when it returns rows.
		LinkUtils.loadedPages = 0;

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.footer_layout, null, false);
		// The footer is added before setAdapter; onPreLoad and onPostLoad then show and hide it as
		// the loading row at the bottom.
		jobList.addFooterView(footerView);
		// The adapter keeps a reference to this same jobs list, so items appended by JobsTask
		// appear after notifyDataSetChanged.
		adapter = new JobsAdapter( ActivityJobs.this, jobs );
		jobList.setAdapter( adapter );

		// Arguments map to the constructor by position: accountId becomes keyword, userKey becomes
		// region, the empty category becomes location and the encoded search text becomes
		// keywords.
		loadTask = new JobsTask( this, accountId , userKey, category, LinkUtils.encodeUrlParam( searchTerm ) );
		loadTask.execute();

		backButton.setOnClickListener( new JobsFinishClickListener( this ));
		searchField.addTextChangedListener( new JobsSearchTextWatcher( this ));
		jobList.setOnScrollListener( new JobsScrollListener( this ));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	/**
	 * One page fetch: onPreLoad adjusts the loading indicators, doInBackground2 calls the job
	 * search and keeps the list, and onPostLoad merges it into the activity's list, cursors and
	 * views.
	 */
	public class JobsTask extends ContextTask
	{
		Context context;
		String keyword;
		String region;
		String keywords;
		String location;
		List<JobItem> results;

		public JobsTask( Context context, String keyword, String region, String location, String keywords ) {
			this.context = context;
			this.keyword = keyword;
			this.region = region;
			this.location = location;
			// Marks a load as pending as soon as the task is built.
			loadState = 0;
			this.keywords = keywords;
		}

		@Override
		protected void onPreLoad() {
			loadState = 0;
			// The centered progress bar is used only for a first page (offset 0) when hasMore is
			// 1. Every other case hides it and shows the footer row instead, for example a later
			// page with offset 20.
			if(offset==0 && hasMore == 1)
			{
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
				footerView.setVisibility( View.VISIBLE );
			}
			listLayout.setVisibility(View.VISIBLE);
			notFoundText.setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground2(String ... args) {
			// Sends the current offset and lastJobId cursors, both of which onPostLoad updates
			// from the previous page; region is not part of the request.
			results = ApiService.getInstance().fetchJobSearch( keyword, accountKey, location, keywords, filterKey, offset, lastJobId );
			return null;
		}

		@Override
		protected void onPostLoad(Void result)
		{

			super.onPostLoad(result);

			// A non-empty page is appended after the rows already loaded, so earlier pages stay in
			// place.
			if( results != null && results.size() > 0 ){
				for(int i=0;i<results.size();i++)
				{
					jobs.add( results.get( i ) );
				}

				// Both cursors come from the final item of the page, such as a page ending in
				// indeedCounter "20". Integer.valueOf throws NumberFormatException if indeedCounter
				// is not a whole number.
				lastJobId = LinkUtils.removeTrailingComma(results.get( results.size()-1 ).jobIds);
				offset = Integer.valueOf(results.get( results.size()-1 ).indeedCounter);
				Log.e("JOBId",lastJobId+"");
				Log.e("start",offset+"");
				LinkUtils.loadedPages = 0;
				adapter.notifyDataSetChanged();
			} else {
				// A null or empty result leaves the cursors unchanged. The not-found text replaces
				// the list only when nothing has been loaded at all, so a later empty page keeps
				// the existing rows visible.
				LinkUtils.loadedPages = 1;
				if( jobs.size() == 0 ) {
					listLayout.setVisibility(View.GONE);
					notFoundText.setVisibility(View.VISIBLE);
				}
			}
			// Runs for both outcomes, so the footer and progress bar are hidden and loadState
			// returns to 1 even when nothing arrived.
			footerView.setVisibility( View.GONE );
			loadState = 1;
			progressBar.setVisibility(View.GONE);

		}
	}

	int lastPosition = 0;
	/**
	 * Empty until the first non-empty page, so the first search is sent with an empty job-id
	 * cursor.
	 */
	String lastJobId = "";

	/**
	 * Binds each JobItem to a recycled row; items is the activity's jobs list, so its count grows
	 * as pages arrive.
	 */
	public class JobsAdapter extends BaseAdapter {

		final ActivityJobs activity = ActivityJobs.this;
		Context context;
		ArrayList<String> itemIds;
		LayoutInflater inflater;
		List<JobItem> items;

		public JobsAdapter(Context context, List<JobItem> items){
			this.context = context;
			this.items = items;
			itemIds = new ArrayList<String>();
			inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get( position );
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup root) {

			ViewHolder holder;

			// Inflates and caches the child views only for a new row; a recycled row reuses the
			// ViewHolder stored in its tag.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_jobs, null);

				holder.title = (TextView)convertView.findViewById(R.id.textView_jobtitle);
				holder.company = (TextView)convertView.findViewById(R.id.textView_com);
				holder.location = (TextView)convertView.findViewById(R.id.textView_loc);
				holder.date = (TextView)convertView.findViewById(R.id.textView_date);
				holder.logo = (ImageView)convertView.findViewById(R.id.imageView_com);
				holder.progress = (ProgressBar)convertView.findViewById(R.id.progressBarIMage);
				convertView.setTag(holder);
			} else{
				holder = (ViewHolder)convertView.getTag();
			}
			JobItem item = items.get( position );

			if( item.title != null && item.title.length() > 0 ) {
				// Backslashes are stripped before decoding, so a title stored as "Sales \/
				// Marketing" is shown as "Sales / Marketing".
				String str=item.title.replace("\\", "");
				holder.title.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( str ) ) );
			} else {
				// Each text field is cleared when its value is empty, so a recycled row does not
				// keep the previous item's text.
				holder.title.setText("");
			}

			if( item.company != null && item.company.length() > 0 ) {
				holder.company.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( item.company ) ) );
			} else {
				holder.company.setText("");
			}

			if( item.postedDate != null && item.postedDate.length() > 0 ) {
				holder.date.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( item.postedDate ) ) );
			} else {
				holder.date.setText("");
			}

			if( item.location != null && item.location.length() > 0 ) {
				holder.location.setText( LinkUtils.fromHtmlSafe( LinkUtils.decodeSpecialChars( item.location ) ) );
			} else {
				holder.location.setText("");
			}

			if( item.logoUrl != null && item.logoUrl.length() > 0 ) {
				// The row's progress indicator is shown before the logo request, and
				// JobsAdViewListener receives this holder for the result.
				holder.progress.setVisibility( View.VISIBLE );
				ab.a( context )
				.a( item.logoUrl )
				.a( holder.logo , new JobsAdViewListener( JobsAdapter.this, holder ));
			} else {
				// Clearing the drawable keeps a recycled row from showing another job's logo.
				holder.logo.setImageDrawable( null );
			}

			// A new click listener is attached on every bind, so it carries the current position
			// rather than the position the row was first created for.
			convertView.setOnClickListener( new JobsItemClickListener( JobsAdapter.this, position ));

			return convertView;

		}

		class ViewHolder{

			TextView title, company, location, date;
			ImageView logo;
			ProgressBar progress;
		}
	}

}
