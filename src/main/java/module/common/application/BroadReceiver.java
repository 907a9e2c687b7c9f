package module.common.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Registered by the screens for connectivity changes: shows the screen's offline banner while
 * there is no connection and hides it when the connection is back.
 */
public class BroadReceiver extends BroadcastReceiver {

	private final LinearLayout offlineBanner;

	public BroadReceiver(LinearLayout offlineBanner) {
		this.offlineBanner = offlineBanner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
		boolean connected = network != null && network.isConnected();
		offlineBanner.setVisibility(connected ? View.GONE : View.VISIBLE);
	}
}
