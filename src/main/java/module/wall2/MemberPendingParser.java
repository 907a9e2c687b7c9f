/*
 * Builds the request for the pending-members endpoint and turns its JSON reply into a
 * MemberPendingResult. sendRequest only prepares a ServiceRequest. parseMemberPending then fetches
 * it through fetchData, copies the base outcome with applyResult, and reads two sections:
 * responseData1 for group details, and responseData for status, message and one ContactItem per
 * member object. The fetched request is reset on every path once parsing ends.
 */
package module.wall2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

public class MemberPendingParser extends BaseWebService implements WebServiceApi
{
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params)
	{
		// The request keeps the endpoint, the params, and the URL that buildUrl makes from the
		// same params.
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.MEMBER_PENDING);
		request.setParams(params);

		String url = buildUrl(WebEndpoint.MEMBER_PENDING, params);
		request.setUrl(url);

		return request;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request)
	{
		return parseMemberPending(request);
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request)
	{
		// Member lists come only through parseObject, so this returns null.
		return null;
	}

	public MemberPendingResult parseMemberPending(ServiceRequest request)
	{
		MemberPendingResult result = new MemberPendingResult();
		Log.e("FROM PARSE RESPONCE : ", "hello");
		// The raw JSON is read from the extra of the request that fetchData returns.
		ServiceRequest serviceRequest = fetchData(request);

		applyResult(serviceRequest, result);

		try
		{
			String jsonData = serviceRequest.getExtra();
			Log.e("RESPONSE IS : ", jsonData);

			JSONObject root = new JSONObject(jsonData);

			// responseData1 is optional. Each of its three keys is copied only if present, and a
			// missing key leaves its field null.
			if(root.has(ResponseField.ResponseKey.responseData1.name()))
			{
				JSONObject data = root.getJSONObject(ResponseField.ResponseKey.responseData1.name());
				if(data.has("grouptitle"))
				{
					result.title = data.getString("grouptitle");
				}
				if(data.has("grouplogo"))
				{
					result.logo = data.getString("grouplogo");
				}
				if(data.has("is_member"))
				{
					result.isMember = data.getString("is_member");
				}
			}

			if(root.has(ResponseField.ResponseKey.responseData.name()))
			{
				JSONObject data = root.getJSONObject(ResponseField.ResponseKey.responseData.name());

				if(data.has("result"))
				{
					// This is an exact, case-sensitive match, so "Success" counts as failed.
					// MessageSendParser, by contrast, ignores case.
					if(data.getString("result").equals("success"))
					{
						result.status = ResponseField.ResponseStatus.success;
					}
					else
					{
						result.status = ResponseField.ResponseStatus.failed;
					}
				}

				// The server message is stored in label, which is the field AcceptMemberTask's
				// toast reads.
				if(data.has("message"))
				{
					result.label = data.getString("message");
				}

				// Every object-valued key of responseData is read as a member object. If any entry fails,
				// members keeps the entries added before it and the loop stops.
				result.members = new ArrayList<ContactItem>();
				for(Iterator<String> iter = data.keys(); iter.hasNext(); )
				{
					String k = iter.next();

					ContactItem item = new ContactItem();
					// Scalar entries such as result and message give null here and are skipped, so
					// only nested objects become members.
					JSONObject object = data.optJSONObject(k);
					if(object == null)
					{
						continue;
					}

					// Each member field is read by its enum constant's name; for example,
					// member_grp_id fills groupId.
					String userIdStr = optString(MemberPendingResponseField.userid.name(), object);
					item.userId = userIdStr;

					String groupIdStr = optString(MemberPendingResponseField.member_grp_id.name(), object);
					item.groupId = groupIdStr;

					String memberTypeStr = optString(MemberPendingResponseField.member_type.name(), object);
					item.memberType = memberTypeStr;

					String influencerStr = optString(MemberPendingResponseField.is_influencer.name(), object);
					item.influencer = influencerStr;

					String memberNameStr = optString(MemberPendingResponseField.member_name.name(), object);
					item.name = memberNameStr;

					String memberCompanyStr = optString(MemberPendingResponseField.member_company.name(), object);
					item.company = memberCompanyStr;

					String photoLinkStr = optString(MemberPendingResponseField.memberPhotoLink.name(), object);
					item.photoLink = photoLinkStr;

					String schoolStr = optString(MemberPendingResponseField.school.name(), object);
					item.school = schoolStr;

					String jobTitleStr = optString(MemberPendingResponseField.job_title.name(), object);
					item.jobTitle = jobTitleStr;

					String sportsStr = optString(MemberPendingResponseField.sports.name(), object);
					item.sports = sportsStr;

					String msgConnStr = optString(MemberPendingResponseField.msg_conn.name(), object);
					item.msgConn = msgConnStr;

					String logoUrlStr = optString(MemberPendingResponseField.logo_url.name(), object);
					item.logoUrl = logoUrlStr;

					// point_detail is required: getJSONObject throws if it is absent or is not an
					// object, and that ends parsing.
					JSONObject pointDetails = object.getJSONObject("point_detail");

					String points = optString(MemberPendingResponseField.user_point.name(), pointDetails);
					item.points = points;

					String starLevel = optString(MemberPendingResponseField.user_star_level.name(), pointDetails);
					item.starLevel = starLevel;

					String badgeCount = optString(MemberPendingResponseField.user_badge_count.name(), pointDetails);
					item.badgeCount = badgeCount;

					String bronzeBadge = optString(MemberPendingResponseField.bronze_active_badge.name(), pointDetails);
					item.bronzeBadge = bronzeBadge;

					String silverBadge = optString(MemberPendingResponseField.silver_active_badge.name(), pointDetails);
					item.silverBadge = silverBadge;

					String goldBadge = optString(MemberPendingResponseField.glod_active_badge.name(), pointDetails);
					item.goldBadge = goldBadge;

					result.members.add(item);
				}
				// Returning here still runs the finally block, so the request is reset before the
				// caller gets the result.
				return result;
			}

		}
		catch(Exception e)
		{
			// A JSON error is only logged, and the partly filled result is returned below.
			e.printStackTrace();
		}
		finally
		{
			serviceRequest.reset();
		}

		// Reached when responseData is absent or parsing failed. The result then holds whatever
		// applyResult and responseData1 set.
		return result;
	}

	/**
	 * The constant names double as JSON keys, so renaming a constant changes the key that is read.
	 */
	public enum MemberPendingResponseField implements ResponseField
	{
		userid, member_grp_id, member_type, member_name, member_company, memberPhotoLink, school, job_title, sports, user_point, user_star_level, user_badge_count, bronze_active_badge, silver_active_badge, glod_active_badge, msg_conn, logo_url, is_influencer;
	}

	public enum MemberPendingRequestField implements ValueProvider
	{
		/**
		 * getValue returns the constant's name, so each constant is the literal request parameter
		 * name, for example accept_all.
		 */
		userid, user_type, groupid, leaveGroup, owner, accept, remove, pending, txtSearch, accept_all, all_request_acccept, start;

		@Override
		public String getValue()
		{
			return name();
		}

	}

}
