/*
 * Read-only grid adapter that shows one bubble for each ApiResponse in the given list, and
 * SearchBubbleTask uses it for the search result grid. getView inflates the blue bubble layout
 * only when no recycled view is passed. It caches the cell's text views in a ViewHolder stored as
 * the view's tag, then binds the name for the requested position.
 */
package module.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

public class BubbleAdapter extends BaseAdapter {
    /*** Adapter context */
    private Context context;
    /**
     * Backing list, stored by reference in the constructor, so later changes by the caller show up
     * the next time the grid asks for views.
     */
    private List<ApiResponse> bubbles;
    LayoutInflater inflater;

    public BubbleAdapter(Context context, List<ApiResponse> bubbles) {
        this.context = context;
        this.bubbles = bubbles;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return bubbles.size();
    }

    @Override
    public Object getItem(int position) {
        return bubbles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not follow its item when the list changes.
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_bubble_blue, null);

			holder = new ViewHolder();
			holder.nameView=(TextView) convertView.findViewById(R.id.txt_name);
			holder.addView=(TextView) convertView.findViewById(R.id.txt_add);


			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		
		ApiResponse bubble = bubbles.get(position);
		// The name goes through decodeSpecialChars first and is then rendered by fromHtmlSafe;
		// every bind resets the text, so a recycled view keeps no name from an earlier position.
		holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(bubble.name)));
		
		return convertView;
	}

	static class ViewHolder {
		TextView nameView,addView;
	}
}
