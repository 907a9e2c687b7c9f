package module.common.task;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ServiceAddress;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

/**
 * Place-name suggestions for the text typed so far, near the user's "latitude,longitude", from
 * the maps place autocomplete service (an outside service that needs the app's key). Each
 * prediction gives an ApiResponse with its description as title and its place id as id; any
 * failure gives an empty list.
 */
public class PlaceAutocompleteRequest extends BaseWebService implements WebServiceApi {

	private static final String PLACES_URL = "https://maps.googleapis.com/maps/api/place/autocomplete/json";
	private static final String PLACES_KEY = "YOUR_PLACES_API_KEY";

	private final String input;
	private final String location;
	private final String origin;

	/**
	 * input is sent as given (the callers encode it); location and origin are "latitude,longitude"
	 * or empty.
	 */
	public PlaceAutocompleteRequest(String input, String location, String origin) {
		this.input = input;
		this.location = location;
		this.origin = origin;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		StringBuilder url = new StringBuilder(ServiceAddress.of(PLACES_URL)).append("?input=").append(input);
		if (location != null && location.length() > 0) {
			url.append("&location=").append(location);
		}
		if (origin != null && origin.length() > 0) {
			url.append("&origin=").append(origin);
		}
		url.append("&key=").append(PLACES_KEY);
		ServiceRequest request = new ServiceRequest();
		request.setParams(params);
		request.setUrl(url.toString().replaceAll(" ", "%20"));
		return request;
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		List<ApiResponse> places = new ArrayList<ApiResponse>();
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			StringBuilder body = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				body.append(line);
			}
			reader.close();
			JSONArray predictions = new JSONObject(body.toString()).optJSONArray("predictions");
			for (int i = 0; predictions != null && i < predictions.length(); i++) {
				JSONObject prediction = predictions.getJSONObject(i);
				ApiResponse place = new ApiResponse();
				place.title = prediction.optString("description");
				place.id = prediction.optString("place_id");
				places.add(place);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			request.reset();
		}
		return places;
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}
}
