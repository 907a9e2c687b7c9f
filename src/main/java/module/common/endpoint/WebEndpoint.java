/*
 * Maps each named service call to a server-side script path held as a plain string, so callers
 * refer to a constant instead of spelling out the file name. Each constant passes its path to the
 * constructor, which stores it once, and getPath hands back that same string unchanged. Only
 * relative names are held here, with no host or scheme, so nothing in this enum builds a full URL.
 * ServiceRequest keeps one of these constants alongside its own URL string.
 */
package module.common.endpoint;

public enum WebEndpoint {

    /**
     * Unlike every other constant, this path has a directory segment before the file name.
     */
    ADDREGID_REQUESTER("pushnotification_android/register1.php"),
    GET_LOGIN("login.php"),
    REGISTER("registration_jobseeker_1.php"),
    UPLOAD_FILE_REQUESTER("add_photo_multiple.php"),
    GETUSERPOINTS("w_get_user_points.php"),
    REGISTER_REQUESTER("add_record.php"),
    LOGIN_REQUESTER("search_list.php"),
    MULTIPLE("multiple_photo_upload.php"),
    ADD_MULTIPLE_PHOTO("add_multiple_photo.php"),
    ADD_SINGLE_PHOTO("add_single_photo.php"),
    ADD_PHOTOS_OF_ALBUM(""),
    GET_SCHOOL("school_list.php"),
    GET_JOB_CATEGORY("job_categories_list.php"),
    GET_SPORTS("sport_list.php"),
    CREATE_PROFILE("registration_jobseeker_2.php"),
    CREATE_PROFILE1("registration_jobseeker_3.php"),
    CURRENT_ATHELETE("registration_jobseeker_user_type.php"),
    /**
     * This path, like FEEDBACK and EDIT_COMMENT, ends in a question mark that getPath returns as
     * part of the string, so anything appended directly after it falls into the URL's query part.
     */
    SKIP_STEP("skip_member_steps.php?"),
    ZIP_CODE_VALIDATE("location_from_zip.php"),
    /**
     * This constant and ZIP_CODE_VALIDATE point at distinct scripts, so choosing between them
     * happens in calling code, not here.
     */
    ZIP_CODE_VALIDATE_CANADA("w_location_from_zip_canada.php"),
    FORGOT_PASSWORD("w_forgot_password.php"),
    ACCOUNTIFO("account_information.php"),
    TERMS("w_privacy_policy_and_terms.php"),
    FACEBOOK_LOGIN_REGISTER("w_signup_with_facebook.php"),
    FEEDBACK("w_jobseeker_feedback.php?"),
    CHANGE_ACCOUNT_INFO("change_account_info_android.php"),
    PUSH_NOTIFICATION("w_get_push_notification_android.php"),
    CHANGE_PUSH_NOTIFICATION("w_push_notification_android.php"),
    EMAIL_NOTIFICATION("email_notification.php"),
    CHANGE_EMAIL_NOTIFICATION("change_email_notification.php"),
    GROUP_NOTIFICATION("w_group_notification.php"),
    CHANGE_GROUP_NOTIFICATION("w_change_group_notification.php"),
    JOB_SEEKER_PROFILE("w_jobseeker_profile_view.php"),
    QUICKSEARCH_REQUESTER("w_search.php"),
    RECRUITER_PROFILE("w_recruiter_profile_view.php"),
    GROUP_INVITATION("w_group_invitation.php"),
    MY_GROUPS("w_my_group.php"),
    MEMBER_PENDING("w_groups_members.php"),
    POST_ON_WALL("w_post_groups_wall.php"),
    CONTACT_LIST("w_athletes_contact_list.php"),
    GROUP_WALL("w_groups_wall.php"),
    GROUP_COMMENT_POST("w_group_comment_on_post.php"),
    WALLLIKE("w_add_like_count.php"),
    GROUPWALLLIKE("w_add_like_count_recruiter_groups.php"),
    JOIN_GROUP_INVITE("w_join_group_invite.php"),
    OPEN_NETWORK("w_open_network_recreational.php"),
    CONNECT("w_sendconnectionrequest.php"),
    MESSAGE("w_athletes_compose_message.php"),
    JOIN_GROUP("w_join_group_request.php"),
    EDIT_PROFILE("w_edit_profile.php"),
    ALL_COMMENTS("w_view_comments.php"),
    WALL("w_memberwall_android.php"),
    COMMENT_WALL_POST("w_add_wall_comment.php"),
    /**
     * This constant and GROUP_COMMENT_POST hold the identical path, so mapping a path back to a
     * constant is not one-to-one; a scan over values() would stop at GROUP_COMMENT_POST, which is
     * declared first.
     */
    COMMENT_GROUP_WALL_POST("w_group_comment_on_post.php"),
    WALL_NEWS("w_wall_featured_news.php"),
    WALL_POST("w_post_member_wall.php"),
    NEWSDETAIL("w_news_detail.php"),
    FUEL_NEWS("w_news_page.php"),
    ADD_NEWS_COMMENT("w_news_comments.php"),
    NEWS_LIKE("w_news_like_count.php"),
    REPLY("w_athlete_reply_message.php"),
    WHAT_YOU_LIKE("w_what_do_you_like.php"),
    AllMESSAGE("w_athlete_inbox.php"),
    AllINVITATION("w_invitation.php"),
    REQUEST("w_connection_request.php"),
    SINGALALLMSG("w_athlete_read_message_android.php"),
    NETWORK("w_connect_with_athletes.php"),
    JOB_SEARCH("w_athlete_job_search.php"),
    COMPANIES("w_companies.php"),
    RECRUITERS("w_recruiters.php"),
    NOTIFICATION("w_my_notifications.php"),
    CHANGE_USERID_REQUESTER("w_update_android_regid.php"),
    CHECKREGID_REQUESTER("w_check_regid.php"),
    INTERNSHIP("w_internship.php"),
    LEADEROARD("w_intern_leaderboard.php"),
    LESSON("w_internship_lessons.php"),
    SEARCH_CONTACT("w_athletes_contact.php"),
    CHANGE_PASSWORD("w_change_password.php"),
    BIO("w_bio_social.php"),
    CREDO("w_edit_profile_about.php"),
    PHOTO("w_upload_cover_photo.php"),
    GALLERY("w_upload_gallery_photo.php"),
    GET_DEGREE("w_degree.php"),
    PERSONAL_INFO("w_edit_profile_personalinfo.php"),
    PERSONAL_INFO_REC("w_edit_personalinfo_rec.php"),
    PERSONAL_INFO2_REC("w_edit_personalinfo2_rec.php"),
    PERSONAL_INFO2("w_edit_profile_personalinfo2.php"),
    JOB_TITLE("w_jobtitle.php"),
    INTERNATIONAL_INFO_REC("w_edit_personalinfo_rec_internation.php"),
    INTERNATIONAL_INFO("w_edit_profile_internation.php"),
    GET_COUNTRY("w_get_country.php"),
    PURSUIT("w_edit_pursuite.php"),
    GET_PROFESSIONAL("w_get_professional_int.php"),
    GET_TRAITS("w_get_top_traits.php"),
    GET_PERSONAL("w_get_personal_int.php"),
    GET_FITNESS("w_get_fitness_app.php"),
    SEARCH_SPORTS("w_sports.php"),
    FULL_ACCESS("w_college_full_access.php"),
    /**
     * The path matches COMMENT_WALL_POST except for the trailing question mark, so the two
     * constants return different strings for the same script file.
     */
    EDIT_COMMENT("w_add_wall_comment.php?"),
    DELETE_POST("w_delete_wallpost.php"),
    GET_COMPANY_USER("w_company_userlist.php"),
    NEW_NOTIFICATION("w_my_notifications_new.php"),
    NO_OF_NOTIFICATION("w_no_of_notification.php"),
    ACTIVITY("w_activities.php"),
    PERSONAL_INTEREST("w_personal_intrerst.php"),
    READ_ALL("w_readmy_notifications.php"),
    JOB_DETAIL("w_jobs_details.php"),
    EDIT_FITNESS("w_edit_fitnessapp.php"),
    EDIT_TRAIT("w_edit_trait.php"),
    PREVIEW("w_link_preview.php"),
    USER_INFO("w_jobseeker_info.php"),
    FORGET_EMAIL("w_forgot_password_mobile.php"),
    PROFILE_CONTACT("w_athletes_contact_profile.php"),
    CONNECT_REC("w_sendconnectionrequestajax.php"),
    LIKE_USERS("w_likePopUpjobseeker.php"),
    LOG_OUT("w_logout_android.php"),
    PURSUIT_REC("w_edit_pursuite_rec.php"),
    REMOVE_DEVICE("w_delete_deviceid.php"),
    REPORT_POST("w_report_to_admin.php"),
    UNFOLLOW("w_unfollow_member.php"),
    SERVER_TIME("w_get_server_time.php"),
    UNFOLLOWER("w_unfollow_memberlist.php"),
    UNDO("w_unfollow_member_undo.php"),
    GET_STATES("w_states.php"),
    CHANGE_MAIL_ADDRESS("w_change_mail_address.php"),
    GET_POST_STATES("w_states_for_post.php"),
    GET_NEW_ID_FROM_TITLE("w_get_newid_from_title.php"),
    GET_USERNAME_FROM_USERID("get_user_name.php"),
    GET_NEW_ID_FROM_ENC_TITLE("w_track_page_from_mail.php"),
    GET_PROFILE_ID_FROM_ENC_SIM("w_get_persid_from_encodeid.php"),
    GET_PROFILE_ID_FROM_PUBLIC_PROFILE("w_encodeid_to_persid.php"),
    GET_USERID_FROM_USERID("w_get_publicprofilename_to_persid.php"),
    SHARE("w_activity_share.php"),
    DEACTIVATE("w_deactivate_account.php"),
    COMMENT_SETTING("w_update_comment_email_status.php"),
    GET_INFLUENCER_LIST("w_get_influencers.php"),
    FOLLOW_INFLUENCER("w_follow_unfollow_influencer.php"),
    FOLLOWED_INFLUENCER("w_followed_influencer_list.php"),
    FOLLOWER_LIST("w_get_follower_list.php"),
    FOLLOW_ALL_INFLUENCER("w_follow_all_influencer.php"),
    /**
     * The semicolon ends the constant list; each constant's position sets its ordinal, so
     * inserting a new one above any other shifts ordinal() and compareTo results for every later
     * constant.
     */
    GET_INFLUENCER_CATEGORY("w_get_influencer_category.php");

    /**
     * Assigned only by the constructor, with no setter, so each constant keeps its declared path
     * for the life of the program.
     */
    private String path;

    /**
     * Enum constructors are implicitly private, so paths can come only from the declarations
     * above; the string is stored as given, with no check on its form.
     */
    WebEndpoint(String path) {
        this.path = path;
    }

    /**
     * Returns the stored relative path verbatim, with no base address or parameters added;
     * GET_LOGIN, for example, yields login.php.
     */
    public String getPath() {
        return path;
    }
}
