/*
 * Holds one search result as public string fields, flags and counts included, so callers parse
 * isInfluencer, isConnected and points themselves.
 */
package module.ai;

import module.common.model.ResettableModel;

/**
 * One person found by the people search.
 */
@SuppressWarnings("serial")
public class MemberItem extends ResettableModel {

	public String userTitle;
	public String userCompany;
	public String profileImage;
	public String userName;
	public String requestId;
	public String isInfluencer;
	public String searchType;
	public String isConnected;
	public String userId;
	public String userLevel;
	public String points;

	@Override
	public void reset() {
		userTitle = null;
		userCompany = null;
		profileImage = null;
		userName = null;
		requestId = null;
		isInfluencer = null;
		searchType = null;
		isConnected = null;
		userId = null;
		userLevel = null;
		points = null;
		// The parent's reset and onReset run only once every field here is null.
		super.reset();
		onReset();
	}
}
