/*
 * Feeds an AutoCompleteTextView drop-down with SchoolItem rows, showing each decoded name in the
 * job-title row layout. Rows are recycled through a ViewHolder, and every bind attaches a
 * JobTitleClickListener for that position, which fills searchView and records the picked item's
 * id. Binding a row also sets LinkUtils.searchInProgress to false.
 */
package module.common.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.category.SchoolItem;
import module.common.config.LinkUtils;

public class JobTitleAdapter extends ArrayAdapter {
    Context context;
    List<SchoolItem> jobTitles;
    Activity activity;
    AutoCompleteTextView searchView;
    LayoutInflater inflater;

    public JobTitleAdapter(final Context context, int resourceId, int textViewResourceId, List<SchoolItem> objects, AutoCompleteTextView searchView) {
        super(context, resourceId, textViewResourceId, objects);
        this.context = context;
        this.jobTitles = objects;
        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        this.activity = ((Activity) context);
        this.searchView = searchView;
        inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public SchoolItem getJobTitle(int position) {
        return jobTitles.get(position);
    }

    /**
     * Holder for the list items.
     */
    private static class ViewHolder{
        TextView label;
    }

    @Override
    public int getCount() {
        return jobTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return getJobTitle(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // New rows are inflated only when no convertView is offered; the label is cached in the
        // view's tag for reuse on later binds.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_job_title, parent, false);
            viewHolder.label = (TextView) convertView.findViewById(R.id.txt_job_search);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SchoolItem row_pos = jobTitles.get(position);

        // An item with a null or empty name gets empty text, so a reused row does not show the
        // name of the item it held before.
        if (row_pos.name != null && row_pos.name.length() > 0) {
            viewHolder.label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(row_pos.name)));
        } else {
            viewHolder.label.setText("");
        }
        // The new listener replaces whatever the recycled row had, so its stored position always
        // matches the item now bound.
        convertView.setOnClickListener(new JobTitleClickListener(this, position));
        LinkUtils.searchInProgress = false;
        return convertView;
    }

}
