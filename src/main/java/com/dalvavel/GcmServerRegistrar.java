/*
 * Registers and unregisters this device's push id with the app server. On success, both paths set
 * GCMRegistrar's registered-on-server flag and broadcast a status message. register builds a map
 * of email, reg id, user id, ANDROID_ID and old reg id for RequestFactory and retries failures
 * with jittered exponential backoff. Those waits block the calling thread for 30 to 45 seconds in
 * all. unregister posts the reg id as a form body through postRequest, which treats any non-200
 * response as an IOException. Failures broadcast an error message, except an interrupted register,
 * which returns silently.
 */
package com.dalvavel;

import module.common.endpoint.ServiceAddress;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import module.common.endpoint.ValueProvider;
import module.common.api.RequestFactory;
import module.common.params.gcm.GcmRegisterParam;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

/**
 * Helper class used to communicate with the server.
 */
public final class GcmServerRegistrar {

    /**
     * Five attempts allow at most four sleeps, because there is no wait after the last failure.
     */
    private static final int MAX_ATTEMPTS = 5;
    /**
     * Supplies the jitter for the first backoff, which is a random value from 2000 to 2999 ms.
     */
    private static final Random random = new Random();

    /**
     * Unregister this account/device pair within the server.
     */
    static void unregister(final Context context, final String regId) {
        Log.i("AndroidHive GCM", "unregistering device (regId = " + regId + ")");
        // The fixed push endpoint with "/unregister" appended goes through ServiceAddress.of
        // before it is posted to.
        String serverUrl = ServiceAddress.of("http://push.example/webservices/pushnotification_android/register1.php" + "/unregister");
        Map<String, String> params = new HashMap<String, String>();
        params.put("regId", regId);
        try {
            postRequest(serverUrl, params);
            // The flag is cleared only when postRequest returns, meaning the server answered 200.
            // An IOException leaves the flag unchanged and sends the error message.
            GCMRegistrar.setRegisteredOnServer(context, false);
            DisplayMessageBroadcaster.sendDisplayMessage(context, "server_unregistered");
        } catch (IOException e) {
            DisplayMessageBroadcaster.sendDisplayMessage(context, "Server unregister error");
        }
    }

    /**
     * Register this account/device pair within the server.
     *
     */
    public static void register(final Context context, final String email, final String regId, final String oldRegId, final String userId) {
        Log.i("AndroidHive GCM", "registering device (regId = " + regId + ")");
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
        // The device's ANDROID_ID is sent as device_id with every attempt.
        final String android_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID); 
        params.put(GcmRegisterParam.email, email);
        params.put(GcmRegisterParam.regId, regId);
        params.put(GcmRegisterParam.user_id, userId);
        params.put(GcmRegisterParam.device_id, android_id);        
        // If the draw gives 2000, the sleeps are 2000, 4000, 8000 and 16000 ms, 30 seconds in
        // total. If it gives 2999, they total 44985 ms.
        long backoff = 2000 + random.nextInt(1000);
        
        // Retry registering on the server up to MAX_ATTEMPTS times.
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
            Log.d("AndroidHive GCM", "Attempt #" + i + " to register");
            try {
            	// This puts the same old id on each attempt, so repeating it is harmless.
            	params.put(GcmRegisterParam.oldregid,oldRegId); 
                // Success means this call returned without throwing. Any exception, checked or
                // not, counts as a failed attempt.
                RequestFactory.getInstance().createMapRequest(params);
                GCMRegistrar.setRegisteredOnServer(context, true);
                DisplayMessageBroadcaster.sendDisplayMessage(context, "server_registered");
                return;
            } catch (Exception e) {
                // Retry on any error.
                Log.e("AndroidHive GCM", "Failed to register on attempt " + i + ":" + e);
                // The fifth failure leaves the loop without sleeping and goes straight to the
                // error broadcast.
                if (i == MAX_ATTEMPTS) {
                    break;
                }
                try {
                    Log.d("AndroidHive GCM", "Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);
                } catch (InterruptedException e1) {
                    // Interrupted: stop retrying.
                    Log.d("AndroidHive GCM", "Thread interrupted: abort remaining retries!");
                    // The interrupt flag is restored so callers can still see it. This return
                    // skips the error broadcast below.
                    Thread.currentThread().interrupt();
                    return;
                }
                // increase backoff exponentially
                backoff *= 2;
            }
        }
        // This line is reached only after all five attempts have failed.
        DisplayMessageBroadcaster.sendDisplayMessage(context, "server_register_error");
    }
    /**
     * Issue a POST request to the server.
     *
     * @param endpoint POST address.
     * @param params request parameters.
     *
     * @throws IOException propagated from POST.
     */
    private static void postRequest(String endpoint, Map<String, String> params) throws IOException {
        URL url;
        try {
            // A malformed address becomes an unchecked IllegalArgumentException. unregister
            // catches only IOException, so this exception reaches its caller.
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Entry<String, String> param = iterator.next();
            // Keys and values are appended unchanged. For example, {regId=abc} gives the body
            // "regId=abc", and entries follow HashMap iteration order.
            bodyBuilder.append(param.getKey()).append('=').append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        String body = bodyBuilder.toString();
        Log.v("AndroidHive GCM", "Posting '" + body + "' to " + url);
        // getBytes uses the platform default charset, while the header below declares UTF-8.
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;
        try {
        	Log.e("URL", "> " + url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The fixed length must equal bytes.length exactly, so the body must not change after
            // this point.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // handle the response
            int status = conn.getResponseCode();
            // Only 200 counts as success. Any other code, including other 2xx codes, becomes an
            // IOException.
            if (status != 200) {
              throw new IOException("Post failed with error code " + status);
            }
        } finally {
            // This runs on every path, including a failed write or a non-200 status, so the
            // connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}
