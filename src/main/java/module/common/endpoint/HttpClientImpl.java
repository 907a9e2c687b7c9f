package module.common.endpoint;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * The HTTP client that the web services post their requests through, set up with the given
 * parameters.
 */
@SuppressWarnings("deprecation")
public class HttpClientImpl extends DefaultHttpClient {

	public HttpClientImpl(HttpParams params) {
		super(params);
	}
}
