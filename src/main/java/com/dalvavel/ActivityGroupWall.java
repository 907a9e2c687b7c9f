/*
 * Shows one group's posts as a paged list that the user can pull to refresh. onCreate reads the
 * signed-in user from UserDatabase and the group from the intent, then starts LoadPostsTask at
 * offset 0. Each task fills four parallel lists (posts, likedFlags, likeCounts, commentCounts)
 * that WallAdapter reads at the same index, and it drops any post whose id is already in postIds.
 * canLoadMore is 0 from the moment a task is built until its results are shown. WallAdapter binds
 * each row by post type and hands taps to listeners built with it or the activity; expandToImage
 * and expandToVideo zoom a thumbnail into an overlay that onBackPressed closes. Shares go to the
 * server through ShareTask, to Facebook through loginAndPost and postFeed, and to LinkedIn through
 * shareWithProgress.
 */
package com.dalvavel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.d.a.ab;
import com.google.code.linkedinapi.client.oauth.LinkedInAccessToken;
import com.module.widget.HorizontalListView;
import com.module.widget.TouchHighlightImageButton;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import module.auth.UserInfo;
import module.common.api.RequestFactory;
import module.common.application.ProgressWebViewClient;
import module.common.application.TextLinkifier;
import module.common.config.LinkUtils;
import module.common.dialog.LinkedInAuthDialog;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.pulldowntorefresh.CustomProgressBar;
import module.pulldowntorefresh.PullToRefreshListView;
import module.wall2.Comment;
import module.wall2.FeedItem;

/**
 * The wall of one group (extra "groupid"): its posts a page at a time with pull-to-refresh, likes,
 * comments, sharing, reports, edit and delete of the user's own posts, the join request for a user
 * who is not a member, the links to the members and the pending members, and video.
 */
public class ActivityGroupWall extends ActivityBase {
    /**
     * The group header and the loading footer are added to this list before its adapter is set.
     */
    PullToRefreshListView listView;
    WallAdapter adapter;
    /**
     * The rows in display order. likedFlags, likeCounts and commentCounts hold one entry per post
     * at the same index, so every add or clear must change all four together, or the adapter reads
     * the wrong entry or runs past the end.
     */
    List<FeedItem> posts;
    ArrayList<String> likeCounts, commentCounts;
    ArrayList<Boolean> likedFlags;
    /**
     * Ids of the posts already shown. LoadPostsTask checks each incoming post against it and skips
     * repeats, and replaces it with a fresh list when the first page is reloaded.
     */
    ArrayList<String> postIds = new ArrayList<String>();
    /**
     * The page load started last; onCreate starts one only when the intent carries a non-empty
     * group id.
     */
    ContextTask postLoader;
    ContextTask shareTask;
    String userId;
    /**
     * Group details from the intent extras. The first page's answer may replace the name, the
     * image address and the image size with the server's values.
     */
    String groupId, groupName, groupImageUrl, groupImageWidth, groupImageHeight;
    // Passed on by the post buttons when a join request is answered; no screen hands them in, so
    // they stay empty and the buttons post on the wall.
    String joinRequestId = "", groupOwnerId = "", groupDescription = "", groupType = "", memberCount = "",
            postCount = "", createdDate = "";
    // The post shown over the wall: its id, row, text, poster's level and points, and image.
    String postId, message, level, points, postImageUrl;
    /**
     * Index of the post shown in the overlay, or -1 when the overlay is closed; onBackPressed sets
     * it back to -1.
     */
    int selectedPosition = -1;
    // 1 while no page is loading; pageOffset is the start of the last page asked for.
    int canLoadMore = 1;
    int pageOffset = 0;
    int loadOffset = 0;
    int lastFirstVisibleItem = 0;
    int imageWidth;
    /**
     * screenWidth is the display width in pixels, the width image posts are scaled to; postHeight
     * is the fixed row height for video posts, in pixels.
     */
    int screenWidth, postHeight;
    /**
     * Length of the thumbnail-to-overlay zoom, in milliseconds.
     */
    long animationDuration = 400;
    /**
     * The zoom started last. zoomFromThumb cancels it before starting another, so two animations
     * never move expandedImage at once.
     */
    Animator currentAnimator;
    RelativeLayout screenLayout, expandedContainer, blurLayout, hiddenLayout;
    ImageView expandedImage, likeButton, groupImage, saveButton, popButton, backButton12;
    TextView expandedTitle, timeText, shareText, groupNameText, membersText, pendingText;
    TextView joinButton;
    ProgressBar expandedProgress, loadProgress;
    VideoView videoView;
    MediaController mediaController;
    View headerView, footerView;
    ToolTipRelativeLayout tooltipLayout;
    /**
     * While set, back removes it and hides blurLayout before anything else closes; it is then set
     * to null.
     */
    com.nhaarman.supertooltips.b tooltip;
    /**
     * The report pop-up shown last; onActivityResult dismisses it when request 2 returns OK and it
     * is still showing.
     */
    PopupWindow popupWindow;
    /**
     * Details of the post being shared; ShareTask reads sharePostId when it runs.
     */
    String shareLink = "", shareCaption = "", shareVideo = "", shareImage = "", shareTitle = "";
    String sharePostId = "", shareType = "", shareVideoUrl = "", shareImageUrl = "", shareDescription = "";

    // linked In
    LinkedInAccessToken accessToken = null;

    /* facebook */
    private static String facebookAppId = "YOUR_FACEBOOK_APP_ID"; // Facebook App ID
    /**
     * Created in onCreate from facebookAppId; loginAndPost and postFeed pass their calls through
     * it.
     */
    private com.facebook.a.b facebookSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookSession = new com.facebook.a.b(facebookAppId);
        LayoutInflater inflater = getLayoutInflater();
        // The home screen layout is reused and placed inside the base class's wrapper; its title
        // bar and blank view are hidden a few lines below.
        screenLayout = (RelativeLayout) inflater.inflate(R.layout.screen_home, null);
        wrapperLayout.addView(screenLayout);
        posts = new ArrayList<FeedItem>();
        likedFlags = new ArrayList<Boolean>();
        likeCounts = new ArrayList<String>();
        commentCounts = new ArrayList<String>();
        // getDimension returns pixels for the current screen; the value is cut to a whole number.
        postHeight = (int) getResources().getDimension(R.dimen.iv_post_height);
        // The signed-in user is read once. userId marks the user's own posts and comments, and
        // accountKey is sent with every request; the database is closed straight after the read.
        UserDatabase db = UserDatabase.getInstance(this);
        db.open();
        UserInfo user = db.getUser();
        userId = user.userId;
        accountKey = user.userType;
        db.close();
        Intent intent = getIntent();
        // Only groupid drives the page loads; the other extras fill the header until the first
        // page answers.
        groupId = intent.getStringExtra("groupid");
        groupName = intent.getStringExtra("groupname");
        groupImageUrl = intent.getStringExtra("groupimage");
        groupImageWidth = intent.getStringExtra("width");
        groupImageHeight = intent.getStringExtra("height");

        // Shared page flag in LinkUtils, reset before the first load; each LoadPostsTask sets it
        // again when its answer arrives.
        LinkUtils.loadedPages = 0;
        findViewById(R.id.lltitle).setVisibility(View.GONE);
        findViewById(R.id.blankview).setVisibility(View.GONE);
        headerView = inflater.inflate(R.layout.header_group_wall, null, false);
        footerView = inflater.inflate(R.layout.footer_layout, null, false);
        groupImage = (ImageView) headerView.findViewById(R.id.image_group_image);
        groupNameText = (TextView) headerView.findViewById(R.id.textView_groupName);
        joinButton = (TextView) headerView.findViewById(R.id.button_join);
        membersText = (TextView) headerView.findViewById(R.id.text_member);
        pendingText = (TextView) headerView.findViewById(R.id.textViewMemberPending);
        // The name from the intent is shown at once so the header is not blank while the first
        // page loads; entities are decoded first and the result is parsed as HTML.
        if (groupName != null && groupName.length() > 0) {
            groupNameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(groupName)));
        }
        tooltipLayout = (ToolTipRelativeLayout) findViewById(R.id.tooltipframelayout);
        listView = (PullToRefreshListView) findViewById(R.id.listView_wall);
        listView.setScrollingCacheEnabled(false);
        loadProgress = (ProgressBar) findViewById(R.id.pb_load);
        // The display width in pixels is passed both to setRefreshListener and to the handler it
        // is given.
        int refreshHeight = getResources().getDisplayMetrics().widthPixels;
        listView.setRefreshListener(refreshHeight, new PullToRefreshHandler(this, refreshHeight));
        // The real display size; its width is the target width for every image post.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        expandedTitle = (TextView) findViewById(R.id.textView_name121);
        timeText = (TextView) findViewById(R.id.textViewTime);
        shareText = (TextView) findViewById(R.id.textViewShare);
        expandedImage = (ImageView) findViewById(R.id.expanded_image);
        expandedImage.setVisibility(View.GONE);
        expandedImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The overlay uses the list's loading bar rather than a bar of its own.
        expandedProgress = loadProgress;
        hiddenLayout = (RelativeLayout) findViewById(R.id.r7);
        expandedContainer = (RelativeLayout) findViewById(R.id.r6);
        blurLayout = (RelativeLayout) findViewById(R.id.blurview);
        videoView = (VideoView) findViewById(R.id.VD_View);
        likeButton = (ImageView) findViewById(R.id.imageView_thumb);
        popButton = (ImageView) findViewById(R.id.imageView_pop);
        saveButton = (ImageView) findViewById(R.id.imageView_save);
        backButton12 = (ImageView) findViewById(R.id.imageViewBack);

        // The header and footer are added before setAdapter, because older ListView versions do
        // not accept a header added after the adapter.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        // The adapter holds these same list objects, not copies, so what LoadPostsTask adds shows
        // up after notifyDataSetChanged.
        adapter = new WallAdapter(this, posts, groupId, commentCounts, loadProgress);
        listView.setAdapter(adapter);
        // With no group id, no page is ever requested and the list stays empty.
        if (groupId != null && groupId.length() > 0) {
            postLoader = new LoadPostsTask(this, groupId, pageOffset, groupImageUrl, joinButton);
            // The task gets its inputs from the constructor, so the argument array is empty.
            postLoader.execute(new String[0]);
        }

        // On this screen the menu icon gives way to a back arrow.
        menuIcon.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);
        // Opened from the search results, the back arrow goes home; otherwise it closes the wall.
        if (intent.hasExtra("search")) {
            backImage.setOnClickListener(new GoHomeClickListener(this));
        } else {
            backImage.setOnClickListener(new CloseWallClickListener(this));
        }
        // Each listener is given this activity and reads its fields only when clicked, so the
        // order of these calls does not matter.
        topLayout.setOnClickListener(new ScrollToTopClickListener(this));
        homeLayout.setOnClickListener(new ClickGoHome(this));
        homeBadgeLayout.setOnClickListener(new ClickReturnHome(this));
        messagesLayout.setOnClickListener(new ClickOpenMessages(this));
        messagesBadgeLayout.setOnClickListener(new ClickOpenMessagesAlt(this));
        notificationLayout.setOnClickListener(new ClickOpenNotificationList(this));
        notificationBadgeLayout.setOnClickListener(new ClickMarkNotificationsRead(this));
        postText.setOnClickListener(new PostOrCreateListener(this));
        postImage.setOnClickListener(new PostOrCreateForResultListener(this));
        // Both labels come back to onClick below, which tells them apart by identity.
        membersText.setOnClickListener(this);
        pendingText.setOnClickListener(this);
        hiddenLayout.setOnClickListener(new NoOpClickListener3(this));
        saveButton.setOnClickListener(new ShowOptionsDialogListener(this));
        backButton12.setOnClickListener(new StopVideoClickListener(this));
        popButton.setOnClickListener(new OpenAllCommentsListener(this));
        // The overlay's share label is wired through the adapter, not the activity.
        shareText.setOnClickListener(new WallPostOpenClick(adapter));
        blurLayout.setOnClickListener(new ClearPopupClickListener(this));
        // The scroll listener is given the activity and so can reach canLoadMore, pageOffset and
        // lastFirstVisibleItem.
        listView.setOnScrollListener(new GroupWallScrollListener(this));
    }

    /* Opens the group's members, or its pending join requests. */
    @Override
    public void onClick(View v) {
        // For any view other than the two labels, intent stays null and the click does nothing.
        Intent intent = null;
        if (v == membersText) {
            intent = new Intent(this, GroupMemberActivity.class);
        } else if (v == pendingText) {
            intent = new Intent(this, ActivityMemberPending.class);
        }
        if (intent != null) {
            // Both screens receive only the group id.
            intent.putExtra("groupid", groupId);
            startActivity(intent);
        }
    }

    // Left offset of the view, summed over its parents up to the root view.
    final int absoluteLeft(View view) {
        // The view must sit under the root view. The walk stops when the parent is the root, so
        // the root's own offset is not added: a view at left 10 in a parent at left 20 under the
        // root gives 30.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        return absoluteLeft((View) view.getParent()) + view.getLeft();
    }

    // Top offset of the view, summed over its parents up to the wrapper layout.
    final int absoluteTop(View view) {
        // The view must sit inside wrapperLayout. The walk stops at the wrapper, so the result is
        // measured from the wrapper's top rather than from the screen's.
        if (view.getParent() == wrapperLayout) {
            return view.getTop();
        }
        return absoluteTop((View) view.getParent()) + view.getTop();
    }

    // Shows the post's poster, time and like state over the wall.
    void bindPostHeader(FeedItem item, int index) {
        // Keeps the post's id, image, text, level and points on the activity, so the overlay's
        // buttons act on the post now shown.
        this.postId = item.postId;
        this.postImageUrl = item.imageUrl;
        this.message = item.message;
        this.level = item.level;
        this.points = item.points;
        if (item.name != null && item.name.length() > 0)
            expandedTitle.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
        if (item.time != null && item.time.length() > 0)
            timeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.time)));
        // index must be valid in likedFlags; like1 shows when the user has liked the post.
        likeButton.setImageResource(likedFlags.get(index) ? R.drawable.like1 : R.drawable.like);
    }

    // Grows the view from the thumbnail's place to the whole container; gives the bounds it
    // started from and the scale it started at.
    private float zoomFromThumb(View thumbView, Animator.AnimatorListener listener, Rect startBounds) {
        // Stops a zoom still running before starting this one.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        // Without a laid-out container (its layout was hidden) there is no zoom to animate from.
        if (findViewById(R.id.conatiner).getWidth() == 0) {
            // startBounds is left empty and the caller gets a scale of 1, so later collapse code
            // starts from full size.
            return 1f;
        }
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        // Both boxes start out in screen coordinates; subtracting the container's offset moves
        // them into the container's own coordinates, which the X and Y animations use.
        thumbView.getGlobalVisibleRect(startBounds);
        findViewById(R.id.conatiner).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);
        float startScale;
        // The start box is stretched to the final box's shape so the image does not distort. When
        // the container is wider in ratio, the scale comes from the heights and the box grows
        // sideways: a 100x100 thumb in a 1000x500 container gives 100/500 = 0.2, a start width of
        // 200, and each side moves out by 50.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            // When the thumb is wider in ratio, the scale comes from the widths and the box grows
            // up and down: a 200x50 thumb in a 1000x500 container gives 0.2, a start height of
            // 100, and top and bottom move out by 25.
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        // With the pivot at the top-left corner, scaling from startScale keeps the image's corner
        // on the start box's corner while X and Y move it.
        expandedImage.setPivotX(0f);
        expandedImage.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(expandedImage, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImage, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y, startScale, 1f));
        // The listener is called when the set ends or is cancelled, and currentAnimator is kept so
        // the next zoom can cancel this one.
        set.setDuration(animationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(listener);
        set.start();
        currentAnimator = set;
        // Callers pass this scale to their collapse listeners so the image can shrink back to the
        // thumbnail.
        return startScale;
    }

    /**
     * pop up for expanding image
     **/
    public void expandToImage(final View thumbView, Drawable img, final FeedItem item, final int index) {
        // The overlay is made visible before zoomFromThumb runs. If the container still has width
        // 0 at that point, the image appears at full size with no zoom.
        bindPostHeader(item, index);
        saveButton.setVisibility(View.VISIBLE);
        expandedContainer.setVisibility(View.VISIBLE);
        // The bottom footer stays hidden while the overlay shows; onBackPressed and
        // onActivityResult show it again.
        footerContainer.setVisibility(View.GONE);
        // Any video from an earlier overlay is hidden, since an image post shows only
        // expandedImage.
        videoView.setVisibility(View.GONE);
        expandedImage.setImageDrawable(img);
        expandedImage.setVisibility(View.VISIBLE);
        Rect startBounds = new Rect();
        float startScale = zoomFromThumb(thumbView, new ClearAnimationListener(this), startBounds);
        // The collapse listener gets the start box, the scale and the thumb, so it can shrink the
        // image back onto the thumbnail.
        expandedImage.setOnClickListener(new CollapseImageClickListener(this, startBounds, startScale, thumbView));
        // The overlay's like button is bound again on every open, to the post at index.
        likeButton.setOnClickListener(new LikeButtonClickListener(this, index));
    }

    /**
     * pop up for playing a video
     **/
    public void expandToVideo(final View thumbView, Drawable img, final VideoView vd3, final FeedItem item, final int index) {
        // The post's still image zooms in first, and vd3 stays hidden. Tapping the image goes to
        // PlayVideoClickListener2, which is given vd3, the thumb and the post.
        bindPostHeader(item, index);
        // Videos have no save option.
        saveButton.setVisibility(View.GONE);
        expandedContainer.setVisibility(View.VISIBLE);
        footerContainer.setVisibility(View.GONE);
        // vd3 is cleared to transparent and hidden before the zoom.
        vd3.setBackgroundColor(Color.TRANSPARENT);
        vd3.setVisibility(View.GONE);
        expandedImage.setImageDrawable(img);
        expandedImage.setVisibility(View.VISIBLE);
        Rect startBounds = new Rect();
        float startScale = zoomFromThumb(thumbView, new ResetAnimationListener(this), startBounds);
        expandedImage.setOnClickListener(new PlayVideoClickListener2(this, vd3, thumbView, item));
        // A tap on vd3 is given the same start box and scale, so it can return to the thumbnail.
        vd3.setOnClickListener(new ExpandVideoClickListener(this, startBounds, startScale, vd3, thumbView));
        likeButton.setOnClickListener(new LikeToggleClickListener4(this, index));
    }

    /* The row's click listener for a comment field: opens all the comments of the post. */
    View.OnClickListener wallPostOCCI(Context context, FeedItem post, EditText commentInput, int index) {
        // A new listener for each field, holding the field, the post and the row index.
        return new ClickOpenGroupComments(this, commentInput, context, post, index);
    }

    /* The report pop-up of a post. */
    void showPopup(PostViewHolder holder, FeedItem item) {
        // The pop-up is focusable (the last argument is true), so back or a tap outside it closes
        // it. A background drawable is set because older PopupWindow versions only close on an
        // outside tap when they have one.
        View popupView = LayoutInflater.from(this).inflate(R.layout.item_pop_up, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupView.findViewById(R.id.rl_popup).setOnClickListener(new ReportPostClickListener(this, item));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // The pop-up opens just below the row's report icon.
        popupWindow.showAsDropDown(holder.reportIcon);
        // The background layout gets a tinted foreground while the pop-up shows;
        // PopupDismissListener is given the activity for when the pop-up closes.
        backgroundLayout.setForeground(new ColorDrawable(Color.parseColor("#80111111")));
    }

    public void loginAndPost(String facebookName, String facebookLink, String facebookDescription, String facebookPictureUrl) {
        // The token and its expiry are read from the default shared preferences under access_token
        // and access_expires. When a token is stored, it is passed to the session and the post
        // goes out at once through postFeed.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String accessToken = preferences.getString("access_token", null);
        // An expiry of 0 means none was stored, and it is then not passed on.
        long expiresTime = preferences.getLong("access_expires", 0);
        if (accessToken != null) {
            facebookSession.a(accessToken);
            postFeed(facebookName, facebookLink, facebookDescription, facebookPictureUrl);
        }
        if (expiresTime != 0) {
            facebookSession.a(expiresTime);
        }
        // Authorize facebook session.
        facebookSession.a(this, new String[]{"user_friends", "email", "publish_stream", "publish_actions",
                        "manage_friendlists", "read_friendlists"}, -1,
                new FacebookLoginCallback(this, facebookName, facebookLink, facebookDescription, facebookPictureUrl));
    }

    /**
     * Each field is added only when non-empty. Text fields are entity-decoded, parsed as HTML and
     * flattened to plain strings before they go in.
     */
    public void postFeed(String facebookName, String facebookLink, String facebookDescription, String facebookPictureUrl) {
        Bundle postParams = new Bundle();
        if (facebookName != null && facebookName.length() > 0) {
            postParams.putString("name", LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(facebookName)).toString());
        }
        if (facebookDescription != null && facebookDescription.length() > 0) {
            // A description that is only a scheme with no host, in either case, is sent as an
            // empty string.
            if (facebookDescription.equalsIgnoreCase("http:///") || facebookDescription.equalsIgnoreCase("https:///")) {
                postParams.putString("description", "");
            } else {
                postParams.putString("description", LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(facebookDescription)).toString());
            }
        }
        // The link also serves as the caption. Without a link, a fixed home link is sent and no
        // caption.
        if (facebookLink != null && facebookLink.length() > 0) {
            postParams.putString("link", facebookLink);
            postParams.putString("caption", facebookLink);
        } else {
            postParams.putString("link", "https://www.sportsapp.example/");
        }
        if (facebookPictureUrl != null && facebookPictureUrl.length() > 0) {
            postParams.putString("picture", facebookPictureUrl);
        }
        // The bundle is sent under feed, with a listener given this activity.
        facebookSession.a(this, "feed", postParams, new EmptyFacebookListener(this));
    }

    /* Signs in to LinkedIn, then shares there. */
    public void shareWithProgress(String shareType, String title, String caption, String link, String image) {
        // The LinkedIn sign-in dialog opens first, and a cancellable Loading dialog is shown over
        // it. The LinkedinShareTask is added as the sign-in dialog's listener with the share
        // details; note that its argument order differs from this method's.
        ProgressDialog progressDialog = new ProgressDialog(this);
        LinkedInAuthDialog linkedInDialog = new LinkedInAuthDialog(this, progressDialog);
        linkedInDialog.show();
        linkedInDialog.addListener(new LinkedinShareTask(this, shareType, link, title, caption, image));
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from any screen, the footer slides back in if it was hidden.
        if (footerContainer.getVisibility() == View.GONE) {
            Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.footer_bottom);
            footerContainer.startAnimation(outAnimation);
            footerContainer.setVisibility(View.VISIBLE);
        }
        // When request 1 or 5 succeeds, the wall restarts with its own intent, so every page
        // reloads from the start and the header shows the new state.
        if ((requestCode == 1 || requestCode == 5) && resultCode == RESULT_OK) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        // When request 2 returns OK, the report pop-up is closed if it is still showing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer per press: first the overlay, stopping any video and clearing the
        // selection; then the tooltip and its blur; only after that the screen itself.
        if (expandedContainer.getVisibility() == View.VISIBLE) {
            selectedPosition = -1;
            expandedContainer.setVisibility(View.GONE);
            footerContainer.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            videoView.stopPlayback();
        } else if (tooltip != null) {
            tooltip.remove();
            tooltip = null;
            blurLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /* Reports a share of the current post to the server */
    public class ShareTask extends ContextTask {
        Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        /**
         * Sends one share request with the user, sharePostId, accountKey, the platform Android and
         * the action share; the answer is not kept.
         */
        @Override
        protected Void doInBackground2(String... params) {
            RequestFactory.getInstance().createSharePostRequest(userId, sharePostId, accountKey, "Android", "share");
            return null;
        }
    }

    /* Plays a post's video in the view over the wall; it starts again when it ends. */
    public class LoadVideoTask extends ContextTask {
        Context context;
        long postId;
        VideoView videoView;
        View thumbView;
        FeedItem post;
        boolean isPlaying = false, stopOnComplete = false;

        public LoadVideoTask(Context context, long postId, VideoView videoView, View thumbView, FeedItem post) {
            this.context = context;
            this.postId = postId;
            this.videoView = videoView;
            this.thumbView = thumbView;
            this.post = post;
        }

        /**
         * onPreLoad does all the work. A new MediaController, stored in the activity's field,
         * starts hidden; the view is given the post's video address and started at once, and
         * isPlaying records that playback began.
         */
        @Override
        protected void onPreLoad() {
            mediaController = new MediaController(ActivityGroupWall.this);
            mediaController.hide();
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(Uri.parse(post.video));
            // VideoCompletionListener is given this task, which carries isPlaying and
            // stopOnComplete.
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
            videoView.start();
            isPlaying = true;
        }
    }

    /* Loads one page of the group's posts from start, and with the first page the group's header. */
    public class LoadPostsTask extends ContextTask {
        /**
         * wall names the outer activity. The task's own groupImageUrl hides the activity's field
         * of the same name, so the activity's value is reached only through wall.
         */
        final ActivityGroupWall wall = ActivityGroupWall.this;
        Context context;
        String targetGroupId;
        int start;
        String groupImageUrl;
        TextView joinButton;
        /**
         * The answer for this page: its posts, and the group's details. onPostLoad treats null as
         * an empty page.
         */
        FeedItem result;

        public LoadPostsTask(Context context, String targetGroupId, int start, String groupImageUrl, TextView joinButton) {
            this.context = context;
            this.targetGroupId = targetGroupId;
            this.start = start;
            this.groupImageUrl = groupImageUrl;
            this.joinButton = joinButton;
            // canLoadMore drops to 0 as soon as the task is built, before it runs, and stays 0
            // until onPostLoad sets it back to 1.
            canLoadMore = 0;
        }

        @Override
        protected Void doInBackground2(String... params) {
            // One request per page, carrying the user, the account key, the group and the start
            // offset. The FeedItem it returns carries both the posts and the group's details.
            result = RequestFactory.getInstance().createGroupMembersRequest(userId, accountKey, targetGroupId, start);
            return null;
        }

        @Override
        protected void onPreLoad() {
            // The first page clears all four lists and the seen ids, then redraws the empty list
            // before any data arrives; later pages show the loading footer instead.
            if (start == 0) {
                posts.clear();
                likedFlags.clear();
                likeCounts.clear();
                commentCounts.clear();
                postIds = new ArrayList<String>();
                adapter.notifyDataSetChanged();
            } else {
                listView.addFooterView(footerView);
            }
            canLoadMore = 0;
        }

        @Override
        protected void onPostLoad(Void unused) {
            // Only the first page's answer updates the header.
            if (result != null && start == 0) {
                bindGroupHeader();
            }
            // Each new post takes the group's name and the activity's group picture, and adds one
            // entry to each parallel list. An id already seen is logged and skipped, so a page
            // that shifted on the server cannot show a post twice.
            if (result != null && result.posts != null && result.posts.size() > 0) {
                for (FeedItem item : result.posts) {
                    if (!postIds.contains(item.postId)) {
                        postIds.add(item.postId);
                        item.groupName = groupName;
                        item.groupImage = wall.groupImageUrl;
                        posts.add(item);
                        // A post counts as liked only when isLiked is yes, in any case.
                        likedFlags.add("yes".equalsIgnoreCase(item.isLiked));
                        likeCounts.add(countOrZero(item.numberOfLikes));
                        commentCounts.add(countOrZero(item.noOfComments));
                    } else {
                        Log.e("POST REPEAT IN GROUP WALL WITH ID : ", item.postId);
                    }
                }
                // LinkUtils.loadedPages becomes 0 when this page brought posts and 1 when it
                // brought none.
                LinkUtils.loadedPages = 0;
            } else {
                LinkUtils.loadedPages = 1;
            }
            // Whatever came back, the list is redrawn, canLoadMore opens again, both progress
            // indicators stop, the pull header resets and the footer is removed.
            adapter.notifyDataSetChanged();
            canLoadMore = 1;
            loadProgress.setVisibility(View.GONE);
            ((CustomProgressBar) findViewById(R.id.pb)).stopLoading();
            listView.reset();
            listView.removeFooterView(footerView);
        }

        // The group's name and picture, and the join button for a user who is not a member.
        private void bindGroupHeader() {
            // Each value from the server replaces the intent's value only when it is non-empty.
            if (result.groupName != null && result.groupName.length() > 0) {
                groupName = result.groupName;
                groupNameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(groupName)));
            }
            if (result.groupLogo != null && result.groupLogo.length() > 0) {
                // The logo is written to both fields, because the activity's is hidden behind this
                // task's own.
                groupImageUrl = result.groupLogo;
                wall.groupImageUrl = result.groupLogo;
            }
            // Width and height are replaced only as a pair, so a ratio never mixes a value from
            // the intent with one from the server.
            if (result.groupImageWidth != null && result.groupImageWidth.length() > 0
                    && result.groupImageHeight != null && result.groupImageHeight.length() > 0) {
                groupImageWidth = result.groupImageWidth;
                groupImageHeight = result.groupImageHeight;
            }
            // AspectRatioPreDrawListener is given this task and runs before the header picture is
            // next drawn.
            groupImage.getViewTreeObserver().addOnPreDrawListener(new AspectRatioPreDrawListener(this));
            // A non-member is marked by no, in any case, or by 0; for that user the button is
            // shown, enabled and labelled Join. Any other value, null included, hides it.
            if ("no".equalsIgnoreCase(result.isMember) || "0".equals(result.isMember)) {
                joinButton.setText("Join");
                joinButton.setEnabled(true);
                joinButton.setVisibility(View.VISIBLE);
                joinButton.setOnClickListener(new JoinRequestClick(this));
            } else {
                joinButton.setVisibility(View.GONE);
            }
        }
    }

    // A count as the server gives it, or "0" when it is missing or not above zero.
    static String countOrZero(String count) {
        // Integer.valueOf throws NumberFormatException on text that is not a whole number. For
        // example, 12 gives 12, while 0 and -3 both give "0".
        if (count != null && count.length() > 0 && Integer.valueOf(count) > 0) {
            return count;
        }
        return "0";
    }

    /*ListView adapter for the group's posts*/
    public class WallAdapter extends BaseAdapter {
        /**
         * wall names the outer activity. The constructor copies its overlay views, so those must
         * be set in onCreate before the adapter is built, as they are.
         */
        final ActivityGroupWall wall = ActivityGroupWall.this;
        Context context;
        ActivityGroupWall activity;
        List<FeedItem> items;
        ArrayList<String> commentCounts;
        String groupId;
        LayoutInflater inflater;
        ProgressBar progressBar;
        // The views over the wall that show one post; the row listeners hand them on to the wall.
        RelativeLayout expandedContainer;
        ProgressBar expandedProgress;
        TextView expandedTitle;
        Comment firstComment, secondComment;
        int webviewWidth;

        public WallAdapter(Context activity, List<FeedItem> items, String groupId, ArrayList<String> commentCounts,
                           ProgressBar footerprogress) {
            this.context = activity;
            // The context is cast, so the adapter works only inside an ActivityGroupWall.
            this.activity = (ActivityGroupWall) activity;
            this.items = items;
            this.groupId = groupId;
            this.commentCounts = commentCounts;
            inflater = LayoutInflater.from(activity);
            progressBar = footerprogress;
            expandedContainer = wall.expandedContainer;
            expandedProgress = wall.expandedProgress;
            expandedTitle = wall.expandedTitle;
            // Width in pixels that link preview pictures are scaled to.
            webviewWidth = (int) context.getResources().getDimension(R.dimen.web_preview_width);
        }

        @Override
        public int getCount() {
            // Counts posts only; the list adds the header and footer itself.
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return items.get(index);
        }

        @Override
        public long getItemId(int index) {
            // The row position serves as the id, so ids change whenever the list is cleared or
            // reordered.
            return index;
        }

        @Override
        public View getView(final int index, View view, ViewGroup parent) {
            PostViewHolder holder;
            // Every child view is looked up once when a row is inflated and kept in the tag; a
            // recycled row reuses the holder, so everything below must reset each view it may have
            // changed for an earlier post.
            if (view == null) {
                view = inflater.inflate(R.layout.item_group_wall, null);
                holder = new PostViewHolder();
                holder.postImageProgress = (ProgressBar) view.findViewById(R.id.progressBarIMage);
                holder.thumbnailProgress = (ProgressBar) view.findViewById(R.id.progressBarProfile);
                holder.firstImageLoader = (ProgressBar) view.findViewById(R.id.progressBarComment1);
                holder.secondImageLoader = (ProgressBar) view.findViewById(R.id.progressBarComment2);
                holder.commentBar = (ImageView) view.findViewById(R.id.iv_edit_comm1);
                holder.secondCommentRow = (ImageView) view.findViewById(R.id.iv_edit_comm2);
                holder.closeIcon = (ImageView) view.findViewById(R.id.tv_close);
                holder.editPostIcon = (ImageView) view.findViewById(R.id.iv_editpost);
                holder.likeBar = (ImageView) view.findViewById(R.id.tv_del_comment1);
                holder.firstCommentRow = (ImageView) view.findViewById(R.id.tv_del_comment2);
                holder.postContainer = (LinearLayout) view.findViewById(R.id.ll_comment_1);
                holder.sizeMarker = (LinearLayout) view.findViewById(R.id.ll_likes);
                holder.postLayout = (LinearLayout) view.findViewById(R.id.ll_post);
                holder.divider = view.findViewById(R.id.line);
                holder.joinList = (HorizontalListView) view.findViewById(R.id.list_new_join);
                holder.commentActions = (LinearLayout) view.findViewById(R.id.ll_comment_2);
                holder.footerLayout = (LinearLayout) view.findViewById(R.id.linearLayoutFooter);
                holder.commentsLayout = (RelativeLayout) view.findViewById(R.id.rl_comments);
                holder.thumbnailView = (ImageView) view.findViewById(R.id.imageView_User_wall);
                holder.influencerIcon = (ImageView) view.findViewById(R.id.imageView_influencer_wall);
                holder.commenterName = (TextView) view.findViewById(R.id.textView_commenter_name);
                holder.commenterInfluencerIcon = (ImageView) view.findViewById(R.id.imageView_commenter_influencer);
                holder.firstImage = (ImageView) view.findViewById(R.id.imageView_User_comment);
                holder.secondImage = (ImageView) view.findViewById(R.id.imageView_User_comment_2);
                holder.commenterName2 = (TextView) view.findViewById(R.id.textView_commenter_name_2);
                holder.commenterInfluencerIcon2 = (ImageView) view.findViewById(R.id.imageView_commenter_influencer_2);
                holder.firstCommentEdit = (EditText) view.findViewById(R.id.edt_comment);
                holder.firstCommentEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.secondCommentEdit = (EditText) view.findViewById(R.id.edt_comment_2);
                holder.secondCommentEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.nameText = (TextView) view.findViewById(R.id.textView_name_wall);
                holder.timeText = (TextView) view.findViewById(R.id.textView_time_wall);
                holder.commentEdit = (TextView) view.findViewById(R.id.textView_status);
                holder.commentCountText = (TextView) view.findViewById(R.id.textView_comment_count);
                holder.anchorView = (TextView) view.findViewById(R.id.textView_wall_share);
                holder.likesText = (TextView) view.findViewById(R.id.textView_likes_count);
                holder.writeCommentEdit = (EditText) view.findViewById(R.id.editText_comment);
                holder.likeButton = (ImageView) view.findViewById(R.id.imageView_thumb);
                holder.postImageView = (TouchHighlightImageButton) view.findViewById(R.id.imageView_post);
                holder.webHostText = (TextView) view.findViewById(R.id.textviewwebhost);
                holder.webDescText = (TextView) view.findViewById(R.id.textviewdesc);
                holder.webIcon = (ImageView) view.findViewById(R.id.imageviewwebicon);
                holder.webLinkText = (TextView) view.findViewById(R.id.textviewweb);
                holder.webLayout = (LinearLayout) view.findViewById(R.id.ll_webView);
                holder.reportIcon = (ImageView) view.findViewById(R.id.tv_report_post);
                // The group name and arrow are hidden, since every row here belongs to this group.
                view.findViewById(R.id.img_group_arrow).setVisibility(View.GONE);
                view.findViewById(R.id.textView_groupname).setVisibility(View.GONE);
                holder.masterWebView = (WebView) view.findViewById(R.id.webView_master);
                // The row's web view runs JavaScript with DOM storage, fits pages to its width,
                // hides scroll bars, and uses cached pages before the network.
                holder.masterWebView.getSettings().setJavaScriptEnabled(true);
                holder.masterWebView.setWebChromeClient(new GroupWallChromeClient(this));
                // ProgressWebViewClient is given the row's image progress bar.
                holder.masterWebView.setWebViewClient(new ProgressWebViewClient(context, holder.masterWebView, holder.postImageProgress));
                holder.masterWebView.getSettings().setLoadWithOverviewMode(true);
                holder.masterWebView.setVerticalScrollBarEnabled(false);
                holder.masterWebView.setHorizontalScrollBarEnabled(false);
                holder.masterWebView.getSettings().setDomStorageEnabled(true);
                holder.masterWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                view.setTag(holder);
            } else {
                holder = (PostViewHolder) view.getTag();
            }
            final FeedItem post = items.get(index);
            // The user's own posts get delete and edit instead of report. The id match ignores
            // case, and a post with no poster id counts as someone else's.
            if (post.userId != null && post.userId.length() > 0 && post.userId.equalsIgnoreCase(userId)) {
                holder.closeIcon.setVisibility(View.VISIBLE);
                holder.editPostIcon.setVisibility(View.VISIBLE);
                holder.reportIcon.setVisibility(View.GONE);
            } else {
                holder.closeIcon.setVisibility(View.GONE);
                holder.editPostIcon.setVisibility(View.GONE);
                holder.reportIcon.setVisibility(View.VISIBLE);
            }
            // These listeners are bound again on every call, because a recycled row may now show a
            // different post.
            holder.reportIcon.setOnClickListener(new ClickRefreshPostImage(this, holder, post));
            holder.closeIcon.setOnClickListener(new ClickShowDialog(this, index, post));
            holder.editPostIcon.setOnClickListener(new EditPostListener(this, post));

            // likedFlags, likeCounts and commentCounts are read at the same index as items.
            holder.likeButton.setImageResource(likedFlags.get(index) ? R.drawable.thumb_large_hover : R.drawable.thumb_large);
            // Counts come through countText: "1" gives "1 Like", "3" gives "3 Likes".
            holder.likesText.setText(countText(likeCounts.get(index), " Like", " Likes"));
            holder.commentCountText.setText(countText(commentCounts.get(index), " Comment", " Comments"));

            // The edit icons and the two comment fields are bound again for this post and row.
            holder.secondCommentRow.setOnClickListener(new EnableEditFieldB(this, holder));
            holder.commentBar.setOnClickListener(new EnableEditFieldA(this, holder));
            holder.firstCommentEdit.setOnEditorActionListener(new CommentEditActionA(this, post, holder, index));
            holder.firstCommentEdit.setOnClickListener(wallPostOCCI(context, post, holder.firstCommentEdit, index));
            holder.secondCommentEdit.setOnEditorActionListener(new CommentEditActionB(this, post, holder, index));
            holder.secondCommentEdit.setOnClickListener(wallPostOCCI(context, post, holder.secondCommentEdit, index));

            if (post.name != null && post.name.length() > 0) {
                holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.name)).toString());
            }
            // The influencer badge shows only when the flag is 1.
            holder.influencerIcon.setVisibility("1".equalsIgnoreCase(post.influencer) ? View.VISIBLE : View.GONE);
            if (post.time != null && post.time.length() > 0) {
                holder.timeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.time)));
            } else {
                holder.timeText.setText("");
            }

            // The parts every post shows; a type below hides what it does not use.
            holder.masterWebView.setVisibility(View.GONE);
            holder.joinList.setVisibility(View.GONE);
            holder.webLayout.setVisibility(View.GONE);
            holder.postImageView.setVisibility(View.GONE);
            holder.postImageProgress.setVisibility(View.GONE);
            // The old picture is cleared so a recycled row does not show the previous poster while
            // the new picture loads.
            holder.thumbnailView.setImageDrawable(null);
            holder.thumbnailView.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setEnabled(true);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.postLayout.setVisibility(View.VISIBLE);
            holder.sizeMarker.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.commentEdit.setEnabled(true);
            // Text that is only whitespace hides the status line.
            if (post.message != null && post.message.trim().length() > 0) {
                holder.commentEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)));
                holder.commentEdit.setVisibility(View.VISIBLE);
            } else {
                holder.commentEdit.setVisibility(View.GONE);
            }
            // A null type becomes empty and falls through to the last branch.
            String type = post.type != null ? post.type : "";
            boolean hasProfileImage = post.profileImage != null && post.profileImage.length() > 0;
            // The thumbnail spinner shows from here. Each branch passes its callback the holder;
            // the join branch hides the spinner itself.
            if (hasProfileImage) {
                holder.thumbnailProgress.setVisibility(View.VISIBLE);
            }
            if (type.equalsIgnoreCase("image")) {
                if (hasProfileImage) {
                    ab.a(context).a(post.profileImage).a(holder.thumbnailView, new ImageLoadHideCallbackB(this, holder));
                }
                if (post.imageUrl != null && post.imageUrl.length() > 0) {
                    holder.postImageView.setImageDrawable(null);
                    holder.postImageView.setBackgroundColor(getResources().getColor(android.R.color.white));
                    holder.postImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.postImageView.setVisibility(View.VISIBLE);
                    holder.postImageProgress.setVisibility(View.VISIBLE);
                    // Keeps the image's ratio at the screen width: 800 wide by 600 high on a
                    // 1080-pixel screen gives 600*1080/800 = 810. When either size is missing, the
                    // height is 0.
                    int newHeight = scaledHeight(post.imageHeight, post.imageWidth, screenWidth);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.postImageView.getLayoutParams();
                    params.height = newHeight;
                    holder.postImageView.setLayoutParams(params);
                    // The image address, the screen width, this height and a callback holding the
                    // row are handed to the ab chain.
                    ab.a(context).a(post.imageUrl).a(screenWidth, newHeight)
                            .a(holder.postImageView, new ImageLoadHideCallbackA(this, holder));
                    // A tap on the picture gives ClickOpenPostImage the post, its index and the
                    // row.
                    holder.postImageView.setOnClickListener(new ClickOpenPostImage(this, post, index, holder));
                }
            } else if (type.equalsIgnoreCase("master_wallpost")) {
                if (hasProfileImage) {
                    ab.a(context).a(post.profileImage).a(holder.thumbnailView, new ImageLoadHideCallbackC(this, holder));
                }
                // A master post hides its header, text and all owner and report icons, and shows
                // only its page in the web view; the view draws in software, and its cache is
                // cleared before the page loads.
                holder.nameText.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
                holder.closeIcon.setVisibility(View.GONE);
                holder.editPostIcon.setVisibility(View.GONE);
                holder.reportIcon.setVisibility(View.GONE);
                holder.commentEdit.setVisibility(View.GONE);
                holder.masterWebView.setVisibility(View.VISIBLE);
                holder.masterWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                holder.masterWebView.clearCache(true);
                if (post.url != null && post.url.length() > 0) {
                    // The stored url is given a scheme when it lacks one.
                    holder.masterWebView.loadUrl(withScheme(post.url));
                }
            } else if (type.equalsIgnoreCase("link")) {
                if (hasProfileImage) {
                    ab.a(context).a(post.profileImage).a(holder.thumbnailView, new ImageLoadHideCallbackD(this, holder));
                }
                // postUrl is the stored url turned into plain text, entity-decoded and given a
                // scheme; it is empty when the url is blank.
                boolean hasUrl = post.url != null && post.url.trim().length() > 0;
                String postUrl = hasUrl ? withScheme(LinkUtils.decodeSpecialChars(LinkUtils.fromHtmlSafe(post.url).toString())) : "";
                // With text, the links in the text become tappable, and a web address found last
                // in the text wins the preview. Otherwise the cleaned post url is tried when it
                // matches a web address, and then the url as stored.
                if (post.message != null && post.message.trim().length() > 0) {
                    TextLinkifier.linkifyTextView(holder.commentEdit, LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)),
                            new SensibleUrlSpanListener2(this), progressBar);
                    String statusUrl = withScheme(LinkUtils.extractLastMatch(
                            LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)).toString()));
                    if (Patterns.WEB_URL.matcher(statusUrl.trim()).matches()) {
                        bindLinkPreview(holder, post, statusUrl, new ClickTrimmedTextA(this, statusUrl),
                                new ClickTrimmedTextB(this, statusUrl), new ClickTrimmedTextC(this, statusUrl));
                    } else if (hasUrl && Patterns.WEB_URL.matcher(postUrl.trim()).matches()) {
                        bindLinkPreview(holder, post, postUrl, new ClickTrimmedTextD(this, postUrl),
                                new ClickTrimmedTextE(this, postUrl), new ClickTrimmedTextF(this, postUrl));
                    } else if (hasUrl) {
                        bindLinkPreview(holder, post, post.url, new ClickTrimmedTextG(this, postUrl),
                                new ClickTrimmedTextH(this, postUrl), new ClickTrimmedTextI(this, postUrl));
                    }
                } else if (hasUrl && Patterns.WEB_URL.matcher(postUrl.trim()).matches()) {
                    bindLinkPreview(holder, post, postUrl, new ClickTrimmedTextJ(this, postUrl),
                            new ClickTrimmedTextK(this, postUrl), new ClickTrimmedTextL(this, postUrl));
                } else if (hasUrl) {
                    bindLinkPreview(holder, post, post.url, new ClickTrimmedTextM(this, postUrl),
                            new ClickTrimmedTextN(this, postUrl), new ClickTrimmedTextO(this, postUrl));
                }
            } else if (type.equalsIgnoreCase("text")) {
                if (hasProfileImage) {
                    ab.a(context).a(post.profileImage).a(holder.thumbnailView, new ImageLoadHideCallbackE(this, holder));
                }
            } else if (type.equalsIgnoreCase("video")) {
                if (hasProfileImage) {
                    ab.a(context).a(post.profileImage).a(holder.thumbnailView, new ImageLoadHideCallbackF(this, holder));
                }
                // Video rows use the fixed postHeight and a centred play icon on a tinted
                // background.
                RelativeLayout.LayoutParams rlLayout = (RelativeLayout.LayoutParams) holder.postImageView.getLayoutParams();
                rlLayout.height = postHeight;
                holder.postImageView.setLayoutParams(rlLayout);
                holder.postImageView.setImageResource(R.drawable.play);
                holder.postImageView.setBackgroundColor(Color.parseColor("#70000000"));
                holder.postImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.postImageView.setVisibility(View.VISIBLE);
                // An address that contains embed plays in the row's web view at the same height,
                // drawn in hardware, and the play button is hidden.
                if (post.video != null && post.video.contains("embed")) {
                    // Embedded video: shown in the web view instead of the play button
                    holder.postImageView.setVisibility(View.GONE);
                    holder.masterWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    holder.masterWebView.setVisibility(View.VISIBLE);
                    holder.masterWebView.loadUrl(post.video);
                    RelativeLayout.LayoutParams rlLayout1 = (RelativeLayout.LayoutParams) holder.masterWebView.getLayoutParams();
                    rlLayout1.height = postHeight;
                    holder.masterWebView.setLayoutParams(rlLayout1);
                }
                // The tap listener is set even when the play button is hidden.
                holder.postImageView.setOnClickListener(new ClickOpenPostImageIfPresent(this, post, index, holder));
            } else if (type.equalsIgnoreCase("join_group") || type.equalsIgnoreCase("join")) {
                // A join notice shows the group-join icon and puts its message on the name line,
                // disabled so taps on it do nothing, with no footer, time, text or owner icons.
                holder.thumbnailView.setImageResource(R.drawable.groupjoin);
                holder.thumbnailProgress.setVisibility(View.GONE);
                holder.closeIcon.setVisibility(View.GONE);
                holder.editPostIcon.setVisibility(View.GONE);
                holder.reportIcon.setVisibility(View.GONE);
                holder.footerLayout.setVisibility(View.GONE);
                holder.postLayout.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
                holder.commentEdit.setVisibility(View.GONE);
                if (post.message != null && post.message.length() > 0) {
                    holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.message)).toString());
                    holder.nameText.setEnabled(false);
                }
            } else if (hasProfileImage) {
                ab.a(context).a(post.profileImage).a(holder.thumbnailView, new ImageLoadHideCallbackG(this, holder));
            }

            //like
            holder.likeButton.setOnClickListener(new LikeToggleListener(this, index, holder, post));
            holder.likesText.setOnClickListener(new ShowLikersClickListener(this, holder, post));
            holder.thumbnailView.setOnClickListener(new OpenPosterProfileListener(this, post));
            holder.nameText.setOnClickListener(new OpenPosterProfileClickListener2(this, post));
            holder.writeCommentEdit.setOnClickListener(new OpenCommentsListener(this, post, index));
            holder.commentEdit.setOnClickListener(new OpenCommentsIfNoSelectionListener(this, holder, post, index));
            holder.commentCountText.setOnClickListener(new OpenCommentsWithKeyboardListener(this, post, index));
            holder.anchorView.setOnClickListener(new ShareClickListener3(this, post, holder));
            // Comments are bound last, from the post's own comment list.
            bindComments(holder, post, index);
            return view;
        }

        // The post's first two comments, each with its poster, and edit and delete for the user's
        // own.
        private void bindComments(PostViewHolder holder, FeedItem post, int index) {
            // With no comments, every comment row and its actions are hidden and nothing else is
            // bound.
            if (post.comments == null || post.comments.size() == 0) {
                holder.likeBar.setVisibility(View.GONE);
                holder.commentBar.setVisibility(View.GONE);
                holder.firstCommentRow.setVisibility(View.GONE);
                holder.secondCommentRow.setVisibility(View.GONE);
                holder.commentsLayout.setVisibility(View.GONE);
                holder.postContainer.setVisibility(View.GONE);
                holder.commentActions.setVisibility(View.GONE);
                return;
            }
            holder.commentsLayout.setVisibility(View.VISIBLE);
            holder.postContainer.setVisibility(View.VISIBLE);
            // firstComment is an adapter field that each bound row overwrites; the listeners below
            // are given the post, not this field.
            firstComment = post.comments.get(0);
            // The match ignores case, and a comment with no user id counts as someone else's.
            boolean own = firstComment.userId != null && firstComment.userId.equalsIgnoreCase(userId);
            holder.likeBar.setVisibility(own ? View.VISIBLE : View.GONE);
            holder.commentBar.setVisibility(own ? View.VISIBLE : View.GONE);
            // The delete listener is bound even when its icon is hidden.
            holder.likeBar.setOnClickListener(new DeletePostListener(this, holder, post, index));
            if (firstComment.name != null && firstComment.name.length() > 0) {
                holder.commenterName.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(firstComment.name)).toString());
            }
            holder.commenterInfluencerIcon.setVisibility("1".equalsIgnoreCase(firstComment.influencer) ? View.VISIBLE : View.GONE);
            holder.commenterName.setOnClickListener(new FirstPosterProfileClick(this, post));
            if (firstComment.text != null && firstComment.text.length() > 0) {
                holder.firstCommentEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(firstComment.text)).toString());
                holder.firstCommentEdit.setVisibility(View.VISIBLE);
            } else {
                holder.firstCommentEdit.setVisibility(View.GONE);
            }
            if (firstComment.profileImage != null && firstComment.profileImage.length() > 0) {
                holder.firstImage.setVisibility(View.VISIBLE);
                holder.firstImageLoader.setVisibility(View.VISIBLE);
                ab.a(context).a(firstComment.profileImage).a(holder.firstImage, new WallImageCallback(this, holder));
            } else {
                holder.firstImage.setVisibility(View.GONE);
                holder.firstImageLoader.setVisibility(View.GONE);
            }
            holder.firstImage.setOnClickListener(new FirstPosterProfileOpen(this, post));
            // With only one comment, the second row and its actions are hidden.
            if (post.comments.size() < 2) {
                holder.firstCommentRow.setVisibility(View.GONE);
                holder.secondCommentRow.setVisibility(View.GONE);
                holder.commentActions.setVisibility(View.GONE);
                return;
            }
            secondComment = post.comments.get(1);
            holder.commentActions.setVisibility(View.VISIBLE);
            own = secondComment.userId != null && secondComment.userId.equalsIgnoreCase(userId);
            holder.firstCommentRow.setVisibility(own ? View.VISIBLE : View.GONE);
            holder.secondCommentRow.setVisibility(own ? View.VISIBLE : View.GONE);
            // As with the first comment, the delete listener is bound whether or not its icon
            // shows.
            holder.firstCommentRow.setOnClickListener(new DeleteItemClick(this, post, holder, index));
            if (secondComment.name != null && secondComment.name.length() > 0) {
                holder.commenterName2.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(secondComment.name)).toString());
            }
            holder.commenterInfluencerIcon2.setVisibility("1".equalsIgnoreCase(secondComment.influencer) ? View.VISIBLE : View.GONE);
            holder.commenterName2.setOnClickListener(new SecondCommentProfileClick(this, post));
            if (secondComment.text != null && secondComment.text.length() > 0) {
                holder.secondCommentEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(secondComment.text)).toString());
                holder.secondCommentEdit.setVisibility(View.VISIBLE);
            } else {
                holder.secondCommentEdit.setVisibility(View.GONE);
            }
            if (secondComment.profileImage != null && secondComment.profileImage.length() > 0) {
                holder.secondImage.setVisibility(View.VISIBLE);
                holder.secondImageLoader.setVisibility(View.VISIBLE);
                ab.a(context).a(secondComment.profileImage).a(holder.secondImage, new WallImageHideCallback(this, holder));
            } else {
                holder.secondImage.setVisibility(View.GONE);
                holder.secondImageLoader.setVisibility(View.GONE);
            }
            holder.secondImage.setOnClickListener(new SecondPosterProfileClick(this, post));
        }

        // Fills the row's link preview (title, address, description, picture); the three listeners
        // open the link from its picture, title and address.
        private void bindLinkPreview(PostViewHolder holder, FeedItem post, String linkUrl, View.OnClickListener iconClick,
                                     View.OnClickListener titleClick, View.OnClickListener hostClick) {
            // Text and picture are cleared first, so a recycled row shows nothing left over from
            // another post.
            holder.webLinkText.setText("");
            holder.webDescText.setText("");
            holder.webIcon.setImageBitmap(null);
            if (post.linkTitle != null && post.linkTitle.length() > 0) {
                holder.webLinkText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.linkTitle)));
                holder.webLinkText.setVisibility(View.VISIBLE);
            } else {
                holder.webLinkText.setVisibility(View.GONE);
            }
            // The address line always shows linkUrl exactly as it is passed in.
            holder.webHostText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(linkUrl)));
            holder.webHostText.setVisibility(View.VISIBLE);
            if (post.linkDescription != null && post.linkDescription.length() > 0) {
                holder.webDescText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(post.linkDescription)));
                holder.webDescText.setVisibility(View.VISIBLE);
            } else {
                holder.webDescText.setVisibility(View.GONE);
            }
            if (post.linkImage != null && post.linkImage.length() > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.webIcon.getLayoutParams();
                // The picture's height keeps its ratio at webviewWidth and is 0 when either size
                // is missing.
                params.height = scaledHeight(post.linkImageHeight, post.linkImageWidth, webviewWidth);
                holder.webIcon.setLayoutParams(params);
                ab.a(context).a(post.linkImage).a(holder.webIcon);
                holder.webIcon.setVisibility(View.VISIBLE);
            } else {
                holder.webIcon.setVisibility(View.GONE);
            }
            holder.webIcon.setOnClickListener(iconClick);
            holder.webLinkText.setOnClickListener(titleClick);
            holder.webHostText.setOnClickListener(hostClick);
            // The whole preview is made visible only after its parts are filled.
            holder.webLayout.setVisibility(View.VISIBLE);
        }
    }

    // "1 Like", "0 Like", "5 Likes".
    static CharSequence countText(String count, String one, String many) {
        // count must be a whole number, or Integer.valueOf throws. 0 and 1 take the singular and
        // anything above 1 the plural; the joined text is entity-decoded and parsed as HTML.
        return LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(count + (Integer.valueOf(count) > 1 ? many : one)));
    }

    // The height that keeps the height:width ratio at the given width; 0 when either is unknown.
    static int scaledHeight(String height, String width, int toWidth) {
        // Integer math truncates: height 333, width 1000 and toWidth 1080 give 359640/1000 = 359.
        // A width of 0 returns 0 before any division.
        if (height == null || height.length() == 0 || width == null || width.length() == 0 || Integer.valueOf(width) == 0) {
            return 0;
        }
        return Integer.valueOf(height) * toWidth / Integer.valueOf(width);
    }

    static String withScheme(String link) {
        return link.contains("http://") || link.contains("https://") ? link : "http://" + link;
    }

    /**
     * Static, so a holder keeps no reference to the activity.
     */
    static class PostViewHolder {
        /**
         * anchorView is the share label; a tap goes to ShareClickListener3 with the post and the
         * row.
         */
        TextView nameText, timeText, commentCountText, likesText, anchorView;
        // The post's text; a tap opens the comments unless it falls on a link in it.
        TextView commentEdit;
        EditText writeCommentEdit, firstCommentEdit, secondCommentEdit;
        ImageView likeButton, thumbnailView, influencerIcon, firstImage, secondImage;
        TextView commenterName, commenterName2;
        ImageView commenterInfluencerIcon, commenterInfluencerIcon2;
        LinearLayout footerLayout, postLayout, sizeMarker;
        RelativeLayout commentsLayout;
        // The rows of the first and second comment.
        LinearLayout postContainer, commentActions;
        // Delete and edit of the first comment (likeBar, commentBar) and of the second
        // (firstCommentRow, secondCommentRow).
        ImageView likeBar, commentBar, firstCommentRow, secondCommentRow;
        View divider;
        ImageView reportIcon, editPostIcon, closeIcon;
        LinearLayout webLayout;
        TextView webHostText, webDescText, webLinkText;
        ImageView webIcon;
        TouchHighlightImageButton postImageView;
        /**
         * Hidden on every bind in this adapter.
         */
        HorizontalListView joinList;
        /**
         * Shows master posts and embedded videos; it is hidden at the start of every bind.
         */
        WebView masterWebView;
        ProgressBar postImageProgress, thumbnailProgress, firstImageLoader, secondImageLoader;
    }
}
