/*
 * Selects option 3 by setting socialType to 3, which SocialMediaSubmitClickListener uses to place
 * linkField's text in the third link position. It darkens linkedinIcon and resets the other icons
 * to their normal images. It then fills linkField with the stored linkedinLink, decoded and
 * rendered as HTML.
 */
package com.dalvavel;

import android.view.View;
import module.common.config.LinkUtils;

/**
 * {@link View.OnClickListener} listener for third option of the social option icons in ActivitySocialMedia view.
 */
class SocialMediaOption3ClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaOption3ClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.socialType = 3;
        activity.facebookIcon.setImageResource(R.drawable.fb);
        activity.pinterestIcon.setImageResource(R.drawable.pinit);
        activity.twitterIcon.setImageResource(R.drawable.twitt);
        activity.linkedinIcon.setImageResource(R.drawable.linked_dark);
        activity.camIcon.setImageResource(R.drawable.cam);



        // A null or empty stored link clears linkField, so text left from a previously selected
        // option does not stay.
        if( activity.linkedinLink != null && activity.linkedinLink.length() > 0 )
            activity.linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.linkedinLink)));
        else
            activity.linkField.setText("");
    }
}
