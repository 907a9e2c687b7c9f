/*
 * Holds one category's id, name and title. reset clears all three, then runs the base reset and
 * onReset.
 */
package module.influencer;

import module.common.model.ResettableModel;

public class InfluencerSummary extends ResettableModel {

	public String id;
    public String title;
	public String name;

	@Override
	public void reset() {
		id =null;
        title = null;
		name=null;
		super.reset();
		onReset();
	}
    
 
}
