/*
 * Selects option 1 by setting socialType to 1, which SocialMediaSubmitClickListener uses to place
 * linkField's text in the first link position. It darkens twitterIcon and resets the other icons
 * to their normal images. It then fills linkField with the stored twitterLink, decoded and
 * rendered as HTML.
 */
package com.dalvavel;

import android.view.View;
import module.common.config.LinkUtils;

/**
 * {@link View.OnClickListener} listener for first option of the social option icons in ActivitySocialMedia view.
 */
class SocialMediaOption1ClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaOption1ClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.socialType = 1;
        activity.facebookIcon.setImageResource(R.drawable.fb);
        activity.pinterestIcon.setImageResource(R.drawable.pinit);
        activity.twitterIcon.setImageResource(R.drawable.twitt_dark);
        activity.linkedinIcon.setImageResource(R.drawable.linked);
        activity.camIcon.setImageResource(R.drawable.cam);

        // A null or empty stored link clears linkField, so text left from a previously selected
        // option does not stay.
        if( activity.twitterLink != null && activity.twitterLink.length() > 0 )
            activity.linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.twitterLink)));
        else
            activity.linkField.setText("");
    }
}
