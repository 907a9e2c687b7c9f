/*
 * Shows a received invitation, passed as a serialized InviteData in the "data" extra, inside the
 * wrapper layout of the base screen. onCreate hides the base search bar and footer, fills each
 * label with entity-decoded HTML text, hides the sport and message labels when they are empty, and
 * attaches the click, text and editor listeners. headerLayout's visibility marks the reply mode:
 * onBackPressed leaves that mode before it finishes the screen. ReplyTask sends a reply and, when
 * the server reports success, switches the views back to the message layout.
 */
package com.dalvavel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.images.loader.ImageLoader;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.image.loader.ImageRequestBuilder;

import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ResettableModel;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.message.InviteData;

public class ActivityInviDetail extends ActivityBase {

    ImageView profileImage2;
    TextView nameText;
    TextView startDateText;
    TextView jobTitleText;
    TextView sportText;
    TextView subjectText;
    TextView messageText2;
    TextView cancelText;
    TextView shareText;
    LinearLayout replyButton;
    LinearLayout acceptButton;
    LinearLayout denyButton;
    String analyticsCode;
    ImageLoader helper;
    EditText replyInput;
    TextView replyText;
    TextView acceptText;
    TextView denyText;
    RelativeLayout headerLayout;
    ImageView messageIcon;
    ImageView notificationIcon;
    ImageView leaderboardIcon;
    /**
     * Read from the "data" extra in onCreate; every label below is filled from it.
     */
    InviteData invite;
    /**
     * Copied from the base screen's stored user in onCreate.
     */
    String userId;
    String userType;
    private GoogleAnalytics googleAnalytics;
    private Tracker tracker;
    RelativeLayout invitationView;
    LayoutInflater inflater;
    LinearLayout detailLayout;
    LinearLayout messageLayout;

    private EasyTracker easyTracker = null;

    @Override
    public void onBackPressed() {
        // A visible header means the reply view is open. Back then returns to the message view and
        // clears the draft, and only a press with the header hidden closes the screen.
        if (headerLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            // Clearing the field makes the next reply start empty.
            replyInput.setText("");
            topLayout.setVisibility(View.VISIBLE);

        } else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analyticsCode = getResources().getString(R.string.Analyticalcode);
        googleAnalytics = GoogleAnalytics.getInstance(this);
        tracker = googleAnalytics.getTracker(analyticsCode);
        tracker.set("&cd", "INVITEDETAIL Screen");
        // The stored user, read by the base screen, sends the replies, accepts and denials.
        userId = userInfo.userId;
        userType = userInfo.userType;
        easyTracker = EasyTracker.getInstance(this);

        inflater = getLayoutInflater();
        // Inflated with no parent, so the root's XML layout params are not applied; it is then
        // added to the base screen's wrapperLayout.
        invitationView = (RelativeLayout) inflater.inflate(R.layout.screen_invitation, null);
        wrapperLayout.addView(invitationView);

        // These lookups succeed only because invitationView was added to the activity's view tree
        // just above.
        profileImage2 = (ImageView) findViewById(R.id.imageViewpro);
        nameText = (TextView) findViewById(R.id.textViewname);
        startDateText = (TextView) findViewById(R.id.textViewsdate);
        jobTitleText = (TextView) findViewById(R.id.textViewjobtitle);
        sportText = (TextView) findViewById(R.id.textViewsport);
        subjectText = (TextView) findViewById(R.id.textViewsubject);
        messageText2 = (TextView) findViewById(R.id.textViewmessage);
        cancelText = (TextView) findViewById(R.id.textViewcancle);
        shareText = (TextView) findViewById(R.id.textViewShare);
        replyButton = (LinearLayout) findViewById(R.id.ll_rply);
        acceptButton = (LinearLayout) findViewById(R.id.ll_accept);
        denyButton = (LinearLayout) findViewById(R.id.ll_deny);
        headerLayout = (RelativeLayout) findViewById(R.id.header_invite);
        // The screen opens in message mode, with the reply header hidden.
        headerLayout.setVisibility(View.GONE);
        replyInput = (EditText) findViewById(R.id.editText_reply);
        detailLayout = (LinearLayout) findViewById(R.id.l21);
        messageLayout = (LinearLayout) findViewById(R.id.message);

        helper = new ImageLoader(this);
        messageIcon = (ImageView) findViewById(R.id.imageViewmsg);
        replyText = (TextView) findViewById(R.id.textreply);
        notificationIcon = (ImageView) findViewById(R.id.imageVienotification);
        denyText = (TextView) findViewById(R.id.textdeny);
        leaderboardIcon = (ImageView) findViewById(R.id.imageViewleaderboard);
        acceptText = (TextView) findViewById(R.id.textaccept);

        // Adjusts the shared base chrome: no search bar or footer, logo shown, and the post area
        // swapped for the arrow image.
        searchLayout.setVisibility(View.GONE);
        logoImage.setVisibility(View.VISIBLE);
        footerContainer.setVisibility(View.GONE);
        postText.setVisibility(View.INVISIBLE);
        postImage.setImageResource(R.drawable.up_arrow_large);
        postImage2.setVisibility(View.VISIBLE);

        if (getIntent().hasExtra("data")) {
            invite = (InviteData) getIntent().getSerializableExtra("data");
        }

        // A null or empty subject, name or date leaves the layout's own text in place.
        if (invite.subject != null && invite.subject.length() > 0) {
            subjectText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invite.subject)));
        }

        if (invite.name != null && invite.name.length() > 0) {
            nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invite.name)));
        }

        if (invite.timestamp != null && invite.timestamp.length() > 0) {
            startDateText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invite.timestamp)));
        }

        // The label shows when a title or a company exists. Title "Coach" with company "Northside"
        // gives "Coach at Northside", while a company alone gives " at Northside" because the
        // label text starts empty.
        if ((invite.title != null && invite.title.length() > 0) || (invite.company != null && invite.company.length() > 0)) {
            jobTitleText.setVisibility(View.VISIBLE);
            if (invite.title != null && invite.title.length() > 0) {
                jobTitleText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invite.title)));
            }

            if (invite.company != null && invite.company.length() > 0) {
                // Decoding runs again on the combined string, which includes the title that was
                // already decoded above.
                jobTitleText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobTitleText.getText() + " at " + invite.company)));
            }
        }

        if (invite.sports != null && invite.sports.length() > 0) {
            sportText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invite.sports)));
        } else {
            sportText.setVisibility(View.GONE);
        }

        if (invite.message != null && invite.message.length() > 0) {
            messageText2.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(invite.message)));
        } else {
            messageText2.setVisibility(View.GONE);
        }

        if (invite.photoLink != null && invite.photoLink.length() > 0) {
            // Done only when a photo link is present; otherwise the layout's default image stays.
            ImageRequestBuilder.with(this).load(invite.photoLink).into(profileImage2);
        }

        // A view keeps only its last click listener, so the acceptButton listener set below takes
        // the place of this one.
        acceptButton.setOnClickListener(new InviDetailAcceptClickListener(this));
        cancelText.setOnClickListener(new InviDetailFinishClickListener(this));
        shareText.setOnClickListener(new InviDetailSendClickListener(this));
        acceptButton.setOnClickListener(new InviDetailAcceptConfirmClickListener(this));
        notificationIcon.setOnClickListener(new InviDetailAcceptReplyClickListener(this));
        denyButton.setOnClickListener(new InviDetailDenyClickListener(this));
        replyButton.setOnClickListener(new InviDetailShowInputClickListener(this));
        replyInput.addTextChangedListener(new InviDetailReplyTextWatcher(this));
        replyInput.setOnEditorActionListener(new InviDetailEditorActionListener(this));
        messageIcon.setOnClickListener(new InviDetailShowReplyClickListener(this));
    }

    /**
     * Sends one reply to an invitation. Only the two response strings are URL-encoded; the other
     * five values are passed exactly as given to the constructor.
     */
    public class ReplyTask extends ContextTask {
        /**
         * Set on the background thread and read in onPostExecute after the request returns.
         */
        ResettableModel response;
        String inviteId;
        String inviteType;
        String senderName;
        String sentDate;
        String messageBody;
        String responseOne;
        String responseTwo;

        public ReplyTask(String inviteId, String inviteType, String senderName, String sentDate, String messageBody, String responseOne, String responseTwo) {
            this.inviteId = inviteId;
            this.inviteType = inviteType;
            this.senderName = senderName;
            this.sentDate = sentDate;
            this.messageBody = messageBody;
            this.responseOne = responseOne;
            this.responseTwo = responseTwo;
        }

        @Override
        protected Void doInBackground2(String... params) {
            response = RequestFactory.getInstance().createReplyRequest(inviteId, inviteType, senderName, sentDate, messageBody, LinkUtils.encodeUrlParam(responseOne), LinkUtils.encodeUrlParam(responseTwo));
            return null;
        }

        /**
         * Left empty, so no progress indicator shows while the reply is sent.
         */
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // On success the views return to message mode as onBackPressed does, but replyInput
            // keeps its text. On any other status nothing changes and the reply view stays open.
            if (response.listener == ResponseStatus.success) {
                detailLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.GONE);
            }
        }
    }
}
