/*
 * Feeds an AutoCompleteTextView drop-down with ApiResponse rows, showing each decoded title in the
 * job-title row layout. getView recycles rows through a ViewHolder and binds a
 * CategoryClickListener for each row's position, which writes the picked title back into
 * searchView. Each row bind also sets LinkUtils.searchInProgress to false.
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

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

public class CategorySuggestionAdapter extends ArrayAdapter {
    Context context;
    List<ApiResponse> categories;
    Activity activity;
    AutoCompleteTextView searchView;
    LayoutInflater inflater;

    public CategorySuggestionAdapter(final Context context, int resourceId, int textViewResourceId, List<ApiResponse> objects, AutoCompleteTextView searchView) {
        super(context, resourceId, textViewResourceId, objects);
        this.context = context;
        this.categories = objects;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException when the adapter is built.
        this.activity = ((Activity) context);
        this.searchView = searchView;
        inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public ApiResponse getCategory(int position) {
        return categories.get(position);
    }

    /**
     * Holder for the list items.
     */
    private static class ViewHolder{
        TextView label;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A row is inflated only when there is none to recycle; its TextView is stored in the tag
        // so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_job_title, parent, false);
            viewHolder.label = (TextView) convertView.findViewById(R.id.txt_job_search);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ApiResponse row_pos = categories.get(position);

        // A null or empty title still sets the text to empty, so a recycled row never keeps the
        // previous item's title.
        if (row_pos.title != null && row_pos.title.length() > 0) {
            viewHolder.label.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(row_pos.title)));
        } else {
            viewHolder.label.setText("");
        }
        // setOnClickListener replaces the recycled row's old listener, so a tap always reports the
        // position the row now shows.
        convertView.setOnClickListener(new CategoryClickListener(this, position));
        LinkUtils.searchInProgress = false;
        return convertView;
    }

}
