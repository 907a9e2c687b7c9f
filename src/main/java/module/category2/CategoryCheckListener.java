/*
 * Handles one row's checkbox toggle and keeps the adapter's per-item checked flag and its list of
 * selected names in step. A new check is refused once 20 names are held.
 */
package module.category2;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CategorySelectAdapter adapter;
    private final int position;
    private final Category category;
    private final CheckBox checkBox;

    CategoryCheckListener(CategorySelectAdapter adapter, int position, Category category, CheckBox checkbox) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.category = category;
        this.checkBox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Names are added only while fewer than 20 are held, so with 20 selected the 21st
            // check is undone.
            if (adapter.selectedIds.size() < 20) {
                adapter.categories.get(position).checked = 1;
                adapter.selectedIds.add(category.name);
            } else {
                // Unchecking here fires this listener again with false. That runs the else branch,
                // which sets checked to 0 and tries to remove a name that was never added.
                checkBox.setChecked(false);
                Toast.makeText(adapter.context,
                        "Maximum Sports limit is 20.", Toast.LENGTH_SHORT).show();
            }

        } else {
            adapter.categories.get(position).checked = 0;
            // remove by name drops only the first matching entry.
            adapter.selectedIds.remove(category.name);
        }
    }
}
