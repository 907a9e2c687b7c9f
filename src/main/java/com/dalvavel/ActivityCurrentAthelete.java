/*
 * Runs an athlete profile step. It reads the stored user's id, wires each view in the layout to a
 * listener and sets the avatar from a picked or captured image. The camera path is a chain of
 * results: launchCamera stores captureUri and starts capture with code 999, and onActivityResult
 * answers 999 by calling launchCrop. launchCrop sends captureUri to the first crop activity found,
 * using code 2, and the "data" bitmap from that crop becomes the avatar. SportLoadTask and
 * InterestLoadTask fetch their lists into the activity's sportItems and interestItems fields, mark
 * entries found in their selectedText, show the joined names and open the list dialog.
 */
package com.dalvavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.module.widget.ErrorClearingTextWatcher;
import module.category2.Category;
import module.category2.CategorySelectAdapter;
import module.category5.CategoryAdapter;
import module.common.api.ApiService;
import module.common.application.AppController;
import module.common.config.LinkUtils;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.launch.LaunchActivityTask;
import module.location.ZipLookupTask;
import module.profile2.RegisterTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityCurrentAthelete extends ActivityBase {

    LaunchActivityTask userSession;
    ZipLookupTask profileData;
    RegisterTask registerTask;
    SportLoadTask sportLoadTask;
    InterestLoadTask interestLoadTask;

    TextView zipAlertText, schoolText, sportText,completeLater;
    TextView collegeGradText, interestText, skipText;
    EditText zipEdit;
    ImageView avatarView;
    Button signupButton;

    String zipCode;
	ProgressBar zipProgress;
	String whatAreText;
	String athleteName;
	String carrierText;
	String birthdate;
	String  linkUrl;
    SharedPreferences prefs;
    String selectedSportsText;
   
    List<String> yearOptions;
    /**
     * The load tasks fill these lists in their background step and read them back in their post
     * step, and each load replaces the whole list.
     */
    List<Category> sportItems;
    List<module.category5.Category> interestItems;
    ArrayList<String> selectedSports;
	ArrayList<String> selectedInterests;
	String imagePath;
	
	
	/**
	 * launchCamera sets this and launchCrop reads it as the crop input, so a crop only has a
	 * source after a capture has been started.
	 */
	private Uri captureUri;
    /**
     * onActivityResult branches on these request codes, and the crop request uses the literal 2.
     */
    int captureRequestCode = 999;
    static int REQUEST_PICK_IMAGE = 100;
   
    
    /**
     * Returns null when external storage is not mounted, and otherwise a File named
     * temporary_holder.jpg at the storage root. createNewFile leaves an existing file as it is and
     * the IOException is dropped, so the returned File may not exist on disk.
     */
    final File createTempImageFile(){
   
	        File f = null;
	        boolean isSDPresent = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	        if (isSDPresent) {
	            f = new File(android.os.Environment.getExternalStorageDirectory(), "temporary_holder.jpg");
	            try {
	                f.createNewFile();
	            } catch (IOException e) {
}
	        }
	        return f;
	}
    final void launchCamera() {
    	// create Intent to take a picture and return control to the calling application
    	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
    	// The file name carries the current time in milliseconds, so each capture writes to a new
    	// file at the storage root. EXTRA_OUTPUT asks the camera app to save there, and captureUri
    	// keeps the location for launchCrop.
    	captureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri); // set the image file  name
        
        try  {
        	intent.putExtra("return-data", true);
        	// When no camera app handles the intent, the exception is logged, the user is told and
        	// no result comes back.
        	startActivityForResult(intent, captureRequestCode);
        } catch (ActivityNotFoundException e) {
        	e.printStackTrace();
        	Toast.makeText(ActivityCurrentAthelete.this, "No camera app found", Toast.LENGTH_SHORT).show();
        }  
    }	
	
    private void launchCrop()
	{
		Log.d("LOG","do crop");
		new ArrayList<Object>();
		Intent intent = new Intent("com.android.camera.action.CROP");        
        intent.setType("image/*");
        // Lists the activities that accept the crop action for image data. With none, only a toast
        // is shown and no result ever arrives under code 2.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities( intent, 0 );
        
        if(list.size() == 0) {
        	Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_SHORT).show(); 
        } else {
        	DisplayMetrics dm = new DisplayMetrics();
    	    getWindowManager().getDefaultDisplay().getMetrics(dm);
        	 // The crop output size is the screen's pixel size: a 1080 by 1920 display asks for a
        	 // crop 1080 wide and 1920 high. The aspect extras are 0, and scale and return-data
        	 // are true.
        	 int height = dm.heightPixels;
             int width = dm.widthPixels;
             Log.e("height "+ height,"width "+ width );
        	 intent.setData(captureUri);             
        	 Log.e("FINAL height "+ height,"width "+ width );
             intent.putExtra("outputX", width);
             intent.putExtra("outputY", height);
             intent.putExtra("aspectX", 0);
             intent.putExtra("aspectY", 0);
             intent.putExtra("scale", true);
             intent.putExtra("return-data", true);
        	// The copy is pinned to the first listed activity by package and class name, which
        	// makes it an explicit intent, so no chooser appears.
        	Intent i       = new Intent(intent);
        	ResolveInfo res = list.get(0);
        	i.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        	startActivityForResult(i,2);
        }
	}	
    /**
     * Three request codes are handled: REQUEST_PICK_IMAGE (100), captureRequestCode (999) and 2
     * for crop. Each branch needs RESULT_OK, and all but the capture branch need non-null data.
     * Anything else is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppController application = AppController.getInstance();
    	if(requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
    		// success    		
			 Bitmap imageBitmap = (Bitmap) data.getExtras().getParcelable("data");
			 // The path is built by hand to match the file that createTempImageFile makes. The
			 // avatar is then loaded from that file through AppController.loadBitmap, not from the
			 // returned intent.
			 File f = createTempImageFile();
			 imagePath=Environment.getExternalStorageDirectory()+"/temporary_holder.jpg";
             Log.d("PATH", imagePath);           
             Bitmap bitmap = application.loadBitmap(new File(imagePath));
             avatarView.setImageBitmap(bitmap);
    	} else if(requestCode == captureRequestCode && resultCode == Activity.RESULT_OK) {
    	  // A camera result does not set the avatar itself. It starts the crop, and the crop's
    	  // result comes back under code 2.
    	  launchCrop();
        }else if(requestCode == 2 && resultCode == Activity.RESULT_OK && data != null){
        
        // The cropped image arrives as the "data" extra because launchCrop asked for return-data.
        // With no extras, the avatar stays unchanged.
        Bundle extras = data.getExtras();
		if(extras != null)
		{
		Bitmap photo = extras.getParcelable("data");
             avatarView.setImageBitmap(photo);
		}
		
	          
        }
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_current_athlete );
        linkUrl =  getResources().getString(R.string.link);
       
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The database is opened and the user is read at once, so getUser must return a user here
        // or onCreate fails.
        UserDatabase userDB = UserDatabase.getInstance(this);
        userDB.open();
        // zipCode holds the stored user's id, which the register and skip tasks send.
        zipCode = userDB.getUser().userId;
        // A fixed-size list backed by the resource array of year strings.
        yearOptions = Arrays.asList(getResources().getStringArray(R.array.year));
       
        zipAlertText = (TextView) findViewById(R.id.textView_zip_alert);
        schoolText = (TextView) findViewById(R.id.textView_school);
   
        sportText = (TextView) findViewById(R.id.textView_sport);
        collegeGradText = (TextView) findViewById(R.id.textView_college_grad);
        interestText = (TextView) findViewById(R.id.textView_interest);
        zipEdit = (EditText) findViewById(R.id.editText_zip);
        
        zipEdit.addTextChangedListener(new ErrorClearingTextWatcher(zipEdit));
       
        avatarView = (ImageView) findViewById(R.id.imageView1);
        signupButton = (Button) findViewById(R.id.button_signup);
        
        skipText = (TextView) findViewById(R.id.textView_skip);
        zipProgress = (ProgressBar) findViewById(R.id.progressBarZip);
        completeLater = (TextView) findViewById(R.id.textView_full);
        
        // Every listener is built with this activity so it can reach the views found above, which
        // means all findViewById calls must come before this wiring.
        skipText.setOnClickListener(new SaveStepThreeClickListener(ActivityCurrentAthelete.this));
        zipEdit.setOnFocusChangeListener(new ZipFocusChangeListener(ActivityCurrentAthelete.this));
        
		// Both selection lists start empty on each create.
		selectedSports = new ArrayList<String>();
		selectedInterests = new ArrayList<String>();
		signupButton.setOnClickListener(new SubmitProfileClickListener(ActivityCurrentAthelete.this));
		schoolText.setOnTouchListener(new NoOpTouchListener(ActivityCurrentAthelete.this));
		avatarView.setOnClickListener(new PhotoPickerClickListener2(ActivityCurrentAthelete.this));
		schoolText.setOnClickListener(new SchoolPickerClickListener(ActivityCurrentAthelete.this));
		sportText.setOnClickListener(new SportsPickerClickListener(ActivityCurrentAthelete.this));
		collegeGradText.setOnClickListener(new YearPickerClickListener(ActivityCurrentAthelete.this));
		interestText.setOnClickListener(new InterestsPickerClickListener(ActivityCurrentAthelete.this));
		completeLater.setOnClickListener( new BrowseClickListener(ActivityCurrentAthelete.this));
		 
    }
    /**
     * Fetches the sports into the outer sportItems field and then fills the dialog's list view.
     * The dialog is shown only when at least one sport came back.
     */
    public class SportLoadTask extends ContextTask {

		Context context;
		ListView listView;
		Dialog dialog;
		String selectedText;
		public SportLoadTask(Context context, ListView listView, Dialog dialog) {
			this.context = context;
			this.listView = listView;
			this.dialog = dialog;
			// selectedText starts as null. Unless a caller sets it before the post step, no sport
			// is pre-checked and sportText is left unchanged.
			selectedText = null;
		}
		@Override
		protected Void doInBackground2(String... args) {
			ApiService service = ApiService.getInstance();
			// The list is stored in the activity's field rather than returned, and onPostExecute2
			// reads it from there.
			sportItems = service.fetchSports();
			return null;
		}

		@Override
		protected void onPreExecute2() {

		}

		@Override
		protected void onPostExecute2(Void result) {
			super.onPostExecute2(result);
			if (sportItems != null && sportItems.size() > 0) {
				String selectedSportNames =null;
				if(selectedText!=null && selectedText.length() > 0)
				{
					for (int i = 0; i < sportItems.size(); i++) {
												
							// This is a substring test of the id within selectedText. With
							// selectedText "4,12", the ids "4", "12", "1" and "2" all match.
							if (selectedText.contains(sportItems.get(i).id) ) {

								sportItems.get(i).checked = 1;
								// Names are joined in list order with " , ", so Golf followed by
								// Tennis gives "Golf , Tennis".
								if (selectedSportNames ==null || selectedSportNames.length() <= 0) { 
									selectedSportNames = sportItems.get(i).name;										
								} else { // subsequent
									selectedSportNames = selectedSportNames + " , "+sportItems.get(i).name;																		
							
								}
							}					
						
						}
					// The text view changes only when something matched, after the joined names
					// pass through LinkUtils.decodeSpecialChars and fromHtmlSafe.
					if (selectedSportNames !=null && selectedSportNames.length() > 0) { 
					sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(selectedSportNames)));
					}
				}
				
				// The adapter gets the same list whose entries were just marked checked = 1.
				CategorySelectAdapter adapter = new CategorySelectAdapter(context, sportItems);
				listView.setAdapter(adapter);
				dialog.show();
			}
			

		}

	}

	/**
	 * Works the same way as SportLoadTask, but for interests. Matching is by categoryId, matched
	 * entries get selected = 1, their categoryName values are joined into interestText, and a
	 * CategoryAdapter feeds the dialog.
	 */
	public class InterestLoadTask extends ContextTask {

		/**
		 * This field has no initial value and the constructor leaves it alone, so it stays null
		 * until a caller assigns it.
		 */
		String selectedText;
		Context context;
		ListView listView;
		Dialog dialog;
		public InterestLoadTask(Context context, ListView listView, Dialog dialog) {
			this.context = context;
			this.listView = listView;
			this.dialog = dialog;
		}
		@Override
		protected Void doInBackground2(String... args) {
			ApiService service = ApiService.getInstance();
			interestItems = service.fetchInterests();
			return null;
		}

		@Override
		protected void onPreExecute2() {

		}

		@Override
		protected void onPostExecute2(Void result) {
			super.onPostExecute2(result);
			if (interestItems != null && interestItems.size() > 0) {
				String selectedInterestsNames =null;
				if(selectedText!=null && selectedText.length() > 0)
				{
					for (int i = 0; i < interestItems.size(); i++) {
												
							if (selectedText.contains(interestItems.get(i).categoryId) ) {

								interestItems.get(i).selected = 1;
								if (selectedInterestsNames ==null || selectedInterestsNames.length() <= 0) { 
									selectedInterestsNames = interestItems.get(i).categoryName;										
								} else { // subsequent
									selectedInterestsNames = selectedInterestsNames + " , "+interestItems.get(i).categoryName;																		
							
								}
							}					
						
						}
					if (selectedInterestsNames !=null && selectedInterestsNames.length() > 0) { 
					interestText.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(selectedInterestsNames)));
					}
				}
				
				CategoryAdapter adapter = new CategoryAdapter(context, interestItems);
				listView.setAdapter(adapter);
				dialog.show();
			}
			

		}

	}
	
}
