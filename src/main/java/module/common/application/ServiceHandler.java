/*
 * Makes one blocking HTTP call and returns the reply text; every failure, timeout or non-200
 * status yields null, and only a thrown exception is logged.
 */
package module.common.application;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls a URL with GET (1) or POST (2, with no body) and gives the reply body, or null when the
 * call fails or does not answer 200.
 */
public class ServiceHandler {

	private static final int GET = 1;
	private static final int POST = 2;

	public String makeServiceCall(String url, int method) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// Only 2 is checked, so 1 or any other number is sent as a GET.
			if (method == POST) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				// Closing the empty body stream sends the POST before the status is read.
				connection.getOutputStream().close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			StringBuilder body = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Every line, the last included, gets a newline, so each line ending becomes a
				// single \n.
				body.append(line).append('\n');
			}
			reader.close();
			return body.toString();
		} catch (Exception e) {
			Log.e("ServiceHandler", "call failed: " + url, e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
