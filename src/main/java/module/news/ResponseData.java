package module.news;

import module.common.model.ResettableModel;

/**
 * As the author of a news detail: id author id, type name, text detail, imageUrl photo.
 */
@SuppressWarnings("serial")
public class ResponseData extends ResettableModel
{
	public String id = null;
	public String type = null;
	public String text = null;
	public String imageUrl = null;

	@Override
	public void reset()
	{
		// Clears the inherited state first, then these fields, and only then calls onReset.
		super.reset();
		id = null;
		type = null;
		text = null;
		imageUrl = null;
		onReset();
	}	
}
