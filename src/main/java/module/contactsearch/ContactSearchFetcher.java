/*
 * Builds the contact search request and turns its JSON reply into Contact objects. sendRequest
 * fills a ServiceRequest for the SEARCH_CONTACT endpoint. parseList fetches it and lets
 * applyResult set the status on a scratch Contact. It then reads the responseData object, whose
 * keys are numeric strings that give each contact's order. parseContact copies each field that is
 * present, and parseObject returns null.
 */
package module.contactsearch;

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

public class ContactSearchFetcher extends BaseWebService implements WebServiceApi
{
	public enum ContactField implements ApiResponse
	{
		userid, name, school, company, photolink, point_detail, level, title, type, sports, is_influencer;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params)
	{
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.SEARCH_CONTACT);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.SEARCH_CONTACT, params));
		return request;
	}

	@Override
	public List<Contact> parseList(ServiceRequest request)
	{
		// Keyed by the parsed integer key, so contacts come out in numeric order: keys "10" and
		// "2" give 2 then 10, where string order would put 10 first.
		SortedMap<Integer, Contact> sorted = new TreeMap<>();
		Contact entity = new Contact();
		ServiceRequest result = fetchData(request);
		applyResult(result, entity);

		LinkedList<Contact> arrayList;

		// On a failed status nothing is parsed and the result is an empty list, since the map is
		// still empty.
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
					Contact item = parseContact(json);
					// A non-numeric key throws NumberFormatException, which the catch below turns
					// into a stop: contacts parsed before it are kept, the rest are dropped.
					sorted.put(Integer.parseInt(key), item);
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				// Reset runs whether or not parsing failed, after the reply has been read.
				result.reset();
			}

			arrayList = new LinkedList<>(sorted.values());
		}


		return arrayList;

	}

	public Contact parseContact(JSONObject obj) throws JSONException
	{
		Contact item = new Contact();
		// Absent keys are skipped, so those Contact fields keep whatever default the model gives
		// them.
		if (obj.has(ContactField.userid.name())) {
			item.userId = optString(ContactField.userid.name(), obj);
		}
		if (obj.has(ContactField.name.name())) {
			item.name = optString(ContactField.name.name(), obj);
		}
		if (obj.has(ContactField.is_influencer.name())) {
			item.isInfluencer = optString(ContactField.is_influencer.name(), obj);
		}
		if (obj.has(ContactField.school.name())) {
			item.school = optString(ContactField.school.name(), obj);
		}
		if (obj.has(ContactField.company.name())) {
			item.company = optString(ContactField.company.name(), obj);
		}
		if (obj.has(ContactField.photolink.name())) {
			item.photoLink = optString(ContactField.photolink.name(), obj);
		}
		if (obj.has(ContactField.point_detail.name())) {
			item.pointDetail = optString(ContactField.point_detail.name(), obj);
		}
		if (obj.has(ContactField.title.name())) {
			item.title = optString(ContactField.title.name(), obj);
		}
		if (obj.has(ContactField.type.name())) {
			item.type = optString(ContactField.type.name(), obj);
		}
		if (obj.has(ContactField.sports.name())) {
			item.sports = optString(ContactField.sports.name(), obj);
		}
		if (obj.has(ContactField.level.name())) {
			item.level = optString(ContactField.level.name(), obj);
		}

		return item;
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request)
	{
		return null;
	}
}
