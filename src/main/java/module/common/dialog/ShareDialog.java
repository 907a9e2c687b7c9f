/*
 * Dialog that shares one item (title, caption, link, custom link and picture) to Facebook, Twitter
 * or LinkedIn. onCreate attaches a click listener per service. Each listener reads and sometimes
 * rewrites this dialog's package fields, then dismisses it. Facebook goes through
 * authorizeFacebook, then shareToFacebook. LinkedIn goes through shareToLinkedIn, whose auth
 * callback posts later with values captured at registration.
 */
package module.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.dalvavel.R;
import com.google.code.linkedinapi.client.oauth.LinkedInAccessToken;

import module.common.config.LinkUtils;

/**
 * Package-visible fields form the state shared with the listener and callback classes in this
 * package. linkedInToken is set only by LinkedInShareCallback.
 */
public class ShareDialog extends Dialog implements DialogInterface.OnDismissListener{
    LinkedInAccessToken linkedInToken = null;
    String dataTag = "Android_data";
    Context context;
    private TextView facebookButton;
    private TextView twitterButton;
    private TextView linkedinButton;
    private SharedPreferences prefs;
    private static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    private com.facebook.a.b facebookSession;
    String link;
    String description;
    String picturePath;
    Activity activity;
    String title;
    String customLink;

    /**
     * The context must be an Activity, since it is cast for the Facebook login and Twitter task.
     * caption becomes description, contrib_name becomes title, and the type argument is not
     * stored.
     */
    public ShareDialog(Context context, String caption, String link, String picturePath, String contrib_name, String customLink, String type) {
        super(context);
        this.context = context;
        this.link = link;
        this.picturePath = picturePath;
        this.description = caption;
        Log.e("Caption",caption);
        activity = (Activity) this.context;
        facebookSession = new com.facebook.a.b(facebookAppId);
        this.title = contrib_name;
        this.customLink = customLink;

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }



    /**
     * The auth dialog is shown before its listener is added, and the progress dialog is handed to
     * it and then shown over it, cancelable by the user.
     */
    final void shareToLinkedIn(String type,String title,String description,String link,String picturePath) {
        ProgressDialog pd = new ProgressDialog(context);
        LinkedInAuthDialog linkedInAuthDialog = new LinkedInAuthDialog(context, pd);
        linkedInAuthDialog.show();
        linkedInAuthDialog.addListener(new LinkedInShareCallback(ShareDialog.this,type,link,title,description,picturePath));
        pd.setMessage("Loading...");
        pd.setCancelable(true);
        pd.show();
    }

    /**
     * Leaves context null, so any later use of dialog.context by a listener or callback sees null.
     */
    public void releaseContext(){
        context = null;
    }

    /**
     * Builds the feed parameters, each one only when non-empty. Name and description are unescaped
     * and stripped of HTML into plain text. The bundle then goes to the session's a call with a
     * FacebookNoOpCallback.
     */
    public void shareToFacebook(String name,String link,String description,String picture) {
        Bundle params = new Bundle();
        if (name != null && name.length() > 0) {
            params.putString("name", LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(name)).toString());
        }
        if (description != null && description.length() > 0) {
            if (description.equalsIgnoreCase("http:///") || description.equalsIgnoreCase("https:///")) {
                params.putString("description", "");
            } else {
                params.putString("description", LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(description)).toString());
            }
        }
        // A given link is sent as both link and caption; with no link, only a default link is set.
        if(link != null && link.length() > 0) {
            Log.e("URL IS : ",  link);
            params.putString("link", link );
            params.putString("caption", link );
        }else {
            params.putString("link", "https://www.teamhub.example/" );
        }
        if (picture != null && picture.length() > 0) {
            params.putString("picture",  picture );
        }
        facebookSession.a(context, "feed", params, new FacebookNoOpCallback(this));
    }

    /**
     * Reuses a token and expiry saved in default preferences when present. Then it always calls
     * the session's a with the activity, a permission list and -1. The FacebookLoginCallback
     * passed in shares the item from its Bundle method.
     */
    public void authorizeFacebook()
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String access_token = prefs.getString("access_token", null);
        long expires = prefs.getLong("access_expires", 0);
        // With a saved token, the share runs right here, preferring customLink the same way
        // FacebookLoginCallback does.
        if(access_token != null) {
            facebookSession.a(access_token);
            Log.d("FB Sessions", "" + facebookSession.a());


            if (customLink != null && customLink.length() > 0) {
                shareToFacebook(title, customLink, description, picturePath);

            } else {
                shareToFacebook(title, link, description, picturePath);
            }
            
        }
        // An expiry of 0 is the default for a missing key, so it is skipped.
        if(expires != 0) {
            facebookSession.a(expires);
        }
        // This call runs whether or not a saved token was found.
        facebookSession.a(activity, new String[] { "user_friends", "email", "publish_stream", "publish_actions", "manage_friendlists", "read_friendlists" }, -1, new FacebookLoginCallback(ShareDialog.this));
    }


    /**
     * The title feature is requested before setContentView, which Android requires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //remove title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //set layout
        setContentView(R.layout.dialog_share_via);

        //find content views
        facebookButton = (TextView) findViewById(R.id.textViewFbShare);
        twitterButton = (TextView) findViewById(R.id.textViewTwiterShare);
        linkedinButton = (TextView) findViewById(R.id.textViewLinkedInShare);

        //set content on click
        facebookButton.setOnClickListener(new FacebookShareClickListener(ShareDialog.this));
        // Twitter functions
        twitterButton.setOnClickListener(new TwitterShareClickListener(ShareDialog.this));
        // Linked in functions
        linkedinButton.setOnClickListener(new LinkedInShareClickListener(ShareDialog.this));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        releaseContext();
    }




}
