/*
 * Builds request URLs and runs HTTP POST calls, either plain or as a one-file multipart upload,
 * storing the response body and a numeric outcome code on the ServiceRequest it was given.
 * Subclasses first call buildUrl, then fetchData, uploadPhoto or uploadVideo, then applyResult,
 * which turns the code into a status and label on a model. The codes are 1 for success, -10 for a
 * non-200 status, -11 for a protocol error, -13 for a connect timeout and -12 for other I/O or
 * unexpected errors. optString reads JSON fields that may be absent.
 */
package module.common.endpoint;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every web service must extend this class for common implementation for web
 * service.
 */
public abstract class BaseWebService {

	/**
	 * Appended as the last parameter of every URL built by buildUrl, and replaced by asterisks
	 * before that URL is logged.
	 */
	private static final String API_KEY = "YOUR_API_KEY";

	/**
	 * Returns null for an absent key rather than letting getString throw, so callers can treat
	 * missing fields as empty.
	 */
	protected String optString(String name, JSONObject json)
			throws JSONException {
		String result;

		if (json.has(name)) {
			result = json.getString(name);
		} else {
			result = null;
		}

		return result;
	}

	/**
	 * The result always has the form base + path + "?&k1=v1&k2=v2&athlete_key_sec_new=KEY", so the
	 * first parameter follows "?&". A null or empty map yields only the key parameter, and a null
	 * value is written as the text "null".
	 */
	protected String buildUrl(WebEndpoint endpoint,
			Map<ValueProvider, String> params) {

		String apiUrl = ServiceAddress.of("https://api.service.example/webservices200/") + endpoint.getPath() + "?";

		if (params != null && params.size() > 0) {
			// Parameters appear in the map's own iteration order, and values are joined as given
			// but for an "&" and a "#", which are encoded so that they do not end the value.
			for (ValueProvider key : params.keySet()) {
				apiUrl = apiUrl + "&" + key.getValue() + "=" + String.valueOf(params.get(key)).replace("&", "%26").replace("#", "%23");
			}
		}
		apiUrl += "&athlete_key_sec_new=" + API_KEY;

		// Double newlines are replaced before single ones, so "a b\n\nc" becomes "a%20b%20c" and
		// not "a%20b%20%20c". Carriage returns and tabs are dropped outright.
		apiUrl = apiUrl.replaceAll(" ", "%20").replaceAll("\\r", "")
				.replaceAll("\\t", "").replaceAll("\\n\\n", "%20")
				.replaceAll("\\n", "%20");
		// the API key is masked so it never reaches the log
		Log.e("URL: ", apiUrl.replace(API_KEY, "****"));

		return apiUrl;
	}

	/**
	 * Posts the file at path as the multipart part "uploadphoto" to the request's URL, after the
	 * same whitespace cleanup buildUrl applies, and returns the same request object carrying the
	 * body text and outcome code.
	 */
	protected ServiceRequest uploadPhoto(ServiceRequest request, String path) {

		StringBuilder xmlStr = new StringBuilder();
		String apiString = request.getUrl();

		apiString = apiString.replaceAll(" ", "%20").replaceAll("\\r", "")
				.replaceAll("\\t", "").replaceAll("\\n\\n", "%20")
				.replaceAll("\\n", "%20");
		InputStream is = null;
		HttpClient httpClient = new HttpClientImpl(new BasicHttpParams());
		HttpPost postMethod = new HttpPost(apiString);
		BufferedReader inputStream = null;
		try {
			MultipartEntity multipartEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			FileBody uploadFilePart = new FileBody(new File(path));
			multipartEntity.addPart("uploadphoto", uploadFilePart);
			Log.d("UPLOAD PHOTO : ", path);
			postMethod.setEntity(multipartEntity);

			HttpResponse webServiceInfo = httpClient.execute(postMethod);

			// A non-200 status returns at once with code -10 and an empty body, and the response
			// entity is never read.
			if (webServiceInfo.getStatusLine().getStatusCode() != 200) {
				request.setExtra(xmlStr.toString());
				request.setCode(-10);
				return request;
			} else {
				HttpEntity entity = null;

				entity = webServiceInfo.getEntity();
				is = entity.getContent();
				inputStream = new BufferedReader(new InputStreamReader(is));
				String currentLine;
				// readLine strips line terminators and the loop adds none back, so a body of
				// "a\nb" is stored as "ab".
				while ((currentLine = inputStream.readLine()) != null) {
					xmlStr.append(currentLine);
				}
				request.setExtra(xmlStr.toString());
				request.setCode(1);
				inputStream.close();
				is.close();
				return request;
			}

		} catch (ClientProtocolException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			request.setExtra(xmlStr.toString());
			request.setCode(-11);
			return request;
		} catch (ConnectTimeoutException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			request.setExtra(xmlStr.toString());
			request.setCode(-13);
			return request;
		} catch (IOException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			request.setExtra(xmlStr.toString());
			request.setCode(-12);
			return request;
		} finally {
			// On success the streams were already closed in the try block; closing them again
			// here, and any failure while doing so, is ignored. A garbage collection is requested
			// after every call, whatever the outcome.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
				// ignore
			} finally {
				System.gc();
			}
		}
	}

	/**
	 * Writes status, listener and label onto dataSource from the request's code. A null dataSource
	 * gets a fresh model that is not returned, so the result only reaches callers who pass a
	 * model.
	 */
	protected void applyResult(ServiceRequest result, ResettableModel dataSource) {

		ResettableModel model = dataSource;

		if (model == null) {
			model = new ResettableModel();
		}

		// Starts from failed with a generic label, so any code without a case below, such as -11,
		// leaves failed and "No Data Found.".
		model.status = model.listener = ApiResponse.ResponseStatus.failed;
		model.label = "No Data Found.";

		switch (result.getCode()) {
		case 1:
			model.label = null;
			model.status = model.listener = ApiResponse.ResponseStatus.success;
			Log.e("HTTP STATUS IS : ", "SUCCESS");
			break;
		case -10:
			model.label = "Failed to connect. Please check internet connection settings in your mobile.";
			Log.e("HTTP STATUS IS : ", "FAILED_DOWNLOAD");
			break;
		case -13:
			model.label = "Connection Timeout. Please check internet connection settings in your mobile.";
			Log.e("HTTP STATUS IS : ", "FAILED_TIMEOUT");
			break;
		case -12:
			model.label = "Failed to read. Please contact support";
			Log.e("HTTP STATUS IS : ", "FAILED_IO");
			break;
		}
	}

	/**
	 * Same flow and outcome codes as uploadPhoto, but the file is sent in the multipart part
	 * "video_path".
	 */
	protected ServiceRequest uploadVideo(ServiceRequest request, String path) {

		StringBuilder xmlStr = new StringBuilder();
		String apiString = request.getUrl();

		apiString = apiString.replaceAll(" ", "%20").replaceAll("\\r", "")
				.replaceAll("\\t", "").replaceAll("\\n\\n", "%20")
				.replaceAll("\\n", "%20");
		InputStream is = null;
		HttpClient httpClient = new HttpClientImpl(new BasicHttpParams());
		HttpPost postMethod = new HttpPost(apiString);

		Log.d("video", path);
		BufferedReader inputStream = null;
		try {
			MultipartEntity multipartEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			FileBody uploadFilePart = new FileBody(new File(path));
			multipartEntity.addPart("video_path", uploadFilePart);
			postMethod.setEntity(multipartEntity);

			HttpResponse webServiceInfo = httpClient.execute(postMethod);

			if (webServiceInfo.getStatusLine().getStatusCode() != 200) {
				request.setExtra(xmlStr.toString());
				request.setCode(-10);
				return request;
			} else {
				HttpEntity entity = null;

				entity = webServiceInfo.getEntity();
				is = entity.getContent();
				inputStream = new BufferedReader(new InputStreamReader(is));
				String currentLine;
				while ((currentLine = inputStream.readLine()) != null) {
					xmlStr.append(currentLine);
				}
				request.setExtra(xmlStr.toString());
				request.setCode(1);
				inputStream.close();
				is.close();
				return request;
			}

		} catch (ClientProtocolException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			request.setExtra(xmlStr.toString());
			request.setCode(-11);
			return request;
		} catch (ConnectTimeoutException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			request.setExtra(xmlStr.toString());
			request.setCode(-13);
			return request;
		} catch (IOException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			request.setExtra(xmlStr.toString());
			request.setCode(-12);
			return request;
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
				// ignore
			} finally {
				System.gc();
			}
		}
	}

	/**
	 * Sends a POST with no body to the cleaned URL and stores the joined response lines and the
	 * outcome code on the request. Unlike the upload methods, it sets extra and code once after
	 * the try, so each path ends with the same two calls.
	 */
	protected ServiceRequest fetchData(ServiceRequest request) {
		StringBuilder xmlStr = new StringBuilder();
		String apiString = request.getUrl();

		apiString = apiString.replaceAll(" ", "%20").replaceAll("\\r", "")
				.replaceAll("\\t", "").replaceAll("\\n\\n", "%20")
				.replaceAll("\\n", "%20");
		InputStream is = null;
		HttpClient httpClient = new HttpClientImpl(new BasicHttpParams());

		HttpPost postMethod = new HttpPost(apiString);
		BufferedReader inputStream = null;
		// Starts at -12 so that any path that does not set a code explicitly still reports a
		// failure.
		int errCode = -12;
		try {
			HttpResponse webServiceInfo = httpClient.execute(postMethod);
			if (webServiceInfo.getStatusLine().getStatusCode() != 200) {
				errCode = -10;
			} else {
				HttpEntity entity = null;
				entity = webServiceInfo.getEntity();
				is = entity.getContent();
				inputStream = new BufferedReader(new InputStreamReader(is));
				String currentLine;
				while ((currentLine = inputStream.readLine()) != null) {
					xmlStr.append(currentLine);
				}
				inputStream.close();
				is.close();
				errCode = 1;

			}
		} catch (ClientProtocolException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			errCode = -11;
		} catch (ConnectTimeoutException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			errCode = -13;
		} catch (IOException e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			errCode = -12;
		} catch (Exception e) {
			Log.e("HTTP ERROR IS : ", e.getMessage());
			e.printStackTrace();
			e.printStackTrace();
			errCode = -12;
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception ignore) {
				// ignore
			} finally {
				System.gc();
			}
		}
		// On failure the body collected so far is kept, which is empty unless reading broke off
		// partway through.
		request.setExtra(xmlStr.toString());
		request.setCode(errCode);
		return request;
	}

}
