/*
 * Runs after LinkedIn authorization. It exchanges the request token and verifier for an access
 * token, stores that token on the activity, signs a POST with it and sends an XML share. The share
 * is built from the link alone for news items, or from the title, description, link and image URL
 * for other kinds. A toast reports success or failure from the HTTP status, and errors at each
 * step are caught and printed rather than passed on.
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

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class LinkedinShareTask2 implements module.common.dialog.LinkedInAuthDialog.AuthListener {

	final ActivityHome activity;

	LinkedinShareTask2(ActivityHome activity, String kind, String link, String title, String description, String imageUrl) {
		this.activity = activity;
		this.kind = kind;
		this.link = link;
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
	}

	public void onAuthorized(String verifier) {
		try {
			// Reads the static request token held by LinkedInAuthDialog, so that dialog must have
			// obtained it before this callback runs.
			activity.linkedInToken = module.common.dialog.LinkedInAuthDialog.oAuthService.getOAuthAccessToken(module.common.dialog.LinkedInAuthDialog.requestToken, verifier);
			OAuthConsumer _signer = new CommonsHttpOAuthConsumer(module.common.config.LinkedInConfig.clientId, module.common.config.LinkedInConfig.clientSecret);
			_signer.setTokenWithSecret(activity.linkedInToken.getToken(), activity.linkedInToken.getTokenSecret());
			DefaultHttpClient client = new DefaultHttpClient();
			HttpPost _post = new HttpPost(module.common.endpoint.ServiceAddress.of("https://api.linkedin.com/v1/people/~/shares"));
			// If signing throws, the exception is printed and the code goes on to build and send
			// the request.
			try {
				_signer.sign(_post);
			} catch (OAuthMessageSignerException e) {
				e.printStackTrace();
			} catch (OAuthExpectationFailedException e) {
				e.printStackTrace();
			} catch (OAuthCommunicationException e) {
				e.printStackTrace();
			}
			_post.setHeader("content-type", "text/XML");

			// Values are escaped so that they cannot break the XML body
			String safeLink = TextUtils.htmlEncode(String.valueOf(link));
			String body = "";
			// Only a kind equal to "news", ignoring case, gets the short body carrying just the
			// submitted URL. Every other kind gets the full content block.
			if (kind.equalsIgnoreCase("news")) {
				body = "<share>"
						+ "<comment>Sample Hub</comment>"
						+ "<content>"
						+ "<submitted-url>" + safeLink + "</submitted-url>" + "</content>" + "<visibility>"
						+ "<code>anyone</code>" + "</visibility>" + "</share>";
			} else {
				// String.valueOf turns a null field into the text "null" before encoding, so a
				// missing title is sent as that word rather than failing here.
				body = "<share>"
						+ "<comment>Sample Hub</comment>"
						+ "<content>" + "<title>"
						+ TextUtils.htmlEncode(String.valueOf(title))
						+ "</title>"
						+ "<description>"
						+ TextUtils.htmlEncode(String.valueOf(description))
						+ "</description>"
						+ "<submitted-url>"
						+ safeLink
						+ "</submitted-url>"
						+ "<submitted-image-url>"
						+ TextUtils.htmlEncode(String.valueOf(imageUrl))
						+ "</submitted-image-url>"
						+ "</content>"
						+ "<visibility>" + "<code>anyone</code>" + "</visibility>" + "</share>";
			}

			try {
				// The body is encoded as UTF-8 bytes for the entity.
				_post.setEntity(new StringEntity(body, "UTF-8"));
				HttpResponse _resp = client.execute(_post);
				int _code = _resp.getStatusLine().getStatusCode();
				// The status code is logged whatever its value before the toast decides between
				// success and failure.
				Log.e("Responce code is : ", _code + "");
				// The success toast appears only for a 2xx HTTP status.
				if (_code >= 200 && _code < 300) {
					Toast.makeText(activity, "Shared sucessfully", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "Share failed", Toast.LENGTH_SHORT).show();
				}
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The connection manager is shut down after every send outcome, so this client
				// cannot be reused after this call.
				client.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			// This outer catch covers the token exchange and anything the inner blocks do not
			// catch, logging a fixed message.
			Log.i("LinkedinSample", "error to get verifier");
			e.printStackTrace();
		}
	}

	private final String title;
	private final String kind;
	private final String link;
	private final String imageUrl;
	private final String description;
}
