/*
 * Gathers the app's remote list queries behind one shared instance. Each query method packs its
 * arguments into a map keyed by ValueProvider constants, builds a new WebServiceApi task and hands
 * both to executeRequest. executeRequest sends the map through the task and has the same task
 * parse the reply into a typed list. It then suggests a garbage collection to the JVM before
 * returning that list. int arguments are turned into decimal strings before they go into the map,
 * and a few tasks also take values through their constructors. The class keeps no state but its
 * single instance, and each query method builds its own map and task, so calls share no request
 * data.
 */
package module.common.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.category2.Category;
import module.category2.CategoryService;
import module.category5.CategoryFetcher;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.task.PlaceAutocompleteRequest;
import module.company.CompanyItem;
import module.company.CompanyListTask;
import module.contact.Contact;
import module.contact.ContactSearch;
import module.contact.FollowedInfluencers;
import module.contact.FollowerList;
import module.contact.ProfileContact;
import module.contactsearch.ContactSearchFetcher;
import module.lookup.CountryFetcher;
import module.fitness.FitnessListRequest;
import module.groups.GroupItem;
import module.groups.GroupListRequest;
import module.influencer.FollowerItem;
import module.influencer.InfluencerCategoryApi;
import module.influencer.InfluencerListApi;
import module.influencer.InfluencerSummary;
import module.job.JobItem;
import module.job.JobSearchFetcher;
import module.message.Message;
import module.message.MessageListApi;
import module.members.MemberListParser;
import module.members.NetworkUser;
import module.news.NewsCommentsProcessor;
import module.news.NewsListProcessor;
import module.notification.NotificationItem;
import module.notification.NotificationParser;
import module.profile.PersonalInfoApi;
import module.profile.SportsSearchApi;
import module.professional.ProfessionalService;
import module.profile2.CompanyUserApi;
import module.profile2.CompanyUserFetcher;
import module.profile2.SearchUserFetcher;
import module.profile2.UserItem;
import module.profile3.JobTitleApi;
import module.recruiter.Recruiter;
import module.recruiter.RecruiterListLoader;
import module.category.SchoolItem;
import module.category.SchoolLookup;
import module.ai.CompanySearchTask;
import module.ai.MemberItem;
import module.ai.PersonSearchTask;
import module.state.PostStateService;
import module.state.StateService;
import module.category3.CategoryLoader;
import module.traits.TraitItem;
import module.traits.TraitLoader;
import module.unfollow.UnfollowEntry;
import module.unfollow.UnfollowListFetcher;
import module.wall.FuelItem;
import module.wall.LikeUsers;
import module.wall.WallParser;
import module.wall2.Comment;
import module.wall2.FeedItem;
import module.wall2.GroupInvite;
import module.wall2.GroupInvitesRequest;
import module.wall2.WallPostsRequest;
import module.wall2.WallPostRequest;

/**
 * Has no public constructor, so getInstance is how other classes reach it; no method reads a
 * field, so each works on its arguments alone.
 */
public class ApiService {
    /**
     * Stays null until the first getInstance call, then holds the object returned by every later
     * call.
     */
    private static ApiService instance;

    private ApiService() {
    }

    /**
     * Creates the instance only while the field is still null, so two calls in a row return the
     * same object.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * Sends only the user id, under the key of the imported module.groups GroupListRequest, and
     * returns that task's parsed group list; fetchGroupListItems uses the other, module.wall2,
     * class of that name.
     */
    public List<GroupItem> fetchUser(String userid)
    {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(GroupListRequest.GroupRequestKey.userid, userid);

        GroupListRequest task = new GroupListRequest();

        return executeRequest(task,params);

    }


    /**
     * Sends six person-search fields; the int values are turned into text, so startPoint 20,
     * numRecords 10 and searchCounter 2 go out as "20", "10" and "2".
     */
    public List<MemberItem> searchRecords(String searchType, int startPoint, int numRecords, String searchQuery, String userId, int searchCounter) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
        params.put(PersonSearchTask.PersonSearchParam.search_type, searchType);
        params.put(PersonSearchTask.PersonSearchParam.start, "" + startPoint);
        params.put(PersonSearchTask.PersonSearchParam.no_of_records, "" + numRecords);
        params.put(PersonSearchTask.PersonSearchParam.search_txt, searchQuery);
        params.put(PersonSearchTask.PersonSearchParam.userid, userId);
        params.put(PersonSearchTask.PersonSearchParam.searchcounter, "" + searchCounter);

        // The search type is stored in the map and also handed to the task's constructor, so the
        // task gets it both ways.
        PersonSearchTask task = new PersonSearchTask(searchType);

        return executeRequest(task, params);
    }

    /**
     * Pages through the influencers of one category; start 0 is stored as "0", and the category
     * string is stored unchanged, null included, since HashMap accepts null values.
     */
    public List<FollowerItem> fetchInfluencers(String userid, int start, String category) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();


        params.put(InfluencerListApi.ListParams.userid, userid);

        params.put(InfluencerListApi.ListParams.start, "" + start);

        params.put(InfluencerListApi.ListParams.influencer_category, category);


        InfluencerListApi task = new InfluencerListApi();

        return executeRequest(task, params);


    }

    /**
     * String.valueOf gives the same text as the "" + start form used elsewhere, so start 15 is
     * stored as "15".
     */
    public List<FollowerItem> fetchSearchResults(String userid, int start, String userType, String searchQuery) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(FollowedInfluencers.FollowedParam.userid, userid);
        params.put(FollowedInfluencers.FollowedParam.start, String.valueOf(start));
        params.put(FollowedInfluencers.FollowedParam.user_type, userType);
        params.put(FollowedInfluencers.FollowedParam.search_keyword, searchQuery);

        FollowedInfluencers task = new FollowedInfluencers();


        return executeRequest(task, params);


    }

    /**
     * Sends two strings and no paging value, and returns the parsed influencer summaries.
     */
    public List<InfluencerSummary> fetchByUserType(String userId, String userType) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(InfluencerCategoryApi.CategoryParams.userid, userId);
        params.put(InfluencerCategoryApi.CategoryParams.user_type, userType);

        InfluencerCategoryApi task = new InfluencerCategoryApi();

        return executeRequest(task, params);
    }

    /**
     * Lists users of one company, one page at a time; both the keys and the task come from
     * SearchUserFetcher.
     */
    public List<UserItem> fetchCompanyUsers(String userId, String company, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(SearchUserFetcher.SearchUserParam.userid, userId);
        params.put(SearchUserFetcher.SearchUserParam.company, company);
        params.put(SearchUserFetcher.SearchUserParam.start, "" + startIndex);

        SearchUserFetcher task = new SearchUserFetcher();

        return executeRequest(task, params);

    }


    /**
     * The keys come from WallPostsRequest's parameter set, while MessageListApi sends them and
     * parses the reply into messages.
     */
    public List<Message> fetchActionMessages(String userId, String userType, int startIndex, String searchText) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(WallPostsRequest.WallParam.userid, userId);
        params.put(WallPostsRequest.WallParam.start, "" + startIndex);
        params.put(WallPostsRequest.WallParam.user_type, userType);
        // These five keys are put in the map on every call, each with an empty value, whatever the
        // arguments are.
        params.put(WallPostsRequest.WallParam.action, "");
        params.put(WallPostsRequest.WallParam.message_id, "");
        params.put(WallPostsRequest.WallParam.msg_user_type, "");
        params.put(WallPostsRequest.WallParam.del_arc_all, "");
        params.put(WallPostsRequest.WallParam.checked_id, "");
        params.put(WallPostsRequest.WallParam.search_txt, searchText);
        // The app type is fixed to "android" rather than taken from an argument.
        params.put(WallPostsRequest.WallParam.app_type, "android");

        MessageListApi task = new MessageListApi();

        return executeRequest(task, params);
    }

    /**
     * Pages through one master wall's posts; the device id is stored unchanged next to the user,
     * type, start and wall id.
     */
    public List<FeedItem> fetchMasterwallPosts(String userId, String userType, int start, String masterWallId, String deviceId) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(WallParser.WallParam.userid, userId);
        params.put(WallParser.WallParam.usertype, userType);
        params.put(WallParser.WallParam.start, "" + start);
        params.put(WallParser.WallParam.masterwall_id, masterWallId);
        params.put(WallParser.WallParam.device_id, deviceId);

        WallParser task = new WallParser();

        return executeRequest(task, params);
    }


    /**
     * Stores the sport under one of two keys, chosen by isPrimary, and never under both.
     */
    public List<UserItem> fetchSportsProfiles(String userId, String sport, int startIndex, boolean isPrimary) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(CompanyUserFetcher.CompanyUserParam.userid, userId);
        params.put(CompanyUserFetcher.CompanyUserParam.start, "" + startIndex);
        // For example, isPrimary true with "soccer" fills primary_sports; false puts "soccer"
        // under current_athletic_pursuite instead, and the other key stays out of the map.
        if (isPrimary) {
            params.put(CompanyUserFetcher.CompanyUserParam.primary_sports, sport);
        } else {
            params.put(CompanyUserFetcher.CompanyUserParam.current_athletic_pursuite, sport);
        }


        CompanyUserFetcher task = new CompanyUserFetcher();

        return executeRequest(task, params);
    }

    /**
     * The map stays empty: the input text, key and language go only to the
     * PlaceAutocompleteRequest constructor, so the task holds them itself.
     */
    public List<ApiResponse> fetchByThreeStrings(String input, String apiKey, String language) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        PlaceAutocompleteRequest task = new PlaceAutocompleteRequest(input, apiKey, language);

        return executeRequest(task, params);
    }

    /**
     * The userIdParam value is stored under the post_id key, not under a user key, and startIndex
     * pages through the result.
     */
    public List<FeedItem> fetchPostsByUser(String userId, String userType, String userIdParam, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(WallPostsRequest.WallParam.userid, userId);
        params.put(WallPostsRequest.WallParam.user_type, userType);
        params.put(WallPostsRequest.WallParam.post_id, userIdParam);
        params.put(WallPostsRequest.WallParam.start, "" + startIndex);

        WallPostsRequest task = new WallPostsRequest();

        return executeRequest(task, params);
    }


    /**
     * The keys come from wall2.GroupListRequest's parameter set, but the task that sends them is
     * NewsListProcessor.
     */
    public List<FuelItem> fetchAuthRecords(String userId, String userType, String start, String authId, String searchText) {
        // start arrives as a String and is stored as given, without the int-to-text step most
        // other query methods use.
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(module.wall2.GroupListRequest.GroupRequestKey.userid, userId);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.user_type, userType);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.start, start);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.auth_id, authId);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.search_txt, searchText);

        NewsListProcessor task = new NewsListProcessor();

        return executeRequest(task, params);
    }


    /**
     * jobCategory is stored under the jobtitle key and jobIds under jobids; startIndex is the only
     * value turned from int into text.
     */
    public List<JobItem> fetchJobSearch(String userId, String userType, String jobSearch, String jobCategory, String sortOption, int startIndex, String jobIds) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(JobSearchFetcher.JobSearchKey.userid, userId);
        params.put(JobSearchFetcher.JobSearchKey.user_type, userType);
        params.put(JobSearchFetcher.JobSearchKey.start, "" + startIndex);
        params.put(JobSearchFetcher.JobSearchKey.jobsearch, jobSearch);
        params.put(JobSearchFetcher.JobSearchKey.jobtitle, jobCategory);
        params.put(JobSearchFetcher.JobSearchKey.sort_by, sortOption);
        params.put(JobSearchFetcher.JobSearchKey.jobids, jobIds);

        JobSearchFetcher task = new JobSearchFetcher();

        return executeRequest(task, params);
    }


    /**
     * Most keys are ContactSearch parameters, but start and start_search use WallPostRequest keys. The
     * map is keyed by ValueProvider, so both key sets can sit in one map.
     */
    public List<Contact> fetchJobNotifications(String userId, String deljob, String delrec, String searchKeyword, String userLevel, String sort_by, String offset, int start, String start_search, String jobsearch) {
        // offset is a String stored as given, while start is an int turned into text, so 0 is
        // stored as "0"; the jobsearch argument goes under the flg key.
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(ContactSearch.SearchParam.userid, userId);
        params.put(ContactSearch.SearchParam.deljob, deljob);
        params.put(ContactSearch.SearchParam.delrec, delrec);
        params.put(ContactSearch.SearchParam.search_keyword, searchKeyword);
        params.put(ContactSearch.SearchParam.userLevel, userLevel);
        params.put(ContactSearch.SearchParam.sort, sort_by);
        params.put(ContactSearch.SearchParam.offset, offset);
        params.put(WallPostRequest.WallRequestParam.start, "" + start);
        params.put(WallPostRequest.WallRequestParam.start_search, start_search);
        params.put(ContactSearch.SearchParam.flg, jobsearch);

        ContactSearch task = new ContactSearch();

        return executeRequest(task, params);
    }

    /**
     * Uses the same ContactSearch keys as fetchJobNotifications, without offset and start, and
     * stores start_search under ContactSearch's own key; ContactSearchFetcher parses into
     * module.contactsearch.Contact, not module.contact.Contact.
     */
    public List<module.contactsearch.Contact> fetchFilteredJobs(String userId, String deljob, String delrec, String searchKeyword, String userLevel, String sort_by, String start_search, String jobsearch) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(ContactSearch.SearchParam.userid, userId);
        params.put(ContactSearch.SearchParam.deljob, deljob);
        params.put(ContactSearch.SearchParam.delrec, delrec);
        params.put(ContactSearch.SearchParam.search_keyword, searchKeyword);
        params.put(ContactSearch.SearchParam.userLevel, userLevel);
        params.put(ContactSearch.SearchParam.sort, sort_by);
        params.put(ContactSearch.SearchParam.start_search, start_search);
        params.put(ContactSearch.SearchParam.flg, jobsearch);

        ContactSearchFetcher task = new ContactSearchFetcher();

        return executeRequest(task, params);
    }


    // Sends the request, parses the response into a list and then releases memory.
    public <T extends ResettableModel> List<T> executeRequest(WebServiceApi task, Map<ValueProvider, String> params) {
        // The same task object sends the map here and parses the reply on the next line, so both
        // steps must use one task.
        ServiceRequest response = task.sendRequest(params);
        // T is inferred from the calling method's declared return type, for example List<JobItem>
        // in fetchJobSearch.
        List<T> result = task.parseList(response);

        // Runs only after parsing, so the raw response is no longer needed when the collection is
        // requested.
        finishRequest(task);
        return result;
    }

    /**
     * Called by executeRequest after each parse; the body only delegates to collectGarbage.
     */
    public void finishRequest(WebServiceApi task) {
        collectGarbage();
    }

    public void collectGarbage() {
        // System.gc only suggests a collection, which the JVM may run or skip; through
        // executeRequest this call happens on the calling thread after every query.
        System.gc();
    }

    /**
     * The search term is stored under CategoryService's search key and sent by a SportsSearchApi
     * task.
     */
    public List<ApiResponse> searchBySearchTerm(String searchTerm) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(CategoryService.SearchParam.search, searchTerm);

        SportsSearchApi reqTask = new SportsSearchApi();

        return executeRequest(reqTask, params);

    }


    /**
     * Builds the same PersonSearchTask keys as searchRecords but sends them through
     * CompanySearchTask, which also takes searchType in its constructor, and types the result as
     * ApiResponse.
     */
    public List<ApiResponse> searchJobSeekers(String searchType, int startPoint, int numRecords, String searchQuery, String userId, int searchCounter) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(PersonSearchTask.PersonSearchParam.search_type, searchType);
        params.put(PersonSearchTask.PersonSearchParam.start, "" + startPoint);
        params.put(PersonSearchTask.PersonSearchParam.no_of_records, "" + numRecords);
        params.put(PersonSearchTask.PersonSearchParam.search_txt, searchQuery);
        params.put(PersonSearchTask.PersonSearchParam.userid, userId);
        // searchCounter + "" gives the same text as the "" + form, so 3 is stored as "3".
        params.put(PersonSearchTask.PersonSearchParam.searchcounter, searchCounter + "");


        CompanySearchTask task = new CompanySearchTask(searchType);

        return executeRequest(task, params);
    }


    /**
     * Builds the same four FollowedInfluencers keys as fetchSearchResults but sends them through
     * FollowerList, so only the task and its parsing differ.
     */
    public List<FollowerItem> fetchUserTypeResults(String userId, int startIndex, String userType, String searchTerm) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(FollowedInfluencers.FollowedParam.userid, userId);
        params.put(FollowedInfluencers.FollowedParam.start, String.valueOf(startIndex));
        params.put(FollowedInfluencers.FollowedParam.user_type, userType);
        params.put(FollowedInfluencers.FollowedParam.search_keyword, searchTerm);

        FollowerList task = new FollowerList();


        return executeRequest(task, params);
    }

    /**
     * The post id goes under post_id and the userId argument under the m_id key, and startIndex
     * pages through the users that LikeUsers returns.
     */
    public List<UserItem> fetchPostsByPostId(String postId, String userId, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(LikeUsers.LikeUsersParam.post_id, postId);
        params.put(LikeUsers.LikeUsersParam.m_id, userId);
        params.put(LikeUsers.LikeUsersParam.start, "" + startIndex);

        LikeUsers task = new LikeUsers();

        return executeRequest(task, params);
    }


    /**
     * Pages through network members, with the advanced-search text stored under the AdvSearchName
     * key.
     */
    public List<NetworkUser> fetchAdvancedSearch(String userId, String userType, int startIndex, String advSearch) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(MemberListParser.MemberRequestKey.userid, userId);
        params.put(MemberListParser.MemberRequestKey.user_type, userType);
        params.put(MemberListParser.MemberRequestKey.start, "" + startIndex);
        params.put(MemberListParser.MemberRequestKey.AdvSearchName, advSearch);

        MemberListParser task = new MemberListParser();

        return executeRequest(task, params);

    }


    /**
     * startIndex is already a String, so "" + startIndex keeps its text unchanged, except that a
     * null argument becomes the four-character string "null".
     */
    public List<UnfollowEntry> fetchUnfollowEntries(String userId, String userType, String startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(FollowedInfluencers.FollowedParam.userid, userId);
        params.put(FollowedInfluencers.FollowedParam.user_type, userType);
        params.put(FollowedInfluencers.FollowedParam.start, "" + startIndex);

        // The keys come from FollowedInfluencers, but UnfollowListFetcher sends them and parses
        // the reply.
        UnfollowListFetcher task = new UnfollowListFetcher();

        return executeRequest(task, params);
    }

    /**
     * Pages through the comments of one news item, chosen by newsId, along with the viewer's id
     * and type.
     */
    public List<Comment> fetchNewsById(String userId, String userType, String newsId, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(NewsCommentsProcessor.CommentsParam.userid, userId);
        params.put(NewsCommentsProcessor.CommentsParam.user_type, userType);
        params.put(NewsCommentsProcessor.CommentsParam.news_id, newsId);
        params.put(NewsCommentsProcessor.CommentsParam.start, "" + startIndex);

        NewsCommentsProcessor task = new NewsCommentsProcessor();

        return executeRequest(task, params);
    }


    /**
     * Sends an empty map, so CategoryService alone decides what is fetched; the map is declared as
     * a HashMap here, which still fits executeRequest's Map parameter.
     */
    public List<Category> fetchSports() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        CategoryService task = new CategoryService();

        return executeRequest(task, params);
    }


    /**
     * Stores the text under SchoolLookup's search key, while fetchSchools sends the same task an
     * empty map.
     */
    public List<SchoolItem> searchSchools(String schoolSearch) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(SchoolLookup.SchoolAction.search, schoolSearch);

        SchoolLookup task = new SchoolLookup();

        return executeRequest(task, params);
    }


    /**
     * Pages through users by postal code, with keys and task both from CompanyUserApi.
     */
    public List<UserItem> fetchPostalCodeRecords(String userId, String postalCode, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(CompanyUserApi.UserParam.userid, userId);
        params.put(CompanyUserApi.UserParam.postalcode, postalCode);
        params.put(CompanyUserApi.UserParam.start, "" + startIndex);

        CompanyUserApi task = new CompanyUserApi();

        return executeRequest(task, params);
    }


    /**
     * Pages through recruiters that match the search text, with keys and task from
     * RecruiterListLoader.
     */
    public List<Recruiter> fetchTextSearch(String userId, String userType, int startIndex, String searchText) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(RecruiterListLoader.RecruiterRequestKey.userid, userId);
        params.put(RecruiterListLoader.RecruiterRequestKey.user_type, userType);
        params.put(RecruiterListLoader.RecruiterRequestKey.start, "" + startIndex);
        params.put(RecruiterListLoader.RecruiterRequestKey.txtSearch, searchText);

        RecruiterListLoader task = new RecruiterListLoader();

        return executeRequest(task, params);
    }
    /**
     * Works like fetchTextSearch but returns companies; its parameters put searchText before
     * startIndex, unlike fetchTextSearch, so callers must pass them in this order.
     */
    public List<CompanyItem> fetchTextSearchAlt(String userId,String userType,String searchText,int startIndex){
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
        params.put(CompanyListTask.CompanyRequestKey.userid, userId);
        params.put(CompanyListTask.CompanyRequestKey.user_type, userType);
        params.put(CompanyListTask.CompanyRequestKey.start, startIndex + "");
        params.put(CompanyListTask.CompanyRequestKey.txtSearch, searchText);
        CompanyListTask task = new CompanyListTask();
        return executeRequest(task,params);
    }


    /**
     * Sends no parameters, like fetchSports, but through CategoryFetcher.
     */
    public List<module.category5.Category> fetchInterests() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        CategoryFetcher task = new CategoryFetcher();

        return executeRequest(task, params);
    }

    /**
     * ProfessionalService's search key is also used by searchPersonalInfo, searchFitness and
     * searchTraits, each of which sends it through a different task.
     */
    public List<ApiResponse> searchProfessionals(String query) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(ProfessionalService.SearchAction.search, query);

        ProfessionalService task = new ProfessionalService();

        return executeRequest(task, params);
    }


    /**
     * Pages through group invites, with keys and task from GroupInvitesRequest.
     */
    public List<GroupInvite> fetchDetailRecords(String userId, String userType, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(GroupInvitesRequest.GroupInviteParam.userid, userId);
        params.put(GroupInvitesRequest.GroupInviteParam.user_type, userType);
        params.put(GroupInvitesRequest.GroupInviteParam.start, "" + startIndex);

        GroupInvitesRequest task = new GroupInvitesRequest();

        return executeRequest(task, params);
    }

    /**
     * Sets no search key, so SchoolLookup gets an empty map, unlike in searchSchools.
     */
    public List<SchoolItem> fetchSchools() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        SchoolLookup task = new SchoolLookup();

        return executeRequest(task, params);
    }

    /**
     * Stores the query under ProfessionalService's search key but sends it through
     * PersonalInfoApi.
     */
    public List<ApiResponse> searchPersonalInfo(String query) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(ProfessionalService.SearchAction.search, query);

        PersonalInfoApi task = new PersonalInfoApi();

        return executeRequest(task, params);
    }


    /**
     * Uses full package names because the imported GroupListRequest, which fetchUser uses, is the
     * module.groups class, and both classes have the same simple name.
     */
    public List<module.wall2.GroupItem> fetchGroupListItems(String userId, String userType, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(module.wall2.GroupListRequest.GroupRequestKey.userid, userId);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.user_type, userType);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.start, "" + startIndex);

        module.wall2.GroupListRequest task = new module.wall2.GroupListRequest();

        return executeRequest(task, params);
    }


    /**
     * Empty map, so CountryFetcher alone decides what is fetched.
     */
    public List<ApiResponse> fetchCountries() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        CountryFetcher task = new CountryFetcher();

        return executeRequest(task, params);
    }

    /**
     * Stores the query under ProfessionalService's search key and sends it through
     * FitnessListRequest.
     */
    public List<ApiResponse> searchFitness(String query) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(ProfessionalService.SearchAction.search, query);

        FitnessListRequest task = new FitnessListRequest();

        return executeRequest(task, params);
    }

    /**
     * Pages through profile contacts and returns module.contact.Contact items, the same type that
     * fetchJobNotifications returns.
     */
    public List<Contact> fetchQRecords(String userId, String userType, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(ProfileContact.ProfileParam.userid, userId);
        params.put(ProfileContact.ProfileParam.user_type, userType);
        params.put(ProfileContact.ProfileParam.start, "" + startIndex);

        ProfileContact task = new ProfileContact();

        return executeRequest(task, params);
    }

    /**
     * Empty map, so StateService alone decides what is fetched.
     */
    public List<ApiResponse> fetchStates() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        StateService task = new StateService();

        return executeRequest(task, params);
    }

    /**
     * Returns TraitItem entries parsed by TraitLoader, with the query stored under
     * ProfessionalService's search key.
     */
    public List<TraitItem> searchTraits(String query) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(ProfessionalService.SearchAction.search, query);

        TraitLoader task = new TraitLoader();

        return executeRequest(task, params);
    }


    /**
     * Reuses the wall2.GroupListRequest user, type and start keys, but NotificationParser sends the
     * request and parses the reply.
     */
    public List<NotificationItem> fetchNotifications(String userId, String userType, int startIndex) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(module.wall2.GroupListRequest.GroupRequestKey.userid, userId);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.user_type, userType);
        params.put(module.wall2.GroupListRequest.GroupRequestKey.start, "" + startIndex);

        // The three values are stored just as fetchGroupListItems stores them; only the task, and
        // so the returned item type, differs.
        NotificationParser task = new NotificationParser();

        return executeRequest(task, params);
    }


    /**
     * Empty map, so PostStateService alone decides what is fetched.
     */
    public List<ApiResponse> fetchPostStates() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        PostStateService task = new PostStateService();

        return executeRequest(task, params);
    }

    /**
     * Returns SchoolItem entries, though the query is sent through JobTitleApi under its own
     * search key.
     */
    public List<SchoolItem> searchJobTitles(String search) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        params.put(JobTitleApi.JobTitleField.search, search);

        JobTitleApi task = new JobTitleApi();

        return executeRequest(task, params);

    }

    /**
     * Empty map; the imported CategoryLoader is the module.category3 class, so the items are
     * module.category3.Category.
     */
    public List<module.category3.Category> fetchSubCategories() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();

        CategoryLoader task = new CategoryLoader();

        return executeRequest(task, params);
    }

    /**
     * Sends no parameters; category4.CategoryLoader alone decides what is fetched.
     */
    public List<module.category4.Category> fetchItemCategories() {
        HashMap<ValueProvider, String> params = new HashMap<ValueProvider, String>();
        // Fully qualified because the simple name CategoryLoader already refers to the imported
        // module.category3 class.
        module.category4.CategoryLoader task = new module.category4.CategoryLoader();
        return executeRequest(task, params);

    }


}
