package com.dalvavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.model.ResettableModel;
import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.task.BackgroundTask.TaskStatus;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.message.Message;
import module.message.MessageAdapter;
import module.message.MessageDetail;
import module.auth.UserInfo;

public class ActivityMessageDetail extends ActivityBase {

	TextView subjectLabel;

	LayoutInflater inflater;

	RelativeLayout contentView;

	ImageView profileImage3;

	ImageView attachImage;

	ImageView icon1;

	ImageView icon2;

	ImageView icon3;

	EditText subjectEdit;

	EditText replyEdit;

	TextView cancelButton;

	TextView shareButton;

	ListView messageList;

	LinearLayout mainLayout;

	LinearLayout replyLayout;

	RelativeLayout headerInvite;

	RelativeLayout replyButton;

	RelativeLayout archiveButton;

	RelativeLayout deleteButton;

	// views inside the list header

	ViewGroup headerView;

	TextView senderNameView;

	TextView senderJobView;
	
	TextView senderSportView;

	TextView sentDateView;

	TextView titleView1;

	TextView titleView2;

	TextView titleView3;

	MessageAdapter messageAdapter;

	List<Message> messages;

	boolean hasGroupAccept = false; // true when the last message is a group_accept

	MessageDetail messageDetail; // message details

	ProgressBar progressMsg;

	ProgressBar progressRead;

	View footerView;

	String userType;

	String userId;

	String messageType;

	String senderId;

	String messageId;

	private GoogleAnalytics analytics;

	private Tracker tracker;

	String analyticsCode;

	private EasyTracker easyTracker = null;

	@Override
	public void onBackPressed() {

		// The reply panel is open while headerInvite is visible. Back then closes the panel,
		// clears the draft and makes the subject read-only again instead of leaving the screen.
		if (headerInvite.getVisibility() == View.VISIBLE) {
			mainLayout.setVisibility(View.VISIBLE);
			replyLayout.setVisibility(View.GONE);
			headerInvite.setVisibility(View.GONE);
			replyEdit.setText("");
			topLayout.setVisibility(View.VISIBLE);
			subjectEdit.setFocusable(false);
			subjectEdit.setFocusableInTouchMode(false);
			subjectLabel.setText("Subject: ");
		} else {
			finish();
		}
	}

	/**
	 * Offset sent with each message request. 0 means a first load, which clears the list and
	 * rebuilds the adapter.
	 */
	int pageOffset = 0; // offset of the page to load

	/**
	 * Set to 0 when a load task is built or starts, and back to 1 only after a non-empty page
	 * arrives.
	 */
	int loadState = 1; // tells pagination in progress or not

	int messageCount = 1; // message count in list

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any earlier pendingTask is cancelled, whatever its status, before this screen starts its
		// own load.
		if (pendingTask != null) {
			if (pendingTask.getStatus() == TaskStatus.PENDING) {

				pendingTask.cancel(true);
			} else if (pendingTask.getStatus() == TaskStatus.RUNNING) {
				pendingTask.cancel(true);
			} else if (pendingTask.getStatus() == TaskStatus.FINISHED) {
				pendingTask.cancel(true);
			}
		}
		analyticsCode = getResources()
				.getString(R.string.Analyticalcode);

		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set(Fields.SCREEN_NAME, "SEARCHMESSAGEDETAIL Screen");
		easyTracker = EasyTracker.getInstance(this);

		inflater = getLayoutInflater();

		contentView = (RelativeLayout) inflater.inflate(
				R.layout.screen_invitation1, null);
		wrapperLayout.addView(contentView);
		// Shared paging flag: 0 lets further pages be requested. The load task sets it to 1 when a
		// page comes back short or the request returns no detail.
		LinkUtils.loadedPages = 0;
		// The stored user supplies the type and id sent with every message request.
		UserDatabase database = UserDatabase.getInstance(this);
		database.open();
		userType = database.getUser().userType;
		userId = database.getUser().userId;
		database.close();

		messages = new ArrayList<Message>(); // initialization

		subjectLabel = (TextView) this.findViewById(R.id.lable_sub); // subject
																		// label

		profileImage3 = (ImageView) this.findViewById(R.id.imageViewpro);
		attachImage = (ImageView) this.findViewById(R.id.imageView2);
		titleView1 = (TextView) this.findViewById(R.id.t1);
		titleView2 = (TextView) this.findViewById(R.id.t2);
		titleView3 = (TextView) this.findViewById(R.id.t3);

		icon1 = (ImageView) this.findViewById(R.id.i1);
		icon2 = (ImageView) this.findViewById(R.id.i2);
		icon3 = (ImageView) this.findViewById(R.id.i3);

		mainLayout = (LinearLayout) this.findViewById(R.id.l1);
		replyLayout = (LinearLayout) this.findViewById(R.id.l2);

		replyEdit = (EditText) this.findViewById(R.id.editText_reply);// reply
																		// edit

		messageList = (ListView) this.findViewById(R.id.list_oldmsg);// message
																		// list
		progressMsg = (ProgressBar) this.findViewById(R.id.pro_msg1);// progress
																		// bar
																		// for
																		// next
																		// page
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.footer_layout, null, false);

		// Inflated against messageList with attachToRoot false, so the header gets list layout
		// params without being attached twice. It is then added as a non-selectable header.
		headerView = (ViewGroup) getLayoutInflater().inflate(
				R.layout.item_message_header, messageList, false);

		senderNameView = (TextView) headerView.findViewById(R.id.textViewname);
		senderJobView = (TextView) headerView.findViewById(R.id.textViewjobtitle);
		senderSportView=(TextView)headerView.findViewById(R.id.textViewsport); 

		subjectEdit = (EditText) headerView.findViewById(R.id.textViewsubject);
		subjectEdit.setFocusable(false);// not editable
		subjectEdit.setFocusableInTouchMode(false);
		
		sentDateView = (TextView) headerView.findViewById(R.id.textViewsdate); // sent
																				// date

		profileImage3 = (ImageView) headerView.findViewById(R.id.imageViewpro); // profile
																				// image

		messageList.addHeaderView(headerView, null, false); // adding header to
															// list

		cancelButton = (TextView) this.findViewById(R.id.textViewcancle);
		shareButton = (TextView) this.findViewById(R.id.textViewShare);

		headerInvite = (RelativeLayout) this.findViewById(R.id.header_invite);// invite
																				// header
		headerInvite.setVisibility(View.GONE);

		replyButton = (RelativeLayout) this.findViewById(R.id.reply);
		archiveButton = (RelativeLayout) this.findViewById(R.id.archive);
		deleteButton = (RelativeLayout) this.findViewById(R.id.delete);

		progressRead = (ProgressBar) this.findViewById(R.id.progressReadmessage);
		progressRead.setVisibility(View.GONE);

		messages = new ArrayList<Message>();

		searchLayout.setVisibility(View.GONE);
		logoImage.setVisibility(View.VISIBLE);
		footerContainer.setVisibility(View.GONE);

		postText.setVisibility(View.INVISIBLE);
		postImage.setImageResource(R.drawable.up_arrow_large);
		postImage2.setVisibility(View.VISIBLE);

		messageLabel.setVisibility(View.GONE);

		postImage.setOnClickListener(new ScrollToBottomClickListener(this));

		postImage2.setOnClickListener(new ScrollToEndClickListener(this));

		replyEdit.addTextChangedListener(new MessageDetailReplyTextWatcher(this));

		cancelButton.setOnClickListener(new CloseDetailClickListener(this));

		shareButton.setOnClickListener(new SendReplyClickListener(this));

		// Each extra is optional. A missing one stays null and is passed to the request as null.
		if (getIntent().hasExtra("TYPE")) {
			messageType = getIntent().getStringExtra("TYPE"); // read value from
																// intent
		}
		if (getIntent().hasExtra("SENDERID")) {
			senderId = getIntent().getStringExtra("SENDERID");// read value from
																// intent
		}

		if (getIntent().hasExtra("MSGID")) {
			messageId = getIntent().getStringExtra("MSGID");// read value from
															// intent
		}

		// First load at offset 0. Its result also fills the header views and updates the unread
		// counter.
		new LoadMessagesTask(this, userType, userId, pageOffset, messageId,
				messageType, senderId, progressRead).execute();

		replyButton.setOnClickListener(new ReplyModeClickListener(this));

		replyEdit.setOnEditorActionListener(new SendOnEnterListener(this));

		archiveButton.setOnClickListener(new ArchiveClickListener(this));

		deleteButton.setOnClickListener(new DeleteClickListener(this));

		messageList.setOnScrollListener(new LoadMoreScrollListener2(this)); // pagination

	}

	// get messages
	public class LoadMessagesTask extends ContextTask {

		/**
		 * Fetches one page into the activity's messageDetail and appends its messages to the
		 * activity's list. The messages field here holds only the latest page.
		 */
		Context context;
		String userType;
		String userId;
		ProgressBar progressBar;
		int pageOffset;
		String messageId;
		String messageType;
		String senderId;
		List<Message> messages;
		ListView listView;
		String flag;

		// used for the first load
		public LoadMessagesTask(Context context, String userType,
				String userId, int pageOffset, String messageId,
				String messageType, String senderId, ProgressBar progressBar) {
			this.context = context;
			this.userType = userType;
			this.userId = userId;
			this.pageOffset = pageOffset;
			this.messageId = messageId;
			this.senderId = senderId;
			this.messageType = messageType;
			this.progressBar = progressBar;
			// Marks paging busy from construction, before execute is called.
			loadState = 0;
		}

		// used to load again with a flag, e.g. after a reply is sent
		public LoadMessagesTask(Context context, String userType,
				String userId, ListView listView, int pageOffset,
				String messageId, String messageType, String senderId,
				String flag, ProgressBar progressBar) {
			this.context = context;
			this.userType = userType;
			this.userId = userId;
			this.listView = listView;
			this.pageOffset = pageOffset;
			this.messageId = messageId;
			this.senderId = senderId;
			this.messageType = messageType;
			loadState = 0;
			this.progressBar = progressBar;
			// Flag "1" is passed after a reply is sent.
			this.flag = flag;

		}

		@Override
		protected Void doInBackground2(String... params) {
			// The result goes to the activity's messageDetail field, which onPostExecute reads
			// back on the UI thread.
			messageDetail = RequestFactory.getInstance().createMessageRequest(
					userId, userType, messageId, messageType, senderId,
					pageOffset);

			return null;
		}

		@Override
		protected void onPreExecute() {
			// Reset for every load. Only the last message of the returned page can set it again.
			hasGroupAccept = false;
			if (pendingTask != null) {
				if (pendingTask.getStatus() == TaskStatus.PENDING) {

					pendingTask.cancel(true);
				} else if (pendingTask.getStatus() == TaskStatus.RUNNING) {
					pendingTask.cancel(true);
				} else if (pendingTask.getStatus() == TaskStatus.FINISHED) {
					pendingTask.cancel(true);
				}

			}
			progressBar.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
			loadState = 0;
			// A load at offset 0 replaces the conversation, so the accumulated list is emptied
			// before results arrive. Later pages show the bottom spinner instead.
			if (pageOffset == 0) {
				ActivityMessageDetail.this.messages.clear();
			} else
				progressMsg.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);

			if (messageDetail != null) {

				if (messageDetail.status == ResponseStatus.success) {
					messages = messageDetail.messages;
					if (messages != null && messages.size() > 0) {
						// Only the final message of this page decides hasGroupAccept. The test
						// ignores case, so "Group_Accept" also counts.
						if (messages.get(messages.size() - 1) != null
								&& messages.get(messages.size() - 1).messageType != null
								&& messages.get(messages.size() - 1).messageType
										.length() > 0) {

							if (messages
									.get(messages.size() - 1).messageType
									.equalsIgnoreCase("group_accept")) {
								hasGroupAccept = true;
							}
						}
						// The page is appended after the messages already loaded, in the order the
						// server returned them.
						if (flag != null && flag.length() > 0
								&& flag.equalsIgnoreCase("1")) {

							for (int i = 0; i < messages.size(); i++) {
								ActivityMessageDetail.this.messages.add(messages
										.get(i));
							}

						} else {

							for (int i = 0; i < messages.size(); i++) {
								ActivityMessageDetail.this.messages.add(messages
										.get(i));
							}

						}

						// Reset before the short-page test below, so a full page keeps paging
						// open.
						LinkUtils.loadedPages = 0;

						if (pageOffset == 0) {

							// A first page gets a fresh adapter over the activity's list. Later
							// pages reuse it, so notifyDataSetChanged needs an earlier offset-0
							// load to have created it.
							messageAdapter = new MessageAdapter(
									ActivityMessageDetail.this,
									ActivityMessageDetail.this.messages,
									progressBar);
							messageList.setAdapter(messageAdapter);
							progressMsg.setVisibility(View.GONE);
						} else
							messageAdapter.notifyDataSetChanged();

						messageCount = ActivityMessageDetail.this.messages.size();

						// Pages hold up to 10 messages. A shorter page, for example 7, marks the
						// end and stops further requests.
						if (messages.size() < 10) {
							LinkUtils.loadedPages = 1;
						}
						footerView.setVisibility(View.GONE);
						progressMsg.setVisibility(View.GONE);
						loadState = 1;
					} else {
						// An empty page leaves paging marked busy.
						loadState = 0;

					}

					// Header fields and the unread counter are touched only on a first-page load.
					// Each header field is hidden when the server sends it empty.
					if (pageOffset == 0) {

						if (messageDetail.profileImageUrl != null
								&& messageDetail.profileImageUrl.length() > 0) {
							com.d.a.ab
									.a(ActivityMessageDetail.this)
									.a(messageDetail.profileImageUrl)
									.a(profileImage3,
											new DetailCallbackListener(this));
						}

						if (messageDetail.subject != null
								&& messageDetail.subject.length() > 0) {
							subjectEdit
									.setText(LinkUtils
											.fromHtml(LinkUtils
													.decodeSpecialChars(messageDetail.subject)));
						} else {
							// Without a subject, the attachment icon is hidden as well.
							attachImage.setVisibility(View.GONE);
							subjectEdit.setVisibility(View.GONE);
						}

						if (messageDetail.senderName != null
								&& messageDetail.senderName.length() > 0) {
							senderNameView
									.setText(LinkUtils
											.fromHtml(LinkUtils
													.decodeSpecialChars(messageDetail.senderName)));
						} else
							senderNameView.setVisibility(View.GONE);

						if (messageDetail.sentDate != null
								&& messageDetail.sentDate.length() > 0) {
							sentDateView
									.setText(LinkUtils
											.fromHtml(LinkUtils
													.decodeSpecialChars(messageDetail.sentDate)));

						} else
							sentDateView.setVisibility(View.GONE);

						// Job and company combine as "Coach" + " at " + "Club", giving "Coach at
						// Club". Company alone gives "at Club". With neither, the view is hidden.
						if (messageDetail.senderJob != null
								&& messageDetail.senderJob.length() > 0) {
							senderJobView
									.setText(LinkUtils
											.fromHtml(LinkUtils
													.decodeSpecialChars(messageDetail.senderJob)));
							if (messageDetail.senderCompany != null
									&& messageDetail.senderCompany.length() > 0) {
								// The job text is read back from the view after it was already
								// decoded and run through fromHtml, then decoded again together
								// with the company.
								senderJobView
										.setText(LinkUtils
												.fromHtml(LinkUtils
														.decodeSpecialChars(senderJobView
																.getText()
																.toString()
																+ " at "
																+ messageDetail.senderCompany)));
							}

						}

						else if (messageDetail.senderCompany != null
								&& messageDetail.senderCompany.length() > 0) {
							senderJobView
									.setText(LinkUtils
											.fromHtml(LinkUtils
													.decodeSpecialChars("at "
															+ messageDetail.senderCompany)));

						} else
							senderJobView.setVisibility(View.GONE);
						if (messageDetail.senderSport != null
								&& messageDetail.senderSport.length() > 0) {
							senderSportView
									.setText(LinkUtils
											.fromHtml(LinkUtils
													.decodeSpecialChars(messageDetail.senderSport)));

						} else
							senderSportView.setVisibility(View.GONE);
									
						// Opening a message whose status is "u" (unread) lowers the stored unread
						// count by one: "3" becomes "2", which is saved and shown. If the result
						// would be 0 or less, the badge is hidden and the stored value is not
						// rewritten.
						if (messageDetail.messageStatus.equalsIgnoreCase("u")) {
							UserDatabase database = UserDatabase
									.getInstance(ActivityMessageDetail.this);
							database.open();

							UserInfo info = database.getCounters();
							// Integer.valueOf throws NumberFormatException if the stored count is
							// not numeric.
							int count = Integer.valueOf(info.messageCounter);
							String messageCount;

							if (count - 1 <= 0) {
								messageCount = "";
								messageCountText.setText(messageCount);
								messagesBadgeLayout.setVisibility(View.GONE);
								messagesLayout.setVisibility(View.VISIBLE);
								database.close();
							} else {
								messageCount = String.valueOf(count - 1);

								info.messageCounter = messageCount;
								Log.e("READ", messageCount);
								database.saveCounters(info);
							
								database.close();
								messageCountText
										.setText(LinkUtils
												.fromHtml(LinkUtils
														.decodeSpecialChars(messageCount)));
							}

						}
					}

				}
			}

			else {
				// No detail at all stops further paging.
				LinkUtils.loadedPages = 1;

			}

		}

	}

	@Override
	protected void onDestroy() {
		setResult(RESULT_OK, new Intent());
		finish();
		super.onDestroy();
	}

	// send message
	public class SendMessageTask extends ContextTask {

		/**
		 * Posts a reply. The constructor order is messageId, senderId, messageType, unlike
		 * LoadMessagesTask, which takes messageId, messageType, senderId.
		 */
		String userType;
		String userId;
		String messageType;
		String messageId;
		String senderId;
		ResettableModel response;
		String messageBody;
		String subjectText;

		public SendMessageTask(String userType, String userId,
				String messageId, String senderId, String messageType,
				String messageBody, String subjectText) {
			this.userType = userType;
			this.userId = userId;
			this.messageType = messageType;
			this.messageId = messageId;
			this.senderId = senderId;
			this.messageBody = messageBody;
			this.subjectText = subjectText;
		}

		@Override
		protected Void doInBackground2(String... params) {
			// Body and subject are URL-encoded here, so callers pass raw text.
			response = RequestFactory.getInstance().createReplyRequest(userId,
					userType, messageId, senderId, messageType,
					LinkUtils.encodeUrlParam(messageBody),
					LinkUtils.encodeUrlParam(subjectText));
			return null;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// On any other status nothing changes, so the reply panel stays open.
			if (response.status == ResponseStatus.success) {
				mainLayout.setVisibility(View.VISIBLE);
				replyLayout.setVisibility(View.GONE);
				headerInvite.setVisibility(View.GONE);
				topLayout.setVisibility(View.VISIBLE);
				getWindow().setSoftInputMode(
						android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

				// Reloads with flag "1" at the current pageOffset to show the sent reply. At
				// offset 0 this clears and refetches the whole conversation.
				new LoadMessagesTask(ActivityMessageDetail.this, userType,
						userId, messageList, pageOffset, messageId, messageType,
						senderId, "1", progressRead).execute();
			}

		}

	}
}
