/*
 * Shares to Facebook when the Bundle overload of a is called, using the dialog's title,
 * description and picture. The link is customLink when it is non-empty, otherwise the dialog's
 * plain link.
 */
package module.common.dialog;

import android.os.Bundle;

class FacebookLoginCallback implements com.facebook.a.b.a_2 {

    private final ShareDialog dialog;

    FacebookLoginCallback(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a() {

    }

    /**
     * For example, a customLink of "" falls through to dialog.link, the same choice
     * authorizeFacebook makes.
     */
    @Override
    public void a(Bundle values) {
        if (dialog.customLink != null && dialog.customLink.length() > 0) {
            dialog.shareToFacebook(dialog.title, dialog.customLink, dialog.description, dialog.picturePath);
        } else {
            dialog.shareToFacebook(dialog.title, dialog.link, dialog.description, dialog.picturePath);
        }
    }

    @Override
    public void a(com.facebook.a.a_2 e) {

    }

    @Override
    public void a(com.facebook.a.d e) {

    }
}
