/*
 * Selects option 4 by setting socialType to 4, which SocialMediaSubmitClickListener uses to place
 * linkField's text in the fourth link position. It darkens facebookIcon and resets the other icons
 * to their normal images. It then fills linkField with the stored facebookLink, decoded and
 * rendered as HTML.
 */
package com.dalvavel;

import android.view.View;
import module.common.config.LinkUtils;

/**
 * {@link View.OnClickListener} listener for fourth option of the social option icons in ActivitySocialMedia view.
 */
class SocialMediaOption4ClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaOption4ClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.socialType = 4;
        activity.facebookIcon.setImageResource(R.drawable.fb_dark);
        activity.pinterestIcon.setImageResource(R.drawable.pinit);
        activity.twitterIcon.setImageResource(R.drawable.twitt);
        activity.linkedinIcon.setImageResource(R.drawable.linked);
        activity.camIcon.setImageResource(R.drawable.cam);

        // A null or empty stored link clears linkField, so text left from a previously selected
        // option does not stay.
        if( activity.facebookLink != null && activity.facebookLink.length() > 0 )
            activity.linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.facebookLink)));
        else
            activity.linkField.setText("");
    }
}
