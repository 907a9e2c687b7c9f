/*
 * Sets up the sign-up screen. It loads the layout and attaches an ErrorClearingTextWatcher to each
 * registration field. When the launching intent carries a ProfileData under "fdata", it pre-fills
 * the name and both email fields. The join, sign-in, forgot-password and full-site controls each
 * get a listener class that receives this activity, and isValidEmail exposes a regex format check
 * for email strings.
 */
package com.dalvavel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.module.widget.ErrorClearingTextWatcher;

import module.common.config.LinkUtils;
import module.profile2.ProfileData;
import module.register.RegisterTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivitySignUp extends ActivityBase {
	EditText emailFocusField, passwordField;
	TextView forgotText, fullSiteText;
	EditText firstNameField, lastNameField, emailField, confirmEmailField,
			passwordConfirmField;
	Button joinButton, signInButton;

	private static final String EMAIL_PATTERN = "^[\\w\\.'-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

	/**
	 * The pattern is recompiled on every call; matches() requires the whole string to fit, and the
	 * email must be non-null because matcher rejects null.
	 */
	public boolean isValidEmail(String email) {
		Pattern emailPattern = Pattern.compile(EMAIL_PATTERN,
				Pattern.CASE_INSENSITIVE);
		Matcher m = emailPattern.matcher(email);
		return m.matches();
	}

	String emailValue, passwordValue, firstNameValue, lastNameValue,
			savedEmail, savedPassword, link;
	RegisterTask socialData;
	SharedPreferences preferences6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* initialize view */
		setContentView(R.layout.screen_signup);

		link = getResources().getString(R.string.link);
		preferences6 = getPreferences(8);
		// Both values default to null when nothing was stored under these keys.
		savedEmail = preferences6.getString("email", null);
		savedPassword = preferences6.getString("password", null);
		/* initialize views */
		joinButton = (Button) findViewById(R.id.button_join);
		firstNameField = (EditText) findViewById(R.id.editText_fname);
		// Each watcher is constructed with the same field it is attached to.
		firstNameField.addTextChangedListener(new ErrorClearingTextWatcher(
				firstNameField));
		lastNameField = (EditText) findViewById(R.id.editText_lname);
		lastNameField.addTextChangedListener(new ErrorClearingTextWatcher(
				lastNameField));
		emailField = (EditText) findViewById(R.id.editText_email_signup);
		emailField.addTextChangedListener(new ErrorClearingTextWatcher(
				emailField));
		confirmEmailField = (EditText) findViewById(R.id.editText_confirmEmail);
		confirmEmailField
				.addTextChangedListener(new ErrorClearingTextWatcher(
						confirmEmailField));
		passwordConfirmField = (EditText) findViewById(R.id.editText_SignUpPassword);
		passwordConfirmField
				.addTextChangedListener(new ErrorClearingTextWatcher(
						passwordConfirmField));
		fullSiteText = (TextView) findViewById(R.id.textView_full);
		signInButton = (Button) findViewById(R.id.button_signin);
		emailFocusField = (EditText) findViewById(R.id.editText_email);
		passwordField = (EditText) findViewById(R.id.editText_password);
		forgotText = (TextView) findViewById(R.id.textView_forgot);
		fullSiteText = (TextView) findViewById(R.id.textView_full);

		// Pre-filling happens only when the intent has "fdata"; the email and confirm-email fields
		// both receive the same decoded email.
		if (getIntent().hasExtra("fdata")) {
			ProfileData data = new ProfileData();
			// The freshly made ProfileData is replaced at once by the serialized extra, whose
			// fields go through decodeSpecialChars and fromHtmlSafe.
			data = (ProfileData) getIntent().getExtras().getSerializable("fdata");
			firstNameField.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(data.firstName)));
			lastNameField.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(data.lastName)));
			emailField.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(data.email)));
			confirmEmailField.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(data.email)));
		}

		// The focus listener is on the sign-in email field, not on the sign-up email field.
		emailFocusField.setOnFocusChangeListener(new SignUpFocusListener(this));

		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));

		joinButton.setOnClickListener(new SignUpSubmitListener(this));
		signInButton.setOnClickListener(new SignInCheckListener(this));
		forgotText.setOnClickListener(new ForgotPassClickListener(this));
	}

}
