/*
 * Registers a BroadReceiver for the connectivity-change action with a banner view, as a screen
 * would. It then swaps the shadowed active network and sends that broadcast after each swap. The
 * banner must be visible while the network is disconnected or absent, and gone while connected.
 */
package module.common.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A screen's offline banner, registered as the screens do: shown while offline, hidden once back. */
@RunWith(RobolectricTestRunner.class)
public class BroadReceiverTest {

    @Test
    public void bannerFollowsTheConnection() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout banner = new LinearLayout(app);
        // Starting hidden means the first VISIBLE can only come from the receiver.
        banner.setVisibility(View.GONE);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        app.registerReceiver(new BroadReceiver(banner), filter);
        ShadowConnectivityManager connectivity = shadowOf(
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        changed(app);
        assertEquals(View.VISIBLE, banner.getVisibility());

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        changed(app);
        assertEquals(View.GONE, banner.getVisibility());

        // Having no active network at all must count as offline, just like a disconnected one.
        connectivity.setActiveNetworkInfo(null);
        changed(app);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    private static void changed(Application app) {
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // The broadcast is delivered through the main looper, so idling it runs the receiver
        // before the caller checks the banner.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
