/*
 * Adapter for the grid of chosen traits, which shows one bubble per trait followed by a single
 * cell holding the text input. Each bind wires the input to a TraitFocusListener and a
 * TraitSearchWatcher, and the bubble's remove control to a RemoveClickListener; those objects read
 * and change this adapter's fields directly. loadTask holds the current search, which SearchTask
 * cancels and replaces. The constructor seeds LinkUtils.recentPosts with a copy of the starting
 * traits.
 */
package module.traits;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkUtils;

public class TraitGridAdapter extends BaseAdapter {

    Context context;
    List<TraitItem> traits;
    LayoutInflater inflater;
    GridView traitGrid;
    ScrollView scrollView;
    GridView inputGrid;
    /**
     * Set once in the constructor from the starting list; later removals do not change it.
     */
    boolean hasTraits = false;
    TraitLoadTask loadTask;

    public TraitGridAdapter(Context context, List<TraitItem> traits, GridView traitGrid, ScrollView scrollView, GridView inputGrid) {
        super();
        this.context = context;
        this.traits = traits;
        this.traitGrid = traitGrid;
        this.inputGrid = inputGrid;
        this.scrollView = scrollView;
        LinkUtils.recentPosts = new ArrayList<>(traits);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(traits.size() > 0){
            hasTraits = true;
            // -1 is GridView.AUTO_FIT, so the grid fits as many columns as there is room for; with
            // no traits, getView sets a single column instead.
            inputGrid.setNumColumns(-1);
        }
    }

    // One extra cell at the end holds the input field
    @Override
    public int getCount() {
        return this.traits.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return this.traits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        // Setup done only when a view is inflated: the input is single-line and focusable while
        // the grid itself is not, so focus goes to the field rather than the grid.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bubble_green, null);

            holder = new GridViewHolder();
            holder.nameView  = convertView.findViewById(R.id.txt_name);
            holder.removeView  = convertView.findViewById(R.id.txt_remove);
            holder.inputField = convertView.findViewById(R.id.editText1);
            holder.inputField.setSingleLine(true);
            inputGrid.setFocusable(false);
            inputGrid.setFocusableInTouchMode(false);
            if(traits.size() > 0 ){
                holder.inputField.setHint("");
            }else{
                inputGrid.setNumColumns(1);
                holder.inputField.setHint("Athlete Traits: (choose 5)");
            }
            // hasTraits overrides the empty-list prompt, so a grid that started with traits keeps
            // a blank hint.
            if(hasTraits){
                holder.inputField.setHint("");
            }
            holder.inputField.setFocusable(true);
            holder.inputField.setFocusableInTouchMode(true);
            holder.rowLayout = convertView.findViewById(R.id.ll_row);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // Position traits.size() is the extra input cell. With 2 traits, positions 0 and 1 show
        // bubbles and position 2 shows only the input.
        if(position == traits.size()) {
            holder.inputField.setVisibility(View.VISIBLE);
            holder.rowLayout.setVisibility(View.GONE);
        }else{
            TraitItem trait = traits.get(position);
            holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(trait.name)));

            holder.inputField.setVisibility(View.GONE);
            holder.inputField.setHint("");
            holder.rowLayout.setVisibility(View.VISIBLE);
        }

        holder.inputField.setOnFocusChangeListener(new TraitFocusListener(this, holder));

        TextWatcher textWatcher;
        textWatcher = new TraitSearchWatcher(this, holder);
        // The old watcher is removed first, so a recycled field fires only the watcher of its
        // current bind.
        if (holder.textWatcher != null) {
            holder.inputField.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = textWatcher;
        holder.inputField.addTextChangedListener(textWatcher);
        holder.removeView.setOnClickListener(new RemoveClickListener(this, position, holder));

        return convertView;
    }

    static class GridViewHolder {
        TextView nameView;
        TextView removeView;
        EditText inputField;
        LinearLayout rowLayout;
        TextWatcher textWatcher;
    }
}
