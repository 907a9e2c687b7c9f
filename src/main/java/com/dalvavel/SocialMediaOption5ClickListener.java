/*
 * Selects option 5 by setting socialType to 5, which SocialMediaSubmitClickListener uses to place
 * linkField's text in the fifth link position. It darkens camIcon and resets the other icons to
 * their normal images. It then fills linkField with the stored camLink, decoded and rendered as
 * HTML.
 */
package com.dalvavel;

import android.view.View;
import module.common.config.LinkUtils;

/**
 * {@link View.OnClickListener} listener for fifth option of the social option icons in ActivitySocialMedia view.
 */
class SocialMediaOption5ClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaOption5ClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.socialType = 5;
        activity.facebookIcon.setImageResource(R.drawable.fb);
        activity.pinterestIcon.setImageResource(R.drawable.pinit);
        activity.twitterIcon.setImageResource(R.drawable.twitt);
        activity.linkedinIcon.setImageResource(R.drawable.linked);
        activity.camIcon.setImageResource(R.drawable.cam_dark);

        // A null or empty stored link clears linkField, so text left from a previously selected
        // option does not stay.
        if( activity.camLink != null && activity.camLink.length() > 0 )
            activity.linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.camLink)));
        else
            activity.linkField.setText("");
    }
}
