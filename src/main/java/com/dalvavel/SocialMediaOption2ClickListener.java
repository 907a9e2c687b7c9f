/*
 * Selects option 2 by setting socialType to 2, which SocialMediaSubmitClickListener uses to place
 * linkField's text in the second link position. It darkens pinterestIcon and resets the other
 * icons to their normal images. It then fills linkField with the stored pinterestLink, decoded and
 * rendered as HTML.
 */
package com.dalvavel;

import android.view.View;
import module.common.config.LinkUtils;

/**
 * {@link View.OnClickListener} listener for second option of the social option icons in ActivitySocialMedia view.
 */
class SocialMediaOption2ClickListener implements View.OnClickListener {

    final ActivitySocialMedia activity;

    SocialMediaOption2ClickListener( ActivitySocialMedia activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.socialType = 2;
        activity.facebookIcon.setImageResource(R.drawable.fb);
        activity.pinterestIcon.setImageResource(R.drawable.pint_dark);
        activity.twitterIcon.setImageResource(R.drawable.twitt);
        activity.linkedinIcon.setImageResource(R.drawable.linked);
        activity.camIcon.setImageResource(R.drawable.cam);

        // A null or empty stored link clears linkField, so text left from a previously selected
        // option does not stay.
        if( activity.pinterestLink != null && activity.pinterestLink.length() > 0 )
            activity.linkField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.pinterestLink)));
        else
            activity.linkField.setText("");

    }
}
