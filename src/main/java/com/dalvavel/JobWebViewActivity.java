/*
 * Shows one job's details. The job id comes from the "jobid" intent extra, and a JobLoadTask
 * fetches the record through RequestFactory into the shared jobData field, then copies each field
 * into its text view. While the task runs, frameLayout is visible, and it is hidden again once the
 * views are filled. A BroadReceiver holding the error layout is registered for connectivity-change
 * broadcasts in onCreate and unregistered in onDestroy. Click listeners for the web link, the home
 * logo and both apply buttons each receive this activity.
 */
package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import module.common.application.BroadReceiver;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.common.config.LinkUtils;
import module.job.JobDetail;

public class JobWebViewActivity extends ActivityBase {
	FrameLayout frameLayout;
	ImageView logoView, applyNowView,companyLogoView,applyNowView1;
	TextView jobTitleView, jobDescView, reqIdView, categoryView,
			referenceView, typeView, descView, salaryView, countryView,
			cityView, experienceView, degreeView, postDateView, expireView,webView;
	
	String jobId,analyticsCode;
	BroadcastReceiver receiver = null;
	IntentFilter filter;
	LinearLayout errorLayout33;
	JobDetail jobData;
	private GoogleAnalytics  analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, since each lookup searches
		// this content view.
		setContentView(R.layout.screen_web_job);
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(this);
		// The tracker is keyed by the Analyticalcode string resource.
		tracker = analytics.getTracker(analyticsCode);
		 // This screen name value will remain set on the tracker and sent with
	    // hits until it is set to a new value or to null.
	    tracker.set(Fields.SCREEN_NAME, "JOBWEB Screen");
	    easyTracker=EasyTracker.getInstance(this);
		jobId = getIntent().getStringExtra("jobid");
		errorLayout33= (LinearLayout)findViewById(R.id.ll_error);
		// The error layout starts hidden, and the receiver built next is given this layout.
		errorLayout33.setVisibility(View.GONE);
		receiver = new BroadReceiver(errorLayout33);
		filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// Registered here and unregistered in onDestroy; the two calls must stay paired, or
		// Android reports a leaked receiver or throws when unregistering one that was never
		// registered.
		registerReceiver(receiver, filter);
		
		frameLayout = (FrameLayout) findViewById(R.id.frame);
		companyLogoView=(ImageView)findViewById(R.id.imageView_logo);
		webView=(TextView)findViewById(R.id.textView_web);
		logoView = (ImageView) findViewById(R.id.imageViewlogo);
		applyNowView = (ImageView) findViewById(R.id.img_apply_now);
		applyNowView1 = (ImageView) findViewById(R.id.img_apply_now_1);
		jobTitleView = (TextView) findViewById(R.id.txt_job_title);
		jobDescView = (TextView) findViewById(R.id.txt_job_desc);
		reqIdView = (TextView) findViewById(R.id.txt_req_id);
		categoryView = (TextView) findViewById(R.id.txt_cate);
		referenceView = (TextView) findViewById(R.id.txt_ref);
		typeView = (TextView) findViewById(R.id.txt_type);
		descView = (TextView) findViewById(R.id.txt_desc);
		salaryView = (TextView) findViewById(R.id.txt_salary);
		countryView = (TextView) findViewById(R.id.txt_country);
		cityView = (TextView) findViewById(R.id.txt_city);
		experienceView = (TextView) findViewById(R.id.txt_exp);
		degreeView = (TextView) findViewById(R.id.txt_degree);
		postDateView = (TextView) findViewById(R.id.txt_post_date);
		expireView = (TextView) findViewById(R.id.txt_job_expire);

		// A null or empty id starts no load, so the views keep their layout text and the loading
		// frame is never shown.
		if (jobId != null && jobId.length() > 0) {
			new JobLoadTask(this, jobId).execute2();
		}
		webView.setOnClickListener(new JobWebLinkClickListener(this));  
		logoView.setOnClickListener(new OpenHomeListener(this));
		applyNowView.setOnClickListener(new JobApplyClickListener(this));
		// Both apply buttons use the same listener type, each with its own instance.
		applyNowView1.setOnClickListener(new JobApplyClickListener(this));
	}
	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy so the receiver is detached before the activity is
		// torn down.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	// Loads the details of the job with the given id
	public class JobLoadTask extends ContextTask {
		Context context;
		String jobId;
		public JobLoadTask(Context context, String jobId) {
			this.context = context;
			this.jobId = jobId;
		}
		@Override
		protected Void doInBackground2(String... params) {
			 RequestFactory f = RequestFactory.getInstance();
			 // May be null, which both the check below and onPostExecute2 handle.
			 jobData = f.createJobIdRequest(jobId);
			 // the detail has no logo of its own: the list's company image comes as the "cimg" extra
			 if (jobData != null) {
				 jobData.logoUrl = getIntent().getStringExtra("cimg");
			 }
			return null;
		}
		@Override
		protected void onPreExecute2() {
			// Paired with the hide at the end of onPostExecute2, which runs whether or not data
			// arrived.
			frameLayout.setVisibility(View.VISIBLE);
		}
		@Override
		protected void onPostExecute2(Void result) {
			super.onPostExecute2(result);
			// With no data, no view changes; only the frame is hidden.
			if (jobData != null) {
				// Each unlabelled field is entity-decoded and then parsed as HTML; a null or empty
				// value leaves that view's text untouched.
				if (jobData.title != null && jobData.title.length() > 0) {
					jobTitleView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.title)));
				}
				if (jobData.jobDescription != null && jobData.jobDescription.length() > 0) {
					jobDescView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.jobDescription)));
				}
				if (jobData.requisitionId != null && jobData.requisitionId.length() > 0) {
					reqIdView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.requisitionId)));
				}
				if (jobData.category != null && jobData.category.length() > 0) {
					categoryView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.category)));
				}
				if (jobData.reference != null && jobData.reference.length() > 0) {
					referenceView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.reference)));
				}
				if (jobData.type != null && jobData.type.length() > 0) {
					typeView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.type)));
				}
				if (jobData.description != null && jobData.description.length() > 0) {
					descView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.description)));
				}
				if (jobData.salary != null && jobData.salary.length() > 0) {
					salaryView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(jobData.salary)));
				}
				// From here on, each field carries a label and always overwrites its view. A value
				// is appended after the label before decoding, so degree "MSc" gives "Degree:
				// MSc", while a missing value shows the label alone, "Degree: ".
				if (jobData.experience != null && jobData.experience.length() > 0) {
					experienceView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Experience (years): "+ jobData.experience)));
				}else{
					experienceView.setText("Experience (years): ");
				}
				if (jobData.degree != null && jobData.degree.length() > 0) {
					degreeView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Degree: "+ jobData.degree)));
				}else{
					degreeView.setText("Degree: ");
				}
				if (jobData.country != null && jobData.country.length() > 0) {
					countryView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Country: - "+ jobData.country)));
					
				}else{
					countryView.setText("Country: - ");
				}
				if (jobData.postDate != null && jobData.postDate.length() > 0) {
					postDateView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Post Date: - "+ jobData.postDate)));
				}else{
					postDateView.setText("Post Date: - ");
				}
				if (jobData.city != null && jobData.city.length() > 0) {
					cityView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("City:  "+ jobData.city)));
					Log.e("CITY",jobData.city);
				}else{
					cityView.setText("City: ");
				}
				if (jobData.expireDate != null && jobData.expireDate.length() > 0) {
					expireView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Job Expire:"+ jobData.expireDate)));
				}else{
					expireView.setText("Job Expire:");
				}
				// Only a non-empty "cimg" extra, copied in doInBackground2, reaches this branch;
				// otherwise companyLogoView is left as it is.
				if (jobData.logoUrl != null && jobData.logoUrl.length() > 0) {
					com.d.a.ab.a(JobWebViewActivity.this).a(
							jobData.logoUrl).a(companyLogoView);
				}
			}
			// Hidden on both paths, ending the loading state started in onPreExecute2.
			frameLayout.setVisibility(View.GONE);
		}
	}
}
