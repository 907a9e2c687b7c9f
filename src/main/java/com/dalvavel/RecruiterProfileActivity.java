/*
 * Shows a recruiter's profile. onCreate copies the stored user's id and type, attaches the profile
 * layout to the inherited wrapper, binds its views and, when an "id" extra is present, starts
 * ProfileTask. ProfileTask fetches the profile off the main thread into the shared profile field,
 * then fills or hides each section from it. ConnectionsTask adds pages of connection results to
 * the activity's connections list: offset 0 restarts the list, and canLoadMore marks a load in
 * progress. Clicks go to separate listener classes that each receive this activity.
 */
package com.dalvavel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.module.widget.HorizontalListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.common.config.LinkUtils;

public class RecruiterProfileActivity extends ActivityBase {

	ImageView userImage;
	TextView nameText, statesText, addressText, companyText, companyInfoText,
			locationText, bioText, schoolText, connectionText, emailText,
			locationLabel, openingLabel, companyInfoLabel, bioLabel,
			professionalLabel, emailLabel, schoolLabel;
	ImageView companyLogo;
	HorizontalListView connectionsList;
	ListView interestsList;
	Button messageButton;
	LayoutInflater inflater;
	RelativeLayout rootView;
	/**
	 * Written by ProfileTask on its background thread and read by its onPostExecute, so it is only
	 * valid after a fetch finishes.
	 */
	module.profile2.ProfileData profile;
	/**
	 * Filled from the stored user's userId and userType, then passed with the recruiter id to the
	 * profile request.
	 */
	String accessToken, accessSecret;
	FrameLayout loadingFrame;
	String profileName, recruiterId, userType, analyticsCode;
	/**
	 * Target width used to derive the company logo's height from the logo's own dimensions.
	 */
	int screenWidth;
	private com.google.analytics.tracking.android.GoogleAnalytics analytics;
	private com.google.analytics.tracking.android.Tracker tracker;
	module.database.UserDatabase dbHelper;
	module.contact.ContactListAdapter connectionAdapter;
	int pageIndex = 0;
	private EasyTracker easyTracker = null;
	/**
	 * Activity-level list that ConnectionsTask appends each page to; a load at offset 0 empties it
	 * first.
	 */
	List<module.contact.Contact> connections = new ArrayList<module.contact.Contact>();
	/**
	 * In this class only ConnectionsTask sets it: 0 while a connections load runs and 1 once the
	 * load finishes.
	 */
	int canLoadMore = 1;
	module.auth.UserInfo userInfo14;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Obtain the shared Tracker instance.
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics
				.getInstance(RecruiterProfileActivity.this);
		tracker = analytics.getTracker(analyticsCode);
		// Sets the tracker's screen-name field so later hits from this tracker report under this
		// screen.
		tracker.set("&cd", "RECRUITERPROFILE Screen");
		easyTracker = EasyTracker.getInstance(RecruiterProfileActivity.this);
		recruiterId = getIntent().getStringExtra("id");
		userType = getIntent().getStringExtra("usertype");
		dbHelper = module.database.UserDatabase
				.getInstance(getApplicationContext());

		// The database stays open only for getUser; the two values are copied into strings so
		// later code never touches the database.
		dbHelper.open();
		userInfo14 = dbHelper.getUser();
		accessToken = userInfo14.userId;
		accessSecret = userInfo14.userType;
		dbHelper.close();
		inflater = getLayoutInflater();
		rootView = (RelativeLayout) inflater.inflate(
				R.layout.screen_recruiter_profile, null);
		// The inflated layout must be attached before the findViewById calls below, because they
		// search the activity's view tree.
		wrapperLayout.addView(rootView);
		userImage = (ImageView) findViewById(R.id.imageView_User);
		postText.setText("Message");
		postText.setTextColor(getResources().getColor(R.color.blue));
		nameText = (TextView) findViewById(R.id.textView_name);
		statesText = (TextView) findViewById(R.id.textView_states);
		addressText = (TextView) findViewById(R.id.textView_address);
		companyText = (TextView) findViewById(R.id.textView_company);
		companyText.setVisibility(View.GONE);
		companyInfoText = (TextView) findViewById(R.id.textView_Company_info);
		locationText = (TextView) findViewById(R.id.textView_location);
		bioText = (TextView) findViewById(R.id.textView_bio);
		emailText = (TextView) findViewById(R.id.textView_email);
		emailText.setVisibility(View.GONE);
		schoolText = (TextView) findViewById(R.id.textView_school);
		connectionText = (TextView) findViewById(R.id.textView_connection);
		messageButton = (Button) findViewById(R.id.button_message);
		companyLogo = (ImageView) findViewById(R.id.imageView_companyLogo);
		companyLogo.setScaleType(ImageView.ScaleType.FIT_XY);
		ViewTreeObserver vto = companyLogo.getViewTreeObserver();
		// Registered before the logo's first draw; the listener is handed this activity.
		vto.addOnPreDrawListener(new CompanyLogoPreDrawListener(this));
		postImage.setVisibility(View.GONE);
		bioLabel = (TextView) findViewById(R.id.lable_bio);
		professionalLabel = (TextView) findViewById(R.id.lable_professional);
		emailLabel = (TextView) findViewById(R.id.lable_email);
		emailLabel.setVisibility(View.GONE);
		locationLabel = (TextView) findViewById(R.id.lable_loc);
		openingLabel = (TextView) findViewById(R.id.lable_opening);
		schoolLabel = (TextView) findViewById(R.id.lable_school);
		companyInfoLabel = (TextView) findViewById(R.id.lable_company_info);
		connectionsList = (HorizontalListView) findViewById(R.id.list_connection);
		interestsList = (ListView) findViewById(R.id.ListViewProfInterest);
		loadingFrame = (FrameLayout) findViewById(R.id.frame);
		notificationIcon.setImageResource(R.drawable.noti);
		notificationText.setTextColor(getResources().getColor(R.color.gray_text));
		homeText.setTextColor(getResources().getColor(R.color.gray_text));
		homeIcon.setImageResource(R.drawable.home1);
		messageText.setTextColor(getResources().getColor(R.color.gray_text));
		messageIcon.setImageResource(R.drawable.msg_new);

		// Without a non-empty "id" extra no request is made, and the views keep their layout
		// defaults.
		if (recruiterId != null && recruiterId.length() > 0) {
			new ProfileTask(RecruiterProfileActivity.this, recruiterId)
					.executeTask();
		}
		messageButton.setOnClickListener(new RecruiterMessageClickListener(this));
		homeLayout.setOnClickListener(new HomeClickListener(this));
		connectionText.setOnClickListener(new ConnectionsClickListener(this));
		// The header's post text acts as a second message button with the same kind of listener as
		// messageButton.
		postText.setOnClickListener(new RecruiterMessageClickListener(this));
	}

	public class ProfileTask extends module.common.task.ContextTask {
		Context context;
		String profileId;
		int retries = 0;

		public ProfileTask(Context context, String proId) {
			this.context = context;
			this.profileId = proId;

		}

		@Override
		protected Void doInBackground2(String... params) {

			final module.common.api.RequestFactory rf = module.common.api.RequestFactory
					.getInstance();

			// Runs on the background thread; the result is stored in the outer field so
			// onPostExecute can read it on the UI thread.
			profile = rf.createRecruiterProfileRequest(profileId, accessToken,
					accessSecret);
			return super.doInBackground2(params);
		}

		@Override
		protected void onPreExecute() {
			loadingFrame.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			// Each text section follows one pattern: when the value is non-null and non-empty, its
			// special characters are decoded and the result is parsed as HTML before it is shown.
			if (profile.profileName != null) {
				if (profile.profileName.length() > 0) {
					profileName = profile.profileName;
					nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(profile.profileName)));
					nameText.setVisibility(View.VISIBLE);
				}
			}

			if (profile.bio != null && profile.bio.length() > 0) {
				bioText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(profile.bio)));
				bioText.setVisibility(View.VISIBLE);
				bioLabel.setVisibility(View.VISIBLE);
			} else {
				bioLabel.setVisibility(View.GONE);
				bioText.setVisibility(View.GONE);
			}
			if (profile.company != null && profile.company.length() > 0) {
				companyText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(profile.company)));
				companyText.setVisibility(View.VISIBLE);

			} else {
				companyText.setVisibility(View.GONE);
			}
			// The logo image is requested only for a non-empty URL; the view is resized only when
			// both dimension strings are also present.
			if (profile.logoUrl != null) {
				if (profile.logoUrl.length() > 0) {
					com.d.a.ab.a(getApplicationContext())
							.a(profile.logoUrl).a(companyLogo);
					if (null != profile.imageHeight
							&& profile.imageHeight.length() > 0) {
						if (null != profile.imageWidth
								&& profile.imageWidth.length() > 0) {
							// Both dimensions must parse as integers and the width must be
							// non-zero for the division below. With height 200, width 400 and
							// screenWidth 1080: 200*1080/400 gives 540. Integer division drops any
							// remainder.
							int givenHeight = Integer
									.valueOf(profile.imageHeight);
							int givenWidth = Integer.valueOf(profile.imageWidth);
							// Scale the logo height to the screen width, keeping its aspect ratio
							int requiredHeight = (givenHeight * screenWidth)
									/ givenWidth;
							ViewGroup.LayoutParams params = companyLogo
									.getLayoutParams();
							params.height = requiredHeight;
							companyLogo.setLayoutParams(params);
						}
					}
				}
			}
			// Either part alone is enough; a missing part becomes empty. City "Austin" with no
			// state shows "Austin-", and state "TX" alone shows "-TX".
			if ((profile.city != null && profile.city.length() > 0)
					|| (profile.state != null && profile.state.length() > 0)) {
				locationText
						.setText(LinkUtils
								.fromHtmlSafe(LinkUtils
										.decodeSpecialChars((profile.city != null ? profile.city : "") + "-"
												+ (profile.state != null ? profile.state : ""))));
				locationText.setVisibility(View.VISIBLE);
				locationLabel.setVisibility(View.VISIBLE);
			} else if (profile.zip != null && profile.zip.length() > 0) {
				locationText.setVisibility(View.VISIBLE);
				locationLabel.setVisibility(View.VISIBLE);
				locationText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars("Zip:" + profile.zip)));
			} else {
				locationLabel.setVisibility(View.GONE);
				locationText.setVisibility(View.GONE);
			}
			if (profile.companyInfo != null && profile.companyInfo.length() > 0) {
				companyInfoText.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(profile.companyInfo)));
				companyInfoText.setVisibility(View.VISIBLE);
			} else {
				// Only the empty case touches the label; the non-empty branch leaves the label's
				// visibility as the layout set it.
				companyInfoLabel.setVisibility(View.GONE);
				companyInfoText.setVisibility(View.GONE);
			}
			if (profile.connectionsCount != null) {
				if (profile.connectionsCount.length() > 0) {
					// A count of "12" renders as "Connections (12)". An empty or null count leaves
					// the layout's text unchanged.
					connectionText.setText(""
							+ "Connections (" + profile.connectionsCount + ")");
				}
			}
			if (profile.photoUrl != null) {
				if (profile.photoUrl.length() > 0) {

					com.d.a.ab
							.a(RecruiterProfileActivity.this)
							.a(profile.photoUrl).a(userImage);
				}
			}
			if (profile.count != null) {
				if (profile.count.length() > 0) {
					long count = Long.valueOf(profile.count);
					DecimalFormat formatter = new DecimalFormat("#,###,###");
					String formattedCount = formatter.format(count);
				}
			}
			if (profile.interests != null) {
				if (profile.interests.length() > 0) {
					// Split on bare commas without trimming: "Sales, HR" yields "Sales" and " HR",
					// each shown as one row of the category adapter.
					String separated[] = profile.interests.split(",");
					ArrayList<String> categoryList = new ArrayList<String>(
							Arrays.asList(separated));
					interestsList
							.setAdapter(new module.profile2.CategoryAdapter(
									RecruiterProfileActivity.this, categoryList));
					module.common.config.LinkUtils
							.setListViewHeight(interestsList);
					interestsList.setVisibility(View.VISIBLE);
				}
			}

			if (profile.school != null) {
				if (profile.school.length() > 0) {
					schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(profile.school)));
					schoolText.setVisibility(View.VISIBLE);
					schoolLabel.setVisibility(View.VISIBLE);
				}
			}
			if (profile.openIn != null) {
				if (profile.openIn.length() > 0) {
					statesText.setText(LinkUtils.fromHtmlSafe(LinkUtils
							.decodeSpecialChars(profile.openIn)));
				}
			}
			// The horizontal list gets an adapter only when the profile has at least one
			// connection.
			if (profile.connections != null && profile.connections.size() > 0) {
				connectionsList
						.setAdapter(new module.profile2.ConnectionListAdapter(
								RecruiterProfileActivity.this,
								profile.connections));
			}
			// The loading frame is hidden only after every section has been applied.
			loadingFrame.setVisibility(View.GONE);
		}

	}

	/**
	 * Loads one page of connections for userId starting at offset and shows progressView while the
	 * request runs.
	 */
	public class ConnectionsTask extends module.common.task.ContextTask {
		Context context;
		String userId;

		ListView listView;
		int offset = 0;
		View progressView;
		/**
		 * Holds only this page's results and shadows the activity's list of the same name, so the
		 * outer list is reached through RecruiterProfileActivity.this.
		 */
		List<module.contact.Contact> connections;

		public ConnectionsTask(Context context, String userId,
				ListView listView, int offset, View progressView) {
			this.context = context;
			this.userId = userId;
			this.listView = listView;
			this.offset = offset;
			this.progressView = progressView;

		}

		/**
		 * All filters stay empty strings and are sent unchanged with each request.
		 */
		String keyword = "", city = "", state = "", zip = "", degree = "",
				industry = "", position = "";

		@Override
		protected Void doInBackground2(String... params) {

			module.common.api.ApiService service = module.common.api.ApiService
					.getInstance();
			// The string tag "rec_veiw_cn" is passed exactly as written, alongside the fixed
			// filters and this task's offset.
			connections = service.fetchJobNotifications(userId, city, state,
					zip, degree, industry, position, offset, keyword,
					"rec_veiw_cn");

			return null;
		}

		@Override
		protected void onPreExecute() {
			// Set on the UI thread before the request starts, so canLoadMore reads 0 for as long
			// as the load is in progress.
			canLoadMore = 0;
			progressView.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Offset 0 is a fresh load, so earlier results are dropped before this page is added.
			if (offset == 0)
				RecruiterProfileActivity.this.connections.clear();
			if (connections != null && connections.size() > 0) {
				// The shared static LinkUtils.loadedPages is set to 0 after a page with results
				// and to 1 after an empty or null page.
				module.common.config.LinkUtils.loadedPages = 0;
				for (int i = 0; i < connections.size(); i++) {
					RecruiterProfileActivity.this.connections.add(connections.get(i));
				}

				// connectionAdapter must be assigned before a task finishes with results, because
				// it is notified here after the outer list grows.
				connectionAdapter.notifyDataSetChanged();
			} else {
				module.common.config.LinkUtils.loadedPages = 1;
			}
			progressView.setVisibility(View.GONE);
			// Reset after the progress view is hidden, so canLoadMore reads 1 again once this load
			// has finished.
			canLoadMore = 1;
		}
	}

}
