package module.company;

import module.common.model.ResettableModel;

/**
 * One company of the companies list: filled by CompanyListTask, cached in the company table of
 * UserDatabase.
 */
@SuppressWarnings("serial")
public class CompanyItem extends ResettableModel {

	public String title;
	public String description;
	public String imageUrl;
	public String imageHeight;
	public String imageWidth;
	public String url;
	public String companyImage;

	@Override
	public void reset() {
		title = null;
		description = null;
		imageUrl = null;
		imageHeight = null;
		imageWidth = null;
		url = null;
		companyImage = null;
		super.reset();
		onReset();
	}
}
