/*
 * Holds one category's id, display name and a 0/1 selection flag; reset clears all three before
 * running the base reset and onReset.
 */
package module.category5;

import module.common.model.ResettableModel;

public class Category extends ResettableModel {
    public String categoryId;
    public String categoryName;
    public int selected;
    
    @Override
    public void reset() {
        categoryId = null;
        categoryName = null;
        selected=0;
        super.reset();
        onReset();
    }

}
