/*
 * Lets the signed-in athlete edit a list of sports pursuits, where each row holds a pursuit, a
 * competition level and a place competed at. onCreate reads the user from UserDatabase and takes a
 * location fix if one is available. It then fills the fixed first row and inflates one extra row
 * for each further item in LinkUtils.messages. Finally it hands the views to listener objects
 * constructed with this activity. PursuitSearchTask fills autocomplete drop-downs from ApiService,
 * and DeleteTask and SaveTask send the pursuitCode, competeText and competeCode fields through
 * RequestFactory and close the screen on success. The location listener registered in
 * findLastLocation is removed in onDestroy.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.auth.UserInfo;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.ui.CategorySuggestionAdapter;
import module.database.UserDatabase;
import module.profile2.PursuitItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityAthletePursuits extends ActivityBase implements
		LocationListener {

	ProgressBar progressBar;
	/**
	 * Replaced in onCreate by the id of the user read from UserDatabase; DeleteTask and SaveTask
	 * send this value.
	 */
	String athleteId = "118725";
	String athleteName = "";
	ImageView backImage2;
	View lineDivider;
	AutoCompleteTextView pursuitsEdit, competeEdit;
	TextView compLevelText, accountText, fullSiteText, termsText,
			inspirationText, logoutText2, saveText, addAnotherText;
	LinearLayout parentLayout, levelLayout;
	String[] pursuitOptions, competeOptions, levelOptions;
	List<String> levels;
	UserInfo athleteProfile;
	String analyticsCode;

	private GoogleAnalytics analytics;
	private Tracker tracker;
	/**
	 * Both stay 0.0 until findLastLocation reads a last known fix, so with no fix locationString
	 * becomes "0.0,0.0".
	 */
	double latitude;
	double longitude;

	Location lastLocation;
	String athleteAccount = "";
	private Context context = this;

	boolean gpsEnabled = false;
	boolean networkEnabled = false;
	boolean locationFound = false;
	/**
	 * Counts the rows inflated after the first one. Each row's views all get the current count as
	 * their id, so the second item's views share id 0 and the third item's views share id 1.
	 */
	int rowCount = 0;

	protected LocationManager locationManager;

	String pursuitText = "";
	String competeText = "";
	/**
	 * pursuitEdits, compLevelTexts and competeEdits are parallel lists. An inflated row's three
	 * views are added at the same index, in the order of LinkUtils.messages from the second item
	 * on.
	 */
	List<AutoCompleteTextView> pursuitEdits = new ArrayList<AutoCompleteTextView>();
	List<TextView> compLevelTexts = new ArrayList<TextView>();
	List<AutoCompleteTextView> competeEdits = new ArrayList<AutoCompleteTextView>();
	/**
	 * DeleteTask and SaveTask read these fields when their background step runs, so the fields
	 * must be set before either task executes. Each value is passed through
	 * LinkUtils.encodeUrlParam before sending.
	 */
	String pursuitCode = "", competeCode = "";
	/**
	 * Both hold "latitude,longitude" as built by findLastLocation; for example, 12.5 and -3.25
	 * give "12.5,-3.25".
	 */
	String locationString = "";
	String locationStringCopy = "";
	private EasyTracker easyTracker = null;

	private String codeAlphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-/, #";

	/**
	 * The four LocationListener callbacks do nothing, so the updates requested in findLastLocation
	 * never change latitude or longitude; only the last known fixes read there are used.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Takes a one-shot position, asking the network provider first and falling back to GPS only
	 * when the network gave no last known fix. Any exception, such as a missing location
	 * permission, is printed. The method then returns whatever lastLocation holds, possibly null,
	 * and locationString is left unchanged.
	 */
	public Location findLastLocation() {

		try {
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			// gps status checking
			gpsEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// network status checking

			networkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// locationFound only records that a provider is enabled, not that a fix was obtained.
			if (gpsEnabled || networkEnabled) {

				locationFound = true;
				if (networkEnabled) {
					// Registers this activity for updates at most every 60000 ms or 10 m; the
					// registration lasts until onDestroy calls removeUpdates.
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 60000, 10, this);

					Log.d("Network", "Network");
					if (locationManager != null) {

						lastLocation = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (lastLocation != null) {
							latitude = lastLocation.getLatitude();
							longitude = lastLocation.getLongitude();
						}
					}
				}

				if (gpsEnabled) {
					// GPS is consulted only when the network step left lastLocation null, so a
					// network fix wins even when GPS is also on.
					if (lastLocation == null) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER, 60000, 10, this);
						Log.d("GPS Enabled", "GPS Enabled");
						if (locationManager != null) {
							lastLocation = locationManager
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (lastLocation != null) {
								latitude = lastLocation.getLatitude();
								longitude = lastLocation.getLongitude();
							}
						}
					}
				}
			}
			// Built even without a fix, from whatever the latitude and longitude fields currently
			// hold.
			locationString = latitude + "," + longitude;

			locationStringCopy = latitude + "," + longitude;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return lastLocation;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_athle_pursuit);
		UserDatabase db;
		// Resets the shared counter that PursuitSearchTask also resets after each result.
		LinkUtils.jobCount = 0;
		db = UserDatabase.getInstance(getApplicationContext());
		// The database stays open only long enough to read the user and is closed before any view
		// is set up.
		db.open();

		athleteProfile = db.getUser();

		athleteId = athleteProfile.userId;

		athleteName = athleteProfile.firstName;
		athleteAccount = athleteProfile.recreational;
		db.close();
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "ATHLETE_PURSUITS Screen");

		easyTracker = EasyTracker.getInstance(this);

		levels = Arrays.asList(getResources()
				.getStringArray(R.array.Level));

		findLastLocation();

		backImage2 = (ImageView) findViewById(R.id.imageViewBack);

		addAnotherText = (TextView) findViewById(R.id.txt_addanother);

		parentLayout = (LinearLayout) findViewById(R.id.ll_parent);

		levelLayout = (LinearLayout) findViewById(R.id.ll_level);

		progressBar = (ProgressBar) findViewById(R.id.progressBarinfo);
		progressBar.setVisibility(View.GONE);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		lineDivider = (View) findViewById(R.id.line);
		lineDivider.setVisibility(View.GONE);
		pursuitsEdit = (AutoCompleteTextView) findViewById(R.id.edt_pursuits);
		// Suggestions are offered once two characters are typed.
		pursuitsEdit.setThreshold(2);
		compLevelText = (TextView) findViewById(R.id.txt_comp_level);
		competeEdit = (AutoCompleteTextView) findViewById(R.id.edt_compete);
		competeEdit.setThreshold(2);
		saveText = (TextView) findViewById(R.id.txt_save);

		saveText.setTextColor(getResources().getColorStateList(
				R.color.text_selector));

		logoutText2 = (TextView) findViewById(R.id.txt_logout);

		accountText = (TextView) findViewById(R.id.txt_account);
		fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
		termsText = (TextView) findViewById(R.id.txt_terms);

		inspirationText = (TextView) findViewById(R.id.txt_inspiration);
		inspirationText.setOnClickListener(new OpenOtherProfileClickListener3(
				this));

		// The first item fills the fixed row in the layout, setting each field only when it is
		// non-empty. Every later item gets a freshly inflated row appended to parentLayout.
		if (LinkUtils.messages != null && LinkUtils.messages.size() > 0) {

			for (int i = 0; i < LinkUtils.messages.size(); i++) {

				PursuitItem pursuitObj = LinkUtils.messages.get(i);

				if (i == 0) {
					if (pursuitObj.sport != null
							&& pursuitObj.sport.length() > 0) {
						pursuitsEdit.setText(LinkUtils.fromHtmlSafe((LinkUtils
								.decodeSpecialChars(pursuitObj.sport))));
					}
					if (pursuitObj.level != null
							&& pursuitObj.level.length() > 0) {
						compLevelText
								.setText(LinkUtils.fromHtmlSafe((LinkUtils
										.decodeSpecialChars(pursuitObj.level))));
					}
					if (pursuitObj.school != null
							&& pursuitObj.school.length() > 0) {
						competeEdit.setText(LinkUtils
								.fromHtmlSafe((LinkUtils
										.decodeSpecialChars(pursuitObj.school))));
					}

				} else {

					// Inside this branch the local competeEdit and compLevelText shadow the
					// fields. The fields therefore still point at the first row's views when
					// listeners are attached after the loop.
					LinearLayout athletPursuitsLayout = (LinearLayout) getLayoutInflater()
							.inflate(R.layout.athelete_pursuits, null);

					// The row and every view in it get rowCount as their id, so ids repeat within
					// a row and differ only between rows.
					athletPursuitsLayout.setId(rowCount);
					parentLayout.addView(athletPursuitsLayout);

					LinearLayout pursuitsLevelLayout = (LinearLayout) athletPursuitsLayout
							.findViewById(R.id.ll_level);
					pursuitsLevelLayout.setId(rowCount);
					AutoCompleteTextView pursuitEdit = (AutoCompleteTextView) athletPursuitsLayout
							.findViewById(R.id.edt_pursuits);
					pursuitEdit.setId(rowCount);

					pursuitEdit.setText(LinkUtils.fromHtmlSafe((LinkUtils
							.decodeSpecialChars(pursuitObj.sport))));

					pursuitEdits.add(pursuitEdit);
					AutoCompleteTextView competeEdit = (AutoCompleteTextView) athletPursuitsLayout
							.findViewById(R.id.edt_compete);
					competeEdit.setId(rowCount);

					competeEdit.setText(LinkUtils
							.fromHtmlSafe((LinkUtils
									.decodeSpecialChars(pursuitObj.school))));

					competeEdits.add(competeEdit);
					TextView compLevelText = (TextView) athletPursuitsLayout
							.findViewById(R.id.txt_comp_level);
					compLevelText.setId(rowCount);

					compLevelText.setText(LinkUtils
							.fromHtmlSafe((LinkUtils

									.decodeSpecialChars(pursuitObj.level))));
					compLevelTexts.add(compLevelText);
					TextView closeText = (TextView) athletPursuitsLayout
							.findViewById(R.id.tv_close_athlete);
					closeText.setId(rowCount);
					// Only added rows show a close control; its listener receives the row and its
					// three views.
					closeText.setVisibility(View.VISIBLE);

					competeEdit.addTextChangedListener(new PursuitSearchWatcher(
							this, competeEdit));

					pursuitEdit
							.addTextChangedListener(new PursuitsSearchWatcher(
									this, pursuitEdit));

					closeText

							.setOnClickListener(new PursuitsRowRemoveListener(
									this, athletPursuitsLayout, pursuitEdit,
									compLevelText, competeEdit));

					pursuitsLevelLayout
							.setOnClickListener(new PursuitsLevelDialogListener(
									this, compLevelText));

					// Incremented only for inflated rows, so after loading n items rowCount is n -
					// 1, or 0 when the list is null or empty.
					++rowCount;
				}
			}

		}

		// These watchers attach to the fixed first row only; added rows got their own watchers in
		// the loop.
		pursuitsEdit.addTextChangedListener(new PursuitsTextWatcher(this));

		competeEdit.addTextChangedListener(new PursuitsFilterWatcher(this));

		accountText
				.setOnClickListener(new OpenAccountInfoListener(this));
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		termsText
				.setOnClickListener(new OpenTermsClickListener4(this));
		logoutText2.setOnClickListener(new ShowPursuitsDialogClickListener(this));
		saveText.setOnClickListener(new SubmitPursuitsClickListener(this));
		addAnotherText.setOnClickListener(new AddPursuitClickListener(this));
		levelLayout.setOnClickListener(new ShowLevelPickerClickListener(this));
		backImage2.setOnClickListener(new CloseActivityClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// locationManager is null when findLastLocation never assigned it. Otherwise the updates
		// registered there are removed, so this activity is no longer held as a listener.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}

	/**
	 * Looks up autocomplete suggestions for one field: the fetch runs in doInBackground2 and the
	 * result is applied to the given view in onPostExecute2.
	 */
	public class PursuitSearchTask extends ContextTask {
		List<ApiResponse> results;
		Context context;
		String query, category, region;
		AutoCompleteTextView view;

		public PursuitSearchTask(Context ctx, String strCat, String strQuery,
				String region,

				AutoCompleteTextView view) {
			this.context = ctx;
			this.query = strQuery;
			this.category = strCat;
			this.region = region;
			this.view = view;
		}

		@Override
		protected Void doInBackground2(String... params) {

			// Passes category, query and region in that order; the varargs params are ignored.
			results = ApiService.getInstance().fetchByThreeStrings(category,
					query, region);
			return null;
		}

		@Override
		protected void onPreExecute2() {
		}

		@Override
		protected void onPostExecute2(Void result) {
			super.onPostExecute2(result);

			/* to show the auto-completion drop down */
			if (results != null && results.size() > 0) {

				CategorySuggestionAdapter adapter = new CategorySuggestionAdapter(
						ActivityAthletePursuits.this, 1, 1, results, view);

				// The adapter is replaced even when a popup is already showing; only showDropDown
				// is skipped in that case.
				view.setAdapter(adapter);

				LinkUtils.jobCount = 0;
				// context must be an Activity or this cast fails. The drop-down is not opened
				// while the activity is finishing or when a popup is already showing.
				if ((!((Activity) context).isFinishing())
						&& (!view.isPopupShowing())) {
					view.showDropDown();
				}
			} else {
				LinkUtils.jobCount = 0;
				// The dismissal is posted to the view's queue, so it runs after the adapter is
				// cleared on the following line.
				view.post(new Runnable() {
					public void run() {
						view.dismissDropDown();
					}
				});
				view.setAdapter(null);
			}
		}

	}

	/**
	 * Sends pursuitCode, competeText and competeCode for athleteId through createPursuitRequest
	 * while the progress bar shows.
	 */
	public class DeleteTask extends ContextTask {

		Context context;

		ApiResponse response;

		public DeleteTask(Context context) {

			this.context = context;

		}

		@Override
		protected Void doInBackground2(String... arg0) {
			response = RequestFactory.getInstance().createPursuitRequest(
					athleteId, LinkUtils.encodeUrlParam(pursuitCode),
					LinkUtils.encodeUrlParam(competeText),
					LinkUtils.encodeUrlParam(competeCode));

			return null;
		}

		@Override
		protected void onPreExecute2() {
			progressBar.setVisibility(View.VISIBLE);

		}

		@Override
		protected void onPostExecute2(Void result) {
			// The screen closes with RESULT_OK once the request succeeded; a failed one is shown in
			// a dialog and the screen stays.
			if (response.status == ApiResponse.ResponseStatus.success) {
				Intent returnData = new Intent();

				setResult(RESULT_OK, returnData);
				finish();
			} else {
				MessageDialog dialog = new MessageDialog(context, "Save Failed", response.label);
				dialog.create();
				dialog.show();
			}
			// The progress bar is hidden in both branches, after finish() in the success case.
			super.onPostExecute2(result);
			progressBar.setVisibility(View.GONE);

		}

	}

	/**
	 * Follows the same flow as DeleteTask, differing only in the RequestFactory call it makes.
	 */
	public class SaveTask extends ContextTask {

		Context context;

		ApiResponse response;

		public SaveTask(Context context) {

			this.context = context;

		}

		@Override
		protected Void doInBackground2(String... arg0) {
			// Sends the same three encoded fields as DeleteTask, through createPursuitRecommendationRequest.
			// pursuitText is not sent.
			response = RequestFactory.getInstance().createPursuitRecommendationRequest(
					athleteId, LinkUtils.encodeUrlParam(pursuitCode),
					LinkUtils.encodeUrlParam(competeText),
					LinkUtils.encodeUrlParam(competeCode));

			return null;
		}

		@Override
		protected void onPreExecute2() {
			progressBar.setVisibility(View.VISIBLE);

		}

		@Override
		protected void onPostExecute2(Void result) {
			if (response.status == ApiResponse.ResponseStatus.success) {
				Intent returnData = new Intent();

				setResult(RESULT_OK, returnData);
				finish();
			} else {
				MessageDialog dialog = new MessageDialog(context, "Save Failed", response.label);
				dialog.create();
				dialog.show();
			}
			super.onPostExecute2(result);
			progressBar.setVisibility(View.GONE);

		}

	}

	/**
	 * Assigned in onCreate from R.id.scrollView1.
	 */
	ScrollView scrollView;

}
