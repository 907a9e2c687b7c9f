package module.wall;

import module.common.model.ResettableModel;

/**
 * One news ("fuel") story in a list: filled by NewsListProcessor and NewsDetailProcessor, cached
 * in the fuel table of UserDatabase.
 */
@SuppressWarnings("serial")
public class FuelItem extends ResettableModel {

	public String newsId;
	public String title;
	public String views;
	public String imageUrl;
	public String imageHeight;
	public String imageWidth;
	public String countId;

	@Override
	public void reset() {
		newsId = null;
		title = null;
		views = null;
		imageUrl = null;
		imageHeight = null;
		imageWidth = null;
		countId = null;
		super.reset();
		onReset();
	}
}
