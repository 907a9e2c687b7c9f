/*
 * Shows and edits the profile of the user stored in UserDatabase. onCreate inflates
 * screen_my_profile into the base wrapper and calls bindViews, which caches the views, copies the
 * stored user's keys into fields and records the display size. ProfileLoadTask then fetches a
 * Profile through RequestFactory in doInBackground2 and fills every section in onPostExecute:
 * header, about, interests, pursuits, photo and video gallery, and groups. Edit screens come back
 * through onActivityResult, which either reruns bindViews with a new ProfileLoadTask or restarts
 * the activity with its own intent; static LinkUtils flags carry a scroll target across that
 * restart. The other inner tasks each load one page into a list owned by the activity and share
 * the activity's loading and hasMore fields as their busy and end-of-data state.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.profile2.GroupAdapter;
import module.profile2.PursuitAdapter;

public class ActivityMyProfile extends ActivityBase
{

	/**
	 * Set once in onCreate and used only to inflate the screen layout that is added to the base
	 * wrapper.
	 */
	LayoutInflater inflater;
	/**
	 * Root of screen_my_profile. After onCreate adds it to wrapperLayout, every findViewById call
	 * in bindViews can reach its children.
	 */
	private RelativeLayout profileLayout3;
	protected LinearLayout aboutSection, photosSection, wallSection, homeSection, userInfoSection, photoVideoContainer;
	ImageView userImage, editCoverImage1, coverImage, coverImage1, editUserImage;
	LinearLayout pastExperienceLayout, seeMoreLayout, seeMoreProfLayout, seeLessProfLayout, seeMorePersonalLayout, seeLessPersonalLayout, seeMorePursuitsLayout, seeMoreFavLayout,
			seeLessFavLayout, seeMoreGroupsLayout, seeMoreTraitsLayout, seeLessTraitsLayout, seeMoreActivityLayout, seeLessActivityLayout, seeLessGroupsLayout, seeLessPursuitsLayout;
	LinearLayout seeLessLayout, editCredoLayout, aboutHeaderLayout, photoVideoLayout;
	ImageView editCoverImage, backgroundImage, companyImage, editBioImage, editTraitsImage, editActivitiesImage, influencerImage, twitterImage, pinterestImage, linkedinImage,
			facebookImage, cameraImage, editPursuitsImage, editDescImage, editPersonalImage, editProfImage, editFitnessImage, wallImage, homeImage, aboutImage, photoImage;
	TextView wallText, homeText, aboutText, photoText;
	ImageButton closeButton;
	FrameLayout editFrame, contactInfoFrame, loadingFrame;
	ScrollView scrollView;
	ListView photoVideoList, groupList, pursuitsList;
	/**
	 * Target list for ContactListTask. A page-0 result clears it, and later pages are appended.
	 */
	List<module.profile2.UserItem> users = new ArrayList<module.profile2.UserItem>();
	/**
	 * Passed as the extraId and userId arguments to each ProfileLoadTask created in this class.
	 * Those two values pick which RequestFactory request doInBackground2 makes.
	 */
	private String emptyString = "", userId = "";
	/**
	 * Refreshed from the stored user on every bindViews call. memberStatus "0" shows the
	 * become-member banner, sessionKey "1" switches the contact label to followers, and userMode
	 * "0" selects the school branch rather than the sports branch of the header.
	 */
	String sessionKey = "", userType = "", userMode = "", userKey = "", emptyText1 = "", emptyText2 = "", emptyText3 = "", memberStatus = "", favoriteSports = "";
	EasyTracker easyTracker = null;
	module.influencer.ContactsAdapter contactsAdapterHolder;
	/**
	 * fallbackWidth and fallbackHeight are passed as the target size when the blur image is
	 * requested. mediaWidth and mediaHeightValue hold the raw width and height strings, parsed to
	 * int, of the last gallery image that was sized.
	 */
	int fallbackWidth, fallbackHeight, spareCount, unusedOffset, mediaWidth, mediaHeightValue;
	module.auth.UserInfo savedProfile;
	/**
	 * Assigned in ProfileLoadTask.doInBackground2 and read later on the UI thread. It stays null
	 * until the first load ends, so the onActivityResult branches for result code 1 need a
	 * completed load before they dereference it.
	 */
	module.profile2.Profile profileDetails;
	/**
	 * Set to null by bindViews. During a load it points at the gallery entry currently being
	 * placed.
	 */
	module.profile2.ProfileData currentMedia;
	module.profile3.ProfileGenericTask profileTask;
	RelativeLayout lastLayout, becomeMemberLayout;
	String tagsText, maxLines, bioMaxLines;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	List<module.profile2.ContactData> photoItems = new ArrayList<module.profile2.ContactData>();
	List<module.profile2.PursuitItem> pursuitItems = new ArrayList<module.profile2.PursuitItem>();
	List<module.contact.Contact> postItems = new ArrayList<module.contact.Contact>();
	List<module.influencer.FollowerItem> followerItems = new ArrayList<module.influencer.FollowerItem>();
	module.contact.ContactListAdapter postAdapter;
	/**
	 * Paging state shared by the inner list tasks. The hasMore flags start at 1 and drop to 0 when
	 * a task receives an empty page. loading is 1 from a task's onPreExecute until its
	 * onPostExecute.
	 */
	int followerOffset = 0, postOffset = 0, listOffset = 0, hasMoreUsers = 1, unusedFlag = 0, hasMorePosts = 1, hasMorePursuits = 1, loading = 0, hasMoreFollowers = 1, screenWidth, screenHeight;
	ProfileLoadTask profileLoadTask;
	ColorDrawable placeholderColor;
	RelativeLayout aboutLayout, picVidLayout, credoLayout;
	TextView aboutTitleText, picVidText, bioTitleText, profTitleText, personalTitleText, pursuitTitleText, traitsTitleText, groupsTitleText, activityTitleText, fitnessTitleText,
			birthdateText;
	ImageView backImage, expandedImage;
	LinearLayout profileContainer;
	ProgressBar coverProgress, aboutProgress;
	/**
	 * Kept parallel to webViews. Index i holds the image view and the web view of the i-th
	 * inflated gallery item. ProfileLoadTask clears both lists and refills them on every load.
	 */
	ArrayList<ImageView> coverImageViews;
	ArrayList<WebView> webViews;
	TextView editBioText, editCoverText1, editProfText, editPersonalText, editPursuitText, editFitnessText, editTraitText, editActivityText, pursuitLocText, usernameText, usernameText2,
			descText, schoolText, cityText, contactText, bioText, sportText, jobText, activityText, professionalText;
	TextView fitnessText, traitsText, personalText, yearText, moreSportsText, pursuitText, countText, readMoreText, readLessText, logoutText7, termsText, fullSiteText, accountText,
			ageText, genderText, ethnicityText, degreeText, graduationText;
	TextView clickHereText, resumeText;
	/**
	 * Editor for the credo text. bindViews sets its keyboard action to Done, and onBackPressed
	 * requests the soft keyboard for it.
	 */
	EditText descEditText;

	/****************************************************************************/
	/**
	 * View & Data Bindings
	 */
	/****************************************************************************/

	private void bindViews()
	{

		// bindViews runs from onCreate and again after several edit results. Each run looks up
		// every view again, rereads the stored user, re-measures the display and resets default
		// visibilities. Each run also adds another set of pre-draw listeners to the same tree
		// observers and shows loadingFrame, which only ProfileLoadTask hides.
		backImage = (ImageView) findViewById(R.id.iv_Back_profile);

		expandedImage = (ImageView) findViewById(R.id.expanded_image_profile);

		profileContainer = (LinearLayout) findViewById(R.id.ll_profile);

		// postImage and postText are inherited from ActivityBase. They start hidden.
		// ProfileLoadTask later changes postText for a connect state, but it keeps postImage
		// invisible.
		postImage.setVisibility(View.INVISIBLE);
		postText.setVisibility(View.INVISIBLE);

		/** Load details from the local database **/
		UserDatabase database = UserDatabase.getInstance(getApplicationContext());
		// The database is opened only long enough to read the user. The needed fields are copied
		// into plain strings, so later code never needs the database to be open.
		database.open();
		savedProfile = database.getUser();

		userKey = savedProfile.userId;
		userType = savedProfile.userType;
		sessionKey = savedProfile.influencer;

		memberStatus = savedProfile.memberStatus;
		userMode = savedProfile.recreational;

		database.close();

		// Clearing currentMedia keeps a rebind from carrying over a gallery entry left by a
		// previous load.
		currentMedia = null;

		// The size is read in pixels from the default display. screenWidth is the base for most
		// image heights computed later. For example, a 1080-pixel-wide screen with an about cover
		// of 600 by 1200 gives a height of 540.
		Display popupdisplay = getWindowManager().getDefaultDisplay();
		Point sizes = new Point();
		popupdisplay.getSize(sizes);
		screenWidth = sizes.x;
		screenHeight = sizes.y;

		lastLayout = (RelativeLayout) findViewById(R.id.rl_last);
		photoVideoContainer = (LinearLayout) findViewById(R.id.ll_container_photo_video);

		// A color resource resolves to a ColorDrawable, so the cast holds. ProfileLoadTask passes
		// this white drawable into its image call chains as the placeholder.
		placeholderColor = (ColorDrawable) getResources().getDrawable(R.color.white);

		coverProgress = (ProgressBar) findViewById(R.id.progressBarCover);

		aboutProgress = (ProgressBar) findViewById(R.id.progressBarAbout);

		pursuitLocText = (TextView) findViewById(R.id.txt_pursuit_loc);

		aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);

		aboutTitleText = (TextView) findViewById(R.id.textView_title_about);

		picVidLayout = (RelativeLayout) findViewById(R.id.rl_pic_vid);

		picVidText = (TextView) findViewById(R.id.textView_pic_vid);

		bioTitleText = (TextView) findViewById(R.id.textView_title_bio);

		profTitleText = (TextView) findViewById(R.id.textView_title_prof);

		personalTitleText = (TextView) findViewById(R.id.textView_title_per);

		pursuitTitleText = (TextView) findViewById(R.id.textView_title_pursuit);

		traitsTitleText = (TextView) findViewById(R.id.textView_title_traits);

		groupsTitleText = (TextView) findViewById(R.id.textView_title_groups);

		activityTitleText = (TextView) findViewById(R.id.textView_title_act);

		fitnessTitleText = (TextView) findViewById(R.id.textView_title_fitness);

		usernameText = (TextView) findViewById(R.id.txt_username);

		usernameText2 = (TextView) findViewById(R.id.txt_username2);

		descText = (TextView) findViewById(R.id.txt_desc);

		cityText = (TextView) findViewById(R.id.txt_city);

		contactText = (TextView) findViewById(R.id.txt_contact);

		jobText = (TextView) findViewById(R.id.txt_job);

		bioText = (TextView) findViewById(R.id.txt_bio);

		yearText = (TextView) findViewById(R.id.txt_year);

		resumeText = (TextView) findViewById(R.id.txt_resume);

		// Hidden until a profile with a non-empty resumeUrl makes it visible again.
		resumeText.setVisibility(View.GONE);

		activityText = (TextView) findViewById(R.id.txt_activity);
		activityText.setHint("Enter activities and societies");

		schoolText = (TextView) findViewById(R.id.txt_school);

		sportText = (TextView) findViewById(R.id.txt_sport);

		professionalText = (TextView) findViewById(R.id.txt_professional);
		professionalText.setHint("Enter professional interests");

		personalText = (TextView) findViewById(R.id.txt_personal);
		personalText.setHint("Enter personal interests");

		pursuitText = (TextView) findViewById(R.id.txt_pursuit);
		pursuitText.setHint("Enter current athletic pursuits");
		pursuitText.setVisibility(View.GONE);

		fitnessText = (TextView) findViewById(R.id.txt_fitness);
		fitnessText.setHint("Enter my favorite fitness apps");

		traitsText = (TextView) findViewById(R.id.txt_traits);
		traitsText.setHint("Enter top traits");

		countText = (TextView) findViewById(R.id.txt_count);

		readMoreText = (TextView) findViewById(R.id.txt_readMore);

		readLessText = (TextView) findViewById(R.id.txt_readLess);

		ageText = (TextView) findViewById(R.id.txt_age);

		// Age, gender, ethnicity, degree, graduation and birthdate lines all start hidden.
		// ProfileLoadTask sets their text from the profile fields.
		ageText.setVisibility(View.GONE);

		genderText = (TextView) findViewById(R.id.txt_gender);

		genderText.setVisibility(View.GONE);

		ethnicityText = (TextView) findViewById(R.id.txt_ethnicity);

		ethnicityText.setVisibility(View.GONE);

		degreeText = (TextView) findViewById(R.id.txt_degree);

		degreeText.setVisibility(View.GONE);

		graduationText = (TextView) findViewById(R.id.txt_graduation);

		graduationText.setVisibility(View.GONE);

		birthdateText = (TextView) findViewById(R.id.txt_bdate);

		birthdateText.setVisibility(View.GONE);

		descEditText = (EditText) findViewById(R.id.edt_desc);

		// With IME_ACTION_DONE, the keyboard's action key reports Done to the editor action
		// listener that onCreate registers on this field.
		descEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

		userImage = (ImageView) findViewById(R.id.img_User);

		companyImage = (ImageView) findViewById(R.id.img_company);

		coverImage = (ImageView) findViewById(R.id.img_cover);

		coverImage1 = (ImageView) findViewById(R.id.img_cover1);

		backgroundImage = (ImageView) findViewById(R.id.img_background);

		editBioImage = (ImageView) findViewById(R.id.img_edit_bio);

		editTraitsImage = (ImageView) findViewById(R.id.img_edit_top_traits);

		editActivitiesImage = (ImageView) findViewById(R.id.img_edit_activities);

		influencerImage = (ImageView) findViewById(R.id.img_influencer);

		twitterImage = (ImageView) findViewById(R.id.img_twitt);

		pinterestImage = (ImageView) findViewById(R.id.img_pinit);

		linkedinImage = (ImageView) findViewById(R.id.img_Linked);

		facebookImage = (ImageView) findViewById(R.id.img_fb);

		cameraImage = (ImageView) findViewById(R.id.img_cam);

		editUserImage = (ImageView) findViewById(R.id.img_edit_user_image);

		editCoverImage = (ImageView) findViewById(R.id.img_edit_cover_page);

		editCoverImage1 = (ImageView) findViewById(R.id.img_edit_cover_page_1);

		editPursuitsImage = (ImageView) findViewById(R.id.img_edit_pursuits);
		editDescImage = (ImageView) findViewById(R.id.img_edit_desc);

		editPersonalImage = (ImageView) findViewById(R.id.img_edit_per_interest);

		editProfImage = (ImageView) findViewById(R.id.img_edit_prof_interest);

		editFitnessImage = (ImageView) findViewById(R.id.img_edit_fitness);

		editBioText = (TextView) findViewById(R.id.tv_edit_bio);

		editCoverText1 = (TextView) findViewById(R.id.tv_edit_cover1);

		editProfText = (TextView) findViewById(R.id.tv_edit_prof);

		editPersonalText = (TextView) findViewById(R.id.tv_edit_per);

		editPursuitText = (TextView) findViewById(R.id.tv_edit_pursuit);

		editFitnessText = (TextView) findViewById(R.id.tv_edit_fitness);

		editTraitText = (TextView) findViewById(R.id.tv_edit_trait);

		editActivityText = (TextView) findViewById(R.id.tv_edit_act);

		contactInfoFrame = (FrameLayout) findViewById(R.id.ll_contact_info);
		editFrame = (FrameLayout) findViewById(R.id.ll_edit);
		pastExperienceLayout = (LinearLayout) findViewById(R.id.ll_past_experience);
		seeMoreLayout = (LinearLayout) findViewById(R.id.ll_seemore);
		seeLessLayout = (LinearLayout) findViewById(R.id.ll_seeless);

		photoVideoLayout = (LinearLayout) findViewById(R.id.ll_photo_video);

		becomeMemberLayout = (RelativeLayout) findViewById(R.id.ll_become_member);

		/** Only non-members see the become member banner **/
		if (memberStatus != null && memberStatus.length() > 0 && memberStatus.equals("0"))
		{
			becomeMemberLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			// A null, empty or non-"0" memberStatus hides the banner, so only an explicit "0"
			// shows it.
			becomeMemberLayout.setVisibility(View.GONE);
		}

		clickHereText = (TextView) findViewById(R.id.txt_clickhere);
		// The selector resource is loaded as a ColorStateList, so the link color follows the
		// pressed state of the view.
		clickHereText.setTextColor(getResources().getColorStateList(R.drawable.text_click_here_selector));

		closeButton = (ImageButton) findViewById(R.id.imgbtn_close);

		aboutHeaderLayout = (LinearLayout) findViewById(R.id.ll_about_header);

		/** Show the loading frame over the screen **/
		loadingFrame = (FrameLayout) findViewById(R.id.frame);
		// The frame covers the screen until ProfileLoadTask.onPostExecute hides it. That happens
		// only after a non-null profile has been bound; a null profile leaves the frame showing.
		loadingFrame.setVisibility(View.VISIBLE);

		// Each expandable section has a see-more and see-less layout. onCreate gives each one its
		// own expand or collapse listener.
		seeMoreProfLayout = (LinearLayout) findViewById(R.id.ll_seemore_prof);
		seeMorePersonalLayout = (LinearLayout) findViewById(R.id.ll_seemore_personal);
		seeMorePursuitsLayout = (LinearLayout) findViewById(R.id.ll_seemore_pursuits);
		seeMoreFavLayout = (LinearLayout) findViewById(R.id.ll_seemore_fav);
		seeLessFavLayout = (LinearLayout) findViewById(R.id.ll_seeless_fav);
		seeMoreGroupsLayout = (LinearLayout) findViewById(R.id.ll_seemore_groups);
		seeMoreProfLayout = (LinearLayout) findViewById(R.id.ll_seemore_prof);
		seeLessProfLayout = (LinearLayout) findViewById(R.id.ll_seeless_prof);
		seeMorePersonalLayout = (LinearLayout) findViewById(R.id.ll_seemore_personal);
		seeLessPersonalLayout = (LinearLayout) findViewById(R.id.ll_seeless_personal);
		seeMoreTraitsLayout = (LinearLayout) findViewById(R.id.ll_seemore_traits);
		seeLessTraitsLayout = (LinearLayout) findViewById(R.id.ll_seeless_traits);
		seeMoreActivityLayout = (LinearLayout) findViewById(R.id.ll_seemore_activity);
		seeLessActivityLayout = (LinearLayout) findViewById(R.id.ll_seeless_activity);
		seeLessGroupsLayout = (LinearLayout) findViewById(R.id.ll_seeless_groups);
		seeLessPursuitsLayout = (LinearLayout) findViewById(R.id.ll_seeless_pursuits);
		// These five tab sections get their click listeners in onCreate. The scroll listener added
		// there also receives the activity.
		userInfoSection = (LinearLayout) findViewById(R.id.ll_userinfo);
		homeSection = (LinearLayout) findViewById(R.id.ll_home);
		photosSection = (LinearLayout) findViewById(R.id.ll_photos);
		aboutSection = (LinearLayout) findViewById(R.id.ll_about);
		wallSection = (LinearLayout) findViewById(R.id.ll_wall);

		wallImage = (ImageView) findViewById(R.id.img_wall);
		homeImage = (ImageView) findViewById(R.id.img_home);
		aboutImage = (ImageView) findViewById(R.id.img_about);
		photoImage = (ImageView) findViewById(R.id.img_photo);

		wallText = (TextView) findViewById(R.id.txt_wall);

		homeText = (TextView) findViewById(R.id.txt_home);

		aboutText = (TextView) findViewById(R.id.txt_about);

		photoText = (TextView) findViewById(R.id.txt_photo);

		moreSportsText = (TextView) findViewById(R.id.txt_more_sports);

		moreSportsText.setVisibility(View.GONE);

		credoLayout = (RelativeLayout) findViewById(R.id.ll_credo);

		editCredoLayout = (LinearLayout) findViewById(R.id.ll_edit_credo);

		photoVideoList = (ListView) findViewById(R.id.listView_photo_video);

		groupList = (ListView) findViewById(R.id.listView_group);

		pursuitsList = (ListView) findViewById(R.id.listView_pursuits);

		scrollView = (ScrollView) findViewById(R.id.scroll);

		logoutText7 = (TextView) findViewById(R.id.txt_logout);

		fullSiteText = (TextView) findViewById(R.id.txt_fullsite);

		accountText = (TextView) findViewById(R.id.txt_account);

		termsText = (TextView) findViewById(R.id.txt_terms);

		/*******************************************************************************************************************************************/
		/* Sets and Assigns the font colors */
		wallText.setTextColor(getResources().getColor(R.color.strockgray));
		// The home tab starts out selected: red text and the hover icon. The other three tabs use
		// gray text and their normal icons.
		homeText.setTextColor(getResources().getColor(R.color.RED));
		aboutText.setTextColor(getResources().getColor(R.color.strockgray));
		photoText.setTextColor(getResources().getColor(R.color.strockgray));

		/** Assign Default Images to the buttons **/
		aboutImage.setImageResource(R.drawable.user);
		homeImage.setImageResource(R.drawable.home_hover);
		wallImage.setImageResource(R.drawable.left);
		photoImage.setImageResource(R.drawable.photo);

		/** Sets and Assigns the font colors end */
		/*******************************************************************************************************************************************/

		/** Listeners **/
		coverImage.getViewTreeObserver().addOnPreDrawListener(new ViewSizeCaptureListener(this));

		// Each pre-draw listener receives the activity. Since bindViews can run more than once,
		// each run adds one more listener of each kind.
		bioText.getViewTreeObserver().addOnPreDrawListener(new PreDrawRemoveListener(this));

		coverImage1.getViewTreeObserver().addOnPreDrawListener(new SecondViewSizeCaptureListener(this));
	}

	/****************************************************************************/
	/**
	 * Reloads the profile or restarts the screen when an edit screen returns
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	/****************************************************************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every request code is tested in its own if, and a callback carries one code, so at most
		// one branch acts. Codes 2, 6, 13 and 14, plus OK on 3 and 5, rebind and reload in place.
		// Codes 1, 7 to 12, plus OK on 4 and 15, finish and start a fresh instance. Result code 1,
		// which equals Activity.RESULT_FIRST_USER, on codes 3, 4 and 5 resets an image on screen
		// without asking the server. Any other pair is ignored.
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			/** Restart the current activity **/
			Intent restartActivity = getIntent();
			// finish() only marks the activity to close, so startActivity still runs. Reusing
			// getIntent() gives the new instance the same extras as this one.
			finish();
			startActivity(restartActivity);
		}

		if (requestCode == 2 && resultCode == RESULT_OK)
		{

			/** Rebind the profile with the UI and loadtask */
			bindViews();

			/** Execute the loadtask again **/
			profileLoadTask = new ProfileLoadTask(this, userKey, userType, emptyString, userId);
			// bindViews runs first so userKey and userType hold the values saved by the edit
			// screen before the new task copies them.
			profileLoadTask.execute();
		}

		if (requestCode == 3)
		{
			if (resultCode == RESULT_OK)
			{

				/** Rebind the profile with the UI and loadtask */
				bindViews();

				/** Execute the loadtask again **/
				profileLoadTask = new ProfileLoadTask(this, userKey, userType, emptyString, userId);
				profileLoadTask.execute();
			}
			else if (resultCode == 1)
			{
				coverImage.setImageResource(R.drawable.cover_bg);
				// Clearing coverUrl makes onConfigurationChanged skip its cover block until the
				// next load sets the URL again.
				profileDetails.coverUrl = null;
			}
		}

		if (requestCode == 4)
		{
			if (resultCode == RESULT_OK)
			{

				/** Rebind the profile with the UI and loadtask */
				bindViews();
				// isDebug is set before the restart. The new instance's ProfileLoadTask reads it
				// after binding, sets it back to false and posts ScrollToAboutRunnable, so the
				// fresh screen scrolls once to the about area.
				LinkUtils.isDebug = true;

				Intent restartActivity = getIntent();
				finish();
				startActivity(restartActivity);

			}
			else if (resultCode == 1)
			{
				coverImage1.setImageResource(R.drawable.cover_bg_1);
				// Only the local copy of aboutCoverUrl is cleared. The next ProfileLoadTask
				// replaces profileDetails entirely.
				profileDetails.aboutCoverUrl = null;
			}
		}

		if (requestCode == 5)
		{
			if (resultCode == RESULT_OK)
			{

				/** Rebind the profile with the UI and loadtask */
				bindViews();

				/** Execute the loadtask again **/
				profileLoadTask = new ProfileLoadTask(this, userKey, userType, emptyString, userId);
				// The isSyncing flag set after execute() is read only in onPostExecute, where a
				// true value makes the load write the new imageUrl into the stored user.
				profileLoadTask.execute();

				/** Store the new profile image in the local database once it is loaded **/
				LinkUtils.isSyncing = true;
			}
			else if (resultCode == 1)
			{
				userImage.setImageBitmap(null);
				// userImage loses its bitmap. With largeImageUrl null, a later onPostExecute does
				// not attach the expand click listener while the field stays empty.
				profileDetails.largeImageUrl = null;
			}
		}

		if (requestCode == 6 && resultCode == RESULT_OK)
		{

			/** Rebind the profile with the UI and loadtask */
			bindViews();

			/** Execute the loadtask again **/
			profileLoadTask = new ProfileLoadTask(this, userKey, userType, emptyString, userId);
			profileLoadTask.execute();
		}

		if (requestCode == 7 && resultCode == RESULT_OK)
		{

			/** Restart the current activity **/
			bindViews();

			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);
		}
		if (requestCode == 8 && resultCode == RESULT_OK)
		{

			/** Restart the current activity **/
			bindViews();

			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);
		}

		if (requestCode == 9 && resultCode == RESULT_OK)
		{
			/** Restart the current activity **/
			bindViews();

			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);
		}
		if (requestCode == 10 && resultCode == RESULT_OK)
		{
			// Unlike the other restart codes, code 10 does not call bindViews before finishing.
			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);

		}

		if (requestCode == 11 && resultCode == RESULT_OK)
		{
			/** Restart the current activity **/
			bindViews();

			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);
		}
		if (requestCode == 12 && resultCode == RESULT_OK)
		{
			/** Restart the current activity **/
			bindViews();

			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);
		}
		if (requestCode == 13 && resultCode == RESULT_OK)
		{
			/** Rebind the profile with the UI and loadtask */
			bindViews();

			/** Execute the loadtask again **/
			profileLoadTask = new ProfileLoadTask(this, userKey, userType, emptyString, userId);
			profileLoadTask.execute();
		}

		if (requestCode == 14 && resultCode == RESULT_OK)
		{
			/** Rebind the profile with the UI and loadtask */
			bindViews();

			/** Execute the loadtask again **/
			profileLoadTask = new ProfileLoadTask(this, userKey, userType, emptyString, userId);
			profileLoadTask.execute();
		}

		if (requestCode == 15 && resultCode == RESULT_OK)
		{

			/** Rebind the profile with the UI and loadtask */
			bindViews();

			// isTablet survives the restart because it is static in LinkUtils. The next
			// ProfileLoadTask resets it and posts ScrollToExperienceRunnable.
			LinkUtils.isTablet = true;

			/** Restart the current activity **/
			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);
		}
	}

	/****************************************************************************/
	/**
	 * Handles the back button pressed action
	 */
	/****************************************************************************/
	@Override
	public void onBackPressed()
	{
		// Back closes the innermost open panel first. The expanded-image container is checked
		// before the credo editor. Only when neither is visible does the default back handling
		// finish the screen.
		if (profileContainer.getVisibility() == View.VISIBLE)
		{
			profileContainer.setVisibility(View.GONE);
			topLayout.setVisibility(View.VISIBLE);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_IMPLICIT asks for the soft keyboard on descEditText as the container closes.
			imm.showSoftInput(descEditText, InputMethodManager.SHOW_IMPLICIT);
		}
		else if (editCredoLayout.getVisibility() == View.VISIBLE)
		{
			editCredoLayout.setVisibility(View.GONE);
			credoLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			super.onBackPressed();
		}
	}

	/****************************************************************************/
	/**
	 * Restarts the screen on an orientation change and resizes the cover
	 * images
	 * 
	 * @param newConfig
	 */
	/****************************************************************************/
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Both orientations restart the activity with its own intent. Because finish() does not
		// end this method, the sizing code below still runs on the instance that is closing, and
		// it only does so once a profile has loaded.
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);

			/****************** Sets the cover Image and user Image ******************/
			if (profileDetails != null)
			{
				// In landscape the about-cover height is scaled from screenHeight, which bindViews
				// read at the earlier orientation. For example, a cover 600 high by 1200 wide with
				// screenHeight 1920 gives 600*1920/1200 = 960 for both the requested height and
				// coverImage1's layout height.
				if (profileDetails.aboutCoverWidth != null && profileDetails.aboutCoverWidth.length() > 0 && profileDetails.aboutCoverHeight != null && profileDetails.aboutCoverHeight.length() > 0)
				{
					int screenWidthValue = 0, screenHeightValue = 0, newHeight = 0;

					// Both strings must parse as decimal ints, or Integer.valueOf throws
					// NumberFormatException. A width of "0" makes the integer division throw
					// ArithmeticException.
					screenWidthValue = Integer.valueOf(profileDetails.aboutCoverHeight);
					screenHeightValue = Integer.valueOf(profileDetails.aboutCoverWidth);

					newHeight = ((screenWidthValue * screenHeight) / screenHeightValue);

					com.d.a.ab.a(this).a(profileDetails.aboutCoverUrl).a(screenHeight, newHeight).a(coverImage1);

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
					layoutParams.height = newHeight;
					coverImage1.setLayoutParams(layoutParams);

				}

				if (profileDetails.coverUrl != null && profileDetails.coverUrl.length() > 0)
				{
					int screenWidthValue = 0, screenHeightValue = 0, newHeight = 0;

					if (profileDetails.coverHeight != null && profileDetails.coverHeight.length() > 0 && profileDetails.coverWidth != null && profileDetails.coverWidth.length() > 0)
					{
						// The stored cover size is overwritten with 350 by 1024 before use. Here
						// the result only sets the scale type: CENTER_CROP in landscape and FIT_XY
						// in the portrait branch below.
						profileDetails.coverHeight = "350";
						profileDetails.coverWidth = "1024";

						screenWidthValue = Integer.valueOf(profileDetails.coverHeight);
						screenHeightValue = Integer.valueOf(profileDetails.coverWidth);

						newHeight = ((screenWidthValue * screenHeight) / screenHeightValue);

						coverImage.setScaleType(ScaleType.CENTER_CROP);
					}
				}
			}

		}

		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{

			/** Restart the current activity **/
			Intent restartActivity = getIntent();
			finish();
			startActivity(restartActivity);

			/********** Sets the cover Image and profile Image **********/
			if (profileDetails != null)
			{
				if (profileDetails.aboutCoverWidth != null && profileDetails.aboutCoverWidth.length() > 0 && profileDetails.aboutCoverHeight != null && profileDetails.aboutCoverHeight.length() > 0)
				{

					int screenWidthValue = 0, screenHeightValue = 0, newHeight = 0;

					screenWidthValue = Integer.valueOf(profileDetails.aboutCoverHeight);
					screenHeightValue = Integer.valueOf(profileDetails.aboutCoverWidth);

					// Portrait scales from screenWidth instead. For example, 600 by 1200 on a
					// 1080-pixel width gives 600*1080/1200 = 540 pixels.
					newHeight = ((screenWidthValue * screenWidth) / screenHeightValue);

					com.d.a.ab.a(this).a(profileDetails.aboutCoverUrl).a(screenWidth, newHeight).a(coverImage1);

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
					layoutParams.height = newHeight;
					coverImage1.setLayoutParams(layoutParams);
					Log.e("HHHH", newHeight + "");

				}

				if (profileDetails.coverUrl != null && profileDetails.coverUrl.length() > 0)
				{
					int screenWidthValue = 0, screenHeightValue = 0, newHeight = 0;

					if (profileDetails.coverHeight != null && profileDetails.coverHeight.length() > 0 && profileDetails.coverWidth != null && profileDetails.coverWidth.length() > 0)
					{
						profileDetails.coverHeight = "350";
						profileDetails.coverWidth = "1024";

						screenWidthValue = Integer.valueOf(profileDetails.coverHeight);
						screenHeightValue = Integer.valueOf(profileDetails.coverWidth);

						newHeight = ((screenWidthValue * screenWidth) / screenHeightValue);

						// Same fixed 350 by 1024 ratio as landscape. Only the scale type differs,
						// so the cover stretches to fill its bounds rather than crop.
						coverImage.setScaleType(ScaleType.FIT_XY);
					}
				}
			}

		}
	}

	/****************************************************************************/
	/**
	 * Creates the screen, then fetches and displays the full profile
	 * 
	 * @param savedInstanceState
	 */
	/***************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		// Steps run in a fixed order. Strings and analytics come first. The layout must be
		// inflated and added before bindViews can find its views. bindViews must run before
		// ProfileLoadTask, because it supplies userKey and userType. It must also run before the
		// listener block, because those fields are null until it does.
		super.onCreate(savedInstanceState);

		tagsText = getResources().getString(R.string.Analyticalcode);
		maxLines = getResources().getString(R.string.maxLines);

		// maxLines and bioMaxLines are read as strings from resources here. tagsText is the
		// tracker id used just below.
		bioMaxLines = getResources().getString(R.string.BiomaxLines);
		coverImageViews = new ArrayList<ImageView>();
		webViews = new ArrayList<WebView>();

		/** Tracker at the starting point of every activity screen **/
		analytics = GoogleAnalytics.getInstance(ActivityMyProfile.this);
		tracker = analytics.getTracker(tagsText);
		// "&cd" is the screen-name parameter, so hits from this tracker carry the name of this
		// screen.
		tracker.set("&cd", "MYPROFILE Screen");

		/** Analytics tracking method for Easy Tracker **/
		easyTracker = EasyTracker.getInstance(ActivityMyProfile.this);

		inflater = getLayoutInflater();
		profileLayout3 = (RelativeLayout) inflater.inflate(R.layout.screen_my_profile, null);
		// wrapperLayout comes from ActivityBase. The profile layout is added into it rather than
		// set as the content view, so the base screen stays around it.
		wrapperLayout.addView(profileLayout3);

		/** Bind view components connected to the original wrapped layout **/
		bindViews();

		// The base activity's footer is hidden on this screen.
		footerContainer.setVisibility(View.GONE);
		footer.setVisibility(View.GONE);

		/** Execute the loadtask to display the profile **/
		profileLoadTask = new ProfileLoadTask(this, userKey, userType, emptyString, userId);
		// The first load uses the userKey and userType that bindViews just read from the database.
		profileLoadTask.execute();

		/** Listeners on the action bars and buttons **/
		wallSection.setOnClickListener(new HomeTabClickListener(this));
		homeSection.setOnClickListener(new ScrollToTopTabClickListener(this));
		photosSection.setOnClickListener(new ScrollToSectionTabClickListener(this));
		aboutSection.setOnClickListener(new TabSelectClickListener(this));
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new TabScrollChangedListener(this));
		contactInfoFrame.setOnClickListener(new MyProfileContactInfoClickListener(this));
		pastExperienceLayout.setOnClickListener(new PastExperienceDialogOpener(this));
		editUserImage.setOnClickListener(new PhotoUploadClickListener(this));
		editCoverImage.setOnClickListener(new CoverPhotoUploadClickListener(this));
		editCoverImage1.setOnClickListener(new CoverPhotoEditClickListener(this));
		editCoverText1.setOnClickListener(new CoverPhotoClickListener(this));
		editBioImage.setOnClickListener(new BioClickListener(this));
		editBioText.setOnClickListener(new BackgroundClickListener(this));

		/** Links to the social media profiles **/
		twitterImage.setOnClickListener(new SocialLinkOneClickListener(this));
		pinterestImage.setOnClickListener(new SocialLinkTwoClickListener(this));
		linkedinImage.setOnClickListener(new SocialLinkThreeClickListener(this));
		facebookImage.setOnClickListener(new SocialLinkFourClickListener(this));
		cameraImage.setOnClickListener(new SocialLinkFiveClickListener(this));

		// Each editable section has an icon listener and a text listener, registered as separate
		// classes for the same section.
		accountText.setOnClickListener(new AccountInfoClickListener4(this));
		editProfImage.setOnClickListener(new ProfessionalEditClickListener(this));
		editProfText.setOnClickListener(new ProfessionalClickListener(this));
		editPersonalImage.setOnClickListener(new PersonalEditClickListener(this));
		editPersonalText.setOnClickListener(new PersonalClickListener(this));
		editTraitsImage.setOnClickListener(new TraitsEditClickListener(this));
		editTraitText.setOnClickListener(new TraitsClickListener(this));
		editActivitiesImage.setOnClickListener(new ActivitiesEditClickListener(this));
		editActivityText.setOnClickListener(new ActivitiesClickListener(this));
		editFitnessImage.setOnClickListener(new FitnessAppsEditClickListener(this));
		editFitnessText.setOnClickListener(new FitnessAppsClickListener(this));
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
		termsText.setOnClickListener(new TermsClickListener4(this));
		editFrame.setOnClickListener(new PersonalInfoClickListener(this));
		editPursuitsImage.setOnClickListener(new AthletePursuitsEditListener(this));
		editPursuitText.setOnClickListener(new AthletePursuitsClickListener(this));

		/** Expanding the groups and the pursuits **/
		seeMoreGroupsLayout.setOnClickListener(new ExpandListClickListener(this));
		seeLessGroupsLayout.setOnClickListener(new CollapseListClickListener(this));
		seeMorePursuitsLayout.setOnClickListener(new ExpandAdapterClickListener(this));
		seeLessPursuitsLayout.setOnClickListener(new CollapseAdapterClickListener(this));

		/** Editing the user credo **/
		descEditText.addTextChangedListener(new MyProfileDescTextWatcher(this));
		// The text watcher, the edit icon and the editor-action listener together handle credo
		// editing on descEditText.
		editDescImage.setOnClickListener(new SearchFocusClickListener(this));
		descEditText.setOnEditorActionListener(new SearchEditorActionListener2(this));

		/** Expanding the bio, interests, traits and activities **/
		readMoreText.setOnClickListener(new ExpandTextClickListener(this));
		readLessText.setOnClickListener(new CollapseTextClickListener(this));
		seeMorePersonalLayout.setOnClickListener(new ExpandBioClickListener(this));
		seeLessPersonalLayout.setOnClickListener(new CollapseBioClickListener(this));
		seeMoreProfLayout.setOnClickListener(new ExpandNotesClickListener(this));
		seeLessProfLayout.setOnClickListener(new CollapseNotesClickListener(this));
		seeMoreFavLayout.setOnClickListener(new ExpandSummaryClickListener(this));
		seeLessFavLayout.setOnClickListener(new CollapseSummaryClickListener(this));
		seeMoreTraitsLayout.setOnClickListener(new ExpandGoalsClickListener(this));
		seeLessTraitsLayout.setOnClickListener(new CollapseGoalsClickListener(this));
		seeMoreActivityLayout.setOnClickListener(new ExpandHistoryClickListener(this));
		seeLessActivityLayout.setOnClickListener(new CollapseHistoryClickListener(this));

		logoutText7.setOnClickListener(new ShowDialogClickListener4(this));
		// seeLessLayout takes ShowPanelClickListener and seeMoreLayout takes
		// HidePanelClickListener. The classes are paired with the layouts exactly as written here.
		seeLessLayout.setOnClickListener(new ShowPanelClickListener(this));
		seeMoreLayout.setOnClickListener(new HidePanelClickListener(this));
		clickHereText.setOnClickListener(new FullMemberClickListener(this));
		closeButton.setOnClickListener(new HideBannerClickListener(this));
		resumeText.setOnClickListener(new ResumeClickListener(this));
		backImage.setOnClickListener(new MyProfileBackImageClickListener(this));
		contactText.setOnClickListener(new MyProfileContactTextClickListener(this));
		moreSportsText.setOnClickListener(new MyProfileMoreSportsClickListener(this));
		jobText.setOnClickListener(new MyProfileJobClickListener(this));
		// The location line opens a users dialog. It is wired here even when ProfileLoadTask later
		// hides cityText.
		cityText.setOnClickListener(new UsersDialogOpener(this));
	}

	/** Fetch the users for loading... **/
	public class UserListTask extends ContextTask
	{

		/**
		 * Loads one page of company users through ApiService.fetchCompanyUsers into a list and
		 * adapter supplied by the caller. Page 0 replaces the list. An empty page shows emptyView,
		 * but only on page 0, and ends paging through the activity's hasMoreFollowers field.
		 */
		Context context;
		ListView listView;
		String userType = "", searchTerm = "";
		View progressView;
		module.profile2.UserListAdapter adapter;
		List<module.profile2.UserItem> items, results;
		int page;
		TextView emptyView;

		public UserListTask(Context context, ListView listView, String userType, String searchTerm, View progressView,
				module.profile2.UserListAdapter adapter, List<module.profile2.UserItem> items, int page, TextView emptyView)
		{
			this.context = context;
			this.listView = listView;
			this.userType = userType;
			this.searchTerm = searchTerm;
			this.progressView = progressView;
			this.adapter = adapter;
			this.items = items;
			this.emptyView = emptyView;
			this.page = page;
		}

		@Override
		protected Void doInBackground2(String... params)
		{

			ApiService apiService = ApiService.getInstance();
			// The term is URL-encoded on the worker thread, and the field keeps the encoded form
			// for the rest of the task.
			searchTerm = LinkUtils.encodeUrlParam(searchTerm);
			results = apiService.fetchCompanyUsers(userType, searchTerm, page);

			return null;
		}

		@Override
		protected void onPreExecute()
		{
			progressView.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			// The list is cleared only when results arrive, so old rows stay visible while a
			// page-0 request is in flight.
			if (page == 0)
			{
				items.clear();
			}
			if (results != null && results.size() > 0)
			{
				// notifyDataSetChanged runs once per added item. The adapter is refreshed after
				// every row rather than once per page.
				for (int i = 0; i < results.size(); i++)
				{
					{
						items.add(results.get(i));
						adapter.notifyDataSetChanged();
					}
				}

			}
			else
			{
				// A later page with no results does not touch emptyView. It only stops further
				// paging.
				if (page == 0)
				{
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText(context.getResources().getString(R.string.nouserfound));
				}
				hasMoreFollowers = 0;
			}
			progressView.setVisibility(View.GONE);
			// This task resets loading to 0, while its onPreExecute shows progress without setting
			// loading to 1.
			loading = 0;
		}
	}

	/********************************************************************************************************************************/
	/**
	 * Fetches the Post items from the server and displays them over the list
	 */
	/********************************************************************************************************************************/
	public class PostListTask extends ContextTask
	{

		/**
		 * Fetches one page of records from ApiService.fetchQRecords using listType, the activity's
		 * userType and the page number, then appends them to the activity's postItems shown by
		 * postAdapter.
		 */
		String selectedCategoryHolder = "", selectedCategory = "", mode = "", appid = "", sessionkey = "", userkey = "", filterText = "";
		String listType;
		Context context;
		ListView listView;
		View progressView;
		List<module.contact.Contact> contacts;
		int page = 0;
		TextView emptyView;

		public PostListTask(Context context, String listType, ListView listView, int page, View progressView, TextView emptyView)
		{
			this.context = context;
			this.listType = listType;
			this.listView = listView;
			this.page = page;
			this.progressView = progressView;
			this.emptyView = emptyView;

			// loading is set to 0 when the task is built, then to 1 in onPreExecute, and back to 0
			// in onPostExecute, so a scroll handler reading it sees the task's busy state.
			loading = 0;
		}

		@Override
		protected Void doInBackground2(String... params)
		{
			ApiService apiService = ApiService.getInstance();
			contacts = apiService.fetchQRecords(listType, userType, page);
			return null;
		}

		@Override
		protected void onPreExecute()
		{
			progressView.setVisibility(View.VISIBLE);
			loading = 1;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			if (page == 0)
			{
				// A page-0 result replaces the earlier posts. Other pages append to them.
				postItems.clear();
			}

			if (contacts != null && contacts.size() > 0)
			{
				// Any non-empty page resets the shared LinkUtils.loadedPages counter to 0.
				LinkUtils.loadedPages = 0;
				for (int i = 0; i < contacts.size(); i++)
				{
					postItems.add(contacts.get(i));
				}
				// Here the adapter is notified once after the whole page is appended.
				postAdapter.notifyDataSetChanged();
			}
			else
			{
				if (page == 0)
				{
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText(getResources().getString(R.string.nouserfound));
				}
				// An empty page sets hasMorePosts to 0, and only page 0 also shows the empty text.
				hasMorePosts = 0;
			}
			progressView.setVisibility(View.GONE);
			loading = 0;
		}
	}

	/** Load the Follower list tasks into the device **/
	public class FollowerListTask extends ContextTask
	{

		/**
		 * Paging for this task is driven by the activity's followerOffset, read in doInBackground2
		 * and again in onPostExecute, rather than by its own page field. An offset of 0 replaces
		 * followerItems and allows the empty message.
		 */
		View progressView;
		String userType = "", searchTerm = "";
		TextView emptyView;
		List<module.influencer.FollowerItem> results;
		int page = 0;

		public FollowerListTask(String userType, String searchTerm, View progressView, TextView emptyView)
		{

			/** Assigning values to the variables **/
			this.userType = userType;
			this.searchTerm = searchTerm;
			this.progressView = progressView;
			this.emptyView = emptyView;
		}

		@Override
		protected Void doInBackground2(String... params)
		{
			ApiService apiService = ApiService.getInstance();
			// The search term is passed as given, without the URL encoding that UserListTask
			// applies.
			results = apiService.fetchUserTypeResults(userType, followerOffset, searchTerm, "");
			return null;
		}

		@Override
		protected void onPreExecute()
		{
			progressView.setVisibility(View.VISIBLE);
			loading = 1;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			if (followerOffset == 0)
			{
				followerItems.clear();
			}

			if (results != null && results.size() > 0)
			{
				for (int i = 0; i < results.size(); i++)
				{
					followerItems.add(results.get(i));
				}
				// contactsAdapterHolder must be the adapter over followerItems for the new rows to
				// show.
				contactsAdapterHolder.notifyDataSetChanged();
			}
			else
			{
				if (followerOffset == 0)
				{
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText(getResources().getString(R.string.nofollowersfound));
				}
				// An empty follower page sets hasMorePosts, the same flag PostListTask uses, to 0.
				hasMorePosts = 0;
			}

			progressView.setVisibility(View.GONE);
			loading = 0;
		}
	}

	/** Load the types according to the pagination **/
	public class UserPageTask extends ContextTask
	{

		/**
		 * Same flow as UserListTask, but it requests ApiService.fetchPostalCodeRecords and marks
		 * the end of data through hasMorePursuits. It also sets loading to 1 in onPreExecute.
		 */
		Context context;
		ListView listView;
		String userType = "", searchTerm = "";
		View progressView;
		module.profile2.UserListAdapter adapter;
		List<module.profile2.UserItem> items, results;
		TextView emptyView;

		int page = 0;

		public UserPageTask(Context context, ListView listView, String userType, String searchTerm, View progressView, module.profile2.UserListAdapter adapter, List<module.profile2.UserItem> items,
				int page, TextView emptyView)
		{
			this.context = context;
			this.listView = listView;
			this.userType = userType;
			this.searchTerm = searchTerm;
			this.progressView = progressView;
			this.adapter = adapter;
			this.items = items;
			this.page = page;
			this.emptyView = emptyView;

			// Like PostListTask, construction resets loading before onPreExecute raises it.
			loading = 0;
		}

		@Override
		protected Void doInBackground2(String... params)
		{

			ApiService apiService = ApiService.getInstance();
			results = apiService.fetchPostalCodeRecords(userType, searchTerm, page);

			return null;
		}

		@Override
		protected void onPreExecute()
		{
			progressView.setVisibility(View.VISIBLE);
			loading = 1;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			if (page == 0)
			{
				items.clear();
			}
			if (results != null && results.size() > 0)
			{
				for (int i = 0; i < results.size(); i++)
				{
					{
						items.add(results.get(i));
						// The adapter is notified after each row, as in UserListTask.
						adapter.notifyDataSetChanged();
					}
				}
			}
			else
			{
				if (page == 0)
				{
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText(getResources().getString(R.string.nouserfound));
				}
				// An empty page sets hasMorePursuits to 0, and only page 0 also shows the empty
				// text.
				hasMorePursuits = 0;
			}
			progressView.setVisibility(View.GONE);
			loading = 0;
		}
	}

	/*******************************************************************/
	/**
	 * Fetches the profile data and binds it to the views
	 */
	/*******************************************************************/

	public class ProfileLoadTask extends ContextTask
	{

		/**
		 * Both names point at the enclosing activity.
		 */
		ActivityMyProfile profile = ActivityMyProfile.this, activity = ActivityMyProfile.this;
		Context context;
		String sessionKey, userType, extraId, userId;
		boolean unusedFlag = false;
		/**
		 * names, urls, types and ids grow in step. Each indexed gallery entry adds its name, its
		 * type field, its kind ("image" or "video") and its numeric position, in media order.
		 */
		ArrayList<String> names, urls, types;
		ArrayList<Integer> ids;
		/**
		 * Counts the gallery items inflated in this run, starting at 0. It becomes the id of each
		 * item's progress bar and web view, matching the loop index i.
		 */
		int galleryIndex = 0;
		ProgressBar photoProgress;
		ImageView galleryImage;
		TextView editGalleryText;
		ImageView editGalleryImage;
		WebView webView;

		/**
		 * The second argument is stored as sessionKey. Callers in this class pass userKey there,
		 * and doInBackground2 forwards it as the key of the profile request.
		 */
		public ProfileLoadTask(Context context, String sessionKey, String userType, String extraId, String userId)
		{
			this.context = context;
			this.sessionKey = sessionKey;
			this.userType = userType;
			this.extraId = extraId;
			this.userId = userId;
			names = new ArrayList<String>();
			ids = new ArrayList<Integer>();
			types = new ArrayList<String>();
			urls = new ArrayList<String>();
		}

		@Override
		protected Void doInBackground2(String... params)
		{
			// With extraId and userId both non-empty, createOurProfileRequest gets all four
			// values. Otherwise createProfileRequest uses only the key and user type. The result
			// replaces the activity's profileDetails.
			RequestFactory requestFactory = RequestFactory.getInstance();

			/**
			 * Fetches the profile by the extra id and user id when both are
			 * given, else by the session key and user type
			 **/
			if (extraId != null && extraId.length() > 0 && userId != null && userId.length() > 0)
			{
				Log.e("USER TYPE IS : ", userType);
				profileDetails = requestFactory.createOurProfileRequest(extraId, userId, sessionKey, userType);
			}
			else
			{
				Log.e("USER TYPE IS : ", userType);
				profileDetails = requestFactory.createProfileRequest(sessionKey, userType);
			}

			// Whatever the base ContextTask returns for these parameters is passed on instead of
			// null.
			return super.doInBackground2(params);
		}

		@Override
		protected void onPreExecute()
		{
			// UI work is skipped when the activity is already finishing, for example right after a
			// restart in onActivityResult.
			if (!((Activity) context).isFinishing())
			{
				loadingFrame.setVisibility(View.VISIBLE);
				// Removing the old gallery views keeps a reload from stacking a second copy of
				// every photo and video item.
				photoVideoContainer.removeAllViews();
			}
		}

		@Override
		protected void onPostExecute(Void result)
		{

			// Connect state is applied only when both ids were given. isConnect "0" blanks
			// postText, "1" labels it Message, and any other value leaves it as it was.
			if (extraId != null && extraId.length() > 0 && userId != null && userId.length() > 0)
			{
				if (profileDetails.isConnect != null && profileDetails.isConnect.length() > 0)
				{
					if (profileDetails.isConnect.equalsIgnoreCase("0"))
					{
						postImage.setVisibility(View.INVISIBLE);
						postText.setText("");
						postText.setTextColor(getResources().getColor(R.color.blue));
					}
					else if (profileDetails.isConnect.equalsIgnoreCase("1"))
					{
						postImage.setVisibility(View.INVISIBLE);
						postText.setText("Message");
						postText.setTextColor(getResources().getColor(R.color.blue));
					}
				}
			}

			// After this check, a null profile updates nothing. loadingFrame then stays visible,
			// because hiding it is the last step inside the non-null branch.
			if (!isFinishing())
			{
				if (profileDetails != null)
				{

					if (profileDetails.name != null && profileDetails.name.length() > 0)
					{
						// Every text field goes through decodeSpecialChars and then fromHtmlSafe,
						// so server strings may carry HTML markup such as the font tags built
						// below.
						usernameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.name)));
						usernameText2.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.name)));
					}

					if (profileDetails.influencer != null && profileDetails.influencer.length() > 0)
					{
						// Only "1", in any letter case, shows the influencer badge. A missing,
						// empty or other value hides it.
						if (profileDetails.influencer.equalsIgnoreCase("1"))
						{
							influencerImage.setVisibility(View.VISIBLE);
						}
						else
						{
							influencerImage.setVisibility(View.GONE);
						}
					}
					else
					{
						influencerImage.setVisibility(View.GONE);
					}

					if (profileDetails.nameColor != null && profileDetails.nameColor.length() > 0)
					{
						// Color.parseColor accepts #RRGGBB, #AARRGGBB or a named color, and throws
						// IllegalArgumentException for anything else.
						usernameText.setTextColor(Color.parseColor(profileDetails.nameColor));
					}

					if (profileDetails.titleColor != null && profileDetails.titleColor.length() > 0)
					{
						// titleColor is applied to every section title first. The aboutTitleColor
						// step below runs later, so when both are set aboutTitleText ends up with
						// the about color.
						usernameText2.setTextColor(Color.parseColor(profileDetails.titleColor));

						aboutTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						bioTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						profTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						personalTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						pursuitTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						traitsTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						groupsTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						activityTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

						fitnessTitleText.setTextColor(Color.parseColor(profileDetails.titleColor));

					}

					if (profileDetails.aboutBackgroundColor != null && profileDetails.aboutBackgroundColor.length() > 0)
					{
						aboutLayout.setBackgroundColor(Color.parseColor(profileDetails.aboutBackgroundColor));
					}

					if (profileDetails.aboutTitleColor != null && profileDetails.aboutTitleColor.length() > 0)
					{
						aboutTitleText.setTextColor(Color.parseColor(profileDetails.aboutTitleColor));
					}

					if (profileDetails.mediaBackgroundColor != null && profileDetails.mediaBackgroundColor.length() > 0)
					{
						picVidLayout.setBackgroundColor(Color.parseColor(profileDetails.mediaBackgroundColor));
					}

					if (profileDetails.mediaTitleColor != null && profileDetails.mediaTitleColor.length() > 0)
					{
						picVidText.setTextColor(Color.parseColor(profileDetails.mediaTitleColor));
					}

					// userMode "0" shows the school name. Any other non-empty mode builds a
					// pursuit line from sport, level and location instead. A null or empty
					// userMode skips both.
					if (userMode != null && userMode.length() > 0)
					{
						if (userMode.equalsIgnoreCase("0"))
						{
							if (profileDetails.schoolName != null && profileDetails.schoolName.length() > 0)
							{
								schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.schoolName)));
								schoolText.setVisibility(View.VISIBLE);
							}
							else
							{
								schoolText.setVisibility(View.GONE);
								pursuitLocText.setVisibility(View.GONE);
							}
						}
						else
						{
							// Entering needs only one of the three fields to be non-empty.
							if ((profileDetails.primarySport != null && profileDetails.primarySport.length() > 0)
									|| (profileDetails.competitionLevel != null && profileDetails.competitionLevel.length() > 0)
									|| (profileDetails.preferredLocation != null && profileDetails.preferredLocation.length() > 0))
							{

								// For example, sport "Rowing", level "College" and location
								// "Boston, MA" give a bold blue "Rowing", then " / College", then
								// " at Boston". schoolText shows only the sport part;
								// pursuitLocText shows the full line.
								String pursuitText = "<b><font color=#087EB9>" + profileDetails.primarySport + " " + "</font></b>";

								String subPursuitText = "<font color=#666666>" + profileDetails.competitionLevel + " </font>";

								String newText = "";

								if (profileDetails.preferredLocation != null && profileDetails.preferredLocation.length() > 0)
								{
									// Only the text before the first comma of preferredLocation is
									// kept.
									newText = "<b><font color=#087EB9>" + profileDetails.preferredLocation.split(",")[0] + " " + "</font></b>";
								}

								String locationText;
								if (newText != null && newText.length() > 0)
								{
									locationText = pursuitText + "<font color=#666666> <b>" + "  /  " + "</b> </font>" + subPursuitText + "<font color=#666666> <b>" + "  at " + "</b> </font>" + newText;
								}
								else
								{
									locationText = pursuitText + "<font color=#666666> <b>" + "  /  " + "</b> </font>" + subPursuitText;
								}

								schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(pursuitText)));
								schoolText.setVisibility(View.VISIBLE);

								pursuitLocText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(locationText)));
								pursuitLocText.setVisibility(View.VISIBLE);

								// Both click listeners receive this task rather than the activity.
								pursuitLocText.setOnClickListener(new ButtonActionClickListener(this));

								schoolText.setOnClickListener(new MemberListDialogOpener(this));
							}
						}
					}

					/************************ Age of the user *******************/
					if (profileDetails.age != null && profileDetails.age.length() > 0)
					{
						// Each detail line is built as a gray label followed by the bold value.
						// For example, age "24" gives "Age:" and then a bold "24". An empty value
						// hides the line instead.
						String str = " <b><font color=#808080>" + profileDetails.age + " " + "</font></b>";

						str = "<font color=#666666> Age: " + " " + "</font>" + str;
						ageText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
					}
					else
					{
						ageText.setVisibility(View.GONE);
					}

					/************************ Gender details for the user ************************/
					if (profileDetails.gender != null && profileDetails.gender.length() > 0)
					{
						String str = " <b><font color=#808080>" + profileDetails.gender + " " + "</font></b>";

						str = "<font color=#666666> Gender: " + " " + "</font>" + str;
						genderText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
					}
					else
					{
						genderText.setVisibility(View.GONE);
					}

					/************************** ethnicity of the user *************************/
					if (profileDetails.ethnicity != null && profileDetails.ethnicity.length() > 0)
					{
						String str = " <b><font color=#808080>" + profileDetails.ethnicity + " " + "</font></b>";

						str = "<font color=#666666> Ethnicity: " + " " + "</font>" + str;
						ethnicityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
					}
					else
					{
						ethnicityText.setVisibility(View.GONE);
					}

					/************************** Year of the user ************************/
					if (profileDetails.graduationYear != null && profileDetails.graduationYear.length() > 0)
					{
						// The year line is shown whenever graduationYear is set. The non-"0" mode
						// below hides it again.
						yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.graduationYear)));
						yearText.setVisibility(View.VISIBLE);
					}
					else
					{
						yearText.setVisibility(View.GONE);
					}

					/******************** Set the degree and graduation text ******************/
					if (userMode != null && userMode.length() > 0)
					{
						if (userMode.equalsIgnoreCase("0"))
						{
							// In school mode, the degree line is shown or hidden based only on the
							// degree field.
							if (profileDetails.degree != null && profileDetails.degree.length() > 0)
							{
								String str = " <b><font color=#808080>" + profileDetails.degree + " " + "</font></b>";

								str = "<font color=#666666> Degree: " + " " + "</font>" + str;

								degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
								degreeText.setVisibility(View.VISIBLE);
							}
							else
							{
								degreeText.setVisibility(View.GONE);
							}

							/*********************** Set the graduation Details ********************/
							if (profileDetails.graduationYear != null && profileDetails.graduationYear.length() > 0)
							{
								// The graduation line needs both year and month. A year without a
								// month hides it.
								if (profileDetails.graduationMonth != null && profileDetails.graduationMonth.length() > 0)
								{
									String montText = "";

									// Only the exact strings "1" to "12" map to month names. For
									// example, "6" gives the prefix "June, " before the year. Any
									// other value, such as "06", leaves an empty prefix, so only
									// the year is shown.
									if (profileDetails.graduationMonth.equals("1"))
									{
										montText = "January, ";
									}
									else if (profileDetails.graduationMonth.equals("2"))
									{
										montText = "February, ";
									}
									else if (profileDetails.graduationMonth.equals("3"))
									{
										montText = "March, ";
									}
									else if (profileDetails.graduationMonth.equals("4"))
									{
										montText = "April, ";
									}
									else if (profileDetails.graduationMonth.equals("5"))
									{
										montText = "May, ";
									}
									else if (profileDetails.graduationMonth.equals("6"))
									{
										montText = "June, ";
									}
									else if (profileDetails.graduationMonth.equals("7"))
									{
										montText = "July, ";
									}
									else if (profileDetails.graduationMonth.equals("8"))
									{
										montText = "August, ";
									}
									else if (profileDetails.graduationMonth.equals("9"))
									{
										montText = "September, ";
									}
									else if (profileDetails.graduationMonth.equals("10"))
									{
										montText = "October, ";
									}
									else if (profileDetails.graduationMonth.equals("11"))
									{
										montText = "November, ";
									}
									else if (profileDetails.graduationMonth.equals("12"))
									{
										montText = "December, ";
									}

									String str = " <b><font color=#808080>" + montText + profileDetails.graduationYear + " " + "</font></b>";

									str = "<font color=#666666> Graduation: " + " " + "</font>" + str;
									graduationText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
									graduationText.setVisibility(View.VISIBLE);
								}
								else
								{

									graduationText.setVisibility(View.GONE);
								}
							}
							else
							{
								graduationText.setVisibility(View.GONE);

							}
						}
						else
						{
							// In any mode other than "0", the year line is hidden, and degree and
							// birthdate are shown instead of graduation.
							yearText.setVisibility(View.GONE);

							if (profileDetails.degree != null && profileDetails.degree.length() > 0)
							{
								String str = " <b><font color=#808080>" + profileDetails.degree + " " + "</font></b>";

								str = "<font color=#666666> Degree: " + " " + "</font>" + str;

								degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
								degreeText.setVisibility(View.VISIBLE);
							}
							else
							{
								degreeText.setVisibility(View.GONE);

							}

							if (profileDetails.birthDate != null && profileDetails.birthDate.length() > 0)
							{

								String dateValue = " <b><font color=#808080>" + profileDetails.birthDate + " " + "</font></b>";

								dateValue = "<font color=#666666> Birthdate: " + " " + "</font>" + dateValue;
								birthdateText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(dateValue)));
								birthdateText.setVisibility(View.VISIBLE);
							}
							else
							{
								birthdateText.setVisibility(View.GONE);
							}
						}
					}

					/************************** Display the sports ************************/
					if (profileDetails.sports != null && profileDetails.sports.size() > 0)
					{
						StringBuilder stringBuilder = new StringBuilder();

						// With more than two sports, only the first two are shown and the
						// more-sports link appears. For example, Golf, Tennis and Rowing show
						// "Golf,Tennis". The while favoriteSports below keeps all three.
						if (profileDetails.sports.size() > 2)
						{
							for (int i = 0; i < 2; i++)
							{
								stringBuilder.append(profileDetails.sports.get(i).name);
								stringBuilder.append(",");
							}

							if (stringBuilder.length() > 0)
							{
								// This removes the trailing comma left by the loop.
								stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
							}

							sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(stringBuilder.toString())));

							sportText.setVisibility(View.VISIBLE);

							moreSportsText.setVisibility(View.VISIBLE);
						}
						else
						{
							for (int i = 0; i < profileDetails.sports.size(); i++)
							{
								stringBuilder.append(profileDetails.sports.get(i).name);
								stringBuilder.append(",");
							}

							if (stringBuilder.length() > 0)
							{
								stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
							}

							sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(stringBuilder.toString())));

							moreSportsText.setVisibility(View.GONE);
						}

						/** Keep all the sports as one comma separated text **/
						StringBuilder sb = new StringBuilder();

						// favoriteSports collects every sport name, comma-joined, whatever the
						// count shown above.
						for (ApiResponse responseData : profileDetails.sports)
						{
							sb.append(responseData.name);
							sb.append(",");
						}

						// The check is length greater than 1, so a builder holding only "," keeps
						// it, and any longer text loses its last comma.
						if (sb.length() > 1)
						{
							sb.deleteCharAt(sb.length() - 1);
						}

						favoriteSports = sb.toString();
					}
					else
					{
						sportText.setVisibility(View.GONE);
						moreSportsText.setVisibility(View.GONE);
					}

					if (profileDetails.jobTitle != null && profileDetails.jobTitle.length() > 0 && profileDetails.company != null && profileDetails.company.length() > 0)
					{
						// With both fields set, the line reads title, a gray " @ ", then the
						// company in bold blue. For example, "Coach @ Rowing Club".
						String strJob = profileDetails.jobTitle;

						String strComp = " <b><font color=#087EB9>" + profileDetails.company + " " + "</font></b>";

						strJob = strJob + "<font color=#808080> <b>" + " @ " + "</b> </font>" + strComp;
						jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(strJob)));
						jobText.setVisibility(View.VISIBLE);
					}
					else if (profileDetails.jobTitle != null && profileDetails.jobTitle.length() > 0)
					{
						jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.jobTitle)));

					}
					else if (profileDetails.company != null && profileDetails.company.length() > 0)
					{
						String strComp = " <b><font color=#087EB9>" + profileDetails.company + " " + "</font></b>";
						jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(strComp)));

					}
					else
					{
						jobText.setVisibility(View.GONE);
					}

					if (profileDetails.country != null && profileDetails.country.length() > 0)
					{
						// For "USA" in any case, the line reads state, a hyphen, then city; for
						// example "TX-Austin". Other countries read city-state,country. A null
						// state becomes empty text, leaving just the hyphen. A missing city hides
						// the line in both cases.
						if (profileDetails.country.equalsIgnoreCase("USA"))
						{
							if (profileDetails.city != null && profileDetails.city.length() > 0)
							{
								cityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((profileDetails.state != null ? profileDetails.state : "") + "-" + profileDetails.city)));
								cityText.setVisibility(View.VISIBLE);
							}
							else
							{
								cityText.setVisibility(View.GONE);
							}
						}
						else
						{
							if (profileDetails.city != null && profileDetails.city.length() > 0)
							{
								cityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.city + "-" + (profileDetails.state != null ? profileDetails.state : "") + "," + profileDetails.country)));
								cityText.setVisibility(View.VISIBLE);
							}
							else
							{
								cityText.setVisibility(View.GONE);
							}
						}
					}
					else if (profileDetails.location != null && profileDetails.location.length() > 0)
					{
						cityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.location)));
						cityText.setVisibility(View.VISIBLE);
					}
					else
					{
						cityText.setVisibility(View.GONE);
					}

					if (profileDetails.bio != null && profileDetails.bio.length() > 0)
					{
						bioText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.bio)));

						// The runnable is posted, so it runs on a later pass of the UI thread
						// after this method has set the text and returned.
						bioText.post(new HideIfFewLinesBioRunnable(this));

					}
					else
					{
						readMoreText.setVisibility(View.GONE);
						bioText.setVisibility(View.GONE);
					}

					if (profileDetails.resumeUrl != null && profileDetails.resumeUrl.length() > 0)
					{
						resumeText.setVisibility(View.VISIBLE);
					}

					// The key from the stored user's influencer field picks the label. "1" shows
					// "FOLLOWERS (n)" using followerCount, and any other value shows "CONTACTS
					// (n)" using contactCount.
					if (ActivityMyProfile.this.sessionKey != null && ActivityMyProfile.this.sessionKey.length() > 0 && ActivityMyProfile.this.sessionKey.equalsIgnoreCase("1"))
					{
						if (profileDetails.contactCount != null && profileDetails.contactCount.length() > 0)
						{
							String str = "FOLLOWERS" + " " + "(" + profileDetails.followerCount + ")";

							contactText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
						}
					}
					else if (profileDetails.contactCount != null && profileDetails.contactCount.length() > 0)
					{
						String str = "CONTACTS" + " " + "(" + profileDetails.contactCount + ")";

						contactText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str)));
					}

					if (profileDetails.activities != null && profileDetails.activities.length() > 0)
					{
						activityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.activities)));
						// The touch listener and the collapse runnable both receive this task. The
						// runnable is posted after the text is set.
						activityText.setOnTouchListener(new MyProfileActivityTouchListener(this));

						activityText.post(new ProfileCollapseRunnable(this));

					}
					else
					{
						// With no activities text, only the see-more control is hidden.
						seeMoreActivityLayout.setVisibility(View.GONE);
					}

					if (profileDetails.imageUrl != null && profileDetails.imageUrl.length() > 0)
					{
						// When set by a new profile photo, the stored user row is read, given the
						// new imageUrl, and written back. clearUser runs before saveUser, so the
						// database holds the one updated user.
						if (LinkUtils.isSyncing)
						{
							UserDatabase database = UserDatabase.getInstance(ActivityMyProfile.this);
							database.open();

							module.auth.UserInfo user = database.getUser();

							/** Set the user image here **/
							user.imageUrl = profileDetails.imageUrl;

							/** Saves the user details back to the database **/
							database.clearUser();
							database.saveUser(user);
							database.close();
						}

						// The callback passed last receives this task.
						com.d.a.ab.a(context).a(profileDetails.imageUrl).a(placeholderColor).a(userImage, new ProfileUploadCallback(this));
					}

					if (profileDetails.largeImageUrl != null && profileDetails.largeImageUrl.length() > 0)
					{
						// The tap listener is attached only when a large image exists, and
						// expandedImage is given that URL.
						userImage.setOnClickListener(new ProfileSearchClickListener(this));

						/** Load the image with the details **/
						com.d.a.ab.a(context).a(profileDetails.largeImageUrl).a(placeholderColor).a(expandedImage, new ProfileSaveCallback(this));
					}

					if (userMode != null && userMode.length() > 0)
					{
						if (userMode.equalsIgnoreCase("0"))
						{
							// School mode requests the school logo and other modes the sports
							// logo, both into companyImage with the white placeholder.
							if (profileDetails.schoolLogoUrl != null && profileDetails.schoolLogoUrl.length() > 0)
							{
								com.d.a.ab.a(context).a(profileDetails.schoolLogoUrl).a(placeholderColor).a(companyImage, new NoOpCallback(this));
							}
						}
						else
						{
							if (profileDetails.sportsLogo != null && profileDetails.sportsLogo.length() > 0)
							{
								com.d.a.ab.a(context).a(profileDetails.sportsLogo).a(placeholderColor).a(companyImage, new NoOpCallbackAlt(this));
							}
						}

					}

					if (profileDetails.coverUrl != null && profileDetails.coverUrl.length() > 0)
					{

						// coverProgress is shown before the request. The callbacks passed with the
						// cover request receive this task.
						coverProgress.setVisibility(View.VISIBLE);

						if (profileDetails.coverHeight != null && profileDetails.coverHeight.length() > 0 && profileDetails.coverWidth != null && profileDetails.coverWidth.length() > 0)
						{

							// The stored cover size is replaced with 350 by 1024 before use, so
							// the ratio is fixed whatever the server sent.
							profileDetails.coverHeight = "350";
							profileDetails.coverWidth = "1024";

							int screenWidthValue = Integer.valueOf(profileDetails.coverHeight);
							int screenHeightValue = Integer.valueOf(profileDetails.coverWidth);

							if (screenWidthValue > 350)
							{

								int newHeight = ((screenWidth * 350) / screenHeightValue);

								com.d.a.ab.a(context).a(profileDetails.coverUrl).a(screenWidth, newHeight).a(coverImage, new HideCoverProgressCallback(this));

								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
								layoutParams.height = 350;
								coverImage.setLayoutParams(layoutParams);

								coverImage.setScaleType(ScaleType.CENTER_CROP);

							}
							else
							{

								// newHeight is 350 * screenWidth / 1024. For example, 1080 pixels
								// gives 378000 / 1024 = 369 after integer division. The layout
								// height is set before the request.
								int newHeight = ((screenWidthValue * screenWidth) / screenHeightValue);

								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
								layoutParams.height = newHeight;
								coverImage.setLayoutParams(layoutParams);

								com.d.a.ab.a(context).a(profileDetails.coverUrl).a(screenWidth, newHeight).a(coverImage, new HideCoverProgressCallbackAlt(this));
							}

						}
						else
						{
							// Without both dimensions, the URL goes into the chain with no target
							// size and no callback, so coverProgress stays as it was.
							com.d.a.ab.a(context).a(profileDetails.coverUrl).a(coverImage);
						}
					}

					/** Set the scaletype **/
					backgroundImage.setScaleType(ScaleType.CENTER_CROP);

					// The pre-draw listener on lastLayout receives this task and is added once per
					// load.
					lastLayout.getViewTreeObserver().addOnPreDrawListener(new LayoutSizeOnPreDrawListener(this));

					if (profileDetails.blurImage != null && profileDetails.blurImage.length() > 0)
					{

						// The width is a fixed 1024/350 multiple of the screen. For example, 1080
						// pixels gives 1024 * 1080 / 350 = 3159 pixels for coverImage1's layout
						// width.
						int screenWidthValue = Integer.valueOf(350);
						int screenHeightValue = Integer.valueOf(1024);

						int newWidth = ((screenHeightValue * screenWidth) / screenWidthValue);

						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
						layoutParams.width = newWidth;
						coverImage1.setLayoutParams(layoutParams);

						// fallbackWidth and fallbackHeight are passed as the target size together
						// with the placeholder.
						com.d.a.ab.a(context).a(profileDetails.blurImage).a(fallbackWidth, fallbackHeight).a(placeholderColor)
								.a(backgroundImage, new MyProfileBackgroundImageCallback(this));
					}

					if (profileDetails.aboutCoverUrl != null && profileDetails.aboutCoverUrl.length() > 0)
					{

						// The about cover is sized only when both dimension strings are present.
						// Its height is aboutCoverHeight * screenWidth / aboutCoverWidth, the same
						// formula onConfigurationChanged uses in portrait.
						if (profileDetails.aboutCoverWidth != null && profileDetails.aboutCoverWidth.length() > 0 && profileDetails.aboutCoverHeight != null && profileDetails.aboutCoverHeight.length() > 0)
						{

							aboutProgress.setVisibility(View.VISIBLE);

							// Both strings must parse as ints, and a zero width throws
							// ArithmeticException in the division.
							int screenWidthValue = Integer.valueOf(profileDetails.aboutCoverHeight);
							int screenHeightValue = Integer.valueOf(profileDetails.aboutCoverWidth);

							int newHeight = ((screenWidthValue * screenWidth) / screenHeightValue);

							com.d.a.ab.a(context).a(profileDetails.aboutCoverUrl).a(screenWidth, newHeight).a(coverImage1, new HideBackgroundProgressCallback(this));

							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
							layoutParams.height = newHeight;
							coverImage1.setLayoutParams(layoutParams);
						}

					}

					if (profileDetails.professionalInterests != null && profileDetails.professionalInterests.size() > 0)
					{
						StringBuilder stringBuilder = new StringBuilder();

						// Each name is trimmed and followed by a comma and a line break. The
						// cleanup below then drops the last comma and the last break. For example,
						// Coaching and Nutrition become "Coaching,<br>Nutrition", which shows as
						// two lines.
						for (ApiResponse response : profileDetails.professionalInterests)
						{
							stringBuilder.append(response.name.trim()).append(",");
							stringBuilder.append("<br>");
						}

						if (stringBuilder.length() > 0)
						{
							stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
							// The deletion runs from the last "<br>" to the end, removing the
							// break after the final entry.
							stringBuilder.delete(stringBuilder.lastIndexOf("<br>"), stringBuilder.length());
						}

						professionalText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(stringBuilder.toString().trim())));

						// Posted so the line-count check sees the new text. A list with no entries
						// hides only the see-more layout.
						professionalText.post(new HideIfFewLinesRunnable(this));
					}
					else
					{
						seeMoreProfLayout.setVisibility(View.GONE);
					}

					if (profileDetails.interests != null && profileDetails.interests.length() > 0)
					{

						// The interests string is decoded and converted from HTML first, then
						// split on commas. Any commas inside the markup split entries too.
						String value = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.interests)).toString();
						String[] myStrings = value.split(",");

						StringBuilder stringBuilder = new StringBuilder();

						for (String s : myStrings)
						{
							// Same joining rule as professional interests: each trimmed entry ends
							// with a comma and a break, and the last comma and break are removed.
							stringBuilder.append(s.trim()).append(",");
							stringBuilder.append("<br>");
						}

						if (stringBuilder.length() > 0)
						{
							stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
							stringBuilder.delete(stringBuilder.lastIndexOf("<br>"), stringBuilder.length());
						}

						/**
						 * Limit the display with the see more and see less
						 * method
						 **/
						personalText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(stringBuilder.toString().trim())));

						personalText.post(new HideIfFewLinesPersonalRunnable(this));
					}
					else
					{
						seeMorePersonalLayout.setVisibility(View.GONE);
					}

					if (profileDetails.fitnessApps != null && profileDetails.fitnessApps.length() > 0)
					{
						// Fitness apps follow the same decode, split and join steps as personal
						// interests.
						String value = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.fitnessApps)).toString();
						String[] myStrings = value.split(",");

						StringBuilder stringBuilder = new StringBuilder();

						for (String s : myStrings)
						{
							stringBuilder.append(s.trim()).append(",");
							stringBuilder.append("<br>");
						}

						if (stringBuilder.length() > 0)
						{
							stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
							stringBuilder.delete(stringBuilder.lastIndexOf("<br>"), stringBuilder.length());
						}

						fitnessText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(stringBuilder.toString().trim())));

						fitnessText.post(new HideIfFewLinesSafeRunnable(this));
					}
					else
					{
						seeMoreFavLayout.setVisibility(View.GONE);
					}

					if (profileDetails.credo != null && profileDetails.credo.length() > 0)
					{
						// Spaces become &nbsp; before the HTML step, so each space in the credo is
						// kept rather than merged with its neighbors. A missing credo leaves
						// descText unchanged.
						String value = profileDetails.credo.replace(" ", "&nbsp;");
						value = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(value)).toString();
						descText.setText(value);
					}

					if (profileDetails.recreational != null && profileDetails.recreational.length() > 0)
					{
						if (profileDetails.recreational.equalsIgnoreCase("0"))
						{
							if (profileDetails.pursuits != null && profileDetails.pursuits.size() > 0)
							{
								pursuitsList.setVisibility(View.VISIBLE);
								// More than four pursuits shows only the first four, copied into
								// the reused pursuitItems list, and reveals the see-more control.
								// Four or fewer shows the whole profile list directly.
								if (profileDetails.pursuits.size() > 4)
								{
									seeMorePursuitsLayout.setVisibility(View.VISIBLE);

									pursuitItems.clear();
									for (int i = 0; i < 4; i++)
									{
										pursuitItems.add(profileDetails.pursuits.get(i));
									}

									// The three-argument adapter is used when recreational is "0".
									// The other branch passes an extra true flag.
									PursuitAdapter pursuitAdapter = new PursuitAdapter(ActivityMyProfile.this, pursuitItems, userKey);
									pursuitsList.setAdapter(pursuitAdapter);
									pursuitsList.post(new PursuitsRetryRunnable(this));
								}
								else
								{
									seeMorePursuitsLayout.setVisibility(View.GONE);

									PursuitAdapter ad = new PursuitAdapter(ActivityMyProfile.this, profileDetails.pursuits, userKey);
									pursuitsList.setAdapter(ad);
									pursuitsList.post(new PursuitsRefreshRunnable(this));

								}
							}
							else
							{
								// Clearing the adapter drops any list left from a previous load
								// before the empty hint is shown.
								pursuitsList.setAdapter(null);
								pursuitsList.setVisibility(View.GONE);

								pursuitText.setVisibility(View.VISIBLE);
								seeMorePursuitsLayout.setVisibility(View.GONE);
							}
						}
						else
						{

							if (profileDetails.pursuits != null && profileDetails.pursuits.size() > 0)
							{
								pursuitsList.setVisibility(View.VISIBLE);

								Log.e("SIZE OF PERSUTE IS : ", profileDetails.pursuits.size() + "");
								if (profileDetails.pursuits.size() > 4)
								{
									seeMorePursuitsLayout.setVisibility(View.VISIBLE);

									pursuitItems.clear();
									for (int i = 0; i < 4; i++)
									{
										pursuitItems.add(profileDetails.pursuits.get(i));
									}

									// Same split at four entries as the "0" branch, but the
									// adapter receives the extra true argument.
									PursuitAdapter pursuitAdapter = new PursuitAdapter(ActivityMyProfile.this, pursuitItems, userKey, true);
									pursuitsList.setAdapter(pursuitAdapter);
									pursuitsList.post(new PursuitsReloadRunnable(this));
								}
								else
								{
									seeMorePursuitsLayout.setVisibility(View.GONE);

									PursuitAdapter ad = new PursuitAdapter(ActivityMyProfile.this, profileDetails.pursuits, userKey, true);
									pursuitsList.setAdapter(ad);
									pursuitsList.post(new ActionRunnable(this));

								}
							}
							else
							{
								pursuitsList.setAdapter(null);
								pursuitText.setVisibility(View.VISIBLE);
								pursuitsList.setVisibility(View.GONE);

								Log.e("Empty", "empy");
								seeMorePursuitsLayout.setVisibility(View.GONE);
							}

						}
					}

					// Both lists are cleared so the indexes of this load start again at 0, in step
					// with the freshly emptied gallery container.
					coverImageViews.clear();
					webViews.clear();

					/** Inflate one gallery item per photo or video **/
					if (profileDetails.media != null && profileDetails.media.size() > 0)
					{

						for (int i = 0; i < profileDetails.media.size(); i++)
						{

							// One item_gallery layout is inflated per media entry. The item, its
							// image, and its edit text and icon all take id i, so a view's id
							// equals its gallery position.
							RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_gallery, null);
							rl.setId(i);

							galleryImage = (ImageView) rl.findViewById(R.id.img_gallery);
							galleryImage.setId(i);
							coverImageViews.add(galleryImage);

							editGalleryText = (TextView) rl.findViewById(R.id.tv_edit_gallery);
							editGalleryText.setId(i);

							editGalleryImage = (ImageView) rl.findViewById(R.id.img_edit_gallery);
							editGalleryImage.setId(i);

							photoProgress = (ProgressBar) rl.findViewById(R.id.progressBarPhoto);
							photoProgress.setId(galleryIndex);

							webView = (WebView) rl.findViewById(R.id.wb_view);
							webView.setId(galleryIndex);

							// JavaScript is enabled for the HTML that video entries load, file
							// access is turned off, and plugin state is turned on for embedded
							// players.
							webView.getSettings().setJavaScriptEnabled(true);
							webView.getSettings().setAllowFileAccess(false);

							webView.setScrollContainer(false);
							webView.setWebChromeClient(new ProfileWebChromeClient(this));

							webView.getSettings().setPluginState(WebSettings.PluginState.ON);

							webViews.add(webView);

							// Both edit controls receive this task. Their ids carry the item
							// position.
							editGalleryImage.setOnClickListener(new GalleryItemClickListener(this));

							editGalleryText.setOnClickListener(new GalleryItemTapListener(this));

							photoVideoContainer.addView(rl);
							galleryIndex++;
						}
					}

					/** Fill the gallery items with the photos and videos **/
					if (profileDetails.media != null && profileDetails.media.size() > 0)
					{

						// mediaIndex lives outside the loop, so an entry with no imagePath reuses
						// the index of the entry before it, or 0 for the first entry.
						int mediaIndex = 0;
						for (int i = 0, size = profileDetails.media.size(); i < size; i++)
						{

							currentMedia = profileDetails.media.get(i);

							if (currentMedia.imagePath != null && currentMedia.imagePath.length() > 0)
							{

								// imagePath holds the gallery position as a decimal string.
								// Integer.valueOf throws NumberFormatException for anything else,
								// and negative values are raised to 0.
								mediaIndex = Integer.valueOf(currentMedia.imagePath);

								if (mediaIndex < 0)
								{
									mediaIndex = 0;
								}

								if (currentMedia.id != null && currentMedia.id.length() > 0)
								{

									if (currentMedia.id.equalsIgnoreCase("image"))
									{
										// The image view and web view at the chosen position are
										// paired, and only one of them is shown for each entry.
										ImageView galleryImage = coverImageViews.get(mediaIndex);
										galleryImage.setScaleType(ScaleType.FIT_XY);

										WebView galleryWeb = webViews.get(mediaIndex);

										galleryImage.setVisibility(View.VISIBLE);
										galleryWeb.setVisibility(View.GONE);

										// Only entries with an imagePath are recorded in the four
										// parallel lists.
										ids.add(Integer.valueOf(currentMedia.imagePath));
										names.add(currentMedia.name);
										types.add(currentMedia.id);
										urls.add(currentMedia.type);

										if (currentMedia.logo != null && currentMedia.logo.length() > 0)
										{

											if (currentMedia.message != null && currentMedia.message.length() > 0)
											{

												// message acts as the height and logo as the width
												// of the source image. For example, 800 and 1000 on
												// a 1080-pixel screen give 1080 * 800 / 1000 = 864
												// pixels for the item's layout height.
												int screenWidthValue = Integer.valueOf(currentMedia.message);
												int screenHeightValue = Integer.valueOf(currentMedia.logo);

												int newHeight = ((screenWidth * screenWidthValue) / screenHeightValue);

												RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) galleryImage.getLayoutParams();
												layoutParams.height = newHeight;
												galleryImage.setLayoutParams(layoutParams);

												mediaWidth = screenWidthValue;
												mediaHeightValue = screenHeightValue;

												if (currentMedia.type != null && currentMedia.type.length() > 0)
												{

													photoProgress.setVisibility(View.VISIBLE);

													// The image URL from the type field is stored as the
													// view's tag. The click listener below is also given
													// this view.
													galleryImage.setTag(currentMedia.type.toString());

													com.d.a.ab.a(context).a(currentMedia.type).a(screenWidth, newHeight)
															.a(galleryImage, new HideCoverPlaceholderCallback(this));
												}
											}
										}

										galleryImage.setOnClickListener(new ImageLoadClickListener(this, galleryImage));
									}
									else if (currentMedia.id.equalsIgnoreCase("video"))
									{
										ImageView galleryImage = coverImageViews.get(mediaIndex);

										WebView galleryWeb = webViews.get(mediaIndex);

										ids.add(Integer.valueOf(currentMedia.imagePath));
										names.add(currentMedia.name);
										types.add(currentMedia.id);
										urls.add(currentMedia.type);

										galleryImage.setVisibility(View.GONE);
										galleryWeb.setVisibility(View.VISIBLE);

										// For videos the type field holds HTML markup, which
										// loadData renders with the text/html MIME type and a null
										// encoding.
										galleryWeb.loadData(currentMedia.type, "text/html", null);
									}
								}

							}
							else if (currentMedia.id != null && currentMedia.id.length() > 0)
							{

								if (currentMedia.id.equalsIgnoreCase("image"))
								{
									ImageView galleryImage = coverImageViews.get(mediaIndex);
									galleryImage.setScaleType(ScaleType.FIT_XY);

									WebView galleryWeb = webViews.get(mediaIndex);

									galleryImage.setVisibility(View.VISIBLE);
									galleryWeb.setVisibility(View.GONE);

									if (currentMedia.logo != null && currentMedia.logo.length() > 0)
									{

										if (currentMedia.message != null && currentMedia.message.length() > 0)
										{

											int screenWidthValue = Integer.valueOf(currentMedia.message);
											int screenHeightValue = Integer.valueOf(currentMedia.logo);

											int newHeight = ((screenWidth * screenWidthValue) / screenHeightValue);

											RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) galleryImage.getLayoutParams();
											layoutParams.height = newHeight;
											galleryImage.setLayoutParams(layoutParams);

											mediaWidth = screenWidthValue;
											mediaHeightValue = screenHeightValue;

											if (currentMedia.type != null && currentMedia.type.length() > 0)
											{
												// This branch shows aboutProgress rather than a
												// gallery progress bar while its image request runs.
												aboutProgress.setVisibility(View.VISIBLE);

												galleryImage.setTag(currentMedia.type);

												com.d.a.ab.a(context).a(currentMedia.type).a(screenWidth, newHeight)
														.a(galleryImage, new HideBackgroundProgressCallbackAlt(this));

											}
										}
									}

									galleryImage.setOnClickListener(new TagImageClickListener(this, galleryImage));
								}
								else if (currentMedia.id.equalsIgnoreCase("video"))
								{
									ImageView galleryImage = coverImageViews.get(mediaIndex);

									WebView galleryWeb = webViews.get(mediaIndex);

									galleryImage.setVisibility(View.GONE);
									galleryWeb.setVisibility(View.VISIBLE);

									galleryWeb.loadData(currentMedia.type, "text/html", null);
								}
							}
						}
					}

					if (profileDetails.traits != null && profileDetails.traits.length() > 0)
					{

						// Traits are split on commas and joined with line breaks only. For
						// example, "Fast, Calm" shows as "Fast" and "Calm" on two lines, with the
						// final break removed.
						String strTraits = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileDetails.traits)).toString();

						String myStrings[] = strTraits.split(",");

						StringBuilder sb = new StringBuilder();
						for (String s : myStrings)
						{
							sb.append(s.trim());
							sb.append("<br>");
						}

						if (sb.length() > 0)
						{
							sb.delete(sb.lastIndexOf("<br>"), sb.length());
						}

						traitsText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sb.toString().trim())));

						traitsText.post(new HideIfFewLinesTraitsRunnable(this));
					}
					else
					{
						// With no traits, the text is blanked as well as the see-more control, so
						// old text does not survive a reload.
						traitsText.setText("");
						seeMoreTraitsLayout.setVisibility(View.GONE);
					}

					if (profileDetails.groups != null && profileDetails.groups.size() > 0)
					{
						// With more than four groups, the first four are copied into the reused
						// photoItems list. A new adapter is set and the list height recalculated
						// on every pass, so after the loop the list shows those four. Four or
						// fewer show all groups and hide see-more.
						if (profileDetails.groups.size() > 4)
						{
							photoItems.clear();
							for (int i = 0; i < 4; i++)
							{
								photoItems.add(profileDetails.groups.get(i));

								GroupAdapter groupAdapter = new GroupAdapter(ActivityMyProfile.this, photoItems);
								groupList.setAdapter(groupAdapter);
								LinkUtils.setListViewHeight(groupList);
							}

						}
						else
						{
							GroupAdapter groupAdapter = new GroupAdapter(ActivityMyProfile.this, profileDetails.groups);
							groupList.setAdapter(groupAdapter);
							LinkUtils.setListViewHeight(groupList);

							seeMoreGroupsLayout.setVisibility(View.GONE);
						}
					}
					else
					{
						seeMoreGroupsLayout.setVisibility(View.GONE);
						groupList.setVisibility(View.GONE);
					}

					// The loading frame comes down only after every section above has been bound.
					loadingFrame.setVisibility(View.GONE);

					// Each static flag is cleared before its scroll is posted, so the flag drives
					// exactly one scroll. Posting to scrollView runs the scroll after the views
					// just filled have been laid out.
					if (LinkUtils.isDebug)
					{
						LinkUtils.isDebug = false;
						scrollView.post(new ScrollToAboutRunnable(this));
					}

					if (LinkUtils.isOffline)
					{
						LinkUtils.isOffline = false;
						scrollView.post(new ScrollToInterestsRunnable(this));
					}

					if (LinkUtils.isTablet)
					{
						LinkUtils.isTablet = false;

						scrollView.post(new ScrollToExperienceRunnable(this));
					}
				}
			}
		}
	}

	/** Contact load task **/
	public class ContactListTask extends ContextTask
	{

		/**
		 * Requests one page through ApiService.fetchSportsProfiles with an encoded term, the page
		 * and the hasMore value. The rows go into the activity's users list, while the caller
		 * supplies the adapter to notify.
		 */
		Context context;
		ListView listView;
		View progressView;
		String searchTerm = "", userType = "";
		module.profile2.UserListAdapter adapter;
		TextView emptyView;
		List<module.profile2.UserItem> results;
		int page;
		boolean hasMore = true;

		public ContactListTask(Context context, ListView listView, String userType, String searchTerm, View progressView, module.profile2.UserListAdapter adapter, int page, TextView emptyView, boolean hasMore)
		{
			this.context = context;
			this.listView = listView;
			this.userType = userType;
			this.searchTerm = searchTerm;
			this.progressView = progressView;
			this.adapter = adapter;
			this.page = page;
			this.emptyView = emptyView;
			this.hasMore = hasMore;
		}

		@Override
		protected Void doInBackground2(String... params)
		{
			ApiService apiService = ApiService.getInstance();
			// The term is URL-encoded inline, so the field keeps the raw text.
			results = apiService.fetchSportsProfiles(userType, LinkUtils.encodeUrlParam(searchTerm), page, hasMore);
			return null;
		}

		@Override
		protected void onPreExecute()
		{
			progressView.setVisibility(View.VISIBLE);
			loading = 1;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			// Page 0 clears the activity's users list rather than a list passed to the task, so
			// the supplied adapter has to be backed by users.
			if (page == 0)
			{
				users.clear();
			}

			if (results != null && results.size() > 0)
			{
				for (int i = 0; i < results.size(); i++)
				{
					users.add(results.get(i));
				}
				adapter.notifyDataSetChanged();
			}
			else
			{

				if (page == 0)
				{
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText(getResources().getString(R.string.nouserfound));
				}
				// An empty page sets hasMoreUsers to 0. Only page 0 also shows the no-user text.
				hasMoreUsers = 0;
			}

			progressView.setVisibility(View.GONE);
			loading = 0;
		}
	}
}
