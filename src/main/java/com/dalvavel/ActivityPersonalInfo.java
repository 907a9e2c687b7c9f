/*
 * Shows and edits the user's education, location, current job and past jobs, and sends them to the
 * server. onCreate reads one user row from UserDatabase and many intent extras, fills the views,
 * and gives each prefilled field a light background. It also rebuilds the selected-item grid from
 * the static LinkUtils.connections list and the past-job rows from LinkUtils.notifications. Clicks
 * and text changes go to helper listener classes that take this activity, so they share its
 * fields. One of two ContextTask subclasses saves the screen, either the domestic or the
 * international variant, and can close the screen with RESULT_OK when finishOnSave is set.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.profile2.PastExperience;
import module.profile.SelectedAdapter;
import module.auth.UserInfo;

public class ActivityPersonalInfo extends ActivityBase {
	Button nextButton;
	ImageView backImage;
	TextView addAnotherText, degreeText, monthText, yearText, closeText, saveText, logoutText10,
			fullSiteText, accountText, termsText, zipText, zipCanadaText;
	AutoCompleteTextView jobTitleEdit, pastJobTitleEdit, collegeEdit;
	String analyticsCode;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	ScrollView scrollView;
	EditText locationEdit, companyEdit, pastCompanyEdit, canadaLocationEdit;
	LinearLayout parentLayout, degreeLayout, monthLayout, yearLayout, locationLayout,
			canadaLocationLayout, collegeLayout;

	LinearLayout stateLayout;

	LinearLayout cityLayout;

	LinearLayout countryLayout;

	LinearLayout zipLayout;

	ProgressBar photoProgress, zipProgress, zipCanadaProgress;
	String degreeExtra, jobExtra, companyExtra, genderExtra, ethnicityExtra, birthDateExtra,
			phoneExtra, careerExtra, secondExtra, countryExtra, cityExtra, stateExtra;


	EditText stateEdit;

	EditText cityEdit;

	EditText zipEdit;

	TextView zipInterText;

	ProgressBar zipInterProgress;

	TextView countryText;

	RelativeLayout internationalLayout;

	TextView inspirationText;

	TextView internationalText;

	GridView chooseGrid;

	GridView selectGrid;

	module.profile.SelectedAdapter adapter;

	List<ApiResponse> pastJobs;

	String[] listItemsA;
	String[] listItemsB;

	/**
	 * extraViewCount is the view id given to each inflated past-job row and its children, so the
	 * first extra row gets id 0, and it goes up by one after each row. pastJobCount is set to the
	 * number of entries in LinkUtils.notifications.
	 */
	int extraViewCount = 0;
	int pastJobCount = 0;
	int selectedIndex = -1;

	DatePickerDialog datePickerDialog = null;

	/**
	 * onCreate fills savedJobTitle from profile.userId and savedCompany from profile.userType, so
	 * these hold those two values despite their names. savedJobTitle is the first argument of both
	 * save requests.
	 */
	String savedJobTitle = "";
	String savedCompany = "";

	String degreeId = "";

	String locationExtra = "";
	String countryId = "";
	int currentYear;
	int currentMonth;
	int currentDay;
	/**
	 * These are set once when the object is built, in declaration order, so startYear, startMonth
	 * and startDay copy 1920, 0 and 1.
	 */
	int maxBirthYear = 2015;
	int minBirthYear = 1920;
	int minValue = 0;
	int stepValue = 1;
	int startYear = minBirthYear;
	int startMonth = minValue;
	int startDay = stepValue;


	/**
	 * These two lists grow together: each extra past-job row adds its title field to the first
	 * list and its company field to the second in the same step, so equal indexes belong to the
	 * same row.
	 */
	List<AutoCompleteTextView> extraJobTitleViews = new ArrayList<AutoCompleteTextView>();
	List<EditText> extraCompanyViews = new ArrayList<EditText>();

	String ethnicityCode = "";
	String collegeId;
	String collegeName;
	String gradMonth;
	String gradYear;
	String postalCode;

	/**
	 * Today's date is captured in onCreate and used as the date that the picker dialogs start on.
	 * Calendar.MONTH is zero-based, so calendarMonth runs from 0 for January to 11.
	 */
	int calendarYear;
	int calendarMonth;
	int calendarDay;

	/**
	 * Fills the current* fields with today's date. onCreate calls it right after filling the
	 * calendar* fields, so both sets normally hold the same date.
	 */
	public void setCurrentDate() {

		// get current date time with Calendar().
		Calendar calender = Calendar.getInstance();
		currentYear = calender.get(Calendar.YEAR);
		currentMonth = calender.get(Calendar.MONTH);
		currentDay = calender.get(Calendar.DAY_OF_MONTH);
	}

	String careerCode = "";

	List<PastExperience> pastJobEntries = new ArrayList<PastExperience>();
	/**
	 * pendingValue is URL-encoded and sent in both save requests, between degreeId and the
	 * graduation month.
	 */
	String pendingValue;
	/**
	 * finishOnSave closes the screen with RESULT_OK once a save task succeeds, or shows a failed
	 * save in a dialog. finishOnBack makes the back key return RESULT_OK instead of the default
	 * back behaviour.
	 */
	boolean finishOnSave = false, finishOnBack = false;

	UserInfo profile;

	// tracker related
	private EasyTracker easyTracker = null;


	/**
	 * Both picker dialogs built in onCreateDialog share this one listener, so it receives both the
	 * month pick and the year pick.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

	@Override
	public void onBackPressed() {

		if (finishOnBack) {

			Intent returnIntent = new Intent();
			// The result intent carries no extras; the caller learns only that the screen returned
			// RESULT_OK.
			setResult(RESULT_OK, returnIntent);
			finish();
		} else
			super.onBackPressed();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.screen_personal_info);
		// get current date time with Calendar().
		Calendar calender = Calendar.getInstance();
		calendarYear = calender.get(Calendar.YEAR);
		calendarMonth = calender.get(Calendar.MONTH);
		calendarDay = calender.get(Calendar.DAY_OF_MONTH);
		setCurrentDate();
		//tracker related
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		// The "&cd" field sets the screen name on hits that this tracker sends afterwards.
		tracker.set("&cd", "PERSONAL_INFO Screen");
		easyTracker = EasyTracker.getInstance(this);

		//--------------get the values from user table------------------
		UserDatabase database = UserDatabase.getInstance(getApplicationContext());
		// The database is opened only long enough to read the user row. The two values are copied
		// into fields so that later code does not need the database.
		database.open();
		profile = database.getUser();
		savedJobTitle = profile.userId;
		savedCompany = profile.userType;
		database.close();
		//------------------------------------------------------------
		countryId = getIntent().getStringExtra("countryid");
		degreeId = getIntent().getStringExtra("degreeid");
		collegeId = getIntent().getStringExtra("collegeid");
		// cachedUserId is set to the college id from the intent, and both save requests send it as
		// their last argument.
		LinkUtils.cachedUserId=collegeId;
		collegeName = getIntent().getStringExtra("collegename");
		gradMonth = getIntent().getStringExtra("gradmonth");
		gradYear = getIntent().getStringExtra("gradyear");
		postalCode = getIntent().getStringExtra("postalcode");
		degreeExtra = getIntent().getStringExtra("degree");
		jobExtra = getIntent().getStringExtra("job");
		companyExtra = getIntent().getStringExtra("company");
		locationExtra = getIntent().getStringExtra("location");
		genderExtra = getIntent().getStringExtra("gender");
		ethnicityExtra = getIntent().getStringExtra("ethnicity");
		birthDateExtra = getIntent().getStringExtra("bdate");
		phoneExtra = getIntent().getStringExtra("phone");
		careerExtra = getIntent().getStringExtra("career");
		secondExtra = getIntent().getStringExtra("second");
		countryExtra = getIntent().getStringExtra("country");
		cityExtra = getIntent().getStringExtra("city");
		stateExtra = getIntent().getStringExtra("state");


		photoProgress = (ProgressBar) findViewById(R.id.progressBarPhoto);
		// Hidden until a save task starts; each task shows it in onPreExecute and hides it in
		// onPostExecute.
		photoProgress.setVisibility(View.GONE);
		stateLayout = (LinearLayout) findViewById(R.id.ll_state);
		cityLayout = (LinearLayout) findViewById(R.id.ll_city);
		zipLayout = (LinearLayout) findViewById(R.id.ll_zip);

		stateEdit = (EditText) findViewById(R.id.edt_state);
		zipInterText = (TextView) findViewById(R.id.txt_zip_inter);
		zipInterProgress = (ProgressBar) findViewById(R.id.progressBarZipInter);
		cityEdit = (EditText) findViewById(R.id.edt_city);
		zipEdit = (EditText) findViewById(R.id.edt_zip_code);
		countryText = (TextView) findViewById(R.id.txt_country);

		canadaLocationLayout = (LinearLayout) findViewById(R.id.ll_location_canada);
		countryLayout = (LinearLayout) findViewById(R.id.ll_country);
		locationLayout = (LinearLayout) findViewById(R.id.ll_location);
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		backImage = (ImageView) findViewById(R.id.imageViewBack);
		addAnotherText = (TextView) findViewById(R.id.txt_add_another_personal);
		parentLayout = (LinearLayout) findViewById(R.id.ll_parent_personal_info);
		locationEdit = (EditText) findViewById(R.id.edt_location);
		canadaLocationEdit = (EditText) findViewById(R.id.edt_location_canada);
		collegeEdit = (AutoCompleteTextView) findViewById(R.id.txt_college);
		// Suggestions for the college field appear after two typed characters.
		collegeEdit.setThreshold(2);
		degreeText = (TextView) findViewById(R.id.txt_degree_personal);
		monthLayout = (LinearLayout) findViewById(R.id.ll_month);
		yearLayout = (LinearLayout) findViewById(R.id.ll_year);
		degreeLayout = (LinearLayout) findViewById(R.id.ll_degree_personal);
		collegeLayout = (LinearLayout) findViewById(R.id.ll_college);
		jobTitleEdit = (AutoCompleteTextView) findViewById(R.id.edt_job_title_personal);
		// A threshold of 1000 characters means typing alone will practically never open the
		// suggestion list for these job-title fields.
		jobTitleEdit.setThreshold(1000);
		companyEdit = (EditText) findViewById(R.id.edt_company_personal);
		pastJobTitleEdit = (AutoCompleteTextView) findViewById(R.id.edt_past_job_title_personal);
		pastJobTitleEdit.setThreshold(1000);
		pastCompanyEdit = (EditText) findViewById(R.id.edt_past_company_personal);
		internationalText = (TextView) findViewById(R.id.txt_international);
		monthText = (TextView) findViewById(R.id.txt_month);
		yearText = (TextView) findViewById(R.id.txt_year);
		saveText = (TextView) findViewById(R.id.txt_save);
		saveText.setTextColor(getResources().getColorStateList(R.color.text_selector));
		zipText = (TextView) findViewById(R.id.txt_zip);
		zipCanadaText = (TextView) findViewById(R.id.txt_zip_canada);
		zipProgress = (ProgressBar) findViewById(R.id.progressBarZip);
		zipCanadaProgress = (ProgressBar) findViewById(R.id.progressBarZip_canada);

		internationalLayout = (RelativeLayout) findViewById(R.id.ll_international);
		// The international block starts hidden and is shown below only for a country other than
		// USA. The US location row stays visible for a missing or empty country.
		internationalLayout.setVisibility(View.GONE);

		chooseGrid = (GridView) findViewById(R.id.gridView_choose);
		chooseGrid.setVisibility(View.GONE);

		selectGrid = (GridView) findViewById(R.id.gridView_select);

		int lastVisibleItemPosition = selectGrid.getLastVisiblePosition();
		selectGrid.smoothScrollToPosition(lastVisibleItemPosition);

		logoutText10 = (TextView) findViewById(R.id.txt_logout);
		accountText = (TextView) findViewById(R.id.txt_account);
		fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
		termsText = (TextView) findViewById(R.id.txt_terms);
		nextButton = (Button) findViewById(R.id.btn_next_personal);
		closeText = (TextView) findViewById(R.id.tv_close);
		inspirationText = (TextView) findViewById(R.id.txt_inspiration_personal);
		inspirationText.setOnClickListener(new OpenOtherProfileClickListener2(this));
		pastJobs = new ArrayList<ApiResponse>();

		scrollView.setOnTouchListener(new HideKeyboardTouchListener(this));

		// Three cases are handled when a country is given. For "USA" in any letter case, only
		// zipText is cleared. For "Canada", the postal-code row replaces the city, state and zip
		// rows. For any other country, for example "France", the city, state and zip rows show and
		// are filled from the city, state and postalcode extras.
		if (countryExtra != null && countryExtra.length() > 0) {
			if (!countryExtra.equalsIgnoreCase("USA")) {

				internationalLayout.setVisibility(View.VISIBLE);
				locationLayout.setVisibility(View.GONE);

				// Every extra shown on screen passes through decodeSpecialChars first and then
				// fromHtmlSafe before setText.
				countryText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(countryExtra)));
				//check if country selected is canada
				if (countryExtra.equalsIgnoreCase("Canada")) {
					cityLayout.setVisibility(View.GONE);
					stateLayout.setVisibility(View.GONE);
					zipLayout.setVisibility(View.GONE);

					canadaLocationLayout.setVisibility(View.VISIBLE);
					zipCanadaText.setText("");

				} else {
					cityLayout.setVisibility(View.VISIBLE);
					stateLayout.setVisibility(View.VISIBLE);
					zipLayout.setVisibility(View.VISIBLE);
					canadaLocationLayout.setVisibility(View.GONE);
					if (cityExtra != null && cityExtra.length() > 0)
						cityEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(cityExtra)));
					if (stateExtra != null && stateExtra.length() > 0)
						stateEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(stateExtra)));
					if (postalCode != null && postalCode.length() > 0)
						zipEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postalCode)));

				}
			}else
				zipText.setText("");
		}

		if (collegeName != null && collegeName.length() > 0) {
			// The profile's college was picked from the list before, so it counts as picked.
			LinkUtils.isRegistered = true;
			collegeEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(collegeName)));
			// setBackground exists only from API 16 (JELLY_BEAN); older devices use the deprecated
			// setBackgroundDrawable. The light background is applied only to fields that received
			// a value.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				collegeLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				collegeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (gradMonth != null && gradMonth.length() > 0) {
			monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(gradMonth)));
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				monthLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				monthLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (gradYear != null && gradYear.length() > 0) {
			yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(gradYear)));
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				yearLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				yearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (postalCode != null && postalCode.length() > 0) {
			// The postal code fills both the US and the Canada location fields. The layout chosen
			// above decides which one is visible, and the save tasks read the field that matches.
			locationEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postalCode)));
			canadaLocationEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postalCode)));
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				locationEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
				canadaLocationEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				locationEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
				canadaLocationEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (jobExtra != null && jobExtra.length() > 0) {
			jobTitleEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobExtra)));
			// Selecting all the text means the first keystroke replaces it. Clearing the adapter
			// removes any suggestions.
			jobTitleEdit.setSelection(0, jobTitleEdit.getText().length());
			jobTitleEdit.setAdapter(null);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				jobTitleEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				jobTitleEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (companyExtra != null && companyExtra.length() > 0) {
			companyEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(companyExtra)));
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				companyEdit.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				companyEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}

		if (degreeExtra != null && degreeExtra.length() > 0) {
			degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(degreeExtra)));
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				degreeLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
			} else {
				degreeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
			}
		}
		// This runs after the country block, so a non-empty location replaces the empty text set
		// there on zipText or zipCanadaText.
		if (locationExtra != null && locationExtra.length() > 0) {
			zipText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(locationExtra)));
			zipCanadaText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(locationExtra)));
		}

		// The grid is first given an adapter over the empty pastJobs list, so it has an adapter
		// even when LinkUtils.connections is empty.
		adapter = new SelectedAdapter(ActivityPersonalInfo.this, pastJobs, chooseGrid,
				selectGrid, scrollView);
		selectGrid.setAdapter(adapter);

		if (LinkUtils.connections != null && LinkUtils.connections.size() > 0) {
			// The copy gives the grid its own ArrayList, so adding or removing items here does not
			// change the static list; the elements themselves are shared.
			pastJobs = new ArrayList<ApiResponse>(LinkUtils.connections);
			adapter = new SelectedAdapter(ActivityPersonalInfo.this, pastJobs, chooseGrid,
					selectGrid, scrollView);
			selectGrid.setAdapter(adapter);
			// post queues the runnable on the main thread, so it runs after onCreate returns and
			// the grid has been given its new adapter.
			selectGrid.post(new ScrollToBottomRunnable2(this));
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				selectGrid.setBackground(getResources().getDrawable(
						R.drawable.edit_back_shape_light));
			} else {
				selectGrid.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.edit_back_shape_light));
			}

		}
		pastJobTitleEdit.addTextChangedListener(new AutoCompleteTextWatcher(this));

		if (LinkUtils.notifications != null && LinkUtils.notifications.size() > 0) {

			// The add button is hidden at five or more entries; with exactly 5 stored entries, no
			// further row can be added from this screen.
			if(LinkUtils.notifications.size()>=5)
				addAnotherText.setVisibility(View.GONE);

			// Entry 0 fills the fixed past-job row and each later entry inflates a new row. In
			// both cases the entry's title goes into the company field and its company goes into
			// the job-title field.
			pastJobCount = LinkUtils.notifications.size();

			for (int u = 0; u < LinkUtils.notifications.size(); u++) {

				if (u == 0) {
					PastExperience pastExp = LinkUtils.notifications.get(u);
					if (pastExp.title != null && pastExp.title.length() > 0)
						pastCompanyEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((LinkUtils.notifications
								.get(u).title))));
					if (pastExp.company != null && pastExp.company.length() > 0) {
						pastJobTitleEdit.setThreshold(1000);
						// The flag is raised before setText because the text watcher attached to
						// this field above fires during setText. The posted runnable runs 300 ms
						// later.
						LinkUtils.searchInProgress=true;
						pastJobTitleEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((LinkUtils.notifications
								.get(u).company))));
						pastJobTitleEdit.setSelection(0, pastJobTitleEdit.getText().length());
						new Handler().postDelayed(new ResetSearchFlagRunnable(this), 300);
					}
				} else {

					LayoutInflater inflater = getLayoutInflater();
					LinearLayout addMoreLayout = (LinearLayout) inflater.inflate(
							R.layout.personal_info_add_more, null);
					// The row layout, its two fields and its close button all get the same id. For
					// example, with 3 stored entries the rows for entries 1 and 2 get ids 0 and 1,
					// and extraViewCount ends at 2.
					addMoreLayout.setId(extraViewCount);
					AutoCompleteTextView extraJobTitle = (AutoCompleteTextView) addMoreLayout
							.findViewById(R.id.edt_past_job_title_personal);
					extraJobTitle.setId(extraViewCount);
					extraJobTitle.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((LinkUtils.notifications
							.get(u).company))));
					extraJobTitle.setSelection(0, extraJobTitle.getText().length());
					// The row's field has no suggestion adapter, and its threshold of 1000 keeps
					// typing from opening a dropdown.
					extraJobTitle.setAdapter(null);
					extraJobTitle.setThreshold(1000);
					extraJobTitleViews.add(extraJobTitle);
					EditText extraTitle = (EditText) addMoreLayout
							.findViewById(R.id.edt_past_company_personal);
					extraTitle.setId(extraViewCount);
					extraTitle.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((LinkUtils.notifications
							.get(u).title))));
					extraCompanyViews.add(extraTitle);
					TextView close = (TextView) addMoreLayout.findViewById(R.id.tv_close);
					close.setId(extraViewCount);
					close.setVisibility(View.VISIBLE);

					// Each extra row gets its own watcher bound to that row's title field.
					extraJobTitle.addTextChangedListener(new AutoCompleteTextWatcher2(this,
							extraJobTitle));

					// The close listener receives the row and both of its fields, so it can act on
					// this row alone.
					close.setOnClickListener(new RemoveJobEntryClickListener(this, addMoreLayout, extraJobTitle, extraTitle));

					// Rows are appended in stored order, after the fixed first row.
					parentLayout.addView(addMoreLayout);
					extraViewCount++;
				}
			}
		}
		//Set on touch listener

		chooseGrid.setOnTouchListener(new ChooseGridTouchListener(this));
		selectGrid.setOnTouchListener(new FocusInputTouchListener(this));
		chooseGrid.setOnItemClickListener(new SportItemClickListener(this));

		locationEdit.setOnKeyListener(new ZipBackspaceKeyListener(this));
		canadaLocationEdit.setOnKeyListener(new CanadaPostalBackspaceKeyListener(this));
		locationEdit.addTextChangedListener(new ZipCodeTextWatcher(this));
		canadaLocationEdit.addTextChangedListener(new PostalCodeTextWatcher(this));

		countryLayout.setOnClickListener(new CountryDialogClickListener(this));
		collegeEdit.addTextChangedListener(new DebouncedSearchTextWatcher(this));
		collegeLayout.setOnClickListener(new CollegeDialogClickListener(this));
		accountText.setOnClickListener(new OpenAccountInfoClickListener2(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		termsText.setOnClickListener(new OpenTermsClickListener2(this));
		saveText.setOnClickListener(new SaveClickListener(this));
		degreeLayout.setOnClickListener(new DegreeDialogClickListener(this));
		logoutText10.setOnClickListener(new PersonalInfoDialogClickListener(this));

		addAnotherText.setOnClickListener(new AddPastJobClickListener(this));

		internationalText.setOnClickListener(new PersonalInfoToggleClickListener(this));
		monthLayout.setOnClickListener(new ShowFirstDialogClickListener(this));
		yearLayout.setOnClickListener(new ShowSecondDialogClickListener(this));

		backImage.setOnClickListener(new FinishWithResultClickListener(this));
		jobTitleEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		System.out.println("----------onCreateDialog()-----------");

		// Resetting to null means an id other than 999 or 1000 returns null from this method.
		datePickerDialog = null;

		switch (id) {
		// Id 999 builds a month-only picker by hiding the year and day spinners. getIdentifier
		// returns 0 for an unknown name, and a picker layout may lack those views, so both the id
		// and the found view are checked before hiding.
		case 999:
			datePickerDialog = new DatePickerDialog(ActivityPersonalInfo.this, dateSetListener,
					calendarYear, calendarMonth, calendarDay);

			int dayId = getResources().getIdentifier("android:id/day", null, null);
			int yearId = getResources().getIdentifier("android:id/year", null, null);
			if (yearId != 0) {

				View yearField = datePickerDialog.getDatePicker().findViewById(yearId);

				if (yearField != null) {
					yearField.setVisibility(View.GONE);

				}
			}

			if (dayId != 0) {
				View dayField = (View) datePickerDialog.getDatePicker().findViewById(dayId);

				if (dayField != null) {
					dayField.setVisibility(View.GONE);

				}
			}

			break;

		// Year-only picker: the month and day spinners are hidden. Null or non-numeric gradYear
		// starts the picker at calendarYear.
		case 1000:

			// matches("\\d+") needs the whole string to be digits, so "2012" starts the picker in
			// 2012 but "2012 " does not. A digit string too large for an int makes parseInt throw.
			datePickerDialog = new BoundedDatePickerDialog(ActivityPersonalInfo.this, this, dateSetListener,
					gradYear != null && gradYear.matches("\\d+") ? Integer.parseInt(gradYear) : calendarYear,
					calendarMonth, calendarDay);

			int dayId1 = getResources().getIdentifier("android:id/day", null, null);
			int monthId1 = getResources().getIdentifier("android:id/month", null, null);
			if (monthId1 != 0) {

				View monthField = datePickerDialog.getDatePicker().findViewById(monthId1);

				if (monthField != null) {
					monthField.setVisibility(View.GONE);

				}
			}

			if (dayId1 != 0) {
				View dayField = (View) datePickerDialog.getDatePicker().findViewById(dayId1);

				if (dayField != null) {
					dayField.setVisibility(View.GONE);

				}
			}

			break;
		}
		// Returns the picker built for id 999 or 1000, or null for any other id.
		return datePickerDialog;
	}


	/**
	 * Saves the US variant, where the location comes from the US location field. The constructor
	 * copies the field texts, so it has to run on the UI thread, and doInBackground then reads
	 * these copies rather than the views.
	 */
	public class SaveDomesticTask extends ContextTask {

		ApiResponse resultItem;
		Context context;
		String companyValue, locationValue, collegeValue, monthValue, yearValue, jobTitleValue;
		public SaveDomesticTask(Context context) {
			this.context=context;
			companyValue = companyEdit.getText().toString();
			locationValue = locationEdit.getText().toString();
			collegeValue = collegeEdit.getText().toString();
			monthValue = monthText.getText().toString();
			yearValue = yearText.getText().toString();
			jobTitleValue = jobTitleEdit.getText().toString();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			RequestFactory requestFactory = RequestFactory.getInstance();

			// Every free-text value is URL-encoded before it goes into the request; degreeId,
			// savedJobTitle and cachedUserId are passed as they are.
			String companyText = LinkUtils.encodeUrlParam(companyValue);
			resultItem = requestFactory
					.createPersonalInfo3Request(savedJobTitle,
							LinkUtils.encodeUrlParam(locationValue),
							LinkUtils.encodeUrlParam(collegeValue), degreeId,
							LinkUtils.encodeUrlParam(pendingValue),
							LinkUtils.encodeUrlParam(monthValue),
							LinkUtils.encodeUrlParam(yearValue),
							LinkUtils.encodeUrlParam(jobTitleValue),
							companyText, LinkUtils.encodeUrlParam(careerCode), LinkUtils.encodeUrlParam(ethnicityCode),
							LinkUtils.cachedUserId);

			// The task returns nothing; the server reply is kept in resultItem for onPostExecute.
			return null;
		}

		@Override
		protected void onPreExecute() {
			photoProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			photoProgress.setVisibility(View.GONE);

			// When finishOnSave is false, the reply is ignored once the progress bar is hidden. On
			// failure, resultItem.label becomes the dialog message and the screen stays open.
			if(finishOnSave) {
				if (resultItem.status == ApiResponse.ResponseStatus.success) {
					Intent returnIntent = new Intent();
					setResult(RESULT_OK, returnIntent);
					finish();
				} else {
					MessageDialog dialog = new MessageDialog(context, "Save Failed", resultItem.label);
					dialog.create();
					dialog.show();
				}
			}

		}

	}



	/**
	 * Saves the international variant. It adds countryId and the country, state and city texts to
	 * the values that the domestic task sends, and it takes the postal code from whichever postal
	 * field is showing.
	 */
	public class SaveInternationalTask extends ContextTask {

		ApiResponse resultItem;
		Context context;
		String postalText;
		String companyValue, countryValue, stateValue, cityValue, collegeValue, monthValue, yearValue, jobTitleValue;
		public SaveInternationalTask(Context context) {
			this.context=context;
			companyValue = companyEdit.getText().toString();
			countryValue = countryText.getText().toString();
			stateValue = stateEdit.getText().toString();
			cityValue = cityEdit.getText().toString();
			collegeValue = collegeEdit.getText().toString();
			monthValue = monthText.getText().toString();
			yearValue = yearText.getText().toString();
			jobTitleValue = jobTitleEdit.getText().toString();
			// For Canada the postal code comes from the Canada field; for another country, for
			// example "France", it comes from zipEdit.
			if(canadaLocationLayout.getVisibility()==View.VISIBLE){
				postalText=canadaLocationEdit.getText().toString();
			}
			else {
				postalText = zipEdit.getText().toString();
			}
		}


		@Override
		protected Void doInBackground(String... arg0) {
			RequestFactory requestFactory = RequestFactory.getInstance();

			String companyText = LinkUtils.encodeUrlParam(companyValue);

			// Takes the same parameters as the domestic request, with the postal code, country id
			// and country, state and city texts placed between savedJobTitle and the college.
			resultItem = requestFactory
					.createResumeRequest(savedJobTitle,
							LinkUtils.encodeUrlParam(postalText),
							countryId, LinkUtils.encodeUrlParam(countryValue),
							LinkUtils.encodeUrlParam(stateValue),
							LinkUtils.encodeUrlParam(cityValue),
							LinkUtils.encodeUrlParam(collegeValue),
							degreeId,
							LinkUtils.encodeUrlParam(pendingValue),
							LinkUtils.encodeUrlParam(monthValue),
							LinkUtils.encodeUrlParam(yearValue),
							LinkUtils.encodeUrlParam(jobTitleValue),
							companyText,
							LinkUtils.encodeUrlParam(careerCode),// career code
							LinkUtils.encodeUrlParam(ethnicityCode),// ethnicity code
							LinkUtils.cachedUserId);

			return null;
		}

		@Override
		protected void onPreExecute() {
			photoProgress.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			photoProgress.setVisibility(View.GONE);
			// Handles the reply the same way as the domestic task: it finishes with RESULT_OK on
			// success and shows resultItem.label on failure, but only when finishOnSave is set.
			if(finishOnSave) {
				if (resultItem.status == ApiResponse.ResponseStatus.success) {
					Intent returnIntent = new Intent();
					setResult(RESULT_OK, returnIntent);
					finish();
				} else {
					MessageDialog dialog = new MessageDialog(context, "Save Failed", resultItem.label);
					dialog.create();
					dialog.show();
				}
			}
		}

	}



}
