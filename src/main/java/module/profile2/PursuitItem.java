/*
 * One pursuit's sport, level and school; reset clears all three, then runs the base reset and
 * onReset.
 */
package module.profile2;

import module.common.model.ResettableModel;

public class PursuitItem extends ResettableModel {
	
	public String sport;
    public String level;
    public String school;
    
    @Override
    public void reset() {
    	sport = null;
    	level = null;
    	school = null;
    	super.reset();
    	onReset();
    }

}
