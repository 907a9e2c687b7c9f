/*
 * Writes a checkbox's state back into the adapter's shared category list as selected 1 or 0, at
 * the row position captured when the listener was created.
 */
package module.category5;

import android.widget.CompoundButton;

class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final int position;
	final CategoryAdapter adapter;

	CategoryCheckListener(CategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.categories.get(position).selected = 1;
		} else {
			adapter.categories.get(position).selected = 0;
		}
	}
}
