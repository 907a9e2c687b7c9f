/*
 * Shows another member's profile page. It works out which account to show from the launching
 * intent, downloads that profile, and fills a large prebuilt layout with the profile's text,
 * colours, images, three-slot media gallery and lists. onCreate inflates the layout and calls
 * bindViews to look up every view and copy the signed-in user out of UserDatabase. It then either
 * starts ProfileDetailsTask directly or starts one resolver task, which stores its reply in
 * userResponse and on success starts ProfileDetailsTask with the resolved accountId.
 * ProfileDetailsTask writes the shared profileData field, which onConfigurationChanged later reads
 * to resize the cover images. The paging tasks fill shared or caller-supplied lists and set
 * loadingState and the hasMore flags, while onActivityResult and onBackPressed hand a sent
 * connection request back to the caller as RESULT_OK.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.image.loader.ImageRequestBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.contact.Contact;
import module.contact.ContactListAdapter;
import module.database.UserDatabase;
import module.influencer.ContactsAdapter;
import module.influencer.FollowerItem;
import module.profile2.ContactData;
import module.profile2.GroupAdapter;
import module.profile2.Profile;
import module.profile2.PursuitAdapter;
import module.profile2.PursuitItem;
import module.profile2.UserItem;
import module.profile2.UserListAdapter;
import module.profile3.ProfileGenericTask;
import module.auth.UserInfo;

public class ActivityOtherProfile extends ActivityBase {

	
	/**
	 * Taken from the activity in onCreate and used there to inflate the profile layout that is
	 * added to wrapperLayout.
	 */
	LayoutInflater inflater;
	private RelativeLayout profileContainer;
	ImageView userImage,companyImage,backgroundImage,influencerImage,editTopTraitsImage,editActivitiesImage;
	ImageView twitterImage,pinterestImage,linkedInImage,facebookImage,cameraImage,coverImage,coverImage1;
	TextView usernameText,usernameText2,cityText,sportText, jobText,pursuitText,degreeText,graduationText,pursuitLocText;
	TextView descText,schoolText,professionalText,activityText,fitnessText,personalText,traitsText,contactsText,yearText,countText,ageText;
	TextView readMoreText,readLessText,contactText,resumeText,birthdateText,genderText,ethnicityText,moreSportsText,clickHereText;
	TextView logoutText8,fullSiteText,accountText,termsText,bioText;
	EditText descEdit;
	
	protected LinearLayout homeContainer,userInfoContainer,myContainer,otherContainer,photoVideoContainer;
	LinearLayout pastExperienceContainer,seeMoreContainer,seeMoreProfContainer,seeLessProfContainer,seeMorePersonalContainer,seeLessPersonalContainer,
				 seeMorePursuitsContainer,seeMoreFavContainer,seeLessFavContainer,seeMoreGroupsContainer,seeMoreTraitsContainer,seeLessTraitsContainer,
				 editCredoContainer,seeMoreActivityContainer,seeLessActivityContainer,seeLessGroupsContainer,seeLessPursuitsContainer,seeLessContainer,aboutHeaderContainer;
	FrameLayout contactInfoContainer,editContainer;
	ImageView editPursuitsImage,editDescImage,editProfInterestImage,editPerInterestImage,editBioImage,editFitnessImage,editCoverImage,editCoverImage1,editUserImage;
		
	ImageView wallImage,homeImage,aboutImage,photoImage;
	TextView wallText,homeText2,aboutText,photoText;
	    
	protected LinearLayout aboutContainer,photosContainer,wallContainer;
	
	/**
	 * Result store of ConnectionsTask: cleared when that task loads page 0 and appended to on
	 * later pages.
	 */
	List<UserItem> list = new ArrayList<UserItem>();
	/**
	 * authKey and authSecret are filled in bindViews from the signed-in user's userId and userType
	 * and become the first two ProfileDetailsTask arguments. userType is the viewed profile's
	 * type, which defaults to "j". userName keeps the raw name string once the profile is bound.
	 */
	String userType = "",userName = "",authKey = "",authSecret = "",tempText1 = "",tempText2 = "",tempText3 = "",memberStatus = "",tempText4 = "";
	EasyTracker easyTracker = null;
	/**
	 * Reply of whichever resolver task ran. Its userId becomes accountId only when the reply
	 * reports success.
	 */
	ApiResponse userResponse = null;
	/**
	 * Holds the first four groups when the profile has more than four, so the group list starts
	 * collapsed.
	 */
	List<ContactData> groupItems = new ArrayList<ContactData>();
	/**
	 * Holds the first four pursuits when the profile has more than four. With four or fewer, the
	 * adapter uses the profile's own list instead.
	 */
	List<PursuitItem> pursuitItems = new ArrayList<PursuitItem>();
	/**
	 * Page store of UserListTask, read through userItemAdapter.
	 */
	List<Contact> experienceItems = new ArrayList<Contact>();
	/**
	 * Page store of FollowersTask, read through followerAdapter.
	 */
	List<FollowerItem> followerItems = new ArrayList<FollowerItem>();
	FrameLayout loadingFrame,contactsOthersContainer,messagesOthersContainer,addContactContainer,requestPendingContainer,followContainer,followingContainer;
	ListView photoVideoList,groupList,pursuitsList;
	ScrollView scrollView;
	RelativeLayout aboutSection,picVidSection,lastLayout,becomeMemberLayout,credoLayout;
	TextView aboutTitleText,picVidText,bioTitleText,profTitleText,personalTitleText,pursuitTitleText,traitsTitleText,groupsTitleText,activityTitleText,fitnessTitleText,editCoverText1;
	TextView editBioText,editProfText,editPersonalText,editPursuitText,editFitnessText,editTraitText,editActivityText;
	ColorDrawable placeholderDrawable;
	
	/**
	 * screenWidth and screenHeight are read once in bindViews and are the basis of every
	 * image-height calculation. imageWidth and imageHeight hold the pixel size of the last gallery
	 * image that ProfileDetailsTask bound.
	 */
	int imageWidth,imageHeight,targetWidth,targetHeight,tempInt1,tempInt2,screenWidth,screenHeight;
	/**
	 * Set by ProfileDetailsTask's fetch step. It stays null until then, which is why
	 * onConfigurationChanged checks it before using any size.
	 */
	Profile profileData;	
	/**
	 * followerOffset is the paging offset FollowersTask sends, and FollowersTask compares it with
	 * 0 to decide whether to clear followerItems. The hasMore flags start at 1, and the list tasks
	 * set them to 0 when a page comes back empty.
	 */
	int followerOffset = 0,tempCounter1 = 0,tempCounter2 = 0,followingHasMore = 1,tempCounter3 = 0,photoHasMore = 1,peopleHasMore = 1,contactsHasMore = 1;
	/**
	 * 1 while a list task is fetching and 0 otherwise. Most list task constructors reset it to 0,
	 * and every list task's result step sets it back to 0.
	 */
	int loadingState = 0;
	/**
	 * Set in onActivityResult once a connection request comes back successful. From then on, a
	 * back press that meets no open overlay finishes with RESULT_OK instead of the default back
	 * handling.
	 */
	boolean requestSent = false;
	/**
	 * isConnected comes from the intent on the direct path. profileId, profileNid and profileType
	 * feed ProfileByTypeTask, and encryptedUserId feeds the other two resolvers. privacyFlag is
	 * the signed-in user's influencer value and decides whether Follow can replace Add Contact.
	 */
	String isConnected,profileId = "",profileNid = "",profileType = "",encryptedUserId = "",privacyFlag;
	ContactsAdapter followerAdapter;
	ContactListAdapter userItemAdapter;
	/**
	 * One field per loading path. onCreate creates and executes only the task for the path the
	 * intent selects.
	 */
	ContextTask publicProfileTask;
	ContextTask encryptedIdProfileTask;
	ContextTask nidProfileTask;
	ProfileDetailsTask profileDetailsTask;
	UserInfo currentUser;
	ProfileGenericTask sportsInfo;
	LinearLayout photoVideoSection;
	ProgressBar coverProgress,aboutProgress;
	ImageButton closeButton;
	
	ImageView backImage8,expandedImage;
	LinearLayout profileLayout4;
	/**
	 * The tracker is obtained in onCreate with an id read from a string resource and is tagged
	 * with the screen name.
	 */
	private GoogleAnalytics analytics;
    private Tracker tracker;
    String analyticsCode;
    /**
     * String resources read once in onCreate and kept for the whole life of the activity.
     */
    String maxLinesValue,bioMaxLinesValue;
	
	/**
	 * Request codes 16 and 17 get identical handling. On RESULT_OK the header switches to a
	 * disabled "Request Pending" label, the add-contact and message containers hide, the pending
	 * container shows, and requestSent is set so the caller learns of it on back. Any other code,
	 * or a cancelled result, leaves the screen unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 16 && resultCode == Activity.RESULT_OK){
			
			// This is the same state ProfileDetailsTask shows for isConnect "2", so a request sent
			// now looks the same as one sent earlier.
			postImage.setVisibility(View.INVISIBLE);
			messageLabel.setText("Request\nPending");
			messageLabel.setEnabled(false);
			addContactContainer.setVisibility(View.GONE);
			messagesOthersContainer.setVisibility(View.GONE);
			requestPendingContainer.setVisibility(View.VISIBLE);
			requestSent = true;
		}
		// Second request code with the same outcome; keep both blocks in step if the pending state
		// changes.
		if(requestCode == 17 && resultCode == Activity.RESULT_OK){
			
			postImage.setVisibility(View.INVISIBLE);
			messageLabel.setText("Request\nPending");
			messageLabel.setEnabled(false);
			addContactContainer.setVisibility(View.GONE);
			messagesOthersContainer.setVisibility(View.GONE);
			requestPendingContainer.setVisibility(View.VISIBLE);
			requestSent = true;
		}
	}
	
	/**
	 * Back closes overlays before leaving. The full-size photo layer is closed first (topLayout is
	 * shown again), then the credo editor (the credo text is shown again), and only then is the
	 * screen left. Because of this order, an open overlay consumes the press even after a request
	 * was sent. After a sent request, the activity finishes with RESULT_OK and an empty Intent
	 * instead of going through the default back handling.
	 */
	@Override
	public void onBackPressed() {
		if (profileLayout4.getVisibility() == View.VISIBLE) {
			profileLayout4.setVisibility(View.GONE);
			topLayout.setVisibility(View.VISIBLE);
		} else if (editCredoContainer.getVisibility() == View.VISIBLE){
			editCredoContainer.setVisibility(View.GONE);
			credoLayout.setVisibility(View.VISIBLE);
		} else if(requestSent){
			setResult(Activity.RESULT_OK, new Intent());
			finish();
		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * Must run after the profile layout has been added to wrapperLayout, because every
	 * findViewById here searches that layout. A missing view leaves its field null, and the
	 * setVisibility call that follows would throw NullPointerException. Besides looking views up,
	 * it reads the screen size and the signed-in user, hides every edit control, shows the
	 * non-owner action row, and marks the home tab as selected.
	 */
	private void bindViews(){
		backImage8 = (ImageView) findViewById(R.id.iv_Back_profile);
		expandedImage = (ImageView) findViewById(R.id.expanded_image_profile);
		profileLayout4 = (LinearLayout) findViewById(R.id.ll_profile);
		// The post icon, message icon and message label stay hidden until ProfileDetailsTask knows
		// the connection state and sets them.
		postImage.setVisibility(View.INVISIBLE);
		messageIcon.setVisibility(View.INVISIBLE);
		/*----------getting screen dimension values------------*/
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y ;
		/*----Retrieving user information----*/
		UserDatabase userDatabase = UserDatabase.getInstance(getApplicationContext());
		userDatabase.open();
		currentUser = userDatabase.getUser();
		authKey = currentUser.userId;
		// privacyFlag takes the signed-in user's influencer value; "0" there lets
		// ProfileDetailsTask offer Follow on an influencer's profile.
		privacyFlag = currentUser.influencer;
		authSecret = currentUser.userType;
		memberStatus = currentUser.memberStatus;
		userDatabase.close();
		currentUser = null;
		coverProgress = (ProgressBar) findViewById(R.id.progressBarCover);
		aboutProgress = (ProgressBar) findViewById(R.id.progressBarAbout);
		addContactContainer = (FrameLayout) findViewById(R.id.fl_add_contact);
		followContainer = (FrameLayout) findViewById(R.id.fl_follow);
		followingContainer = (FrameLayout) findViewById(R.id.fl_following);
		pursuitLocText = (TextView) findViewById(R.id.txt_pursuit_loc);
		messageLabel.setVisibility(View.INVISIBLE);
		photoVideoContainer = (LinearLayout) findViewById(R.id.ll_container_photo_video);
		editBioText = (TextView) findViewById(R.id.tv_edit_bio);
		// The layout carries edit labels and pencil icons. Each one is set GONE here, and a GONE
		// view receives no taps, so the edit listeners registered in onCreate cannot be reached
		// while these views stay hidden.
		editBioText.setVisibility(View.GONE);
		editCoverText1 = (TextView) findViewById(R.id.tv_edit_cover1);
		editCoverText1.setVisibility(View.GONE);
		editProfText = (TextView) findViewById(R.id.tv_edit_prof);
		editProfText.setVisibility(View.GONE);
		editPersonalText = (TextView) findViewById(R.id.tv_edit_per);
		editPersonalText.setVisibility(View.GONE);
		editPursuitText = (TextView) findViewById(R.id.tv_edit_pursuit);
		editPursuitText.setVisibility(View.GONE);
		editFitnessText = (TextView) findViewById(R.id.tv_edit_fitness);
		editFitnessText.setVisibility(View.GONE);
		editTraitText = (TextView) findViewById(R.id.tv_edit_trait);
		editTraitText.setVisibility(View.GONE);
		editActivityText = (TextView) findViewById(R.id.tv_edit_act);
		editActivityText.setVisibility(View.GONE);
		aboutSection = (RelativeLayout) findViewById(R.id.rl_about);
		aboutTitleText = (TextView) findViewById(R.id.textView_title_about);
		picVidSection = (RelativeLayout) findViewById(R.id.rl_pic_vid);
		picVidText = (TextView) findViewById(R.id.textView_pic_vid);
		bioTitleText = (TextView) findViewById(R.id.textView_title_bio);
		profTitleText = (TextView) findViewById(R.id.textView_title_prof);
		personalTitleText = (TextView) findViewById(R.id.textView_title_per);
		pursuitTitleText = (TextView) findViewById(R.id.textView_title_pursuit);
		traitsTitleText = (TextView) findViewById(R.id.textView_title_traits);
		groupsTitleText = (TextView) findViewById(R.id.textView_title_groups);
		activityTitleText = (TextView) findViewById(R.id.textView_title_act);
		fitnessTitleText = (TextView) findViewById(R.id.textView_title_fitness);
		lastLayout = (RelativeLayout) findViewById(R.id.rl_last);
		// White ColorDrawable shown in image views while ImageRequestBuilder downloads.
		placeholderDrawable = (ColorDrawable) getResources().getDrawable(R.color.white);
		usernameText = (TextView) findViewById(R.id.txt_username);
		usernameText2 = (TextView) findViewById(R.id.txt_username2);
		descText = (TextView) findViewById(R.id.txt_desc);
		descText.setHint("");
		cityText = (TextView) findViewById(R.id.txt_city);
		contactText = (TextView) findViewById(R.id.txt_contact);
		// These detail lines start hidden, and ProfileDetailsTask shows a line only when the
		// profile has a value for it.
		contactText.setVisibility(View.GONE);
		jobText = (TextView) findViewById(R.id.txt_job);
		bioText = (TextView) findViewById(R.id.txt_bio);
		yearText = (TextView) findViewById(R.id.txt_year);
		yearText.setVisibility(View.GONE);
		resumeText = (TextView) findViewById(R.id.txt_resume);
		resumeText.setVisibility(View.GONE);
		moreSportsText = (TextView) findViewById(R.id.txt_more_sports);		
		moreSportsText.setVisibility(View.GONE);
		contactsText = (TextView) findViewById(R.id.tv_contacts_others);
		activityText = (TextView) findViewById(R.id.txt_activity);
		schoolText = (TextView) findViewById(R.id.txt_school);
		sportText = (TextView) findViewById(R.id.txt_sport);
		professionalText = (TextView) findViewById(R.id.txt_professional);
		personalText = (TextView) findViewById(R.id.txt_personal);
		fitnessText = (TextView) findViewById(R.id.txt_fitness);
		traitsText = (TextView) findViewById(R.id.txt_traits);
		countText = (TextView) findViewById(R.id.txt_count);
		readMoreText = (TextView) findViewById(R.id.txt_readMore);
		readLessText = (TextView) findViewById(R.id.txt_readLess);
		ageText = (TextView) findViewById(R.id.txt_age);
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
		descEdit = (EditText) findViewById(R.id.edt_desc);
		// The keyboard shows a Done action; SearchEditorActionListener, set in onCreate, receives
		// it.
		descEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		userImage = (ImageView) findViewById(R.id.img_User);
		companyImage = (ImageView) findViewById(R.id.img_company);
		coverImage = (ImageView) findViewById(R.id.img_cover);
		coverImage1 = (ImageView) findViewById(R.id.img_cover1);
		backgroundImage = (ImageView) findViewById(R.id.img_background);
		// The blurred background is centre-cropped here and again after each bind in
		// ProfileDetailsTask.
		backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		influencerImage = (ImageView) findViewById(R.id.img_influencer);
		editBioImage = (ImageView) findViewById(R.id.img_edit_bio);
		editBioImage.setVisibility(View.GONE);
		editTopTraitsImage = (ImageView) findViewById(R.id.img_edit_top_traits);
		editTopTraitsImage.setVisibility(View.GONE);
		editActivitiesImage = (ImageView) findViewById(R.id.img_edit_activities);
		editActivitiesImage.setVisibility(View.GONE);
		pursuitText = (TextView) findViewById(R.id.txt_pursuit);
		pursuitText.setVisibility(View.GONE);
		twitterImage = (ImageView) findViewById(R.id.img_twitt);
		pinterestImage = (ImageView) findViewById(R.id.img_pinit);
		linkedInImage = (ImageView) findViewById(R.id.img_Linked);
		facebookImage = (ImageView) findViewById(R.id.img_fb);
		cameraImage = (ImageView) findViewById(R.id.img_cam);
		editUserImage = (ImageView) findViewById(R.id.img_edit_user_image);
		editUserImage.setVisibility(View.GONE);
		editCoverImage = (ImageView) findViewById(R.id.img_edit_cover_page);
		editCoverImage.setVisibility(View.GONE);
		editCoverImage1 = (ImageView) findViewById(R.id.img_edit_cover_page_1);
		editCoverImage1.setVisibility(View.GONE);
		editPursuitsImage = (ImageView) findViewById(R.id.img_edit_pursuits);
		editPursuitsImage.setVisibility(View.GONE);
		editDescImage = (ImageView) findViewById(R.id.img_edit_desc);
		editDescImage.setVisibility(View.GONE);
		editPerInterestImage = (ImageView) findViewById(R.id.img_edit_per_interest);
		editPerInterestImage.setVisibility(View.GONE);
		editProfInterestImage = (ImageView) findViewById(R.id.img_edit_prof_interest);
		editProfInterestImage.setVisibility(View.GONE);
		editFitnessImage = (ImageView) findViewById(R.id.img_edit_fitness);
		editFitnessImage.setVisibility(View.GONE);
		// The layout contains an owner action row and a non-owner row; this screen hides the first
		// and shows the second.
		myContainer = (LinearLayout) findViewById(R.id.ll_my);
		myContainer.setVisibility(View.GONE);
		otherContainer = (LinearLayout) findViewById(R.id.ll_other);
		otherContainer.setVisibility(View.VISIBLE);
		contactsOthersContainer = (FrameLayout) findViewById(R.id.ll_contacts_others);
		messagesOthersContainer = (FrameLayout) findViewById(R.id.ll_messages_others);
		// Hidden until a connected state ("1") is reported.
		messagesOthersContainer.setVisibility(View.GONE);
		contactInfoContainer = (FrameLayout) findViewById(R.id.ll_contact_info);
		editContainer = (FrameLayout) findViewById(R.id.ll_edit);
		pastExperienceContainer = (LinearLayout) findViewById(R.id.ll_past_experience);
		seeMoreContainer = (LinearLayout) findViewById(R.id.ll_seemore);
		seeLessContainer = (LinearLayout) findViewById(R.id.ll_seeless);
		photoVideoSection = (LinearLayout) findViewById(R.id.ll_photo_video);
		becomeMemberLayout = (RelativeLayout) findViewById(R.id.ll_become_member);
		requestPendingContainer = (FrameLayout) findViewById(R.id.fl_request_pending);
		// Hidden until a pending state is reported or set by onActivityResult.
		requestPendingContainer.setVisibility(View.GONE);
		// The become-member banner appears only when the stored memberStatus is exactly "0"; null,
		// empty or any other value hides it.
		if(memberStatus != null && memberStatus.length() > 0 && memberStatus.equals("0")){
			becomeMemberLayout.setVisibility(View.VISIBLE);
		} else {
			becomeMemberLayout.setVisibility(View.GONE);
		}
		clickHereText = (TextView) findViewById(R.id.txt_clickhere);
		// The selector gives the click-here link a pressed and normal text colour.
		clickHereText.setTextColor(getResources().getColorStateList(R.drawable.text_click_here_selector));
		closeButton = (ImageButton) findViewById(R.id.imgbtn_close);
		aboutHeaderContainer = (LinearLayout) findViewById(R.id.ll_about_header);
		loadingFrame = (FrameLayout) findViewById(R.id.frame);
		// The loading overlay stays visible from here until ProfileDetailsTask finishes or a
		// resolver task fails.
		loadingFrame.setVisibility(View.VISIBLE);
		// Each see-more and see-less pair toggles one section; onCreate wires each of these
		// containers to its listener.
		seeMoreProfContainer = (LinearLayout) findViewById(R.id.ll_seemore_prof);
		seeMorePersonalContainer = (LinearLayout) findViewById(R.id.ll_seemore_personal);
		seeMorePursuitsContainer = (LinearLayout) findViewById(R.id.ll_seemore_pursuits);
		seeMoreFavContainer = (LinearLayout) findViewById(R.id.ll_seemore_fav);
		seeLessFavContainer = (LinearLayout) findViewById(R.id.ll_seeless_fav);
		seeMoreGroupsContainer = (LinearLayout) findViewById(R.id.ll_seemore_groups);
		seeMorePursuitsContainer = (LinearLayout) findViewById(R.id.ll_seemore_pursuits);
		seeLessProfContainer = (LinearLayout) findViewById(R.id.ll_seeless_prof);
		seeMorePersonalContainer = (LinearLayout) findViewById(R.id.ll_seemore_personal);
		seeLessPersonalContainer = (LinearLayout) findViewById(R.id.ll_seeless_personal);
		seeMoreTraitsContainer = (LinearLayout) findViewById(R.id.ll_seemore_traits);
		seeLessTraitsContainer = (LinearLayout) findViewById(R.id.ll_seeless_traits);
		seeMoreActivityContainer = (LinearLayout) findViewById(R.id.ll_seemore_activity);
		seeLessActivityContainer = (LinearLayout) findViewById(R.id.ll_seeless_activity);
		seeLessGroupsContainer = (LinearLayout) findViewById(R.id.ll_seeless_groups);
		seeLessPursuitsContainer = (LinearLayout) findViewById(R.id.ll_seeless_pursuits);
		userInfoContainer = (LinearLayout) findViewById(R.id.ll_userinfo);
		homeContainer = (LinearLayout) findViewById(R.id.ll_home);
		photosContainer = (LinearLayout) findViewById(R.id.ll_photos);
		aboutContainer = (LinearLayout) findViewById(R.id.ll_about);
		wallContainer = (LinearLayout) findViewById(R.id.ll_wall);
		wallImage = (ImageView) findViewById(R.id.img_wall);
		homeImage = (ImageView) findViewById(R.id.img_home);
		aboutImage = (ImageView) findViewById(R.id.img_about);
		photoImage = (ImageView) findViewById(R.id.img_photo);
		wallText = (TextView) findViewById(R.id.txt_wall);
		homeText2 = (TextView) findViewById(R.id.txt_home);
		aboutText = (TextView) findViewById(R.id.txt_about);
		photoText = (TextView) findViewById(R.id.txt_photo);
		credoLayout = (RelativeLayout) findViewById(R.id.ll_credo);
		editCredoContainer = (LinearLayout) findViewById(R.id.ll_edit_credo);
		photoVideoList = (ListView) findViewById(R.id.listView_photo_video);
		groupList = (ListView) findViewById(R.id.listView_group);
		pursuitsList = (ListView) findViewById(R.id.listView_pursuits);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		logoutText8 = (TextView) findViewById(R.id.txt_logout);
		fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
		accountText = (TextView) findViewById(R.id.txt_account);
		termsText = (TextView) findViewById(R.id.txt_terms);
		// The home tab starts selected, with red text and the hover icon; the other three tabs are
		// grey.
		wallText.setTextColor(getResources().getColor(R.color.strockgray));
		homeText2.setTextColor(getResources().getColor(R.color.RED));
		aboutText.setTextColor(getResources().getColor(R.color.strockgray));
		photoText.setTextColor(getResources().getColor(R.color.strockgray));
		aboutImage.setImageResource(R.drawable.user);
		homeImage.setImageResource(R.drawable.home_hover);
		wallImage.setImageResource(R.drawable.left);
		photoImage.setImageResource(R.drawable.photo);
		// Pre-draw listeners on the two cover images are added before any image is loaded, so they
		// are in place for the first layout pass.
		coverImage.getViewTreeObserver().addOnPreDrawListener(new ProfileWidthPreDrawListener(this));
		coverImage1.getViewTreeObserver().addOnPreDrawListener(new ProfileHeightPreDrawListener(this));
		
	} 
	
	/**
	 * Recomputes the about-section cover height on rotation and switches the main cover's scale
	 * type. Nothing happens until profileData is loaded. Because screenWidth and screenHeight are
	 * fixed at startup, the landscape branch uses screenHeight as the width to fill: for an 800 by
	 * 400 about cover and screenHeight 1920, the height becomes 800*1920/400 = 3840. The main
	 * cover is centre-cropped in landscape and stretched with FIT_XY in portrait.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
	    	if(profileData != null){
	    		if(profileData.aboutCoverHeight != null && profileData.aboutCoverHeight.length() > 0 && profileData.aboutCoverWidth != null && profileData.aboutCoverWidth.length() > 0){
					// Only emptiness is checked. Integer.valueOf throws NumberFormatException on a
					// non-numeric size, and a height of 0 makes the division throw
					// ArithmeticException.
					int pictureWidth = Integer.valueOf(profileData.aboutCoverWidth);
					int pictureHeight = Integer.valueOf(profileData.aboutCoverHeight);
					int MPictureHeight = (pictureWidth*screenHeight)/pictureHeight;
					// The download resize and the view's layout height use the same computed
					// height, so the bitmap matches the view's height.
					ImageRequestBuilder.with(ActivityOtherProfile.this).load(profileData.aboutCoverUrl).resize(screenHeight,MPictureHeight).into(coverImage1);
					RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
					Params.height = MPictureHeight;
					coverImage1.setLayoutParams(Params);
				}
				if(profileData.coverUrl != null && profileData.coverUrl.length() > 0 && profileData.coverWidth != null && profileData.coverWidth.length() > 0
						&& profileData.coverHeight != null && profileData.coverHeight.length() > 0){
	        		int pictureWidth = Integer.valueOf(profileData.coverWidth);
	        		int pictureHeight = Integer.valueOf(profileData.coverHeight);
	        		int MPictureHeight = (pictureWidth*screenHeight)/pictureHeight;
	        		// In landscape the main cover keeps its layout height and is centre-cropped to
	        		// it.
	        		coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	        	}
	    	}
	    	
	    }else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
	    	if(profileData != null){
	    		if(profileData.aboutCoverHeight != null && profileData.aboutCoverHeight.length() > 0 && profileData.aboutCoverWidth != null && profileData.aboutCoverWidth.length() > 0){
	    		int pictureWidth = Integer.valueOf(profileData.aboutCoverWidth);
				int pictureHeight = Integer.valueOf(profileData.aboutCoverHeight);
				// Portrait uses screenWidth instead: for 800 by 400 and screenWidth 1080, the
				// height is 800*1080/400 = 2160 pixels. This matches the first bind in
				// ProfileDetailsTask.
				int MPictureHeight = (pictureWidth*screenWidth)/pictureHeight;
				ImageRequestBuilder.with(ActivityOtherProfile.this).load(profileData.aboutCoverUrl).resize(screenWidth,MPictureHeight).into(coverImage1);
				RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
				Params.height = MPictureHeight;
				coverImage1.setLayoutParams(Params);
				Log.e("DISPL",String.valueOf(screenWidth));
				Log.e("HHHH",String.valueOf(MPictureHeight));
	    		}
				if(profileData.coverUrl != null && profileData.coverUrl.length() > 0 && profileData.coverWidth != null && profileData.coverWidth.length() > 0
						&& profileData.coverHeight != null && profileData.coverHeight.length() > 0){	        		
	        		// FIT_XY stretches the cover to the view bounds in portrait.
	        		coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
	        	}	        	
	    	}
		}
	}
    
	/**
	 * Order matters here. The layout must be inflated into wrapperLayout before bindViews looks
	 * views up, and bindViews must fill authKey and authSecret before any task that passes them is
	 * created. The first matching of four paths starts, checked in a fixed order: TYPE with ID and
	 * NID, then ENCRYPTER_SIMPLE_USER_ID, then ENCRYPTED_USER_ID_FOR_PUBLIC_PROFILE, and otherwise
	 * the plain id and usertype extras.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		maxLinesValue = getResources().getString(R.string.maxLines);
		bioMaxLinesValue = getResources().getString(R.string.BiomaxLines);
		analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        // "&cd" is the analytics screen-name field, so hits from this tracker carry that name.
        tracker.set("&cd", "OTHERPROFILE Screen");
        easyTracker = EasyTracker.getInstance(this);
       
        inflater = ActivityOtherProfile.this.getLayoutInflater();
		// The inflated layout has no parent at inflation time; adding it to wrapperLayout places
		// it in the base screen.
		profileContainer = (RelativeLayout) inflater.inflate(R.layout.screen_my_profile, null);
		wrapperLayout.addView(profileContainer);
		/*---------creating views--------*/
		bindViews();
        // All three extras must be present for this path; an intent with only TYPE and ID falls
        // through to the later checks.
        if(getIntent().hasExtra("TYPE") && getIntent().hasExtra("ID") && getIntent().hasExtra("NID")){
        	profileType = getIntent().getStringExtra("TYPE");
        	profileId = getIntent().getStringExtra("ID");
        	profileNid = getIntent().getStringExtra("NID");
        	// The resolver turns type, id and nid into an account id and then starts
        	// ProfileDetailsTask itself.
        	nidProfileTask = new ProfileByTypeTask(ActivityOtherProfile.this);
        	nidProfileTask.execute(new String[0]);
        } else if(getIntent().hasExtra("ENCRYPTER_SIMPLE_USER_ID")){
        	encryptedUserId = getIntent().getStringExtra("ENCRYPTER_SIMPLE_USER_ID");
        	encryptedIdProfileTask = new ProfileByEncryptedIdTask(ActivityOtherProfile.this);
        	encryptedIdProfileTask.execute(new String[0]);
        } else if(getIntent().hasExtra("ENCRYPTED_USER_ID_FOR_PUBLIC_PROFILE")){
        	encryptedUserId = getIntent().getStringExtra("ENCRYPTED_USER_ID_FOR_PUBLIC_PROFILE");
        	publicProfileTask = new ProfileByPublicIdTask(ActivityOtherProfile.this);
        	publicProfileTask.execute(new String[0]);
        } else {
        	// Direct path: the target account id and type come straight from the intent. A missing
        	// or empty usertype becomes "j", the value two of the resolvers also use.
        	accountId = getIntent().getStringExtra("id");
        	userType = getIntent().getStringExtra("usertype");
    		if(userType == null || userType.length() <=0){
    			userType = "j";
    		}
    		isConnected = getIntent().getStringExtra("isConnected");
    		// Arguments in order: signed-in user id, signed-in user type, target account id,
    		// target type. ProfileDetailsTask stores the last two as sessionKey and sessionSecret.
    		profileDetailsTask = new ProfileDetailsTask(ActivityOtherProfile.this, authKey, authSecret, accountId, userType);
    		profileDetailsTask.execute(new String[0]);
        }
		
		// The footer bars are hidden on this screen.
		footerContainer.setVisibility(View.GONE);
		footer.setVisibility(View.GONE);
		/*--------registering listeners----------*/
		wallContainer.setOnClickListener(new OtherProfileTabHomeClickListener(ActivityOtherProfile.this));
		homeContainer.setOnClickListener(new OtherProfileTabScrollClickListener(ActivityOtherProfile.this));
		photosContainer.setOnClickListener(new ProfileTabSelectedClick(ActivityOtherProfile.this));
		aboutContainer.setOnClickListener(new ScrollToSecondTabClick(ActivityOtherProfile.this));
		// Scroll changes of the main scroll view are reported to ScrollTabHighlightListener for as
		// long as the view tree lives.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollTabHighlightListener(ActivityOtherProfile.this));
		contactInfoContainer.setOnClickListener(new ContactInfoClickListener(ActivityOtherProfile.this));
		pastExperienceContainer.setOnClickListener(new PastExperienceDialogOpenListener(ActivityOtherProfile.this));
		editUserImage.setOnClickListener(new ProfilePhotoUploadClickListener(ActivityOtherProfile.this));
		editCoverImage.setOnClickListener(new CoverPhotoUploadClickListener2(ActivityOtherProfile.this));
		editCoverImage1.setOnClickListener(new OtherProfileCoverPhotoClickListener(ActivityOtherProfile.this));
		editBioImage.setOnClickListener(new OtherProfileBioEditListener(ActivityOtherProfile.this));
		twitterImage.setOnClickListener(new TwitterOpener(ActivityOtherProfile.this));
		pinterestImage.setOnClickListener(new PinterestOpener(ActivityOtherProfile.this));
		linkedInImage.setOnClickListener(new LinkedInOpener(ActivityOtherProfile.this));
		facebookImage.setOnClickListener(new FacebookOpener(ActivityOtherProfile.this));
		cameraImage.setOnClickListener(new CameraOpener(ActivityOtherProfile.this));
		accountText.setOnClickListener(new OtherProfileAccountInfoListener(ActivityOtherProfile.this));
		editProfInterestImage.setOnClickListener(new OtherProfileProfessionalListener(ActivityOtherProfile.this));
		editPerInterestImage.setOnClickListener(new OtherProfilePersonalListener(ActivityOtherProfile.this));
		editTopTraitsImage.setOnClickListener(new OtherProfileTraitsListener(ActivityOtherProfile.this));
		editActivitiesImage.setOnClickListener(new OtherProfileActivitiesListener(ActivityOtherProfile.this));
		editFitnessImage.setOnClickListener(new FitnessAppsOpener(ActivityOtherProfile.this));
		fullSiteText.setOnClickListener(new OpenFullSiteClickListener(ActivityOtherProfile.this));
		termsText.setOnClickListener(new TermsOpener(ActivityOtherProfile.this));
		editContainer.setOnClickListener(new RecreationalInfoOpener(ActivityOtherProfile.this));
		editPursuitsImage.setOnClickListener(new AthletePursuitsOpener(ActivityOtherProfile.this));
		seeMoreGroupsContainer.setOnClickListener(new ExpandAllPhotosClick(ActivityOtherProfile.this));
		seeLessGroupsContainer.setOnClickListener(new CollapsePhotosToFourClick(ActivityOtherProfile.this));
		seeMorePursuitsContainer.setOnClickListener(new ShowAllPursuitsClick(ActivityOtherProfile.this));
		seeLessPursuitsContainer.setOnClickListener(new CollapsePursuitsToFourClick(ActivityOtherProfile.this));
		descEdit.addTextChangedListener(new MyProfileDescTextWatcher(ActivityOtherProfile.this));
		editDescImage.setOnClickListener(new CommitSearchTextClick(ActivityOtherProfile.this));
		descEdit.setOnEditorActionListener(new SearchEditorActionListener(ActivityOtherProfile.this));
		readMoreText.setOnClickListener(new ExpandDetailsClick(ActivityOtherProfile.this));
		readLessText.setOnClickListener(new CollapseDetailsClick(ActivityOtherProfile.this));
		seeMorePersonalContainer.setOnClickListener(new ExpandPersonalTextClick(ActivityOtherProfile.this));
		seeLessPersonalContainer.setOnClickListener(new CollapsePersonalTextClick(ActivityOtherProfile.this));
		seeMoreProfContainer.setOnClickListener(new ExpandProfessionalTextClick(ActivityOtherProfile.this));
		seeLessProfContainer.setOnClickListener(new CollapseProfessionalTextClick(ActivityOtherProfile.this));
		seeMoreFavContainer.setOnClickListener(new ExpandFitnessTextClick(ActivityOtherProfile.this));
		seeLessFavContainer.setOnClickListener(new CollapseFitnessTextClick(ActivityOtherProfile.this));
		seeMoreTraitsContainer.setOnClickListener(new ExpandTraitsTextClick(ActivityOtherProfile.this));
		seeLessTraitsContainer.setOnClickListener(new CollapseTraitsTextClick(ActivityOtherProfile.this));
		seeMoreActivityContainer.setOnClickListener(new ExpandActivityTextClick(ActivityOtherProfile.this));
		seeLessActivityContainer.setOnClickListener(new CollapseActivityTextClick(ActivityOtherProfile.this));
		logoutText8.setOnClickListener(new ShowDialogClick(ActivityOtherProfile.this));
		seeLessContainer.setOnClickListener(new ShowPanelAClick(ActivityOtherProfile.this));
		seeMoreContainer.setOnClickListener(new HidePanelAClick(ActivityOtherProfile.this));
		clickHereText.setOnClickListener(new FullMemberOpener(ActivityOtherProfile.this));
		closeButton.setOnClickListener(new HideBannerClick(ActivityOtherProfile.this));
		resumeText.setOnClickListener(new ResumeOpener(ActivityOtherProfile.this));
		backImage8.setOnClickListener(new HideProfileLayoutClick(ActivityOtherProfile.this));
		addContactContainer.setOnClickListener(new ConnectionRequestOpener(ActivityOtherProfile.this));
		followContainer.setOnClickListener(new FollowUserClick(ActivityOtherProfile.this));
		messagesOthersContainer.setOnClickListener(new ProfileActionClickListener(ActivityOtherProfile.this));
		// The messages container and the header label share one listener class, each with its own
		// instance.
		messageLabel.setOnClickListener(new ProfileActionClickListener(ActivityOtherProfile.this));
		contactsOthersContainer.setOnClickListener(new ProfileContactsDialogListener(ActivityOtherProfile.this));
		moreSportsText.setOnClickListener(new MoreSportsClickListener(ActivityOtherProfile.this));
		jobText.setOnClickListener(new ClassmatesDialogOpenListener(ActivityOtherProfile.this));
		cityText.setOnClickListener(new UsersDialogOpenListener(ActivityOtherProfile.this));
	}
	
	/**
	 * Fetches one page of records for a category and the viewed profile's userType and merges it
	 * into experienceItems, the list behind userItemAdapter. Page 0 replaces the list and later
	 * pages append. An empty first page shows the not-found text, and any empty page sets
	 * photoHasMore to 0. userItemAdapter must be set before a non-empty page arrives, because it
	 * is notified without a null check.
	 */
	public class UserListTask extends ContextTask{
		Context context;
		String category;
		ListView listView;
		List<Contact> fetchedItems;
		String extraText1 = "",extraText2 = "",extraText3 = "",extraText4 = "",extraText5 = "",extraText6 = "",extraText7 = "";
		int pageIndex = 0;
		View loadingView;
		TextView emptyText;
		
		public UserListTask(Context context, String category,ListView listView, int pageIndex, View loadingView, TextView emptyText){
			this.context = context;
			this.category = category;
			this.listView = listView;
			this.pageIndex = pageIndex;
			this.loadingView = loadingView;
			this.emptyText = emptyText;
			// Creating the task clears loadingState; onPreExecute raises it to 1 when the task
			// starts.
			loadingState = 0;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			ApiService apiService = ApiService.getInstance();
			// The page index goes to the API as given; the caller advances it between pages.
			fetchedItems = apiService.fetchQRecords(category, userType, pageIndex);
		
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadingState = 1;
			loadingView.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Clearing happens before the empty check, so an empty page 0 leaves experienceItems
			// empty rather than showing old rows.
			if(pageIndex == 0){
				experienceItems.clear();
			}
			if(fetchedItems != null && fetchedItems.size() > 0){
				// A non-empty page resets the shared LinkUtils.loadedPages counter to 0.
				LinkUtils.loadedPages = 0;
				for(int i = 0; i < fetchedItems.size(); i++){
					experienceItems.add(fetchedItems.get(i));
				}
				userItemAdapter.notifyDataSetChanged();
			}else{
				if(pageIndex == 0){
					emptyText.setVisibility(View.VISIBLE);
					emptyText.setText(getResources().getString(R.string.nouserfound));
				}
				photoHasMore = 0;
			}
			// The spinner and loadingState are reset on both outcomes, so a null list also ends
			// the loading state.
			loadingView.setVisibility(View.GONE);
			loadingState = 0;
		}
	}
	
	
	/**
	 * Downloads the profile into the activity's profileData and then binds it to the views. The
	 * fetch step picks the request by the last two constructor arguments. The result step sets the
	 * connection buttons, colours, header text, details, images, the three-slot gallery and the
	 * lists, hiding each section whose data is empty. The loading overlay is hidden at the end of
	 * onPostExecute in every case, including a null profile.
	 */
	public class ProfileDetailsTask extends ContextTask{
		ActivityOtherProfile profile = ActivityOtherProfile.this;
		Context context;
		/**
		 * viewerKey and targetUserId receive the signed-in user's id and type; sessionKey and
		 * sessionSecret receive the target account id and its type, as onCreate and the resolvers
		 * pass them.
		 */
		String viewerKey, targetUserId, sessionKey, sessionSecret;
		// A gallery entry as ProfileParser.parseGalleryImage fills it: imagePath is the slot, id the
		// kind (image or video), type the content, message and logo the sizes.
		module.profile2.ProfileData mediaItem;
		
		public ProfileDetailsTask(Context context, String viewerKey, String targetUserId, String sessionKey, String sessionSecret){
			this.context = context;
			this.viewerKey = viewerKey;
			this.targetUserId = targetUserId;
			this.sessionKey = sessionKey;
			this.sessionSecret = sessionSecret;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			RequestFactory requestFactory = RequestFactory.getInstance();
			// With both target id and type non-empty, the four-value request is used; otherwise
			// only the signed-in pair is sent. A missing id extra on the direct path, or an empty
			// type from the public resolver, therefore selects the short request, and the
			// connection block in onPostExecute is then skipped.
			if(sessionKey != null && sessionKey.length() > 0 && sessionSecret != null && sessionSecret.length() > 0){
				profileData = requestFactory.createOurProfileRequest(sessionKey, sessionSecret, viewerKey, targetUserId);
			} else {
				profileData = requestFactory.createProfileRequest(viewerKey, targetUserId);
			}

			return super.safeDoInBackground(params);
		}
		
		/**
		 * Numbers the gallery slots 0, 1 and 2 as they are inflated, and is used as the id of each
		 * slot's frame and child views.
		 */
		int galleryIdBase = 0;
		ImageView galleryImage;
		TextView galleryEditText;
		ImageView galleryEditImage;
		WebView galleryWebView;
		ProgressBar photoProgress;
		/**
		 * Per-slot views in slot order. A media item's slot number is used directly as the
		 * position in these two lists.
		 */
		ArrayList<ImageView> galleryImages = new ArrayList<ImageView>();
		int imageIdBase;

		ArrayList<WebView> galleryWebViews = new ArrayList<WebView>();
		
		@Override
		protected void onPreExecute() {
			// The overlay is shown only while the activity is not finishing.
			if(!((Activity) context).isFinishing()){
				loadingFrame.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// A non-empty resume link shows the resume text. The connection block below hides it
			// again for isConnect "0" or "2", so it stays only for a connected profile or when
			// that block is skipped.
			if(profileData != null && profileData.resume != null && profileData.resume.length() > 0){
				resumeText.setVisibility(View.VISIBLE);
			}
			// Connection buttons are set only when the full request was used and the reply carries
			// isConnect: "0" not connected, "1" connected, "2" request pending. Any other value
			// changes nothing here.
			if(sessionKey != null && sessionKey.length() > 0 && sessionSecret != null && sessionSecret.length() > 0 && profileData != null && profileData.isConnect != null && profileData.isConnect.length() > 0){
				if(profileData.isConnect.equalsIgnoreCase("0")){
					// Follow replaces Add Contact only when the signed-in user's influencer flag
					// is "0" and the viewed profile's is "1". Then isFollow "1" shows Following
					// and any other value shows Follow, and the contact-info box is hidden.
					if(privacyFlag != null && privacyFlag.length() > 0 && privacyFlag.equalsIgnoreCase("0")){
						if(profileData.influencer != null && profileData.influencer.length() > 0 && profileData.influencer.equalsIgnoreCase("1")){
							if(profileData.isFollow != null && profileData.isFollow.length() > 0 && profileData.isFollow.equalsIgnoreCase("1")){
								addContactContainer.setVisibility(View.GONE);
								followingContainer.setVisibility(View.VISIBLE);
								postImage.setVisibility(View.INVISIBLE);
								messageLabel.setText("Following");
								messageLabel.setPadding(0, 0, 6, 0);
								messageLabel.setTextColor(getResources().getColorStateList(R.color.blue));
								messageLabel.setVisibility(View.VISIBLE);
								resumeText.setVisibility(View.GONE);
							} else{
								addContactContainer.setVisibility(View.GONE);
								followContainer.setVisibility(View.VISIBLE);
								postImage.setVisibility(View.INVISIBLE);
								messageLabel.setText("Follow");
								messageLabel.setPadding(0, 0, 6, 0);
								messageLabel.setTextColor(getResources().getColorStateList(R.color.blue));
								messageLabel.setVisibility(View.VISIBLE);
								resumeText.setVisibility(View.GONE);
							}
							contactInfoContainer.setVisibility(View.GONE);
						} else {
							postImage.setVisibility(View.INVISIBLE);
							messageLabel.setText("Add Contact");
							messageLabel.setPadding(0, 0, 6, 0);
							messageLabel.setTextColor(getResources().getColorStateList(R.color.blue));
							messageLabel.setVisibility(View.VISIBLE);
							resumeText.setVisibility(View.GONE);
						}
					} else{
						postImage.setVisibility(View.INVISIBLE);
						messageLabel.setText("Add Contact");
						messageLabel.setPadding(0, 0, 6, 0);
						messageLabel.setTextColor(getResources().getColorStateList(R.color.blue));
						messageLabel.setVisibility(View.VISIBLE);
						resumeText.setVisibility(View.GONE);
					}
				} else if(profileData.isConnect.equalsIgnoreCase("1")){
					postImage.setVisibility(View.INVISIBLE);
					messageLabel.setText("Message");
					messageLabel.setTextColor(getResources().getColorStateList(R.color.blue));
					addContactContainer.setVisibility(View.GONE);
					messagesOthersContainer.setVisibility(View.VISIBLE);
					messageLabel.setVisibility(View.VISIBLE);
				} else if(profileData.isConnect.equalsIgnoreCase("2")){
					resumeText.setVisibility(View.GONE);
					postImage.setVisibility(View.INVISIBLE);
					messageLabel.setText("Request\nPending");
					messageLabel.setEnabled(false);
					messageLabel.setTextColor(getResources().getColorStateList(R.color.blue));
					messageLabel.setVisibility(View.VISIBLE);
					addContactContainer.setVisibility(View.GONE);
					messagesOthersContainer.setVisibility(View.GONE);
					requestPendingContainer.setVisibility(View.VISIBLE);
				}
			}
			// Everything below needs a profile and a live activity; the overlay is still hidden
			// after this block either way.
			if(!isFinishing() && profileData != null){
					// Each social icon is hidden when its link is empty; an icon with a link keeps
					// the visibility the layout gave it.
					if(profileData.twitterLink == null || profileData.twitterLink.length() <= 0){
						twitterImage.setVisibility(View.GONE);
					}
					if(profileData.facebookLink == null || profileData.facebookLink.length() <= 0){
						facebookImage.setVisibility(View.GONE);
					}
					if(profileData.linkedinLink == null || profileData.linkedinLink.length() <= 0){
						linkedInImage.setVisibility(View.GONE);
					}
					if(profileData.pinterestLink == null || profileData.pinterestLink.length() <= 0){
						pinterestImage.setVisibility(View.GONE);
					}
					if(profileData.instagramLink == null || profileData.instagramLink.length() <= 0){
						cameraImage.setVisibility(View.GONE);
					}
					// Name, about and media colours need at least seven characters, the length of
					// a "#RRGGBB" string. Color.parseColor throws IllegalArgumentException on text
					// it cannot parse. titleColor below is checked only for emptiness.
					if(profileData.nameColor != null && profileData.nameColor.length() > 0 && profileData.nameColor.length() >= 7){
						usernameText.setTextColor(Color.parseColor(profileData.nameColor));
					}
					// One title colour is applied to the second name line and every section title.
					// aboutTitleColor, applied after it, overrides the about title when present.
					if(profileData.titleColor != null && profileData.titleColor.length() > 0){
						usernameText2.setTextColor(Color.parseColor(profileData.titleColor));
						aboutTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						bioTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						profTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						personalTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						pursuitTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						traitsTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						groupsTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						activityTitleText.setTextColor(Color.parseColor(profileData.titleColor));
						fitnessTitleText.setTextColor(Color.parseColor(profileData.titleColor));
					}	
					if(profileData.aboutBackgroundColor != null && profileData.aboutBackgroundColor.length() > 0 && profileData.aboutBackgroundColor.length() >= 7){
						aboutSection.setBackgroundColor(Color.parseColor(profileData.aboutBackgroundColor));
					}
					if(profileData.aboutTitleColor != null && profileData.aboutTitleColor.length() > 0 && profileData.aboutTitleColor.length() >= 7){
						aboutTitleText.setTextColor(Color.parseColor(profileData.aboutTitleColor));		
						resumeText.setTextColor(Color.parseColor(profileData.aboutTitleColor));
					}
					if(profileData.mediaBackgroundColor != null && profileData.mediaBackgroundColor.length() > 0 && profileData.mediaBackgroundColor.length() >= 7){
						picVidSection.setBackgroundColor(Color.parseColor(profileData.mediaBackgroundColor));
					}
					if(profileData.mediaTitleColor != null && profileData.mediaTitleColor.length() > 0 && profileData.mediaTitleColor.length() >= 7){
						picVidText.setTextColor(Color.parseColor(profileData.mediaTitleColor));
					}
					// The decoded HTML name is shown in both header lines, while userName keeps
					// the raw server string.
					if(profileData.name != null && profileData.name.length() > 0){
						usernameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.name)));	
						usernameText2.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.name)));
						userName = profileData.name;
					}
					// The influencer badge shows only for an influencer value of "1", in any case.
					if(profileData.influencer != null && profileData.influencer.length() > 0 && profileData.influencer.equalsIgnoreCase("1")){
						influencerImage.setVisibility(View.VISIBLE);
					} else {
						influencerImage.setVisibility(View.GONE);
					}
					
					// recreational "0" selects the school details (school, degree, graduation).
					// Any other non-empty value selects the sports details (primary sport, level,
					// preferred place, birthdate). A null or empty value skips both and leaves
					// those views as bindViews set them.
					if(profileData.recreational != null && profileData.recreational.length() > 0){
						if(profileData.recreational.equalsIgnoreCase("0")){
							if(profileData.schoolName != null && profileData.schoolName.length() > 0){
								schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.schoolName)));
								schoolText.setVisibility(View.VISIBLE);
							} else {
								// With no school name, both the school line and the
								// pursuit-location line are hidden.
								schoolText.setVisibility(View.GONE);
								pursuitLocText.setVisibility(View.GONE);
							}
						} else if((profileData.primarySport != null && profileData.primarySport.length() > 0)
								|| (profileData.competitionLevel != null && profileData.competitionLevel.length() > 0)
								|| (profileData.preferredLocation != null && profileData.preferredLocation.length() > 0)){
							// schoolText gets only this bold sport name. pursuitLocText gets
							// "sport / level", followed by " at place" when a place exists.
							String nameHtml = "<b><font color=#087EB9>"+ profileData.primarySport +" </font></b>";
							String temp = "<font color=#666666>"+ profileData.competitionLevel +" </font>";
							String placeHtml = "";
							// Only the text before the first comma of preferredLocation is used as
							// the place, so "Denver, CO" gives "Denver".
							if(profileData.preferredLocation != null && profileData.preferredLocation.length() > 0){
								String val = profileData.preferredLocation;
								String splitVal[] = val.split(",");
								placeHtml = "<b><font color=#087EB9>"+ splitVal[0] +" </font></b>";
							}
							String finalString = "";
							if(placeHtml != null && placeHtml.length() > 0){
								finalString = nameHtml+"<font color=#666666> <b>  /  </b> </font>"+ temp +"<font color=#666666> <b>  at </b> </font>"+ placeHtml;
							} else{
								finalString = nameHtml+"<font color=#666666> <b>  /  </b> </font>"+ temp;
							}
							schoolText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(nameHtml)));
							schoolText.setVisibility(View.VISIBLE);
							pursuitLocText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(finalString)));
							pursuitLocText.setVisibility(View.VISIBLE);
							// Both lines become clickable only on this sports path.
							pursuitLocText.setOnClickListener(new OpenLocationClickListener(this));
							schoolText.setOnClickListener(new ShowContactsDialogClickListener(this));
						}
					}
					// Age, gender and ethnicity render as a grey label followed by the bold value,
					// so age "30" reads " Age:  30". An empty value sets its line to GONE.
					if(profileData.age != null && profileData.age.length() > 0){
						String valueHtml = " <b><font color=#808080>"+ profileData.age +" </font></b>";
						String labelHtml = "<font color=#666666> Age:  </font>"+ valueHtml;
						ageText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labelHtml)));
					} else {
						ageText.setVisibility(View.GONE);
					}
					if(profileData.gender != null && profileData.gender.length() > 0){
						String valueHtml = " <b><font color=#808080>"+ profileData.gender +" </font></b>";
						String labelHtml = "<font color=#666666> Gender:  </font>"+ valueHtml;
						genderText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labelHtml)));
					} else {
						genderText.setVisibility(View.GONE);
					}
					if(profileData.ethnicity != null && profileData.ethnicity.length() > 0){
						String valueHtml = " <b><font color=#808080>"+ profileData.ethnicity +" </font></b>";
						String labelHtml = "<font color=#666666> Ethnicity:  </font>"+ valueHtml;
						ethnicityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labelHtml)));
					} else {
						ethnicityText.setVisibility(View.GONE);
					}
					// yearText shows the bare graduation year here; the sports branch below hides
					// it again.
					if(profileData.graduationYear != null && profileData.graduationYear.length() > 0){
						yearText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.graduationYear)));
						yearText.setVisibility(View.VISIBLE);
					} else {
						yearText.setVisibility(View.GONE);
					}
					if(profileData.recreational != null && profileData.recreational.length() > 0){
						if(profileData.recreational.equalsIgnoreCase("0")){
							if(profileData.degree != null && profileData.degree.length() > 0){
								String valueHtml = " <b><font color=#808080>"+ profileData.degree +" </font></b>";
								String labelHtml = "<font color=#666666> Degree:  </font>"+ valueHtml;
								degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labelHtml)));
								degreeText.setVisibility(View.VISIBLE);
							} else {
								degreeText.setVisibility(View.GONE);
							}
							// Graduation needs both year and month. Month "1" to "12" becomes a
							// month name with a trailing comma, so "6" puts "June, " before the
							// year. Any other month value leaves the year alone.
							if(profileData.graduationYear != null && profileData.graduationYear.length() > 0 && profileData.graduationMonth != null && profileData.graduationMonth.length() > 0){
								String month = "";
								if(profileData.graduationMonth.equals("1")){
									month = "January, ";
								} else if(profileData.graduationMonth.equals("2")){
									month = "February, ";
								} else if(profileData.graduationMonth.equals("3")){
									month = "March, ";
								} else if(profileData.graduationMonth.equals("4")){
									month = "April, ";
								} else if(profileData.graduationMonth.equals("5")){
									month = "May, ";
								} else if(profileData.graduationMonth.equals("6")){
									month = "June, ";
								} else if(profileData.graduationMonth.equals("7")){
									month = "July, ";
								} else if(profileData.graduationMonth.equals("8")){
									month = "August, ";
								} else if(profileData.graduationMonth.equals("9")){
									month = "September, ";
								} else if(profileData.graduationMonth.equals("10")){
									month = "October, ";
								} else if(profileData.graduationMonth.equals("11")){
									month = "November, ";
								} else if(profileData.graduationMonth.equals("12")){
									month = "December, ";
								} 
								String valueHtml = " <b><font color=#808080>"+ month + profileData.graduationYear +" </font></b>";
								String labelHtml = "<font color=#666666> Graduation:  </font>"+ valueHtml;
								graduationText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labelHtml)));
								graduationText.setVisibility(View.VISIBLE);
							} else {
								graduationText.setVisibility(View.GONE);
							}
						} else {
							yearText.setVisibility(View.GONE);
							if(profileData.degree != null && profileData.degree.length() > 0){
								String valueHtml = " <b><font color=#808080>"+ profileData.degree +" </font></b>";
								String labelHtml = "<font color=#666666> Degree:  </font>"+ valueHtml;
								degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labelHtml)));
								degreeText.setVisibility(View.VISIBLE);
							} else {
								degreeText.setVisibility(View.GONE);
							}
							if(profileData.birthDate != null && profileData.birthDate.length() > 0){
								String valueHtml = " <b><font color=#808080>"+ profileData.birthDate +" </font></b>";
								String labelHtml = "<font color=#666666> Birthdate:  </font>"+ valueHtml;
								birthdateText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labelHtml)));
								birthdateText.setVisibility(View.VISIBLE);
							} else {	
								birthdateText.setVisibility(View.GONE);
							}
						}
					}
					// With more than two sports, only the first two names are shown and the
					// more-sports link appears, so Run, Swim, Row shows "Run,Swim". Two or fewer
					// are all shown and the link is hidden. Each name is followed by a comma, and
					// the last comma is then deleted.
					if(profileData.sports != null && profileData.sports.size() > 0){
						StringBuilder builder = new StringBuilder();
						if(profileData.sports.size() > 2){
							for(int i = 0; i < 2; i++){
								builder.append(profileData.sports.get(i).name);
								builder.append(",");
							}
							if(builder.length()> 0){					
								builder.deleteCharAt(builder.lastIndexOf(","));	
							}
							sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(builder.toString())));
							sportText.setVisibility(View.VISIBLE);
							moreSportsText.setVisibility(View.VISIBLE);
						}else{
							for(int i = 0; i < profileData.sports.size(); i++){
								builder.append(profileData.sports.get(i).name);
								builder.append(",");
							}
							if(builder.length()> 0){					
								builder.deleteCharAt(builder.lastIndexOf(","));	
							}
							sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(builder.toString())));
							moreSportsText.setVisibility(View.GONE);
						}
					}else{
						sportText.setVisibility(View.GONE);
						moreSportsText.setVisibility(View.GONE);
					}
					
					// Title and company give "title @ company" with the company in bold blue. If
					// only one of them is present, it appears alone. With neither, the line is
					// hidden.
					if((profileData.jobTitle != null && profileData.jobTitle.length() > 0) && (profileData.company != null && profileData.company.length() > 0)){
						String firstVal = profileData.jobTitle;
						String companyHtml = " <b><font color=#087EB9>"+ profileData.company +" </font></b>";
						String combineString = firstVal+"<font color=#808080> <b> @ </b> </font>"+ companyHtml;
						jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(combineString)));
						jobText.setVisibility(View.VISIBLE);
					} else if(profileData.jobTitle != null && profileData.jobTitle.length() > 0){
						jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.jobTitle)));
					} else if(profileData.company != null && profileData.company.length() > 0){
						String companyHtml = " <b><font color=#087EB9>"+ profileData.company +" </font></b>";
						jobText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(companyHtml)));
					} else {
						jobText.setVisibility(View.GONE);
					}
					// A country of USA (any case) shows "city-state"; other countries show
					// "city-state,country", so city Austin with state TX gives "Austin-TX". A null
					// state leaves nothing after the dash. A country with no city hides the line.
					// With no country, the free-text location is used.
					if(profileData.country != null && profileData.country.length() > 0){
						if(profileData.country.equalsIgnoreCase("USA")){
							if(profileData.city != null && profileData.city.length() > 0){
								String cityString = profileData.city+"-"+(profileData.state != null ? profileData.state : "");
								cityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(cityString)));
								cityText.setVisibility(View.VISIBLE);
							}else{
								cityText.setVisibility(View.GONE);
							}
						}else{
							if(profileData.city != null && profileData.city.length() > 0){
								String cityString = profileData.city+"-"+(profileData.state != null ? profileData.state : "")+","+profileData.country;
								cityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(cityString)));
								cityText.setVisibility(View.VISIBLE);
							}else{
								cityText.setVisibility(View.GONE);
							}
						}
					} else if(profileData.location != null && profileData.location.length() > 0){
						cityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.location)));	
						cityText.setVisibility(View.VISIBLE);
					} else {
						cityText.setVisibility(View.GONE);
					}
					// The bio text is set before HideBioReadMoreRunnable is posted to the view's
					// queue, so the runnable runs after the text is in place. An empty bio hides
					// both the text and its read-more link.
					if(profileData.bio != null && profileData.bio.length() > 0){
						bioText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.bio)));
						bioText.post(new HideBioReadMoreRunnable(this));
					} else {
						readMoreText.setVisibility(View.GONE);
						bioText.setVisibility(View.GONE);
					}
					// The header count label reads "Followers (n)" for an influencer profile seen
					// by a user whose privacyFlag is "0", or "Followers" without a count. Every
					// other case shows "CONTACTS (n)" and keeps the layout's text when the count
					// is empty.
					if(privacyFlag != null && privacyFlag.length() > 0 && privacyFlag.equalsIgnoreCase("0")){
						if(profileData.influencer != null && profileData.influencer.length() > 0 && profileData.influencer.equalsIgnoreCase("1")){
							if(profileData.followerCount != null && profileData.followerCount.length() > 0){
								contactsText.setText("Followers ("+ profileData.followerCount +")");
							} else {
								contactsText.setText("Followers");
							}
						} else {
							if(profileData.contactCount != null && profileData.contactCount.length() > 0){
								contactsText.setText("CONTACTS ("+ profileData.contactCount +")");
							}
						}
					} else {
						if(profileData.contactCount != null && profileData.contactCount.length() > 0){
							contactsText.setText("CONTACTS ("+ profileData.contactCount +")");
						}
					}
					// Activities text gets a touch listener and a posted see-more check; empty
					// activities hide the text and its see-more link.
					if(profileData.activities != null && profileData.activities.length() > 0){
						activityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.activities)));
						activityText.setOnTouchListener(new SportsTouchListener(this));
						activityText.post(new HideActivitySeeMoreRunnable(this));
					} else {
						seeMoreActivityContainer.setVisibility(View.GONE);
						activityText.setVisibility(View.GONE);
					}
					// The small profile image and the large image for the full-size layer load
					// separately; only a large image URL makes the small image tappable.
					if(profileData.imageUrl != null && profileData.imageUrl.length() > 0){
						ImageRequestBuilder.with(context).load(profileData.imageUrl).placeholder(placeholderDrawable).into(userImage,new NoopLoadCallbackC(this));
					}
					if(profileData.largeImageUrl != null && profileData.largeImageUrl.length() > 0){
						userImage.setOnClickListener(new ReloadProfileImageClickListener(this));
						ImageRequestBuilder.with(context).load(profileData.largeImageUrl).placeholder(placeholderDrawable).into(expandedImage,new NoopLoadCallbackD(this));
					}
					// The badge image is the school logo on the school path and the sports logo
					// otherwise, using the same recreational switch as above.
					if(profileData.recreational != null && profileData.recreational.length() > 0){
						if(profileData.recreational.equalsIgnoreCase("0")){
							if(profileData.schoolLogoUrl != null && profileData.schoolLogoUrl.length() > 0){
								ImageRequestBuilder.with(context).load(profileData.schoolLogoUrl).placeholder(placeholderDrawable).into(companyImage,new NoopLoadCallbackE(this));
							}
						}else {
							if(profileData.sportsLogo != null && profileData.sportsLogo.length() > 0){
								ImageRequestBuilder.with(context).load(profileData.sportsLogo).placeholder(placeholderDrawable).into(companyImage,new NoopLoadCallbackA(this));
							}
						}
					}
					// A cover wider than 350 pixels gets a fixed 350-pixel view height, is
					// centre-cropped, and is downloaded at screenWidth by screenWidth*350/height,
					// so a 700-high image gives 1080*350/700 = 540. A narrower cover gets view
					// height width*screenWidth/height, so 300 by 200 gives 300*1080/200 = 1620.
					// Integer division truncates, and a zero height throws ArithmeticException.
					if(profileData.coverUrl != null && profileData.coverUrl.length() > 0){
						coverProgress.setVisibility(View.VISIBLE);
						if(profileData.coverWidth != null && profileData.coverWidth.length() > 0 && profileData.coverHeight != null && profileData.coverHeight.length() > 0){
							int pictureWidth = Integer.valueOf(profileData.coverWidth);
							int pictureHeight = Integer.valueOf(profileData.coverHeight);
							if(pictureWidth > 350){
								int MPictureHeight = (screenWidth*350)/pictureHeight;
								ImageRequestBuilder.with(context).load(profileData.coverUrl).resize(screenWidth,MPictureHeight).into(coverImage,new HideCoverProgressCallback(this));
								RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
								Params .height = 350;
								coverImage.setLayoutParams(Params);
								coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
							}else{
								int MPictureHeight = (pictureWidth*screenWidth)/pictureHeight;
								RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
								Params.height = MPictureHeight;
								coverImage.setLayoutParams(Params);
								ImageRequestBuilder.with(context).load(profileData.coverUrl).resize(screenWidth,MPictureHeight).into(coverImage,new HideCoverProgressCallback2(this));
							}
						}
					}
					backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The pre-draw listener on the last section is added on each bind of the
					// profile.
					lastLayout.getViewTreeObserver().addOnPreDrawListener(new ResizeToMatchPreDrawListener(this));
					// The about cover view's width is set to 1024*screenWidth/350, which is 3159
					// for a 1080 screen with integer division. The blurred image itself loads into
					// backgroundImage at the current targetWidth and targetHeight.
					if(profileData.blurImage != null && profileData.blurImage.length() > 0){
						int baseHeight = Integer.valueOf(350);
						int currentWidth = Integer.valueOf(1024).intValue() * screenWidth / baseHeight;
						Log.e("Width",String.valueOf(currentWidth));
						RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
						Params.width = currentWidth;
						coverImage1.setLayoutParams(Params);
						ImageRequestBuilder.with(context).load(profileData.blurImage).resize(targetWidth,targetHeight).placeholder(placeholderDrawable).into(backgroundImage,new NoopLoadCallbackB(this));
					}	
					// The about cover height is aboutCoverWidth*screenWidth/aboutCoverHeight, the
					// formula onConfigurationChanged also uses for portrait, so 800 by 400 gives
					// 2160. The request and the view height use the same value.
					if(profileData.aboutCoverUrl != null && profileData.aboutCoverUrl.length() > 0){
						aboutProgress.setVisibility(View.VISIBLE);
						if(profileData.aboutCoverHeight != null && profileData.aboutCoverHeight.length() > 0 && profileData.aboutCoverWidth != null && profileData.aboutCoverWidth.length() > 0){
							int pictureWidth = Integer.valueOf(profileData.aboutCoverWidth);
							int pictureHeight = Integer.valueOf(profileData.aboutCoverHeight);
							int MPictureHeight = (pictureWidth*screenWidth)/pictureHeight;
							ImageRequestBuilder.with(context).load(profileData.aboutCoverUrl).resize(screenWidth,MPictureHeight).into(coverImage1,new HideAboutProgressCallback(this));
							RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) coverImage1.getLayoutParams();
							Params.height = MPictureHeight;
							coverImage1.setLayoutParams(Params);
						}
					}
					// Professional interests become one name per line. Each trimmed name gets ","
					// and "<br>", then the last comma and the last "<br>" are cut, so A and B give
					// "A,<br>B". An empty list hides the text and its see-more link.
					if(profileData.professionalInterests != null && profileData.professionalInterests.size() > 0){
						StringBuilder builder = new StringBuilder();
						for(ApiResponse mediaItem:profileData.professionalInterests){
							builder.append(mediaItem.name.trim());
							builder.append(",");
							builder.append("<br>");
						}
						if(builder.length()> 0){
							builder.deleteCharAt(builder.lastIndexOf(","));	
							builder.delete(builder.lastIndexOf("<br>"),builder.length());
						}
						professionalText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(builder.toString().trim())));
						professionalText.post(new HideProfessionalSeeMoreRunnable(this));
					}else{
						professionalText.setVisibility(View.GONE);
						seeMoreProfContainer.setVisibility(View.GONE);
					}
					// Personal interests arrive as one comma-separated HTML string. It is decoded
					// to plain text, split on commas and rejoined in the same "item,<br>" form, so
					// "a, b" becomes "a,<br>b" before it is parsed as HTML again.
					if(profileData.interests != null && profileData.interests.length() > 0){
						String points[] = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.interests)).toString().split(",");
						StringBuilder builder = new StringBuilder();
						for(String value:points){
							builder.append(value.trim());
							builder.append(",");
							builder.append("<br>");
						}
						if(builder.length()> 0){
							builder.deleteCharAt(builder.lastIndexOf(","));	
							builder.delete(builder.lastIndexOf("<br>"),builder.length());
						}
						personalText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(builder.toString().trim())));
						personalText.post(new HidePersonalSeeMoreRunnable(this));
					}else{
						personalText.setVisibility(View.GONE);
						seeMorePersonalContainer.setVisibility(View.GONE);
					}
					// Fitness apps use the same split-and-rejoin as personal interests, so "x, y"
					// gives "x,<br>y".
					if(profileData.fitnessApps != null && profileData.fitnessApps.length() > 0){
						String points[] = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.fitnessApps)).toString().split(",");
						StringBuilder builder = new StringBuilder();
						for(String value:points){
							builder.append(value.trim());
							builder.append(",");
							builder.append("<br>");
						}
						if(builder.length()> 0){					
							builder.deleteCharAt(builder.lastIndexOf(","));	
							builder.delete(builder.lastIndexOf("<br>"),builder.length());
						}
						fitnessText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(builder.toString().trim())));
						fitnessText.post(new HideFavSeeMoreRunnable(this));
					}else{
						seeMoreFavContainer.setVisibility(View.GONE);
						fitnessText.setVisibility(View.GONE);
					}
					// The credo goes into descText; with no credo the layout's text stays, since
					// bindViews cleared only the hint.
					if(profileData.credo != null && profileData.credo.length() > 0){
						descText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.credo)));
					}
					// More than four pursuits shows the first four through pursuitItems and leaves
					// see-more visible. Four or fewer shows the profile's own list and hides
					// see-more. After each adapter change, LinkUtils.setListViewHeight recomputes
					// the list height. The sports path passes an extra true to PursuitAdapter.
					if(profileData.recreational != null && profileData.recreational.length() > 0){
						if(profileData.recreational.equalsIgnoreCase("0")){
							if(profileData.pursuits != null && profileData.pursuits.size() > 0){
								if(profileData.pursuits.size() > 4){
									pursuitItems.clear();
									// The adapter is rebuilt on each of the four passes; the one
									// left after the loop holds all four items.
									for(int i = 0; i < 4; i++){
										pursuitItems.add(profileData.pursuits.get(i));
										PursuitAdapter pursuitAdapter = new PursuitAdapter(ActivityOtherProfile.this, pursuitItems, sessionKey);
										pursuitsList.setAdapter(pursuitAdapter);
										LinkUtils.setListViewHeight(pursuitsList);
									}
								} else {
									seeMorePursuitsContainer.setVisibility(View.GONE);
									PursuitAdapter pursuitAdapter = new PursuitAdapter(ActivityOtherProfile.this, profileData.pursuits, sessionKey);
									pursuitsList.setAdapter(pursuitAdapter);
									LinkUtils.setListViewHeight(pursuitsList);
								}
							} else{
								// No pursuits: the adapter is removed and the list and its
								// see-more link are hidden.
								pursuitsList.setAdapter(null);
								seeMorePursuitsContainer.setVisibility(View.GONE);
								pursuitsList.setVisibility(View.GONE);
							}
						} else {
							if(profileData.pursuits != null && profileData.pursuits.size() > 0){
								if(profileData.pursuits.size() > 4){
									pursuitItems.clear();
									for(int i = 0; i < 4; i++){
										pursuitItems.add(profileData.pursuits.get(i));
										PursuitAdapter pursuitAdapter = new PursuitAdapter(ActivityOtherProfile.this, pursuitItems, sessionKey, true);
										pursuitsList.setAdapter(pursuitAdapter);
										LinkUtils.setListViewHeight(pursuitsList);
									}
								} else {
									seeMorePursuitsContainer.setVisibility(View.GONE);
									PursuitAdapter pursuitAdapter = new PursuitAdapter(ActivityOtherProfile.this, profileData.pursuits, sessionKey, true);
									pursuitsList.setAdapter(pursuitAdapter);
									LinkUtils.setListViewHeight(pursuitsList);
								}
							} else{
								pursuitsList.setAdapter(null);
								seeMorePursuitsContainer.setVisibility(View.GONE);
								pursuitsList.setVisibility(View.GONE);
							}
						}
					}
					// Three gallery slots are inflated and added on each bind, whatever the media
					// count. Each slot's frame, edit label, edit icon, progress bar and web view
					// get the slot number as id, and its edit controls are hidden. The web views
					// run JavaScript with file and content access turned off.
					for(int i = 0; i < 3; i++){
						RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_gallery, null);
						layout.setId(galleryIdBase);	
				  		galleryImage = (ImageView)layout.findViewById(R.id.img_gallery);
				  		galleryImage.setId(imageIdBase);
				  		galleryImages.add(galleryImage);
				  		galleryEditText = (TextView) layout.findViewById(R.id.tv_edit_gallery);
				  		galleryEditText.setId(galleryIdBase);
				  		galleryEditText.setVisibility(View.GONE);
				  		galleryEditImage = (ImageView) layout.findViewById(R.id.img_edit_gallery);
				  		galleryEditImage.setId(galleryIdBase);
				  		galleryEditImage.setVisibility(View.GONE);
				  		photoProgress = (ProgressBar)layout.findViewById(R.id.progressBarPhoto);
				  		photoProgress.setId(galleryIdBase);
				  		galleryWebView = (WebView)layout.findViewById(R.id.wb_view);
				  		galleryWebView.setId(galleryIdBase);
				  		WebSettings settings = galleryWebView.getSettings();  
				  		settings.setJavaScriptEnabled(true);  
				  		settings.setAllowFileAccess(false);  
				  		settings.setAllowContentAccess(false);
				  		galleryWebView.setScrollContainer(false);
				  		galleryWebView.setWebChromeClient(new ProfileWebChromeClient2(this));
				  		galleryWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
				  		galleryWebViews.add(galleryWebView);
						photoVideoContainer.addView(layout);
				  		galleryIdBase = galleryIdBase + 1;
					}
					// A numeric slot string picks the slot, and negative values clamp to 0. Slots
					// above 2 fall outside the three lists and throw IndexOutOfBoundsException.
					// Without a slot, the item's list position is used, so a fourth such item
					// throws too. Images get view height width*screenWidth/height, so 600 by 400
					// gives 600*1080/400 = 1620, and the URL is also kept as the view's tag.
					// Videos hide the image and show the web view.
					if(profileData.media != null && profileData.media.size() > 0){
						int photoSize = profileData.media.size();
						for(int i = 0; i < photoSize; i++){
							mediaItem = profileData.media.get(i);
							if(mediaItem.imagePath != null && mediaItem.imagePath.length() > 0){
								int mId = Integer.valueOf(mediaItem.imagePath);
								if(mId < 0){
									mId = 0;
								}
								if(mediaItem.id != null && mediaItem.id.length() > 0){
									if(mediaItem.id.equalsIgnoreCase("image")){
										ImageView imgTemp = galleryImages.get(mId);
										imgTemp.setScaleType(ImageView.ScaleType.FIT_XY);
										WebView webTemp = galleryWebViews.get(mId);
										imgTemp.setVisibility(View.VISIBLE);
										webTemp.setVisibility(View.GONE);
										if(mediaItem.message != null && mediaItem.message.length() > 0 && mediaItem.logo != null && mediaItem.logo.length() > 0){
											int imageWidth = Integer.valueOf(mediaItem.message);
											int imageHeight =Integer.valueOf(mediaItem.logo);
											int MPictureHeight = (imageWidth*screenWidth)/imageHeight;
											RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) imgTemp.getLayoutParams();
											Params.height = MPictureHeight;
											imgTemp.setLayoutParams(Params);
											// The outer imageWidth and imageHeight end up holding
											// the sizes of the last image bound in this loop.
											ActivityOtherProfile.this.imageWidth = imageWidth;
											ActivityOtherProfile.this.imageHeight = imageHeight;
											if(mediaItem.type != null && mediaItem.type.length() > 0){
												photoProgress.setVisibility(View.VISIBLE);
												imgTemp.setTag(mediaItem.type.toString());
												ImageRequestBuilder.with(context).load(mediaItem.type).resize(screenWidth,MPictureHeight).into(imgTemp,new HidePhotoProgressCallback(this));
											}
										}
										imgTemp.setOnClickListener(new ImageTagLoadClickListener(this,imgTemp));
									}else if(mediaItem.id.equalsIgnoreCase("video")){
										ImageView imgTemp = galleryImages.get(mId);
										WebView webTemp = galleryWebViews.get(mId);
										imgTemp.setVisibility(View.GONE);
										webTemp.setVisibility(View.VISIBLE);
										// The content string is loaded as a page with the
										// "text/html" type and no encoding.
										webTemp.loadData(mediaItem.type, "text/html", null);
									}
								}
							}else{
								if(mediaItem.id != null && mediaItem.id.length() > 0){
									if(mediaItem.id.equalsIgnoreCase("image")){
										ImageView imgTemp = galleryImages.get(i);
										imgTemp.setScaleType(ImageView.ScaleType.FIT_XY);
										WebView webTemp = galleryWebViews.get(i);
										imgTemp.setVisibility(View.VISIBLE);
										webTemp.setVisibility(View.GONE);
										if(mediaItem.message != null && mediaItem.message.length() > 0 && mediaItem.logo != null && mediaItem.logo.length() > 0){
											int imageWidth = Integer.valueOf(mediaItem.message);
											int imageHeight =Integer.valueOf(mediaItem.logo);
											int MPictureHeight = (imageWidth*screenWidth)/imageHeight;
											RelativeLayout.LayoutParams Params = (RelativeLayout.LayoutParams) imgTemp.getLayoutParams();
											Params.height = MPictureHeight;
											imgTemp.setLayoutParams(Params);
											ActivityOtherProfile.this.imageWidth = imageWidth;
											ActivityOtherProfile.this.imageHeight = imageHeight;
											if(mediaItem.type != null && mediaItem.type.length() > 0){
												photoProgress.setVisibility(View.VISIBLE);
												imgTemp.setTag(mediaItem.type.toString());
												ImageRequestBuilder.with(context).load(mediaItem.type).resize(screenWidth,MPictureHeight).into(imgTemp,new HidePhotoProgressCallback2(this));
											}
										}
										imgTemp.setOnClickListener(new ImageTagLoadClickListenerSecondary(this,imgTemp));
									}else if(mediaItem.id.equalsIgnoreCase("video")){
										ImageView imgTemp = galleryImages.get(i);
										WebView webTemp = galleryWebViews.get(i);
										imgTemp.setVisibility(View.GONE);
										webTemp.setVisibility(View.VISIBLE);
										webTemp.loadData(mediaItem.type, "text/html", null);
									}
								}
							}
						}
					}
					// Traits are split on commas and rejoined one per line without commas, so
					// "Calm, Bold" becomes "Calm<br>Bold"; only the final "<br>" is removed.
					if(profileData.traits != null && profileData.traits.length() > 0){
						String points[] = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profileData.traits)).toString().split(",");
						StringBuilder builder = new StringBuilder();
						for(String value:points){
							builder.append(value.trim());
							builder.append("<br>");							
						}
						if(builder.length()> 0){					
							builder.delete(builder.lastIndexOf("<br>"),builder.length());
						}
						traitsText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(builder.toString().trim())));
						traitsText.post(new HideTraitsSeeMoreRunnable(this));
					}else{
						seeMoreTraitsContainer.setVisibility(View.GONE);
						traitsText.setVisibility(View.GONE);
					}
					
					// Groups follow the pursuits pattern: more than four shows the first four with
					// see-more, otherwise all of them with see-more hidden. In both cases a
					// runnable is then posted to the scroll view.
					if(profileData.groups != null && profileData.groups.size() > 0){
						if(profileData.groups.size() > 4){
							groupItems.clear();
							for(int i = 0; i < 4; i++){
								groupItems.add(profileData.groups.get(i));
								GroupAdapter groupAdapter = new GroupAdapter(ActivityOtherProfile.this, groupItems);
								groupList.setAdapter(groupAdapter);
								LinkUtils.setListViewHeight(groupList);
							}
						}else{
							GroupAdapter groupAdapter = new GroupAdapter(ActivityOtherProfile.this, profileData.groups);
							groupList.setAdapter(groupAdapter);
							LinkUtils.setListViewHeight(groupList);
							seeMoreGroupsContainer.setVisibility(View.GONE);
						}
						scrollView.post(new ResetScrollAndHideRunnable(this));
					}else{
						groupList.setVisibility(View.GONE);
						seeMoreGroupsContainer.setVisibility(View.GONE);
					}
					// The count is parsed as a long and grouped with commas, so 1234567 gives
					// "1,234,567". Long.valueOf throws NumberFormatException on non-numeric text.
					if(profileData.totalCount != null && profileData.totalCount.length() > 0){
						Long longValue = Long.valueOf(profileData.totalCount);
						DecimalFormat formatter = new DecimalFormat("#,###,###");
						String countValue = formatter.format(longValue);						
					}
			}
			// Runs on every outcome, including a null profile or a finishing activity.
			loadingFrame.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fetches one page of sports profiles for a keyword and an encoded filter and merges it into
	 * the activity's list through the given adapter. Page 0 replaces the list. An empty page 0
	 * shows the not-found text, and any empty page sets followingHasMore to 0. loadMore is passed
	 * to the API call unchanged.
	 */
	public class ConnectionsTask extends ContextTask{
		Context context;
		String keyword = "",filterKey = "";
		boolean loadMore = true;
		ListView listView;
		List<UserItem> fetchedItems;
		TextView emptyText;
		View loadingView;
		UserListAdapter resultAdapter;
		int pageIndex;
		
		public ConnectionsTask(Context context, ListView listView, String keyword,String filterKey, View loadingView, UserListAdapter resultAdapter,
				int pageIndex, TextView emptyText,boolean loadMore){
			this.context = context;
			this.listView = listView;
			this.keyword = keyword;
			this.filterKey = filterKey;
			this.loadingView = loadingView;
			this.resultAdapter = resultAdapter;
			this.pageIndex = pageIndex;
			this.emptyText = emptyText;
			this.loadMore = loadMore;
			// Creating the task clears loadingState; onPreExecute raises it to 1.
			loadingState = 0;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			ApiService apiService = ApiService.getInstance();
			// Only the filter is URL-encoded; the keyword is sent as given.
			fetchedItems = apiService.fetchSportsProfiles(keyword, LinkUtils.encodeUrlParam(filterKey), pageIndex, loadMore);
		
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadingView.setVisibility(View.VISIBLE);
			loadingState = 1;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(pageIndex == 0){
				list.clear();
			}
			if(fetchedItems != null && fetchedItems.size() > 0){
				for(int i = 0; i < fetchedItems.size(); i++){
					list.add(fetchedItems.get(i));
				}
				// The adapter is notified once per non-empty page, after all items are appended.
				resultAdapter.notifyDataSetChanged();
			}else{
				if(pageIndex == 0){
					emptyText.setVisibility(View.VISIBLE);
					emptyText.setText(getResources().getString(R.string.nouserfound));
				}
				followingHasMore = 0;
			}
			loadingView.setVisibility(View.GONE);
			loadingState = 0;
		}
	}
	
	/**
	 * Works like ConnectionsTask but for postal-code records and a caller-supplied targetList,
	 * which should be the list behind resultAdapter for the notifications to show the rows. Page 0
	 * clears targetList, an empty page 0 shows the not-found text, and an empty page sets
	 * contactsHasMore to 0.
	 */
	public class ContactsTask extends ContextTask{
		Context context;
		String keyword,filterText;
		ListView listView;
		List<UserItem> fetchedContacts,targetList;
		UserListAdapter resultAdapter;
		TextView emptyText;
		int pageIndex = 0;
		View loadingView;
		
		public ContactsTask(Context context, ListView listView, String keyword,String filterText, View loadingView, UserListAdapter resultAdapter, List<UserItem> targetList, int pageIndex, TextView emptyText){
			this.context = context;
			this.listView = listView;
			this.keyword = keyword;
			this.filterText = filterText;
			this.loadingView = loadingView;
			this.resultAdapter = resultAdapter;
			this.targetList = targetList;
			this.pageIndex = pageIndex;
			this.emptyText = emptyText;
			loadingState = 0;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			ApiService apiService = ApiService.getInstance();
			// Neither keyword nor filterText is encoded here.
			fetchedContacts = apiService.fetchPostalCodeRecords(keyword, filterText, pageIndex);
		
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadingView.setVisibility(View.VISIBLE);
			loadingState = 1;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(pageIndex == 0){
				targetList.clear();
			}
			if(fetchedContacts != null && fetchedContacts.size() > 0){
				for(int i = 0; i < fetchedContacts.size(); i++){
					// The adapter is notified after each appended item, so the rows appear as the
					// loop runs.
					targetList.add(fetchedContacts.get(i));
					resultAdapter.notifyDataSetChanged();
				}
			}else{
				if(pageIndex == 0){
					emptyText.setVisibility(View.VISIBLE);
					emptyText.setText(getResources().getString(R.string.nouserfound));
				}
				contactsHasMore = 0;
			}
			loadingView.setVisibility(View.GONE);
			loadingState = 0;
		}
	}
	
	/**
	 * Fetches company users for a keyword and filter into targetList through resultAdapter. Page 0
	 * replaces the list, an empty page 0 shows the not-found text, and an empty page sets
	 * peopleHasMore to 0. Its constructor leaves loadingState alone, and onPreExecute shows the
	 * spinner without changing loadingState; only the result step sets it, to 0.
	 */
	public class PeopleSearchTask extends ContextTask{
		Context context;
		String keyword = "",filterText = "";
		ListView resultList;
		List<UserItem> fetchedResults,targetList;
		UserListAdapter resultAdapter;
		TextView emptyText;
		int pageIndex = 0;
		View loadingView;
		
		public PeopleSearchTask(Context context, ListView resultList, String keyword, String filterText, View loadingView, UserListAdapter resultAdapter, List<UserItem> targetList, int pageIndex, TextView emptyText){
			this.context = context;
			this.resultList = resultList;
			this.keyword = keyword;
			this.filterText = filterText;
			this.loadingView = loadingView;
			this.resultAdapter = resultAdapter;
			this.targetList = targetList;
			this.emptyText = emptyText;
			this.pageIndex = pageIndex;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			ApiService apiService = ApiService.getInstance();
			// The encoded filter overwrites the field, so the task holds the encoded form after
			// the fetch.
			filterText = LinkUtils.encodeUrlParam(filterText);
			fetchedResults = apiService.fetchCompanyUsers(keyword, filterText, pageIndex);
		
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadingView.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(pageIndex == 0){
				targetList.clear();
			}
			if(fetchedResults != null && fetchedResults.size() > 0){
				for(int i = 0; i < fetchedResults.size(); i++){
					targetList.add(fetchedResults.get(i));
					resultAdapter.notifyDataSetChanged();
				}
			}else{
				if(pageIndex == 0){
					emptyText.setVisibility(View.VISIBLE);
					// The not-found string is read through the passed context rather than the
					// activity.
					emptyText.setText(context.getResources().getString(R.string.nouserfound));
				}
				peopleHasMore = 0;
			}
			loadingView.setVisibility(View.GONE);
			loadingState = 0;
		}
	}
	
	/**
	 * Resolves the type, id and nid intent extras to an account id. On a success status it stores
	 * the id in accountId, sets userType to "j" and starts ProfileDetailsTask, which keeps the
	 * loading overlay up. On a null reply or another status, only the overlay is hidden and the
	 * profile stays unfilled.
	 */
	public class ProfileByTypeTask extends ContextTask {
		Context context;
		
		public ProfileByTypeTask(Context context){
			this.context = context;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			RequestFactory requestFactory = RequestFactory.getInstance();
			// userResponse is shared with the other two resolvers; onCreate starts only one
			// resolver per screen.
			userResponse = requestFactory.createEncTitleRequest(profileType, profileId, profileNid);
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadingFrame.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(userResponse != null && userResponse.status == ResponseStatus.success){
				accountId = userResponse.userId;
				userType = "j";
	    		profileDetailsTask = new ProfileDetailsTask(ActivityOtherProfile.this, authKey, authSecret, accountId, userType);
	    		profileDetailsTask.execute(new String[0]);
			} else {
				loadingFrame.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Same chain for an encrypted simple user id, with the target type fixed to "j". Success is
	 * read from the reply's listener field, not from status as in ProfileByTypeTask.
	 */
	public class ProfileByEncryptedIdTask extends ContextTask {
		Context context;
		
		public ProfileByEncryptedIdTask(Context context){
			this.context = context;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			RequestFactory requestFactory = RequestFactory.getInstance();
			userResponse = requestFactory.createEncSimProfileIdRequest(encryptedUserId);
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadingFrame.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(userResponse.listener == ResponseStatus.success){
				accountId = userResponse.userId;
				userType = "j";
	    		profileDetailsTask = new ProfileDetailsTask(ActivityOtherProfile.this, authKey, authSecret, accountId, userType);
	    		profileDetailsTask.execute(new String[0]);
			} else {
				loadingFrame.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Same chain for a public-profile encrypted id, with success read from listener. The target
	 * type comes from the reply's userType, not a fixed "j", so an empty type there makes
	 * ProfileDetailsTask use the short request.
	 */
	public class ProfileByPublicIdTask extends ContextTask {
		Context context;
		
		public ProfileByPublicIdTask(Context context){
			this.context = context;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			RequestFactory requestFactory = RequestFactory.getInstance();
			userResponse = requestFactory.createEncodedRequest(encryptedUserId);
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			loadingFrame.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(userResponse.listener == ResponseStatus.success){
				accountId = userResponse.userId;
				userType = userResponse.userType;
	    		profileDetailsTask = new ProfileDetailsTask(ActivityOtherProfile.this, authKey, authSecret, accountId, userType);
	    		profileDetailsTask.execute(new String[0]);
			} else {
				loadingFrame.setVisibility(View.GONE);
			}
		}
	}
	
/**
 * Fetches followers of userId filtered by searchKey, starting at the activity's followerOffset,
 * into followerItems behind followerAdapter. An offset of 0 clears the list first. An empty result
 * at offset 0 shows the no-followers text, and any empty result sets photoHasMore to 0.
 * followerOffset is read here but never advanced.
 */
public class FollowersTask extends ContextTask{
		
		String userId = "",searchKey = ""; 
		List<FollowerItem> fetchedFollowers;
		TextView emptyText;
		int extraCount = 0;
		View loadingView;

		public FollowersTask(String userId, String searchKey, View loadingView, TextView emptyText){
			this.userId = userId;
			this.searchKey = searchKey;
			this.loadingView = loadingView;
			this.emptyText = emptyText;
		}
		
		@Override
		protected Void safeDoInBackground(String... params) {
			ApiService apiService = ApiService.getInstance();
			// followerOffset is read at fetch time and again in onPostExecute, so a change while
			// the task runs alters whether the list gets cleared.
			fetchedFollowers = apiService.fetchUserTypeResults(userId, followerOffset, searchKey,"");
			
			return null;
		}
		
		@Override
		protected void onPreExecute() {	
			loadingView.setVisibility(View.VISIBLE);
			loadingState = 1;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(followerOffset == 0){
				followerItems.clear();
			}
			if(fetchedFollowers != null && fetchedFollowers.size() > 0){
				for(int i = 0; i < fetchedFollowers.size(); i++){
					followerItems.add(fetchedFollowers.get(i));
				}
				// The adapter must already be set, since a non-empty result notifies it without a
				// null check.
				followerAdapter.notifyDataSetChanged();
			}else{
				if(followerOffset == 0){
					emptyText.setVisibility(View.VISIBLE);
					emptyText.setText(getResources().getString(R.string.nofollowersfound));
				}
				photoHasMore = 0;
			}
			loadingView.setVisibility(View.GONE);
			loadingState = 0;
		}
	}
}
