/*
 * Runs a profile form for a recreational user. onCreate reads the user id from UserDatabase, takes
 * a one-time location fix and pre-fills widgets from Intent extras. It picks the USA, Canada or
 * other-country address section from the "country" extra and adds one row per extra past job held
 * in LinkUtils.notifications. onCreateDialog builds month-only, year-only and day-only pickers
 * that all report to one listener. SuggestionLoadTask fills autocomplete dropdowns, and SaveTask
 * or InternationalSaveTask sends the form through RequestFactory. The save tasks read widgets that
 * onCreate binds, so they can only run after it.
 */
package com.dalvavel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import module.common.ui.CategorySuggestionAdapter;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.database.UserDatabase;
import module.profile2.PastExperience;
import module.auth.UserInfo;

/**
 * The activity registers itself as a LocationListener in requestLocation and unregisters in
 * onDestroy; its callbacks are empty, so coordinates come only from the last known fix.
 */
public class ActivityPersonalInfo_Recreational extends ActivityBase implements LocationListener {

	EditText zipCodeEdit;
	ProgressBar zipInterProgress;
	TextView zipInterText;
	DatePickerDialog datePickerDialog;
	ImageView backImage11;
	LinearLayout parentLayout;
	TextView addAnotherText;
	TextView internationalText;
	TextView monthText;
	TextView yearText;
	TextView dayText;
	TextView saveText;
	TextView closeText;
	TextView zipText;
	TextView zipCanadaText;
	AutoCompleteTextView pastJobTitleEdit;
	EditText locationEdit;
	EditText canadaLocationEdit;
	LinearLayout monthLayout;
	LinearLayout yearLayout;
	LinearLayout collegeLayout;
	TextView logoutText13;
	List<ApiResponse> suggestions;
	ScrollView scrollView;
	ProgressBar photoProgress;
	TextView fullSiteText;
	TextView accountText;
	TextView termsText;
	TextView collegeText;
	RelativeLayout internationalLayout;
	LinearLayout locationLayout;
	Button nextButton;
	ProgressBar zipProgress;
	ProgressBar zipCanadaProgress;
	TextView inspirationText;
	AutoCompleteTextView pursuitsEdit;
	AutoCompleteTextView competeEdit;
	int defaultMonth;
	int defaultDay;
	int currentYear;
	int currentMonth;
	int currentDay;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	LinearLayout countryLayout;
	LinearLayout dayLayout;
	TextView countryText;
	EditText cityEdit;
	TextView competeLevelText;
	LinearLayout stateLayout;
    LinearLayout cityLayout;
    LinearLayout zipLayout;
    LinearLayout canadaLocationLayout;
    EditText stateEdit;

	/**
	 * Field initializers run in declaration order, so startYearIndex copies 1950 and initialIndex
	 * and secondIndex copy 0 and 1 from the fields declared just above them.
	 */
	boolean changed = false;
	int baseYear = 1950;
	int noneIndex = 0;
	int firstIndex = 1;
	int startYearIndex = baseYear;
	int initialIndex = noneIndex;
	int secondIndex = firstIndex;

	protected LocationManager locationManager;
	boolean gpsEnabled = false;
	/**
	 * Empty until requestLocation runs; then both hold the same "latitude,longitude" text.
	 */
	String locationCoords = "";
	String locationCoordsCopy = "";
	boolean networkEnabled = false;
	/**
	 * Set to true whenever either provider is enabled, even if no last known fix exists.
	 */
	boolean locationFound = false;
	Location location;
	double latitude; // latitude
	double longitude; // longitude
	/**
	 * Next id for an inflated past-job row; the row layout, both edit fields and its close text
	 * all receive the same id, starting at 0 and rising by one per row.
	 */
	int nextId = 0;

	int selectedIndex = -1;

	String userId = "";
	String userName = "";
	UserInfo userRecord;
	String locationExtra = "";

	String collegeId;
	String countryId = "";
	AutoCompleteTextView jobTitleEdit;
	EditText companyEdit;
	LinearLayout levelLayout;
	int defaultYear;

	String collegeName;
	String gradMonth;
	String gradYear;
	String postalCode;
	String degree, job, company, sport, train;
	String ethnicity;
	String birthDate;
	String phone;
	String career, gender, secondSport, country, city, state;

	/**
	 * Filled in step with pastCompanyEdits, so the same index in both lists belongs to one
	 * inflated row.
	 */
	List<AutoCompleteTextView> pastJobEdits = new ArrayList<AutoCompleteTextView>();
	EditText pastCompanyEdit;
	List<EditText> pastCompanyEdits = new ArrayList<EditText>();
	String trainId = "";
	String sportId = "";
	String level = "";
	String degreeId = "";
	List<String> levels;
	String[] sportOptions;
	String[] levelOptions;
	List<PastExperience> pastJobs = new ArrayList<PastExperience>();

	/**
	 * Read only by the two save tasks: when false, a save finishes with the spinner hidden but
	 * neither closes the screen nor shows a failure dialog.
	 */
	boolean finishAfterSave = false;

	/**
	 * When true, Back returns RESULT_OK to the caller instead of the default Back behaviour.
	 */
	boolean finishOnBack = false;
	private EasyTracker easyTracker = null;
	String analyticsCode;

	/**
	 * One listener is shared by all three picker dialogs built in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new PersonalInfoRecreationalDateSetListener(this);

	/**
	 * Takes a 0-based month as Calendar.MONTH gives it and looks it up in the default locale's
	 * month names. For example, 0 gives "January" in English, while 12 or -1 fall outside 0..11
	 * and return "wrong".
	 */
	String monthName(int month) {
		// Create a dateFormatSymbols object
		DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();

		// Get list of months
		String[] arr = dateFormatSymbols.getMonths();

		if (month >= 0 && month <= 11) {
			return arr[month];
		}
		return "wrong";
	}

	/**
	 * Fills currentYear, currentMonth (0-based) and currentDay, which seed the day-only picker (id
	 * 1001).
	 */
	public void loadCurrentDate() {
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Tries the network provider first and uses GPS only when the network gave no last known fix.
	 * Each enabled provider it tries registers this activity for updates every 60000 ms or 10 m.
	 * Any exception, such as a SecurityException when location permission is missing, is printed
	 * and swallowed, and the returned Location may be null.
	 */
	public Location requestLocation() {
		try {
			locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);

			// getting GPS status

			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting network status
			networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// With both providers disabled nothing is registered and location stays null.
			if (gpsEnabled || networkEnabled) {
				this.locationFound = true;

				if (networkEnabled) {
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, this);

					if (locationManager != null) {
						location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							latitude = location.getLatitude();
							longitude = location.getLongitude();
						}

					}
				}

				// GPS is asked only when the network branch left location null.
				if (gpsEnabled && location == null) {
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
					Log.d("GPS Enabled", "GPS Enabled");

					if (locationManager != null) {
						location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (location != null)

						{
							latitude = location.getLatitude();
							longitude = location.getLongitude();
						}

					}
				}

			}

			// Without a fix, latitude and longitude keep their previous values, which are 0.0 on
			// first use, giving "0.0,0.0".
			locationCoords = latitude + "," + longitude;
			locationCoordsCopy = latitude + "," + longitude;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return location;

	}

	@Override
	protected void onDestroy() {
		// Undoes the registrations made in requestLocation; otherwise the manager would keep a
		// reference to this destroyed activity and keep delivering updates to it.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location arg0) {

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

	@Override
	public void onBackPressed() {
		// Returns RESULT_OK with an empty Intent so the caller sees the screen as completed, not
		// cancelled.
		if (finishOnBack) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_personal_info_recreational);

		// obtain gregorian calendar instance
		Calendar calendar = Calendar.getInstance();
		// The default date is today, used as the start of the month-only picker and as the
		// fallback for the year-only picker.
		defaultYear = calendar.get(Calendar.YEAR);
		defaultMonth = calendar.get(Calendar.MONTH);
		defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
		loadCurrentDate();
		
		 analyticsCode = getResources().getString(R.string.Analyticalcode);
         analytics = GoogleAnalytics.getInstance(this);
         tracker = analytics.getTracker(analyticsCode);
  		   
  		  // Sets the screen name on the tracker for this screen's analytics hits.
  		  tracker.set("&cd","PERSONAL_INFO_RECREATIONAL Screen");
  		  easyTracker  =  EasyTracker.getInstance(this);
  		  
		// The database is opened only long enough to read the single stored user; userName takes
		// the record's userType, not a name.
		UserDatabase userDatabase = UserDatabase.getInstance(getApplicationContext());
		userDatabase.open();
		userRecord = userDatabase.getUser();
		userId = userRecord.userId;
		userName = userRecord.userType;
		userDatabase.close();
		levels = Arrays.asList(getResources().getStringArray(R.array.Level));
		// Runs before any view is bound; it only touches the location fields.
		requestLocation();

		// Any missing extra comes back as null, which is why each pre-fill block below checks for
		// null and empty text before using its value.
		countryId = getIntent().getStringExtra("countryid");
		collegeId = getIntent().getStringExtra("collegeid");
		collegeName = getIntent().getStringExtra("collegename");
		gradMonth = getIntent().getStringExtra("gradmonth");
		gradYear = getIntent().getStringExtra("gradyear");
		postalCode = getIntent().getStringExtra("postalcode");
		degree = getIntent().getStringExtra("degree");
		degreeId = getIntent().getStringExtra("degreeid");
		job = getIntent().getStringExtra("job");
		company = getIntent().getStringExtra("company");
		locationExtra = getIntent().getStringExtra("location");
		level = getIntent().getStringExtra("level");
		sport = getIntent().getStringExtra("sport");
		train = getIntent().getStringExtra("train");
		gender = getIntent().getStringExtra("gender");
		ethnicity = getIntent().getStringExtra("ethnicity");
		birthDate = getIntent().getStringExtra("bdate");
		phone = getIntent().getStringExtra("phone");
		career = getIntent().getStringExtra("career");
		secondSport = getIntent().getStringExtra("second");
		country = getIntent().getStringExtra("country");
		city = getIntent().getStringExtra("city");
		state = getIntent().getStringExtra("state");

		photoProgress = (ProgressBar) findViewById(R.id.progressBarPhoto);
		photoProgress.setVisibility(ProgressBar.GONE);
		
		pursuitsEdit = (AutoCompleteTextView) findViewById(R.id.edt_pursuits);
		// Suggestions appear once two characters are typed, whereas a threshold of 1000, as on
		// jobTitleEdit, keeps the built-in filtering dropdown from opening in practice.
		pursuitsEdit.setThreshold(2);
		
		competeLevelText = (TextView) findViewById(R.id.txt_comp_level);
		competeEdit = (AutoCompleteTextView) findViewById(R.id.edt_compete);
		competeEdit.setThreshold(2);
		
		stateLayout = (LinearLayout) findViewById(R.id.ll_state);
        cityLayout = (LinearLayout) findViewById(R.id.ll_city);
        zipLayout = (LinearLayout) findViewById(R.id.ll_zip);
        stateEdit = (EditText) findViewById(R.id.edt_state);
		zipInterText =(TextView)findViewById(R.id.txt_zip_inter);
		zipInterProgress = (ProgressBar) findViewById(R.id.progressBarZipInter);
		cityEdit = (EditText) findViewById(R.id.edt_city);
		zipCodeEdit = (EditText) findViewById(R.id.edt_zip_code);
		countryText = (TextView) findViewById(R.id.txt_country);
		canadaLocationLayout= (LinearLayout) findViewById(R.id.ll_location_canada);
		countryLayout = (LinearLayout) findViewById(R.id.ll_country);
		locationLayout = (LinearLayout) findViewById(R.id.ll_location);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		backImage11 = (ImageView) findViewById(R.id.imageViewBack);
		addAnotherText = (TextView) findViewById(R.id.txt_add_another_personal);
		parentLayout = (LinearLayout) findViewById(R.id.ll_parent_personal_info);
		locationEdit = (EditText) findViewById(R.id.edt_location);
		canadaLocationEdit = (EditText) findViewById(R.id.edt_location_canada);
		collegeText = (TextView) findViewById(R.id.txt_college);
		monthLayout = (LinearLayout) findViewById(R.id.ll_month);
		yearLayout = (LinearLayout) findViewById(R.id.ll_year);
		dayLayout = (LinearLayout) findViewById(R.id.ll_day);
		collegeLayout = (LinearLayout) findViewById(R.id.ll_college);
		levelLayout = (LinearLayout) findViewById(R.id.ll_level);
		jobTitleEdit = (AutoCompleteTextView) findViewById(R.id.edt_job_title_personal);
		jobTitleEdit.setThreshold(1000);
		companyEdit = (EditText) findViewById(R.id.edt_company_personal);
		pastJobTitleEdit = (AutoCompleteTextView) findViewById(R.id.edt_past_job_title_personal);
		pastJobTitleEdit.setThreshold(2);
		pastCompanyEdit = (EditText) findViewById(R.id.edt_past_company_personal);
		internationalText = (TextView) findViewById(R.id.txt_international);
		monthText = (TextView) findViewById(R.id.txt_month);
		yearText = (TextView) findViewById(R.id.txt_year);
		dayText = (TextView) findViewById(R.id.txt_day);
		saveText = (TextView) findViewById(R.id.txt_save);
		
		saveText.setTextColor(getResources().getColorStateList(R.color.text_selector));
		
		zipText = (TextView) findViewById(R.id.txt_zip);
		zipCanadaText = (TextView) findViewById(R.id.txt_zip_canada);
		zipProgress = (ProgressBar) findViewById(R.id.progressBarZip);
		zipCanadaProgress = (ProgressBar) findViewById(R.id.progressBarZip_canada);
		internationalLayout = (RelativeLayout) findViewById(R.id.ll_international);
		// Hidden by default; only a non-empty country other than USA shows it. A null or empty
		// country leaves both sections as the layout file defines them.
		internationalLayout.setVisibility(View.GONE);
		logoutText13 = (TextView) findViewById(R.id.txt_logout);
		accountText = (TextView) findViewById(R.id.txt_account);
		fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
		termsText = (TextView) findViewById(R.id.txt_terms);
		nextButton = (Button) findViewById(R.id.btn_next_personal);
		closeText = (TextView) findViewById(R.id.tv_close);
		inspirationText = (TextView) findViewById(R.id.txt_inspiration_personal);
		inspirationText.setOnClickListener(new OtherProfileClickListener(this));

		
		suggestions = new ArrayList<ApiResponse>();
		// For example, "Canada" shows the single Canadian location field, "France" shows city,
		// state and zip pre-filled from the extras, and "usa" in any case keeps the domestic
		// layout and clears zipText.
		if (country != null && country.length() > 0) {
			if (!country.equalsIgnoreCase("USA")) {
				this.internationalLayout.setVisibility(View.VISIBLE);
				this.locationLayout.setVisibility(View.GONE);
				countryText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(country)));
				if (country.equalsIgnoreCase("Canada")){
					this.cityLayout.setVisibility(View.GONE);
					this.stateLayout.setVisibility(View.GONE);
					this.zipLayout.setVisibility(View.GONE);
					this.canadaLocationLayout.setVisibility(View.VISIBLE);
					zipCanadaText.setText("");
				}else{
					this.cityLayout.setVisibility(View.VISIBLE);
					this.stateLayout.setVisibility(View.VISIBLE);
					this.zipLayout.setVisibility(View.VISIBLE);
					this.canadaLocationLayout.setVisibility(View.GONE);
					if(city!=null && city.length()>0){
						cityEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(city)));
					}
					if(state!=null && state.length()>0){
						stateEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(state)));
					}
					if(postalCode!=null && postalCode.length()>0){
						zipCodeEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postalCode)));
					}
				}
				
			} else {

				zipText.setText("");
			}

		}

		// Pre-filled fields get the light background. setBackground exists from API 16, so older
		// devices fall back to setBackgroundDrawable; the same split recurs below.
		if (collegeName != null && collegeName.length() > 0) {
			collegeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(collegeName)));
			if (Build.VERSION.SDK_INT >= 16) {
				collegeLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				collegeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (gradMonth != null && gradMonth.length() > 0) {
			monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(gradMonth)));

			if (Build.VERSION.SDK_INT >= 16) {
				monthLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				monthLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (gradYear != null && gradYear.length() > 0) {
			yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(gradYear)));
			if (Build.VERSION.SDK_INT >= 16) {
				yearLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				yearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		// birth date arrives as month-day-year
		if (birthDate != null && birthDate.length() > 0) {
			// Expects at least two hyphens: "03-14-1990" gives year "1990", month name for "03"
			// and day "14". Since this block runs after the graduation blocks, it overwrites
			// monthText and yearText when both kinds of value arrive.
			String[] parts = birthDate.split("-");

			yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(parts[2])));

			monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(LinkUtils.monthNumberToName(parts[0]))));

			dayText.setText(LinkUtils.fromHtmlSafe((LinkUtils.decodeSpecialChars(parts[1]))));
		}

		// One postal code fills both the domestic and the Canadian field, so whichever section is
		// visible shows it.
		if (postalCode != null && postalCode.length() > 0) {
			locationEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postalCode)));
			canadaLocationEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postalCode)));
			if (Build.VERSION.SDK_INT >= 16) {
				locationEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
				canadaLocationEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				locationEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
				canadaLocationEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}
		if (job != null && job.length() > 0) {
			jobTitleEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(job)));
			// Selecting all the text and dropping the adapter keeps the pre-filled title from
			// opening a suggestion list.
			jobTitleEdit.setSelection(0, jobTitleEdit.getText().length());
			jobTitleEdit.setAdapter(null);
			if (Build.VERSION.SDK_INT >= 16) {
				jobTitleEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				jobTitleEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (company != null && company.length() > 0) {
			companyEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(company)));
			if (Build.VERSION.SDK_INT >= 16) {
				companyEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				companyEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		// Without a level the field stays empty and gets the yellow background instead of the
		// light one; the pursuits field below follows the same rule.
		if (level != null && level.length() > 0) {

			competeLevelText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(level)));

		} else {
			if (Build.VERSION.SDK_INT >= 16) {
				competeLevelText.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_yellow));
			} else {
				competeLevelText.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_yellow));
			}
		}

		if (sport != null && sport.length() > 0) {

			pursuitsEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sport)));

		} else {
			if (Build.VERSION.SDK_INT >= 16) {
				pursuitsEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_yellow));
			} else {
				pursuitsEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_yellow));
			}
		}

		if (train != null && train.length() > 0) {
			competeEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(train)));
			
		}
		// Runs after the country block, so a location extra replaces the text cleared there in
		// zipText and zipCanadaText.
		if (locationExtra != null && locationExtra.length() > 0) {
			zipText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(locationExtra)));
			zipCanadaText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(locationExtra)));
		}
		
		levelLayout.setOnClickListener(new CompetitionLevelClickListener(this));
		pursuitsEdit.addTextChangedListener(new DelayedSearchWatcher(this));
		competeEdit.addTextChangedListener(new DelayedLookupWatcher(this));

		pastJobTitleEdit.addTextChangedListener(new SuggestTextWatcher(this));

		// the first past job fills the fixed fields, every further one gets its own inflated row
		if (LinkUtils.notifications != null && LinkUtils.notifications.size() > 0) {
			for (int index = 0; index < LinkUtils.notifications.size(); index++) {

				// The first entry fills the fixed fields: its title goes into pastCompanyEdit and
				// its company into pastJobTitleEdit. The inflated rows below use the same pairing.
				if (index == 0) {
					PastExperience pastJob = LinkUtils.notifications.get(index);
					if (pastJob.title != null && pastJob.title.length() > 0) {
						pastCompanyEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(LinkUtils.notifications
								.get(index).title)));
					}
					if (pastJob.company != null && pastJob.company.length() > 0) {
						// The threshold and the shared searchInProgress flag are set before
						// setText, so this text change happens while the flag is up.
						// ResetFlagRunnable is posted to run 300 ms later on the main thread.
						pastJobTitleEdit.setThreshold(1000);
						LinkUtils.searchInProgress = true;
						pastJobTitleEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(LinkUtils.notifications
								.get(index).company)));
						pastJobTitleEdit.setSelection(0, pastJobTitleEdit.getText().length());

						new Handler().postDelayed(new ResetFlagRunnable(this), 300);
					}
				} else {
					// Inflated without a parent and then added to parentLayout, so each row is
					// appended below the existing ones in list order.
					LinearLayout addLayout = (LinearLayout) getLayoutInflater().inflate(
							R.layout.personal_info_add_more, null);
					addLayout.setId(nextId);

					AutoCompleteTextView pastJobEdit = (AutoCompleteTextView) addLayout
							.findViewById(R.id.edt_past_job_title_personal);
					pastJobEdit.setId(nextId);
					pastJobEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(LinkUtils.notifications.get(index).company)));
					pastJobEdit.setSelection(0, pastJobEdit.getText().length());
					pastJobEdit.setAdapter(null);
					pastJobEdit.setThreshold(1000);
					pastJobEdits.add(pastJobEdit);

					EditText pastCompanyEdit = (EditText) addLayout.findViewById(R.id.edt_past_company_personal);
					pastCompanyEdit.setId(nextId);
					pastCompanyEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(LinkUtils.notifications.get(index).title)));
					pastCompanyEdits.add(pastCompanyEdit);

					TextView closeText = (TextView) addLayout.findViewById(R.id.tv_close);
					closeText.setId(nextId);
					closeText.setVisibility(View.VISIBLE);

					// Each row gets its own watcher and close listener bound to that row's views,
					// so removing one row does not affect the others.
					pastJobEdit.addTextChangedListener(new AutoCompleteTextWatcher(this, pastJobEdit));

					closeText.setOnClickListener(new RemoveRowClickListener(this, addLayout, pastJobEdit,
							pastCompanyEdit));

					parentLayout.addView(addLayout);
					nextId++;

				}
			}
		}

		// This is the closeText field bound at startup; the loop's closeText was a local scoped to
		// each inflated row.
		closeText.setOnClickListener(new NoOpClickListener(this));

		// The domestic and Canadian fields get separate key listeners and text watchers, so the
		// two postal formats are handled independently.
		locationEdit.setOnKeyListener(new BackspaceKeyListener(this));
		canadaLocationEdit.setOnKeyListener(new ClearOnBackspaceListener(this));

		locationEdit.addTextChangedListener(new ZipCodeTextWatcher2(this));
		canadaLocationEdit.addTextChangedListener(new PostalCodeTextWatcher2(this));

		countryLayout.setOnClickListener(new CountryPickerClickListener(this));

		collegeLayout.setOnClickListener(new CollegePickerClickListener(this));

		accountText.setOnClickListener(new AccountInfoClickListener2(this));
		nextButton.setOnClickListener(new NextButtonClickListener(this));
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		termsText.setOnClickListener(new TermsClickListener2(this));
		saveText.setOnClickListener(new SubmitClickListener2(this));
		logoutText13.setOnClickListener(new InfoDialogClickListener(this));
		addAnotherText.setOnClickListener(new AddPastJobClickListener2(this));
		internationalText.setOnClickListener(new ResetFormClickListener(this));

		// The three date parts are chosen through separate dialogs that onCreateDialog builds
		// under ids 999, 1000 and 1001.
		monthLayout.setOnClickListener(new ModeZeroDialogClickListener(this));
		yearLayout.setOnClickListener(new ModeOneDialogClickListener(this));
		dayLayout.setOnClickListener(new ModeTwoDialogClickListener(this));
		backImage11.setOnClickListener(new FinishActivityClickListener2(this));
		jobTitleEdit.addTextChangedListener(new SearchTextWatcher3(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		System.out.println("----------onCreateDialog()-----------");
		datePickerDialog = null;
		int dayId = 0;
		int monthId = 0;
		switch (id) {
		case 999:

			// month-only picker: year and day fields are hidden
			datePickerDialog = new DatePickerDialog(this, dateSetListener, defaultYear, defaultMonth, defaultDay);

			dayId = getResources().getIdentifier("android:id/day", null, null);
			int yearId11 = getResources().getIdentifier("android:id/year", null, null);

			if (yearId11 != 0) {
				View yearField = datePickerDialog.getDatePicker().findViewById(yearId11);
				if (yearField != null) {
					yearField.setVisibility(View.GONE);
				}
			}
			if (dayId != 0) {
				View dayField = datePickerDialog.getDatePicker().findViewById(dayId);
				if (dayField != null) {
					dayField.setVisibility(View.GONE);
				}
			}
			break;
		case 1000:

			// year-only picker: month and day fields are hidden
			try {
				// gradYear must parse as an integer. Integer.parseInt throws NumberFormatException
				// for null or non-digit text; the stack trace is printed and the picker starts at defaultYear.
				this.datePickerDialog = new BoundedDatePickerDialog2(this, this, dateSetListener,
						Integer.parseInt(gradYear), defaultMonth, defaultDay);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				this.datePickerDialog = new BoundedDatePickerDialog2(this, this, dateSetListener,
						defaultYear, defaultMonth, defaultDay);
			}
			// dayId and monthId are reused from their declarations at the top of the method;
			// yearId11 and yearId are local to their cases.
			dayId = getResources().getIdentifier("android:id/day", null, null);
			monthId =getResources().getIdentifier("android:id/month", null, null);
			if (monthId != 0) {
				View monthField = datePickerDialog.getDatePicker().findViewById(
						monthId);
				if (monthField != null) {
					monthField.setVisibility(View.GONE);
				}
			}
			if (dayId != 0) {
				View dayField = datePickerDialog.getDatePicker().findViewById(
						dayId);
				if (dayField != null) {
					dayField.setVisibility(View.GONE);
				}
			}
			break;
		case 1001:

			// day-only picker: year and month fields are hidden
			datePickerDialog = new DatePickerDialog(this, dateSetListener, currentYear,
					currentMonth, currentDay);

			int yearId = getResources().getIdentifier("android:id/year", null, null);
			monthId = getResources().getIdentifier("android:id/month", null, null);
			if (monthId != 0) {
				View monthField = datePickerDialog.getDatePicker().findViewById(monthId);
				if (monthField != null) {
					monthField.setVisibility(View.GONE);
				}
			}
			if (yearId != 0) {
				View yearField = datePickerDialog.getDatePicker().findViewById(yearId);
				if (yearField != null) {
					yearField.setVisibility(View.GONE);
				}
			}
			break;
		}
		return datePickerDialog;
	}

	/**
	 * Fetches suggestions for three query strings off the UI thread and attaches them to the given
	 * AutoCompleteTextView. Its own suggestions field shadows the activity's list of the same
	 * name.
	 */
	public class SuggestionLoadTask extends ContextTask {
		List<ApiResponse> suggestions;
		Context context;
		String firstQuery;
		String secondQuery;
		String thirdQuery;

		AutoCompleteTextView targetView;

		public SuggestionLoadTask(Context context, String firstQuery, String secondQuery, String thirdQuery,
				AutoCompleteTextView targetView) {
			this.context = context;
			this.firstQuery = firstQuery;
			this.secondQuery = secondQuery;
			this.thirdQuery = thirdQuery;
			this.targetView = targetView;

		}

		@Override
		protected Void doInBackground2(String... params) {
			ApiService apiService = ApiService.getInstance();
			// Each query is URL-encoded before the request is built.
			suggestions = apiService.fetchByThreeStrings(LinkUtils.encodeUrlParam(firstQuery),
					LinkUtils.encodeUrlParam(secondQuery), LinkUtils.encodeUrlParam(thirdQuery));
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A non-empty result installs a new adapter and opens the dropdown, unless the
			// activity is finishing or the popup is already open. A null or empty result removes
			// the adapter and posts a dismissal to the view's queue. jobCount is reset to 0 in
			// both cases.
			if (suggestions != null && suggestions.size() > 0) {

				LinkUtils.jobCount = 0;
				CategorySuggestionAdapter adapter = new CategorySuggestionAdapter(
						ActivityPersonalInfo_Recreational.this, 1, 1, suggestions, targetView);
				targetView.setAdapter(adapter);
				if (!((Activity) context).isFinishing() && !targetView.isPopupShowing()) {

					targetView.showDropDown();

				}
			} else {
				LinkUtils.jobCount = 0;

				targetView.setAdapter(null);
				targetView.post(new DismissSuggestionsRunnable(this));

			}

		}

		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Sends the domestic form to the server. The text of each widget is URL-encoded and passed
	 * with the ids held in sportId, trainId and collegeId. The photo progress bar is shown while
	 * the request runs.
	 */
	public class SaveTask extends ContextTask {
		ApiResponse result;
		Context context;

		public SaveTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground2(String... params) {
			RequestFactory factory = RequestFactory.getInstance();
			// The company field's text is sent as the affiliation value.
			String afillation = companyEdit.getText().toString();
			result = factory.createAthletePersonalInfoRequest(userId,
					LinkUtils.encodeUrlParam(pursuitsEdit.getText().toString()),
					LinkUtils.encodeUrlParam(competeLevelText.getText().toString()),
					LinkUtils.encodeUrlParam(competeEdit.getText().toString()),
					LinkUtils.encodeUrlParam(dayText.getText().toString()),
					LinkUtils.encodeUrlParam(monthText.getText().toString()),
					LinkUtils.encodeUrlParam(yearText.getText().toString()),
					LinkUtils.encodeUrlParam(locationEdit.getText().toString()),
					LinkUtils.encodeUrlParam(jobTitleEdit.getText().toString()),
					LinkUtils.encodeUrlParam(afillation), LinkUtils.encodeUrlParam(sportId),
					LinkUtils.encodeUrlParam(trainId), LinkUtils.encodeUrlParam(collegeId));

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			photoProgress.setVisibility(ProgressBar.GONE);
			// With finishAfterSave set, a successful save closes the screen and the caller gets
			// RESULT_OK with an empty intent; a failed one is shown in a dialog.
			if (finishAfterSave) {
				// Success closes the screen with RESULT_OK; any other status shows the server's
				// label under the title "Save Failed".
				if (this.result.status == ApiResponse.ResponseStatus.success) {
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
					finish();
				} else {
					MessageDialog dialog = new MessageDialog(context, "Save Failed", this.result.label);
					dialog.create();
					dialog.show();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			photoProgress.setVisibility(ProgressBar.VISIBLE);
		}
	}

	/**
	 * International variant of the save: it sends the chosen postal code, country id and name,
	 * state and city in place of the domestic location field.
	 */
	public class InternationalSaveTask extends ContextTask {
		ApiResponse result;
		Context context;
		String zipCode;
		
		public InternationalSaveTask(Context context) {
			this.context = context;
			// The postal code is captured on the UI thread when the task is constructed. The
			// Canadian field wins when its layout is visible, otherwise zipCodeEdit is used if
			// visible; with neither visible, zipCode stays null.
			if(canadaLocationLayout.getVisibility()==View.VISIBLE){
				zipCode = canadaLocationEdit.getText().toString();
				Log.e("CANADA ZIP IS : ", zipCode);
			}else{
				if(zipCodeEdit.getVisibility()==View.VISIBLE){
					zipCode = zipCodeEdit.getText().toString();
					Log.e("INTERNATIONAL ZIP IS : ", zipCode);
				}
			}
		}

		@Override
		protected Void doInBackground2(String... params) {
			RequestFactory factory = RequestFactory.getInstance();
			String afillation = companyEdit.getText().toString();
			// Same widget text and ids as the domestic request, with countryText's displayed name
			// sent alongside countryId.
			result = factory.createInternationalInfoRequest(userId,
					LinkUtils.encodeUrlParam(pursuitsEdit.getText().toString()),
					LinkUtils.encodeUrlParam(competeLevelText.getText().toString()),
					LinkUtils.encodeUrlParam(competeEdit.getText().toString()),
					LinkUtils.encodeUrlParam(dayText.getText().toString()),
					LinkUtils.encodeUrlParam(monthText.getText().toString()),
					LinkUtils.encodeUrlParam(yearText.getText().toString()), LinkUtils.encodeUrlParam(zipCode), LinkUtils.encodeUrlParam(countryId),
					LinkUtils.encodeUrlParam(countryText.getText().toString()), LinkUtils.encodeUrlParam(stateEdit.getText().toString()),
					LinkUtils.encodeUrlParam(cityEdit.getText().toString()), LinkUtils.encodeUrlParam(jobTitleEdit.getText().toString()),
					LinkUtils.encodeUrlParam(afillation), LinkUtils.encodeUrlParam(sportId), LinkUtils.encodeUrlParam(trainId),
					LinkUtils.encodeUrlParam(collegeId));

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			photoProgress.setVisibility(ProgressBar.GONE);
			// This is the same rule as the domestic save: close with RESULT_OK only when
			// finishAfterSave is set and the save succeeded.
			if (finishAfterSave) {
				// Ends the same way as the domestic save.
				if (this.result.status == ApiResponse.ResponseStatus.success) {
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
					finish();
				} else {
					MessageDialog dialog = new MessageDialog(context, "Save Failed", this.result.label);
					dialog.create();
					dialog.show();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			photoProgress.setVisibility(ProgressBar.VISIBLE);
		}
	}

}
