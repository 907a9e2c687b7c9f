/*
 * Builds the GET_COUNTRY request and turns its reply into ApiResponse model objects holding an id
 * and a name. The flow matches the contact fetcher: fetchData, applyResult for the status, then a
 * responseData object keyed by numeric strings that sets the order. The CountryField enum supplies
 * the JSON key names, and parseObject returns null.
 */
package module.lookup;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryFetcher extends BaseWebService implements WebServiceApi
{
	public enum CountryField implements ApiResponse
	{
		id, name;
	}

	/**
	 * Unlike parseContact, both keys are read without a has() check, so missing keys go straight
	 * to optString.
	 */
	public module.common.model.ApiResponse parseCountry(JSONObject obj) throws JSONException
	{
		module.common.model.ApiResponse item = new module.common.model.ApiResponse();
		item.id = optString(CountryField.id.name(), obj);
		item.name = optString(CountryField.name.name(), obj);
		return item;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params)
	{
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_COUNTRY);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.GET_COUNTRY, params));
		return request;
	}

	@Override
	public List<module.common.model.ApiResponse> parseList(ServiceRequest request)
	{
		// A TreeMap on the integer key puts countries in numeric key order, e.g. "3" before "12".
		SortedMap<Integer, module.common.model.ApiResponse> sorted = new TreeMap<>();
		module.common.model.ApiResponse entity = new module.common.model.ApiResponse();
		ServiceRequest result = fetchData(request);
		applyResult(result, entity);

		LinkedList<module.common.model.ApiResponse> arrayList;

		if (entity.listener == ApiResponse.ResponseStatus.failed)
		{
			arrayList = new LinkedList<>(sorted.values());
		} else
		{
			try
			{
				JSONObject jsonn = new JSONObject(result.getExtra()).getJSONObject(ApiResponse.ResponseKey.responseData.name());

				for (Iterator<String> sIter = jsonn.keys(); sIter.hasNext(); )
				{
					String key = sIter.next();
					JSONObject json = jsonn.getJSONObject(key);
					module.common.model.ApiResponse item = parseCountry(json);
					// A non-numeric key stops the loop through the catch below; countries already
					// parsed stay in the result.
					sorted.put(Integer.parseInt(key), item);
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				// Runs on both success and failure of parsing.
				result.reset();
			}

			arrayList = new LinkedList<>(sorted.values());
		}


		return arrayList;

	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request)
	{
		return null;
	}
}
