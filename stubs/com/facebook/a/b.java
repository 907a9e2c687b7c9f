// Stand-in for the old Facebook SDK's session (com.facebook.a.b, short names): a sign-in and
// sharing service, so a plain stand-in. It keeps the token and expiry it is given; authorize and
// the feed dialog reach no server and report a_2 (a dialog error) to the listener; the last dialog's
// parameters (a feed post's name, link, picture, ...) are kept.
package com.facebook.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class b {

    private final String appId;
    private String accessToken;
    private long accessExpires;
    /** The parameters of the last dialog opened, or null. */
    public static Bundle lastDialog;

    public b(String appId) {
        this.appId = appId;
    }

    /** Sets the access token. */
    public void a(String accessToken) {
        this.accessToken = accessToken;
    }

    /** Sets when the access token expires, in milliseconds since 1970; 0 means never. */
    public void a(long accessExpires) {
        this.accessExpires = accessExpires;
    }

    /** Whether a token is set and not yet expired. */
    public boolean a() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public String c() {
        return accessToken;
    }

    public long d() {
        return accessExpires;
    }

    /** Sign-in: no Facebook service in this build, so the listener gets a dialog error. */
    public void a(Activity activity, String[] permissions, int requestCode, a_2 listener) {
        listener.a(new com.facebook.a.a_2("Facebook sign-in is not available (app " + appId + ")"));
    }

    /** A dialog such as "feed": no Facebook service in this build, so the listener gets a dialog error. */
    public void a(Context context, String action, Bundle parameters, a_2 listener) {
        lastDialog = parameters;
        listener.a(new com.facebook.a.a_2("Facebook " + action + " dialog is not available (app " + appId + ")"));
    }

    /** Hands an activity result on to sign-in; with no sign-in started there is nothing to do. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** Told how a sign-in or dialog ended. */
    public interface a_2 {
        void a(Bundle values);

        void a();

        void a(com.facebook.a.a_2 error);

        void a(d error);
    }
}
