/*
 * Builds menu rows from parallel lists of labels and icon resource ids. A label equal to Groups,
 * in any case, gets the group count appended inside a font tag. A map from each label to its index
 * supplies the item id, and this adapter attaches no click handling to its rows.
 */
package module.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.common.config.LinkUtils;

public class MenuAdapter extends BaseAdapter {
    Context context;
    List<Integer> icons;
    ArrayList<String> labels;
    final int none = -1;

    LayoutInflater inflater;
    HashMap<String, Integer> indexById = new HashMap<>();

    String groupCount;

    public MenuAdapter(Context context, ArrayList<String> labels, List<Integer> icons, String groupcount) {
        super();
        this.context = context;
        this.labels = labels;
        this.icons = icons;
        this.groupCount = groupcount;
        // With duplicate labels the later index wins and the map holds fewer keys than the list;
        // for labels A, B, A the key A maps to 2.
        for (int i = 0; i < labels.size(); i++) {
            indexById.put(labels.get(i), i);
        }
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The bound is the map size, not the list size, so with duplicates any position at or past
        // the key count returns -1; otherwise the id is the label's stored index.
        if (position < 0 || position >= indexById.size()) {
            return none;
        }
        int id = indexById.get(getItem(position));
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated fresh on every call; convertView is not reused.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = inflater.inflate(R.layout.item_menu, parent, false);
        TextView label = (TextView) item.findViewById(R.id.menu_text);
        ImageView img = (ImageView) item.findViewById(R.id.img_logo);

        if (labels.get(position).equalsIgnoreCase("Groups")) {
            // For groupCount 3 the markup becomes Groups<font ...> (3)</font>; a null or empty
            // count shows (0) instead.
            if (groupCount != null && groupCount.length() > 0) {
                String str_grouptext = labels.get(position) + "<font color='#E01B22'>" + (" (" + groupCount +")") + "</font>";
                label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str_grouptext)));
            } else {
                String str_grouptext = labels.get(position) + "<font color='#E01B22'>" + (" (0)") + "</font>";
                label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(str_grouptext)));
            }
        } else {
            label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labels.get(position))));
        }

        // icons must hold at least as many entries as labels, or this get throws
        // IndexOutOfBoundsException.
        img.setImageResource(icons.get(position));

        return item;
    }
}
