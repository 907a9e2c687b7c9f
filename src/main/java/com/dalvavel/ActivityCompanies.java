/*
 * Shows a searchable, paged list of companies. onCreate reads the stored user and any cached
 * companies from UserDatabase, shows them at once, and starts CompanyLoadTask to fetch a page from
 * ApiService. The task and the activity share the companies list, the adapter, the footer view and
 * the counters pageSize, pendingLoads and loadIdle. The task's afterExecute merges results into
 * the list, refreshes the adapter and writes the list back to the database while fewer than 20
 * companies are stored. A connectivity receiver bound to the error layout is registered in
 * onCreate and released in onDestroy.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.application.BroadReceiver;
import module.common.api.ApiService;
import module.company.CompanyItem;
import module.company.CompanyListAdapter;
import module.database.UserDatabase;
import module.auth.UserInfo;

public class ActivityCompanies extends ActivityBase
{
	CompanyLoadTask loadTask;
	UserInfo userProfile;
	List<CompanyItem> companies;
	CompanyListAdapter adapter;
	ImageView backImage4;
	ListView companyList;
	EditText searchField;
	String profileId;
	LinearLayout emptyLayout, errorLayout7 = null;
	int companyCount;
	TextView notFoundText;
	IntentFilter connectivityFilter7 = null;
	View footerView;
	UserDatabase database;

	/**
	 * pageSize is the page argument passed to new loads. It becomes 10 or 20 after a non-empty
	 * cache and is reset to 0 whenever a page-0 load completes.
	 */
	public int pageSize = 0;
	/**
	 * pendingLoads is checked in beforeExecute to decide whether to show the footer, and it is
	 * cleared to 0 in afterExecute.
	 */
	public int pendingLoads = 0;
	/**
	 * loadIdle is 0 from task construction until afterExecute finishes, and 1 after that.
	 */
	public int loadIdle = 1;
	public int unusedCount = 0;

	String filterText = "";
	String extraOne = "";
	String extraTwo = "";
	
	BroadcastReceiver receiver = null;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker; 
	private EasyTracker easyTracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.screen_network);
	    
	    /*	set the tracking code we put on strings file */
		
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		
		
		
		/* google analytics tracker initialization */
		
		analytics = GoogleAnalytics.getInstance(this);
		  
		/** initializing google analytics tracker with the tracking code */
		tracker = analytics.getTracker(analyticsCode);	   
		
		/* set tracker data to track the screen */
		tracker.set(Fields.SCREEN_NAME, "COMPANY Screen");	
		
		/* initializing easy tracker  */
		easyTracker = EasyTracker.getInstance(this);
	   
		errorLayout7 = (LinearLayout)findViewById(R.id.ll_error);
		
		receiver = new BroadReceiver(errorLayout7);
		connectivityFilter7 = new IntentFilter();
		connectivityFilter7.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		registerReceiver(receiver, connectivityFilter7);
	    companies = new ArrayList();
	    database = UserDatabase.getInstance(getApplicationContext());
	    database.open();
	    userProfile = database.getUser();
	    // accountId and profileId come from the stored user's userId and userType, and both are
	    // passed to every load task.
	    accountId = userProfile.userId;
	    // This replaces the empty list created above with the cached companies. The null check
	    // further down covers a cache that returns null.
	    companies = database.getCompanies();
	    profileId = userProfile.userType;
	    database.close();
	    emptyLayout = (LinearLayout)findViewById(R.id.lll);
	    companyList = (ListView)findViewById(R.id.list);
	    LayoutInflater layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
	    footerView = layoutInflater.inflate(R.layout.footer_layout, null, false);
	    // The footer is added before setAdapter, which older ListView versions require for
	    // footers.
	    companyList.addFooterView(footerView);
	    backImage4 = (ImageView)findViewById(R.id.imageViewBack);
	    searchField = (EditText)findViewById(R.id.editText_search_network);
	    notFoundText = (TextView)findViewById(R.id.textView_not_found);
	    searchField.setHint("Search Companies");
	    notFoundText.setText("No Companie found");
	    notFoundText.setVisibility(8);
	    // Resets the shared loaded-pages flag before the first load. afterExecute later sets it to
	    // 0 when a page returns results and to 1 when it returns none.
	    module.common.config.LinkUtils.loadedPages = 0;
	    // This task is built while pageSize is still 0, so it requests page 0, and that page's
	    // completion clears the list before adding results.
	    loadTask = new CompanyLoadTask(this, accountId, profileId, pageSize, filterText);
	    loadTask.executeTask(new String[0]);
	    adapter = new CompanyListAdapter(this, companies);
	    companyList.setAdapter(adapter);
	    if(companies != null && companies.size() > 0)
	    {
	    int companiesSize = companies.size();
		// pageSize is chosen from the cache size. For example, 7 cached companies give 10, 15 give
		// 20, and more than 20 leave it at 0.
		if (companiesSize <= 10)
		{
		    pageSize = 10;
		    
		}
		else if(companiesSize > 10 && companiesSize <= 20)
		{
		    pageSize = 20;
		}
			adapter.notifyDataSetChanged();
			// When cached data exists, the footer spinner is removed immediately.
			companyList.removeFooterView(footerView);
	    } else
	    {
	    // When the cache is empty, a second task is started, again with pageSize 0.
	    loadTask = new CompanyLoadTask(this, accountId, profileId, pageSize, filterText);
	    loadTask.executeTask(new String[0]);
	    }
		backImage4.setOnClickListener(new FinishCompaniesClick(this));
		searchField.addTextChangedListener(new SearchTextWatcher5(this));
		
		companyList.setOnScrollListener(new CompaniesScrollListener(this));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	/**
	 * results is filled by doInBackground2 and read by afterExecute. The constructor already marks
	 * loading as busy by setting loadIdle to 0.
	 */
	public class CompanyLoadTask extends module.common.task.ContextTask
	{

	    int page = 0;
		Context context;
		List<CompanyItem> results;
		String accountId;
		String profileId;
		String filterText;

	    public CompanyLoadTask(Context context, String accountId, String profileId, int page, String filterText)
	    {
		
		this.context = context;
		this.accountId = accountId;
		this.profileId = profileId;
		this.page = page;
		loadIdle = 0;
		this.filterText = filterText;
	    }

	    @Override
	    protected Void doInBackground2(String[] params)
	    {
	    	// results may be null or empty, and afterExecute treats both cases as no results.
	    	results = ApiService.getInstance().fetchTextSearchAlt(accountId, accountKey, filterText, page);
		return null;
	    }

	    @Override
	    protected void beforeExecute() {
		loadIdle = 0;
		// the footer spinner is shown only when paging or when another load is pending
		if(page == 0 && pendingLoads == 0)
			;
		else
		    companyList.addFooterView(footerView);
		// While loading, emptyLayout is shown (0 is View.VISIBLE) and the not-found text is hidden
		// (8 is View.GONE).
		emptyLayout.setVisibility(0);
		notFoundText.setVisibility(8);
	    }


		@Override
		protected void afterExecute(Void result)
	    {
		super.afterExecute(result);
		// A page-0 load replaces the list: the list is cleared and pageSize reset to 0 before
		// results are appended.
		if(page == 0) {
			companies.clear();
			pageSize = 0;
			adapter.notifyDataSetChanged();
		}
		if(results != null && results.size() > 0) {
				for(int i = 0; i < results.size(); i++) {
					companies.add( results.get(i) );
				}
			module.common.config.LinkUtils.loadedPages = 0;
			
			// companyCount is the stored count before saving. While it is below 20, the stored
			// list is replaced by the whole in-memory list. For example, with 10 stored and 20 in
			// the list, 20 are saved, and once 20 are stored no further saves occur.
			database.open();
			companyCount = database.getCompanies().size();
			if(companyCount < 20)
			{
				Log.e("Companydb" , "db");
			database.clearCompanies();
				database.saveCompanies(companies);
			}
			database.close();
			adapter.notifyDataSetChanged();
		} else {
			module.common.config.LinkUtils.loadedPages = 1;
			// Only an empty page 0 shows the not-found message. An empty later page just ends
			// loading.
			if(page==0) {
				emptyLayout.setVisibility(8);
				notFoundText.setVisibility(0);
			}
		}
		// The footer is removed on every completion, and loadIdle and pendingLoads are reset for
		// the next load.
		companyList.removeFooterView(footerView);
		loadIdle = 1;
		pendingLoads = 0;
	    }

	}
	
}
