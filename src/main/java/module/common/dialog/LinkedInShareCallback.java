/*
 * Posts a share to LinkedIn once OAuth authorization returns a verifier. The token is first
 * exchanged through LinkedInAuthDialog's static service and request token, and stored on the
 * dialog. A Commons HTTP consumer then signs a POST whose XML body is built from the fields
 * captured at construction. The result is reported with a toast. The client's connection manager
 * is shut down on every path after it is created.
 */
package module.common.dialog;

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
import module.common.endpoint.ServiceAddress;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Holds its own copies of the share values, taken when shareToLinkedIn registers it, rather than
 * reading them from the dialog later.
 */
class LinkedInShareCallback implements LinkedInAuthDialog.AuthListener {
    private final ShareDialog dialog;
    private final String type;
    private final String link;
    private final String title;
    private final String description;
    private final String picturePath;

    LinkedInShareCallback(ShareDialog dialog,String type,String link,String title,String description,String picturePath) {
        this.dialog = dialog;
        this.type=type;
        this.link=link;
        this.title=title;
        this.description = description;
        this.picturePath = picturePath;
    }

    @Override
    public void onAuthorized(String verifier) {
        try {
            // Needs LinkedInAuthDialog.requestToken from the same authorization flow. Any failure
            // here, or any other unchecked error below, lands in the outer catch and is only
            // logged.
            dialog.linkedInToken = LinkedInAuthDialog.oAuthService.getOAuthAccessToken(LinkedInAuthDialog.requestToken,verifier);
            Log.i("LinkedinSample", "ln_access_token: received");
            Log.i("LinkedinSample", "ln_access_token_secret: received");

            // The consumer key and secret, together with the user's access token and secret, are
            // what sign must have before the POST can be signed.
            OAuthConsumer signer = new CommonsHttpOAuthConsumer(LinkedInConfig.clientId,LinkedInConfig.clientSecret);
            signer.setTokenWithSecret(dialog.linkedInToken.getToken(), dialog.linkedInToken.getTokenSecret());

            DefaultHttpClient client = new DefaultHttpClient();

            HttpPost post = new HttpPost(ServiceAddress.of("https://api.linkedin.com/v1/people/~/shares"));
            try {
                // Signing the request
                signer.sign(post);

            } catch (OAuthMessageSignerException error) {
                // Each signing failure logs, releases the client and returns without a toast, so
                // the user sees no result.
                error.printStackTrace();
                client.getConnectionManager().shutdown();
                return;
            } catch (OAuthExpectationFailedException error) {
                error.printStackTrace();
                client.getConnectionManager().shutdown();
                return;
            } catch (OAuthCommunicationException error) {
                error.printStackTrace();
                client.getConnectionManager().shutdown();
                return;
            }

            // Headers set after signing are not part of the signature computed by sign.
            post.setHeader("content-type","text/XML");
            // Values are escaped so they cannot break out of the XML body
            final String body;
            // With the "news" type (case-insensitive), only the link is sent and title,
            // description and image stay empty. Any other type fills all four fields.
            // String.valueOf turns a null value into the text "null".
            if (type.equalsIgnoreCase("news")) {
                 body = "<share>" +
                        "<comment>Team Hub</comment>" +
                        "<content>" +
                        "<title></title>" +
                        "<description></description>" +
                        "<submitted-url>" + TextUtils.htmlEncode(String.valueOf(link)) + "</submitted-url>" +
                        "<submitted-image-url></submitted-image-url>" +
                        "</content>" +
                        "<visibility>" +
                        "<code>anyone</code>" +
                        "</visibility>" +
                        "</share>";
            }else {
                 body = "<share>" +
                        "<comment>Team Hub</comment>" +
                        "<content>" +
                        "<title>" + TextUtils.htmlEncode(String.valueOf(title)) + "</title>" +
                        "<description>" + TextUtils.htmlEncode(String.valueOf(description)) + "</description>" +
                        "<submitted-url>" + TextUtils.htmlEncode(String.valueOf(link)) + "</submitted-url>" +
                        "<submitted-image-url>" + TextUtils.htmlEncode(String.valueOf(picturePath)) + "</submitted-image-url>" +
                        "</content>" +
                        "<visibility>" +
                        "<code>anyone</code>" +
                        "</visibility>" +
                        "</share>";
            }

            // The body is encoded as UTF-8 bytes.
            try {
                post.setEntity(new StringEntity(body, "UTF-8"));
                HttpResponse responce = client.execute(post);
                int statusCode = responce.getStatusLine().getStatusCode();
                Log.e("Responce code is : ", statusCode + "");
                // The response entity is consumed before the status is checked, so the connection
                // is released before the client shuts down.
                if (responce.getEntity() != null) {
                    responce.getEntity().consumeContent();
                }
                // Only 2xx codes count as success. For example, 201 shows the success toast and
                // 401 shows "Share failed".
                if (statusCode >= 200 && statusCode < 300) {
                    Toast.makeText(dialog.context,"Shared sucessfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(dialog.context,"Share failed", Toast.LENGTH_SHORT).show();
                }

            } catch (UnsupportedEncodingException error) {
                error.printStackTrace();
            } catch (ClientProtocolException error) {
                error.printStackTrace();
            } catch (IOException error) {
                error.printStackTrace();
            } finally {
                client.getConnectionManager().shutdown();
            }

        } catch (Exception e) {
            // The message says verifier, but this catch also covers token, header and body errors.
            Log.i("LinkedinSample", "error to get verifier");
            e.printStackTrace();
        }
    }
}
