/*
 * Hides the lookup task's progress bar; ProfileLookupTask posts it with a delay once its result
 * has been handled.
 */
package module.profile;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final ProfileLookupTask owner;

    HideProgressRunnable(ProfileLookupTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressBar.setVisibility(View.GONE);
    }
}
