/*
 * Builds the job seeker profile request and parses its response into a Profile. sendRequest builds
 * the URL for the JOB_SEEKER_PROFILE endpoint from the given parameters. parseObject hands the
 * request to parseProfile, which fetches the response, reads its responseData object and copies
 * flat keys into the Profile. Keyed sub-objects for groups, connections, pursuits, gallery images,
 * past experiences, interests and sports become lists in numeric key order, built through the
 * small per-entry parse methods. A response without the email key yields a failure message, and
 * any exception yields null.
 */
package module.profile2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.model.ResettableModel;
import module.common.webservice.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;

/**
 * Serves both as the request builder and the response parser for the profile service; its key
 * strings come from ProfileField, ProfileRequestKey and a set of literals in parseProfile.
 */
@SuppressWarnings("unused")
public class ProfileParser extends BaseWebService implements WebServiceApi {

    /**
     * The endpoint is both stored on the request and passed with paramsValue to buildUrl; nothing
     * is fetched here, because fetching happens later in parseProfile.
     */
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> paramsValue) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.JOB_SEEKER_PROFILE);
        request.setUrl(buildUrl(WebEndpoint.JOB_SEEKER_PROFILE, paramsValue));
        return request;
    }

    /**
     * Returns null for every request; profile data is produced only through parseObject.
     */
    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }

    /**
     * Maps group JSON onto ContactData fields whose names differ from the keys: name gets
     * group_id, id gets group_title, imagePath gets is_owner, type gets group_image, company gets
     * the image height and email gets the image width. GroupAdapter and GroupClickListener read
     * the fields by this layout, so a change here must be mirrored there.
     */
    public ContactData parseGroup(JSONObject object) throws JSONException {
        ContactData data = new ContactData();
        data.name = optString(ProfileField.group_id.name(), object);
        data.id = optString(ProfileField.group_title.name(), object);
        data.id = optString(ProfileField.group_title.name(), object);
        data.imagePath = optString(ProfileField.is_owner.name(), object);
        data.type = optString(ProfileField.group_image.name(), object);
        data.company = optString(ProfileField.group_image_height.name(), object);
        data.email = optString(ProfileField.group_image_width.name(), object);
        return data;
    }

    /**
     * Reads one entry of the con_Ids section; here each field is filled from the key that matches
     * its name.
     */
    public ContactInfo parseConnection(JSONObject object) throws JSONException {
        ContactInfo data = new ContactInfo();
        data.id = optString(ProfileField.id.name(), object);
        data.type = optString(ProfileField.type.name(), object);
        data.imagePath = optString(ProfileField.image_path.name(), object);
        return data;
    }

    /**
     * Reads one entry of the pursuit section: sport comes from athletic_pursuite, level from
     * competition_level, and school is filled from the location key.
     */
    public PursuitItem parsePursuit(JSONObject object) throws JSONException {
        PursuitItem data = new PursuitItem();
        data.sport = optString(ProfileField.athletic_pursuite.name(), object);
        data.level = optString(ProfileField.competition_level.name(), object);
        data.school = optString(ProfileField.location.name(), object);
        return data;
    }

    /**
     * Reads one gallery entry into shifted ProfileData fields: name holds id, id holds type, type
     * holds data, imagePath holds image_no, message holds gallery_img_height and logo holds
     * gallery_img_width. Any code that reads profile.media has to follow this mapping.
     */
    public ProfileData parseGalleryImage(JSONObject object) throws JSONException {
        ProfileData data = new ProfileData();
        data.name = optString(ProfileField.id.name(), object);
        data.id = optString(ProfileField.type.name(), object);
        data.type = optString(ProfileField.data.name(), object);
        data.imagePath = optString(ProfileField.image_no.name(), object);
        data.message = optString(ProfileField.gallery_img_height.name(), object);
        data.logo = optString(ProfileField.gallery_img_width.name(), object);
        return data;
    }

    /**
     * Reads one past_experience entry; title is filled from employer and company from position.
     */
    public PastExperience parseExperience(JSONObject object) throws JSONException {
        PastExperience data = new PastExperience();
        data.title = optString(ProfileField.employer.name(), object);
        data.company = optString(ProfileField.position.name(), object);
        return data;
    }

    /**
     * The interest name comes from the name key. Sports use the value key instead.
     */
    public module.common.model.ApiResponse parseInterest(JSONObject object) throws JSONException {
        // The fully qualified name is needed because the imported ApiResponse is the webservice
        // type that supplies ResponseKey and ResponseStatus; this one is the model holding id and
        // name.
        module.common.model.ApiResponse data = new module.common.model.ApiResponse();
        data.id = optString(ProfileField.id.name(), object);
        data.name = optString(ProfileField.name.name(), object);
        return data;
    }

    /**
     * Called for each entry under jobseeker_sports; it returns the same model type as
     * parseInterest, so both lists hold id and name pairs.
     */
    public module.common.model.ApiResponse parseSport(JSONObject object) throws JSONException {
        module.common.model.ApiResponse data = new module.common.model.ApiResponse();
        data.id = optString(ProfileField.id.name(), object);
        data.name = optString(ProfileField.value.name(), object);
        return data;
    }

    /**
     * Delegates to parseProfile, so it returns null in every case where that method does.
     */
    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseProfile(request);
    }

    /**
     * Fills a Profile in three stages: flat fields guarded by has(), the required point_detail
     * object, and seven keyed sections turned into lists. The request passed in is not read
     * directly; fetchData returns the request whose extra holds the body, and that returned
     * request is the one reset at the end.
     */
    @SuppressWarnings("ConstantConditions")
    public Profile parseProfile(ServiceRequest request) {
        Profile profile = new Profile();
        ServiceRequest responseRequest = fetchData(request);
        // Each sorted map collects one section's entries by integer key before they are copied
        // into a list; each map is used by only one section.
        SortedMap<Integer, ContactData> groupMap = new TreeMap<Integer, ContactData>();
        SortedMap<Integer, PursuitItem> pursuitMap = new TreeMap<Integer, PursuitItem>();
        SortedMap<Integer, ProfileData> galleryMap = new TreeMap<Integer, ProfileData>();
        SortedMap<Integer, PastExperience> experienceMap = new TreeMap<Integer, PastExperience>();
        SortedMap<Integer, module.common.model.ApiResponse> interestMap = new TreeMap<Integer, module.common.model.ApiResponse>();
        SortedMap<Integer, module.common.model.ApiResponse> sportMap = new TreeMap<Integer, module.common.model.ApiResponse>();
        SortedMap<Integer, ContactInfo> connectionMap = new TreeMap<Integer, ContactInfo>();
        // This call sits before the try block, so any exception it throws is not caught here and
        // leaves parseProfile.
        applyResult(responseRequest, profile);
        try {
            // The body string is parsed and its responseData object taken; a body that is not JSON
            // or that lacks this key throws and ends in a null profile.
            JSONObject response = new JSONObject(responseRequest.getExtra())
                    .getJSONObject(ApiResponse.ResponseKey.responseData.name());
            // The presence of jobseeker_email is the only success test; every other flat field is
            // optional and is read only when its key exists.
            boolean result = response.has(ProfileField.jobseeker_email.name());
            if (result) {
                // Apply Basic Information
                profile.status = ApiResponse.ResponseStatus.success;
                profile.email = response.getString(ProfileField.jobseeker_email.name());
                if (response.has(ProfileField.jobseeker_name.name())) {
                    // Each optional key follows this pattern: when the key is absent, the matching
                    // Profile field keeps its prior value instead of being cleared.
                    profile.name = response.getString(ProfileField.jobseeker_name.name());
                }
                // This key and several below are written as string literals rather than
                // ProfileField constants; they must match the server keys exactly, since JSON keys
                // are case-sensitive.
                if (response.has("follower_counter")) {
                    profile.followerCount = response.getString("follower_counter");
                }
                if (response.has(ProfileField.jobseeker_address.name())) {
                    profile.address = response.getString(ProfileField.jobseeker_address.name());
                }
                if (response.has(ProfileField.jobseeker_city.name())) {
                    profile.city = response.getString(ProfileField.jobseeker_city.name());
                }
                if (response.has(ProfileField.hide_email.name())) {
                    profile.hideEmail = response.getString(ProfileField.hide_email.name());
                }
                if (response.has(ProfileField.hide_phone.name())) {
                    profile.hidePhone = response.getString(ProfileField.hide_phone.name());
                }
                if (response.has(ProfileField.location.name())) {
                    profile.location = response.getString(ProfileField.location.name());
                }
                if (response.has(ProfileField.jobseeker_phone.name())) {
                    profile.phone = response.getString(ProfileField.jobseeker_phone.name());
                }
                if (response.has(ProfileField.jobseeker_resume.name())) {
                    profile.resume = response.getString(ProfileField.jobseeker_resume.name());
                }
                if (response.has(ProfileField.jobseeker_resume_url.name())) {
                    profile.resumeUrl = response.getString(ProfileField.jobseeker_resume_url.name());
                }
                if (response.has(ProfileField.jobseeker_postalcode.name())) {
                    profile.postalCode = response.getString(ProfileField.jobseeker_postalcode.name());
                }
                if (response.has(ProfileField.jobseeker_province.name())) {
                    // The province key is stored in the state field.
                    profile.state = response.getString(ProfileField.jobseeker_province.name());
                }
                if (response.has(ProfileField.jobseeker_locationid.name())) {
                    profile.locationId = response.getString(ProfileField.jobseeker_locationid.name());
                }
                if (response.has(ProfileField.jobseeker_prefred_location.name())) {
                    profile.preferredLocation = response.getString(ProfileField.jobseeker_prefred_location.name());
                }
                if (response.has(ProfileField.jobseeker_fax.name())) {
                    profile.fax = response.getString(ProfileField.jobseeker_fax.name());
                }
                if (response.has(ProfileField.jobseeker_birthyear.name())) {
                    profile.birthYear = response.getString(ProfileField.jobseeker_birthyear.name());
                }
                if (response.has(ProfileField.jobseeker_url.name())) {
                    profile.url = response.getString(ProfileField.jobseeker_url.name());
                }
                if (response.has(ProfileField.jobseeker_recreational.name())) {
                    profile.recreational = response.getString(ProfileField.jobseeker_recreational.name());
                }
                if (response.has(ProfileField.jobseeker_open_ac.name())) {
                    profile.openAc = response.getString(ProfileField.jobseeker_open_ac.name());
                }
                if (response.has(ProfileField.jobseeker_primary_sport.name())) {
                    profile.primarySport = response.getString(ProfileField.jobseeker_primary_sport.name());
                }
                if (response.has(ProfileField.jobseeker_graduation_year.name())) {
                    profile.graduationYear = response.getString(ProfileField.jobseeker_graduation_year.name());
                }
                if (response.has(ProfileField.jobseeker_school_id.name())) {
                    profile.schoolId = response.getString(ProfileField.jobseeker_school_id.name());
                }
                if (response.has(ProfileField.jobseeker_school_name.name())) {
                    profile.schoolName = response.getString(ProfileField.jobseeker_school_name.name());
                }
                if (response.has(ProfileField.jobseeker_company.name())) {
                    profile.company = response.getString(ProfileField.jobseeker_company.name());
                }
                if (response.has(ProfileField.jobseeker_title.name())) {
                    profile.jobTitle = response.getString(ProfileField.jobseeker_title.name());
                }
                if (response.has(ProfileField.jobseeker_firstname.name())) {
                    profile.firstName = response.getString(ProfileField.jobseeker_firstname.name());
                }
                if (response.has(ProfileField.jobseeker_lastname.name())) {
                    profile.lastName = response.getString(ProfileField.jobseeker_lastname.name());
                }
                if (response.has(ProfileField.jobseeker_bio_original.name())) {
                    // The bio is read from jobseeker_bio_original.
                    profile.bio = response.getString(ProfileField.jobseeker_bio_original.name());
                }
                if (response.has(ProfileField.big_user_photo.name())) {
                    // There are two photo sizes: big_user_photo fills largeImageUrl and user_photo
                    // fills imageUrl.
                    profile.largeImageUrl = response.getString(ProfileField.big_user_photo.name());
                }
                if (response.has(ProfileField.user_photo.name())) {
                    profile.imageUrl = response.getString(ProfileField.user_photo.name());
                }
                if (response.has(ProfileField.con_Count.name())) {
                    profile.contactCount = response.getString(ProfileField.con_Count.name());
                }
                if (response.has(ProfileField.jobseeker_past_employers.name())) {
                    profile.pastEmployers = response.getString(ProfileField.jobseeker_past_employers.name());
                }
                if (response.has(ProfileField.past_employer_position.name())) {
                    profile.pastEmployerPosition = response.getString(ProfileField.past_employer_position.name());
                }
                if (response.has(ProfileField.jobseeker_interests.name())) {
                    profile.interests = response.getString(ProfileField.jobseeker_interests.name());
                }
                if (response.has(ProfileField.jobseeker_activities.name())) {
                    profile.activities = response.getString(ProfileField.jobseeker_activities.name());
                }
                if (response.has(ProfileField.jobseeker_level.name())) {
                    profile.level = response.getString(ProfileField.jobseeker_level.name());
                }
                if (response.has(ProfileField.publicProfile.name())) {
                    // Flag-like values such as publicProfile, ispublicProfileActive and is_connect
                    // are stored as the strings returned by getString; any reading of them as true
                    // or false is left to callers.
                    profile.publicProfile = response.getString(ProfileField.publicProfile.name());
                }
                if (response.has(ProfileField.ispublicProfileActive.name())) {
                    profile.isPublicProfileActive = response.getString(ProfileField.ispublicProfileActive.name());
                }
                if (response.has(ProfileField.is_connect.name())) {
                    profile.isConnect = response.getString(ProfileField.is_connect.name());
                }
                if (response.has(ProfileField.profile_cover_image.name())) {
                    profile.coverUrl = response.getString(ProfileField.profile_cover_image.name());
                }
                if (response.has(ProfileField.sub_image.name())) {
                    // sub_image fills aboutCoverUrl; its size comes from sub_img_height and
                    // sub_img_width further down.
                    profile.aboutCoverUrl = response.getString(ProfileField.sub_image.name());
                }
                if (response.has(ProfileField.school_logo.name())) {
                    profile.schoolLogoUrl = response.getString(ProfileField.school_logo.name());
                }
                if (response.has("fiteness_app")) {
                    profile.fitnessApps = response.getString("fiteness_app");
                }
                if (response.has("my_top_traits")) {
                    profile.traits = response.getString("my_top_traits");
                }
                if (response.has("credo")) {
                    profile.credo = response.getString("credo");
                }
                if (response.has(ProfileField.twitter_link.name())) {
                    profile.twitterLink = response.getString(ProfileField.twitter_link.name());
                }
                if (response.has(ProfileField.facebook_link.name())) {
                    profile.facebookLink = response.getString(ProfileField.facebook_link.name());
                }
                if (response.has(ProfileField.pinterest_link.name())) {
                    profile.pinterestLink = response.getString(ProfileField.pinterest_link.name());
                }
                if (response.has(ProfileField.linkedin_link.name())) {
                    profile.linkedinLink = response.getString(ProfileField.linkedin_link.name());
                }
                if (response.has(ProfileField.instagram_link.name())) {
                    profile.instagramLink = response.getString(ProfileField.instagram_link.name());
                }
                if (response.has("jobseeker_age")) {
                    profile.age = response.getString("jobseeker_age");
                }

                if (response.has("jobseeker_gender")) {
                    profile.gender = response.getString("jobseeker_gender");
                }

                if (response.has("jobseeker_ethnicity")) {
                    profile.ethnicity = response.getString("jobseeker_ethnicity");
                }

                if (response.has("jobseeker_degree")) {
                    profile.degree = response.getString("jobseeker_degree");
                }

                if (response.has("jobseeker_graduation_month")) {
                    profile.graduationMonth = response.getString("jobseeker_graduation_month");
                }

                if (response.has("jobseeker_second_email")) {
                    profile.secondEmail = response.getString("jobseeker_second_email");
                }

                if (response.has("jobseeker_birthdate")) {
                    profile.birthDate = response.getString("jobseeker_birthdate");
                }

                if (response.has("cover_image_height")) {
                    // Cover and about-cover sizes are kept as strings; no number parsing happens
                    // here, so a malformed size does not fail the parse.
                    profile.coverHeight = response.getString("cover_image_height");
                }

                if (response.has("cover_image_width")) {
                    profile.coverWidth = response.getString("cover_image_width");
                }
                if (response.has("sub_img_height")) {
                    profile.aboutCoverHeight = response.getString("sub_img_height");
                }

                if (response.has("sub_img_width")) {
                    profile.aboutCoverWidth = response.getString("sub_img_width");
                }

                if (response.has("country_name")) {
                    profile.country = response.getString("country_name");
                }

                if (response.has("mobile_career")) {
                    profile.career = response.getString("mobile_career");
                }

                if (response.has("jobseeker_degree_id")) {
                    profile.degreeId = response.getString("jobseeker_degree_id");
                }

                if (response.has("head_bar_color")) {
                    // The color keys map to differently named fields: head_bar_color to nameColor,
                    // about_text_color to aboutTitleColor, photo_video_back_color to
                    // mediaBackgroundColor and photo_video_text_color to mediaTitleColor.
                    profile.nameColor = response.getString("head_bar_color");
                }

                if (response.has("about_back_color")) {
                    profile.aboutBackgroundColor = response.getString("about_back_color");
                }

                if (response.has("about_text_color")) {
                    profile.aboutTitleColor = response.getString("about_text_color");
                }

                if (response.has("photo_video_back_color")) {
                    profile.mediaBackgroundColor = response.getString("photo_video_back_color");
                }

                if (response.has("title_text_color")) {
                    profile.titleColor = response.getString("title_text_color");
                }

                if (response.has("photo_video_text_color")) {
                    profile.mediaTitleColor = response.getString("photo_video_text_color");
                }


                if (response.has("jobseeker_masterflag")) {
                    profile.masterFlag = response.getString("jobseeker_masterflag");
                }

                if (response.has("blur_image")) {
                    profile.blurImage = response.getString("blur_image");
                }

                if (response.has("jobseeker_competition_level")) {
                    profile.competitionLevel = response.getString("jobseeker_competition_level");
                }

                if (response.has("jobseeker_you_train")) {
                    profile.train = response.getString("jobseeker_you_train");
                }

                if (response.has("jobseeker_sports_logo")) {
                    profile.sportsLogo = response.getString("jobseeker_sports_logo");
                }

                if (response.has("country_id")) {
                    profile.countryId = response.getString("country_id");
                }


                if (response.has("is_influencer")) {
                    profile.influencer = response.getString("is_influencer");
                }

                if (response.has("is_follow")) {
                    profile.isFollow = response.getString("is_follow");
                }

                // point_detail must exist in every successful response; getJSONObject throws if it
                // is missing, and the whole profile becomes null.
                JSONObject pointObject = response.getJSONObject(ProfileField.point_detail.name());
                if (pointObject.has(ProfileField.user_point.name())) {
                    // user_point gates this block: once it exists, the other five point keys are
                    // required and a missing one throws. The gold badge is read from the
                    // glod_active_badge key exactly as spelled.
                    profile.userPoint = pointObject.getString(ProfileField.user_point.name());
                    profile.userStarLevel = pointObject.getString(ProfileField.user_star_level.name());
                    profile.userBadgeCount = pointObject.getString(ProfileField.user_badge_count.name());
                    profile.bronzeActiveBadge = pointObject.getString(ProfileField.bronze_active_badge.name());
                    profile.silverActiveBadge = pointObject.getString(ProfileField.silver_active_badge.name());
                    profile.goldActiveBadge = pointObject.getString(ProfileField.glod_active_badge.name());
                }

                // Apply Groups
                JSONObject groupObject = response.getJSONObject(ProfileField.group_detail.name());
                // group_detail must exist, because getJSONObject above throws otherwise. A section
                // that contains a result key has no entries, and its list is then set to null
                // rather than to an empty list, so readers must check for null.
                boolean hasGroup = groupObject.has("result");
                if (!hasGroup) {
                    // Every other key is an entry index, and its value must be a JSON object or
                    // getJSONObject throws.
                    Iterator<String> iterator = groupObject.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        JSONObject object = groupObject.getJSONObject(index);
                        ContactData data = parseGroup(object);
                        // Keys are parsed as integers so the TreeMap orders them by number: keys
                        // 10, 2 and 1 come out as 1, 2, 10, where string order would give 1, 10,
                        // 2. A non-numeric key throws NumberFormatException, which the catch below
                        // turns into a null profile. Keys 1 and 01 both parse to 1, so one entry
                        // replaces the other, and whichever is iterated last wins.
                        groupMap.put(Integer.parseInt(index), data);
                    }
                    // The list is built from values() only after all entries are collected, so it
                    // follows ascending key order.
                    profile.groups = new LinkedList<ContactData>(groupMap.values());
                } else {
                    profile.groups = null;
                }

                // Apply Connections
                JSONObject conIds = response.getJSONObject("con_Ids");
                // Connections come from the literal con_Ids key and go through parseConnection,
                // with the same result marker and numeric ordering as groups.
                boolean hasCon = conIds.has("result");
                if (!hasCon) {
                    Iterator<String> iterator = conIds.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        JSONObject object = conIds.getJSONObject(index);
                        ContactInfo data = parseConnection(object);
                        connectionMap.put(Integer.parseInt(index), data);
                    }
                    profile.connections = new LinkedList<ContactInfo>(connectionMap.values());
                } else {
                    profile.connections = null;
                }

                // Apply Athletetic Pursuit
                JSONObject aPursuit = response.getJSONObject("Athletic_pursuite");
                // Pursuits are read from Athletic_pursuite with a capital A, not through the
                // lowercase athletic_pursuite constant; that constant is used inside parsePursuit
                // for each entry's sport.
                boolean hasAb = aPursuit.has("result");
                if (!hasAb) {
                    Iterator<String> iterator = aPursuit.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        JSONObject object = aPursuit.getJSONObject(index);
                        PursuitItem data = parsePursuit(object);
                        pursuitMap.put(Integer.parseInt(index), data);
                    }
                    profile.pursuits = new LinkedList<PursuitItem>(pursuitMap.values());
                } else {
                    profile.pursuits = null;
                }

                // Apply Gallery Images
                JSONObject gObject = response.getJSONObject("gallery_images");
                // Same rules as groups. An empty gallery gives null media.
                boolean hasG = gObject.has("result");
                if (!hasG) {
                    Iterator<String> iterator = gObject.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        JSONObject object = gObject.getJSONObject(index);
                        // Each entry's fields land in ProfileData with the shifted mapping
                        // described on parseGalleryImage.
                        ProfileData data = parseGalleryImage(object);
                        galleryMap.put(Integer.parseInt(index), data);
                    }
                    profile.media = new LinkedList<ProfileData>(galleryMap.values());
                } else {
                    profile.media = null;
                }

                // Apply Past Experiences
                JSONObject pObject = response.getJSONObject("past_experience");
                // Past experiences come from past_experience; only employer and position are kept
                // from each entry.
                boolean hasP = pObject.has("result");
                if (!hasP) {
                    Iterator<String> iterator = pObject.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        JSONObject object = pObject.getJSONObject(index);
                        PastExperience data = parseExperience(object);
                        experienceMap.put(Integer.parseInt(index), data);
                    }
                    profile.pastExperiences = new LinkedList<PastExperience>(experienceMap.values());
                } else {
                    profile.pastExperiences = null;
                }

                // Apply Professional Interests
                JSONObject iObject = response.getJSONObject(ProfileField.professional_interest.name());
                // The professional_interest section must be present even when it has no entries,
                // because getJSONObject above throws otherwise; an empty section carries the
                // result key.
                boolean hasI = iObject.has("result");
                if (!hasI) {
                    Iterator<String> iterator = iObject.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        JSONObject object = iObject.getJSONObject(index);
                        module.common.model.ApiResponse data = parseInterest(object);
                        interestMap.put(Integer.parseInt(index), data);
                    }
                    profile.professionalInterests = new LinkedList<module.common.model.ApiResponse>(interestMap.values());
                } else {
                    profile.professionalInterests = null;
                }

                // Apply Sports
                JSONObject sObject = response.getJSONObject(ProfileField.jobseeker_sports.name());
                // Sports are the last section read, and a failure here still discards every field
                // filled above, since the catch nulls the whole profile.
                boolean hasS = sObject.has("result");
                if (!hasS) {
                    Iterator<String> iterator = sObject.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        JSONObject object = sObject.getJSONObject(index);
                        module.common.model.ApiResponse data = parseSport(object);
                        sportMap.put(Integer.parseInt(index), data);
                    }
                    profile.sports = new LinkedList<module.common.model.ApiResponse>(sportMap.values());
                } else {
                    profile.sports = null;
                }
            } else {
                // Without jobseeker_email the response is treated as a failure and only the
                // message is kept; if message is also missing, getString throws and the result is
                // null.
                profile.message = response.getString("message");
            }
        } catch (Exception e) {
            // Any exception, including JSONException from a required key and NumberFormatException
            // from an entry index, drops the partly filled profile, so callers get null instead of
            // partial data.
            e.printStackTrace();
            profile = null;
        } finally {
            // reset runs on both the success and the failure path, after the body has been read.
            responseRequest.reset();
        }
        return profile;
    }

    /**
     * Constant names are the JSON keys themselves, read through name(); renaming a constant
     * changes the key that is looked up, so spellings such as glod_active_badge and
     * jobseeker_prefred_location must stay as written. Some constants, such as image_no and
     * gallery_img_width, are read only inside the per-entry parse methods.
     */
    public enum ProfileField implements ApiResponse {
        group_image_height,
        group_image_width,
        country_id,
        jobseeker_competition_level,
        jobseeker_you_train,
        jobseeker_masterflag,
        head_bar_color,
        about_back_color,
        about_text_color,
        photo_video_back_color,
        photo_video_text_color,
        country_name,
        sub_img_height,
        sub_img_width,
        gallery_img_width,
        gallery_img_height,
        cover_image_width,
        cover_image_height,
        value,
        name,
        group_image,
        id,
        type,
        image_path,
        jobseeker_email,
        school_logo,
        jobseeker_name,
        jobseeker_address,
        jobseeker_city,
        hide_email,
        hide_phone,
        location,
        jobseeker_phone,
        jobseeker_resume,
        jobseeker_resume_url,
        jobseeker_postalcode,
        jobseeker_province,
        jobseeker_locationid,
        jobseeker_prefred_location,
        jobseeker_fax,
        jobseeker_birthyear,
        jobseeker_url,
        jobseeker_recreational,
        jobseeker_open_ac,
        jobseeker_primary_sport,
        jobseeker_sports,
        jobseeker_graduation_year,
        jobseeker_school_id,
        jobseeker_school_name,
        jobseeker_company,
        jobseeker_title,
        jobseeker_firstname,
        jobseeker_lastname,
        jobseeker_bio_original,
        big_user_photo,
        user_photo,
        con_Count,
        professional_interest,
        jobseeker_past_employers,
        past_employer_position,
        jobseeker_interests,
        jobseeker_activities,
        jobseeker_level,
        publicProfile,
        group_id,
        group_title,
        user_point,
        user_star_level,
        user_badge_count,
        bronze_active_badge,
        silver_active_badge,
        glod_active_badge,
        ispublicProfileActive,
        is_owner,
        group_detail,
        point_detail,
        is_connect,
        profile_cover_image,
        sub_image,
        athletic_pursuite,
        competition_level,
        data,
        position,
        employer,
        twitter_link,
        linkedin_link,
        pinterest_link,
        facebook_link,
        instagram_link,
        jobseeker_degree_id,
        image_no
    }

    /**
     * Request parameter names: getValue returns the constant's own name, so the provided string is
     * exactly userid, user_type, our_userid or our_usertype, and renaming a constant changes it.
     */
    public enum ProfileRequestKey implements ValueProvider {

        userid,
        user_type,
        our_userid,
        our_usertype;

        @Override
        public String getValue() {
            return this.name();
        }
    }
}
