/*
 * Composes a message to one or more contacts, whose names build up in the "To" field as entries
 * ending in ";". onCreate reads the signed-in user from UserDatabase, then fills the recipient
 * either straight from the "username" extra or, when only an id is given, through LoadNameTask.
 * SearchContactTask fills three parallel lists (names, ids, types) for the autocomplete adapter.
 * onActivityResult merges the ids of picked contacts into static lists in LinkUtils, bracketing
 * the merge with the static LinkUtils.searchInProgress flag that onDestroy also clears.
 * SendMessageTask posts a connect request and toasts the reply message.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;

import module.common.application.BroadReceiver;
import module.common.model.ApiResponse;
import module.common.api.ApiService;
import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.contactsearch.Contact;
import module.contactsearch.ContactSearchAdapter;
import module.database.UserDatabase;
import module.message.MessageData;
import module.auth.UserInfo;

public class MessageActivity extends ActivityBase implements
		AdapterView.OnItemSelectedListener {
	ContextTask loadNameTask;
	IntentFilter filter;
	private GoogleAnalytics  analytics;
	private Tracker tracker;
	BroadcastReceiver receiver=null;
	EditText subjectBox, messageBox;
	String analyticsCode;
	TextView cancelView, shareView;
	String userName, sessionKey;
	Button contactButton;
	AutoCompleteTextView toField;
	MessageData messageData;
	UserInfo userInfo;
	ApiResponse loadedResult;
	/**
	 * userNameText is filled with the stored user's id, not a name, and becomes the first argument
	 * of the connect request.
	 */
	String userNameText = "", userEmailText = "", userId = "", username = "", userType = "", emailAddress = "";
	String jobFilter = "",recFilter = "",typeFilter = "";
	String extraA= "", extraB = "", extraC = "", extraD = "";
	String searchKeyword = "", searchLocation = "", searchCompany = "", searchLevel = "";
	boolean sending=false;
	/**
	 * Written by SearchContactTask's background step and read in its onPostExecute2.
	 */
	List<Contact> contacts;
	/**
	 * Parallel lists: index i of each comes from the same Contact, so they must be cleared and
	 * filled together. emails holds each contact's userId.
	 */
	ArrayList<String> names,emails,connects;
	private EasyTracker easyTracker = null;
	String jobIds="",recIds="",jobNames="",recNames="",types="",connect= "";
	LinearLayout errorLayout34;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_message);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);
		 // This screen name value will remain set on the tracker and sent with
	    // hits until it is set to a new value or to null.
	    tracker.set(Fields.SCREEN_NAME, "JOBWEB Screen");
	    easyTracker=EasyTracker.getInstance(this);
		backButton.setEnabled(false);
		errorLayout34=(LinearLayout)findViewById(R.id.ll_error);
		errorLayout34.setVisibility(View.GONE);
		receiver=new BroadReceiver(errorLayout34);
	 	filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(receiver, filter);
		// The user row is copied into strings before db.close, so nothing later in this screen
		// reads the database.
		final UserDatabase db = UserDatabase.getInstance(getApplicationContext());
		db.open();
		Log.e("r", userId + "");
		Log.e("r", username + "");
		Log.e("r", userType+ "");
		Log.e("r", connect+ "");
		userInfo = db.getUser();
		userNameText = userInfo.userId;
		userEmailText = userInfo.email;
		db.close();
		toField = (AutoCompleteTextView) findViewById(R.id.editTextTo);
		toField.setOnItemSelectedListener(this);
		toField.setLongClickable(false);
		subjectBox = (EditText) findViewById(R.id.editTextSub);
		messageBox = (EditText) findViewById(R.id.editTextMessage);
		shareView = (TextView) findViewById(R.id.textViewShare);
		// Share starts disabled; nothing in this method enables it.
		shareView.setEnabled(false);
		cancelView = (TextView) findViewById(R.id.textViewcancle);
		
		contactButton = (Button) findViewById(R.id.btn_contact);
		contactButton.setVisibility(View.VISIBLE);
		progressBar=(ProgressBar)findViewById(R.id.progressBarGetName);
		// Two entry modes. With "USER_ID_WITHOUT_NAME", the display name is fetched by id in
		// LoadNameTask; otherwise it arrives ready in the "username" extra.
		if(getIntent().hasExtra("USER_ID_WITHOUT_NAME")){
			userId = getIntent().getStringExtra("USER_ID_WITHOUT_NAME");
			userType =  getIntent().getStringExtra("usertype");
			connect =  getIntent().getStringExtra("connect");
			loadNameTask = new LoadNameTask(this);
			loadNameTask.execute2();
			
		}else{
			userId = getIntent().getStringExtra("userid");
			
			username = getIntent().getStringExtra("username");
			userType =  getIntent().getStringExtra("usertype");
			emailAddress =  getIntent().getStringExtra("email");
			connect =  getIntent().getStringExtra("connect");
			if (username != null && username.length() > 0) {
				// The ";" suffix ends one recipient: username "Ann" shows "Ann;" with the cursor
				// after it. This text is set before the To text watchers are added below, so it
				// does not reach them.
				toField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(username + ";")));
				toField.setSelection(toField.getText().length());
			
			}
		}
		// The values "no", "0" and "connected" (in any case) lock the recipient by disabling the
		// To field and hiding the contact picker. Any other value, or none, leaves both usable.
		if(connect!=null && connect.length()>0){
			if(connect.equalsIgnoreCase("no") || connect.equalsIgnoreCase("0")){
				toField.setEnabled(false);
				contactButton.setVisibility(View.GONE);
			}else if(connect.equalsIgnoreCase("connected")){
				toField.setEnabled(false);
				contactButton.setVisibility(View.GONE);
			}
		}
		
		toField.setOnClickListener(new MessageToClickListener(this));
		subjectBox.addTextChangedListener(new MessageSubjectWatcher(this));
		toField.addTextChangedListener(new MessageToWatcher(this));
		messageBox.addTextChangedListener(new MessageBodyWatcher(this));
		// Created before the search watcher is attached below and before any SearchContactTask can
		// clear or fill them.
		names=new ArrayList<String>();
		emails=new ArrayList<String>();
		connects=new ArrayList<String>();
		// Each shared list is created only when null. A list left by an earlier instance is kept
		// with its ids, and onActivityResult needs all three to be non-null.
		if(LinkUtils.recentSearches==null){
			Log.e("LOG FROM CLEAR JOB VERIABLE : ", "all data cleared");
			LinkUtils.recentSearches=new ArrayList<String>();
		}
		if(LinkUtils.recentLinks==null){
			Log.e("LOG FROM CLEAR REC VERIABLE : ", "all data cleared");
			LinkUtils.recentLinks=new ArrayList<String>();
		}
		if(LinkUtils.pendingLinks==null){
			Log.e("LOG FROM CLEAR TYPE VERIABLE : ", "all data cleared");
			LinkUtils.pendingLinks=new ArrayList<String>();
		}
		toField.setOnKeyListener(new MessageToKeyListener(this));
		toField.addTextChangedListener(new MessageToSearchWatcher(this));
		contactButton.setOnClickListener(new MessageContactClickListener(this));
		cancelView.setOnClickListener(new MessageCancelClickListener(this));
		shareView.setOnClickListener(new MessageShareClickListener(this));
	}

	boolean destroyed = false;

	@Override
	protected void onDestroy() {
		destroyed = true;
		unregisterReceiver(receiver);
		// onDestroy resets the shared searchInProgress flag, so no other screen still sees it set.
		LinkUtils.searchInProgress=false;
		sending=false;
		super.onDestroy();
	}

	// Send Share Info
	public class SendMessageTask extends
			ContextTask {
		Context context;
		ApiResponse result;
		public SendMessageTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground2(String... params) {
			 RequestFactory f = RequestFactory.getInstance();
			 // Sends the user's own id together with the recipient's id, type and email; the reply
			 // is kept in result for onPostExecute2.
			 result = f.createConnectRecRequest(userNameText, userId,userType,emailAddress,sessionKey);
			return null;
		}

		@Override
		protected void onPreExecute2() {
		}

		@Override
		protected void onPostExecute2(Void result2) {
			super.onPostExecute2(result2);
			// A null reply shows no toast.
			if(result!=null){
				Toast.makeText(MessageActivity.this, result.message, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes names, matching the adapter built from that same list.
		Log.d("NAMe",names.get(position));
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		 // With nothing selected, the soft keyboard is hidden using the focused view's window
		 // token.
		 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				         imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		
	}
	/**
	 * Searches the user's contacts with the given filters in the "my_contact" scope and shows the
	 * matches as suggestions in autoCompleteView, rebuilding the adapter on each run.
	 */
	public class SearchContactTask extends
	ContextTask {
		Context context;
		String keyword = "";
		String location = "";
		String company = "";
		String title = "";
		String skills = "";
		String school = "";
		String level = "";
		AutoCompleteTextView autoCompleteView;
		ContactSearchAdapter adapter;
		public SearchContactTask(Context context ,String keyword, String location, String company, String title,
				String skills, String school,AutoCompleteTextView autoCompleteView,String level) {
			this.context = context;
			this.keyword = keyword;
			this.location = location;
			this.company = company;
			this.title = title;
			this.skills = skills;
			this.school = school;
			this.autoCompleteView=autoCompleteView;
			this.level=level;

		}

		@Override
		protected Void doInBackground2(String... params) {
			ApiService service = ApiService.getInstance();
			// Writes the activity-level contacts list, replacing the list from any earlier search.
			contacts=service.fetchFilteredJobs(keyword, location, company, title,
					skills, school, level, "my_contact");
			return null;
		}

		@Override
		protected void onPreExecute2() {
			// The lists are emptied before the fetch so results from a previous search never mix
			// with the new ones.
			emails.clear();
			names.clear();
			connects.clear();
			
		}

		@Override
		protected void onPostExecute2(Void result2) {
			super.onPostExecute2(result2);
			// For example, two contacts give names ["A","B"], with their ids and types at the same
			// indexes, plus a fresh adapter. ContactSearchThread is started only on this non-empty
			// path.
			if(contacts!=null && contacts.size()>0){
				for(int i=0; i<contacts.size();i++){
					Contact me= contacts.get(i);
					names.add(me.name);
					emails.add(me.userId);
					connects.add(me.type);
				}
				adapter=new ContactSearchAdapter(context, 0, names, toField,emails,connects);
				autoCompleteView.setAdapter(adapter);
				new ContactSearchThread(this).start();
			}else{
				// On an empty or null result, every list is emptied and the adapter detached, so
				// no stale suggestions remain in the dropdown.
				if(contacts!=null){
					contacts.clear();
				}
				emails.clear();
				names.clear();
				connects.clear();
				Log.e("DATA IS CLEARING FROM POST OF SEARCH CONTACT TASK ", "CLEAR>>>>>>>>>>>>");
				LinkUtils.searchInProgress=false;
				autoCompleteView.setAdapter(null);
				autoCompleteView.dismissDropDown();
			}
			// searchInProgress ends false on both branches.
			LinkUtils.searchInProgress=false;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with RESULT_OK is handled; any other result changes nothing.
		if(requestCode==0 && resultCode==RESULT_OK){
			if(data!=null){
				// searchInProgress stays true while the picked contacts are merged, and is reset to
				// false at the end.
				LinkUtils.searchInProgress=true;
				jobIds=data.getStringExtra("conjobid");
				recIds=data.getStringExtra("conrecid");
				jobNames=data.getStringExtra("conjobname");
				recNames=data.getStringExtra("conrecname");
				types=data.getStringExtra("contypes");
				// The types string is added whole, with no splitting or duplicate check, unlike
				// the id lists below.
				if(types!=null && types.length()>0){
					LinkUtils.pendingLinks.add(types);
				}
				if (data.hasExtra("conjobid")) {
					// For example, conjobid "12,15" with conjobname "Ann" appends "Ann;" to the To
					// text and adds "12" and "15" to recentSearches, skipping any already present.
					// The whole field, old text included, is decoded and parsed again.
					if (jobIds != null && jobIds.length() > 0) {
						toField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(toField.getText()+jobNames+";")));
						toField.setSelection(toField.getText().length());
						String items[] = jobIds.split(",");
						for (int i = 0; i < items.length; i++) {
							if(!LinkUtils.recentSearches.contains(items[i])){
								LinkUtils.recentSearches.add(items[i]);
							}
							Log.e("SET DATA", LinkUtils.recentSearches.toString());
						}
						Log.e("C_Jobname_result", jobNames);
						Log.e("j_id_result", LinkUtils.recentSearches.toString());
					} else {
						// A null or empty id extra becomes "", so later reads never see null.
						jobIds = "";
					}
			} 
			
			// Same merge as for the job ids, but into recentLinks, using the recruiter names and
			// ids.
			if (data.hasExtra("conrecid")) {
				if (recIds != null && recIds.length() > 0) {
					toField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(toField.getText()+recNames+";")));
					toField.setSelection(toField.getText().length());
					String items[] = recIds.split(",");
					for (int i = 0; i < items.length; i++) {
							if(!LinkUtils.recentLinks.contains(items[i])){
							LinkUtils.recentLinks.add(items[i]);
						}
					}
					Log.e("C_Recname_result", recNames);
					Log.e("r_id_result", LinkUtils.recentLinks.toString());
				} else {
					recIds = "";
					
				}
			}
					Log.d("types_result", LinkUtils.pendingLinks.toString());
					LinkUtils.searchInProgress=false;
			}
		}
	}
	
	ProgressBar progressBar;
/**
 * Fetches the display name for userId. When the reply succeeds with a non-empty name, it replaces
 * the whole To text with that name plus ";", and the progress bar is shown while the task runs.
 */
public class LoadNameTask extends
	ContextTask {
	Context context;
	
	public LoadNameTask(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground2(String... params) {
		 RequestFactory f = RequestFactory.getInstance();
		 // Stored in loadedResult, which onPostExecute2 reads.
		 loadedResult = f.createUserInfoRequest(userId);
		return null;
	}

	@Override
	protected void onPreExecute2() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute2(Void result2) {
		super.onPostExecute2(result2);
		// Hidden before the result check, so it also disappears when the request fails.
		progressBar.setVisibility(View.GONE);
		if(loadedResult!=null){
			if(loadedResult.status==ResponseStatus.success && loadedResult.name!=null && loadedResult.name.length()>0){
				toField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(loadedResult.name+";")));
				toField.setSelection(toField.getText().length());
			}
		}
	}
}

}
