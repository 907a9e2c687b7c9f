// Stand-in for the push-messaging client's registrar (com.google.android.gcm.GCMRegistrar): a
// plain stand-in. No push server is reached: register() asks nothing of anyone, and the
// registration id is the one that the last REGISTRATION intent handed to GCMBaseIntentService.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class GCMRegistrar {

    private static final String PREFERENCES = "gcm_registrar";

    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static void register(Context context, String... senderIds) {
        Log.i("GCMRegistrar", "no push server in this build; registration not requested");
    }

    /** The stored registration id, or "" when there is none. */
    public static String getRegistrationId(Context context) {
        return preferences(context).getString("regId", "");
    }

    public static void setRegisteredOnServer(Context context, boolean registered) {
        preferences(context).edit().putBoolean("onServer", registered).commit();
    }

    static void setRegistrationId(Context context, String registrationId) {
        preferences(context).edit().putString("regId", registrationId).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
