/*
 * Click handler for the LinkedIn entry. It picks the share type and fills in missing values on the
 * dialog, then closes the dialog.
 */
package module.common.dialog;

import android.view.View;

class LinkedInShareClickListener implements View.OnClickListener {

    private final ShareDialog dialog;

    LinkedInShareClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //linked in code
        if (dialog.link != null && dialog.link.length() > 0) {
            dialog.shareToLinkedIn("news",dialog.title, dialog.description,dialog.link,dialog.picturePath);
        } else {
            // There is no plain link, so the fallbacks start here: customLink, then the default
            // site, with "Team Hub" as the description. These writes change the dialog's own
            // fields, so later shares from the same dialog see them. For example, link "" with
            // customLink "x" posts "x" with type "post".
            if (dialog.customLink != null && dialog.customLink.length() > 0) {
                dialog.link = dialog.customLink;
            }
            if (dialog.link == null || !(dialog.link.length() > 0)) {
                dialog.link = "https://www.teamhub.example/";
            }
            if (dialog.description == null || !(dialog.description.length() > 0)) {
                dialog.description = "Team Hub";
            }
            dialog.shareToLinkedIn("post",dialog.title, dialog.description,dialog.link,dialog.picturePath);
        }
        dialog.dismiss();
    }
}
