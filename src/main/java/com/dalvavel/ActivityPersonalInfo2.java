/*
 * Lets the user edit the second page of personal details: gender, ethnicity, a birth date split
 * into month, day and year, a mobile number with carrier, and a second email. onCreate loads the
 * stored user from UserDatabase, fills the views from intent extras and attaches listener objects
 * that each receive this activity. SaveProfileTask reads the views' current text when it builds
 * the request, so the views, not the string fields, hold what gets sent. onCreateDialog builds one
 * of three DatePickerDialogs by id and tries to hide two of the three date spinners in each, so
 * each dialog picks one part of the date.
 */
package com.dalvavel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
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
import java.util.Calendar;
import java.util.List;

import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.auth.UserInfo;

/**
 * Second step of editing the personal profile. Fields are prefilled from intent extras, and saving
 * runs SaveProfileTask, which then opens ActivityMyProfile, or shows a failed save in a dialog.
 */
public class ActivityPersonalInfo2 extends ActivityBase {
	
	    /**
	     * Last of the three filters on the mobile field, after the number filter and the
	     * 12-character limit; it is created in onCreate.
	     */
	    InputFilter phoneFilter;
	    
	    /**
	     * Read from a string resource in onCreate and used as the tracker id.
	     */
	    String analyticsCode;
		
	    // Store current date and time
		
		int currentYear, currentMonth, currentDay;
			
		private GoogleAnalytics analytics;
		/**
		 * Gets its screen name once in onCreate, with the "&cd" key.
		 */
		private Tracker tracker;
		
		// Store selected date and time
		
		int selectedYear, selectedMonth, selectedDay;
		
		 ScrollView scrollView ;
		 
		 /**
		  * Set to null at the start of each onCreateDialog call, so after that call it holds the
		  * picker just returned, or null.
		  */
		 DatePickerDialog datePickerDialog;
	     ProgressBar progressBar;
	     ImageView backImage9;
	     TextView accountText,termsText,logoutText11,fullSiteText,monthText,yearText,dayText,saveText,
		 carrierText,genderText,ethnicityText,inspirationText;
	
		 
		 EditText mobileEdit,secondEmailEdit;
		 
		 Button previousButton;
		 
		 boolean loaded = false;
		 
		    int maxYear = 2015;
		    int defaultYear = 1950;
		    int defaultMonth = 0;
		    int defaultDay = 1;
		    /**
		     * The start fields copy the defaults when the object is built: year 1950, month 0
		     * (January in Calendar numbering) and day 1.
		     */
		    int startYear = defaultYear;
		    int startMonth = defaultMonth;
		    int startDay = defaultDay;
		    int selectedIndex = 0;
		    int carrierIndex = -1;
		    /**
		     * Both are overwritten in onCreate from the stored user, so these initial values last
		     * only until then.
		     */
		    String userId = "118725";
		    String userToken = "j";
		    String placeholder = "";
		    
		 /**
		  * Read once in onCreate; only its userId and userType are copied out.
		  */
		 UserInfo userProfile;

		 LinearLayout monthLayout,yearLayout,genderLayout,dayLayout,ethnicityLayout,carrierLayout,chooseCareerLayout;

		    /**
		     * Filled from intent extras in onCreate. getStringExtra gives null for a missing key,
		     * which is why each one is null-checked before use.
		     */
		    String gender = "";
		    String ethnicity = "";
		    String career = "";
		    String birthDate = "";
		    String phone = "";
		    String secondEmail = "";
		    private EasyTracker easyTracker = null;
		    /**
		     * Filled from string-array resources in onCreate.
		     */
		    List<String> carrierList;
		    List<String> ethnicityList;
		    List<String> genderList;
		    
		 // OnDateSetListener
		    private DatePickerDialog.OnDateSetListener birthDateListener = new DateSetListener2(this);
			/**
			 * Looks the zero-based Calendar month up in the locale's DateFormatSymbols. For
			 * example, 0 gives "January" in an English locale, and any value outside 0..11 returns
			 * the literal "wrong" instead of throwing.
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
			 * Records today's date in the current fields. Case 1001 of onCreateDialog opens its
			 * picker on these values, not on the selected ones.
			 */
			public void loadCurrentDate()
			{
				Calendar cal = Calendar.getInstance();

				// Calendar.MONTH instead of Calendar.MONTH+1 !!!
				// It takes correct month.

				currentYear = cal.get(Calendar.YEAR);
				currentMonth = cal.get(Calendar.MONTH);
				currentDay = cal.get(Calendar.DAY_OF_MONTH);
			}


		/**
		 * Setup order matters. The layout must be set before any findViewById, the filter before
		 * it is attached to the mobile field, and the views must be found before the prefill
		 * blocks write to them and the listeners are attached.
		 */
		@Override
		   protected void onCreate(Bundle savedInstanceState) {
		       super.onCreate(savedInstanceState);
		       // This class uses the screen_personal_info_1 layout.
		       setContentView(R.layout.screen_personal_info_1);
		       phoneFilter = new CharacterTypeInputFilter(this);
		       Calendar cal = Calendar.getInstance();
		       
		       // The selected date starts at today, so the pickers for ids 999 and 1000 open on
		       // today's date unless something changes these fields first.
		       selectedYear = cal.get(Calendar.YEAR);
		       selectedMonth = cal.get(Calendar.MONTH);
			   selectedDay = cal.get(Calendar.DAY_OF_MONTH);
			   
			   // It reads the same clock a moment later, so the current and selected dates match
			   // except across midnight.
			   loadCurrentDate();
			   
			   analyticsCode = getResources().getString(R.string.Analyticalcode);
			   		    analytics = GoogleAnalytics.getInstance(this);
						
						
			   			tracker = analytics.getTracker(analyticsCode);
			   		    
						tracker.set("&cd", "PERSONAL_INFO2 Screen");
							
						easyTracker = EasyTracker.getInstance(this);
						
				 	    // load the logged-in user
				        UserDatabase userDB = UserDatabase.getInstance(getApplicationContext());   
				  		userDB.open();
				  		
				  		// A stored user is required, because the result is dereferenced on the
				  		// next line with no null check.
				  		userProfile = userDB.getUser();

				  		userId = userProfile.userId;
				  		// The stored user's userType goes into userToken.
				  		userToken = userProfile.userType;

				        // The database is only needed for this read, so it is closed right away.
				        userDB.close();
				        
				        
				        // Each extra is a string, and "bdate" is split later in onCreate. A
				        // missing key leaves its field null and skips that field's prefill.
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
					      // The bar stays hidden until SaveProfileTask shows it in onPreExecute2.
					      progressBar.setVisibility(View.GONE);
					      backImage9 = (ImageView)findViewById(R.id.imageViewBack);
					      chooseCareerLayout = (LinearLayout)findViewById(R.id.ll_choose_career);
					      // The career chooser starts hidden, and the phone prefill below shows it
					      // again.
					      chooseCareerLayout.setVisibility(View.GONE);
					      mobileEdit = (EditText)findViewById(R.id.edt_mobile);
						  secondEmailEdit = (EditText)findViewById(R.id.edt_second_email);
						 
						  
						  monthLayout = (LinearLayout)findViewById(R.id.ll_month);
						  yearLayout = (LinearLayout)findViewById(R.id.ll_year);
						  dayLayout = (LinearLayout)findViewById(R.id.ll_day);
						  carrierLayout = (LinearLayout)findViewById(R.id.ll_carrier);
						  
						  
						  monthText = (TextView)findViewById(R.id.txt_month);
						  yearText = (TextView)findViewById(R.id.txt_year);
						  dayText = (TextView)findViewById(R.id.txt_day);
						  
						  saveText = (TextView)findViewById(R.id.txt_save);
						  carrierText = (TextView)findViewById(R.id.txt_carrier);
						  genderText = (TextView)findViewById(R.id.txt_gender);
						  ethnicityText = (TextView)findViewById(R.id.txt_ethnicity);
						  saveText.setTextColor(getResources().getColorStateList(R.color.text_selector));
						  logoutText11 = (TextView)findViewById(R.id.txt_logout);
						  accountText = (TextView)findViewById(R.id.txt_account);
						  fullSiteText = (TextView)findViewById(R.id.txt_fullsite);
						  termsText = (TextView)findViewById(R.id.txt_terms);
						  genderLayout = (LinearLayout)findViewById(R.id.ll_gender);
						  ethnicityLayout = (LinearLayout)findViewById(R.id.ll_ethnicity);
						  previousButton = (Button)findViewById(R.id.btn_previous);
						  inspirationText = (TextView)findViewById(R.id.txt_inspiration_2);
						  inspirationText.setOnClickListener(new ProfileClickListener(this));
						  PhoneNumberInputFilter numberFilter = new PhoneNumberInputFilter(this);
						  
						  
						  // Android applies the filters in array order: the number filter, then a
						  // 12-character cap, then phoneFilter.
						  mobileEdit.setFilters(new InputFilter[] { numberFilter ,new InputFilter.LengthFilter(12),phoneFilter });
						  
						  // The watcher is given the mobile field, the career layout and the
						  // carrier text view.
						  mobileEdit.addTextChangedListener(new MinLengthTextWatcher(mobileEdit, chooseCareerLayout, carrierText));
						  
						  
                            // Maps a one-letter code, ignoring case, to the label shown. For
                            // example, "f" shows "Female", and any letter other than M, F or D
                            // leaves the label blank.
                            if ((gender != null)&&(gender.length()>0)){
                                 if(gender.equalsIgnoreCase("M")){genderText.setText("Male");} else if(gender.equalsIgnoreCase("F")){genderText.setText("Female");}else if(gender.equalsIgnoreCase("D")){genderText.setText("Decline to Identify");}else{genderText.setText("");}
                                 	  
                             }
                            
                            if ((phone != null)&&(phone.length()>0)){
                                // Stored values pass through decodeSpecialChars and then
                                // fromHtmlSafe before display. The same two calls are used for
                                // every prefilled field below.
                                mobileEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(phone)));
                             	  // A stored number means a carrier may apply, so the career
                             	  // chooser is shown right away.
                             	  chooseCareerLayout.setVisibility(View.VISIBLE);
                            }
                            if ((ethnicity != null)&&(ethnicity.length()>0)){
                                ethnicityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(ethnicity)));
                            }
                            if ((career != null)&&(career.length()>0)){
                                carrierText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(career)));
                            }else{
                                // An empty or missing career blanks the carrier label explicitly.
                                carrierText.setText("");
                            }
                            if ((secondEmail != null)&&(secondEmail.length()>0)){
                                secondEmailEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(secondEmail)));
						  }
                            if ((birthDate != null)&&(birthDate.length()>0)){
								// Expects month-day-year joined by "-". For example, "07-14-1985"
								// gives bDate[0]="07", which monthNumberToName turns into a month
								// name, then day "14" and year "1985". A value with fewer than
								// three parts throws an ArrayIndexOutOfBoundsException.
								String bDate[] = birthDate.split("-"); 
		            		    yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(bDate[2])));
		            		    monthText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(LinkUtils.monthNumberToName(bDate[0]))));
		            		    dayText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(bDate[1])));
							}
                            previousButton.setOnClickListener(new FinishClickListener2(this));
                    		accountText.setOnClickListener(new AccountInfoClickListener(this));
                            fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
                            termsText.setOnClickListener(new TermsClickListener(this));
                            // The save listener is given this activity; the task it runs is built
                            // outside this method.
                            saveText.setOnClickListener(new SubmitClickListener(this));
                            ethnicityLayout.setOnClickListener(new EthnicityDialogClickListener(this));
                            genderLayout.setOnClickListener(new GenderDialogClickListener(this));
                            carrierLayout.setOnClickListener(new CarrierDialogClickListener(this));
                   		    logoutText11.setOnClickListener(new PersonalInfo2DialogClickListener(this));
                   		 // The three date layouts get listeners named as shown; which dialog id
                   		 // each one shows is decided in those classes.
                   		 monthLayout.setOnClickListener(new SelectDayClickListener(this));
                 	    yearLayout.setOnClickListener(new SelectMonthClickListener(this));
                 	    dayLayout.setOnClickListener(new SelectYearClickListener(this));
		                backImage9.setOnClickListener(new FinishClickListener(this));
					  

		      
		   }
		  
		/**
		 * The hooks work as a pipeline: onPreExecute2 shows the progress bar, doInBackground2
		 * builds the request into saveResponse, and onPostExecute2 routes on that field, so
		 * onPostExecute2 depends on doInBackground2 having run.
		 */
		public class SaveProfileTask extends ContextTask
		{
		
			   public SaveProfileTask(Context context, ProgressBar progressBar)
			   {
			     // The context is used only to build the failure dialog.
			     this.context = context;
			     this.progressBar = progressBar;
			   }

			     Context context;
			     ProgressBar progressBar;
			
			   @Override
			   protected Void doInBackground2(String... untypedParams)
			   {		
				   // The request gets what the views display, not the raw extras. For example,
				   // genderText holds "Male" rather than "M", and monthText holds a month name
				   // rather than a number.
				   saveResponse = RequestFactory.getInstance().createPersonalInfo2Request(userId,genderText.getText().toString(),ethnicityText.getText().toString(),dayText.getText().toString(),monthText.getText().toString(),yearText.getText().toString(),mobileEdit.getText().toString(),carrierText.getText().toString(),secondEmailEdit.getText().toString());
				   return null;
			   }
			   
			   @Override
			   protected void onPreExecute2()
			   {	  
			     progressBar.setVisibility(View.VISIBLE);
			   }
			   @Override
			   protected void onPostExecute2(Void dummy)
			   {
			     super.onPostExecute2(dummy);
			    
			     // Only a success status leaves the screen; any other status stays here and shows
			     // the failure dialog.
			     if (saveResponse.status == ApiResponse.ResponseStatus.success) {
				     Intent intent=new Intent(ActivityPersonalInfo2.this,ActivityMyProfile.class);
				     // CLEAR_TOP removes the activities above an existing ActivityMyProfile in the
				     // task. NEW_TASK is needed only when the start does not come from an
				     // activity.
				     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				     ActivityPersonalInfo2.this.startActivity(intent);
			     } else {
				     // The dialog body is the label from the response.
				     MessageDialog dialog = new MessageDialog(context, "Save Failed", saveResponse.label);
				     dialog.create();
				     dialog.show();
			     }
			   
			     // Hidden only after the next screen has been requested or the failure shown.
			     progressBar.setVisibility(View.GONE);
			   }
			   /**
			    * This is null until doInBackground2 assigns it.
			    */
			   ApiResponse saveResponse;
			}
		
        
        /**
         * This is the managed showDialog(id) hook. Android calls it the first time an id is shown
         * and reuses that dialog later, so each picker's starting date is fixed when it is first
         * created.
         */
        @Override
        protected Dialog onCreateDialog(int id) {
        System.out.println("----------onCreateDialog()-----------");
        // The reset makes an unknown id fall through to the final return and return null.
        datePickerDialog = null;
        switch (id){
        case 999:
           //For month picker
        	datePickerDialog = new DatePickerDialog(this, birthDateListener,selectedYear, selectedMonth, selectedDay);
        	 // getIdentifier returns 0 when the framework has no such id. Both the 0 check and the
        	 // null check on findViewById simply leave that spinner visible.
        	 int dayidHideD = getResources().getIdentifier("android:id/day", null, null);
             int yearidHideD = getResources().getIdentifier("android:id/year", null, null);
             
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
        // The id 1000 picker is the only one built as InfoBoundedDatePickerDialog, which receives
        // this activity twice. It opens on the selected date and tries to hide the month and day
        // spinners.
        case 1000:
            //For year picker
            datePickerDialog = new InfoBoundedDatePickerDialog(this, this, birthDateListener,
                    selectedYear, selectedMonth, selectedDay);
             dayidHideD = getResources().getIdentifier("android:id/day", null, null);
             int monthidHideD = getResources().getIdentifier("android:id/month", null, null);
             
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
        // The id 1001 picker opens on the current date from loadCurrentDate instead of the
        // selected one. The two match at onCreate unless the selected fields change later.
        case 1001:
            //For day picker
            datePickerDialog = new DatePickerDialog(this, birthDateListener,
                   currentYear, currentMonth, currentDay);

            
            int yearidHide = getResources().getIdentifier("android:id/year", null, null);
            int monthidHide = getResources().getIdentifier("android:id/month", null, null);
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
        // This line is reached only when the id matches no case, and then datePickerDialog is
        // still null from the reset above.
        return datePickerDialog;
        }


	}
