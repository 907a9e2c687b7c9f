/*
 * Model with an item id and type that reset clears before the parent's reset and onReset run.
 */
package module.news2;

public class NewsModel  extends module.common.model.ResettableModel {

	 public String itemId;
	 public String itemType;
	@Override
	public void reset() {
		itemId = null;
		itemType = null;
		super.reset();
		onReset();
		
	}

	
}
