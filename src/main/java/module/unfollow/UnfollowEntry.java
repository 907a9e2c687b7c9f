package module.unfollow;

import module.common.model.ResettableModel;

/**
 * One member or page that the user has unfollowed, as UnfollowListFetcher parses it. posterId and
 * posterType are what an undo sends back.
 */
@SuppressWarnings("serial")
public class UnfollowEntry extends ResettableModel {

	public String posterId;
	public String posterType;
	public String name;
	public String title;
	public String profileImage;

	@Override
	public void reset() {
		posterId = null;
		posterType = null;
		name = null;
		title = null;
		profileImage = null;
		super.reset();
		onReset();
	}
}
