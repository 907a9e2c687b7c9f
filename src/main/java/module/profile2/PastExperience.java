/*
 * One past role's title and company; reset clears both, then runs the base reset and onReset.
 */
package module.profile2;

import module.common.model.ResettableModel;

public class PastExperience extends ResettableModel {
	
	public String title;
    public String company;
    
    @Override
    public void reset() {
    	title = null;
    	company = null;
    	super.reset();
    	onReset();
    }

}
