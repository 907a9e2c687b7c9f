/*
 * Completes a LinkedIn share once the auth dialog supplies a verifier. It exchanges the dialog's
 * request token and verifier for an access token and stores it on the activity. It then signs a
 * POST to the shares endpoint with the client id, secret and token, and sends an XML body holding
 * the URL given at construction. A 2xx reply shows a success toast and any other status shows a
 * failure toast. Exceptions are printed or logged rather than rethrown.
 */
package com.dalvavel;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import module.common.config.LinkedInConfig;
import module.common.dialog.LinkedInAuthDialog;
import module.common.endpoint.ServiceAddress;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class LinkedinShareCallback implements LinkedInAuthDialog.AuthListener {

	final ActivityFuelDetail activity;
	private final String sharedUrl;

	/**
	 * summaryText becomes the submitted-url of the share.
	 */
	LinkedinShareCallback(ActivityFuelDetail activity, String summaryText) {
		this.activity = activity;
		sharedUrl = summaryText;
	}

	@Override
	public void onAuthorized(String v) {

		try {
			activity.linkedInToken = LinkedInAuthDialog.oAuthService.getOAuthAccessToken(
					LinkedInAuthDialog.requestToken, v);

			OAuthConsumer s = new CommonsHttpOAuthConsumer(LinkedInConfig.clientId,
					LinkedInConfig.clientSecret);
			s.setTokenWithSecret(activity.linkedInToken.getToken(),
					activity.linkedInToken.getTokenSecret());

			DefaultHttpClient httpClient = new DefaultHttpClient();

			HttpPost httpPost = new HttpPost(
					ServiceAddress.of("https://api.linkedin.com/v1/people/~/shares"));

			// sign the request with the access token
			try {
				s.sign(httpPost);
			} catch (OAuthMessageSignerException e) {
				e.printStackTrace();
			} catch (OAuthExpectationFailedException e) {
				e.printStackTrace();
			} catch (OAuthCommunicationException e) {
				e.printStackTrace();
			}

			httpPost.setHeader("content-type", "text/XML");

			// The URL is HTML-encoded so characters such as & and < cannot break the XML, and
			// String.valueOf turns a null URL into the text null.
			String xmlString = "<share>" + "<comment>" + "Example Sports Hub"
					+ "</comment><content><submitted-url>" + TextUtils.htmlEncode(String.valueOf(sharedUrl))
					+ "</submitted-url></content>"
					+ "<visibility><code>anyone</code></visibility></share>";

			StringEntity entity;
			try {
				entity = new StringEntity(xmlString);
				httpPost.setEntity(entity);
				HttpResponse response = httpClient.execute(httpPost);

				Log.e("Responce code is : ", response.getStatusLine()
						.getStatusCode()
						+ "");
				int statusCode = response.getStatusLine().getStatusCode();
				// Any status from 200 to 299 counts as success: 201 shows the success toast, while
				// 401 shows Share failed.
				if (statusCode >= 200 && statusCode < 300) {
					Toast.makeText(activity, "Shared sucessfully",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "Share failed",
							Toast.LENGTH_SHORT).show();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs whether or not the request succeeded, releasing the client's connections.
				httpClient.getConnectionManager().shutdown();
			}

		} catch (Exception e) {
			Log.i("LinkedinSample", "error to get verifier");
			e.printStackTrace();
		}
	}

}
