/*
 * Shares content to LinkedIn once authorization completes. onAuthorized exchanges the verifier for
 * an access token and stores it on the activity. It then signs a POST with the app credentials and
 * that token, builds an XML share body, sends it, and shows a toast with the outcome. The request
 * token and OAuth service come from static fields of LinkedInAuthDialog, so they must still hold
 * the values from the same authorization flow when this runs.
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

class LinkedinShareTask implements LinkedInAuthDialog.AuthListener {
    final ActivityGroupWall activity;
    private final String shareType;
    private final String url;
    private final String title;
    private final String description;
    private final String imageUrl;

    LinkedinShareTask(ActivityGroupWall activity, String shareType, String url, String title, String description, String imageUrl) {
        this.activity = activity;
        this.shareType = shareType;
        this.url = url;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    // Escapes XML special characters so shared text cannot break the share document.
    private static String escapeXml(String value) {
        // String.valueOf turns null into the text "null". For example, "a&b" becomes "a&amp;b".
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public void onAuthorized(String verifier) {
        try {
            // If the exchange fails, control jumps to the outer catch, which logs the error, and
            // no share is sent.
            this.activity.accessToken = LinkedInAuthDialog.oAuthService.getOAuthAccessToken(LinkedInAuthDialog.requestToken, verifier);
            OAuthConsumer signer = new CommonsHttpOAuthConsumer(LinkedInConfig.clientId, LinkedInConfig.clientSecret);
            // Signing uses the app's client id and secret plus the token pair just stored on the
            // activity.
            signer.setTokenWithSecret(this.activity.accessToken.getToken(), this.activity.accessToken.getTokenSecret());
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost postRequest = new HttpPost(ServiceAddress.of("https://api.linkedin.com/v1/people/~/shares"));
            try {
                // Signing errors are only printed; execution continues and the POST is still sent.
                signer.sign(postRequest);
            } catch (OAuthMessageSignerException e) {
                e.printStackTrace();
            } catch (OAuthExpectationFailedException e2) {
                e2.printStackTrace();
            } catch (OAuthCommunicationException e3) {
                e3.printStackTrace();
            }
            postRequest.setHeader("content-type", "text/XML");
            // A shareType of "news" in any letter case, such as "NEWS", sends only the escaped
            // url, with empty title, description and image. Any other value fills all four fields.
            // A null shareType throws here and is handled by the outer catch.
            String postBody = this.shareType.equalsIgnoreCase("news") ? "<share><comment>Sample App</comment>" + ("<content><title></title><description></description><submitted-url>" + escapeXml(this.url) + "</submitted-url>") + "<submitted-image-url>" + "" + "</submitted-image-url></content>" + "<visibility>" + "<code>anyone</code>" + "</visibility>" + "</share>" : "<share><comment>Sample App</comment>" + ("<content><title>" + escapeXml(this.title) + "</title><description>" + escapeXml(this.description) + "</description><submitted-url>" + escapeXml(this.url) + "</submitted-url>" + "<submitted-image-url>" + escapeXml(this.imageUrl) + "</submitted-image-url></content>") + "<visibility>" + "<code>anyone</code>" + "</visibility>" + "</share>";
            try {
                // The body is encoded as UTF-8, so non-ASCII text in the title or description is
                // kept.
                postRequest.setEntity(new StringEntity(postBody, "UTF-8"));
                HttpResponse response = httpClient.execute(postRequest);
                // The log runs for any status code. The success toast runs only for a 2xx status;
                // any other status shows a failure toast. A thrown exception skips both.
                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("Responce code is : ", new StringBuilder(String.valueOf(statusCode)).toString());
                // For example, 201 counts as success, while 401 or 500 shows the failure toast.
                if (statusCode >= 200 && statusCode < 300) {
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.activity, "Shared sucessfully", 0).show();
                } else {
                    Toast.makeText(this.activity, "Share failed", 0).show();
                }
            } catch (UnsupportedEncodingException e4) {
                e4.printStackTrace();
            } catch (ClientProtocolException e5) {
                e5.printStackTrace();
            } catch (IOException e6) {
                e6.printStackTrace();
            } finally {
                // Runs whether the send succeeded or threw, releasing the client's connections.
                httpClient.getConnectionManager().shutdown();
            }
        } catch (Exception ee) {
            // This message is logged for any failure outside the send step, not only for a failed
            // verifier exchange.
            Log.i("LinkedinSample", "error to get verifier");
            ee.printStackTrace();
        }
    }
}
