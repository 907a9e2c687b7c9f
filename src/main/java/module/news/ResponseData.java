package module.news;

import module.common.model.ResettableModel;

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
