/*
 * Builds the login screen, sets up analytics and a connectivity receiver, then reads saved
 * preferences and the stored user record to decide whether to skip the form and forward to another
 * activity. A link delivered through an ACTION_VIEW intent is captured before that routing so it
 * can be passed on as the "LINKDECIPHER" extra. The email and password fields are then wired to
 * listener objects that each receive this activity and work through its package-private fields.
 * The receiver registered in onCreate is unregistered in onDestroy, so those two calls must stay
 * paired.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.module.widget.ErrorClearingTextWatcher;

import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.auth.LoginTask;

public class ActivityLogin extends ActionBarActivity {

	@SuppressWarnings("deprecation")
	private GoogleAnalytics analytics;
	private Tracker tracker;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		////      INITIALIZING THE ACTIVITY XML
		setContentView(R.layout.screen_login_new);


		//////		GOOGLE ANALYTICS
		Handler handler = new Handler(Looper.getMainLooper());

		// Posting to the main looper queues LoginDeferredRunnable behind the current message, so
		// it runs only after onCreate has returned.
		handler.post(new LoginDeferredRunnable(this));




		AnalyticalCode = ActivityLogin.this.getResources().getString(R.string.Analyticalcode);
		this.analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(AnalyticalCode);
		// "&cd" is the screen-name parameter, so hits sent through this tracker are labelled as
		// the login screen.
		tracker.set("&cd", "LOGIN Screen");
		easyTracker = EasyTracker.getInstance(ActivityLogin.this);

		//If Build is greater than kitkat
		if (Build.VERSION.SDK_INT >= 21) {
			// set status bar color
			ActivityLogin.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			ActivityLogin.this.getWindow().setStatusBarColor(0x00000000);
		}

		// messageCount doubles as a cache: getMaxTextureSize is called only while the value is
		// still 0, and the result is reused on later creations of this screen.
		if(LinkUtils.messageCount==0){
			LinkUtils.messageCount = LinkUtils.getMaxTextureSize() ;
		}

////    NETWORK OBJECTS ELECTION
		errorLayout =(LinearLayout) findViewById(R.id.ll_error);
		loadingBar =(ProgressBar) findViewById(R.id.pb_login);

		// The receiver gets the error layout so connectivity changes can affect it; registration
		// here must be undone in onDestroy.
		networkReceiver = new BroadReceiver(errorLayout);
		networkFilter = new IntentFilter();
		networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver,networkFilter);


		backgroundImage = (ImageView)findViewById(R.id.iv_bg);
		com.d.a.ab.a(this).a(R.drawable.main_bg).a(LinkUtils.messageCount, LinkUtils.messageCount).c().a(backgroundImage, new LoginAdListener(this));


////	GETTING THE LINK DECIPHER
		linkUrl = getResources().getString(R.string.link);
		// A missing key in these preferences yields the null defaults below, which the routing
		// treats as "not saved".
		prefs = PreferenceManager.getDefaultSharedPreferences(this);



		////	CHECK FOR PRESENCE OF USER ID
			savedEmail = prefs.getString("email", null);
			savedPassword = prefs.getString("password", null);
			savedSteps = prefs.getString("steps", null);
			savedLogin=prefs.getString("login", null);
			// userId and accountType (the stored forget_password flag) must be read before the routing below, which depends on both.
			UserDatabase database = UserDatabase.getInstance(getApplicationContext());
			database.open();
			// getUser is read twice; both values come from the same open database session, which
			// is closed right after.
			userId =database.getUser().userId;
			accountType =database.getUser().forgetPassword;
			database.close();


		////	GETTING THE OUTSIDE LINK ROUTE
			if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getDataString() != null) {
				// Any dialog still held in the static LinkUtils.settings is dismissed, and the
				// finally block clears the reference even when dismiss throws.
				try {
					if (LinkUtils.settings != null && LinkUtils.settings.isShowing()) {
						LinkUtils.settings.dismiss();
					}
				}
				catch (IllegalArgumentException iae) {
					iae.printStackTrace();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				finally {
					LinkUtils.settings = null;
				}
				
				// outsideLink keeps its "" default unless a VIEW intent with data arrived, so the
				// routing's length checks see an empty link otherwise.
				outsideLink = getIntent().getData().toString();
				Log.e("LINK FROM OUTSIDE IS : ", outsideLink);
			}




////		ROUTING TO OTHER ACTIVITIES BASED ON THE LOGIN CREDENTIALS
			if(savedLogin!=null && savedLogin.length()>0 && savedLogin.equalsIgnoreCase("1")){
				// With the saved login flag equal to "1", routing needs both a user id and an
				// accountType; any accountType other than "1" or "0" fires no route and the login
				// form is shown.
				if(userId!=null && userId.length()>0 && accountType!=null && accountType.length()>0)
				{
					// accountType "1" (the stored forget_password flag) sends the user to
					// ActivityChangePass with the user id in "id"; the link extra is added only
					// when non-empty.
					if(accountType.equals("1"))
					{
						if(outsideLink!=null && outsideLink.length()>0) {
							Intent intent = new Intent(ActivityLogin.this, ActivityChangePass.class);
							intent.putExtra("id", userId);
							intent.putExtra("LINKDECIPHER", outsideLink);
							startActivity(intent);
							finish();
						}
						else{
							Intent intent = new Intent(ActivityLogin.this, ActivityChangePass.class);
							intent.putExtra("id", userId);
							startActivity(intent);
							finish();
						}
					}
					else if(accountType.equals("0"))
					{
						// accountType "0" goes straight to ActivityHome, again forwarding the link
						// only when one was captured.
						if(outsideLink!=null && outsideLink.length()>0) {
							Intent intent = new Intent(ActivityLogin.this, ActivityHome.class);
							intent.putExtra("LINKDECIPHER", outsideLink);
							startActivity(intent);
							finish();
						}
						else{
							Intent intent = new Intent(ActivityLogin.this, ActivityHome.class);
							startActivity(intent);
							finish();
						}
					}
				}
			}
			else {
				// Without the login flag, savedSteps picks a resume point: "4" goes home only when
				// a user id exists, "3" and "2" open the two athlete screens, "1" opens
				// ActivityPage1.
				if(savedSteps!=null && savedSteps.equalsIgnoreCase("4")) {
					if(userId!=null && userId.length()>0)
					{
						Intent intent = new Intent(ActivityLogin.this, ActivityHome.class);
						startActivity(intent);
						finish();
					}
				}
			else if(savedSteps!=null && savedSteps.equalsIgnoreCase("3")) {
					Intent intent = new Intent(ActivityLogin.this, ActivityCurrentAthelete1.class);
					startActivity(intent);
					finish();
				}
			else if(savedSteps!=null && savedSteps.equalsIgnoreCase("2")) {
					Intent intent = new Intent(ActivityLogin.this, ActivityCurrentAthelete.class);
					startActivity(intent);
					finish();
				}
			else if(savedSteps!=null && savedSteps.equalsIgnoreCase("1")) {
					// Step "1" passes the user id as "user_id" and, unlike the other branches,
					// calls no finish(), so this activity stays on the back stack.
					Intent intent = new Intent(ActivityLogin.this, ActivityPage1.class);
					Bundle bundle = new Bundle();
					bundle.putString("user_id",userId);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}


			// finish() does not stop onCreate, so views are still looked up and listeners attached
			// even after a route has fired.
			mainLayout=(RelativeLayout) findViewById(R.id.rl_main);

			signupButton =(Button) findViewById(R.id.btn_signup);
			loginButton = (TextView) findViewById(R.id.btn_login);


		////    SETTING THE TEXTINPUT LAYOUTS FOR EMAIL AND PASSWORD
			gravityContainer = (LinearLayout)findViewById(R.id.ll_liner_with_gravity);

			logoImage = (ImageView)findViewById(R.id.iv_login_logo);
			emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
			// Error display is enabled up front on both input layouts so validation can show
			// messages under the fields.
			emailLayout.setErrorEnabled(true);


			passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
			passwordLayout.setErrorEnabled(true);


			emailInput = (EditText) findViewById(R.id.input_email);
			// Each text watcher is given the layout that belongs to its own field.
			emailInput.addTextChangedListener(new ErrorClearingTextWatcher(emailLayout));

			passwordInput = (EditText) findViewById(R.id.input_password);
			// The keyboard's action key is labelled with the login string and reports
			// IME_ACTION_GO to the editor action listener set below.
			passwordInput.setImeActionLabel(getString(R.string.login), EditorInfo.IME_ACTION_GO);
			passwordInput.addTextChangedListener(new ErrorClearingTextWatcher(passwordLayout));




		backgroundImage.requestFocus();



			// Every listener object is constructed with this activity, so all fields they use must
			// already be assigned by this point.
			mainLayout.setOnClickListener(new LoginHideKeyboardClickListener(this));

			emailInput.setOnFocusChangeListener(new LoginPasswordFocusListener(this));

			passwordInput.setOnFocusChangeListener(new LoginEmailFocusListener(this));

			passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));

			passwordInput.setOnTouchListener(new LoginForgotPassTouchListener(this));



			loginButton.setOnClickListener(new LoginSubmitClickListener(this));


			// Sign-up opens ActivitySignUp without finishing this screen.
			signupButton.setOnClickListener(v -> startActivity(new Intent(this, ActivitySignUp.class)));
	}



	//		UNREGISTERING THE NETWORK RECEIVER ONDESTROY OF THE ACTIVITY
	@Override
	protected void onDestroy(){
		// unregisterReceiver throws if the receiver was never registered; registration happens
		// early in onCreate, before any routing, so this stays balanced.
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}


	String linkUrl;
	String outsideLink = "";
	BroadcastReceiver networkReceiver = null;
	IntentFilter networkFilter;
	private EasyTracker easyTracker = null;
	String AnalyticalCode;
	/**
	 * The first four values come from shared preferences, userId and accountType from the
	 * UserDatabase record.
	 */
	String savedEmail,savedPassword,savedSteps,savedLogin,userId,accountType;
	SharedPreferences prefs;
	ImageView logoImage;
	RelativeLayout mainLayout;
	LinearLayout gravityContainer;
	ImageView backgroundImage;
	TextInputLayout emailLayout,passwordLayout;
	EditText emailInput,passwordInput;
	TextView loginButton;
	Button signupButton;
	LoginTask session;

	LinearLayout errorLayout;
	ProgressBar loadingBar;
}
