/*
 * Runs the home wall screen. onCreate builds the layout, reads the stored user from UserDatabase,
 * starts a WallLoadTask for the first page and then registers the device for push messages.
 * WallLoadTask fetches posts through ApiService and appends them to `posts` together with like
 * flags, like counts, comment counts and selection flags. These are parallel lists that
 * WallAdapter reads by the same row index, so they must grow and be cleared in lockstep.
 * WallAdapter.getView binds each row according to the post type and gathers master ids into
 * masterIdList, which the next WallLoadTask sends back with its request. Tapping a post image or
 * video opens a full-screen overlay through expandImage or expandVideo, which onBackPressed
 * closes; the share helpers build Facebook feed parameters or open a LinkedIn auth dialog, and
 * onActivityResult updates like state or restarts the screen.
 */
package com.dalvavel;

import module.common.endpoint.ServiceAddress;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.d.a.ab;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gcm.GCMRegistrar;
import com.google.code.linkedinapi.client.oauth.LinkedInAccessToken;
import com.module.widget.HorizontalListView;
import com.module.widget.TouchHighlightImageButton;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.application.ProgressWebViewClient;
import module.common.application.TextLinkifier;
import module.common.config.LinkUtils;
import module.common.dialog.LinkedInAuthDialog;
import module.common.task.ContextTask;
import module.common.task.RegIdVerifyTask;
import module.database.UserDatabase;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;
import module.wall.FuelItem;
import module.wall.MemberListAdapter;
import module.wall2.Comment;
import module.wall2.FeedItem;

/**
 * Several views used in this class are declared in ActivityBase, not here: wrapperLayout,
 * topLayout, footerContainer, backgroundLayout, homeLayout, homeBadgeLayout, postText, postImage
 * and the tab icons and texts. Code below reads and hides them freely, so renaming or removing
 * them in the base class breaks this screen.
 */
public class ActivityHome extends ActivityBase {
    /**
     * The list view shows the wall. onCreate gives it a header and a footer, sets WallAdapter as
     * its adapter and attaches a refresh listener and a scroll listener.
     */
    PullToRefreshListView wallList;
    WallAdapter wallAdapter;
    /**
     * `posts` is the list object handed to WallAdapter in onCreate. WallLoadTask clears it and
     * appends to it in place and then calls notifyDataSetChanged, so the list must be mutated,
     * never replaced, or the adapter keeps showing the old list.
     */
    List<FeedItem> posts, feedItems;
    /**
     * This one field holds whichever background task was started last: the first WallLoadTask,
     * then RegisterTask or RegIdVerifyTask from registerDevice. Once a later task is stored here,
     * the earlier one is no longer referenced by this field.
     */
    ContextTask registerTask;
    ContextTask shareTask;
    String currentUserId, masterId;
    /**
     * Like and comment counts are kept as decimal strings at the same index as their post in
     * `posts`. getView and onActivityResult parse them with Integer.valueOf, which throws
     * NumberFormatException on non-numeric text, so WallLoadTask stores "0" for any missing count.
     */
    ArrayList<String> likeCounts, commentCounts;
    /**
     * likedFlags.get(i) is true when post i is liked by the current user. WallLoadTask derives it
     * from the post's isLike field, and onActivityResult overwrites it after a like screen
     * returns.
     */
    ArrayList<Boolean> likedFlags;
    /**
     * Holds every master id seen in getView, each one followed by a comma. masterIdList is rebuilt
     * from it by dropping the final comma.
     */
    StringBuilder masterIdBuilder;
    RelativeLayout screenLayout;
    View headerView, footerView;
    ImageView expandedImage;

    FrameLayout progressContainer;
    int startPosition;
    RelativeLayout hiddenLayout, blankLayout, blurLayout;
    /**
     * Length, in milliseconds, of the zoom AnimatorSet built in expandImage and expandVideo.
     */
    private int animDuration = 400;
    TextView influencerText;
    com.nhaarman.supertooltips.b toolTipController;
    ToolTipRelativeLayout tooltipLayout;
    boolean loading = false;
    PopupWindow popupWindow;
    AlertHelper alertHelper = new AlertHelper();
    NetworkChecker connectionChecker;
    int loadedCount = 0;
    LinearLayout titleLayout;
    private SharedPreferences preferences3;
    RelativeLayout container, feedLayout;
    FuelItem cacheHelper;
    ImageView influencerImage;
    ProgressBar influencerProgress;
    int page = 0;
    /**
     * Post ids already appended to `posts`. WallLoadTask skips any fetched post whose id is in
     * this list, so a post returned on two pages appears only once. It is replaced with a new
     * empty list when page 0 loads.
     */
    ArrayList<String> postIds = new ArrayList<String>();
    /**
     * ShareTask reads this post id when it runs, so it must be set before that task starts.
     */
    String sharedPostId = "";
    /**
     * Set to 0 by the WallLoadTask constructor and by onPreLoad, and back to 1 at the end of
     * onPostLoad. A value of 0 therefore means a wall load is in progress.
     */
    public int loadState = 1;
    int pageCount = 0;
    public int pendingPage = 0;
    ProgressBar bottomProgressBar;
    String postTitle, postDescription, postLink, postPicture, postStatus, postCaption, linkUrl;

    /**
     * Comma-separated master ids with no trailing comma, for example "7,9". getView builds it and
     * WallLoadTask passes it to fetchMasterwallPosts; it is reset to "" when page 0 loads.
     */
    String masterIdList = "";
    /**
     * Set by bindPostHeader from the mId of the post opened in the overlay; it starts as "0".
     */
    String currentMasterId = "0";
    private GoogleAnalytics analytics;
    private Tracker tracker;
    String analyticsCode;
    ImageView backButton12;
    private LayoutInflater inflater;
    TextView nameText, timeText, shareText;
    ImageView popButton, likeButton, saveButton;
    /**
     * currentPostId, currentPostImage and currentPostName describe the post shown in the
     * full-screen overlay. bindPostHeader sets all three.
     */
    String currentPostId;
    String currentPostImage;
    String currentPostName;
    /**
     * Row index of the post open in the overlay, or -1 when no post is open. expandImage and
     * expandVideo set it, and onBackPressed resets it to -1.
     */
    int expandedPosition = -1;

    // linked In
    LinkedInAccessToken linkedInToken = null;

    /* facebook */
    private static String facebookAppId = "YOUR_FACEBOOK_APP_ID"; // Facebook App ID
    /**
     * The type of this field is named by letters only. All calls on it in this file go through its
     * a(...) overloads, in loginAndShare and shareOnFacebook.
     */
    private com.facebook.a.b facebookSession;
    ProgressBar lastProgressBar;
    ProgressBar loadProgress;
    int screenWidth, screenHeight;
    /**
     * The last zoom AnimatorSet that was started. Both expand methods cancel it before starting a
     * new one, so a second tap during a zoom does not leave two animations moving expandedImage.
     */
    Animator animator;

    /**
     * Height in pixels read from the iv_post_height dimension. Video rows and the embedded video
     * web view use it as a fixed height; getDimension returns a float, which the cast truncates.
     */
    int postHeight;
    VideoView videoView;
    MediaController mediaController;

    boolean isLoading = false;

    /**
     * Builds the screen in a fixed order. The screen layout is inflated into wrapperLayout before
     * any findViewById call, the parallel lists exist before the adapter takes references to them,
     * and the first WallLoadTask starts before the remaining views and click listeners are wired.
     * registerDevice runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static flag in LinkUtils that records that the home screen has been created. Other
        // code can read it.
        LinkUtils.homeVisible = true;
        // Creates the object kept in facebookSession, passing it facebookAppId. loginAndShare and
        // shareOnFacebook use this object.
        facebookSession = new com.facebook.a.b(facebookAppId);

        Log.e("CURRENT", "" + LinkUtils.lastUrl);
        inflater = getLayoutInflater();
        // The screen layout is added under wrapperLayout. findViewById below only finds ids such
        // as listView_wall after this addView has run.
        screenLayout = (RelativeLayout) inflater.inflate(R.layout.screen_home, null);
        wrapperLayout.addView(screenLayout);
        // On API levels above 9, a thread policy built with permitAll is installed, so StrictMode
        // does not flag disk or network access made on the main thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Opens the web view icon database in the app's private "icons" directory.
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
        masterIdBuilder = new StringBuilder();
        // Builds the analytics tracker from the Analyticalcode string resource. The "&cd" key sets
        // the screen name the tracker reports.
        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        tracker.set("&cd", "HOME Screen");
        // These lists are created empty here and passed to WallAdapter further down. They must
        // exist before the adapter is built, because the adapter keeps these exact objects.
        posts = new ArrayList<FeedItem>();
        likedFlags = new ArrayList<Boolean>();
        likeCounts = new ArrayList<String>();
        commentCounts = new ArrayList<String>();
        postSelected = new ArrayList<Boolean>();
        cacheHelper = new FuelItem();
        postHeight = (int) getResources().getDimension(R.dimen.iv_post_height);
        // Reads the logged-in user. userId becomes currentUserId and userType becomes masterId,
        // and the database is closed right after the two reads.
        UserDatabase db = UserDatabase.getInstance(this);
        db.open();
        currentUserId = db.getUser().userId;
        masterId = db.getUser().userType;
        db.close();
        // The optional "start" extra overrides startIndex, which is otherwise 0. For example, an
        // intent carrying start=2 makes startIndex 2; that value reaches WallAdapter and the first
        // WallLoadTask as its page, so a value other than 0 skips the page-0 reset in onPreLoad.
        startPosition = getIntent().getIntExtra("start", -1);
        if (startPosition != -1)
            startIndex = startPosition;

        // A shared LinkUtils counter. WallLoadTask sets it to 1 when a load returns no posts and
        // to 0 otherwise; here it starts at 0.
        LinkUtils.loadedPages = 0;
        titleLayout = (LinearLayout) findViewById(R.id.lltitle);
        bottomProgressBar = (ProgressBar) findViewById(R.id.progressBarLast);
        progressContainer = (FrameLayout) findViewById(R.id.ll_progress);

        // This local inflater shadows the field of the same name. Both inflate the wall header and
        // footer with no parent, so those views are only attached when added to the list.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.header_wall, null, false);
        footerView = inflater.inflate(R.layout.footer_layout, null, false);
        tooltipLayout = (ToolTipRelativeLayout) findViewById(R.id.tooltipframelayout);
        wallList = (PullToRefreshListView) findViewById(R.id.listView_wall);
        wallList.setScrollingCacheEnabled(false);
        loadProgress = (ProgressBar) findViewById(R.id.pb_load);
        // The screen width in pixels is passed as the first argument of setRefreshListener,
        // together with a HomeRefreshListener bound to this activity.
        int refreshHeight = getResources().getDisplayMetrics().widthPixels;
        wallList.setRefreshListener(refreshHeight, new HomeRefreshListener(this));
        // Stores the display size in screenWidth and screenHeight. Image rows use screenWidth to
        // scale post images to full width.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        influencerText = (TextView) headerView.findViewById(R.id.tv_seeinfluencers);
        influencerImage = (ImageView) headerView.findViewById(R.id.imageView_influencer);
        influencerProgress = (ProgressBar) headerView.findViewById(R.id.progressBar_influencer_wall);
        influencerText.setOnClickListener(new InfluencersNavListener(this));
        influencerImage.setOnClickListener(new InfluencersButtonListener(this));
        // Starts the ab call chain for the influencer header image. It passes the address from
        // ServiceAddress.of, then LinkUtils.messageCount for both numeric arguments, then
        // influencerImage as the target with a HideViewListener.
        ab.a(this)
                .a(ServiceAddress.of("https://beta.sportsapp.example/images/wall_influencer_img_android.jpg"))
                .a(LinkUtils.messageCount, LinkUtils.messageCount).c()
                .a(influencerImage, new HideViewListener(this));

        // The header and footer are added before setAdapter is called, and the adapter receives
        // the lists and startIndex prepared above.
        wallList.addHeaderView(headerView);
        wallList.addFooterView(footerView);
        wallAdapter = new WallAdapter(this, posts, startIndex, likedFlags, likeCounts, commentCounts, false, loadProgress);
        wallList.setAdapter(wallAdapter);
        // Starts the first wall load. currentUserId and masterId are passed in that order, so the
        // task stores currentUserId as masterKey and masterId as athleteId, and it uses startIndex
        // as its page.
        registerTask = new WallLoadTask(this, currentUserId, masterId, startIndex, wallList);
        registerTask.execute(new String[0]);
        nameText = (TextView) findViewById(R.id.textView_name121);
        timeText = (TextView) findViewById(R.id.textViewTime);
        shareText = (TextView) findViewById(R.id.textViewShare);
        expandedImage = (ImageView) findViewById(R.id.expanded_image);
        // expandedImage stays hidden until expandImage shows it. FIT_CENTER keeps the whole image
        // visible inside the overlay.
        expandedImage.setVisibility(View.GONE);
        expandedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        hiddenLayout = (RelativeLayout) findViewById(R.id.r7);
        feedLayout = (RelativeLayout) findViewById(R.id.r6);
        blankLayout = (RelativeLayout) findViewById(R.id.blankview);
        blurLayout = (RelativeLayout) findViewById(R.id.blurview);
        container = (RelativeLayout) findViewById(R.id.conatiner);
        videoView = (VideoView) findViewById(R.id.VD_View);
        likeButton = (ImageView) findViewById(R.id.imageView_thumb);
        popButton = (ImageView) findViewById(R.id.imageView_pop);
        saveButton = (ImageView) findViewById(R.id.imageView_save);
        backButton12 = (ImageView) findViewById(R.id.imageViewBack);
        notificationIcon.setImageResource(R.drawable.noti);
        notificationText.setTextColor(getResources().getColor(R.color.gray_text));
        homeText.setTextColor(getResources().getColor(R.color.bluedark));
        homeIcon.setImageResource(R.drawable.homeblue);
        messageText.setTextColor(getResources().getColor(R.color.gray_text));
        messageIcon.setImageResource(R.drawable.msg_new);
        // When the intent carries a LINKDECIPHER extra, the footer and top bars are hidden and the
        // link is passed to LinkUtils.handleLink. blankLayout stays visible in this case; in the
        // normal case it is hidden.
        if (getIntent().hasExtra("LINKDECIPHER")) {
            footerContainer.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);

            String linkUrl;
            try {
                // The extra is URL-decoded as UTF-8. If that encoding is reported unsupported, the
                // raw extra is used instead, lowercased.
                linkUrl = URLDecoder.decode(getIntent().getStringExtra("LINKDECIPHER"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                linkUrl = getIntent().getStringExtra("LINKDECIPHER").toLowerCase();
            }
            // LinkUtils.isLoading is set before handleLink runs and receives the progress bar, the
            // two bars and blankLayout.
            LinkUtils.isLoading = true;
            LinkUtils.handleLink(this, linkUrl, currentUserId, bottomProgressBar, footerContainer, topLayout, blankLayout);
        } else {
            blankLayout.setVisibility(View.GONE);
        }
        // homeLayout opens notifications through NotificationTabClickListener, and homeBadgeLayout
        // triggers RefreshFeedClickListener. WallLoadTask.onPostLoad shows homeLayout and hides
        // homeBadgeLayout whenever a load returns posts.
        homeLayout.setOnClickListener(new NotificationTabClickListener(this));
        homeBadgeLayout.setOnClickListener(new RefreshFeedClickListener(this));
        hiddenLayout.setOnClickListener(new NoOpClickListener4(this));
        saveButton.setOnClickListener(new ShowDialogClickListener3(this));
        backButton12.setOnClickListener(new StopVideoClickListener2(this));
        popButton.setOnClickListener(new OpenAllCommentsClick(this));
        postText.setOnClickListener(new PostOnWallClick(this));
        postImage.setOnClickListener(new PostOnWallSecondClick(this));
        titleLayout.setOnClickListener(new MyProfileClick(this));
        // A tap on the blur layer goes to DismissPopupClick, and scrolling the list is handled by
        // HomeScrollListener.
        blurLayout.setOnClickListener(new DismissPopupClick(this));
        wallList.setOnScrollListener(new HomeScrollListener(this));
        // Push registration starts after the wall load has been started, so a connection error
        // dialog from registerDevice appears over a screen that is already built.
        registerDevice();
    }

    // Left offset of the view, summed over its parents up to the root view.
    final int getRelativeLeft(View view) {
        int left;
        // The recursion ends when a view's parent is the root view. For example, a view at left 12
        // inside a parent at left 40, whose parent is the root, gives 40 + 12 = 52.
        if (view.getParent() == view.getRootView()) {
            left = view.getLeft();
        } else {
            int viewLeft = view.getLeft();
            left = getRelativeLeft((View) view.getParent()) + viewLeft;
        }
        return left;
    }

    // Top offset of the view, summed over its parents up to the wrapper layout.
    final int getRelativeTop(View view) {
        int top;
        // Unlike getRelativeLeft, this climbs only up to wrapperLayout, so the result is measured
        // from wrapperLayout's top edge, not the window. The view passed in must lie somewhere
        // under wrapperLayout.
        if (view.getParent() == wrapperLayout) {
            top = view.getTop();
        } else {
            int viewTop = view.getTop();
            top = getRelativeTop((View) view.getParent()) + viewTop;
        }
        return top;
    }

    // Checks the connection and registers the device for push messages.
    public void registerDevice() {
        // A new NetworkChecker is built on every call. When it reports no connection, an alert
        // dialog is shown and no registration is attempted.
        connectionChecker = new NetworkChecker(getApplicationContext());
        if (!connectionChecker.isConnected()) {
            alertHelper.showAlertDialog(this, "Internet Connection Error", "Please connect to working Internet connection", false);
        } else {
            // checkDevice and checkManifest run before any registration id is read.
            GCMRegistrar.checkDevice(this);
            GCMRegistrar.checkManifest(this);
            // An empty registration id means this device has none yet. register is called with the
            // sender id, and a RegisterTask is started right after.
            if (GCMRegistrar.getRegistrationId(this).equals("")) {
                GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
                registerTask = new RegisterTask(this);
                registerTask.execute(new String[0]);
            } else {
                // When an id already exists, the stored id is read before clearCurrentReg runs;
                // reading it after the clear would lose the value being compared. The current id
                // from GCMRegistrar is then saved in its place.
                UserDatabase db = UserDatabase.getInstance(this);
                db.open();
                String savedRegistrationId = db.getRegId();
                String userId = db.getUser().userId;
                db.clearCurrentReg();
                String registrationId = GCMRegistrar.getRegistrationId(this);
                db.saveRegId(registrationId);
                db.close();
                // Only when the stored and current ids differ does a RegIdVerifyTask run,
                // receiving the new id, the old id and the user id. Equal ids start no task.
                if (!savedRegistrationId.equals(registrationId)) {
                    registerTask = new RegIdVerifyTask(this, GCMRegistrar.getRegistrationId(this), savedRegistrationId, userId);
                    registerTask.execute(new String[0]);
                }
            }
        }
    }

    /**
     * pop up for expanding image
     **/
    public void expandImage(final View thumbView, Drawable img, final FeedItem item, final int index) {
        // bindPostHeader runs first, so the overlay header shows the tapped post's name, time and
        // like icon. `index` must be a valid index into likedFlags.
        bindPostHeader(item, index);
        this.expandedPosition = index;
        // The save button is shown for images; expandVideo hides it.
        saveButton.setVisibility(View.VISIBLE);
        // Without a laid-out container (its layout was hidden) there is no zoom to animate from.
        if (android.os.Build.VERSION.SDK_INT < 11 || container.getWidth() == 0) {
            feedLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            footerContainer.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            expandedImage.setImageDrawable(img);
            expandedImage.setVisibility(View.VISIBLE);
            expandedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            feedLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            footerContainer.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            // Cancels a zoom that may still be running before the overlay image is replaced and a
            // new zoom starts.
            if (animator != null) {
                animator.cancel();
            }
            // expandedImage is disabled while it animates. ClearAnimationListener2, attached
            // below, receives the set's events.
            expandedImage.setEnabled(false);
            expandedImage.setImageDrawable(img);
            expandedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

            final Rect startBounds = new Rect();
            final Rect finalBounds = new Rect();
            final Point globalOffset = new Point();

            // startBounds is the thumbnail's visible rectangle and finalBounds is the container's.
            // Offsetting both by the container's global offset puts them in the container's own
            // coordinates, which are the coordinates View.X and View.Y use inside it.
            thumbView.getGlobalVisibleRect(startBounds);
            container.getGlobalVisibleRect(finalBounds, globalOffset);
            startBounds.offset(-globalOffset.x, -globalOffset.y);
            finalBounds.offset(-globalOffset.x, -globalOffset.y);

            float startScale;
            // startBounds is widened or heightened to the container's aspect ratio, so a uniform
            // startScale makes the enlarged image cover the thumbnail exactly. For example, a
            // 200x100 thumbnail and a 1000x1600 container: 0.625 is not greater than 2.0, so
            // startScale = 200/1000 = 0.2, startHeight = 320, deltaHeight = 110, and startBounds
            // grows 110 pixels up and 110 pixels down.
            if ((float) finalBounds.width() / finalBounds.height()
                    > (float) startBounds.width() / startBounds.height()) {
                startScale = (float) startBounds.height() / finalBounds.height();
                float startWidth = startScale * finalBounds.width();
                float deltaWidth = (startWidth - startBounds.width()) / 2;
                // Rect fields are ints, so the compound assignment truncates the float delta
                // toward zero.
                startBounds.left -= deltaWidth;
                startBounds.right += deltaWidth;
            } else {
                startScale = (float) startBounds.width() / finalBounds.width();
                float startHeight = startScale * finalBounds.height();
                float deltaHeight = (startHeight - startBounds.height()) / 2;
                startBounds.top -= deltaHeight;
                startBounds.bottom += deltaHeight;
            }
            // The pivot is set to the top-left corner, so scaling grows the image from the same
            // corner that the X and Y animators move from startBounds to finalBounds.
            expandedImage.setVisibility(View.VISIBLE);
            expandedImage.setPivotX(0f);
            expandedImage.setPivotY(0f);
            AnimatorSet set = new AnimatorSet();
            set
                    .play(ObjectAnimator.ofFloat(expandedImage, View.X,
                            startBounds.left, finalBounds.left))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.Y,
                            startBounds.top, finalBounds.top))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X,
                            startScale, 1f))
                    .with(ObjectAnimator.ofFloat(expandedImage,
                            View.SCALE_Y, startScale, 1f));
            // All four animators run together for animDuration milliseconds and slow down toward
            // the end. The set is kept in `animator` so the next expand can cancel it.
            set.setDuration(animDuration);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new ClearAnimationListener2(this));
            set.start();
            animator = set;
        }
        // The overlay like button is rebound on every open, so it acts on the post at `index`.
        likeButton.setOnClickListener(new LikeClickListener(this, index));

    }

    /**
     * Starts playback while it is being constructed: the constructor calls startVideo on the
     * constructing thread, before execute is called. The background step returns null without
     * doing anything, and onPostExecute only sets `completed`.
     */
    public class VideoPlayTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            markCompleted(result);
        }

        private Context context;
        private long postId;


        protected Void loadInBackground(String... params) {
            return null;
        }

        /**
         * started is true from construction. completed is set only by markCompleted, which runs
         * from onPostExecute.
         */
        boolean started = true, completed = false;
        VideoView videoView;
        View thumbView;
        FeedItem post;

        @Override
        protected void onPreExecute() {
        }

        public VideoPlayTask(Context context, long postId, VideoView videoView, View thumbView, FeedItem post) {
            this.context = context;
            this.postId = postId;
            this.videoView = videoView;
            this.thumbView = thumbView;
            this.post = post;
            // startVideo is called from the constructor, so `new VideoPlayTask(...)` starts the
            // video even if execute is never called.
            startVideo();
        }

        public void startVideo() {
            // A new MediaController replaces the activity's previous one on each play. hide is
            // called before it is attached to the video view.
            ActivityHome.this.mediaController = new MediaController(ActivityHome.this);
            ActivityHome.this.mediaController.hide();
            videoView.setMediaController(ActivityHome.this.mediaController);
            // post.video is parsed as a Uri and played as is; VideoCompletionListener2 receives
            // this task when playback completes.
            videoView.setVideoURI(Uri.parse(post.video));
            videoView.setOnCompletionListener(new VideoCompletionListener2(this));
            // expandedImage is hidden so it does not cover the video.
            expandedImage.setVisibility(View.GONE);
            videoView.start();
        }

        protected void markCompleted(Void v) {
            completed = true;
        }


    }

    /**
     * pop up for playing a video
     **/
    public void expandVideo(final View thumbView, Drawable img, final VideoView vd3, final FeedItem item, final int index) {
        // The header is bound and playback started before any visibility changes, so the video
        // view vd3 starts before it is made visible below.
        bindPostHeader(item, index);
        this.expandedPosition = index;
        new VideoPlayTask(this, -1L, vd3, thumbView, item).execute(new String[0]);


        // The save button is hidden for videos; expandImage shows it again.
        saveButton.setVisibility(View.GONE);
        if (android.os.Build.VERSION.SDK_INT < 11 || container.getWidth() == 0) {
            feedLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            footerContainer.setVisibility(View.GONE);
            // The thumbnail is hidden and vd3 is given a transparent background and shown. Both
            // branches do this; only the second one also animates.
            thumbView.setVisibility(View.GONE);
            vd3.setBackgroundColor(Color.TRANSPARENT);
            vd3.setVisibility(View.VISIBLE);
        } else {
            feedLayout.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            footerContainer.setVisibility(View.GONE);
            thumbView.setVisibility(View.GONE);
            vd3.setBackgroundColor(Color.TRANSPARENT);
            vd3.setVisibility(View.VISIBLE);

            if (animator != null) {
                animator.cancel();
            }

            final Rect startBounds = new Rect();
            final Rect finalBounds = new Rect();
            final Point globalOffset = new Point();

            thumbView.getGlobalVisibleRect(startBounds);
            container.getGlobalVisibleRect(finalBounds, globalOffset);
            startBounds.offset(-globalOffset.x, -globalOffset.y);
            finalBounds.offset(-globalOffset.x, -globalOffset.y);

            float startScale;
            if ((float) finalBounds.width() / finalBounds.height()
                    > (float) startBounds.width() / startBounds.height()) {
                startScale = (float) startBounds.height() / finalBounds.height();
                float startWidth = startScale * finalBounds.width();
                float deltaWidth = (startWidth - startBounds.width()) / 2;
                startBounds.left -= deltaWidth;
                startBounds.right += deltaWidth;
            } else {
                startScale = (float) startBounds.width() / finalBounds.width();
                float startHeight = startScale * finalBounds.height();
                float deltaHeight = (startHeight - startBounds.height()) / 2;
                startBounds.top -= deltaHeight;
                startBounds.bottom += deltaHeight;
            }
            // Uses the same bounds and scale arithmetic as expandImage: startBounds is stretched
            // to the container's aspect ratio before the four animators run.
            AnimatorSet set = new AnimatorSet();
            set
                    .play(ObjectAnimator.ofFloat(expandedImage, View.X,
                            startBounds.left, finalBounds.left))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.Y,
                            startBounds.top, finalBounds.top))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X,
                            startScale, 1f))
                    .with(ObjectAnimator.ofFloat(expandedImage,
                            View.SCALE_Y, startScale, 1f));
            set.setDuration(animDuration);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new AnimationClearListener(this));
            set.start();
            animator = set;
        }

        // Tapping expandedImage plays the video again through VideoPlayClick, and the like button
        // is rebound to this post's index.
        expandedImage.setOnClickListener(new VideoPlayClick(this, vd3, thumbView, item));
        likeButton.setOnClickListener(new PostLikeClickListener(this, index, item));

    }

    /**
     * Reads access_token and access_expires from the default shared preferences. When a token is
     * stored, it is handed to facebookSession and shareOnFacebook runs at once. The a(...) call
     * with the permission list and ShareLinkCallback below is made whether or not a token was
     * found.
     */
    public void loginAndShare(String facebookName, String facebookLink, String facebookDescription, String facebookPictureUrl) {
        preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
        String accessToken = preferences3.getString("access_token", null);
        long expiresTime = preferences3.getLong("access_expires", 0);
        // A missing token gives null, which skips this block; the expiry is read with a default of
        // 0 and is applied only when it is nonzero.
        if (accessToken != null) {
            facebookSession.a(accessToken);
            Log.d("FB Sessions", "" + facebookSession.a());
            shareOnFacebook(facebookName, facebookLink, facebookDescription, facebookPictureUrl);
        }

        if (expiresTime != 0) {
            facebookSession.a(expiresTime);
        }
        // Authorize facebook session.
        facebookSession.a(this, new String[]{"user_friends",
                "email",
                "publish_stream",
                "publish_actions",
                "manage_friendlists",
                "read_friendlists"},
                -1,
                new ShareLinkCallback(this, facebookLink, facebookName, facebookDescription, facebookPictureUrl));
    }

    /**
     * Copies the post's id, image, name and mId into the current-post fields. Name and time are
     * set only when non-empty, so an empty value leaves the previous post's text in place.
     */
    public void bindPostHeader(FeedItem item, int index) {
        this.currentPostId = item.postId;
        this.currentPostImage = item.imageUrl;
        this.currentPostName = item.name;
        this.currentMasterId = item.mId;

        if (item.name != null && item.name.length() > 0)
            nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));

        if (item.time != null && item.time.length() > 0)
            timeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.time)));

        // Chooses like1 when likedFlags marks the row as liked, and `like` otherwise.
        if (likedFlags.get(index)) {
            likeButton.setImageResource(R.drawable.like1);
        } else {
            likeButton.setImageResource(R.drawable.like);
        }
    }

    public void shareOnFacebook(String facebookName, String facebookLink, String facebookDescription, String facebookPictureUrl) {
        Bundle postParams = new Bundle();
        if (facebookName != null && facebookName.length() > 0) {
            postParams.putString("name", LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(facebookName)).toString());
        }
        if (facebookDescription != null && facebookDescription.length() > 0) {
            // These two exact strings, compared ignoring case, are treated as no description.
            if (facebookDescription.equalsIgnoreCase("http:///") || facebookDescription.equalsIgnoreCase("https:///")) {
                postParams.putString("description", "");
            } else {
                Log.e("TEXT TO SHARE ON FACEBOOK : ", LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(facebookDescription)).toString());
                postParams.putString("description", LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(facebookDescription)).toString());
            }

        }
        // A non-empty link is used both as the link and as the caption. Without one, a fixed site
        // address is used as the link and no caption is set.
        if (facebookLink != null && facebookLink.length() > 0) {
            Log.e("FACEBOOK SHARING LINK IS : ", facebookLink);
            postParams.putString("link", facebookLink);
            postParams.putString("caption", facebookLink);

        } else {
            Log.e("FACEBOOK SHARING LINK IS : ", facebookLink);
            postParams.putString("link", "https://www.sportsapp.example/");
        }
        // A picture is added only when its URL is non-empty.
        if (facebookPictureUrl != null && facebookPictureUrl.length() > 0) {
            postParams.putString("picture", facebookPictureUrl);
        }

        facebookSession.a(this, "feed", postParams, new EmptyShareCallback(this));
    }

    /**
     * Handles results by request code: 5 updates like state or restarts, 2 dismisses the popup, 1
     * restarts with the same intent, and 99 restarts with a fresh intent. Before any of these, the
     * footer bar is animated back in if it was hidden.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (footerContainer.getVisibility() == View.GONE) {
            Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.footer_bottom);
            footerContainer.startAnimation(outAnimation);
            footerContainer.setVisibility(View.VISIBLE);
        }
        // With a likepostid extra, the row index comes from LinkUtils.retryCount and the new liked
        // state from LinkUtils.hasUnreadMessages. For example, a count of "4" becomes "5" when
        // that flag is true and "3" when it is false, and the flag is copied into likedFlags.
        if (requestCode == 5 && resultCode == RESULT_OK) {

            if (data.hasExtra("likepostid")) {
                if (LinkUtils.hasUnreadMessages) {
                    likeCounts.set(LinkUtils.retryCount, (Integer.valueOf(likeCounts.get(LinkUtils.retryCount)) + 1) + "");
                } else {
                    likeCounts.set(LinkUtils.retryCount, (Integer.valueOf(likeCounts.get(LinkUtils.retryCount)) - 1) + "");
                }
                likedFlags.set(LinkUtils.retryCount, LinkUtils.hasUnreadMessages);
                wallAdapter.notifyDataSetChanged();

            } else {
                // Without the extra, the screen restarts with the same intent, so the same extras,
                // such as "start", apply again.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }

        }
        // Request code 2 only dismisses the popup, and only when it is showing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }

        // Request code 99 restarts with a new intent that carries no extras, regardless of
        // resultCode.
        if (requestCode == 99) {
            Intent intent = new Intent(getApplicationContext(), ActivityHome.class);
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // A back press first closes the overlay. It resets expandedPosition, restores both bars
        // and stops the video.
        if (feedLayout.getVisibility() == View.VISIBLE) {
            expandedPosition = -1;
            feedLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            footerContainer.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            if (videoView != null) videoView.stopPlayback();
        } else if (toolTipController != null) {
            toolTipController.a();
            toolTipController = null;
            blurLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /*Edit Text OnClickListener Class*/
    View.OnClickListener createEditorClickListener(final Context context, final FeedItem post, final EditText commentInput, final int index) {
        // The activity is passed as the listener's first argument and the given context
        // separately, together with the input field, the post and its row index.
        return new OpenCommentsClickListener(this, commentInput, context, post, index);
    }

    /**
     * Builds a focusable popup, full width and as tall as its content, that offers report and
     * unfollow actions for followItem. It sets LinkUtils.showAds, anchors the popup under the
     * row's report icon and lays a colour over backgroundLayout while it shows.
     */
    void showUnfollowPopup(PostViewHolder holder, FeedItem followItem) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_pop_up, null);
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setContentView(popupView);

        // The popup is given an empty BitmapDrawable as its background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout mainLayout = (RelativeLayout) popupView.findViewById(R.id.rl_popup);
        RelativeLayout unFollowLayout = (RelativeLayout) popupView.findViewById(R.id.rl_unfollow);
        final TextView unFollowTextView = (TextView) popupView.findViewById(R.id.txt_follow);
        View viewLine = popupView.findViewById(R.id.pop_up_line);
        ImageView unFollowImageView = (ImageView) popupView.findViewById(R.id.img_unfollow);
        unFollowImageView.setImageResource(R.drawable.unfollow);
        // The label reads "Unfollow " plus the post author's name, decoded and converted from
        // HTML.
        unFollowTextView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Unfollow " + followItem.name)));
        viewLine.setVisibility(View.VISIBLE);
        unFollowLayout.setVisibility(View.VISIBLE);
        // Tapping the main area goes to ReportPostClickListener2; the unfollow row passes its own
        // text and icon to FollowToggleClickListener.
        mainLayout.setOnClickListener(new ReportPostClickListener2(this, followItem));
        unFollowLayout.setOnClickListener(new FollowToggleClickListener(this, unFollowTextView, followItem, unFollowImageView));
        // OverlayDismissListener is called when the popup closes.
        popupWindow.setOnDismissListener(new OverlayDismissListener(this));
        LinkUtils.showAds = true;
        popupWindow.showAsDropDown(holder.reportIcon);
        // A ColorDrawable built from the ARGB string is set as backgroundLayout's foreground,
        // drawn over the screen behind the popup.
        final ColorDrawable cd = new ColorDrawable(Color.parseColor("#80111111"));
        backgroundLayout.setForeground(cd);
    }

    /**
     * Shows a LinkedIn auth dialog and a cancelable "Loading..." progress dialog, which is passed
     * into the auth dialog. The listener receives the strings in the order message, link, name,
     * description, image, which differs from this method's parameter order.
     */
    void showLoadingDialog(String shareMessage, String messageName, String messageDesc, String messageLink, String linkedinImage) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        LinkedInAuthDialog linkedInDialog = new LinkedInAuthDialog(this, progressDialog);
        linkedInDialog.show();
        linkedInDialog.addListener(new LinkedinShareTask2(this, shareMessage, messageLink, messageName, messageDesc, linkedinImage));
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * A selection flag per post at the same index as `posts`. WallLoadTask appends false for each
     * post it adds.
     */
    ArrayList<Boolean> postSelected;
    /**
     * Row index given by the "start" extra, otherwise 0. It is passed to WallAdapter and used as
     * the first WallLoadTask's page.
     */
    int startIndex = 0;

    /* Registers the push registration id with the server */
    public class RegisterTask extends ContextTask {
        Context context;
        String registrationId;
        String userId;

        /**
         * The stored registration id and user id are read from the database on the thread that
         * builds the task, before it is executed.
         */
        public RegisterTask(Context context) {
            this.context = context;
            UserDatabase db = UserDatabase.getInstance(this.context);
            db.open();
            registrationId = db.getRegId();
            userId = db.getUser().userId;
            db.close();
        }

        @Override
        protected Void doInBackground2(String... params) {
            // Passes an empty string, the current id from GCMRegistrar, the stored id read in the
            // constructor and the user id, in that order.
            GcmServerRegistrar.register(ActivityHome.this, "", GCMRegistrar.getRegistrationId(ActivityHome.this), registrationId, userId);
            return null;
        }

        @Override
        protected void onPreLoad() {
        }

        @Override
        protected void onPostLoad(Void result) {
            super.onPostLoad(result);
            // After the base onPostLoad, a GcmRegisterThread is started with this task.
            new GcmRegisterThread(this).start();
        }

        public void cancelLoad() {
        }

        @Override
        protected void onCancelledLoad(Void result) {
            // cancelLoad runs before the base cancellation handler.
            cancelLoad();
            super.onCancelledLoad(result);
        }
    }

    /* Reports a share of the current post to the server */
    public class ShareTask extends ContextTask {
        Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground2(String... params) {
            // The user id, sharedPostId, masterId and the literals "Android" and "share" are
            // passed to createSharePostRequest. Its return value is not kept.
            RequestFactory.getInstance().createSharePostRequest(ActivityHome.this.currentUserId, ActivityHome.this.sharedPostId, ActivityHome.this.masterId, "Android", "share");
            return null;
        }

        @Override
        protected void onPreLoad() {
        }

        @Override
        protected void onPostLoad(Void result) {
        }
    }


    /*ListView adapter for the wall posts*/
    public class WallAdapter extends BaseAdapter {
        /**
         * These are the activity's own list objects, received through the constructor, so changes
         * made by WallLoadTask show up here after notifyDataSetChanged.
         */
        ArrayList<String> likeCounts, commentCounts;
        Context context;
        List<FeedItem> posts;
        ArrayList<Boolean> likedFlags;
        LayoutInflater inflater;
        ColorDrawable colorDrawable;
        ActivityHome activity;
        final ActivityHome home = ActivityHome.this;
        /**
         * firstComment and secondComment are adapter fields that each getView call overwrites.
         * They hold the last row bound, not any particular post.
         */
        Comment firstComment, secondComment;
        String commentText = "";
        int ySize = 0;
        String commentDate = "";
        String name = "";
        String imageUrl = "";
        int startIndex = 0;
        String linkUrl = "";
        String postTitle = "";
        String postDescription = "";
        String shareDescription = "";
        String shareLink = "";
        String shareTitle = "";
        String shareImage = "";
        String sharedName = "";
        String shareDataTag = "";
        String sharedTime = "";
        String shareVideoUrl = "";
        /**
         * The progress bar passed in as footerprogress. getView hands it to TextLinkifier for link
         * rows.
         */
        ProgressBar progressBar;
        /**
         * Width in pixels from the web_preview_width dimension. Link preview images are scaled to
         * this width.
         */
        int webviewWidth;
        /**
         * Chooses between the two image-row branches in getView. onCreate passes false.
         */
        boolean showFooter = false;

        public WallAdapter(Context activity, List<FeedItem> posts, int startIndex, ArrayList<Boolean> likedFlags,
                           ArrayList<String> likeCounts, ArrayList<String> commentCounts, boolean showFooterAd, ProgressBar footerprogress) {
            this.context = activity;
            this.posts = posts;
            this.startIndex = startIndex;
            this.likedFlags = likedFlags;
            this.likeCounts = likeCounts;
            this.commentCounts = commentCounts;
            inflater = LayoutInflater.from(activity);
            // The white colour resource is read as a ColorDrawable.
            colorDrawable = (ColorDrawable) getResources().getDrawable(R.color.white);
            // The context must be an ActivityHome, or this cast throws ClassCastException.
            this.activity = (ActivityHome) context;
            showFooter = showFooterAd;
            webviewWidth = (int) context.getResources().getDimension(R.dimen.web_preview_width);
            progressBar = footerprogress;
        }

        /**
         * Returns the length of `posts`. getView reads likedFlags, likeCounts and commentCounts at
         * the same index, so those lists must be at least this long.
         */
        @Override
        public int getCount() {
            return posts.size();
        }

        @Override
        public Object getItem(int index) {
            return posts.get(index);
        }

        /**
         * The row position is used as the id, so ids shift when the lists are cleared and
         * reloaded.
         */
        @Override
        public long getItemId(int index) {
            return index;
        }


        /**
         * Rows are recycled, so every branch below must set all the views it depends on. A post
         * type that matches no branch changes none of the type-specific views, which keep whatever
         * the row last showed.
         */
        @Override
        public View getView(final int index, View view, ViewGroup parent) {
            PostViewHolder holder;

            // A new row is inflated and its child views are looked up once and cached in a
            // PostViewHolder stored as the view's tag; recycled rows get their holder back from
            // the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_group_wall, null);
                holder = new PostViewHolder();
                holder.deleteCommentIcon1 = (ImageView) view.findViewById(R.id.tv_del_comment1);

                holder.imageProgress = (ProgressBar) view.findViewById(R.id.progressBarIMage);
                holder.profileProgress = (ProgressBar) view.findViewById(R.id.progressBarProfile);
                holder.comment1Progress = (ProgressBar) view.findViewById(R.id.progressBarComment1);
                holder.comment2Progress = (ProgressBar) view.findViewById(R.id.progressBarComment2);
                holder.editCommentIcon1 = (ImageView) view.findViewById(R.id.iv_edit_comm1);
                holder.editCommentIcon2 = (ImageView) view.findViewById(R.id.iv_edit_comm2);
                holder.closeIcon = (ImageView) view.findViewById(R.id.tv_close);
                holder.editPostIcon = (ImageView) view.findViewById(R.id.iv_editpost);
                holder.deleteCommentIcon1 = (ImageView) view.findViewById(R.id.tv_del_comment1);
                holder.deleteCommentIcon2 = (ImageView) view.findViewById(R.id.tv_del_comment2);
                holder.comment1Layout = (LinearLayout) view.findViewById(R.id.ll_comment_1);
                holder.likesLayout = (LinearLayout) view.findViewById(R.id.ll_likes);
                holder.postLayout = (LinearLayout) view.findViewById(R.id.ll_post);
                holder.divider = view.findViewById(R.id.line);
                holder.joinList = (HorizontalListView) view.findViewById(R.id.list_new_join);
                holder.comment2Layout = (LinearLayout) view.findViewById(R.id.ll_comment_2);
                holder.footerLayout = (LinearLayout) view.findViewById(R.id.linearLayoutFooter);
                holder.commentsLayout = (RelativeLayout) view.findViewById(R.id.rl_comments);
                holder.userImage = (ImageView) view.findViewById(R.id.imageView_User_wall);
                holder.influencerIcon = (ImageView) view.findViewById(R.id.imageView_influencer_wall);
                holder.commenterName = (TextView) view.findViewById(R.id.textView_commenter_name);
                holder.commenterInfluencerIcon = (ImageView) view.findViewById(R.id.imageView_commenter_influencer);
                holder.commenterImage = (ImageView) view.findViewById(R.id.imageView_User_comment);
                holder.commenterImage2 = (ImageView) view.findViewById(R.id.imageView_User_comment_2);
                holder.commenterName2 = (TextView) view.findViewById(R.id.textView_commenter_name_2);
                holder.commenterInfluencerIcon2 = (ImageView) view.findViewById(R.id.imageView_commenter_influencer_2);
                holder.commentInput1 = (EditText) view.findViewById(R.id.edt_comment);
                // Both comment inputs show a Done action on the keyboard.
                holder.commentInput1.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.commentInput2 = (EditText) view.findViewById(R.id.edt_comment_2);
                holder.commentInput2.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.nameText = (TextView) view.findViewById(R.id.textView_name_wall);
                holder.timeText = (TextView) view.findViewById(R.id.textView_time_wall);
                holder.statusText = (TextView) view.findViewById(R.id.textView_status);
                holder.commentCountText = (TextView) view.findViewById(R.id.textView_comment_count);
                holder.shareCountText = (TextView) view.findViewById(R.id.textView_wall_share);
                holder.likeCountText = (TextView) view.findViewById(R.id.textView_likes_count);
                holder.commentEdit = (EditText) view.findViewById(R.id.editText_comment);
                holder.thumbImage = (ImageView) view.findViewById(R.id.imageView_thumb);
                holder.postImage = (TouchHighlightImageButton) view.findViewById(R.id.imageView_post);
                holder.webHostText = (TextView) view.findViewById(R.id.textviewwebhost);
                holder.webDescText = (TextView) view.findViewById(R.id.textviewdesc);
                holder.webIcon = (ImageView) view.findViewById(R.id.imageviewwebicon);
                holder.webLinkText = (TextView) view.findViewById(R.id.textviewweb);
                holder.webLayout = (LinearLayout) view.findViewById(R.id.ll_webView);
                holder.reportIcon = (ImageView) view.findViewById(R.id.tv_report_post);
                holder.groupArrow = (ImageView) view.findViewById(R.id.img_group_arrow);
                holder.groupNameText = (TextView) view.findViewById(R.id.textView_groupname);


                holder.masterWebView = (WebView) view.findViewById(R.id.webView_master);

                // The per-row web view is set up once when the row is created. It gets JavaScript,
                // DOM storage, databases and plugins, and LOAD_CACHE_ELSE_NETWORK, which uses a
                // cached copy when one exists even if it is expired.
                holder.masterWebView.getSettings().setJavaScriptEnabled(true);   // Enable JS
                holder.masterWebView.setWebChromeClient(new CustomWebChromeClient(this));
                holder.masterWebView.setWebViewClient(new ProgressWebViewClient(context, holder.masterWebView, holder.imageProgress));
                holder.masterWebView.getSettings().setLoadWithOverviewMode(true);
                holder.masterWebView.setVerticalScrollBarEnabled(false);
                holder.masterWebView.setHorizontalScrollBarEnabled(false);
                holder.masterWebView.getSettings().setDatabaseEnabled(true);
                holder.masterWebView.getSettings().setDomStorageEnabled(true);
                holder.masterWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                // On API 11 and above the web view is drawn with a software layer.
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    holder.masterWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                }
                holder.masterWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                holder.masterWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

                view.setTag(holder);
            } else {
                holder = (PostViewHolder) view.getTag();
            }
            final FeedItem post = posts.get(index);
            // The first post's id is stored in LinkUtils.lastSearchText each time row 0 is bound.
            if (index == 0) {
                LinkUtils.lastSearchText = post.postId;
            }
            // New master ids are added to masterIdList. Wrapping both sides in commas makes the
            // check match whole ids only: with "17,9", the id "7" is checked as ",7," against
            // ",17,9," and is appended. Starting from "", "7" gives "7" and then "9" gives "7,9".
            if (post.mId != null && post.mId.length() > 0) {
                if (!("," + masterIdList + ",").contains("," + posts.get(index).mId + ",")) {
                    masterIdBuilder.append(posts.get(index).mId);
                    masterIdBuilder.append(",");
                    masterIdList = masterIdBuilder.length() > 0 ? masterIdBuilder.substring(0,
                            masterIdBuilder.length() - 1) : "";
                }

                Log.e("Master_id", posts.get(index).mId + "");

            }
            // The author of a post sees close and edit icons; everyone else sees the report icon.
            // User ids are compared ignoring case.
            if (post.userId != null && post.userId.length() > 0 && post.userId.equalsIgnoreCase(currentUserId)) {
                holder.closeIcon.setVisibility(View.VISIBLE);
                holder.editPostIcon.setVisibility(View.VISIBLE);
                holder.reportIcon.setVisibility(View.GONE);
            } else {
                holder.closeIcon.setVisibility(View.GONE);
                holder.editPostIcon.setVisibility(View.GONE);
                holder.reportIcon.setVisibility(View.VISIBLE);
            }


            // A group post, marked by isGroup "1", shows the arrow and the group name, which opens
            // the group wall when tapped.
            if (post.isGroup != null && post.isGroup.length() > 0 && post.isGroup.equalsIgnoreCase("1")) {
                holder.groupArrow.setVisibility(View.VISIBLE);
                holder.groupNameText.setVisibility(View.VISIBLE);
                if (post.groupName != null && post.groupName.length() > 0) {
                    holder.groupNameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.groupName)));
                    holder.groupNameText.setOnClickListener(new OpenGroupWallClickListener(this, post));
                }
            } else {
                holder.groupArrow.setVisibility(View.GONE);
                holder.groupNameText.setVisibility(View.GONE);
            }

            // Click listeners are replaced on every bind, so a recycled row acts on the post it
            // now shows.
            holder.reportIcon.setOnClickListener(new MediaClickListener(this, holder, post));
            holder.closeIcon.setOnClickListener(new PostOptionsClickListener(this, index, post));
            holder.editPostIcon.setOnClickListener(new EditPostClickListener(this, post));
            // footerFlag "1" shows the footer bar and any other non-empty value hides it. The type
            // branches below may change it again.
            if (post.footerFlag != null && post.footerFlag.length() > 0) {
                if (post.footerFlag.equalsIgnoreCase("1")) {
                    holder.footerLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.footerLayout.setVisibility(View.GONE);
                }
            }

            // The thumb icon reflects likedFlags at this index.
            if (likedFlags.get(index) == false) {
                holder.thumbImage.setImageResource(R.drawable.thumb_large);
            } else {
                holder.thumbImage.setImageResource(R.drawable.thumb_large_hover);
            }
            // Counts of 0 and 1 use "Like" and larger counts use "Likes". For example, "3" shows
            // "3 Likes". A negative count matches no branch and the row keeps its previous text.
            if (likeCounts.size() > 0) {
                if (likeCounts.get(index) != null && likeCounts.get(index).length() > 0
                        && Integer.valueOf(likeCounts.get(index)) == 0) {
                    holder.likeCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likeCounts.get(index) + " Like")));
                } else if (likeCounts.get(index) != null && likeCounts.get(index).length() > 0
                        && Integer.valueOf(likeCounts.get(index)) == 1) {
                    holder.likeCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likeCounts.get(index) + " Like")));

                } else if (likeCounts.get(index) != null && likeCounts.get(index).length() > 0
                        && Integer.valueOf(likeCounts.get(index)) > 1) {
                    holder.likeCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likeCounts.get(index) + " Likes")));
                }
            }
            // Comment counts follow the same 0, 1, more-than-1 rule with "Comment" and "Comments";
            // the list read here is the same object as the adapter's commentCounts.
            if (ActivityHome.this.commentCounts.size() > 0) {
                if (ActivityHome.this.commentCounts.get(index) != null && ActivityHome.this.commentCounts.get(index).length() > 0
                        && Integer.valueOf(ActivityHome.this.commentCounts.get(index)) == 0) {
                    holder.commentCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(ActivityHome.this.commentCounts.get(index) + " Comment")));
                } else if (ActivityHome.this.commentCounts.get(index) != null && ActivityHome.this.commentCounts.get(index).length() > 0
                        && Integer.valueOf(ActivityHome.this.commentCounts.get(index)) == 1) {
                    holder.commentCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(ActivityHome.this.commentCounts.get(index) + " Comment")));

                } else if (ActivityHome.this.commentCounts.get(index) != null && ActivityHome.this.commentCounts.get(index).length() > 0
                        && Integer.valueOf(ActivityHome.this.commentCounts.get(index)) > 1) {
                    holder.commentCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(ActivityHome.this.commentCounts.get(index) + " Comments")));
                }
            }

            // shareText belongs to the overlay header, not to the row, so each bind replaces its
            // listener with a new one.
            shareText.setOnClickListener(new LinkPreviewClickListener(this));
            holder.editCommentIcon2.setOnClickListener(new EnableTextFieldClickListener(this, holder));
            holder.editCommentIcon1.setOnClickListener(new EnableTitleFieldClickListener(this, holder));
            holder.commentInput1.setOnEditorActionListener(new EditorActionListener(this, post, holder, index));
            // These click listeners can be replaced further down when the post has comments.
            holder.commentInput1.setOnClickListener(createEditorClickListener(context, post, holder.commentInput1, index));
            holder.commentInput2.setOnEditorActionListener(new CommentEditorActionListener(this, post, holder, index));
            holder.commentInput2.setOnClickListener(createEditorClickListener(context, post, holder.commentInput2, index));

            if (post.name != null && post.name.length() > 0) {
                holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.name)).toString());
            }
            // The influencer badge shows only when the flag is "1" and the type is not
            // master_wallpost, join_careerathletes or join_group.
            if (post.influencerFlag != null && post.influencerFlag.length() > 0) {
                if (post.influencerFlag.equalsIgnoreCase("1") && !post.type.equalsIgnoreCase("master_wallpost")
                        && !post.type.equalsIgnoreCase("join_careerathletes")
                        && !post.type.equalsIgnoreCase("join_group")
                ) {
                    holder.influencerIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.influencerIcon.setVisibility(View.GONE);
                }
            } else {
                holder.influencerIcon.setVisibility(View.GONE);
            }


            //time
            if (post.time != null && post.time.length() > 0) {
                // An empty time clears the text, so a recycled row does not show the previous
                // post's time.
                holder.timeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.time)));
            } else {
                holder.timeText.setText("");
            }



            // Picks the row layout from post.type. Exact names are compared ignoring case, while
            // the bronze, silver and gold families are matched by prefix in the listed
            // capitalisations. With no type, only the profile image is handled.
            if (post.type != null && post.type.length() > 0) {
                // Image posts hide the web view and member list and show the image, its progress
                // bar and the like and post bars; the previous drawable is cleared first.
                if (post.type.equalsIgnoreCase("image")) {
                    holder.masterWebView.setVisibility(View.GONE);
                    holder.joinList.setVisibility(View.GONE);
                    holder.postImage.setImageDrawable(null);
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.imageProgress.setVisibility(View.VISIBLE);
                    holder.postImage.setVisibility(View.VISIBLE);
                    holder.postImage.setBackgroundColor(getResources().getColor(android.R.color.white));
                    holder.webLayout.setVisibility(View.GONE);
                    holder.likesLayout.setVisibility(View.VISIBLE);
                    holder.postLayout.setVisibility(View.VISIBLE);
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.nameText.setVisibility(View.VISIBLE);
                    // Nothing in this branch runs without an imageUrl, so a recycled row keeps its
                    // earlier image, status and click listener in that case.
                    if (posts.get(index).imageUrl != null && posts.get(index).imageUrl.length() > 0) {
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)).toString());
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setEnabled(true);
                        } else {
                            holder.statusText.setVisibility(View.GONE);
                        }
                        // The image height is scaled to the screen width: newHeight = imageHeight
                        // * screenWidth / imageWidth. For example, 720 * 1440 / 1080 = 960. An
                        // imageWidth of 0 gives a height of 0 instead of dividing by zero.
                        if (posts.get(index).imageWidth != null && posts.get(index).imageWidth.length() > 0) {
                            // Both branches size the image the same way. With showFooter set, the
                            // old drawable is cleared first and PhotoLoadCallback is used instead
                            // of ThumbLoadCallback.
                            if (!showFooter) {
                                int webwidth = Integer.valueOf(posts.get(index).imageHeight);
                                int height = Integer.valueOf(posts.get(index).imageWidth);
                                int newHeight = 0;
                                if (height == 0) {
                                    newHeight = 0;
                                } else {
                                    newHeight = (webwidth * screenWidth) / height;
                                }
                                ab.a(context).a(posts.get(index).imageUrl)
                                        .a(screenWidth, newHeight).a(holder.postImage, new ThumbLoadCallback(this, holder));
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.postImage.getLayoutParams();
                                params.height = newHeight;
                                holder.postImage.setLayoutParams(params);
                            } else {
                                holder.postImage.setImageDrawable(null);
                                int webwidth = Integer.valueOf(posts.get(index).imageHeight);
                                int height = Integer.valueOf(posts.get(index).imageWidth);
                                int newHeight = 0;
                                if (height == 0) {
                                    newHeight = 0;
                                } else {
                                    newHeight = (webwidth * screenWidth) / height;
                                }
                                ab.a(context).a(posts.get(index).imageUrl)
                                        .a(screenWidth, newHeight).a(holder.postImage, new PhotoLoadCallback(this, holder));
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.postImage.getLayoutParams();
                                params.height = newHeight;
                                holder.postImage.setLayoutParams(params);
                            }
                        }
                        // The profile progress bar is shown before the profile image is requested
                        // through the ab chain with LinkPreviewLoadCallback.
                        if (posts.get(index).profileImage != null && posts.get(index).profileImage.length() > 0) {
                            holder.profileProgress.setVisibility(View.VISIBLE);
                            ab.a(context).a(posts.get(index).profileImage).a(holder.userImage, new LinkPreviewLoadCallback(this, holder));
                        }
                        // Tapping the image goes to OpenMediaClickListener with the post, its
                        // index and this row's holder.
                        holder.postImage.setOnClickListener(new OpenMediaClickListener(this, post, index, holder));
                    }
                } else if (post.type.equalsIgnoreCase("master_wallpost")) {
                    // Master posts are rendered by the web view. Name, time, group and owner icons
                    // are hidden, and the web view is cleared, its cache emptied and its layout
                    // requested before the master post page for this mId is loaded.
                    holder.masterWebView.clearView();
                    holder.masterWebView.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.GONE);
                    holder.joinList.setVisibility(View.GONE);
                    holder.postImage.setImageDrawable(null);
                    holder.webLayout.setVisibility(View.GONE);
                    holder.likesLayout.setVisibility(View.VISIBLE);
                    holder.postLayout.setVisibility(View.VISIBLE);
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.nameText.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.GONE);
                    holder.groupNameText.setVisibility(View.GONE);
                    holder.groupArrow.setVisibility(View.GONE);
                    holder.closeIcon.setVisibility(View.GONE);
                    holder.editPostIcon.setVisibility(View.GONE);
                    holder.reportIcon.setVisibility(View.GONE);
                    holder.imageProgress.setVisibility(View.GONE);
                    holder.postImage.setVisibility(View.GONE);
                    holder.postImage.setBackgroundColor(getResources().getColor(android.R.color.white));

                    // This branch forces a software layer; embedded video rows switch the same web
                    // view to a hardware layer.
                    holder.masterWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    holder.masterWebView.clearView();
                    holder.masterWebView.clearCache(true);
                    holder.masterWebView.requestLayout();
                    // An exception from loadUrl is printed, and binding the row goes on.
                    try {
                        holder.masterWebView.loadUrl(ServiceAddress.of("https://www.sportsapp.example/webservices200/w_masterwall_post.php?athlete_key_sec_new=YOUR_API_KEY&m_id=")
                                + post.mId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("MasterURL", "w_masterwall_post.php?m_id=" + post.mId);
                    if (posts.get(index).profileImage != null && posts.get(index).profileImage.length() > 0) {
                        holder.profileProgress.setVisibility(View.VISIBLE);
                        ab.a(context).a(posts.get(index).profileImage).a(holder.userImage, new PreviewLoadCallback(this, holder));
                        holder.userImage.setVisibility(View.VISIBLE);


                    } else {
                        holder.userImage.setVisibility(View.GONE);
                    }
                    // The optional image below the web view is scaled to screen width like image
                    // posts and opens an external link when tapped.
                    if (posts.get(index).imageUrl != null && posts.get(index).imageUrl.length() > 0) {
                        if (posts.get(index).imageWidth != null && posts.get(index).imageWidth.length() > 0) {
                            holder.postImage.setImageDrawable(null);
                            int webwidth = Integer.valueOf(posts.get(index).imageHeight);
                            int height = Integer.valueOf(posts.get(index).imageWidth);
                            int newHeight = 0;
                            if (height == 0) {
                                newHeight = 0;
                            } else {
                                newHeight = (webwidth * screenWidth) / height;
                            }
                            ab.a(context).a(posts.get(index).imageUrl)
                                    .a(screenWidth, newHeight).a(holder.postImage, new ImageLoadCallback3(this, holder));
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.postImage.getLayoutParams();
                            params.height = newHeight;
                            holder.postImage.setLayoutParams(params);
                        }
                        holder.postImage.setOnClickListener(new ExternalLinkClickListener(this, post));
                    }
                    // Touches on the web view go to LinkTouchListener, which receives the post.
                    holder.masterWebView.setOnTouchListener(new LinkTouchListener(this, post));
                    Log.e("master", masterIdList);
                } else if (post.type.equalsIgnoreCase("link")) {
                    // A link post shows a preview card. The link comes from the message when it
                    // has text, otherwise from post.url; without either, the status, image and
                    // member list are hidden.
                    holder.userImage.setVisibility(View.VISIBLE);

                    if (posts.get(index).profileImage != null && posts.get(index).profileImage.length() > 0) {
                        holder.joinList.setVisibility(View.GONE);
                        holder.profileProgress.setVisibility(View.VISIBLE);
                        ab.a(context).a(posts.get(index).profileImage).a(holder.userImage, new FeedPreviewLoadCallback(this, holder));

                    }


                    if (posts.get(index).message != null && posts.get(index).message.trim().length() > 0) {
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);

                        // TextLinkifier sets the message into statusText; Linkify and
                        // LinkMovementMethod then make web addresses in it tappable.
                        TextLinkifier.linkifyTextView(holder.statusText, posts.get(index).message, new UrlSpanLogListener(this), progressBar);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.likesLayout.setVisibility(View.VISIBLE);
                        holder.postLayout.setVisibility(View.VISIBLE);
                        holder.divider.setVisibility(View.VISIBLE);
                        Linkify.addLinks(holder.statusText, Linkify.WEB_URLS);
                        holder.statusText.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.statusText.setEnabled(true);

                        holder.footerLayout.setVisibility(View.VISIBLE);

                        holder.masterWebView.setVisibility(View.GONE);
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {

                            String linkUrl = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)).toString();
                            linkUrl = LinkUtils.extractLastMatch(linkUrl);
                            if (!(linkUrl.contains("http://") || linkUrl.contains("https://"))) {
                                linkUrl = "http://" + linkUrl;
                            }


                            //checking the string of external url
                            if (Patterns.WEB_URL.matcher(linkUrl.trim()).matches()) {
                                // The preview fields are cleared before they are filled, so a
                                // recycled row drops the earlier post's title, host, description
                                // and icon.
                                holder.webLinkText.setText("");
                                holder.webHostText.setText("");
                                holder.webDescText.setText("");
                                holder.webIcon.setImageBitmap(null);

                                if (posts.get(index).linkTitle != null && posts.get(index).linkTitle.length() > 0) {
                                    holder.webLinkText.setVisibility(View.VISIBLE);
                                    holder.webLinkText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkTitle)));
                                    holder.webHostText.setVisibility(View.VISIBLE);
                                }

                                holder.webHostText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(linkUrl)));

                                if (posts.get(index).linkDescription != null && posts.get(index).linkDescription.length() > 0) {
                                    holder.webDescText.setVisibility(View.VISIBLE);
                                    holder.webDescText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkDescription)));
                                }

                                if (posts.get(index).linkImage != null && posts.get(index).linkImage.length() > 0) {
                                    holder.webIcon.setVisibility(View.VISIBLE);
                                    if (posts.get(index).linkImageHeight != null && posts.get(index).linkImageHeight.length() > 0
                                            && posts.get(index).linkImageWidth != null && posts.get(index).linkImageWidth.length() > 0) {
                                        // The preview image height is scaled to webviewWidth:
                                        // linkImageHeight * webviewWidth / linkImageWidth. For
                                        // example, 315 * 300 / 600 = 157 with integer division. A
                                        // width of 0 gives 0.
                                        int webwidth = Integer.valueOf(posts.get(index).linkImageHeight);
                                        int height = Integer.valueOf(posts.get(index).linkImageWidth);
                                        int newHeight = 0;
                                        if (height == 0) {
                                            newHeight = 0;
                                        } else {
                                            newHeight = (webwidth * webviewWidth) / height;
                                        }
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.webIcon.getLayoutParams();
                                        params.height = newHeight;
                                        holder.webIcon.setLayoutParams(params);
                                    }
                                    // The icon is requested through the ab chain even when no size
                                    // was given; in that case its height keeps whatever the row
                                    // had before.
                                    ab.a(context).a(posts.get(index).linkImage).a(holder.webIcon);
                                } else {
                                    holder.webIcon.setVisibility(View.VISIBLE);
                                    holder.webIcon.setImageDrawable(null);
                                }

                                // The icon, title and host text each get their own listener bound
                                // to the same linkUrl.
                                holder.webIcon.setOnClickListener(new UrlClickListener(this, linkUrl));
                                holder.webLinkText.setOnClickListener(new UrlSpanClickListener(this, linkUrl));
                                holder.webHostText.setOnClickListener(new CommentSubmitClickListener(this, linkUrl));
                            } else if (posts.get(index).url != null && posts.get(index).url.trim().length() > 0) {
                                // When the message is not a web address but post.url has text, the
                                // url is normalised with the same scheme rule and the card is
                                // built from it.
                                holder.postImage.setVisibility(View.GONE);
                                holder.masterWebView.setVisibility(View.GONE);
                                holder.imageProgress.setVisibility(View.GONE);

                                holder.likesLayout.setVisibility(View.VISIBLE);
                                holder.postLayout.setVisibility(View.VISIBLE);
                                holder.divider.setVisibility(View.VISIBLE);


                                holder.nameText.setVisibility(View.VISIBLE);
                                holder.timeText.setVisibility(View.VISIBLE);
                                holder.statusText.setEnabled(true);
                                holder.footerLayout.setVisibility(View.VISIBLE);

                                if (posts.get(index).url != null && posts.get(index).url.length() > 0) {
                                    String linkUrl1 = LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString()).contains("http://")
                                            || LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString()).contains("https://")
                                            ? LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString())
                                            : "http://" + LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString());

                                    //checking the string of external url

                                    if (Patterns.WEB_URL.matcher(linkUrl1.trim()).matches()) {
                                        // If the normalised url matches Patterns.WEB_URL, the card
                                        // shows it as the host text; otherwise the raw url is
                                        // shown and the title and description are hidden when
                                        // empty.
                                        holder.webLinkText.setText("");
                                        holder.webHostText.setText("");
                                        holder.webDescText.setText("");
                                        holder.webIcon.setImageBitmap(null);

                                        if (posts.get(index).linkTitle != null && posts.get(index).linkTitle.length() > 0) {
                                            holder.webLinkText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkTitle)));
                                            holder.webLinkText.setVisibility(View.VISIBLE);

                                            holder.webHostText.setVisibility(View.VISIBLE);
                                        }

                                        holder.webHostText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(linkUrl1)));


                                        if (posts.get(index).linkDescription != null && posts.get(index).linkDescription.length() > 0) {
                                            holder.webDescText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkDescription)));
                                            holder.webDescText.setVisibility(View.VISIBLE);
                                        }

                                        if (posts.get(index).linkImage != null && posts.get(index).linkImage.length() > 0) {
                                            ab.a(context).a(posts.get(index).linkImage).a(holder.webIcon);
                                            holder.webIcon.setVisibility(View.VISIBLE);
                                            if (posts.get(index).linkImageHeight != null && posts.get(index).linkImageHeight.length() > 0
                                                    && posts.get(index).linkImageWidth != null && posts.get(index).linkImageWidth.length() > 0) {
                                                int webwidth = Integer.valueOf(posts.get(index).linkImageHeight);
                                                int height = Integer.valueOf(posts.get(index).linkImageWidth);
                                                int newHeight = 0;
                                                if (height == 0) {
                                                    newHeight = 0;
                                                } else {
                                                    newHeight = (webwidth * webviewWidth) / height;
                                                }
                                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.webIcon.getLayoutParams();
                                                params.height = newHeight;
                                                holder.webIcon.setLayoutParams(params);
                                            }
                                        } else {
                                            holder.webIcon.setVisibility(View.VISIBLE);
                                            holder.webIcon.setImageDrawable(null);
                                        }


                                        holder.webIcon.setOnClickListener(new ChatSubmitClickListener(this, linkUrl1));
                                        holder.webLinkText.setOnClickListener(new ReplySubmitClickListener(this, linkUrl1));
                                        holder.webHostText.setOnClickListener(new StatusSubmitClickListener(this, linkUrl1));
                                    } else {

                                        holder.webLinkText.setText("");
                                        holder.webHostText.setText("");
                                        holder.webDescText.setText("");
                                        holder.webIcon.setImageBitmap(null);

                                        if (posts.get(index).linkTitle != null && posts.get(index).linkTitle.length() > 0) {
                                            holder.webLinkText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkTitle)));
                                            holder.webLinkText.setVisibility(View.VISIBLE);

                                            holder.webHostText.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.webLinkText.setVisibility(View.GONE);
                                        }

                                        holder.webHostText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).url)));
                                        if (posts.get(index).linkDescription != null && posts.get(index).linkDescription.length() > 0) {
                                            holder.webDescText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkDescription)));
                                            holder.webDescText.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.webDescText.setVisibility(View.GONE);
                                        }


                                        if (posts.get(index).linkImage != null && posts.get(index).linkImage.length() > 0) {
                                            ab.a(context).a(posts.get(index).linkImage).a(holder.webIcon);
                                            holder.webIcon.setVisibility(View.VISIBLE);
                                            if (posts.get(index).linkImageHeight != null && posts.get(index).linkImageHeight.length() > 0
                                                    && posts.get(index).linkImageWidth != null && posts.get(index).linkImageWidth.length() > 0) {
                                                int webwidth = Integer.valueOf(posts.get(index).linkImageHeight);
                                                int height = Integer.valueOf(posts.get(index).linkImageWidth);
                                                int newHeight = 0;
                                                if (height == 0) {
                                                    newHeight = 0;
                                                } else {
                                                    newHeight = (webwidth * webviewWidth) / height;
                                                }
                                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.webIcon.getLayoutParams();
                                                params.height = newHeight;
                                                holder.webIcon.setLayoutParams(params);

                                            }
                                        } else {
                                            holder.webIcon.setVisibility(View.VISIBLE);
                                            holder.webIcon.setImageDrawable(null);
                                        }

                                        holder.webIcon.setOnClickListener(new MessageSubmitClickListener(this, linkUrl1));
                                        holder.webLinkText.setOnClickListener(new LinkSubmitClickListener(this, linkUrl1));
                                        holder.webHostText.setOnClickListener(new NoteSubmitClickListener(this, linkUrl1));
                                    }
                                    holder.webLayout.setVisibility(View.VISIBLE);
                                    holder.joinList.setVisibility(View.GONE);
                                }
                            } else {

                                // With neither a valid message link nor a url, the card's child
                                // views are hidden, but webLayout itself is still made visible
                                // below.
                                holder.webLinkText.setVisibility(View.GONE);
                                holder.webHostText.setVisibility(View.GONE);
                                holder.webIcon.setVisibility(View.GONE);
                                holder.webDescText.setVisibility(View.GONE);
                            }


                            holder.webLayout.setVisibility(View.VISIBLE);
                            holder.joinList.setVisibility(View.GONE);
                        }
                    } else if (posts.get(index).url != null && posts.get(index).url.trim().length() > 0) {
                        // Link posts without message text use post.url alone, with the same
                        // normalisation and card layout as above.
                        holder.postImage.setVisibility(View.GONE);
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);

                        holder.likesLayout.setVisibility(View.VISIBLE);
                        holder.postLayout.setVisibility(View.VISIBLE);
                        holder.divider.setVisibility(View.VISIBLE);


                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(true);
                        holder.footerLayout.setVisibility(View.VISIBLE);

                        if (posts.get(index).url != null && posts.get(index).url.length() > 0) {
                            String linkUrl = LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString()).contains("http://")
                                    || LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString()).contains("https://")
                                    ? LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString())
                                    : "http://" + LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(posts.get(index).url).toString());

                            //checking the string of external url

                            if (Patterns.WEB_URL.matcher(linkUrl.trim()).matches()) {
                                holder.webLinkText.setText("");
                                holder.webHostText.setText("");
                                holder.webDescText.setText("");
                                holder.webIcon.setImageBitmap(null);

                                if (posts.get(index).linkTitle != null && posts.get(index).linkTitle.length() > 0) {
                                    holder.webLinkText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkTitle)));
                                    holder.webLinkText.setVisibility(View.VISIBLE);

                                    holder.webHostText.setVisibility(View.VISIBLE);
                                }

                                holder.webHostText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(linkUrl)));


                                if (posts.get(index).linkDescription != null && posts.get(index).linkDescription.length() > 0) {
                                    holder.webDescText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkDescription)));
                                    holder.webDescText.setVisibility(View.VISIBLE);
                                }

                                if (posts.get(index).linkImage != null && posts.get(index).linkImage.length() > 0) {
                                    ab.a(context).a(posts.get(index).linkImage).a(holder.webIcon);
                                    holder.webIcon.setVisibility(View.VISIBLE);
                                    if (posts.get(index).linkImageHeight != null && posts.get(index).linkImageHeight.length() > 0
                                            && posts.get(index).linkImageWidth != null && posts.get(index).linkImageWidth.length() > 0) {
                                        int webwidth = Integer.valueOf(posts.get(index).linkImageHeight);
                                        int height = Integer.valueOf(posts.get(index).linkImageWidth);
                                        int newHeight = 0;
                                        if (height == 0) {
                                            newHeight = 0;
                                        } else {
                                            newHeight = (webwidth * webviewWidth) / height;
                                        }
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.webIcon.getLayoutParams();
                                        params.height = newHeight;
                                        holder.webIcon.setLayoutParams(params);
                                    }
                                } else {
                                    // In this branch a missing link image hides the icon; in the
                                    // other card branches the icon stays visible with its drawable
                                    // cleared.
                                    holder.webIcon.setVisibility(View.GONE);
                                }


                                holder.webIcon.setOnClickListener(new PhotoSubmitClickListener(this, linkUrl));
                                holder.webLinkText.setOnClickListener(new ShareSubmitClickListener(this, linkUrl));
                                holder.webHostText.setOnClickListener(new PollSubmitClickListener(this, linkUrl));
                            } else {

                                holder.webLinkText.setText("");
                                holder.webHostText.setText("");
                                holder.webDescText.setText("");
                                holder.webIcon.setImageBitmap(null);

                                if (posts.get(index).linkTitle != null && posts.get(index).linkTitle.length() > 0) {
                                    holder.webLinkText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkTitle)));
                                    holder.webLinkText.setVisibility(View.VISIBLE);

                                    holder.webHostText.setVisibility(View.VISIBLE);
                                } else {
                                    holder.webLinkText.setVisibility(View.GONE);
                                }

                                holder.webHostText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).url)));
                                if (posts.get(index).linkDescription != null && posts.get(index).linkDescription.length() > 0) {
                                    holder.webDescText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).linkDescription)));
                                    holder.webDescText.setVisibility(View.VISIBLE);
                                } else {
                                    holder.webDescText.setVisibility(View.GONE);
                                }


                                if (posts.get(index).linkImage != null && posts.get(index).linkImage.length() > 0) {
                                    ab.a(context).a(posts.get(index).linkImage).a(holder.webIcon);
                                    holder.webIcon.setVisibility(View.VISIBLE);
                                    if (posts.get(index).linkImageHeight != null && posts.get(index).linkImageHeight.length() > 0
                                            && posts.get(index).linkImageWidth != null && posts.get(index).linkImageWidth.length() > 0) {
                                        int webwidth = Integer.valueOf(posts.get(index).linkImageHeight);
                                        int height = Integer.valueOf(posts.get(index).linkImageWidth);
                                        int newHeight = 0;
                                        if (height == 0) {
                                            newHeight = 0;
                                        } else {
                                            newHeight = (webwidth * webviewWidth) / height;
                                        }
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.webIcon.getLayoutParams();
                                        params.height = newHeight;
                                        holder.webIcon.setLayoutParams(params);

                                    }
                                } else {
                                    holder.webIcon.setVisibility(View.VISIBLE);
                                    holder.webIcon.setImageDrawable(null);
                                }


                                holder.webIcon.setOnClickListener(new ReportSubmitClickListener(this, linkUrl));
                                holder.webLinkText.setOnClickListener(new TagSubmitClickListener(this, linkUrl));
                                holder.webHostText.setOnClickListener(new VideoSubmitClickListener(this, linkUrl));
                            }
                            holder.webLayout.setVisibility(View.VISIBLE);
                            holder.joinList.setVisibility(View.GONE);
                        }
                    } else {
                        // With neither a message nor a url, the status, image and member list are
                        // hidden. The preview card keeps whatever visibility the recycled row had.
                        holder.statusText.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);
                        holder.joinList.setVisibility(View.GONE);


                    }
                } else if (post.type.equalsIgnoreCase("text")) {
                    // A text post shows its message as plain decoded text without linkifying it,
                    // along with the comment, like and post bars.
                    if (post.message != null && post.message.trim().length() > 0) {
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);

                        holder.imageProgress.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);

                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)));
                        holder.statusText.setEnabled(true);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.footerLayout.setVisibility(View.VISIBLE);

                        holder.commentsLayout.setVisibility(View.VISIBLE);
                        holder.likesLayout.setVisibility(View.VISIBLE);
                        holder.postLayout.setVisibility(View.VISIBLE);
                        holder.divider.setVisibility(View.VISIBLE);
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.nameText.setVisibility(View.VISIBLE);

                        holder.joinList.setVisibility(View.GONE);
                        holder.userImage.setVisibility(View.VISIBLE);
                    } else {
                        holder.statusText.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);
                    }
                    // The profile image is requested whether or not the message is empty.
                    if (posts.get(index).profileImage != null && posts.get(index).profileImage.length() > 0) {
                        holder.profileProgress.setVisibility(View.VISIBLE);
                        ab.a(context).a(posts.get(index).profileImage).a(holder.userImage, new ThumbnailLoadCallbackAlt(this, holder));
                    }
                } else if (post.type.equalsIgnoreCase("video")) {
                    // Video rows show a play icon on a translucent background at the fixed
                    // postHeight. Everything in the row except the message handling requires a
                    // profile image.
                    holder.postImage.setImageBitmap(null);
                    if (posts.get(index).profileImage != null && posts.get(index).profileImage.length() > 0) {

                        holder.userImage.setVisibility(View.VISIBLE);
                        // The link image is requested for postImage before the play icon resource
                        // is set on the same view below.
                        if (posts.get(index).linkImage != null && posts.get(index).linkImage.length() > 0) {
                            ab.a(context).a(posts.get(index).linkImage).a(holder.postImage);
                        }

                        holder.profileProgress.setVisibility(View.VISIBLE);
                        ab.a(context).a(posts.get(index).profileImage).a(holder.userImage, new VideoLoadCallback(this, holder));
                        holder.joinList.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);

                        holder.masterWebView.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.nameText.setVisibility(View.VISIBLE);


                        RelativeLayout.LayoutParams rlLayout = (RelativeLayout.LayoutParams) holder.postImage.getLayoutParams();
                        rlLayout.height = postHeight;
                        holder.postImage.setLayoutParams(rlLayout);
                        holder.postImage.setImageResource(R.drawable.play);
                        holder.postImage.setBackgroundColor(Color.parseColor("#70000000"));
                        holder.postImage.setVisibility(View.VISIBLE);
                        holder.webLayout.setVisibility(View.GONE);
                        holder.postImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        holder.likesLayout.setVisibility(View.VISIBLE);
                        holder.postLayout.setVisibility(View.VISIBLE);
                        if (posts.get(index).video != null && posts.get(index).video.length() > 0) {
                            // A video address containing "embed" is loaded into the web view at
                            // postHeight with a hardware layer, and the play button is hidden.
                            if (posts.get(index).video.contains("embed")) {
                                // Embedded video: shown in the web view instead of the play button

                                holder.postImage.setImageResource(R.drawable.play);
                                holder.postImage.setBackgroundColor(Color.parseColor("#70000000"));
                                holder.postImage.setVisibility(View.GONE);
                                holder.masterWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                                holder.masterWebView.setVisibility(View.VISIBLE);
                                holder.masterWebView.clearView();

                                holder.masterWebView.requestLayout();
                                holder.masterWebView.loadUrl(posts.get(index).video);


                                RelativeLayout.LayoutParams rlLayout1 = (RelativeLayout.LayoutParams) holder.masterWebView.getLayoutParams();
                                rlLayout1.height = postHeight;
                                holder.masterWebView.setLayoutParams(rlLayout1);
                                holder.masterWebView.clearCache(true);
                                holder.masterWebView.destroyDrawingCache();
                            }
                        }

                        // Tapping the play button goes to ImageClickListener, which receives the
                        // post, its index and the holder.
                        holder.postImage.setOnClickListener(new ImageClickListener(this, post, index, holder));
                    }
                    // A non-empty message is shown as the status and the comment, like and post
                    // bars are made visible; otherwise only the status is hidden.
                    if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                        holder.webLayout.setVisibility(View.GONE);

                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message).toString()));
                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)));
                        holder.statusText.setEnabled(true);
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.footerLayout.setVisibility(View.VISIBLE);

                        holder.commentsLayout.setVisibility(View.VISIBLE);
                        holder.likesLayout.setVisibility(View.VISIBLE);
                        holder.postLayout.setVisibility(View.VISIBLE);
                        holder.timeText.setVisibility(View.VISIBLE);
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.divider.setVisibility(View.VISIBLE);
                        holder.joinList.setVisibility(View.GONE);
                    } else {
                        holder.statusText.setVisibility(View.GONE);
                    }
                } else if (post.type.equalsIgnoreCase("join_careerathletes")) {
                    // Join notices hide every interaction bar and show a fixed connect icon. The
                    // message appears in the disabled name field, so tapping it does nothing.
                    holder.masterWebView.setVisibility(View.GONE);
                    holder.userImage.setImageResource(R.drawable.connect);
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.GONE);
                    holder.groupNameText.setVisibility(View.GONE);
                    holder.groupArrow.setVisibility(View.GONE);
                    holder.closeIcon.setVisibility(View.GONE);
                    holder.editPostIcon.setVisibility(View.GONE);
                    holder.reportIcon.setVisibility(View.GONE);
                    holder.postImage.setVisibility(View.GONE);
                    holder.imageProgress.setVisibility(View.GONE);

                    holder.footerLayout.setVisibility(View.GONE);

                    holder.commentsLayout.setVisibility(View.GONE);
                    holder.likesLayout.setVisibility(View.GONE);
                    holder.postLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.GONE);
                    holder.webLayout.setVisibility(View.GONE);
                    if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                        holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)));
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.nameText.setEnabled(false);
                    } else {
                        holder.nameText.setVisibility(View.GONE);
                    }
                } else if (post.type.equalsIgnoreCase("join_group")) {
                    // Group-join notices look the same as join notices, but with the groupjoin
                    // icon. An empty message leaves nameText as it was.
                    holder.masterWebView.setVisibility(View.GONE);
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.GONE);
                    holder.groupNameText.setVisibility(View.GONE);
                    holder.groupArrow.setVisibility(View.GONE);
                    holder.closeIcon.setVisibility(View.GONE);
                    holder.editPostIcon.setVisibility(View.GONE);
                    holder.reportIcon.setVisibility(View.GONE);

                    holder.footerLayout.setVisibility(View.GONE);

                    holder.commentsLayout.setVisibility(View.GONE);
                    holder.likesLayout.setVisibility(View.GONE);
                    holder.postLayout.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.GONE);
                    holder.webLayout.setVisibility(View.GONE);


                    holder.statusText.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.GONE);
                    holder.postImage.setVisibility(View.GONE);
                    holder.imageProgress.setVisibility(View.GONE);
                    holder.joinList.setVisibility(View.GONE);
                    holder.userImage.setImageResource(R.drawable.groupjoin);
                    if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                        holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)).toString());
                        holder.nameText.setEnabled(false);
                        holder.nameText.setVisibility(View.VISIBLE);
                    }
                } else if (post.type.startsWith("bronze_first")
                        || post.type.startsWith("Bronze_first")
                        || post.type.startsWith("bronze_second")
                        || post.type.startsWith("Bronze_second")
                        || post.type.startsWith("bronze_third")
                        || post.type.startsWith("Bronze_third")
                        || post.type.startsWith("bronze_fourth")
                        || post.type.startsWith("Bronze_fourth")
                        || post.type.startsWith("bronze_fifth")
                        || post.type.startsWith("Bronze_fifth")) {


                    // Badge rows need at least one member. The status shows the last member's
                    // subtitle and the horizontal list shows all members; an empty list leaves the
                    // row unchanged.
                    if (posts.get(index).members != null && posts.get(index).members.size() > 0) {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.groupNameText.setVisibility(View.GONE);
                        holder.groupArrow.setVisibility(View.GONE);
                        holder.closeIcon.setVisibility(View.GONE);
                        holder.editPostIcon.setVisibility(View.GONE);
                        holder.reportIcon.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.footerLayout.setVisibility(View.GONE);
                        holder.joinList.setVisibility(View.VISIBLE);

                        holder.commentsLayout.setVisibility(View.GONE);
                        holder.likesLayout.setVisibility(View.GONE);
                        holder.postLayout.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message).toString()));
                        }

                        // The subtitle of the last member in the list is shown, not the first.
                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).members.get(posts.get(index).members.size() - 1).subtitle)));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(false);

                        // A new MemberListAdapter is built on every bind.
                        MemberListAdapter list = new MemberListAdapter(context, posts.get(index).members);
                        holder.joinList.setAdapter(list);

                    }
                } else if (post.type.startsWith("silver_first")
                        || post.type.startsWith("Silver_first")
                        || post.type.startsWith("silver_second")
                        || post.type.startsWith("Silver_second")
                        || post.type.startsWith("silver_third")
                        || post.type.startsWith("Silver_third")
                        || post.type.startsWith("silver_fourth")
                        || post.type.startsWith("Silver_fourth")
                        || post.type.startsWith("silver_fifth")
                        || post.type.startsWith("Silver_fifth")) {


                    // Silver rows use the same layout as bronze rows: interaction bars hidden,
                    // member strip shown, last member's subtitle as status.
                    if (posts.get(index).members != null && posts.get(index).members.size() > 0) {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.groupNameText.setVisibility(View.GONE);
                        holder.groupArrow.setVisibility(View.GONE);
                        holder.closeIcon.setVisibility(View.GONE);
                        holder.editPostIcon.setVisibility(View.GONE);
                        holder.reportIcon.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);

                        holder.footerLayout.setVisibility(View.GONE);
                        holder.joinList.setVisibility(View.VISIBLE);

                        holder.commentsLayout.setVisibility(View.GONE);
                        holder.likesLayout.setVisibility(View.GONE);
                        holder.postLayout.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message).toString()));
                        }

                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).members.get(posts.get(index).members.size() - 1).subtitle)));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(false);

                        MemberListAdapter list = new MemberListAdapter(context, posts.get(index).members);
                        holder.joinList.setAdapter(list);

                    }
                } else if (post.type.startsWith("gold_first")
                        || post.type.startsWith("Gold_first")
                        || post.type.startsWith("gold_second")
                        || post.type.startsWith("Gold_second")
                        || post.type.startsWith("gold_third")
                        || post.type.startsWith("Gold_third")
                        || post.type.startsWith("gold_fourth")
                        || post.type.startsWith("Gold_fourth")
                        || post.type.startsWith("gold_fifth")
                        || post.type.startsWith("Gold_fifth")) {


                    // Gold rows use the same layout as bronze and silver rows.
                    if (posts.get(index).members != null && posts.get(index).members.size() > 0) {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.groupNameText.setVisibility(View.GONE);
                        holder.groupArrow.setVisibility(View.GONE);
                        holder.closeIcon.setVisibility(View.GONE);
                        holder.editPostIcon.setVisibility(View.GONE);
                        holder.reportIcon.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);
                        holder.footerLayout.setVisibility(View.GONE);
                        holder.joinList.setVisibility(View.VISIBLE);

                        holder.commentsLayout.setVisibility(View.GONE);
                        holder.likesLayout.setVisibility(View.GONE);
                        holder.postLayout.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)).toString());
                        }

                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).members.get(posts.get(index).members.size() - 1).subtitle)));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(false);

                        MemberListAdapter list = new MemberListAdapter(context, posts.get(index).members);
                        holder.joinList.setAdapter(list);

                    }
                } else if (post.type.equalsIgnoreCase("connect")) {
                    // Connect rows show the athlete icon and the member strip. Unlike badge rows,
                    // the status uses the first member's subtitle.
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.masterWebView.setVisibility(View.GONE);
                    holder.groupNameText.setVisibility(View.GONE);
                    holder.groupArrow.setVisibility(View.GONE);
                    holder.closeIcon.setVisibility(View.GONE);
                    holder.editPostIcon.setVisibility(View.GONE);
                    holder.reportIcon.setVisibility(View.GONE);
                    holder.postImage.setVisibility(View.GONE);
                    holder.imageProgress.setVisibility(View.GONE);

                    if (posts.get(index).members != null && posts.get(index).members.size() > 0) {
                        holder.footerLayout.setVisibility(View.GONE);
                        holder.userImage.setImageBitmap(null);
                        holder.userImage.setImageResource(R.drawable.athlete);
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.commentsLayout.setVisibility(View.GONE);
                        holder.likesLayout.setVisibility(View.GONE);
                        holder.postLayout.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                        holder.joinList.setVisibility(View.VISIBLE);
                        holder.webLayout.setVisibility(View.GONE);


                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).members.get(0).subtitle)));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(false);

                        MemberListAdapter list = new MemberListAdapter(context, posts.get(index).members);
                        holder.joinList.setAdapter(list);

                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message).toString()));
                        }
                    }
                } else if (post.type.equalsIgnoreCase("Bronze Badge") || post.type.equalsIgnoreCase("bronze Badge")) {
                    // Both strings are compared ignoring case, so either one matches any
                    // capitalisation of "bronze badge".
                    if (posts.get(index).members != null && posts.get(index).members.size() > 0) {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.joinList.setVisibility(View.VISIBLE);
                        holder.groupNameText.setVisibility(View.GONE);
                        holder.groupArrow.setVisibility(View.GONE);
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.closeIcon.setVisibility(View.GONE);
                        holder.editPostIcon.setVisibility(View.GONE);
                        holder.reportIcon.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);

                        holder.footerLayout.setVisibility(View.GONE);

                        holder.commentsLayout.setVisibility(View.GONE);
                        holder.likesLayout.setVisibility(View.GONE);
                        holder.postLayout.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)).toString());
                        }
                        holder.userImage.setVisibility(View.VISIBLE);

                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).members.get(posts.get(index).members.size() - 1).subtitle)));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(false);
                        MemberListAdapter list = new MemberListAdapter(context, posts.get(index).members);
                        holder.joinList.setAdapter(list);
                    }
                } else if (post.type.startsWith("Silver Badge") || post.type.startsWith("silver Badge")) {
                    // Silver badge rows match by prefix in two capitalisations and use the last
                    // member's subtitle, like the bronze badge rows.
                    if (posts.get(index).members != null && posts.get(index).members.size() > 0) {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.groupNameText.setVisibility(View.GONE);
                        holder.groupArrow.setVisibility(View.GONE);
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.closeIcon.setVisibility(View.GONE);
                        holder.editPostIcon.setVisibility(View.GONE);
                        holder.reportIcon.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);
                        holder.footerLayout.setVisibility(View.GONE);
                        holder.joinList.setVisibility(View.VISIBLE);

                        holder.commentsLayout.setVisibility(View.GONE);
                        holder.likesLayout.setVisibility(View.GONE);
                        holder.postLayout.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)).toString());
                        }
                        holder.userImage.setVisibility(View.VISIBLE);

                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).members.get(posts.get(index).members.size() - 1).subtitle)));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(false);
                        MemberListAdapter list = new MemberListAdapter(context, posts.get(index).members);
                        holder.joinList.setAdapter(list);
                    }
                } else if (post.type.startsWith("gold Badge") || post.type.startsWith("Gold Badge")) {
                    // Gold badge rows match by prefix and lay out the same way as the other badge
                    // rows.
                    if (posts.get(index).members != null && posts.get(index).members.size() > 0) {
                        holder.nameText.setVisibility(View.VISIBLE);
                        holder.groupNameText.setVisibility(View.GONE);
                        holder.groupArrow.setVisibility(View.GONE);
                        holder.masterWebView.setVisibility(View.GONE);
                        holder.closeIcon.setVisibility(View.GONE);
                        holder.editPostIcon.setVisibility(View.GONE);
                        holder.reportIcon.setVisibility(View.GONE);
                        holder.postImage.setVisibility(View.GONE);
                        holder.imageProgress.setVisibility(View.GONE);
                        holder.footerLayout.setVisibility(View.GONE);
                        holder.joinList.setVisibility(View.VISIBLE);

                        holder.commentsLayout.setVisibility(View.GONE);
                        holder.likesLayout.setVisibility(View.GONE);
                        holder.postLayout.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.webLayout.setVisibility(View.GONE);
                        if (posts.get(index).message != null && posts.get(index).message.length() > 0) {
                            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).message)).toString());
                        }
                        holder.userImage.setVisibility(View.VISIBLE);

                        holder.statusText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(posts.get(index).members.get(posts.get(index).members.size() - 1).subtitle)));
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setEnabled(false);
                        MemberListAdapter list = new MemberListAdapter(context, posts.get(index).members);
                        holder.joinList.setAdapter(list);

                    }
                }
            } else {
                // Posts without a type only get their profile image requested through the ab chain
                // with ThumbnailLoadCallback; the other views keep what the recycled row last set.
                if (posts.get(index).profileImage != null && posts.get(index).profileImage.length() > 0) {
                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.profileProgress.setVisibility(View.VISIBLE);
                    ab.a(context).a(posts.get(index).profileImage).a(holder.userImage, new ThumbnailLoadCallback(this, holder));

                }
            }


            //like
            holder.thumbImage.setOnClickListener(new LikeClickListener2(this, index, holder, post));
            // These listeners are set for every row after the type branches, including system rows
            // whose bars are hidden.
            holder.likeCountText.setOnClickListener(new LikesListClickListener(this, holder, post));
            holder.userImage.setOnClickListener(new ProfileClickListener3(this, post));
            holder.nameText.setOnClickListener(new UserProfileClickListener(this, post));
            holder.commentEdit.setOnClickListener(new CommentsClickListener(this, post, index));
            holder.statusText.setOnClickListener(new CommentsFocusClickListener(this, holder, post, index));
            holder.commentCountText.setOnClickListener(new CommentsKeyboardClickListener(this, post, index));
            holder.shareCountText.setOnClickListener(new ShareClickListener4(this, post, holder));
            // Up to two comments are shown, taken from positions 0 and 1 of post.comments. With
            // none, every comment view and icon is hidden.
            if (posts.get(index).comments != null && posts.get(index).comments.size() > 0) {
                holder.commentsLayout.setVisibility(View.VISIBLE);
                holder.comment1Layout.setVisibility(View.VISIBLE);
                firstComment = posts.get(index).comments.get(0);
                // This replaces the click listener set earlier by createEditorClickListener,
                // because a view holds only one click listener.
                holder.commentInput1.setOnClickListener(new OpenCommentsClickListener2(this, post, index));
                // Delete and edit icons are shown only when the comment's author is the current
                // user, compared ignoring case.
                if (firstComment.userId != null && firstComment.userId.length() > 0 && firstComment.userId.equalsIgnoreCase(currentUserId)) {
                    holder.deleteCommentIcon1.setVisibility(View.VISIBLE);
                    holder.editCommentIcon1.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteCommentIcon1.setVisibility(View.GONE);
                    holder.editCommentIcon1.setVisibility(View.GONE);
                }
                holder.deleteCommentIcon1.setOnClickListener(new DeletePostClickListener(this, holder, post, index));
                if (firstComment.name != null && firstComment.name.length() > 0) {
                    holder.commenterName.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(firstComment.name)).toString());

                }
                if (firstComment.influencerFlag != null && firstComment.influencerFlag.length() > 0 && firstComment.influencerFlag.equalsIgnoreCase("1")) {
                    holder.commenterInfluencerIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.commenterInfluencerIcon.setVisibility(View.GONE);
                }
                holder.commenterName.setOnClickListener(new OpenFirstProfileClickListener(this, post));
                // Link and non-link comments are shown the same way. An empty text hides the
                // input; a null or empty type leaves the input as the recycled row had it.
                if (firstComment.type != null && firstComment.type.length() > 0) {
                    if (firstComment.type.equalsIgnoreCase("link")) {
                        if (firstComment.text != null && firstComment.text.length() > 0) {
                            holder.commentInput1.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(firstComment.text)).toString());
                            holder.commentInput1.setVisibility(View.VISIBLE);
                        } else {
                            holder.commentInput1.setVisibility(View.GONE);
                        }
                    } else {
                        if (firstComment.text != null && firstComment.text.length() > 0) {
                            holder.commentInput1.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(firstComment.text)).toString());
                            holder.commentInput1.setVisibility(View.VISIBLE);
                        } else {
                            holder.commentInput1.setVisibility(View.GONE);
                        }

                    }


                }

                // The comment author's image is shown with its progress bar, and ImageHideCallback
                // is passed to the ab chain; without an image both are hidden.
                if (firstComment.profileImage != null && firstComment.profileImage.length() > 0) {
                    holder.commenterImage.setVisibility(View.VISIBLE);
                    holder.comment1Progress.setVisibility(View.VISIBLE);
                    ab.a(context).a(firstComment.profileImage).a(holder.commenterImage, new ImageHideCallback(this, holder));
                } else {
                    holder.commenterImage.setVisibility(View.GONE);
                    holder.comment1Progress.setVisibility(View.GONE);
                }
                holder.commenterImage.setOnClickListener(new OpenFirstProfileFromPostClickListener(this, post));
                // The second comment gets its own delete, edit, name, badge, text and image
                // handling. Rows with a single comment hide its layout and icons.
                if (posts.get(index).comments.size() > 1) {
                    secondComment = posts.get(index).comments.get(1);

                    holder.comment2Layout.setVisibility(View.VISIBLE);
                    if (secondComment.userId != null && secondComment.userId.length() > 0 && secondComment.userId.equalsIgnoreCase(currentUserId)) {
                        holder.deleteCommentIcon2.setVisibility(View.VISIBLE);
                        holder.editCommentIcon2.setVisibility(View.VISIBLE);
                    } else {
                        holder.deleteCommentIcon2.setVisibility(View.GONE);
                        holder.editCommentIcon2.setVisibility(View.GONE);
                    }

                    holder.deleteCommentIcon2.setOnClickListener(new DeleteEntryClickListener(this, post, holder, index));
                    if (secondComment.name != null && secondComment.name.length() > 0) {
                        holder.commenterName2.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(secondComment.name)).toString());
                        holder.commenterName2.setVisibility(View.VISIBLE);

                    } else {
                        holder.commenterName2.setVisibility(View.GONE);
                    }
                    if (secondComment.influencerFlag != null && secondComment.influencerFlag.length() > 0 && secondComment.influencerFlag.equalsIgnoreCase("1")) {
                        holder.commenterInfluencerIcon2.setVisibility(View.VISIBLE);
                    } else {
                        holder.commenterInfluencerIcon2.setVisibility(View.GONE);
                    }

                    holder.commenterName2.setOnClickListener(new OpenSecondProfileClickListener(this, post));
                    if (secondComment.text != null && secondComment.text.length() > 0) {
                        holder.commentInput2.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(secondComment.text)).toString());
                        holder.commentInput2.setVisibility(View.VISIBLE);
                        Patterns.WEB_URL.matcher(LinkUtils.fromHtmlSafe(secondComment.text)).matches();

                    } else {
                        holder.commentInput2.setVisibility(View.GONE);
                    }
                    // The profile image is passed to the ab chain twice, the second time with
                    // SecondImageHideCallback.
                    if (secondComment.profileImage != null && secondComment.profileImage.length() > 0) {
                        holder.commenterImage2.setVisibility(View.VISIBLE);
                        holder.comment2Progress.setVisibility(View.VISIBLE);
                        ab.a(context).a(secondComment.profileImage).a(holder.commenterImage2);
                        ab.a(context).a(secondComment.profileImage).a(holder.commenterImage2, new SecondImageHideCallback(this, holder));
                    } else {
                        holder.commenterImage2.setVisibility(View.GONE);
                        holder.comment2Progress.setVisibility(View.GONE);
                    }
                    holder.commenterImage2.setOnClickListener(new OpenSecondUserProfileClickListener(this, post));
                } else {

                    holder.deleteCommentIcon2.setVisibility(View.GONE);
                    holder.editCommentIcon2.setVisibility(View.GONE);
                    holder.comment2Layout.setVisibility(View.GONE);


                }
            } else {
                holder.deleteCommentIcon1.setVisibility(View.GONE);
                holder.editCommentIcon1.setVisibility(View.GONE);
                holder.deleteCommentIcon2.setVisibility(View.GONE);
                holder.editCommentIcon2.setVisibility(View.GONE);
                holder.commentsLayout.setVisibility(View.GONE);
                holder.comment1Layout.setVisibility(View.GONE);
                holder.comment2Layout.setVisibility(View.GONE);
            }

            return view;
        }

    }

    /**
     * Caches a row's child views so recycled rows skip findViewById. Its private constructor is
     * reachable from getView because both are nested in ActivityHome.
     */
    static class PostViewHolder {
        private TextView nameText;

        private TextView timeText;
        TextView statusText;
        private TextView commentCountText;
        TextView shareCountText;
        TextView likeCountText;
        private EditText commentEdit;


        ImageView thumbImage;
        ImageView userImage;
        private ImageView influencerIcon;
        private TextView commenterName;
        private ImageView commenterInfluencerIcon;
        ImageView commenterImage;
        ImageView commenterImage2;
        private TextView commenterName2;
        private ImageView commenterInfluencerIcon2;
        EditText commentInput1;
        EditText commentInput2;
        private LinearLayout footerLayout;
        private RelativeLayout commentsLayout;
        LinearLayout comment1Layout;
        LinearLayout comment2Layout;
        LinearLayout likesLayout;
        private LinearLayout postLayout;
        private View divider;

        private ImageView reportIcon;


        private LinearLayout webLayout;
        private TextView webHostText;
        private TextView webDescText;
        TouchHighlightImageButton postImage;
        private ImageView webIcon;
        private TextView webLinkText;
        private HorizontalListView joinList;
        private WebView masterWebView;
        private ImageView editPostIcon, closeIcon;

        ProgressBar imageProgress, profileProgress, comment1Progress, comment2Progress;

        ImageView deleteCommentIcon1, deleteCommentIcon2, editCommentIcon1, editCommentIcon2;

        private TextView groupNameText;

        private ImageView groupArrow;

        private PostViewHolder() {
        }

    }

    /**
     * Loads one page of wall posts and merges it into the activity's parallel lists. The posts and
     * page fields here shadow the activity fields of the same names, so inside this class `posts`
     * means the fetched page and ActivityHome.this.posts means the adapter's data.
     */
    public class WallLoadTask extends ContextTask {
        Context context;
        String athleteId;
        String masterKey;
        List<FeedItem> posts;
        int page;
        PullToRefreshListView listView;

        /**
         * The second argument is stored as masterKey and the third as athleteId;
         * fetchMasterwallPosts receives them in that order. Building the task also sets loadState
         * to 0.
         */
        public WallLoadTask(Context context, String masterKey, String athleteId, int page, PullToRefreshListView listView) {
            this.context = context;
            this.masterKey = masterKey;
            this.athleteId = athleteId;
            this.page = page;
            this.listView = listView;
            loadState = 0;
        }

        @Override
        protected Void doInBackground2(String... params) {
            ApiService api = ApiService.getInstance();
            // The device's ANDROID_ID is sent along with masterKey, athleteId, page and the
            // current masterIdList.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            posts = api.fetchMasterwallPosts(masterKey, athleteId, page, masterIdList, deviceId);
            return null;
        }

        @Override
        protected void onPreLoad() {
            // Page 0 starts a fresh wall: the adapter's data, likedFlags, likeCounts,
            // commentCounts, masterIdList and postIds are all reset, and the adapter is notified.
            // postSelected is not cleared here.
            if (page == 0) {
                ActivityHome.this.posts.clear();
                likedFlags.clear();
                likeCounts.clear();
                commentCounts.clear();
                masterIdList = "";
                postIds = new ArrayList<String>();
                wallAdapter.notifyDataSetChanged();
            }
            loadState = 0;
            // Later pages add footerView to the list; onPostLoad removes it again.
            if (page != 0) {

                listView.addFooterView(footerView);
            }

        }

        @Override
        protected void onPostLoad(Void result) {
            super.onPostLoad(result);
            // An empty or null result skips the merge, hides the bottom progress bar and sets
            // LinkUtils.loadedPages to 1.
            if (posts != null && posts.size() > 0) {
                homeLayout.setVisibility(View.VISIBLE);
                homeBadgeLayout.setVisibility(View.GONE);
                for (int index = 0; index < posts.size(); ++index) {
                    // A post whose id is already in postIds is logged and skipped. Otherwise one
                    // entry is appended to each parallel list, keeping them index-aligned with
                    // ActivityHome.this.posts.
                    if (!postIds.contains(posts.get(index).postId)) {
                        postIds.add(posts.get(index).postId);
                        ActivityHome.this.posts.add(posts.get(index));
                        postSelected.add(false);
                        // An isLike of "no", ignoring case, stores false; any other value stores
                        // true.
                        if (posts.get(index).isLike.equalsIgnoreCase("no"))
                            likedFlags.add(false);
                        else
                            likedFlags.add(true);

                        // Counts are copied only when they are positive. For example, "3" stays
                        // "3", while "0", "-2" or a missing value becomes "0"; a non-numeric value
                        // throws NumberFormatException.
                        if (posts.get(index).commentCount != null && posts.get(index).commentCount.length() > 0) {
                            if (Integer.valueOf(posts.get(index).commentCount) > 0) {

                                commentCounts.add(posts.get(index).commentCount);
                            } else {

                                commentCounts.add("0");
                            }
                        } else {
                            commentCounts.add("0");
                        }

                        if (posts.get(index).likeCount != null && posts.get(index).likeCount.length() > 0) {
                            if (Integer.valueOf(posts.get(index).likeCount) > 0) {
                                likeCounts.add(posts.get(index).likeCount);
                            } else {
                                likeCounts.add("0");
                            }
                        } else {
                            likeCounts.add("0");
                        }
                    } else {
                        Log.e("POST REPEAT IN WALL WITH ID : ", posts.get(index).postId);
                    }
                }
                // A page that returned posts resets loadedPages to 0, and the adapter is notified
                // whatever the page number.
                LinkUtils.loadedPages = 0;
                if (page != 0) {

                    wallAdapter.notifyDataSetChanged();
                } else {

                    wallAdapter.notifyDataSetChanged();


                }

            } else {
                bottomProgressBar.setVisibility(View.GONE);
                LinkUtils.loadedPages = 1;

            }
            // loadState goes back to 1 only after the merge.
            loadState = 1;
            // Only the fetched list is cleared and dropped here. Its posts were already copied
            // into the activity's list, so the rows on screen are unaffected.
            if (posts != null && posts.size() > 0) {
                posts.clear();
                posts = null;

            }
            // Ends the pull-to-refresh state: the CustomProgressBar with id pb is stopped, the
            // list is reset, and the footer added for later pages is removed.
            CustomProgressBar progressBar = (CustomProgressBar) findViewById(R.id.pb);
            progressBar.stopLoading();
            listView.reset();
            listView.removeFooterView(footerView);


        }
    }


}
