/*
 * Collects a member's details (location, college, month, year and a set of selected items) and
 * submits them through SaveMemberTask. onCreate reads the stored user, binds the views and hands
 * each click, focus and touch event to separate listener objects built with this activity. Month
 * and year are picked through two variants of a date dialog built in onCreateDialog, both
 * reporting to dateListener. A successful save returns RESULT_OK and finishes; a failure shows a
 * dialog and keeps the screen open.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.profile.SelectedAdapter;

public class ActivityFullMember extends ActivityBase {

    Button doneButton;
    EditText locationField;
    GridView chooseProfGrid, selectProfGrid, chooseGrid, selectGrid;
    SelectedAdapter memberAdapter;
    List<ApiResponse> selectedItems;
    TextView monthText, yearText, collegeText, zipText, noThanksText,
            accountText, fullSiteText, termsText, logoutText5;
    ImageView backButton11;
    /**
     * Passed to the request unchanged; it has no initial value, so it is null until assigned.
     */
    String memberType;
    List<String> levels;
    LinearLayout monthLayout, yearLayout, collegeLayout;
    ProgressBar zipProgress;
    ScrollView scrollView;
    int selectedIndex = -1, selectedPage = 0;
    /**
     * Date fields that seed both dialogs. setCurrentDate fills them with today's year, zero-based
     * month and day; until it runs they are 0.
     */
    int year;
    int month;
    int day;
    /**
     * Id of the month-only dialog; DATE_DIALOG_ID + 1 (1000) is the year-only dialog.
     */
    static final int DATE_DIALOG_ID = 999;
    DatePickerDialog datePicker;
    /**
     * clientId's initial value is replaced in onCreate by the stored user's userId, and sessionId
     * takes the user's userType.
     */
    String memberZip = "", clientId = "118725", sessionId = "", collegeId = "", memberNote = "";
    UserInfo userInfo4;
    /**
     * One listener serves both dialog variants. It is created by the field initializer, before
     * onCreate runs.
     */
    private DatePickerDialog.OnDateSetListener dateListener = new FullMemberDateListener(this);

    /**
     * Calendar.MONTH is zero-based, so January gives 0, which matches what DatePickerDialog
     * expects.
     */
    public void setCurrentDate() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_full_member);

        // Opened only to read the stored user, then closed. getUser's result is dereferenced
        // directly, so a stored user is required here.
        UserDatabase mDb = UserDatabase.getInstance(getApplicationContext());
        mDb.open();
        userInfo4 = mDb.getUser();
        clientId = userInfo4.userId;
        sessionId = userInfo4.userType;
        mDb.close();

        // Entries of the Level string-array resource, as the fixed-size list returned by
        // Arrays.asList.
        levels = Arrays.asList(getResources().getStringArray(R.array.Level));
        chooseGrid = (GridView) findViewById(R.id.gridView_choose);
        selectGrid = (GridView) findViewById(R.id.gridView_select);
        chooseProfGrid = (GridView) findViewById(R.id.gridView_choose_prof);
        selectProfGrid = (GridView) findViewById(R.id.gridView_select_prof);

        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        selectedItems = new ArrayList<ApiResponse>();
        // The adapter shares selectedItems, so items added to that list reach selectGrid. It also
        // receives the choose grid and the scroll view.
        memberAdapter = new SelectedAdapter(this, selectedItems, chooseGrid, selectGrid, scrollView);
        selectGrid.setAdapter(memberAdapter);
        backButton11 = (ImageView) findViewById(R.id.imageViewBack);
        doneButton = (Button) findViewById(R.id.btn_done);
        locationField = (EditText) findViewById(R.id.edt_location);
        zipText = (TextView) findViewById(R.id.txt_zip);
        zipProgress = (ProgressBar) findViewById(R.id.progressBarZip);
        noThanksText = (TextView) findViewById(R.id.txt_nothanks);
        collegeLayout = (LinearLayout) findViewById(R.id.ll_college);
        monthLayout = (LinearLayout) findViewById(R.id.ll_month);
        yearLayout = (LinearLayout) findViewById(R.id.ll_year);
        logoutText5 = (TextView) findViewById(R.id.txt_logout);
        accountText = (TextView) findViewById(R.id.txt_account);
        fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
        termsText = (TextView) findViewById(R.id.txt_terms);
        collegeText = (TextView) findViewById(R.id.txt_college);
        monthText = (TextView) findViewById(R.id.txt_month);
        yearText = (TextView) findViewById(R.id.txt_year);

        locationField.setOnFocusChangeListener(new SearchFocusListener(this));
        chooseGrid.setOnTouchListener(new ChooseGridTouchListener(this));
        selectGrid.setOnTouchListener(new SelectGridTouchListener(this));
        chooseGrid.setOnItemClickListener(new AddItemClickListener(this));
        collegeLayout.setOnClickListener(new CollegeDialogClickListener3(this));
        monthLayout.setOnClickListener(new ShowFirstDateDialogListener(this));
        yearLayout.setOnClickListener(new ShowSecondDateDialogListener(this));
        accountText.setOnClickListener(new OpenAccountInfoListener2(this));
        fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
        termsText.setOnClickListener(new OpenTermsListener2(this));
        logoutText5.setOnClickListener(new ShowDialogClickListener2(this));
        doneButton.setOnClickListener(new SubmitSelectionListener(this));
        backButton11.setOnClickListener(new CancelClickListener(this));
        noThanksText.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The activity keeps the dialog returned for each id and reuses it on later showDialog
        // calls. The year, month and day fields are therefore read only the first time each
        // variant is built.
        switch (id) {
            case DATE_DIALOG_ID:
                // set date picker as current date
                datePicker = new DatePickerDialog(this, dateListener, year, month, day);
                // getIdentifier returns 0 when the platform has no such id. findViewById returns
                // null when the picker's current layout lacks that spinner. Either way the spinner
                // is left as it is instead of failing. For id 999, month stays shown while year
                // and day are hidden.
                int daySpinnerId = getResources().getIdentifier("android:id/day", null, null);
                int yearSpinnerId = getResources().getIdentifier("android:id/year", null, null);
                if(yearSpinnerId != 0){
                    View yearSpinner = datePicker.getDatePicker().findViewById (yearSpinnerId);
                    if (yearSpinner != null) {
                        yearSpinner.setVisibility(View.GONE);
                    }
                }
                if(daySpinnerId != 0){
                    View daySpinner = datePicker.getDatePicker().findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
                return datePicker;
            // Mirrors the case above for the year-only dialog: month and day are hidden and year
            // stays. Afterwards the datePicker field refers to whichever dialog was built last.
            case DATE_DIALOG_ID + 1:
                // set date picker as current date
                datePicker = new DatePickerDialog(this, dateListener, year, month, day);
                daySpinnerId = getResources().getIdentifier("android:id/day", null, null);
                int monthSpinnerId = getResources().getIdentifier("android:id/month", null, null);
                if(monthSpinnerId != 0){
                    View monthSpinner = datePicker.getDatePicker().findViewById (monthSpinnerId);
                    if (monthSpinner != null) {
                        monthSpinner.setVisibility(View.GONE);
                    }
                }
                if(daySpinnerId != 0){
                    View daySpinner = datePicker.getDatePicker().findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
                return datePicker;
        }
        // Any other id gets no dialog.
        return null;
    }


    /**************** SaveMemberTask *****************************************************************/

    public class SaveMemberTask extends ContextTask {
        Context mContext;
        /**
         * Filled by doInBackground2. onPostExecute2 reads its status and label, so it is valid
         * only after the background step.
         */
        ApiResponse r;

        public SaveMemberTask(Context context) {
            mContext = context;
        }

        /**
         * Reads the location, college, month and year text directly from the views, along with
         * clientId and memberType. It only stores the response in r for onPostExecute2.
         */
        @Override
        protected Void doInBackground2(String... params) {
            RequestFactory rf = RequestFactory.getInstance();
            r = rf.createSportsInfoRequest(clientId, locationField.getText().toString(),
                    collegeText.getText().toString(), memberType,
                    monthText.getText().toString(), yearText.getText().toString());
            return null;
        }

        @Override
        protected void onPreExecute2() {
        }

        @Override
        protected void onPostExecute2(Void result) {
            // Reports RESULT_OK to the caller once the request succeeded, or shows the failure and
            // stays. The screen finishes before super is called.
            if (r.status == ApiResponse.ResponseStatus.success) {
                Intent intentReturn = new Intent();
                setResult(RESULT_OK, intentReturn);
                finish();
            } else {
                MessageDialog dialog = new MessageDialog(mContext, "Save Failed", r.label);
                dialog.create();
                dialog.show();
            }
            super.onPostExecute2(result);
        }
    }
}
