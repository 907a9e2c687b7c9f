/*
 * Builds request parameter maps, runs the matching web-service call in the caller's thread, and
 * returns the parsed reply. Each create method fills a fresh HashMap keyed by ValueProvider
 * constants taken from some request class's nested field set. It then passes that map, with a
 * newly built request object, to execute. execute sends the map with sendRequest, turns the reply
 * into a ResettableModel with parseObject, calls finish (which asks the runtime for a garbage
 * collection), and casts the model to the type the create method declares. Callers reach the
 * factory through getInstance, and the factory holds no state between calls apart from that shared
 * instance.
 */
package module.common.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import module.account.AccountInfoApi;
import module.account.AccountInfo;
import module.account.ChangeMailAddressApi;
import module.account.EncSimProfileIdApi;
import module.account.PublicProfileIdApi;
import module.accountinfo.AccountInfoResponseParser;
import module.athlete.CurrentAthleteRequest;
import module.auth.ChangePasswordApi;
import module.auth.ForgotEmailApi;
import module.auth.ForgotPasswordApi;
import module.auth.LoginApi;
import module.auth.UserInfo;
import module.auth.UserInfoApi;
import module.common.account.AccountMapRequest;
import module.common.account.ChangeUserIdRequest;
import module.common.account.CheckRegIdRequest;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebServiceApi;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.task.CommentSettingRequest;
import module.common.task.DeactivateRequest;
import module.common.task.LogOutRequest;
import module.common.task.MessageTask;
import module.common.task.NotificationCountTask;
import module.common.task.ServerTimeTask;
import module.notification3.ChangeEmailNotificationRequest;
import module.notification3.EmailNotificationRequest;
import module.notification3.NotificationSettings;
import module.feedback.FeedbackRequest;
import module.fitness.EditFitnessTask;
import module.fitness.EditTraitTask;
import module.group.ChangeGroupNotificationRequest;
import module.groups.GroupChangeHandler;
import module.influencer.FollowAllInfluencerApi;
import module.influencer.FollowInfluencerApi;
import module.job.JobDetail;
import module.job.JobDetailFetcher;
import module.launch.SkipStepService;
import module.leaderboard.LeaderboardFetcher;
import module.leaderboard.LeaderboardResult;
import module.location.CanadaZipLoader;
import module.location.ZipCodeLoader;
import module.location.ZipResult;
import module.login.UserLoginRequest;
import module.message.AllMessagesRequest;
import module.message.ConnectRecRequest;
import module.message.InvitationListApi;
import module.message.MessageListPage;
import module.message.LoginRequest;
import module.message.MessageDetail;
import module.message.ReplyRequest;
import module.message.SingleMessageRequest;
import module.news.AddNewsCommentProcessor;
import module.news.NewsDetailProcessor;
import module.news.NewsIdFromEncTitleProcessor;
import module.news.NewsIdFromTitleProcessor;
import module.news.NewsLikeProcessor;
import module.news.SocialData;
import module.notification.NewNotificationParser;
import module.notification2.ChangeNotificationParser;
import module.notification2.PushNotificationParser;
import module.notification2.PushNotificationSettings;
import module.profile.UserIdLookup;
import module.profile.UsernameLookup;
import module.profile2.Profile;
import module.profile2.ProfileLoader;
import module.profile2.ProfileParser;
import module.profile2.RecruiterProfileFetcher;
import module.profile2.ProfileData;
import module.profile3.ActivitiesRequest;
import module.profile3.BioBackgroundRequest;
import module.profile3.BioRequest;
import module.profile3.CredoRequest;
import module.profile3.EditProfileDetailsRequest;
import module.profile3.EditProfileRequest;
import module.profile3.GalleryUploadApi;
import module.profile3.InternationalInfoApi;
import module.profile3.InternationalInfoRecApi;
import module.profile3.PersonalInfo2Api;
import module.profile3.PersonalInfo2RecApi;
import module.profile3.PersonalInfoApi;
import module.profile3.PersonalInfoRecApi;
import module.profile3.PersonalInterestsRequest;
import module.profile3.PhotoRequest;
import module.profile3.PursuitRecommendationRequest;
import module.profile3.PursuitRequest;
import module.profile3.SportsInfoApi;
import module.register.RegisterResponseParser;
import module.status.StatusFetcher;
import module.task.InternshipParser;
import module.task.LessonData;
import module.task.LessonParser;
import module.terms.TermsLoader;
import module.unfollow.UndoRequestHandler;
import module.userpoints.UserPointsRequest;
import module.wall.CommentWallPoster;
import module.wall.DeletePost;
import module.wall.EditComment;
import module.wall.LikeHandler;
import module.wall.LinkPreview;
import module.wall.ReportPost;
import module.wall.SharePost;
import module.wall.UnfollowHandler;
import module.wall.WallPostUploader;
import module.wall2.AcceptGroupInviteRequest;
import module.wall2.CommentPostRequest;
import module.wall2.ConnectRequest;
import module.wall2.FeedItem;
import module.wall2.GroupListRequest;
import module.wall2.JoinGroupRequest;
import module.wall2.LikeRequest;
import module.wall2.MemberPendingParser;
import module.wall2.MemberPendingResult;
import module.wall2.MessageSendParser;
import module.wall2.PostOnWallRequest;
import module.wall2.WallPostRequest;
import module.wall2.WallPostsRequest;

/**
 * Callers use one shared factory from getInstance and call a create method. Every create method
 * builds its own map and request object, so no call sees another call's parameters.
 */
public class RequestFactory {
	/**
	 * Holds the shared factory. It stays null until the first getInstance call and is never reset
	 * afterwards.
	 */
	private static RequestFactory instance;

	/**
	 * The constructor is private, so code outside this class can only get a factory through
	 * getInstance.
	 */
	private RequestFactory() {
	}

	/**
	 * Creates the factory lazily on the first call and returns that same object on every later
	 * call. The instance is built on demand, not when the class loads.
	 */
	public static RequestFactory getInstance() {
		if (instance == null) {
			instance = new RequestFactory();
		}
		return instance;
	}

	/**
	 * execute calls this once after every parse. It runs after parseObject has produced the model,
	 * so the model is already built when the collection request is made.
	 */
	public void finish(WebServiceApi api) {

		collectGarbage();
	}

	/**
	 * System.gc is only a request. The runtime may run the collection now, later or not at all, so
	 * nothing about freed memory can be assumed when this returns.
	 */
	public void collectGarbage() {
		System.gc();
	}

	/**
	 * Sends one entry, the user id under UserInfoApi's userid key. Because the declared return is
	 * ApiResponse, execute's type parameter T is inferred as ApiResponse here.
	 */
	public ApiResponse createUserInfoRequest(String userid) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(UserInfoApi.UserInfoField.userid, userid);
		return execute(new UserInfoApi(), params);
	}

	/**
	 * Sends a single userid entry keyed from PushNotificationParser's own key set. The parsed
	 * reply reaches the caller typed as PushNotificationSettings.
	 */
	public PushNotificationSettings createUserIdRequestAlt(String userid) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(PushNotificationParser.PushNotificationKeys.userid, userid);
		return execute(new PushNotificationParser(), params);
	}

	/**
	 * The key comes from EncSimProfileIdApi's field set, as in createEncSimProfileIdRequest below,
	 * but the request object is PublicProfileIdApi. The two methods build identical maps and
	 * differ only in which request object receives them.
	 */
	public ApiResponse createEncodedRequest(String encodeId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(EncSimProfileIdApi.ProfileIdField.encode_id, encodeId);
		return execute(new PublicProfileIdApi(), params);
	}

	/**
	 * Builds the same one-entry map as createEncodedRequest, keyed by encode_id, and hands it to
	 * EncSimProfileIdApi.
	 */
	public ApiResponse createEncSimProfileIdRequest(String encodeId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(EncSimProfileIdApi.ProfileIdField.encode_id, encodeId);
		return execute(new EncSimProfileIdApi(), params);
	}

	/**
	 * The keys come from InternshipParser.UserKey, while the request object is LeaderboardFetcher,
	 * and the result is typed as LeaderboardResult.
	 */
	public LeaderboardResult createLeaderboardRequest(String userid, String userType) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(InternshipParser.UserKey.userid, userid);
		params.put(InternshipParser.UserKey.user_type, userType);
		return execute(new LeaderboardFetcher(), params);
	}

	/**
	 * The keys come from GroupListRequest.GroupRequestKey, using its usertype constant rather than
	 * the user_type constant used by createNewsDetailRequest. The request object is
	 * UserPointsRequest and the reply is cast to UserInfo. c_date is passed through as given.
	 */
	public UserInfo createRecordRequest(String userid, String userType, String c_date) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(GroupListRequest.GroupRequestKey.userid, userid);
		params.put(GroupListRequest.GroupRequestKey.usertype, userType);
		params.put(GroupListRequest.GroupRequestKey.c_date, c_date);
		return execute(new UserPointsRequest(), params);
	}

	/**
	 * Builds a two-entry map from CommentSettingRequest's field set: the user id and the caller's
	 * status text, sent unchanged.
	 */
	public ApiResponse createTaskStatusRequest(String userId, String status) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(CommentSettingRequest.CommentSettingField.userid, userId);
		params.put(CommentSettingRequest.CommentSettingField.status, status);
		return execute(new CommentSettingRequest(), params);
	}

	/**
	 * Sends the zip code to CanadaZipLoader. createZipCodeRequest near the end does the same with
	 * ZipCodeLoader; both replies are typed as ZipResult.
	 */
	public ZipResult createZipcodeRequestAlt(String zipcode) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(CanadaZipLoader.CanadaZipKey.zipcode, zipcode);
		return execute(new CanadaZipLoader(), params);
	}

	/**
	 * Builds a three-entry map: user, notification type and status.
	 * createChangeEmailNotificationRequest builds the same keys from ChangeNotificationParser but
	 * sends them through a different request object.
	 */
	public ApiResponse createChangeNotificationRequest(String userId, String notificationType, String status) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ChangeNotificationParser.ChangeNotificationKeys.userid, userId);
		params.put(ChangeNotificationParser.ChangeNotificationKeys.notification_type, notificationType);
		params.put(ChangeNotificationParser.ChangeNotificationKeys.status, status);
		return execute(new ChangeNotificationParser(), params);

	}

	/**
	 * The email is stored under LoginApi's email key, the same constant createLoginApiRequest
	 * uses, but the request object here is ForgotPasswordApi.
	 */
	public ApiResponse createEmailRequest(String email) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(LoginApi.LoginField.email, email);
		return execute(new ForgotPasswordApi(), params);

	}

	/**
	 * is_rec is stored under the is_recreational key. Both values are sent exactly as passed in.
	 */
	public ApiResponse createAccountRequest(String us_id, String is_rec) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(CurrentAthleteRequest.CurrentAthleteField.userid, us_id);
		params.put(CurrentAthleteRequest.CurrentAthleteField.is_recreational, is_rec);
		return execute(new CurrentAthleteRequest(), params);
	}

	/**
	 * The keys come from ChangeNotificationParser's field set, while the request object is
	 * ChangeEmailNotificationRequest.
	 */
	public ApiResponse createChangeEmailNotificationRequest(String userId, String notificationType, String status) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ChangeNotificationParser.ChangeNotificationKeys.userid, userId);
		params.put(ChangeNotificationParser.ChangeNotificationKeys.notification_type, notificationType);
		params.put(ChangeNotificationParser.ChangeNotificationKeys.status, status);
		return execute(new ChangeEmailNotificationRequest(), params);

	}

	/**
	 * Sends only the number, stored under ForgotEmailApi's m_number key.
	 */
	public ApiResponse createNumberRequest(String number) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ForgotEmailApi.ForgotEmailField.m_number, number);
		return execute(new ForgotEmailApi(), params);

	}

	/**
	 * Builds three entries from ChangeGroupNotificationRequest's own key set. notificationId is
	 * sent under notification_id.
	 */
	public ApiResponse createChangeGroupNotificationRequest(String userId, String notificationId, String status) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ChangeGroupNotificationRequest.ChangeGroupNotificationKey.userid, userId);
		params.put(ChangeGroupNotificationRequest.ChangeGroupNotificationKey.notification_id, notificationId);
		params.put(ChangeGroupNotificationRequest.ChangeGroupNotificationKey.status, status);
		return execute(new ChangeGroupNotificationRequest(), params);

	}

	/**
	 * Five entries come from the caller and a sixth, site_type, is always "Android". The map
	 * therefore has six entries whatever is passed in, and the reply is cast to UserInfo.
	 */
	public UserInfo createLoginRequest(String userId, String userType, String connectionType, String requestUserType, String rip) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(LoginRequest.LoginKey.userid, userId);
		params.put(LoginRequest.LoginKey.user_type, userType);
		params.put(LoginRequest.LoginKey.connection_type, connectionType);
		params.put(LoginRequest.LoginKey.request_user_type, requestUserType);
		params.put(LoginRequest.LoginKey.rip, rip);
		params.put(LoginRequest.LoginKey.site_type, "Android");
		return execute(new LoginRequest(), params);
	}

	/**
	 * start is turned into decimal text by string concatenation, so 0 becomes "0" and 25 becomes
	 * "25". The four keys come from WallPostRequest and the reply is typed as FeedItem.
	 */
	public FeedItem createGroupMembersRequest(String userid, String userType, String groupid, int start) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(WallPostRequest.WallRequestParam.userid, userid);
		params.put(WallPostRequest.WallRequestParam.usertype, userType);
		params.put(WallPostRequest.WallRequestParam.groupid, groupid);
		params.put(WallPostRequest.WallRequestParam.start, start + "");

		return execute(new WallPostRequest(), params);

	}

	/**
	 * Six values go into the map, while path is handed to the ProfileLoader constructor instead.
	 * This seven-argument overload returns UserInfo, unlike the two-argument createProfileRequest,
	 * which uses ProfileParser and returns Profile.
	 */
	public UserInfo createProfileRequest(String userid, String school, String sport, String interest, String college_grad_year, String zipcode, String path) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ProfileLoader.ProfileParam.userid, userid);
		params.put(ProfileLoader.ProfileParam.school, school);
		params.put(ProfileLoader.ProfileParam.sport, sport);
		params.put(ProfileLoader.ProfileParam.interest, interest);
		params.put(ProfileLoader.ProfileParam.college_grad_year, college_grad_year);
		params.put(ProfileLoader.ProfileParam.zipcode, zipcode);
		return execute(new ProfileLoader(path), params);
	}

	/**
	 * Sends the user id and five address parts, six entries in all, each under its own
	 * ChangeMailAddressApi key.
	 */
	public ApiResponse createAddressRequest(String userid, String m_address1, String m_address2, String m_city, String m_state, String m_zip) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ChangeMailAddressApi.ChangeMailField.userid, userid);
		params.put(ChangeMailAddressApi.ChangeMailField.m_address1, m_address1);
		params.put(ChangeMailAddressApi.ChangeMailField.m_address2, m_address2);
		params.put(ChangeMailAddressApi.ChangeMailField.m_city, m_city);
		params.put(ChangeMailAddressApi.ChangeMailField.m_state, m_state);
		params.put(ChangeMailAddressApi.ChangeMailField.m_zip, m_zip);
		return execute(new ChangeMailAddressApi(), params);

	}

	// /GROUP REQUEST

	public MemberPendingResult createGroupRequest(String userid, String user_type, String groupid, String leaveGroup, String owner, String accept, String remove, String pending, String txtSearch, String all_request_acccept, String accept_all) {

		// Stores all eleven caller strings under MemberPendingParser keys with no start entry.
		// createGroupStartRequest adds start as a twelfth entry.
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(MemberPendingParser.MemberPendingRequestField.userid, userid);
		params.put(MemberPendingParser.MemberPendingRequestField.user_type, user_type);
		params.put(MemberPendingParser.MemberPendingRequestField.groupid, groupid);
		params.put(MemberPendingParser.MemberPendingRequestField.leaveGroup, leaveGroup);
		params.put(MemberPendingParser.MemberPendingRequestField.owner, owner);
		params.put(MemberPendingParser.MemberPendingRequestField.accept, accept);
		params.put(MemberPendingParser.MemberPendingRequestField.remove, remove);
		params.put(MemberPendingParser.MemberPendingRequestField.pending, pending);
		params.put(MemberPendingParser.MemberPendingRequestField.txtSearch, txtSearch);
		params.put(MemberPendingParser.MemberPendingRequestField.all_request_acccept, all_request_acccept);
		params.put(MemberPendingParser.MemberPendingRequestField.accept_all, accept_all);
		return execute(new MemberPendingParser(), params);

	}

	/**
	 * Takes the same eleven values as createGroupRequest plus a paging start. The two methods must
	 * keep their shared keys in step for both replies to parse the same way.
	 */
	public MemberPendingResult createGroupStartRequest(String userid, String user_type, String groupid, String leaveGroup, String owner, String accept, String remove, String pending, String txtSearch, String all_request_acccept, String accept_all, int start) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(MemberPendingParser.MemberPendingRequestField.userid, userid);
		params.put(MemberPendingParser.MemberPendingRequestField.user_type, user_type);
		params.put(MemberPendingParser.MemberPendingRequestField.groupid, groupid);
		params.put(MemberPendingParser.MemberPendingRequestField.leaveGroup, leaveGroup);
		params.put(MemberPendingParser.MemberPendingRequestField.owner, owner);
		params.put(MemberPendingParser.MemberPendingRequestField.accept, accept);
		params.put(MemberPendingParser.MemberPendingRequestField.remove, remove);
		params.put(MemberPendingParser.MemberPendingRequestField.pending, pending);
		params.put(MemberPendingParser.MemberPendingRequestField.txtSearch, txtSearch);
		params.put(MemberPendingParser.MemberPendingRequestField.all_request_acccept, all_request_acccept);
		params.put(MemberPendingParser.MemberPendingRequestField.accept_all, accept_all);
		// The int becomes decimal text, so a start of 10 is sent as "10".
		params.put(MemberPendingParser.MemberPendingRequestField.start, start + "");
		return execute(new MemberPendingParser(), params);

	}

	/**
	 * Sends the four registration values under RegisterResponseParser keys and casts the parsed
	 * reply to UserInfo.
	 */
	public UserInfo createRegisterRequest(String fname, String lname, String email, String password) {

		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(RegisterResponseParser.RegisterField.fname, fname);
		params.put(RegisterResponseParser.RegisterField.lname, lname);
		params.put(RegisterResponseParser.RegisterField.email, email);
		params.put(RegisterResponseParser.RegisterField.password, password);

		return execute(new RegisterResponseParser(), params);

	}

	/**
	 * Six values are sent in the map, and path goes to the GalleryUploadApi constructor rather
	 * than into the map.
	 */
	public ApiResponse createImageRequest(String userid, String type, String image_no, String video_data, String file_id, String path, String mode) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(GalleryUploadApi.GalleryUploadField.userid, userid);
		params.put(GalleryUploadApi.GalleryUploadField.type, type);
		params.put(GalleryUploadApi.GalleryUploadField.image_no, image_no);
		params.put(GalleryUploadApi.GalleryUploadField.video_data, video_data);
		params.put(GalleryUploadApi.GalleryUploadField.file_id, file_id);
		params.put(GalleryUploadApi.GalleryUploadField.mode, mode);
		return execute(new GalleryUploadApi(path), params);
	}

	/**
	 * pursuitId is stored under the topicid key and site_type is always "Android". path is passed
	 * to the PostOnWallRequest constructor. createWallPostRequest uses the same key set with
	 * location keys instead of topicid.
	 */
	public ApiResponse createBlogPostRequest(String userId, String postData, String pursuitId, String userType, String path, String post_data_type, String mode, String post_id) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(PostOnWallRequest.PostField.userid, userId);
		params.put(PostOnWallRequest.PostField.user_type, userType);
		params.put(PostOnWallRequest.PostField.post_data, postData);
		params.put(PostOnWallRequest.PostField.topicid, pursuitId);
		params.put(PostOnWallRequest.PostField.post_data_type, post_data_type);
		params.put(PostOnWallRequest.PostField.mode, mode);
		params.put(PostOnWallRequest.PostField.postid, post_id);
		params.put(PostOnWallRequest.PostField.site_type, "Android");
		return execute(new PostOnWallRequest(path), params);
	}

	/**
	 * action is stored under the val key and id under news_id.
	 */
	public ApiResponse createNewsLikeRequest(String userid, String user_type, String id,String action) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(NewsLikeProcessor.NewsLikeParam.userid, userid);
		params.put(NewsLikeProcessor.NewsLikeParam.user_type, user_type);
		params.put(NewsLikeProcessor.NewsLikeParam.news_id, id);
		params.put(NewsLikeProcessor.NewsLikeParam.val, action);

		return execute(new NewsLikeProcessor(), params);
	}

	/**
	 * is_app is sent exactly as the caller gives it. The reply is cast to UserInfo.
	 */
	public UserInfo createLoginApiRequest(String email, String password, String is_app) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(LoginApi.LoginField.email, email);
		params.put(LoginApi.LoginField.password, password);
		params.put(LoginApi.LoginField.is_app, is_app);

		return execute(new LoginApi(), params);
	}

	// Sends the parameters, parses the response and releases the request.
	@SuppressWarnings("unchecked")
	public <T extends ResettableModel> T execute(WebServiceApi api, Map<ValueProvider, String> params) {
		// The return value of sendRequest goes straight into parseObject. If either call throws,
		// the exception reaches the caller and finish is not called for that request.
		ResettableModel resp = api.parseObject(api.sendRequest(params));
		// Runs only after parsing has succeeded, so each completed request triggers one
		// garbage-collection request.
		finish(api);
		// The cast is unchecked because of erasure. The real type check happens where the caller
		// uses the result, so a model that does not match the declared return type, such as
		// ZipResult, fails there with ClassCastException. A null model passes through as null.
		return (T) resp;
	}

	/**
	 * The caller supplies the whole map, including the choice of keys. It is passed to execute as
	 * is, with no copy taken here.
	 */
	public ApiResponse createMapRequest(Map<ValueProvider, String> params) {
		return execute(new AccountMapRequest(), params);
	}

	/**
	 * Sends an empty map, so ServerTimeTask gets no parameters from this method.
	 */
	public ApiResponse createServerTimeRequest() {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		return execute(new ServerTimeTask(), params);
	}

	/**
	 * The keys come from UnfollowHandler's field set, while the request object is
	 * UndoRequestHandler. pursuitId goes under poster_id and userType under poster_type. No
	 * usertype entry is sent, unlike createUnfollowRequest.
	 */
	public ApiResponse createTopicRequest(String userId, String pursuitId, String userType) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(UnfollowHandler.UnfollowField.userid, userId);
		params.put(UnfollowHandler.UnfollowField.poster_id, pursuitId);
		params.put(UnfollowHandler.UnfollowField.poster_type, userType);
		return execute(new UndoRequestHandler(), params);
	}

	/**
	 * posterId is stored under DeletePost's postid key; the map has just these two entries.
	 */
	public ApiResponse createPostRequest(String userId, String posterId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(DeletePost.DeleteParam.userid, userId);
		params.put(DeletePost.DeleteParam.postid, posterId);
		return execute(new DeletePost(), params);
	}

	/**
	 * Sends five entries: the reporter, their type, the post, and the report's type and text.
	 */
	public ApiResponse createReportRequest(String userId, String userType, String posterId, String reportType, String reportText) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ReportPost.ReportParam.userid, userId);
		params.put(ReportPost.ReportParam.user_type, userType);
		params.put(ReportPost.ReportParam.postid, posterId);
		params.put(ReportPost.ReportParam.report_type, reportType);
		params.put(ReportPost.ReportParam.report_text, reportText);
		return execute(new ReportPost(), params);
	}

	/**
	 * phoneNumber goes under mobile_number, carrier under mobile_carrier, and isMember under
	 * who_are_you. The reply is cast to UserInfo.
	 */
	public UserInfo createUserLoginRequest(String userId, String phoneNumber, String carrier, String birthDate, String isMember) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(UserLoginRequest.LoginField.userid, userId);
		params.put(UserLoginRequest.LoginField.mobile_number, phoneNumber);
		params.put(UserLoginRequest.LoginField.mobile_carrier, carrier);
		params.put(UserLoginRequest.LoginField.birthdate, birthDate);
		params.put(UserLoginRequest.LoginField.who_are_you, isMember);
		return execute(new UserLoginRequest(), params);
	}

	/**
	 * Sends five entries from ConnectRecRequest's key set, with sendMail and customMessage under
	 * the lowercase keys sendmail and custommessage.
	 */
	public ApiResponse createConnectRecRequest(String userId, String recipientId, String recipient, String sendMail, String customMessage) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ConnectRecRequest.ConnectRecKey.userid, userId);
		params.put(ConnectRecRequest.ConnectRecKey.recipientId, recipientId);
		params.put(ConnectRecRequest.ConnectRecKey.recipient, recipient);
		params.put(ConnectRecRequest.ConnectRecKey.sendmail, sendMail);
		params.put(ConnectRecRequest.ConnectRecKey.custommessage, customMessage);
		return execute(new ConnectRecRequest(), params);
	}

	/**
	 * The declared return is ResettableModel, which is execute's own bound, so the cast in execute
	 * cannot fail for this caller.
	 */
	public ResettableModel createReplyRequest(String userId, String userType, String msgId, String msgUserId, String msgUserType, String subject, String customMessage) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ReplyRequest.ReplyKey.userid, userId);
		params.put(ReplyRequest.ReplyKey.user_type, userType);
		params.put(ReplyRequest.ReplyKey.msgid, msgId);
		params.put(ReplyRequest.ReplyKey.msg_userid, msgUserId);
		params.put(ReplyRequest.ReplyKey.msg_user_type, msgUserType);
		params.put(ReplyRequest.ReplyKey.subject, subject);
		params.put(ReplyRequest.ReplyKey.custommessage, customMessage);
		return execute(new ReplyRequest(), params);
	}

	/**
	 * The arguments come in a different order from the keys: recipient is the last parameter but
	 * the fourth entry stored. Callers must follow the parameter order. Eight entries are sent
	 * through MessageSendParser.
	 */
	public ApiResponse createJobSeekerRequest(String userId, String jobSeekerIds, String recruiterIds, String customMessage, String subject, String recipientId, String sender, String recipient) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(MessageSendParser.MessageRequestField.userid, userId);
		// Writes the job seeker ids to the error-level log under a fixed tag before storing them.
		// Recruiter ids get the same treatment two lines below.
		Log.e("JOB IDS FROM FACTORY : ", jobSeekerIds);
		params.put(MessageSendParser.MessageRequestField.jobseekerid, jobSeekerIds);
		Log.e("REC IDS FROM FACTORY : ", recruiterIds);
		params.put(MessageSendParser.MessageRequestField.recruiterid, recruiterIds);
		params.put(MessageSendParser.MessageRequestField.recipient, recipient);
		params.put(MessageSendParser.MessageRequestField.custommessage, customMessage);
		params.put(MessageSendParser.MessageRequestField.subject, subject);
		params.put(MessageSendParser.MessageRequestField.recipient_id, recipientId);
		params.put(MessageSendParser.MessageRequestField.sender, sender);
		return execute(new MessageSendParser(), params);
	}

	/**
	 * site_type comes from the caller here (sType), whereas most other methods fix it to
	 * "Android".
	 */
	public ApiResponse createSharePostRequest(String userId, String posterId, String userType, String sType, String wType) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(SharePost.ShareParam.userid, userId);
		params.put(SharePost.ShareParam.post_id, posterId);
		params.put(SharePost.ShareParam.user_type, userType);
		params.put(SharePost.ShareParam.site_type, sType);
		params.put(SharePost.ShareParam.wtype, wType);
		return execute(new SharePost(), params);
	}

	/**
	 * Thirteen arguments become thirteen entries. Both password and new_password are sent, along
	 * with password_type.
	 */
	public ApiResponse createAccountInfoRequest(String userId, String fname, String lname, String new_password, String email, String mobile_no, String gender, String address, String mobile_career, String ethnicity, String zipcode, String password, String password_type) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(AccountInfoResponseParser.AccountInfoField.userid, userId);
		params.put(AccountInfoResponseParser.AccountInfoField.fname, fname);
		params.put(AccountInfoResponseParser.AccountInfoField.lname, lname);
		params.put(AccountInfoResponseParser.AccountInfoField.new_password, new_password);
		params.put(AccountInfoResponseParser.AccountInfoField.email, email);
		params.put(AccountInfoResponseParser.AccountInfoField.mobile_no, mobile_no);
		params.put(AccountInfoResponseParser.AccountInfoField.gender, gender);
		params.put(AccountInfoResponseParser.AccountInfoField.address, address);
		params.put(AccountInfoResponseParser.AccountInfoField.mobile_career, mobile_career);
		params.put(AccountInfoResponseParser.AccountInfoField.ethnicity, ethnicity);
		params.put(AccountInfoResponseParser.AccountInfoField.zipcode, zipcode);
		params.put(AccountInfoResponseParser.AccountInfoField.password, password);
		params.put(AccountInfoResponseParser.AccountInfoField.password_type, password_type);

		return execute(new AccountInfoResponseParser(), params);
	}

	/**
	 * Sends type, id and nid unchanged under NewsIdFromEncTitleProcessor keys.
	 */
	public ApiResponse createEncTitleRequest(String type, String id, String nid) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(NewsIdFromEncTitleProcessor.EncTitleParam.type, type);
		params.put(NewsIdFromEncTitleProcessor.EncTitleParam.id, id);
		params.put(NewsIdFromEncTitleProcessor.EncTitleParam.nid, nid);

		return execute(new NewsIdFromEncTitleProcessor(), params);
	}

	/**
	 * The caller must pass the title already encoded; it is stored as is under the title key.
	 */
	public ApiResponse createTitleRequest(String encodedTitle) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(NewsIdFromTitleProcessor.NewsTitleParam.title, encodedTitle);

		return execute(new NewsIdFromTitleProcessor(), params);
	}

	/**
	 * The keys come from GroupListRequest.GroupRequestKey (user_type and id), while the request
	 * object is NewsDetailProcessor. The reply is typed as SocialData.
	 */
	public SocialData createNewsDetailRequest(String userId, String userType, String id) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(GroupListRequest.GroupRequestKey.userid, userId);
		params.put(GroupListRequest.GroupRequestKey.user_type, userType);
		params.put(GroupListRequest.GroupRequestKey.id, id);

		return execute(new NewsDetailProcessor(), params);
	}

	/**
	 * The keys come from WallPostsRequest.WallParam, while the request object is
	 * InvitationListApi. start is sent as decimal text.
	 */
	public MessageListPage createUserListRequest(String userId, String userType, int start) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(WallPostsRequest.WallParam.userid, userId);
		params.put(WallPostsRequest.WallParam.user_type, userType);
		params.put(WallPostsRequest.WallParam.start, start + "");
		return execute(new InvitationListApi(), params);
	}

	/**
	 * userType2 is stored under msg_user_type and senderId under sender_id, although userType2
	 * comes before senderId in the parameter list. start becomes decimal text, so 0 is sent as
	 * "0".
	 */
	public MessageDetail createMessageRequest(String userId, String userType, String msgId, String userType2, String senderId, int start) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(WallPostsRequest.WallParam.userid, userId);
		params.put(WallPostsRequest.WallParam.user_type, userType);
		params.put(WallPostsRequest.WallParam.msgid, msgId);
		params.put(WallPostsRequest.WallParam.sender_id, senderId);
		params.put(WallPostsRequest.WallParam.msg_user_type, userType2);
		params.put(WallPostsRequest.WallParam.start, start + "");
		return execute(new SingleMessageRequest(), params);
	}

	/**
	 * action is stored under the activities key, so the caller passes the activities value itself.
	 */
	public ApiResponse createActivityRequest(String userId, String action) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ActivitiesRequest.ActivitiesParam.userid, userId);
		params.put(ActivitiesRequest.ActivitiesParam.activities, action);

		return execute(new ActivitiesRequest(), params);
	}

	/**
	 * Sends only the post text, under LinkPreview's post_data key.
	 */
	public ApiResponse createPostDataRequest(String post_data) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(LinkPreview.PreviewParam.post_data, post_data);

		return execute(new LinkPreview(), params);
	}

	/**
	 * Sends both postComment and comment as separate entries, along with the user, user type and
	 * news id.
	 */
	public ApiResponse createAddCommentRequest(String userId, String userType, String newsId, String postComment, String comment) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(AddNewsCommentProcessor.AddCommentParam.userid, userId);
		params.put(AddNewsCommentProcessor.AddCommentParam.user_type, userType);
		params.put(AddNewsCommentProcessor.AddCommentParam.news_id, newsId);
		params.put(AddNewsCommentProcessor.AddCommentParam.post_comment, postComment);
		params.put(AddNewsCommentProcessor.AddCommentParam.comment, comment);

		return execute(new AddNewsCommentProcessor(), params);
	}

	/**
	 * action is always "follow", so this method can only follow a whole influencer category.
	 * createInfluencerRequest lets the caller pick the action for a single influencer.
	 */
	public ApiResponse createFollowRequest(String userId, String userType, String influencerCategory) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(FollowAllInfluencerApi.FollowAllParams.userid, userId);
		params.put(FollowAllInfluencerApi.FollowAllParams.usertype, userType);
		params.put(FollowAllInfluencerApi.FollowAllParams.influencer_category, influencerCategory);
		params.put(FollowAllInfluencerApi.FollowAllParams.action, "follow");

		return execute(new FollowAllInfluencerApi(), params);
	}

	/**
	 * Sends four entries; action is taken from the caller, unlike createFollowRequest.
	 */
	public ApiResponse createInfluencerRequest(String userId, String userType, String influId, String action) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(FollowInfluencerApi.FollowParams.userid, userId);
		params.put(FollowInfluencerApi.FollowParams.usertype, userType);
		params.put(FollowInfluencerApi.FollowParams.influ_id, influId);
		params.put(FollowInfluencerApi.FollowParams.action, action);

		return execute(new FollowInfluencerApi(), params);
	}

	/**
	 * hidden_user_id goes under the userid key, with the registration id and device id beside it.
	 */
	public ApiResponse createChangeUserIdRequest(String hidden_user_id, String regId, String deviceId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ChangeUserIdRequest.ChangeUserIdField.userid, hidden_user_id);
		params.put(ChangeUserIdRequest.ChangeUserIdField.regid, regId);
		params.put(ChangeUserIdRequest.ChangeUserIdField.device_id, deviceId);
		return execute(new ChangeUserIdRequest(), params);
	}

	/**
	 * Builds a two-entry map from MessageTask's key set and sends it through MessageTask.
	 */
	public ApiResponse createUserTypeRequest(String userId, String userType) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(MessageTask.MessageKey.userid, userId);
		params.put(MessageTask.MessageKey.user_type, userType);
		return execute(new MessageTask(), params);
	}

	/**
	 * Sends the profile name alone under UserIdLookup's profilename key.
	 */
	public ApiResponse createProfileNameRequest(String profilename) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(UserIdLookup.ProfileNameParam.profilename, profilename);

		return execute(new UserIdLookup(), params);
	}

	/**
	 * The username argument is stored under UsernameLookup's userid key.
	 */
	public ApiResponse createUserIdRequest(String username) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(UsernameLookup.UserIdParam.userid, username);

		return execute(new UsernameLookup(), params);
	}

	/**
	 * This one-argument overload uses CheckRegIdRequest. The three-argument createRegIdRequest
	 * further down uses LogOutRequest, and Java picks between them by argument count.
	 */
	public ApiResponse createRegIdRequest(String regid) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(CheckRegIdRequest.CheckRegIdField.regid, regid);

		return execute(new CheckRegIdRequest(), params);
	}

	public ApiResponse createPageNameRequest(String pageName) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(TermsLoader.TermsParam.page_name, pageName);

		return execute(new TermsLoader(), params);
	}

	/**
	 * Always sends eight entries. start, del_arc_all and checked_id are fixed to empty text, so
	 * they are present in the map whatever the arguments are.
	 */
	public ResettableModel createAllMessagesRequest(String userId, String userType, String msgId, String action, String userType2) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(AllMessagesRequest.AllMessagesKey.userid, userId);
		params.put(AllMessagesRequest.AllMessagesKey.start, "");
		params.put(AllMessagesRequest.AllMessagesKey.user_type, userType);
		params.put(AllMessagesRequest.AllMessagesKey.action, action);
		params.put(AllMessagesRequest.AllMessagesKey.message_id, msgId);
		params.put(AllMessagesRequest.AllMessagesKey.msg_user_type, userType2);
		params.put(AllMessagesRequest.AllMessagesKey.del_arc_all, "");
		params.put(AllMessagesRequest.AllMessagesKey.checked_id, "");
		return execute(new AllMessagesRequest(), params);
	}

	/**
	 * The three-argument overload sends user id, registration id and device id under LogOutRequest
	 * keys.
	 */
	public ApiResponse createRegIdRequest(String userId, String regid, String deviceId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(LogOutRequest.LogOutField.userid, userId);
		params.put(LogOutRequest.LogOutField.regid, regid);
		params.put(LogOutRequest.LogOutField.device_id, deviceId);

		return execute(new LogOutRequest(), params);
	}

	/**
	 * Sends the user id and the password under ChangePasswordApi keys.
	 */
	public ApiResponse createPasswordRequest(String userId, String password) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ChangePasswordApi.ChangePasswordField.userid, userId);
		params.put(ChangePasswordApi.ChangePasswordField.password, password);

		return execute(new ChangePasswordApi(), params);
	}

	/**
	 * action is always "1", so callers choose only the user.
	 */
	public ApiResponse createDeactivateRequest(String userId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(DeactivateRequest.DeactivateField.userid, userId);
		params.put(DeactivateRequest.DeactivateField.action, "1");
		return execute(new DeactivateRequest(), params);
	}

	/**
	 * Sends user, status and request_type under GroupChangeHandler keys.
	 */
	public ApiResponse createGroupChangeRequest(String userId, String status, String requestType) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(GroupChangeHandler.ChangeGroupKey.userid, userId);
		params.put(GroupChangeHandler.ChangeGroupKey.status, status);
		params.put(GroupChangeHandler.ChangeGroupKey.request_type, requestType);
		return execute(new GroupChangeHandler(), params);
	}

	/**
	 * skipStep is stored under the m_skip_step key.
	 */
	public ApiResponse createSkipStepRequest(String userId, String skipStep) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(SkipStepService.RequestParam.userid, userId);
		params.put(SkipStepService.RequestParam.m_skip_step, skipStep);
		return execute(new SkipStepService(), params);
	}

	/**
	 * Sends only job_id; the reply is typed as JobDetail.
	 */
	public JobDetail createJobIdRequest(String job_id) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(JobDetailFetcher.JobDetailKey.job_id, job_id);

		return execute(new JobDetailFetcher(), params);
	}

	/**
	 * This two-argument overload sends social_id under the userid key, plus the user type, to
	 * ProfileParser and returns Profile. createOurProfileRequest adds two more keys for the same
	 * parser.
	 */
	public Profile createProfileRequest(String social_id, String user_type) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(ProfileParser.ProfileRequestKey.userid, social_id);
		params.put(ProfileParser.ProfileRequestKey.user_type, user_type);

		return execute(new ProfileParser(), params);
	}

	/**
	 * action is stored under the personal_interests key.
	 */
	public ApiResponse createPersonalInterestsRequest(String userId, String action) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(PersonalInterestsRequest.PersonalInterestsParam.userid, userId);
		params.put(PersonalInterestsRequest.PersonalInterestsParam.personal_interests, action);

		return execute(new PersonalInterestsRequest(), params);
	}

	/**
	 * tId is stored under t_id; the reply is typed as LessonData.
	 */
	public LessonData createLessonRequest(String userId, String userType, String tId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(LessonParser.LessonKey.userid, userId);
		params.put(LessonParser.LessonKey.user_type, userType);
		params.put(LessonParser.LessonKey.t_id, tId);
		return execute(new LessonParser(), params);
	}

	/**
	 * action is stored under EditProfileRequest's p_interests key. createPersonalInterestsRequest
	 * uses a personal_interests key on a different request object.
	 */
	public ApiResponse createInterestsRequest(String userId, String action) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(EditProfileRequest.EditProfileParam.userid, userId);
		params.put(EditProfileRequest.EditProfileParam.p_interests, action);
		return execute(new EditProfileRequest(), params);
	}

	/**
	 * Uses the same ProfileParser keys as the two-argument createProfileRequest, plus our_userid
	 * and our_usertype, for four entries.
	 */
	public Profile createOurProfileRequest(String userId, String userType, String our_userId, String our_Usertype) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(ProfileParser.ProfileRequestKey.userid, userId);
		params.put(ProfileParser.ProfileRequestKey.user_type, userType);
		params.put(ProfileParser.ProfileRequestKey.our_userid, our_userId);
		params.put(ProfileParser.ProfileRequestKey.our_usertype, our_Usertype);

		return execute(new ProfileParser(), params);
	}

	/**
	 * Three caller values plus a fixed site_type of "Android" make four entries; the reply is
	 * typed as ProfileData.
	 */
	public ProfileData createRecruiterProfileRequest(String recruiterId, String our_userId, String our_Usertype) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(RecruiterProfileFetcher.RecruiterProfileParam.recruiterid, recruiterId);
		params.put(RecruiterProfileFetcher.RecruiterProfileParam.our_userid, our_userId);
		params.put(RecruiterProfileFetcher.RecruiterProfileParam.our_usertype, our_Usertype);
		params.put(RecruiterProfileFetcher.RecruiterProfileParam.site_type, "Android");

		return execute(new RecruiterProfileFetcher(), params);
	}

	/**
	 * Nine caller values plus site_type "Android" give ten entries. createCommentWallRequest takes
	 * the same arguments but uses CommentWallPoster's key set and request object.
	 */
	public ApiResponse createCommentRequest(String userId, String userType, String postId, String g_id, String posterComment, String commId, String mode, String is_master, String m_id) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(CommentPostRequest.CommentParam.userid, userId);
		params.put(CommentPostRequest.CommentParam.user_type, userType);
		params.put(CommentPostRequest.CommentParam.post_id, postId);
		params.put(CommentPostRequest.CommentParam.groupid, g_id);
		params.put(CommentPostRequest.CommentParam.poster_comment, posterComment);
		params.put(CommentPostRequest.CommentParam.comm_id, commId);
		params.put(CommentPostRequest.CommentParam.mode, mode);
		params.put(CommentPostRequest.CommentParam.is_master, is_master);
		params.put(CommentPostRequest.CommentParam.m_id, m_id);
		params.put(CommentPostRequest.CommentParam.site_type, "Android");
		return execute(new CommentPostRequest(), params);

	}

	/**
	 * Sends both school and schoolId, nine entries in all, built from PersonalInfo2Api's field
	 * set.
	 */
	public ApiResponse createPersonalInfoRequest(String userId, String school, String degree, String gender, String ethnicity, String mobileNo, String mobileCareer, String secondEmail, String schoolId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(PersonalInfo2Api.PersonalInfo2Field.userid, userId);
		params.put(PersonalInfo2Api.PersonalInfo2Field.school, school);
		params.put(PersonalInfo2Api.PersonalInfo2Field.degree, degree);
		params.put(PersonalInfo2Api.PersonalInfo2Field.gender, gender);
		params.put(PersonalInfo2Api.PersonalInfo2Field.ethnicity, ethnicity);
		params.put(PersonalInfo2Api.PersonalInfo2Field.mobile_no, mobileNo);
		params.put(PersonalInfo2Api.PersonalInfo2Field.mobile_career, mobileCareer);
		params.put(PersonalInfo2Api.PersonalInfo2Field.second_email, secondEmail);
		params.put(PersonalInfo2Api.PersonalInfo2Field.school_id, schoolId);
		// The keys come from PersonalInfo2Api's field set, while the request object is
		// PersonalInfoRecApi.
		return execute(new PersonalInfoRecApi(), params);
	}

	/**
	 * Seventeen arguments become seventeen entries under InternationalInfoApi keys. The request
	 * object is InternationalInfoRecApi.
	 */
	public ApiResponse createInternationalInfoRequest(String userId, String athletePursuite, String compLevel, String whereTrain, String birthDate, String birthMonth, String birthYear, String zipcode, String countryId, String country, String state, String city, String jobTitle, String company, String past_jobtitle, String past_company, String schoolId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(InternationalInfoApi.InternationalInfoField.userid, userId);
		params.put(InternationalInfoApi.InternationalInfoField.athlete_pursuite, athletePursuite);
		params.put(InternationalInfoApi.InternationalInfoField.comp_level, compLevel);
		params.put(InternationalInfoApi.InternationalInfoField.where_train, whereTrain);
		params.put(InternationalInfoApi.InternationalInfoField.birth_date, birthDate);
		params.put(InternationalInfoApi.InternationalInfoField.birth_month, birthMonth);
		params.put(InternationalInfoApi.InternationalInfoField.birth_year, birthYear);
		params.put(InternationalInfoApi.InternationalInfoField.zipcode, zipcode);
		params.put(InternationalInfoApi.InternationalInfoField.country_id, countryId);
		params.put(InternationalInfoApi.InternationalInfoField.country, country);
		params.put(InternationalInfoApi.InternationalInfoField.state, state);
		params.put(InternationalInfoApi.InternationalInfoField.city, city);
		params.put(InternationalInfoApi.InternationalInfoField.job_title, jobTitle);
		params.put(InternationalInfoApi.InternationalInfoField.company, company);
		params.put(InternationalInfoApi.InternationalInfoField.past_jobtitle, past_jobtitle);
		params.put(InternationalInfoApi.InternationalInfoField.past_company, past_company);
		params.put(InternationalInfoApi.InternationalInfoField.school_id, schoolId);
		return execute(new InternationalInfoRecApi(), params);
	}


	/**
	 * The birth parts go under birth_d, birth_m and birth_y, which differ from the birth_date,
	 * birth_month and birth_year keys used elsewhere. The keys come from PersonalInfo2Api while
	 * the request object is PersonalInfoApi.
	 */
	public ApiResponse createPersonalInfo2Request(String userId, String gender, String ethnicity, String birthDay, String birthMonth, String birthYear, String mobileNo, String mobileCareer, String secondEmail) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(PersonalInfo2Api.PersonalInfo2Field.userid, userId);
		params.put(PersonalInfo2Api.PersonalInfo2Field.gender, gender);
		params.put(PersonalInfo2Api.PersonalInfo2Field.ethnicity, ethnicity);
		params.put(PersonalInfo2Api.PersonalInfo2Field.birth_d, birthDay);
		params.put(PersonalInfo2Api.PersonalInfo2Field.birth_m, birthMonth);
		params.put(PersonalInfo2Api.PersonalInfo2Field.birth_y, birthYear);
		params.put(PersonalInfo2Api.PersonalInfo2Field.mobile_no, mobileNo);
		params.put(PersonalInfo2Api.PersonalInfo2Field.mobile_career, mobileCareer);
		params.put(PersonalInfo2Api.PersonalInfo2Field.second_email, secondEmail);

		return execute(new PersonalInfoApi(), params);
	}

	/**
	 * Twelve entries, sending both school and schoolId, as well as sportId under sport_id.
	 */
	public ApiResponse createPersonalInfo3Request(String userId, String zipcode, String school, String degree, String sportId, String graduateMonth, String graduateYear, String jobTitle, String company, String past_jobtitle, String past_company, String schoolId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(PersonalInfoApi.PersonalInfoField.userid, userId);
		params.put(PersonalInfoApi.PersonalInfoField.zipcode, zipcode);
		params.put(PersonalInfoApi.PersonalInfoField.school, school);
		params.put(PersonalInfoApi.PersonalInfoField.degree, degree);
		params.put(PersonalInfoApi.PersonalInfoField.sport_id, sportId);
		params.put(PersonalInfoApi.PersonalInfoField.graduate_month, graduateMonth);
		params.put(PersonalInfoApi.PersonalInfoField.graduate_year, graduateYear);
		params.put(PersonalInfoApi.PersonalInfoField.job_title, jobTitle);
		params.put(PersonalInfoApi.PersonalInfoField.company, company);
		params.put(PersonalInfoApi.PersonalInfoField.past_jobtitle, past_jobtitle);
		params.put(PersonalInfoApi.PersonalInfoField.past_company, past_company);
		params.put(PersonalInfoApi.PersonalInfoField.school_id, schoolId);

		// The keys come from PersonalInfoApi's field set, while the request object is
		// PersonalInfo2Api.
		return execute(new PersonalInfo2Api(), params);
	}

	/**
	 * Thirteen entries from PersonalInfoApi's field set, covering athlete pursuit, competition
	 * level, training place, birth parts, zip code, current and past job, and school id.
	 */
	public ApiResponse createAthletePersonalInfoRequest(String userId, String athletePursuite, String compLevel, String whereTrain, String birthDate, String birthMonth, String birthYear, String zipcode, String jobTitle, String company, String past_jobtitle, String past_company, String schoolId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(PersonalInfoApi.PersonalInfoField.userid, userId);
		params.put(PersonalInfoApi.PersonalInfoField.athlete_pursuite, athletePursuite);
		params.put(PersonalInfoApi.PersonalInfoField.comp_level, compLevel);
		params.put(PersonalInfoApi.PersonalInfoField.where_train, whereTrain);
		params.put(PersonalInfoApi.PersonalInfoField.birth_date, birthDate);
		params.put(PersonalInfoApi.PersonalInfoField.birth_month, birthMonth);
		params.put(PersonalInfoApi.PersonalInfoField.birth_year, birthYear);
		params.put(PersonalInfoApi.PersonalInfoField.zipcode, zipcode);
		params.put(PersonalInfoApi.PersonalInfoField.job_title, jobTitle);
		params.put(PersonalInfoApi.PersonalInfoField.company, company);
		params.put(PersonalInfoApi.PersonalInfoField.past_jobtitle, past_jobtitle);
		params.put(PersonalInfoApi.PersonalInfoField.past_company, past_company);
		params.put(PersonalInfoApi.PersonalInfoField.school_id, schoolId);

		// The keys come from PersonalInfoApi's field set, while the request object is
		// PersonalInfo2RecApi.
		return execute(new PersonalInfo2RecApi(), params);
	}

	/**
	 * Six entries from SportsInfoApi's own key set; sports is a single string as given.
	 */
	public ApiResponse createSportsInfoRequest(String userId, String zipcode, String school, String sports, String graduateMonth, String graduateYear) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(SportsInfoApi.SportsInfoField.userid, userId);
		params.put(SportsInfoApi.SportsInfoField.zipcode, zipcode);
		params.put(SportsInfoApi.SportsInfoField.school, school);
		params.put(SportsInfoApi.SportsInfoField.sports, sports);
		params.put(SportsInfoApi.SportsInfoField.graduate_month, graduateMonth);
		params.put(SportsInfoApi.SportsInfoField.graduate_year, graduateYear);

		return execute(new SportsInfoApi(), params);
	}

	/**
	 * linkedIn goes under the lowercase linkedin key. The other four social values go under keys
	 * of the same name.
	 */
	public ApiResponse createBioRequest(String userId, String datatype, String twitter, String pinterest, String linkedIn, String facebook, String instagram) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(BioRequest.BioParam.userid, userId);
		params.put(BioRequest.BioParam.datatype, datatype);
		params.put(BioRequest.BioParam.twitter, twitter);
		params.put(BioRequest.BioParam.pinterest, pinterest);
		params.put(BioRequest.BioParam.linkedin, linkedIn);
		params.put(BioRequest.BioParam.facebook, facebook);
		params.put(BioRequest.BioParam.instagram, instagram);

		return execute(new BioRequest(), params);
	}

	/**
	 * Sends the user, the datatype and the background text.
	 */
	public ApiResponse createBioBackgroundRequest(String userId, String datatype, String background) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(BioBackgroundRequest.BioBackgroundParam.userid, userId);
		params.put(BioBackgroundRequest.BioBackgroundParam.datatype, datatype);
		params.put(BioBackgroundRequest.BioBackgroundParam.background, background);

		return execute(new BioBackgroundRequest(), params);
	}

	/**
	 * userType comes before userId in the parameter list, the reverse of most methods here.
	 * msgTypeId becomes decimal text, so 4 is sent as "4", and site_type is fixed to "Android".
	 */
	public ApiResponse createSportsMessageRequest(String userType, String userId, String sendMail, String recipient, String recipientId, String customMessage, int msgTypeId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(ConnectRequest.ConnectParam.userid, userId);
		params.put(ConnectRequest.ConnectParam.usertype, userType);
		params.put(ConnectRequest.ConnectParam.sendmail, sendMail);
		params.put(ConnectRequest.ConnectParam.recipient, recipient);
		params.put(ConnectRequest.ConnectParam.recipientId, recipientId);
		params.put(ConnectRequest.ConnectParam.custommessage, customMessage);
		params.put(ConnectRequest.ConnectParam.msgtypeid, msgTypeId + "");
		params.put(ConnectRequest.ConnectParam.site_type, "Android");
		return execute(new ConnectRequest(), params);
	}

	/**
	 * tutorPlayer is stored under level and place under location.
	 */
	public ApiResponse createPursuitRequest(String userId, String pursuitName, String tutorPlayer, String place) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(PursuitRequest.PursuitParam.userid, userId);
		params.put(PursuitRequest.PursuitParam.pursuite, pursuitName);
		params.put(PursuitRequest.PursuitParam.level, tutorPlayer);
		params.put(PursuitRequest.PursuitParam.location, place);

		return execute(new PursuitRequest(), params);
	}

	/**
	 * Builds exactly the same four PursuitRequest keys as createPursuitRequest; only the request
	 * object, PursuitRecommendationRequest, differs.
	 */
	public ApiResponse createPursuitRecommendationRequest(String userId, String pursuitName, String tutorPlayer, String place) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(PursuitRequest.PursuitParam.userid, userId);
		params.put(PursuitRequest.PursuitParam.pursuite, pursuitName);
		params.put(PursuitRequest.PursuitParam.level, tutorPlayer);
		params.put(PursuitRequest.PursuitParam.location, place);

		return execute(new PursuitRecommendationRequest(), params);
	}

	/**
	 * The keys come from PostOnWallRequest's field set, while the request object is
	 * WallPostUploader, built with path. There is no topicid entry here, unlike
	 * createBlogPostRequest, but location_show_in and show_canada_data are included.
	 */
	public ApiResponse createWallPostRequest(String userid, String postData, String userType, String path, String postDataType, String locationShowIn, String showCanadaData, String mode, String postId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(PostOnWallRequest.PostField.userid, userid);
		params.put(PostOnWallRequest.PostField.user_type, userType);
		params.put(PostOnWallRequest.PostField.post_data, postData);
		params.put(PostOnWallRequest.PostField.post_data_type, postDataType);
		params.put(PostOnWallRequest.PostField.mode, mode);
		params.put(PostOnWallRequest.PostField.location_show_in, locationShowIn);
		params.put(PostOnWallRequest.PostField.show_canada_data, showCanadaData);
		params.put(PostOnWallRequest.PostField.postid, postId);
		params.put(PostOnWallRequest.PostField.site_type, "Android");
		return execute(new WallPostUploader(path), params);
	}

	/**
	 * Sixteen arguments become sixteen InternationalInfoApi entries, sent to InternationalInfoApi
	 * itself.
	 */
	public ApiResponse createResumeRequest(String userId, String zipcode, String countryId, String country,
										   String state, String city, String school, String degree, String sports,
										   String graduateMonth, String graduateYear, String jobTitle, String company,
										   String past_jobtitle, String past_company, String schoolId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(InternationalInfoApi.InternationalInfoField.userid, userId);
		params.put(InternationalInfoApi.InternationalInfoField.zipcode, zipcode);
		params.put(InternationalInfoApi.InternationalInfoField.country_id, countryId);
		params.put(InternationalInfoApi.InternationalInfoField.country, country);
		params.put(InternationalInfoApi.InternationalInfoField.state, state);
		params.put(InternationalInfoApi.InternationalInfoField.city, city);
		params.put(InternationalInfoApi.InternationalInfoField.school, school);
		params.put(InternationalInfoApi.InternationalInfoField.degree, degree);
		params.put(InternationalInfoApi.InternationalInfoField.sports, sports);
		params.put(InternationalInfoApi.InternationalInfoField.graduate_month, graduateMonth);
		params.put(InternationalInfoApi.InternationalInfoField.graduate_year, graduateYear);
		params.put(InternationalInfoApi.InternationalInfoField.job_title, jobTitle);
		params.put(InternationalInfoApi.InternationalInfoField.company, company);
		params.put(InternationalInfoApi.InternationalInfoField.past_jobtitle, past_jobtitle);
		params.put(InternationalInfoApi.InternationalInfoField.past_company, past_company);
		params.put(InternationalInfoApi.InternationalInfoField.school_id, schoolId);
		return execute(new InternationalInfoApi(), params);
	}

	/**
	 * posterId is stored under the trait key. fitness_app and credo are sent unchanged.
	 */
	public ApiResponse createCredoRequest(String userId, String fitness_app, String posterId, String credo) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(CredoRequest.CredoParam.userid, userId);
		params.put(CredoRequest.CredoParam.fitness_app, fitness_app);
		params.put(CredoRequest.CredoParam.trait, posterId);
		params.put(CredoRequest.CredoParam.credo, credo);

		return execute(new CredoRequest(), params);
	}

	/**
	 * Sends three EditFitnessTask entries. createEditTraitRequest builds the same map and sends it
	 * through EditTraitTask.
	 */
	public ApiResponse createEditFitnessRequest(String userId, String fitness_app, String trait) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(EditFitnessTask.EditFitnessKey.userid, userId);
		params.put(EditFitnessTask.EditFitnessKey.fitness_app, fitness_app);
		params.put(EditFitnessTask.EditFitnessKey.trait, trait);

		return execute(new EditFitnessTask(), params);
	}

	/**
	 * The keys come from EditFitnessTask's key set, while the request object is EditTraitTask.
	 */
	public ApiResponse createEditTraitRequest(String userId, String fitness_app, String trait) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(EditFitnessTask.EditFitnessKey.userid, userId);
		params.put(EditFitnessTask.EditFitnessKey.fitness_app, fitness_app);
		params.put(EditFitnessTask.EditFitnessKey.trait, trait);

		return execute(new EditTraitTask(), params);
	}

	/**
	 * Sixteen of the seventeen arguments become map entries. imagePath is passed to the
	 * EditProfileDetailsRequest constructor instead.
	 */
	public ApiResponse createFullProfileRequest(String userId, String jobSeekerName, String schoolId, String company, String position, String pastEmployers, String pastEmployerPosition, String pastPosition, String bio, String phone, String zipcode, String personalInterests, String pInterests, String sports, String activities, String url, String imagePath) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.userid, userId);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.jobseekername, jobSeekerName);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.school_id, schoolId);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.company, company);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.position, position);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.past_employers, pastEmployers);
		// pastEmployerPosition and pastPosition go under the past_empoyer_position and
		// past_postion keys, spelled as those constants are.
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.past_empoyer_position, pastEmployerPosition);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.past_postion, pastPosition);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.bio, bio);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.phone, phone);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.zipcode, zipcode);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.p_interests, pInterests);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.personal_interests, personalInterests);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.activities, activities);

		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.sports, sports);
		params.put(EditProfileDetailsRequest.EditProfileDetailsParam.url, url);

		return execute(new EditProfileDetailsRequest(imagePath), params);
	}

	/**
	 * action is stored under the type key and user_type under the mode key. photoPath goes to the
	 * PhotoRequest constructor, leaving three map entries.
	 */
	public ApiResponse createPhotoRequest(String userId, String action, String photoPath, String user_type) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(PhotoRequest.PhotoParam.userid, userId);
		params.put(PhotoRequest.PhotoParam.type, action);
		params.put(PhotoRequest.PhotoParam.mode, user_type);
		return execute(new PhotoRequest(photoPath), params);
	}

	/**
	 * The poster's id and type come first, ahead of the user's id and type. The map has five
	 * entries, including site_type "Android".
	 */
	public ApiResponse createUnfollowRequest(String posterId, String posterType, String userId, String userType) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(UnfollowHandler.UnfollowField.poster_id, posterId);
		params.put(UnfollowHandler.UnfollowField.poster_type, posterType);
		params.put(UnfollowHandler.UnfollowField.userid, userId);
		params.put(UnfollowHandler.UnfollowField.usertype, userType);
		params.put(UnfollowHandler.UnfollowField.site_type, "Android");
		return execute(new UnfollowHandler(), params);
	}

	/**
	 * Nine caller values plus site_type "Android", under CommentWallPoster's key set.
	 */
	public ApiResponse createCommentWallRequest(String userId, String userType, String postId, String groupId, String posterComment, String commId, String mode, String isMaster, String mId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(CommentWallPoster.CommentParam.userid, userId);
		params.put(CommentWallPoster.CommentParam.user_type, userType);
		params.put(CommentWallPoster.CommentParam.post_id, postId);
		params.put(CommentWallPoster.CommentParam.groupid, groupId);
		params.put(CommentWallPoster.CommentParam.poster_comment, posterComment);
		params.put(CommentWallPoster.CommentParam.comm_id, commId);
		params.put(CommentWallPoster.CommentParam.mode, mode);
		params.put(CommentWallPoster.CommentParam.is_master, isMaster);
		params.put(CommentWallPoster.CommentParam.m_id, mId);
		params.put(CommentWallPoster.CommentParam.site_type, "Android");
		return execute(new CommentWallPoster(), params);
	}

	/**
	 * mode is the second parameter here, before postId. Five entries are sent.
	 */
	public ApiResponse createEditCommentRequest(String userId, String mode, String postId, String posterComment, String commId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(EditComment.EditCommentParam.userid, userId);
		params.put(EditComment.EditCommentParam.mode, mode);
		params.put(EditComment.EditCommentParam.post_id, postId);
		params.put(EditComment.EditCommentParam.poster_comment, posterComment);
		params.put(EditComment.EditCommentParam.comm_id, commId);
		return execute(new EditComment(), params);
	}

	/**
	 * Five caller values plus site_type "Android" give six entries.
	 */
	public ApiResponse createLikeRequest(String userId, String posterId, String user_type, String val, String mId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(LikeRequest.LikeParam.userid, userId);
		params.put(LikeRequest.LikeParam.post_id, posterId);
		params.put(LikeRequest.LikeParam.user_type, user_type);
		params.put(LikeRequest.LikeParam.val, val);
		params.put(LikeRequest.LikeParam.m_id, mId);
		params.put(LikeRequest.LikeParam.site_type, "Android");
		return execute(new LikeRequest(), params);
	}

	/**
	 * Sends four entries, with activity passed straight through.
	 */
	public ApiResponse createJoinGroupRequest(String userId, String userType, String groupId, String activity) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(JoinGroupRequest.JoinGroupParam.userid, userId);
		params.put(JoinGroupRequest.JoinGroupParam.usertype, userType);
		params.put(JoinGroupRequest.JoinGroupParam.groupid, groupId);
		params.put(JoinGroupRequest.JoinGroupParam.activity, activity);
		return execute(new JoinGroupRequest(), params);
	}

	/**
	 * acceptReq is stored under the acceptreq key.
	 */
	public ApiResponse createAcceptGroupInviteRequest(String userId, String userType, String groupId, String acceptReq) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(AcceptGroupInviteRequest.AcceptInviteParam.userid, userId);
		params.put(AcceptGroupInviteRequest.AcceptInviteParam.usertype, userType);
		params.put(AcceptGroupInviteRequest.AcceptInviteParam.groupid, groupId);
		params.put(AcceptGroupInviteRequest.AcceptInviteParam.acceptreq, acceptReq);
		return execute(new AcceptGroupInviteRequest(), params);
	}

	/**
	 * AccountInfoApi parses the reply into AccountInfo.
	 */
	public AccountInfo createInfoRequest(String userId) {
		// Sends a single userid entry.
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(AccountInfoApi.AccountInfoField.userid, userId);
		return execute(new AccountInfoApi(), params);
	}

	/**
	 * The pursuite argument is stored under the val key. Six entries are sent, including site_type
	 * "Android".
	 */
	public ApiResponse createLikeHandlerRequest(String userId, String posterId, String userType, String pursuite, String m_id) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(LikeHandler.LikeField.userid, userId);
		params.put(LikeHandler.LikeField.post_id, posterId);
		params.put(LikeHandler.LikeField.user_type, userType);
		params.put(LikeHandler.LikeField.val, pursuite);
		params.put(LikeHandler.LikeField.m_id, m_id);
		params.put(LikeHandler.LikeField.site_type, "Android");
		return execute(new LikeHandler(), params);
	}

	/**
	 * Sends the zip code to ZipCodeLoader; the reply is typed as ZipResult.
	 */
	public ZipResult createZipCodeRequest(String zipCode) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

		params.put(ZipCodeLoader.ZipCodeKey.zipcode, zipCode);
		return execute(new ZipCodeLoader(), params);
	}

	/**
	 * Sends user, status and activity under StatusFetcher keys.
	 */
	public ApiResponse createStatusRequest(String userId, String status, String activity) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(StatusFetcher.StatusParam.userid, userId);
		params.put(StatusFetcher.StatusParam.status, status);
		params.put(StatusFetcher.StatusParam.activity, activity);

		return execute(new StatusFetcher(), params);
	}

	/**
	 * Sends the user id alone under NotificationCountTask's key.
	 */
	public ApiResponse createNotificationCountRequest(String userId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(NotificationCountTask.NotificationCountKey.userid, userId);
		return execute(new NotificationCountTask(), params);
	}

	/**
	 * Sends user, subject and message under FeedbackRequest keys.
	 */
	public ApiResponse createFeedbackRequest(String userId, String subject, String message) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(FeedbackRequest.FeedbackParam.userid, userId);
		params.put(FeedbackRequest.FeedbackParam.subject, subject);
		params.put(FeedbackRequest.FeedbackParam.message, message);
		return execute(new FeedbackRequest(), params);
	}

	/**
	 * Sends the user id alone; the reply is typed as NotificationSettings.
	 */
	public NotificationSettings createEmailNotificationsRequest(String userId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(EmailNotificationRequest.EmailNotificationParam.userid, userId);
		return execute(new EmailNotificationRequest(), params);
	}

	public ApiResponse createNewNotificationRequest(String userId, String userType, String lastNotificationId) {
		Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
		params.put(NewNotificationParser.RequestParam.userid, userId);
		params.put(NewNotificationParser.RequestParam.user_type, userType);
		// For a String argument, String.valueOf resolves to valueOf(Object). A non-null id passes
		// through unchanged, while a null one is sent as the four-character text "null" instead of
		// a null value.
		params.put(NewNotificationParser.RequestParam.last_notification_id, String.valueOf(lastNotificationId));
		return execute(new NewNotificationParser(), params);
	}

}
