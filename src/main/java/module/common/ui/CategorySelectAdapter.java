/*
 * Shows a list of plain strings as rows of a selection layout with the check box hidden, so each
 * row is only a decoded label. Positions double as item ids, and every getView call inflates a new
 * row.
 */
package module.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.config.LinkUtils;

public class CategorySelectAdapter extends BaseAdapter {
    private List<String> labels;
    private Context context;

    /**
     * The list is kept by reference, not copied, and must not be null, because getCount calls size
     * on it.
     */
    public CategorySelectAdapter(final Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = inflater.inflate(R.layout.item_category_select,parent, false);
        TextView label = (TextView) item.findViewById(R.id.textView_listname);
        // setPadding takes pixels, so this padding does not scale with screen density.
        label.setPadding(8, 15, 8, 15);
        CheckBox checkBox = (CheckBox) item.findViewById(R.id.checkBox1);
        // GONE also frees the check box's space in the row, unlike INVISIBLE.
        checkBox.setVisibility(View.GONE);
        label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(labels.get(position))));
        return item;
    }
}
