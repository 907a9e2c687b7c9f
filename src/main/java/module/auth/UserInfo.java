/*
 * Holds the signed-in user's data as public strings (counters, flags and keys alike) that callers
 * fill and read directly; reset nulls each field, then calls the parent's reset and onReset in
 * that order, so both see an emptied model.
 */
package module.auth;

import module.common.model.ResettableModel;

/**
 * The signed-in user: what the login, register and points replies carry and what UserDatabase
 * keeps in user_detail and all_counter. status is the account status text; the outcome of a
 * request is in listener.
 */
@SuppressWarnings("serial")
public class UserInfo extends ResettableModel {

	public String userId;
	public String userType;
	public String message;
	public String firstName;
	public String lastName;
	public String imagePath;
	public String email;
	public String userName;
	public String forgetPassword;
	public String regDate;
	public String level;
	/**
	 * point and points are separate fields, as are wallPostCounter and wallpostCounter; reset
	 * clears each of them on its own.
	 */
	public String point;
	public String steps;
	public String status;
	public String name;
	public String key;
	public String messageRead;
	public String intern;
	public String recreational;
	public String masterFlag;
	public String influencer;
	/**
	 * Counters such as messageCounter and notificationCounter are strings too, so a missing count
	 * is null rather than zero.
	 */
	public String messageCounter;
	public String userKey;
	public String notificationCounter;
	public String wallPostCounter;
	public String sessionId;
	public String memberStatus;
	public String imageUrl;
	public String regId;
	public String start;
	public String displayFirstName;
	public String displayLastName;
	public String sessionKey;
	public String userMode;
	public String account;
	public String influencerFlag;
	/**
	 * password, authKey, authSecret, accessToken and accessSecret are plain strings held in memory
	 * until reset sets them to null.
	 */
	public String password;
	public String authKey;
	public String authSecret;
	public String jobTitle;
	public String company;
	public String accessToken;
	public String accessSecret;
	public String fullAccess;
	public String points;
	public String groupCounter;
	public String notification;
	public String wallpostCounter;
	public String title;
	public String description;
	public String appLinkAndroid;
	public String isLatestApp;
	public String buttonCaption;
	public String appMsgAndroid;
	public String isSuspended;

	/**
	 * reset lists every field declared above; a field added to the class must be added here too,
	 * or it survives a reset.
	 */
	@Override
	public void reset() {
		userId = null;
		userType = null;
		message = null;
		firstName = null;
		lastName = null;
		imagePath = null;
		email = null;
		userName = null;
		forgetPassword = null;
		regDate = null;
		level = null;
		point = null;
		steps = null;
		status = null;
		name = null;
		key = null;
		messageRead = null;
		intern = null;
		recreational = null;
		masterFlag = null;
		influencer = null;
		messageCounter = null;
		userKey = null;
		notificationCounter = null;
		wallPostCounter = null;
		sessionId = null;
		memberStatus = null;
		imageUrl = null;
		regId = null;
		start = null;
		displayFirstName = null;
		displayLastName = null;
		sessionKey = null;
		userMode = null;
		account = null;
		influencerFlag = null;
		password = null;
		authKey = null;
		authSecret = null;
		jobTitle = null;
		company = null;
		accessToken = null;
		accessSecret = null;
		fullAccess = null;
		points = null;
		groupCounter = null;
		notification = null;
		wallpostCounter = null;
		title = null;
		description = null;
		appLinkAndroid = null;
		isLatestApp = null;
		buttonCaption = null;
		appMsgAndroid = null;
		isSuspended = null;
		// Called last, so whatever the parent's reset or onReset does runs on a model with no user
		// data left.
		super.reset();
		onReset();
	}
}
