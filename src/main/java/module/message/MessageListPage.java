/*
 * Resettable page of items: reset clears the base state, zeroes position, then calls onReset;
 * items is left untouched.
 */
package module.message;

import java.util.List;

import module.common.model.ResettableModel;

public class MessageListPage extends ResettableModel {
    public List<InviteData> items;
    public int position;

    @Override
    public void reset() {
        super.reset();
        position = 0;
        onReset();
    }
}
