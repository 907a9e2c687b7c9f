/*
 * Category model with an id and a name; reset clears both to null first.
 */
package module.category4;

import module.common.model.ResettableModel;

public class Category extends ResettableModel {
    public String id;
    public String name;

    @Override
    public void reset() {
        id = null;
        name = null;
        super.reset();
        onReset();
    }
}
