/*
 * Click handler for the dialog's Facebook entry: it logs key hashes, starts the Facebook
 * authorization and share flow, and then closes the share dialog.
 */
package module.common.dialog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class FacebookShareClickListener implements View.OnClickListener {
    private final ShareDialog dialog;

    FacebookShareClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Logs a Base64 SHA digest of each signing certificate of a named package. If the package
        // or the algorithm is absent, the exception is swallowed and the share still proceeds.
        try {
            PackageInfo info = dialog.context.getPackageManager().getPackageInfo(
                    "com.facebook.samples.loginhowto", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        // authorizeFacebook runs before dismiss, so it still reads the dialog's fields and
        // context.
        dialog.authorizeFacebook();
        dialog.dismiss();
    }
}
