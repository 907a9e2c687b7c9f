package module.traits;

import android.util.Log;
import android.view.View;

/**
 * Focus listener on the trait input field. On gaining focus it clears the hint when any trait is
 * chosen and shows the prompt when none is. Losing focus changes nothing.
 */
class TraitFocusListener implements View.OnFocusChangeListener {
    final TraitGridAdapter outer;
    private final TraitGridAdapter.GridViewHolder holder;

    TraitFocusListener(TraitGridAdapter outer, TraitGridAdapter.GridViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            Log.e("FOPCasss", "dfksfsdf");
            if(outer.traits.size() > 0){
                holder.inputField.setHint("");
            }else{
                holder.inputField.setHint("Athlete Traits: (choose 5)");
            }
        }
    }
}
