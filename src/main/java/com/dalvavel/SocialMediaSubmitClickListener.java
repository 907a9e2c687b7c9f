package com.dalvavel;

import android.content.Context;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import module.profile3.ProfileSaveTask;

/**
 * {@link View.OnClickListener} of the ActivitySocialMedia view.
 * Validates the entered link and saves the social media links.
 */
class SocialMediaSubmitClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaSubmitClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on every click, whether or not the save goes ahead.
        inputManager.hideSoftInputFromWindow(activity.linkField.getWindowToken(), 0);

        final String compareValue = activity.linkField.getText().toString();
        // Empty text takes the else branch at the end, which saves without any URL check.
        if( compareValue != null && compareValue.length() > 0 )
        {
            if( !compareValue.startsWith("http://") && !compareValue.startsWith("https://") )
            {
                Toast toast = Toast.makeText(activity, "Please enter a valid URL.", Toast.LENGTH_SHORT);
                toast.show();
                // The Handler binds to the calling thread's Looper, the UI thread for a click, and
                // ToastHideTask cancels this toast 5000 ms later.
                Handler handler = new Handler();
                Runnable r = new ToastHideTask(this, toast);
                handler.postDelayed(r, 5000);
            }
            else if( !Patterns.WEB_URL.matcher(compareValue.trim()).matches() )
            {
                // This is reached only with an http(s) prefix. The pattern is matched on the
                // trimmed text, so a trailing space passes here, yet the untrimmed text is what
                // gets saved.
                Toast toast = Toast.makeText(activity, "Please enter a valid URL.", Toast.LENGTH_SHORT);
                toast.show();
                Handler handler = new Handler();
                Runnable r = new UrlToastHideTask(this, toast);
                handler.postDelayed(r, 5000);
            }
            else
            {
                // socialType picks which argument position takes the new text, in the order
                // twitterLink, pinterestLink, linkedinLink, facebookLink, camLink, matching option
                // listeners 1 to 5. A value outside 1 to 5 matches no branch, so the click saves
                // nothing.
                if( activity.socialType == 1 )
                {
                    // This listener does not write the new text back into twitterLink; only the
                    // task receives it.
                    activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                            activity.linkField.getText().toString(), activity.pinterestLink, activity.linkedinLink, activity.facebookLink, activity.camLink,
                            activity.progressBar);
                    // Each save puts a new task in socialAccount; an earlier task is not cancelled
                    // here.
                    activity.socialAccount.execute(new String[0]);
                }
                else if( activity.socialType == 2 )
                {
                    // For example, with socialType 2 the call passes twitterLink, the field text,
                    // linkedinLink, facebookLink, camLink in that order.
                    activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                            activity.twitterLink, activity.linkField.getText().toString(), activity.linkedinLink, activity.facebookLink, activity.camLink,
                            activity.progressBar);
                    activity.socialAccount.execute(new String[0]);
                }
                else if( activity.socialType == 3 )
                {
                    activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                            activity.twitterLink, activity.pinterestLink, activity.linkField.getText().toString(), activity.facebookLink, activity.camLink,
                            activity.progressBar);
                    activity.socialAccount.execute(new String[0]);
                }
                else if( activity.socialType == 4 )
                {
                    activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                            activity.twitterLink, activity.pinterestLink, activity.linkedinLink, activity.linkField.getText().toString(), activity.camLink,
                            activity.progressBar);
                    activity.socialAccount.execute(new String[0]);
                }
                else if( activity.socialType == 5 )
                {
                    activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                            activity.twitterLink, activity.pinterestLink, activity.linkedinLink, activity.facebookLink, activity.linkField.getText().toString(),
                            activity.progressBar);
                    activity.socialAccount.execute(new String[0]);
                }
            }
        }
        else
        {
            // Empty text reaches here with no URL check, and these branches send "" in the
            // selected position. As above, a type outside 1 to 5 saves nothing.
            if( activity.socialType == 1 )
            {
                activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                        activity.linkField.getText().toString(), activity.pinterestLink, activity.linkedinLink, activity.facebookLink, activity.camLink,
                        activity.progressBar);
                activity.socialAccount.execute(new String[0]);
            }
            else if( activity.socialType == 2 )
            {
                activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                        activity.twitterLink, activity.linkField.getText().toString(), activity.linkedinLink, activity.facebookLink, activity.camLink,
                        activity.progressBar);
                activity.socialAccount.execute(new String[0]);
            }
            else if( activity.socialType == 3 )
            {
                activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                        activity.twitterLink, activity.pinterestLink, activity.linkField.getText().toString(), activity.facebookLink, activity.camLink,
                        activity.progressBar);
                activity.socialAccount.execute(new String[0]);
            }
            else if( activity.socialType == 4 )
            {
                activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                        activity.twitterLink, activity.pinterestLink, activity.linkedinLink, activity.linkField.getText().toString(), activity.camLink,
                        activity.progressBar);
                activity.socialAccount.execute(new String[0]);
            }
            else if( activity.socialType == 5 )
            {
                activity.socialAccount = new ProfileSaveTask(activity, activity.userId, "social_media",
                        activity.twitterLink, activity.pinterestLink, activity.linkedinLink, activity.facebookLink, activity.linkField.getText().toString(),
                        activity.progressBar);
                activity.socialAccount.execute(new String[0]);
            }
        }
    }
}
