/*
 * A trait holding only its name; reset clears the name before the base reset and onReset run.
 */
package module.traits;

import module.common.model.ResettableModel;

public class TraitItem extends ResettableModel {
    public String name;
    @Override
    public void reset() {
        this.name = null;
        super.reset();
        this.onReset();
    }
}
