/*
 * Shows a list of "fuel" records. The list is filled at once from the user database cache and then
 * refreshed from ApiService by FuelSearchTask, which replaces the cache when it loads the first
 * page. fuelResults backs the adapter and is changed in place by the task, so notifyDataSetChanged
 * redraws it. loadingAllowed is 0 from the moment a task is built until it finishes, and 1
 * otherwise. A connectivity receiver is registered in onCreate and unregistered in onDestroy. On
 * an orientation change the adapter is rebuilt with a landscape flag.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.api.ApiService;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.task.ContextTask;
import module.connect.InvitationItem;
import module.connect.SearchResultAdapter;
import module.database.UserDatabase;
import module.wall.FuelItem;

public class FuelListActivity extends ActivityBase {

    /**
     * Public so code outside this class can check whether a FuelSearchTask is in progress.
     */
    public int loadingAllowed = 1;
    ListView listView;
    View footerView;
    EditText searchEditText;
    ImageView backImage, homeImage;
    ProgressBar progressBar;
    InvitationItem item;
    List<InvitationItem> items;
    ContextTask loadTask;
    SearchResultAdapter adapter;
    /**
     * pageOffset is passed to every adapter as a string and is set in onCreate from the cached row
     * count.
     */
    int pageOffset = 0, screenWidth, screenHeight;
    UserInfo userProfile;
    UserDatabase database;
    String authId = "", filterText = "";
    List<FuelItem> fuelResults;
    /**
     * A nonzero value makes even a first-page load show the footer. A load that returns results
     * resets it to 0.
     */
    int pendingCount = 0;
    LinearLayout errorLayout;
    BroadcastReceiver networkReceiver = null;
    IntentFilter connectivityFilter;
    String analyticsCode;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    //google analytics tracker
    private EasyTracker easyTracker = null;
    /**
     * Holds the number of cached rows read just before the first-page results overwrite the cache.
     */
    int savedCount = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adapter = new SearchResultAdapter(FuelListActivity.this,
                    fuelResults, String.valueOf(pageOffset), true,
                    screenWidth, screenHeight);
            listView.setAdapter(adapter);

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            adapter = new SearchResultAdapter(FuelListActivity.this,
                    fuelResults, String.valueOf(pageOffset), false,
                    screenWidth, screenHeight);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_search_drive);
        fuelResults = new ArrayList<FuelItem>();
        database = UserDatabase.getInstance(this);
        database.open();
        userProfile = database.getUser();
        // Replaces the empty list with the cached rows, so something is shown before the network
        // call returns.
        fuelResults = database.getFuel();
        database.close();

        // The screen size is measured only here and passed to every adapter, including the ones
        // built after rotation.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        // Hides the base activity's top layout and footer container; this screen uses its own
        // layout.
        topLayout.setVisibility(View.GONE);
        footerContainer.setVisibility(View.GONE);
        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        tracker.set("&cd", "SEARCHDRIVE Screen");
        easyTracker = EasyTracker.getInstance(FuelListActivity.this);
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        errorLayout.setVisibility(View.GONE);
        // BroadReceiver is given errorLayout and registered for connectivity changes; onDestroy
        // unregisters it.
        networkReceiver = new BroadReceiver(errorLayout);
        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, connectivityFilter);
        authId = getIntent().getStringExtra("authid");
        listView = (ListView) findViewById(R.id.listView1);

        searchEditText = (EditText) findViewById(R.id.editText_search_fuel);
        backImage = (ImageView) findViewById(R.id.imageViewBack);
        homeImage = (ImageView) findViewById(R.id.imageViewHome);


        progressBar = (ProgressBar) findViewById(R.id.progressBarLast);
        // The first fetch uses offset "0", which makes the task clear the list and rewrite the
        // cache. userType is passed in the userName parameter.
        loadTask = new FuelSearchTask(this, listView, userProfile.userId,
                userProfile.userType, "0");
        loadTask.execute();

        item = new InvitationItem();
        item.userType = "14 Reason to date a college athelete";
        item.logoUrl = getResources().getDrawable(R.drawable.acc_header).toString();
        item.imageUrl = "123,334";

        items = new ArrayList<InvitationItem>();
        items.add(item);

        // The footer is added before setAdapter, which older ListView versions require.
        footerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.footer_layout, null, false);

        footerView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        listView.addFooterView(footerView);

        adapter = new SearchResultAdapter(this, fuelResults,
                String.valueOf(pageOffset), false, screenWidth, screenHeight);
        listView.setAdapter(adapter);

        slidingMenu.setOnOpenListener(new FuelListHideKeyboardListener(this));
        slidingMenu.setOnClosedListener(new FuelListShowKeyboardListener(this));

        // Chooses pageOffset from the cached count. For example, 15 rows give 10 and 5 rows give
        // 0, while more than 20 keeps the default of 0. When the cache is empty, the adapter is
        // rebuilt instead.
        int count = fuelResults.size();

        if (fuelResults != null && fuelResults.size() > 0) {
            if (count <= 10) {
                pageOffset = 0;
            } else if (count > 10 && count <= 20) {
                pageOffset = 10;
            }
            adapter.notifyDataSetChanged();
            footerView.setVisibility(View.GONE);
        } else {
            adapter = new SearchResultAdapter(this, fuelResults,
                    String.valueOf(pageOffset), false, screenWidth,
                    screenHeight);
            listView.setAdapter(adapter);
        }

        searchEditText.addTextChangedListener(new FuelSearchTextWatcher(this));
        searchEditText.setOnKeyListener(new FuelListSearchKeyListener(this));
        listView.setOnScrollListener(new FuelListScrollListener(this));
        backImage.setOnClickListener(new FuelListCloseClickListener(this));
        homeImage.setOnClickListener(new FuelListHomeClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver registered in onCreate does not
        // outlive the activity.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Fetches one page of records at the given offset. Offset "0" means refresh: the list is
     * cleared and the database copy is replaced. Any other offset appends to the list in memory.
     */
    public class FuelSearchTask extends ContextTask {
        List<FuelItem> results;
        Context context;
        ListView resultListView;
        String userId;
        String userName;
        String offset;

        public FuelSearchTask(Context context, ListView resultListView, String userId, String userName,
                               String offset) {

            this.context = context;
            this.resultListView = resultListView;
            this.userId = userId;
            this.userName = userName;
            this.offset = offset;

            // Clearing loadingAllowed in the constructor blocks further loads even before execute
            // is called.
            loadingAllowed = 0;
        }

        @Override
        protected Void doInBackground(String... params) {

            // filterText is URL-encoded before the call, and authId comes from the "authid" intent
            // extra.
            results = ApiService.getInstance().fetchAuthRecords(userId, userName, offset, authId,
                    LinkUtils.encodeUrlParam(filterText));
            return null;
        }

        @Override
        protected void onPreExecute() {
            loadingAllowed = 0;

            // The footer is shown for later pages, or for a first page while pendingCount is
            // nonzero.
            if (!offset.equalsIgnoreCase("0") || pendingCount != 0)
                footerView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            // The list is cleared even when the fetch returns nothing. For example, offset "0"
            // with a null result leaves an empty list and sets loadedPages to 1.
            if (offset.equalsIgnoreCase("0"))
                fuelResults.clear();

            if (results != null && results.size() > 0) {

                for (int i = 0; i < results.size(); i++) {
                    fuelResults.add((results.get(i)));
                }

                // The cache is rewritten with the full list only for the first page.
                if (offset.equalsIgnoreCase("0")) {

                    database.open();
                    savedCount = database.getFuel().size();
                    Log.e("db", "db");
                    database.clearFuel();
                    database.saveFuel(fuelResults);
                    database.close();

                }

                adapter.notifyDataSetChanged();

                // loadedPages is a static value in LinkUtils: 0 after a page with results, 1 after
                // an empty or failed fetch.
                LinkUtils.loadedPages = 0;
                pendingCount = 0;

            } else
                LinkUtils.loadedPages = 1;
            adapter.notifyDataSetChanged();
            footerView.setVisibility(View.GONE);

            // Allows the next load once the list and footer are updated.
            loadingAllowed = 1;

        }
    }
}
