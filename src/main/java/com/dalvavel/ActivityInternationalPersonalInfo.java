/*
 * Shows and saves a member's international profile: location, college, degree, graduation month
 * and year, current job and company, plus a grid of connections. onCreate loads the stored user
 * id, fills each view from Intent extras, gives every prefilled field a light background, and
 * attaches the listeners last. The year, month and day fields seed the single-spinner date dialogs
 * that onCreateDialog builds for ids 999, 1000 and 1001. SaveInfoTask reads the views again when
 * saving and hands the values, with the country, degree and college ids, to one resume request.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import module.profile.SelectedAdapter;
import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

public class ActivityInternationalPersonalInfo extends ActivityBase {

    EditText stateInput;
    AutoCompleteTextView jobTitleInput;
    EditText zipCodeInput;
    EditText cityInput;
    EditText collegeInput;
    TextView collegeText;
    TextView countryText;
    Button nextButton;
    TextView monthText;
    TextView yearText;
    AutoCompleteTextView pastJobTitleInput;
    EditText companyInput;
    TextView degreeText;
    DatePickerDialog datePickerDialog;
    TextView termsText;
    ProgressBar zipProgress;
    TextView zipText;
    ProgressBar zipProgressAlt;
    TextView zipAltText;
    EditText locationInput;
    EditText pastCompanyInput;
    GridView chooseGrid;
    /**
     * Backs SelectedAdapter; it starts empty and is swapped in onCreate for a copy of
     * LinkUtils.connections when that list has entries.
     */
    List<ApiResponse> items;
    GridView selectGrid;
    String collegeId;
    String college;
    String gradMonth;
    String gradYear;
    String postalCode;
    String degree;
    String job;
    String company;
    String location;
    SelectedAdapter adapter;
    ScrollView scrollView;
    LinearLayout degreeLayout;
    LinearLayout countryLayout;
    LinearLayout collegeLayout;
    LinearLayout monthLayout;
    LinearLayout yearLayout;
    ProgressBar photoProgress;
    String analyticsCode;

    /**
     * Seed values for every DatePickerDialog built in onCreateDialog; they stay 0 until
     * setTodayDate or other code assigns them.
     */
    int year;
    int month;
    int day;

    private GoogleAnalytics googleAnalytics;
    private Tracker tracker;

    ImageView backButton14;
    LinearLayout parentLayout;

    TextView saveText;
    TextView addAnotherText;

    List<AutoCompleteTextView> jobTitleInputs = new ArrayList<AutoCompleteTextView>();
    List<EditText> inputFields = new ArrayList<EditText>();
    String[] options;
    String[] labels;

    /**
     * draftText3 and draftText4 receive the countryid and degreeid extras and are sent unencoded,
     * while draftText1 and draftText2 are URL-encoded on save. getStringExtra yields null for a
     * missing extra, so the "" start value does not survive for draftText3 or draftText4 then.
     */
    String draftText1 = "";
    String draftText2 = "";
    String draftText3 = "";
    String draftText4 = "";

    TextView logoutText6;
    TextView fullSiteText;
    TextView accountText;

    /**
     * Replaced in onCreate by the stored user's id, which SaveInfoTask sends as the first request
     * argument.
     */
    String appId = "118725";
    String mode = "j";

    /**
     * Sent URL-encoded between the degree id and the month; stays "" unless other code sets it.
     */
    String pendingText = "";

    int selectedIndex = -1;

    int state = 0;

    /**
     * Calendar.MONTH is zero-based, so a March date stores month 2, the form DatePickerDialog
     * expects.
     */
    public void setTodayDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private EasyTracker easyTracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.screen_international_personal_info);

        analyticsCode = getResources().getString(R.string.Analyticalcode);
        googleAnalytics = GoogleAnalytics.getInstance(this);
        tracker = googleAnalytics.getTracker(analyticsCode);
        // "&cd" is the Google Analytics screen-name parameter, so hits from this tracker are
        // tagged with this screen.
        tracker.set("&cd", "INTERNATIONAL Screen");
        easyTracker = EasyTracker.getInstance(this);

        UserDatabase database = UserDatabase.getInstance(getApplicationContext());
        // The database is opened only long enough to read the current user and closed straight
        // after.
        database.open();
        appId = database.getUser().userId;
        database.close();
        // Any extra that is absent comes back null; the null-and-length checks below then leave
        // that view as the layout made it.
        collegeId = getIntent().getStringExtra("collegeid");
        college = getIntent().getStringExtra("collegename");
        draftText3 = getIntent().getStringExtra("countryid");
        draftText4 = getIntent().getStringExtra("degreeid");
        gradMonth = getIntent().getStringExtra("gradmonth");
        gradYear = getIntent().getStringExtra("gradyear");
        postalCode = getIntent().getStringExtra("postalcode");
        degree = getIntent().getStringExtra("degree");
        job = getIntent().getStringExtra("job");
        company = getIntent().getStringExtra("company");
        location = getIntent().getStringExtra("location");
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        photoProgress = (ProgressBar) findViewById(R.id.progressBarPhoto);
        // Stays hidden until SaveInfoTask shows it during a save.
        photoProgress.setVisibility(View.GONE);
        backButton14 = (ImageView) findViewById(R.id.imageViewBack);

        addAnotherText = (TextView) findViewById(R.id.txt_add_another);
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent_inter_personal_info);
        saveText = (TextView) findViewById(R.id.txt_save);
        // A color state list lets the Save text change color with its pressed or enabled state.
        saveText.setTextColor(getResources().getColorStateList(R.color.text_selector));

        logoutText6 = (TextView) findViewById(R.id.txt_logout);
        accountText = (TextView) findViewById(R.id.txt_account);
        fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
        termsText = (TextView) findViewById(R.id.txt_terms);

        collegeText = (TextView) findViewById(R.id.txt_college);
        monthText = (TextView) findViewById(R.id.txt_month);
        yearText = (TextView) findViewById(R.id.txt_year);
        
        dayText = (TextView) findViewById(R.id.txt_day);
        countryText = (TextView) findViewById(R.id.txt_country);
        
        stateInput = (EditText) findViewById(R.id.edt_state);

        jobTitleInput = (AutoCompleteTextView) findViewById(R.id.edt_job_title);
        // Suggestions appear only once two characters have been typed.
        jobTitleInput.setThreshold(2);
        
        cityInput = (EditText) findViewById(R.id.edt_city);
        zipCodeInput = (EditText) findViewById(R.id.edt_zip_code);
        collegeInput =(EditText) findViewById(R.id.edt_college);
        companyInput =(EditText) findViewById(R.id.edt_company);
        pastJobTitleInput =(AutoCompleteTextView) findViewById(R.id.edt_past_job_title);
        locationInput =(EditText) findViewById(R.id.edt_location);
        pastCompanyInput =(EditText) findViewById(R.id.edt_past_company);

        degreeLayout =(LinearLayout) findViewById(R.id.ll_degree);
        degreeText = (TextView) findViewById(R.id.txt_degree);
        countryLayout =(LinearLayout) findViewById(R.id.ll_country);
        collegeLayout =(LinearLayout) findViewById(R.id.ll_college);
        nextButton = (Button)findViewById(R.id.btn_next);
        monthLayout = (LinearLayout)findViewById(R.id.ll_month);
        yearLayout = (LinearLayout)findViewById(R.id.ll_year);
        zipText = (TextView)findViewById(R.id.txt_zip);
        zipProgress = (ProgressBar)findViewById(R.id.progressBarZip);
        zipAltText = (TextView)findViewById(R.id.txt_zip1);
        zipProgressAlt = (ProgressBar)findViewById(R.id.progressBarZip1);

        items = new ArrayList<ApiResponse>();
        chooseGrid = (GridView)findViewById(R.id.gridView_choose);
        chooseGrid.setVisibility(View.GONE);
        selectGrid = (GridView)findViewById(R.id.gridView_select);

        scrollView.setOnTouchListener(new HidePanelTouchListener(this));

        // Each prefilled value is entity-decoded and rendered as HTML before display. Its
        // container then gets the light background; setBackground exists only from API 16, so
        // older devices use setBackgroundDrawable.
        if(college != null && college.length() > 0) {
            collegeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(college)));
            if (Build.VERSION.SDK_INT >= 16) {
                collegeLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                collegeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        if(gradMonth != null && gradMonth.length() > 0) {
            monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(gradMonth)));
            if (Build.VERSION.SDK_INT >= 16) {
                monthLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                monthLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        if(gradYear != null && gradYear.length() > 0) {
            yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(gradYear)));
            if (Build.VERSION.SDK_INT >= 16) {
                yearLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                yearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        if(postalCode != null && postalCode.length() > 0) {
            // The postalcode extra fills locationInput, not zipCodeInput; locationInput's text is
            // the first form value the save request sends.
            locationInput.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(postalCode)));
            if (Build.VERSION.SDK_INT >= 16) {
                locationInput.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                locationInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        if(job != null && job.length() > 0) {
            jobTitleInput.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(job)));
            // Selecting the whole prefilled title lets the first keystroke replace it.
            jobTitleInput.setSelection(0,jobTitleInput.getText().length());
            // With no adapter, the prefilled title cannot open a suggestion dropdown.
            jobTitleInput.setAdapter(null);
            if (Build.VERSION.SDK_INT >= 16) {
                jobTitleInput.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                jobTitleInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        if(company != null && company.length() > 0) {
            companyInput.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(company)));
            if (Build.VERSION.SDK_INT >= 16) {
                companyInput.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                companyInput.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        if(degree != null && degree.length() > 0) {
            degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(degree)));
            if (Build.VERSION.SDK_INT >= 16) {
                degreeLayout.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                degreeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        if(location != null && location.length() > 0) {
            // The location extra only sets text here; this label keeps its layout background.
            zipAltText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(location)));
        }

        // selectGrid gets an adapter over the empty list first, so it always has one even when
        // there are no shared connections.
        // The member's country, state and city are sent again on save, so they start filled in.
        countryText.setText(getIntent().getStringExtra("country"));
        stateInput.setText(getIntent().getStringExtra("state"));
        cityInput.setText(getIntent().getStringExtra("city"));
        adapter = new SelectedAdapter(this, items, chooseGrid, selectGrid, scrollView);
        selectGrid.setAdapter(adapter);

        if(LinkUtils.connections != null && LinkUtils.connections.size() > 0) {
            // A new ArrayList lets the adapter add or remove entries without changing the shared
            // LinkUtils.connections list.
            items = new ArrayList<ApiResponse>(LinkUtils.connections);
            adapter = new SelectedAdapter(this, items, chooseGrid, selectGrid, scrollView);
            selectGrid.setAdapter(adapter);
            if (Build.VERSION.SDK_INT >= 16) {
                selectGrid.setBackground(getResources().getDrawable(R.drawable.edit_back_shape_light));
            } else {
                selectGrid.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_back_shape_light));
            }
        }

        // Listeners are attached only after every view has been prefilled, so the setText calls
        // above cannot fire the text watchers.
        collegeLayout.setOnClickListener(new CollegePickerClickListener2(this));
        chooseGrid.setOnTouchListener(new ChooseGridTouchListener(this));
        selectGrid.setOnTouchListener(new SelectGridTouchListener(this));
        chooseGrid.setOnItemClickListener(new InfluencerItemClickListener(this));
        pastJobTitleInput.addTextChangedListener(new SearchTextWatcher6(this));
        jobTitleInput.addTextChangedListener(new SearchFieldTextWatcher(this));
        degreeLayout.setOnClickListener(new DegreePickerClickListener(this));
        countryLayout.setOnClickListener(new CountryPickerClickListener2(this));

        zipCodeInput.setOnFocusChangeListener(new PostalCodeFocusListener(this));
        locationInput.addTextChangedListener(new PostalCodeTextWatcher3(this));

        nextButton.setOnClickListener(new RecreationalNavigationClickListener(this));
        backButton14.setOnClickListener(new CloseScreenClickListener(this));
        accountText.setOnClickListener(new AccountInfoNavigationClickListener(this));
        fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
        termsText.setOnClickListener(new TermsNavigationClickListener(this));
        addAnotherText.setOnClickListener(new AddPastJobClickListener3(this));
        logoutText6.setOnClickListener(new ShowInfoDialogClickListener(this));
        monthLayout.setOnClickListener(new FirstDatePickClickListener(this));
        yearLayout.setOnClickListener(new SecondDatePickClickListener(this));
        saveText.setOnClickListener(new SaveProfileClickListener2(this));
    }

    /**
     * Built as a field initializer, before onCreate runs, and shared by all three date dialogs.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickedListener(this);

    /**
     * Assigned in onCreate along with the other date labels.
     */
    TextView dayText;

    /**
     * Each call builds a new dialog seeded from year, month and day and stores it in
     * datePickerDialog, so the field holds the most recently built one. Unknown ids get null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 999: {
                // Month-only picker: year and day spinners are hidden.
                datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);

                // getIdentifier returns 0 when the platform has no such id; the checks below then
                // skip hiding and that spinner stays visible.
                int daySpinnerId = getResources().getIdentifier("android:id/day", null, null);
                int yearSpinnerId = getResources().getIdentifier("android:id/year", null, null);

                if (yearSpinnerId != 0) {
                    // findViewById returns null when the picker's current layout has no such
                    // spinner, for example a calendar-style picker, and the null check leaves it
                    // alone.
                    View yearSpinner = datePickerDialog.getDatePicker().findViewById(yearSpinnerId);
                    if (yearSpinner != null) {
                        yearSpinner.setVisibility(View.GONE);
                    }
                }

                if (daySpinnerId != 0) {
                    View daySpinner = datePickerDialog.getDatePicker().findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }

                return datePickerDialog;
            }

            case 1000: {
                // Year-only picker: month and day spinners are hidden.
                datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);

                int daySpinnerId = getResources().getIdentifier("android:id/day", null, null);
                int monthSpinnerId = getResources().getIdentifier("android:id/month", null, null);

                if (monthSpinnerId != 0) {
                    View monthSpinner = datePickerDialog.getDatePicker().findViewById(monthSpinnerId);
                    if (monthSpinner != null) {
                        monthSpinner.setVisibility(View.GONE);
                    }
                }

                if (daySpinnerId != 0) {
                    View daySpinner = datePickerDialog.getDatePicker().findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }

                return datePickerDialog;
            }

            case 1001: {
                // Day-only picker: year and month spinners are hidden.
                datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);

                int yearSpinnerId = getResources().getIdentifier("android:id/year", null, null);
                int monthSpinnerId = getResources().getIdentifier("android:id/month", null, null);

                if (monthSpinnerId != 0) {
                    View monthSpinner = datePickerDialog.getDatePicker().findViewById(monthSpinnerId);
                    if (monthSpinner != null) {
                        monthSpinner.setVisibility(View.GONE);
                    }
                }

                if (yearSpinnerId != 0) {
                    View yearSpinner = datePickerDialog.getDatePicker().findViewById(yearSpinnerId);
                    if (yearSpinner != null) {
                        yearSpinner.setVisibility(View.GONE);
                    }
                }

                return datePickerDialog;
            }
        }

        return null;
    }

    /**
     * Sends the form as the member's international info while photoProgress shows. When it
     * completes it hides the progress bar and, once the request succeeded, returns
     * RESULT_OK with an empty Intent to the caller, and closes the screen; a failed request is
     * shown in a dialog and the screen stays.
     */
    public class SaveInfoTask extends ContextTask {
        /**
         * Used only to build the failure dialog in onPostExecute.
         */
        Context context;
        /**
         * Written on the background thread and read in onPostExecute; doInBackground2 returns
         * null, so this field is the only way the response reaches the UI step.
         */
        ApiResponse result;

        public SaveInfoTask(Context context)
        {
            this.context = context;
        }

        /**
         * Argument order: user id, location text, country id, country name, state, city, college
         * name, degree id, pendingText, month, year, job title, company, draftText2, draftText1,
         * college id. Text values are URL-encoded; the ids go as they are, and may be null when
         * their extras were missing.
         */
        @Override
        protected Void doInBackground2(String... params) {
            result = RequestFactory.getInstance().createResumeRequest(appId,
                    LinkUtils.encodeUrlParam(locationInput.getText().toString()), draftText3,
                    LinkUtils.encodeUrlParam(countryText.getText().toString()),
                    LinkUtils.encodeUrlParam(stateInput.getText().toString()),
                    LinkUtils.encodeUrlParam(cityInput.getText().toString()),
                    LinkUtils.encodeUrlParam(collegeText.getText().toString()), draftText4,
                    LinkUtils.encodeUrlParam(pendingText), LinkUtils.encodeUrlParam(monthText.getText().toString()),
                    LinkUtils.encodeUrlParam(yearText.getText().toString()),
                    LinkUtils.encodeUrlParam(jobTitleInput.getText().toString()),
                    LinkUtils.encodeUrlParam(companyInput.getText().toString()), LinkUtils.encodeUrlParam(draftText2),
                    LinkUtils.encodeUrlParam(draftText1), collegeId);
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground2, so the progress bar is up before the
            // request starts.
            photoProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void response) {
            // The progress bar is hidden first, so it does not stay up behind the error dialog or
            // after the screen closes.
            photoProgress.setVisibility(View.GONE);
            if (result.status == ApiResponse.ResponseStatus.success) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // The title is fixed; the body is the label field of the server's response.
                MessageDialog dialog = new MessageDialog(context, "Save Failed", result.label);
                dialog.create();
                dialog.show();
            }

            super.onPostExecute(response);
        }
    }
}
