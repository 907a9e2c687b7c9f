/*
 * Shows a fitness-preference screen for the stored user. onCreate reads the user's id and type
 * from UserDatabase, seeds a selection grid from a comma-separated "fitness" intent extra, and
 * attaches click and touch listeners to the grids and text links. SaveFitnessTask sends the edit
 * request off the UI thread and uses fields that onCreate fills, including the progress bar, so it
 * can only run after onCreate. A successful save returns RESULT_OK to the caller and closes the
 * screen; a failed one shows a dialog and leaves the screen open.
 */
package com.dalvavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.config.LinkUtils;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.fitness.GreenBubbleAdapter;

public class ActivityFitnessApps extends ActivityBase {

    ImageView backButton9;
    GridView selectGrid, chooseGrid;
    GreenBubbleAdapter selectAdapter;
    /**
     * Items shown in selectGrid. The adapter gets this same list, so entries added here before
     * setAdapter appear in the grid.
     */
    List<ApiResponse> selectedItems;
    TextView inspirationText, accountText, fullSiteText, termsText, logoutText4,
            saveText;
    UserInfo userInfo3;
    ProgressBar progressBar;
    ScrollView scrollView;

    /**
     * selectedLevel and selectedType start as empty strings and are what SaveFitnessTask sends.
     * sessionEmail and sessionKey are replaced in onCreate.
     */
    String sessionKey = "", sessionEmail = "", selectedLevel="", selectedType="",fitnessParam="";

    String analyticsCode;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    private EasyTracker easyTracker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_fitness_apps);

        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        tracker.set(Fields.SCREEN_NAME, "ACTIVITY_FITNESS Screen");
        easyTracker = EasyTracker.getInstance(this);

        // The database is open only long enough to read the stored user. getUser's result is
        // dereferenced directly, so a stored user is required. Note that sessionEmail receives the
        // userId and sessionKey the userType.
        UserDatabase mDb = UserDatabase.getInstance(getApplicationContext());
        mDb.open();
        userInfo3 = mDb.getUser();
        sessionEmail = userInfo3.userId;
        sessionKey = userInfo3.userType;
        mDb.close();

        selectedItems = new ArrayList<ApiResponse>();
        // LinkUtils.recentProfiles is static and is reset on every onCreate, so it holds only the
        // items parsed for this screen; each item is the same object in both lists.
        LinkUtils.recentProfiles = new ArrayList<ApiResponse>();
        fitnessParam = getIntent().getStringExtra("fitness");
        fitnessParam = LinkUtils.decodeSpecialChars(fitnessParam);
        // A null or empty extra leaves both lists empty. For example, "Yoga,Running" gives two
        // items named "Yoga" and "Running". String.split drops trailing empty pieces, so "Yoga,"
        // gives one item, while ",Yoga" keeps a leading item with an empty name.
        if(fitnessParam != null && fitnessParam.length() > 0) {
            String[] filters = fitnessParam.split(",");
            List<String> poss = new ArrayList<String>(Arrays.asList(filters));
            for (int i = 0; i < poss.size(); i++) {
                ApiResponse r = new ApiResponse();
                r.name = poss.get(i);
                selectedItems.add(r);
                LinkUtils.recentProfiles.add(r);
            }
        }
        progressBar = (ProgressBar) findViewById(R.id.progressBarinfo);
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
        progressBar.setVisibility(View.GONE);

        backButton9 = (ImageView) findViewById(R.id.imageViewBack);
        chooseGrid = (GridView) findViewById(R.id.gridView_choose);
        // The choose grid starts hidden. It is still passed to the adapter and gets its own touch
        // and item-click listeners.
        chooseGrid.setVisibility(View.GONE);
        selectGrid = (GridView) findViewById(R.id.gridView_select);
        saveText = (TextView) findViewById(R.id.txt_save);
        logoutText4 = (TextView) findViewById(R.id.txt_logout);
        accountText = (TextView) findViewById(R.id.txt_account);
        fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
        termsText = (TextView) findViewById(R.id.txt_terms);
        saveText.setTextColor(getResources().getColorStateList(R.color.text_selector));

        inspirationText = (TextView) findViewById(R.id.txt_inspiration);
        inspirationText.setOnClickListener(new OtherProfileClickListener3(this));
        selectAdapter = new GreenBubbleAdapter(this, selectedItems, chooseGrid, scrollView, selectGrid);
        selectGrid.setAdapter(selectAdapter);
        // post defers the runnable to the UI message queue, so it runs after onCreate returns and
        // the grid is attached, not during setup.
        selectGrid.post(new ScrollToEndRunnable(this));
        chooseGrid.setOnTouchListener(new ChooseGridTouchListener(this));
        selectGrid.setOnTouchListener(new EditTextTouchListener(this));

        chooseGrid.setOnItemClickListener(new ItemSelectListener(this));
        saveText.setOnClickListener(new SaveSelectionClickListener(this));
        logoutText4.setOnClickListener(new ShowPickerDialogClickListener(this));
        accountText.setOnClickListener(new AccountInfoClickListener3(this));
        fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
        termsText.setOnClickListener(new TermsClickListener3(this));
        backButton9.setOnClickListener(new CloseFitnessAppsClickListener(this));

    }


    /**************** SaveFitnessTask *****************************************************************/

    public class SaveFitnessTask extends ContextTask {
        Context mContext;
        /**
         * Written by doInBackground2 and read by onPostExecute2, so it is only valid after the
         * background step has completed.
         */
        ApiResponse r;

        public SaveFitnessTask(Context context) {
            mContext = context;
        }

        /**
         * Runs off the UI thread and only stores the response in r, leaving view changes to
         * onPostExecute2. It sends the stored userId with selectedLevel and selectedType.
         */
        @Override
        protected Void doInBackground2(String... params) {
            RequestFactory rf = RequestFactory.getInstance();
            r = rf.createEditFitnessRequest(sessionEmail, selectedLevel, selectedType);
            return null;
        }

        @Override
        protected void onPreExecute2() {
            // Shown before the request starts and hidden again in onPostExecute2 on both outcomes.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute2(Void result) {
            super.onPostExecute2(result);
            progressBar.setVisibility(View.GONE);
            // On success the caller receives RESULT_OK with an empty intent and this screen
            // finishes. Otherwise the response's label is shown in a "Save Failed" dialog and the
            // screen stays.
            if (r.status == ApiResponse.ResponseStatus.success) {
                Intent intentReturn = new Intent();
                setResult(RESULT_OK, intentReturn);
                finish();
            } else {
                MessageDialog dialog = new MessageDialog(mContext, "Save Failed", r.label);
                dialog.create();
                dialog.show();
            }
        }
    }

}
