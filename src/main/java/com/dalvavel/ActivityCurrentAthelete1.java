/*
 * Runs the next athlete profile step. It reads the stored user's id, closes the database, loads
 * the carrier and what-are options from resources, and wires the mobile, carrier, birthdate,
 * what-are, skip, submit and full-site views to listeners. onCreateDialog builds a
 * DatePickerDialog for DATE_DIALOG_ID from the year, month and day fields, and the pick goes to
 * DateSetListener3. PositionLoadTask fetches categories into positionItems, marks those whose name
 * appears in selectedPosition, writes their codes into whatAreText and shows the list dialog.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.module.widget.ErrorClearingTextWatcher;
import com.module.widget.MinLengthTextWatcher;
import module.category3.Category;
import module.category3.CategoryAdapter;
import module.common.api.ApiService;
import module.common.config.LinkUtils;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.launch.LaunchActivityTask;
import module.login.LoginTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityCurrentAthelete1 extends ActivityBase {

    LaunchActivityTask userSession;

    String zipCode;

	String linkUrl;
    SharedPreferences prefs;
	TextView  skipText,fullText;
	List<String> carrierOptions;
	List<String> whatAreOptions;
	EditText mobileEdit;
	TextView carrierText, whatAreText,birthdateText;
	String carrierValue, whatAreValue,birthdateValue;
	Button signupLastButton;
	LoginTask profileSettings;
	ArrayList<String> selectedPositions;
	List<Category> positionItems;
	String selectedPosition;
	 String emptyText = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_current_athlete_1);
        linkUrl =  getResources().getString(R.string.link);
       
        UserDatabase userDB = UserDatabase.getInstance(this);
        userDB.open();
        zipCode = userDB.getUser().userId;
        // The database is closed once the user id (kept in zipCode) has been read.
        userDB.close();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        carrierOptions = Arrays.asList(getResources().getStringArray(R.array.carrier));
		whatAreOptions = Arrays.asList(getResources().getStringArray(R.array.what_are_into));
		selectedPositions = new ArrayList<String>();
   
		mobileEdit = (EditText) findViewById(R.id.editText_mobile);
        // Both watchers are added rather than set, so each of them runs on every change to the
        // mobile field.
        mobileEdit.addTextChangedListener(new MinLengthTextWatcher(mobileEdit));
        mobileEdit.addTextChangedListener(new ErrorClearingTextWatcher(mobileEdit));
        carrierText = (TextView) findViewById(R.id.textView_carrier);
        birthdateText = (TextView) findViewById(R.id.textView_birthdate);
        signupLastButton = (Button) findViewById(R.id.button_signup_last);
        whatAreText = (TextView) findViewById(R.id.textView_what_are);
		skipText = (TextView) findViewById(R.id.textView_skip);
		fullText = (TextView) findViewById(R.id.textView_full);
        skipText.setOnClickListener(new SaveStepFourClickListener(ActivityCurrentAthelete1.this));
       birthdateText.setOnClickListener(new ShowDialogClickListener(ActivityCurrentAthelete1.this));
       carrierText.setOnClickListener(new CarrierPickerClickListener(ActivityCurrentAthelete1.this));
       whatAreText.setOnClickListener(new IntoPickerClickListener(ActivityCurrentAthelete1.this));
		signupLastButton.setOnClickListener(new CurrentAthleteSubmitListener(ActivityCurrentAthelete1.this));
		fullText.setOnClickListener( new OpenFullSiteClickListener(ActivityCurrentAthelete1.this));
    }
    
    /**
     * Only onCreateDialog reads these. They start at 0 unless set before the dialog is built, and
     * month follows DatePickerDialog's zero-based months.
     */
    int year;
    int month;
   
    int day;
    /**
     * The listener is created along with the activity object, with this activity passed in.
     */
    private DatePickerDialog.OnDateSetListener dateListener =  new DateSetListener3(this);
    
    static final int DATE_DIALOG_ID = 999;
    
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            // set date picker as current date
            return new DatePickerDialog(this, dateListener,year,  month,day);
        }
        // Any id other than DATE_DIALOG_ID gives null, so no dialog exists for it.
        return null;
    }

    /**
     * Splits on commas, trims each part and requires an exact match. With "Forward , Goalie", the
     * name "Goalie" matches but "Goal" does not. An empty list string yields one empty part.
     */
    private static boolean containsPositionName(String list, String name) {
        for (String part : list.split(",")) {
            if (part.trim().equals(name)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Fetches positions into the outer positionItems field, then marks and joins the matches and
     * shows them in the dialog's list view. Nothing is shown when the fetch returns an empty list
     * or null.
     */
    public class PositionLoadTask extends ContextTask {

		Context context;
		ListView listView;
		Dialog dialog;
		
		public PositionLoadTask(Context context, ListView listView, Dialog dialog) {
			this.context = context;
			this.listView = listView;
			this.dialog = dialog;
			
		}
		@Override
		protected Void doInBackground2(String... args) {
			ApiService service = ApiService.getInstance();
			// The result goes into the activity's field, and onPostExecute2 reads it from there.
			positionItems = service.fetchSubCategories();
			return null;
		}

		@Override
		protected void onPreExecute2() {

		}

		@Override
		protected void onPostExecute2(Void result) {
			super.onPostExecute2(result);
			if (positionItems != null && positionItems.size() > 0 ) {
				if (positionItems != null && positionItems.size() > 0) {
					String selectedPositionsNames =null;
					if(selectedPosition!=null && selectedPosition.length() > 0)
					{
						for (int i = 0; i < positionItems.size(); i++) {
													
								// The match is made on name, but the text built below uses code. A
								// name counts as selected only when it equals one comma-separated
								// entry of selectedPosition.
								if (containsPositionName(selectedPosition, positionItems.get(i).name) ) {

									positionItems.get(i).selected = 1;
									if (selectedPositionsNames ==null || selectedPositionsNames.length() <= 0) { 
										// Codes are joined in list order with " , ", so codes F
										// then G give "F , G".
										selectedPositionsNames = positionItems.get(i).code;										
									} else { // subsequent
										selectedPositionsNames = selectedPositionsNames + " , "+positionItems.get(i).code;																		
								
									}
								}														
							}
						if (selectedPositionsNames !=null && selectedPositionsNames.length() > 0) { 
						whatAreText.setText(LinkUtils.fromHtmlSafe(LinkUtils
								.decodeSpecialChars(selectedPositionsNames)));
						}
					
				}
					
					// The adapter receives the list with its matched entries already marked
					// selected = 1.
					CategoryAdapter adapter = new CategoryAdapter(context, positionItems);
				listView.setAdapter(adapter);
				dialog.show();
			}}}

	}

    

	
}
