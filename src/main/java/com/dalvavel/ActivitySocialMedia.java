/*
 * Shows an editor for one social profile link. onCreate copies the signed-in user's id and key
 * from UserDatabase, then takes the chosen network number and all five existing links from the
 * intent. It darkens the icon for that network and pre-fills the link field with its link. The
 * link field gets focus, and the soft keyboard is kept visible when focus succeeds. The icons,
 * save, account, terms, logout, back and inspiration controls each get a listener class that
 * receives this activity; shared state lives in the package-visible fields.
 */
package com.dalvavel;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.profile3.ProfileSaveTask;

public class ActivitySocialMedia extends ActivityBase {
	ImageView backButton30, facebookIcon, twitterIcon, pinterestIcon,
			linkedinIcon, camIcon;
	TextView logoutText15, accountText, saveText, inspirationText, fullSiteText,
			termsText;
	EditText linkField;
	/**
	 * This default is overwritten in onCreate by the stored user's id.
	 */
	String userId = "118725";
	ProgressBar progressBar;
	ProfileSaveTask socialAccount;
	UserInfo currentUser;
	/**
	 * Selects the network in onCreate: 1 Twitter, 2 Pinterest, 3 LinkedIn, 4 Facebook, 5 cam. It
	 * is -1 when the intent has no "social" extra, which matches no branch.
	 */
	int socialType;
	/**
	 * These empty defaults are replaced by getStringExtra, which returns null for a missing key;
	 * the display branches check for null because of this.
	 */
	String userName = "", twitterLink = "", pinterestLink = "",
			linkedinLink = "", facebookLink = "", camLink = "";
	private Tracker tracker;
	private GoogleAnalytics analytics;
	private EasyTracker easyTracker = null;
	String analyticsCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_social_media);

		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "SOCIAL MEDIA Screen");
		easyTracker = EasyTracker.getInstance(this);

		UserDatabase database = UserDatabase
				.getInstance(getApplicationContext());
		database.open();
		currentUser = database.getUser();
		// Only the id and key are kept; currentUser is cleared right after the database closes.
		userId = currentUser.userId;
		userName = currentUser.userKey;

		database.close();
		currentUser = null;

		socialType = getIntent().getIntExtra("social", -1);

		twitterLink = getIntent().getStringExtra("tlink");
		pinterestLink = getIntent().getStringExtra("plink");
		linkedinLink = getIntent().getStringExtra("llink");
		facebookLink = getIntent().getStringExtra("flink");
		camLink = getIntent().getStringExtra("clink");

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);

		logoutText15 = (TextView) findViewById(R.id.txt_logout);
		accountText = (TextView) findViewById(R.id.txt_account);
		fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
		termsText = (TextView) findViewById(R.id.txt_terms);
		backButton30 = (ImageView) findViewById(R.id.imageViewBack);
		facebookIcon = (ImageView) findViewById(R.id.imageViewfb);
		twitterIcon = (ImageView) findViewById(R.id.imageViewtwitt);
		pinterestIcon = (ImageView) findViewById(R.id.imageViewpinit);
		linkedinIcon = (ImageView) findViewById(R.id.imageViewLinked);
		camIcon = (ImageView) findViewById(R.id.imageViewCam);
		linkField = (EditText) findViewById(R.id.edt_link);

		linkField.requestFocus();

		// requestFocus reports whether the field took focus, and only then is the window told to
		// keep the soft keyboard visible.
		if (linkField.requestFocus()) {
			getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
		saveText = (TextView) findViewById(R.id.txt_save);

		// A ColorStateList is used so the save text's color follows the view's state instead of
		// staying a single color.
		saveText.setTextColor(getResources().getColorStateList(
				R.color.text_selector));

		inspirationText = (TextView) findViewById(R.id.txt_inspiration);

		inspirationText
				.setOnClickListener(new SocialMediaProfileClickListener(this));

		twitterIcon.setOnClickListener(new SocialMediaOption1ClickListener(this));
		pinterestIcon
				.setOnClickListener(new SocialMediaOption2ClickListener(this));
		linkedinIcon
				.setOnClickListener(new SocialMediaOption3ClickListener(this));
		facebookIcon
				.setOnClickListener(new SocialMediaOption4ClickListener(this));
		camIcon.setOnClickListener(new SocialMediaOption5ClickListener(this));

		// The watcher is added before the pre-fill below, so the setText calls there also trigger
		// it.
		linkField.addTextChangedListener(new SocialMediaLinkWatcher(this));

		// Example: socialType 2 darkens only the Pinterest icon and, if plink is non-empty, shows
		// its decoded text in linkField. The other four links stay in fields without being
		// displayed.
		if (socialType == 1) {
			twitterIcon.setImageResource(R.drawable.twitt_dark);

			if (twitterLink != null && twitterLink.length() > 0) {
				linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(twitterLink)));
			}

		} else if (socialType == 2) {
			pinterestIcon.setImageResource(R.drawable.pint_dark);

			if (pinterestLink != null && pinterestLink.length() > 0) {
				linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(pinterestLink)));
			}

		} else if (socialType == 3) {
			linkedinIcon.setImageResource(R.drawable.linked_dark);

			if (linkedinLink != null && linkedinLink.length() > 0) {
				linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(linkedinLink)));
			}
		} else if (socialType == 4) {
			facebookIcon.setImageResource(R.drawable.fb_dark);

			if (facebookLink != null && facebookLink.length() > 0) {
				linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(facebookLink)));
			}
		} else if (socialType == 5) {
			camIcon.setImageResource(R.drawable.cam_dark);

			if (camLink != null && camLink.length() > 0) {
				linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(camLink)));
			}
		}

		saveText.setOnClickListener(new SocialMediaSubmitClickListener(this));

		accountText
				.setOnClickListener(new SocialMediaAccountInfoClickListener(this));

		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		termsText.setOnClickListener(new SocialMediaTermsClickListener(this));
		logoutText15.setOnClickListener(new SocialMediaDialogClickListener(this));
		backButton30.setOnClickListener(new SocialMediaCloseClickListener(this));
	}
}
