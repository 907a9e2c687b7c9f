/*
 * A flat bean with one public String for each value a response may carry. Requests set only the
 * fields they read: ResultRequest its message, PlaceAutocompleteRequest its title and the base id.
 * All other fields stay null.
 */
package module.common.model;

/**
 * The result bean that most requests fill: the outcome (status, listener, label, id from the
 * base) and the strings that the service sends back.
 */
@SuppressWarnings("serial")
public class ApiResponse extends ResettableModel {

	/**
	 * ResultRequest puts the service's message here, or the base label when the call did not
	 * succeed.
	 */
	public String message;
	public String name;
	public String userName;
	public String profileImage;
	public String title;
	public String imageHeight;
	public String imageWidth;
	public String userId;
	public String content;
	public String code;
	public String imagePath;
	public String requestId;
	public String newsId;
	public String url;
	public String result;
	public String companyDesc;
	public String newNotification;
	public String imageUrl;
	public String description;
	public String statusCode;
	public String searchType;
	public String serverTime;
	public String appLinkAndroid;
	public String isLatestApp;
	public String buttonCaption;
	public String notificationCount;
	public String newsImage;
	public String resultMessage;
	public String videoUrl;
	public String value;
	public String userType;

	/**
	 * Clears the fields of this class first, then the base's status, listener, label and id, and
	 * runs onReset last, so the hook sees everything cleared. A field added to this class must
	 * also be nulled here, or it survives a reset.
	 */
	@Override
	public void reset() {
		message = null;
		name = null;
		userName = null;
		profileImage = null;
		title = null;
		imageHeight = null;
		imageWidth = null;
		userId = null;
		content = null;
		code = null;
		imagePath = null;
		requestId = null;
		newsId = null;
		url = null;
		result = null;
		companyDesc = null;
		newNotification = null;
		imageUrl = null;
		description = null;
		statusCode = null;
		searchType = null;
		serverTime = null;
		appLinkAndroid = null;
		isLatestApp = null;
		buttonCaption = null;
		notificationCount = null;
		newsImage = null;
		resultMessage = null;
		videoUrl = null;
		value = null;
		userType = null;
		super.reset();
		onReset();
	}
}
