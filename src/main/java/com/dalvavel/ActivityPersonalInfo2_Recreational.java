/*
 * Lets a recreational-profile user edit personal details: college (typed with autocomplete),
 * degree, gender, ethnicity, mobile number with carrier, and a second email. onCreate loads the
 * stored user, copies intent extras into fields and views, and stores the college id in the static
 * LinkUtils.cachedUserId, which is the value SaveRecreationalProfileTask later sends. The carrier
 * is shown as a name from LinkUtils.getCarrierName and sent as LinkUtils.getCarrierGateway of the
 * shown name. onCreateDialog still builds three single-spinner DatePickerDialogs by id, but no
 * birth-date views or values are filled or sent here.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.module.widget.MinLengthTextWatcher;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.List;

import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.auth.UserInfo;

public class ActivityPersonalInfo2_Recreational extends ActivityBase {
	
	    /**
	     * Here the last mobile filter is a ControlCharacterInputFilter.
	     */
	    InputFilter phoneFilter;
	    
	    String analyticsCode;
		
		/**
		 * The GoogleAnalytics instance is used only to obtain the tracker in onCreate.
		 */
		private GoogleAnalytics analytics;
		private Tracker tracker;
		
		// Store selected date and time
		
		int selectedYear, selectedMonth, selectedDay;
		
		 ScrollView scrollView ;
		 
		 DatePickerDialog datePickerDialog;
	     ProgressBar progressBar;
	     ImageView backImage10;
	     TextView logoutText12,accountText,termsText,fullSiteText,saveText,
		 carrierText,genderText,ethnicityText,degreeText,inspirationText;
	
		 
		 EditText mobileEdit,secondEmailEdit;
		 AutoCompleteTextView collegeEdit;
		 Button previousButton;
		 
		 int degreeIndex = 0;
		 int careerIndex = -1;
		 /**
		  * Both are overwritten in onCreate from the stored user's userId and userType.
		  */
		 String userId = "118725";
		 String userToken = "j";
		 /**
		  * Set from the "degreeid" extra and sent as is by the save task, whatever degreeText
		  * shows.
		  */
		 String degreeId = "";
		 /**
		  * Copied into the static LinkUtils.cachedUserId in onCreate, and the save sends that
		  * static copy.
		  */
		 String collegeId = "";
		 String collegeName = "";
		 
		 UserInfo userInfo;

		 LinearLayout genderLayout,ethnicityLayout,carrierLayout,chooseCareerLayout,collegeLayout
		 ,degreeLayout;

		 
		    
		    /**
		     * Set from intent extras in onCreate. Any of them may be null, so each is null-checked
		     * before prefill.
		     */
		    String gender = "";
		    String ethnicity = "";
		    String career = "";
		    String birthDate = "";
		    String phone = "";
		    String secondEmail = "";
		    String degree = "";
		    private EasyTracker easyTracker = null;
		    /**
		     * Filled from the same string-array resources as the other personal-info screen.
		     */
		    List<String> carrierList;
		    List<String> ethnicityList;
		    List<String> genderList;
		    
		 // OnDateSetListener
		    private DatePickerDialog.OnDateSetListener birthDateListener = new PersonalInfoDateSetListener(this);
			/**
			 * Returns the locale's month name for a zero-based month. For example, 11 gives
			 * "December" in an English locale, and anything outside 0..11 gives "wrong".
			 */
			String getMonthName(int month){
				DateFormatSymbols dfs = new DateFormatSymbols();
			    String[] months = dfs.getMonths();
			    if (month >= 0 && month <= 11 ) {
			        return months[month];
			    }else
			    return "wrong";
			}


		/**
		 * The layout must be set before any view lookup, and the views must be found before the
		 * prefill blocks and listeners use them.
		 */
		@Override
		   protected void onCreate(Bundle savedInstanceState) {
		       super.onCreate(savedInstanceState);
		       setContentView(R.layout.screen_personal_info_1_recreational);
		       phoneFilter = new ControlCharacterInputFilter(this);
		       
		       
			   analyticsCode = getResources().getString(R.string.Analyticalcode);
			   	    analytics = GoogleAnalytics.getInstance(this);
						
		            tracker = analytics.getTracker(analyticsCode);
					tracker.set("&cd", "PERSONAL_INFO2_RECREATIONAL Screen");
							
					easyTracker = EasyTracker.getInstance(this);
						
				 	// load the logged-in user
				    UserDatabase userDB = UserDatabase.getInstance(getApplicationContext());   
				  	userDB.open();
				  		
				  	// A stored user is required, because userId is read on the next line with no
				  	// null check.
				  	userInfo = userDB.getUser();
				  	userId = userInfo.userId;
				  	userToken = userInfo.userType;
				        
				  	userDB.close();
				  	
				  	degree = getIntent().getStringExtra("degree");
				  	degreeId = getIntent().getStringExtra("degreeid");
			        collegeId = getIntent().getStringExtra("collegeid");
			        // This is a static field, so the value stays visible outside this activity. It
			        // is null when the "collegeid" extra is missing.
			        LinkUtils.cachedUserId = collegeId;
			        collegeName = getIntent().getStringExtra("collegename");
				    gender = getIntent().getStringExtra("gender");
				    ethnicity = getIntent().getStringExtra("ethnicity");
				    birthDate = getIntent().getStringExtra("bdate");
				    phone = getIntent().getStringExtra("phone");
				    career = getIntent().getStringExtra("career");
				    secondEmail = getIntent().getStringExtra("second");
				    carrierList = Arrays.asList(getResources().getStringArray(R.array.carrier));
				    ethnicityList = Arrays.asList(getResources().getStringArray(R.array.Ethenticity));
				    genderList = Arrays.asList(getResources().getStringArray(R.array.Gender));

				    scrollView = (ScrollView)findViewById(R.id.scrollView1);
					progressBar = (ProgressBar)findViewById(R.id.progressBarinfo); 
					// The bar stays hidden until the save task's onPreExecute2 shows it.
					progressBar.setVisibility(View.GONE);
					backImage10 = (ImageView)findViewById(R.id.imageViewBack);
					chooseCareerLayout = (LinearLayout)findViewById(R.id.ll_choose_career);
					// The career chooser starts hidden, and the phone prefill shows it again.
					chooseCareerLayout.setVisibility(View.GONE);
					mobileEdit = (EditText)findViewById(R.id.edt_mobile);
					collegeLayout = (LinearLayout)findViewById(R.id.ll_college);
					collegeEdit = (AutoCompleteTextView)findViewById(R.id.txt_college);
					// With a threshold of 2, the field offers suggestions once at least two
					// characters are typed.
					collegeEdit.setThreshold(2);
					 
					secondEmailEdit = (EditText)findViewById(R.id.edt_second_email);
				    carrierLayout = (LinearLayout)findViewById(R.id.ll_carrier);
						  
						  
					saveText = (TextView)findViewById(R.id.txt_save);
					carrierText = (TextView)findViewById(R.id.txt_carrier);
					genderText = (TextView)findViewById(R.id.txt_gender);
					ethnicityText = (TextView)findViewById(R.id.txt_ethnicity);
					saveText.setTextColor(getResources().getColorStateList(R.color.text_selector));
					degreeLayout = (LinearLayout)findViewById(R.id.ll_degree_personal);
					degreeText = (TextView)findViewById(R.id.txt_degree_personal);
					logoutText12 = (TextView)findViewById(R.id.txt_logout);
					accountText = (TextView)findViewById(R.id.txt_account);
					fullSiteText = (TextView)findViewById(R.id.txt_fullsite);
					termsText = (TextView)findViewById(R.id.txt_terms);
					genderLayout = (LinearLayout)findViewById(R.id.ll_gender);
					ethnicityLayout = (LinearLayout)findViewById(R.id.ll_ethnicity);
					previousButton = (Button)findViewById(R.id.btn_previous);
					inspirationText = (TextView)findViewById(R.id.txt_inspiration_2);
					inspirationText.setOnClickListener(new RecreationalProfileClickListener(this));
					RecreationalPhoneNumberInputFilter numberFilter = new RecreationalPhoneNumberInputFilter(this);
						  
						  
					// The filters run in array order: the number filter, then a 12-character cap,
					// then the control-character filter.
					mobileEdit.setFilters(new InputFilter[] { numberFilter ,new InputFilter.LengthFilter(12),phoneFilter });
						  
					mobileEdit.addTextChangedListener(new MinLengthTextWatcher(mobileEdit, chooseCareerLayout, carrierText));
						  
						  
                    if ((gender != null)&&(gender.length()>0)){
                    	// The code is compared ignoring case. For example, "d" shows "Decline to
                    	// Identify", and an unknown letter leaves the label empty.
                    	if(gender.equalsIgnoreCase("M")){genderText.setText("Male");} else if(gender.equalsIgnoreCase("F")){genderText.setText("Female");}else if(gender.equalsIgnoreCase("D")){genderText.setText("Decline to Identify");}else{genderText.setText("");}
                                 	  
                    }
                     if ((degree != null)&&(degree.length()>0)){
                    	 // The degree label comes from the "degree" extra, but the save sends
                    	 // degreeId, so the label and the id come from separate extras.
                    	 degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(degree)));
                    }
                    if ((collegeName != null)&&(collegeName.length()>0)){
                        collegeEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(collegeName)));
                        // The profile's college was picked from the list before, so it counts as picked.
                        LinkUtils.showHints = true;
                	}
                     
                    if ((phone != null)&&(phone.length()>0)){
                    	mobileEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(phone)));
                    	// A stored number shows the career chooser without waiting for the
                    	// watcher.
                    	chooseCareerLayout.setVisibility(View.VISIBLE);
                    }
                   if ((ethnicity != null)&&(ethnicity.length()>0)){
                	   ethnicityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(ethnicity)));
                   }
                   if ((career != null)&&(career.length()>0)){
                	   // The stored career value goes through getCarrierName before display. The
                	   // save reverses this by passing the shown name to getCarrierGateway.
                	   carrierText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(LinkUtils.getCarrierName(career))));
                   }else{
                	   // No career means an empty carrier label.
                	   carrierText.setText("");
                   }
                   if ((secondEmail != null)&&(secondEmail.length()>0)){
                	   secondEmailEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(secondEmail)));
				  }
                   
                   // The college row's click listener and the college field's text watcher are
                   // both given this activity.
                   collegeLayout.setOnClickListener(new CollegeDialogClickListener2(this));
                   // The watcher reacts to every edit of the college field after the prefill
                   // above, because it is attached only after setText has run.
                   collegeEdit.addTextChangedListener(new SearchTextWatcher2(this));	 
                   degreeLayout.setOnClickListener(new DegreeDialogClickListener2(this));
                   previousButton.setOnClickListener(new RecreationalBackClickListener(this));
                   accountText.setOnClickListener(new RecreationalAccountInfoClickListener(this));
                   fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
                   termsText.setOnClickListener(new RecreationalTermsClickListener(this));
                   saveText.setOnClickListener(new RecreationalSubmitClickListener(this));
                   ethnicityLayout.setOnClickListener(new EthnicityDialogClickListener2(this));
                   genderLayout.setOnClickListener(new GenderDialogClickListener2(this));
                   carrierLayout.setOnClickListener(new CarrierDialogClickListener2(this));
                   logoutText12.setOnClickListener(new DialogShowClickListener(this));
                   backImage10.setOnClickListener(new RecreationalFinishClickListener(this));
		      
		   }
		  
		/**
		 * Sends the college as typed, the degree id from the intent, the gateway for the shown
		 * carrier name and the cached college id. No birth date is sent. A failed save is shown in
		 * a dialog and the screen stays.
		 */
		public class SaveRecreationalProfileTask extends ContextTask
		{
		
			   /**
			    * The context is kept for the failure dialog, and the bar is shown and hidden
			    * around the call.
			    */
			   public SaveRecreationalProfileTask(Context context, ProgressBar progressBar)
			   {
			     this.context = context;
			     this.progressBar = progressBar;
			   }

			     Context context;
			     ProgressBar progressBar;
			
			   @Override
			   protected Void doInBackground2(String... untypedParams)
			   {		
				   // The arguments are read from the views when this runs. Gender and ethnicity go
				   // as their display text (for example "Male"), and the phone goes as typed,
				   // capped at 12 characters by the filters.
				   saveResponse = RequestFactory.getInstance().createPersonalInfoRequest
						   (userId,collegeEdit.getText().toString(),degreeId,genderText.getText().toString(),ethnicityText.getText().toString(),
								   mobileEdit.getText().toString(),LinkUtils.getCarrierGateway(carrierText.getText().toString()),secondEmailEdit.getText().toString(),LinkUtils.cachedUserId);
				   
				   return null;
			   }
			   
			   @Override
			   protected void onPreExecute2()
			   {	  
			     // Shown before the request is built, so it stays up while doInBackground2 runs.
			     progressBar.setVisibility(View.VISIBLE);
			   }
			   @Override
			   protected void onPostExecute2(Void dummy)
			   {
			     super.onPostExecute2(dummy);
			   
			     // Only a success status moves on to ActivityMyProfile; any other status keeps the
			     // screen and shows the response label.
			     if (saveResponse.status == ApiResponse.ResponseStatus.success) {
				     Intent intent=new Intent(ActivityPersonalInfo2_Recreational.this,ActivityMyProfile.class);
				     // CLEAR_TOP brings an existing ActivityMyProfile in the task to the top by
				     // removing the activities above it.
				     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     ActivityPersonalInfo2_Recreational.this.startActivity(intent);
			     } else {
				     MessageDialog dialog = new MessageDialog(context, "Save Failed", saveResponse.label);
				     dialog.create();
				     dialog.show();
			     }
			   
			     // Hidden only after the next screen has been requested or the failure shown.
			     progressBar.setVisibility(View.GONE);
			   }
			   /**
			    * Assigned in doInBackground2 and read in onPostExecute2.
			    */
			   ApiResponse saveResponse;
			}
		
        
        /**
         * This is the managed-dialog hook, so a dialog is built once per id and then reused. All
         * three cases open on the selected fields, which this class never assigns, so they hold
         * whatever the date listener has stored, else 0.
         */
        @Override
        protected Dialog onCreateDialog(int id) {
        // Cases in one switch share a scope, so these locals are declared once, and cases 999 and
        // 1000 both reuse dayidHideD.
        int yearidHideD,dayidHideD,yearidHide,monthidHideD,monthidHide;
        switch (id){
        case 999:
           //For month picker
        	datePickerDialog = new DatePickerDialog(this, birthDateListener,selectedYear, selectedMonth, selectedDay);
        	 // getIdentifier gives 0 for an unknown framework id. Together with the null check on
        	 // findViewById, a missing spinner simply stays visible.
        	 dayidHideD = getResources().getIdentifier("android:id/day", null, null);
             yearidHideD = getResources().getIdentifier("android:id/year", null, null);
             
             if(yearidHideD != 0){
            	  View mDayPickerDialogYear = datePickerDialog.getDatePicker().findViewById(yearidHideD);
                  if(mDayPickerDialogYear != null){
                	  mDayPickerDialogYear.setVisibility(View.GONE);
                  }  
             }
             if(dayidHideD != 0){
            	  View mDayPickerDialogDay = datePickerDialog.getDatePicker().findViewById(dayidHideD);
            	  if(mDayPickerDialogDay != null){
                	  mDayPickerDialogDay.setVisibility(View.GONE);
                  }  
             }
                 
           return datePickerDialog;
        // Case 1000 leaves only the year spinner, with the month and day spinners hidden when
        // found.
        case 1000:
            //For year picker
            datePickerDialog = new DatePickerDialog(this, birthDateListener,
                    selectedYear, selectedMonth, selectedDay);
             dayidHideD = getResources().getIdentifier("android:id/day", null, null);
             monthidHideD = getResources().getIdentifier("android:id/month", null, null);
             
             if(monthidHideD != 0){
            	  View mDayPickerDialogMonth = datePickerDialog.getDatePicker().findViewById(monthidHideD);
                  if(mDayPickerDialogMonth != null){
                	  mDayPickerDialogMonth.setVisibility(View.GONE);
                  }  
             }
             if(dayidHideD != 0){
            	  View mDayPickerDialogDay = datePickerDialog.getDatePicker().findViewById(dayidHideD);
            	  if(mDayPickerDialogDay != null){
                	  mDayPickerDialogDay.setVisibility(View.GONE);
                  }  
             }
            return datePickerDialog;
        // Case 1001 leaves only the day spinner and, unlike the other personal-info screen, opens
        // on the selected date rather than today.
        case 1001:
            //For day picker
            datePickerDialog = new DatePickerDialog(this, birthDateListener,
            		selectedYear, selectedMonth, selectedDay);

            
            yearidHide = getResources().getIdentifier("android:id/year", null, null);
            monthidHide = getResources().getIdentifier("android:id/month", null, null);
            if(monthidHide != 0){
         	  View mDayPickerDialogMonth = datePickerDialog.getDatePicker().findViewById(monthidHide);
               if(mDayPickerDialogMonth != null){
             	 mDayPickerDialogMonth.setVisibility(View.GONE);
               }  
            }
            if(yearidHide != 0){
         	  View mDayPickerDialogYear = datePickerDialog.getDatePicker().findViewById(yearidHide);
               if(mDayPickerDialogYear != null){
             	  mDayPickerDialogYear.setVisibility(View.GONE);
               }  
          }
       
           return datePickerDialog;
        }
        // An unknown id returns null directly, while datePickerDialog keeps whatever picker was
        // built last.
        return null;
        }


	}
