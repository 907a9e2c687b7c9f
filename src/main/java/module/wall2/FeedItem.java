/*
 * Holds one wall post as public fields that parsers fill directly: mostly nullable strings, plus
 * three lists for its comments, the members it names and nested posts. reset() nulls every one of
 * the fifty-five fields and then runs the base reset and the onReset hook.
 */
package module.wall2;

import java.util.List;

import module.common.model.ResettableModel;
import module.wall.MemberItem;

/**
 * One wall post as the wall parsers read it, with its first comments and the members it names.
 * status is the post's status text; the outcome of a request is in listener.
 */
@SuppressWarnings("serial")
public class FeedItem extends ResettableModel {

	public String type;
	public String message;
	public String postId;
	/**
	 * reset drops this reference rather than emptying the list, so a list already handed to an
	 * adapter or another object keeps its comments.
	 */
	public List<Comment> comments;
	public String userId;
	public String userType;
	public String imageUrl;
	public List<MemberItem> members;
	public String commentCount;
	public String groupName;
	public String name;
	public String linkTitle;
	public String linkDescription;
	public String likeCount;
	public String linkImageWidth;
	public String linkImageHeight;
	public String profileImage;
	public String linkImage;
	public String time;
	public String url;
	public String imageWidth;
	public String level;
	public String points;
	public String influencerFlag;
	public String imageHeight;
	public String groupImage;
	public String video;
	public String masterWallUrl;
	public String errorMessage;
	public String groupId;
	public String masterWallLink;
	public String footerFlag;
	public String mId;
	public String title;
	public String isDelete;
	public String videoThumbnail;
	public String isLike;
	public String groupImageHeight;
	public String groupImageWidth;
	public String isMember;
	public String thumbnailUrl;
	public String isGroup;
	public String fullDescription;
	public String stateToShow;
	/**
	 * Lets a FeedItem contain further FeedItems; reset nulls only this reference and does not
	 * reset the nested items.
	 */
	public List<FeedItem> posts;
	public String groupLogo;
	public String numberOfLikes;
	public String noOfComments;
	/**
	 * headLine and headline are separate fields that differ only in case, as are pairs such as
	 * isLike and isLiked; code reading one does not see a value written to the other.
	 */
	public String headLine;
	public String isLiked;
	public String profileWidth;
	public String profileHeight;
	public String influencer;
	public String headline;
	public String cursor;

	/**
	 * Clears fields in declaration order before super.reset() and onReset(), so the hook observes
	 * a fully emptied post.
	 */
	@Override
	public void reset() {
		type = null;
		message = null;
		postId = null;
		comments = null;
		userId = null;
		userType = null;
		imageUrl = null;
		members = null;
		commentCount = null;
		groupName = null;
		name = null;
		linkTitle = null;
		linkDescription = null;
		likeCount = null;
		linkImageWidth = null;
		linkImageHeight = null;
		profileImage = null;
		linkImage = null;
		time = null;
		url = null;
		imageWidth = null;
		level = null;
		points = null;
		influencerFlag = null;
		imageHeight = null;
		groupImage = null;
		video = null;
		masterWallUrl = null;
		errorMessage = null;
		groupId = null;
		masterWallLink = null;
		footerFlag = null;
		mId = null;
		title = null;
		isDelete = null;
		videoThumbnail = null;
		isLike = null;
		groupImageHeight = null;
		groupImageWidth = null;
		isMember = null;
		thumbnailUrl = null;
		isGroup = null;
		fullDescription = null;
		stateToShow = null;
		posts = null;
		groupLogo = null;
		numberOfLikes = null;
		noOfComments = null;
		headLine = null;
		isLiked = null;
		profileWidth = null;
		profileHeight = null;
		influencer = null;
		headline = null;
		cursor = null;
		super.reset();
		onReset();
	}
}
