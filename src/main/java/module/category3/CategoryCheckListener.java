/*
 * Checkbox listener bound to one adapter position; on each toggle it sets that position's checked
 * entry and the matching Category's selected to 1 when checked or 0 when unchecked.
 */
package module.category3;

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
        if(isChecked){
        	adapter.checked[position] = true;
        	adapter.categories.get(position).selected=1; 
        }else{
        	adapter.checked[position] = false;
        	adapter.categories.get(position).selected=0;
        }
    }

}
