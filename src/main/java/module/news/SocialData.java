package module.news;

import java.util.List;

import module.common.model.ResettableModel;
import module.wall.FuelItem;
import module.wall2.Comment;

/**
 * Model for a social response with paging cursors. A news detail (NewsDetailProcessor) fills it
 * as: id news id, status link, type title, name short description, photo full description, email
 * image, cursor liked flag ("0" = not liked), nextCursor like count, previousCursor comment
 * count, message view count, response author, users other news, contacts comments.
 */
@SuppressWarnings("serial")
public class SocialData extends ResettableModel
{

	public String id = null;
	public String type = null;
	public String name = null;
	public String photo = null;
	public String email = null;
	public String status = null;
	public List<Comment> contacts;

	public ResponseData response = null;

	public List<FuelItem> users = null;

	public String cursor = null;
	public String nextCursor = null;
	public String previousCursor = null;

	public String message = null;

	@Override
	public void reset()
	{
		// contacts, users and status are not cleared here and keep their values after a reset.
		super.reset();
		message = null;
		id = null;
		type = null;
		name = null;
		photo = null;
		email = null;
		response = null;
		cursor = null;
		nextCursor = null;
		previousCursor = null;
		onReset();
	}
}
