/*
 * Shows and edits the signed-in user's account profile on one screen with seven collapsible
 * sections: name, email, password, mobile number and carrier, address, gender and ethnicity.
 * onCreate inflates the layout and sets up analytics. It registers a connectivity receiver that is
 * given the error layout, reads the user id from the local UserDatabase, looks up every view,
 * attaches input filters and binds each section's controls to separate listener classes that
 * receive this activity. If a user id was found, it starts AccountLoadTask, which fetches the
 * account through RequestFactory into the shared accountInfo field and then, in onPostExecute,
 * fills the summary labels and edit fields. onDestroy unregisters the receiver that onCreate
 * registered.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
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
import module.account.AccountInfo;
import module.accountinfo.AccountInfoUpdateTask;
import module.common.api.RequestFactory;
import module.common.config.LinkUtils;
import module.common.endpoint.ApiResponse;
import module.common.task.ContextTask;
import module.database.UserDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import module.common.application.BroadReceiver;

public class ActivityAccountInfo extends ActivityBase {

	private Tracker				tracker;

	/**
	 * User id read from UserDatabase in onCreate. The account load starts only when this is
	 * non-null and non-empty, and the fetch step uses it as the request key.
	 */
	String						accountKey2;

	/**
	 * Written by AccountLoadTask's fetch step and read back in its onPostExecute, so it passes the
	 * result between the two steps. It stays null until a fetch has stored something.
	 */
	AccountInfo					accountInfo;

	/**
	 * Each of the seven sections has one view in every group below: a summary row, an edit row, an
	 * edit label, an arrow, a cancel button, a save button and a progress bar. onCreate assigns
	 * all of them with findViewById.
	 */
	RelativeLayout	nameRow;
	RelativeLayout	emailRow;
	RelativeLayout	passwordRow;
	RelativeLayout	mobileRow;
	RelativeLayout	addressRow;
	RelativeLayout	genderRow;
	RelativeLayout	ethnicityRow;

	RelativeLayout	nameEditRow;
	RelativeLayout	emailEditRow;
	RelativeLayout	passwordEditRow;
	RelativeLayout	mobileEditRow;
	RelativeLayout	addressEditRow;
	RelativeLayout	genderEditRow;
	RelativeLayout	ethnicityEditRow;

	TextView		editNameButton;
	TextView		editEmailButton;
	TextView		editPasswordButton;
	TextView		editMobileButton;
	TextView		editAddressButton;
	TextView		editGenderButton;
	TextView		editEthnicityButton;

	EditText		firstNameEdit;
	EditText		lastNameEdit;
	EditText		passwordNameEdit;
	EditText		newEmailEdit;
	EditText		confirmEmailEdit;
	EditText		passwordEmailEdit;
	EditText		newPasswordEdit;
	EditText		confirmPasswordEdit;
	EditText		passwordPasswordEdit;
	EditText		newMobileEdit;
	EditText		mobileCarrierEdit;
	EditText		address1Edit;
	EditText		address2Edit;
	EditText		cityEdit;
	EditText		stateEdit;
	EditText		zipEdit;
	EditText		genderEdit;
	EditText		ethnicityEdit;

	ImageView		nameArrow;
	ImageView		emailArrow;
	ImageView		passwordArrow;
	ImageView		mobileArrow;
	ImageView		addressArrow;
	ImageView		genderArrow;
	ImageView		ethnicityArrow;

	Button			cancelNameButton;
	Button			cancelEmailButton;
	Button			cancelPasswordButton;
	Button			cancelMobileButton;
	Button			cancelAddressButton;
	Button			cancelGenderButton;
	Button			cancelEthnicityButton;

	Button			saveNameButton;
	Button			saveEmailButton;
	Button			savePasswordButton;
	Button			saveMobileButton;
	Button			saveAddressButton;
	Button			saveGenderButton;
	Button			saveEthnicityButton;

	ImageView		homeButton;
	ImageView		backButton2;

	TextView textViewTapToMsg;

	/**
	 * Filled in onCreate from string-array resources. Arrays.asList returns fixed-size lists
	 * backed by those arrays, so adding or removing entries throws, while set works.
	 */
	List<String>	carrierList;
	List<String>	ethnicityList;
	List<String>	genderList;

	TextView		fullNameLabel;
	TextView		emailLabel;
	TextView		passwordLabel;
	TextView		phoneLabel;
	TextView		addressLabel;
	TextView		genderLabel;
	TextView		ethnicityLabel;

	TextView		fullNameValue;
	TextView		emailValue;
	TextView		passwordValue;
	TextView		phoneValue;
	TextView		carrierValue;
	TextView		addressValue;
	TextView		cityStateZipValue;
	TextView		genderValue;
	TextView		ethnicityValue;

	ProgressBar		firstNameProgress;
	ProgressBar		emailProgress;
	ProgressBar		passwordProgress;
	ProgressBar		mobileProgress;
	ProgressBar		addressProgress;
	ProgressBar		genderProgress;
	ProgressBar		ethnicityProgress;

	/**
	 * The pending values start as empty strings rather than null, so string calls on them are safe
	 * before anything assigns them.
	 */
	String			pendingFirstName	= "";
	String			pendingLastName		= "";
	String			pendingEncodedFirstName		= "";
	String			pendingEncodedLastName		= "";
	String			pendingMobile		= "";
	String			pendingGender			= "";
	String			pendingAddress		= "";
	String			pendingCarrierGateway			= "";
	String			pendingEthnicity		= "";
	String			pendingZip	= "";
	String			pendingPassword		= "";
	String			pendingNewPassword	= "";
	String			pendingEmail		= "";
	String			pendingCity		= "";
	String			pendingAddress2		= "";
	String			pendingState	= "";

	String			selectedValue;

	AccountInfoUpdateTask accountStore;

	IntentFilter	connectivityFilter2;
	BroadcastReceiver connectivityReceiver	= null;

	private GoogleAnalytics googleAnalytics;

	ContextTask		loadTask;
	private EasyTracker easyTracker = null;

	/**
	 * Created once in onCreate and shared. It is the last filter in the first-name, last-name and
	 * mobile filter chains.
	 */
	InputFilter		nameFilter;
	String			analyticalCode;

	int				retryCount				= 0;

	/**
	 * Handed to BroadReceiver, which is registered for connectivity-change broadcasts while this
	 * activity is alive.
	 */
	LinearLayout		errorLayout2;

	/**
	 * Expects a non-null string, since Pattern.matcher throws NullPointerException on null. The
	 * whole input must match: a local part of word characters, dots, apostrophes or hyphens, then
	 * @, then one or more domain labels each ending in a dot, then 2 to 4 letters in any case.
	 */
	public boolean isValidEmail(String email) {

		Pattern pattern = Pattern.compile("^[\\w\\.'-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
				Pattern.CASE_INSENSITIVE);

		Matcher matcher = pattern.matcher(email);

		return matcher.matches();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or every lookup would return
		// null.
		setContentView(R.layout.acount_info);

		// Sets the shared static flag in LinkUtils as soon as this screen is created.
		LinkUtils.isSyncing = true;

		analyticalCode = getResources().getString(R.string.Analyticalcode);

		googleAnalytics = GoogleAnalytics.getInstance(this);
		tracker = googleAnalytics.getTracker(analyticalCode);
		// "&cd" is the Google Analytics screen-name field, so hits sent through this tracker are
		// reported under the account info screen.
		tracker.set("&cd", "ACCOUNTINFO Screen");

		easyTracker = EasyTracker.getInstance(this);

		nameFilter = new SurrogateInputFilter(ActivityAccountInfo.this);

		errorLayout2 = (LinearLayout) findViewById(R.id.ll_error);
		// The receiver gets the error layout to act on. Registering it here pairs with the
		// unregisterReceiver call in onDestroy.
		connectivityReceiver = new BroadReceiver(errorLayout2);
		connectivityFilter2 = new IntentFilter();
		connectivityFilter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, connectivityFilter2);

		// The database is opened only long enough to read the current user's id, then closed
		// before any other work.
		UserDatabase userDatabase = UserDatabase.getInstance(this);
		userDatabase.open();
		accountKey2 = userDatabase.getUser().userId;
		userDatabase.close();

		carrierList = Arrays.asList(getResources().getStringArray(
				R.array.carrier));
		ethnicityList = Arrays.asList(getResources().getStringArray(
				R.array.Ethenticity));
		genderList = Arrays.asList(getResources()
				.getStringArray(R.array.Gender));

		firstNameProgress = (ProgressBar) findViewById(R.id.progressFirstName);
		addressProgress = (ProgressBar) findViewById(R.id.progressAddress);
		emailProgress = (ProgressBar) findViewById(R.id.progressEmail);
		passwordProgress = (ProgressBar) findViewById(R.id.progresspassword);
		mobileProgress = (ProgressBar) findViewById(R.id.progressMobile);
		genderProgress = (ProgressBar) findViewById(R.id.progressGender);
		ethnicityProgress = (ProgressBar) findViewById(R.id.progressEthnicity);

		textViewTapToMsg = (TextView) findViewById(R.id.textViewTapToMsg);
		// Hidden from the start; no code in this class shows it again.
		textViewTapToMsg.setVisibility(View.GONE);

		emailValue = (TextView) findViewById(R.id.textViewEMAIL);

		passwordValue = (TextView) findViewById(R.id.editTextPassword);

		phoneValue = (TextView) findViewById(R.id.editTextPhoneNo);

		carrierValue = (TextView) findViewById(R.id.textViewMobileCarier);

		addressValue = (TextView) findViewById(R.id.editADDRESS);

		cityStateZipValue = (TextView) findViewById(R.id.editCSZ);

		genderValue = (TextView) findViewById(R.id.editGender2);

		ethnicityValue = (TextView) findViewById(R.id.editEthnicity2);

		fullNameLabel = (TextView) findViewById(R.id.textViewFLName);

		emailLabel = (TextView) findViewById(R.id.textViewEmail);

		passwordLabel = (TextView) findViewById(R.id.textViewPassword);

		phoneLabel = (TextView) findViewById(R.id.textViewPhoneNo);

		addressLabel = (TextView) findViewById(R.id.textViewAddress);

		genderLabel = (TextView) findViewById(R.id.textViewGender);

		ethnicityLabel = (TextView) findViewById(R.id.textViewEthnicity);

		fullNameValue = (TextView) findViewById(R.id.textViewFirstNameLasName);
		// Hidden from the start, although the load task still writes the full name into it later.
		fullNameValue.setVisibility(View.GONE);

		cancelNameButton = (Button) findViewById(R.id.buttonCancel);

		cancelEmailButton = (Button) findViewById(R.id.buttonCancelEmail);

		cancelPasswordButton = (Button) findViewById(R.id.buttonCancelPassword);

		cancelMobileButton = (Button) findViewById(R.id.buttonCancelMNuber);

		cancelAddressButton = (Button) findViewById(R.id.buttonCancelAddress);

		cancelGenderButton = (Button) findViewById(R.id.buttonCancelGender);

		cancelEthnicityButton = (Button) findViewById(R.id.buttonCancelEthnicity);

		saveNameButton = (Button) findViewById(R.id.buttonSave);

		saveEmailButton = (Button) findViewById(R.id.buttonSaveEmail);

		savePasswordButton = (Button) findViewById(R.id.buttonSavePassword);

		saveMobileButton = (Button) findViewById(R.id.buttonSaveMNuber);

		saveAddressButton = (Button) findViewById(R.id.buttonSaveAddress);

		saveGenderButton = (Button) findViewById(R.id.buttonSaveGender);

		saveEthnicityButton = (Button) findViewById(R.id.buttonSaveEthnicity);

		homeButton = (ImageView) findViewById(R.id.imageViewHome);

		editNameButton = (TextView) findViewById(R.id.imageViewRight1);

		nameRow = (RelativeLayout) findViewById(R.id.relativeLayout2);

		nameEditRow = (RelativeLayout) findViewById(R.id.relativeLayout22);

		nameArrow = (ImageView) findViewById(R.id.imageViewRight11);

		passwordNameEdit = (EditText) findViewById(R.id.editTextPasswordName);

		firstNameEdit = (EditText) findViewById(R.id.editTextFName);
		// One 15-character limit is shared by the first-name and last-name fields. Filters run in
		// array order, so the length cap applies before nameFilter.
		InputFilter.LengthFilter inputFilter = new InputFilter.LengthFilter(15);
		firstNameEdit.setFilters(new InputFilter[] { inputFilter, nameFilter });

		lastNameEdit = (EditText) findViewById(R.id.editTextLName);
		lastNameEdit.setFilters(new InputFilter[] { inputFilter, nameFilter });

		backButton2 = (ImageView) findViewById(R.id.imageViewBack);

		// Each section is wired the same way: its row, edit label and arrow get listener classes
		// that receive this activity, and so do its cancel and save buttons. Those classes reach
		// the fields above through that reference.
		backButton2.setOnClickListener(new ClickFinishAccountInfo(this));

		homeButton.setOnClickListener(new HomeClickListener(this));

		editNameButton.setOnClickListener(new ToggleSectionClickListener2(this));

		nameRow.setOnClickListener(new AccountInfoToggleListener2(this));

		nameArrow.setOnClickListener(new AccountInfoShowPanelsListener(this));

		cancelNameButton.setOnClickListener(new AccountInfoResetClickListener(
				this));

		// The save buttons for all seven sections are bound together here, before the email,
		// password, mobile, address, gender and ethnicity views they act on have been looked up
		// further down. Those lookups still finish before onCreate returns.
		saveNameButton.setOnClickListener(new AccountInfoSaveClickListener(
				this));

		saveEmailButton
				.setOnClickListener(new AccountInfoSaveClickListener2(this));

		savePasswordButton
				.setOnClickListener(new PasswordChangeClickListener(this));

		saveMobileButton
				.setOnClickListener(new MobileNumberSubmitListener(this));

		saveAddressButton
				.setOnClickListener(new SaveAccountClickListener(this));

		saveGenderButton.setOnClickListener(new AccountInfoSaveListener(this));

		saveEthnicityButton.setOnClickListener(new EthnicitySaveClick(this));

		editEmailButton = (TextView) findViewById(R.id.imageViewRight3);

		emailRow = (RelativeLayout) findViewById(R.id.relativeLayout3);

		emailEditRow = (RelativeLayout) findViewById(R.id.relativeLayout33);

		emailArrow = (ImageView) findViewById(R.id.imageViewRight33);

		newEmailEdit = (EditText) findViewById(R.id.editTextNewEmail);

		confirmEmailEdit = (EditText) findViewById(R.id.editTextConfirmEmail);

		passwordEmailEdit = (EditText) findViewById(R.id.editTextPasswordEmail);

		emailArrow.setOnClickListener(new EditModeClickListener(this));

		editEmailButton.setOnClickListener(new ShowAccountFieldsListener(this));

		emailRow.setOnClickListener(new AccountInfoToggleClickListener2(this));

		cancelEmailButton.setOnClickListener(new AccountInfoClearListener(this));

		editPasswordButton = (TextView) findViewById(R.id.imageViewRight4);

		passwordRow = (RelativeLayout) findViewById(R.id.relativeLayout4);

		passwordEditRow = (RelativeLayout) findViewById(R.id.relativeLayout44);

		passwordArrow = (ImageView) findViewById(R.id.imageViewRight44);

		newPasswordEdit = (EditText) findViewById(R.id.editTextNewPassword);

		confirmPasswordEdit = (EditText) findViewById(R.id.editTextConfirmPassword);

		passwordPasswordEdit = (EditText) findViewById(R.id.editTextPasswordPassword);

		passwordArrow.setOnClickListener(new AccountInfoRevealListener(this));

		editPasswordButton.setOnClickListener(new ClickShowAccountInfoViews(
				this));

		passwordRow.setOnClickListener(new AccountInfoToggleClick(this));

		cancelPasswordButton.setOnClickListener(new ResetAccountFieldsListener(
				this));

		editMobileButton = (TextView) findViewById(R.id.imageViewRight5);

		mobileRow = (RelativeLayout) findViewById(R.id.relativeLayout5);

		mobileEditRow = (RelativeLayout) findViewById(R.id.relativeLayout55);

		mobileArrow = (ImageView) findViewById(R.id.imageViewRight55);

		newMobileEdit = (EditText) findViewById(R.id.editTextNewMNuber);
		// Mobile input passes through three filters in order: the phone-number filter, a
		// 12-character cap and then the shared nameFilter.
		InputFilter mobileFilter = new PhoneNumberInputFilter2(this);
		InputFilter mobileLengthFilter = new InputFilter.LengthFilter(12);

		newMobileEdit.setFilters(new InputFilter[] { mobileFilter,
				mobileLengthFilter, nameFilter });

		mobileCarrierEdit = (EditText) findViewById(R.id.editTextSelectMobileCarrier);
		// A null key listener stops keyboard typing in the carrier field. A value can only be
		// chosen through the click listener bound below.
		mobileCarrierEdit.setKeyListener(null);
		// The carrier, gender and ethnicity fields each request focus in turn during setup. Focus
		// ends on whichever of them last accepts it.
		mobileCarrierEdit.requestFocus();

		mobileCarrierEdit
				.setOnClickListener(new CarrierPickerClickListener2(this));

		mobileArrow.setOnClickListener(new AccountInfoShowClickListener(this));

		editMobileButton.setOnClickListener(new AccountInfoEditClickListener(
				this));

		mobileRow.setOnClickListener(new SwapViewsClickListener(this));

		cancelMobileButton.setOnClickListener(new ClearFormClickListener(this));

		editAddressButton = (TextView) findViewById(R.id.imageViewRight6);

		addressRow = (RelativeLayout) findViewById(R.id.relativeLayout6);

		addressEditRow = (RelativeLayout) findViewById(R.id.relativeLayout66);

		addressArrow = (ImageView) findViewById(R.id.imageViewRight66);

		address1Edit = (EditText) findViewById(R.id.editTextNAddress);

		address2Edit = (EditText) findViewById(R.id.editTextNAddress2);

		cityEdit = (EditText) findViewById(R.id.editTextCity);

		stateEdit = (EditText) findViewById(R.id.editTextState);

		zipEdit = (EditText) findViewById(R.id.editTextZip);

		stateEdit.setOnClickListener(new StateSelectClickListener(this));

		addressArrow.setOnClickListener(new ToggleVisibilityClickListener(this));

		editAddressButton
				.setOnClickListener(new AccountInfoTogglePanelsClickListener(
						this));

		addressRow.setOnClickListener(new AccountInfoShowHiddenClickListener(
				this));

		cancelAddressButton.setOnClickListener(new AccountFieldsRefresher(this));

		editGenderButton = (TextView) findViewById(R.id.imageViewRight7);

		genderRow = (RelativeLayout) findViewById(R.id.relativeLayout7);

		genderEditRow = (RelativeLayout) findViewById(R.id.relativeLayout77);

		genderArrow = (ImageView) findViewById(R.id.imageViewRight77);

		genderEdit = (EditText) findViewById(R.id.editTextGender);

		// The gender and ethnicity fields get an ErrorClearingTextWatcher on themselves, so any
		// text change, including one set by a picker, goes through that watcher.
		genderEdit.addTextChangedListener(new ErrorClearingTextWatcher(
				genderEdit));

		// As with the carrier field, gender can only be filled through its picker click listener
		// and not by typing.
		genderEdit.setKeyListener(null);
		genderEdit.requestFocus();

		genderEdit.setOnClickListener(new GenderPickerClick(this));

		genderArrow.setOnClickListener(new ShowFirstPanelClickListener(this));

		editGenderButton
				.setOnClickListener(new ToggleSectionClickListener(this));

		genderRow.setOnClickListener(new AccountInfoToggleClickListener(this));

		cancelGenderButton.setOnClickListener(new ClearAccountFieldClickListener(
				this));

		editEthnicityButton = (TextView) findViewById(R.id.imageViewRight8);

		ethnicityRow = (RelativeLayout) findViewById(R.id.relativeLayout8);

		ethnicityEditRow = (RelativeLayout) findViewById(R.id.relativeLayout88);

		ethnicityArrow = (ImageView) findViewById(R.id.imageViewRight88);

		ethnicityEdit = (EditText) findViewById(R.id.editTextEthnicity);

		ethnicityEdit.addTextChangedListener(new ErrorClearingTextWatcher(
				ethnicityEdit));

		ethnicityEdit.setKeyListener(null);
		// Ethnicity is likewise picker-only once its key listener is removed.
		ethnicityEdit.requestFocus();

		ethnicityEdit
				.setOnClickListener(new AccountEthnicityDialogClickListener(
						this));

		ethnicityArrow.setOnClickListener(new AccountInfoShowListener(this));

		editEthnicityButton.setOnClickListener(new AccountInfoToggleListener(
				this));

		ethnicityRow.setOnClickListener(new AccountInfoEditListener(this));

		cancelEthnicityButton
				.setOnClickListener(new AccountInfoClearClickListener(this));

		// Without a stored user id, no load task is created and every field keeps its layout
		// default.
		if (accountKey2 != null && accountKey2.length() > 0)

		{
			loadTask = new AccountLoadTask(this);
			// Passes an empty argument array. The fetch step ignores its parameters and reads
			// accountKey2 instead.
			loadTask.execute(new String[0]);
		}
	}

	/**
	 * Inner class so that both of its steps can read accountKey2 and write accountInfo on the
	 * enclosing activity. The fetch step's return value is always null; the actual result travels
	 * through accountInfo.
	 */
	public class AccountLoadTask extends ContextTask {

		Context context;

		public AccountLoadTask(Context context) {
			super();
			this.context = context;

		}

		@Override
		protected void onPreExecute() {
        }

		@Override
		protected Void doInBackground2(String... params) {
			RequestFactory factory = RequestFactory.getInstance();
			// The whole account record comes from one call keyed by the user id. Whatever it
			// returns, including null, is stored for onPostExecute to inspect.
			accountInfo = factory.createInfoRequest(accountKey2);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A null result or a failed status leaves the screen as it is. Every branch below runs
			// only for a non-failed account.
			super.onPostExecute(result);

			// Nothing to show when the request failed or returned no account
			if (accountInfo == null
					|| (accountInfo.listener == ApiResponse.ResponseStatus.failed)
					) {

			} else {

				// The name edit fields are filled only when both names are non-empty. If either
				// name is missing, both fields keep their defaults.
				if (accountInfo.firstName != null
						&& accountInfo.firstName.length() > 0
						&& accountInfo.lastName != null
						&& accountInfo.lastName.length() > 0) {

					// Each server value is first passed through decodeSpecialChars and then
					// rendered with fromHtmlSafe before it is shown. Each text field is written
					// only when its value is non-null and non-empty.
					firstNameEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.firstName)));

					lastNameEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.lastName)));

				}

				if (accountInfo.email != null && accountInfo.email.length() > 0) {

					emailValue.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.email)));
				}

				if (accountInfo.phone != null && accountInfo.phone.length() > 0) {

					phoneValue.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.phone)));

				}

				if (accountInfo.address != null
						&& accountInfo.address.length() > 0) {

					address1Edit.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.address)));

				}

				if (accountInfo.address2 != null
						&& accountInfo.address2.length() > 0) {
					address2Edit.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.address2)));
				}

				if (accountInfo.city != null && accountInfo.city.length() > 0) {
					cityEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.city)));
				}
				Log.e("S", "" + accountInfo.state);
				if (accountInfo.state != null && accountInfo.state.length() > 0) {

					stateEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.state)));
				}

				if (accountInfo.zip != null && accountInfo.zip.length() > 0) {
					zipEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.zip)));
				}

				if (accountInfo.gender != null
						&& accountInfo.gender.length() > 0
						&& accountInfo.gender.equalsIgnoreCase("F")) {
					genderValue
							.setText(LinkUtils
									.fromHtmlSafe(LinkUtils
											.decodeSpecialChars("<b><font color=#666666> FEMALE </font></b>")));
					genderLabel
							.setText(LinkUtils
									.fromHtmlSafe(LinkUtils
											.decodeSpecialChars("<b><font color=#666666> FEMALE </font></b>")));

				}
				// Maps the one-letter gender code, in any case, to display text. M gives Male, F
				// gives Female, and N or D gives Decline to identify. Any other code leaves both
				// gender views unchanged. For "f", the else-if branch here runs after the block
				// above, so Female is the text that remains.
				if (accountInfo.gender != null
						&& accountInfo.gender.length() > 0
						&& accountInfo.gender.equalsIgnoreCase("M")) {
					genderValue.setText(LinkUtils
							.fromHtmlSafe(LinkUtils
									.decodeSpecialChars("<b><font color=#666666> Male </font></b>")));
					genderLabel.setText(LinkUtils
							.fromHtmlSafe(LinkUtils
									.decodeSpecialChars("<b><font color=#666666> Male </font></b>")));

				} else if (accountInfo.gender != null
						&& accountInfo.gender.length() > 0
						&& accountInfo.gender.equalsIgnoreCase("F")) {
					genderValue
							.setText(LinkUtils
									.fromHtmlSafe(LinkUtils
											.decodeSpecialChars("<b><font color=#666666> Female </font></b>")));
					genderLabel
							.setText(LinkUtils
									.fromHtmlSafe(LinkUtils
											.decodeSpecialChars("<b><font color=#666666> Female </font></b>")));

				} else if ((accountInfo.gender != null
						&& accountInfo.gender.length() > 0 && accountInfo.gender
						.equalsIgnoreCase("N"))
						|| (accountInfo.gender != null
								&& accountInfo.gender.length() > 0 && accountInfo.gender
								.equalsIgnoreCase("D"))) {
					genderValue
							.setText(LinkUtils
									.fromHtmlSafe(LinkUtils
											.decodeSpecialChars("<b><font color=#666666> Decline to identify. </font></b>")));
					genderLabel
							.setText(LinkUtils
									.fromHtmlSafe(LinkUtils
											.decodeSpecialChars("<b><font color=#666666> Decline to identify. </font></b>")));

				}

				// Written for every loaded account, whatever its carrier. LinkUtils.getCarrierName
				// turns the stored carrier value into the name shown.
				carrierValue.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(LinkUtils
								.getCarrierName(accountInfo.carrier))));

				// Unlike the name edit fields above, both full-name views are set without an
				// emptiness check, by joining first and last name with a single space.
				fullNameLabel.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(accountInfo.firstName + " "
								+ accountInfo.lastName)));
				fullNameValue.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(accountInfo.firstName + " "
								+ accountInfo.lastName)));

				// The email summary label is set without the null or empty check used for the
				// email value view above.
				emailLabel.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(accountInfo.email)));

				// The phone summary label uses the same non-empty check as the phone value view,
				// so both are updated together or neither is.
				if (accountInfo.phone != null && accountInfo.phone.length() > 0) {
					phoneLabel.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.phone)));

				}

				if (accountInfo.ethnicity != null
						&& accountInfo.ethnicity.length() > 0) {
					// Builds the bold grey markup for the value view. For example, "Asian" becomes
					// "<font color=#666666> <b> Asian </b> </font>" before it is decoded and
					// rendered.
					String ethenticity = "<font color=#666666> <b> "
							+ accountInfo.ethnicity + " </b> </font>";
					String ethenticity11 = "<font color=#666666>Ethnicity: </font>"
							+ ethenticity;

					// The label shows the plain decoded ethnicity, while the value view below gets
					// the bold grey markup built above.
					ethnicityLabel.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(accountInfo.ethnicity)));

					ethnicityValue.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(ethenticity)));
				}

			}

		}

	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in onCreate. Without this, Android reports a leaked
		// receiver when the activity is destroyed.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

}
