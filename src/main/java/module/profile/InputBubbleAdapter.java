/*
 * Editable bubble grid in which each bubble in the list is a removable green cell and one extra
 * trailing cell holds the text field for new entries. getView wires each cell to helper classes
 * that read this adapter's package-private fields. The two filters limit what can be typed, and
 * SearchTextWatcher debounces typing into SearchBubbleTask runs that fill suggestionGrid.
 * EditorActionListener adds a bubble on Done and RemoveBubbleListener deletes one. After each add
 * or remove, the static LinkUtils.recentProfiles is rebuilt as a copy of the list.
 */
package module.profile;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import module.common.model.ApiResponse;

public class InputBubbleAdapter extends BaseAdapter {
    /*** Adapter context */
    Context context;
    /*** layout inflator */
    LayoutInflater inflater;
    /*** Bubbles held by adapter */
    List<ApiResponse> bubbles;
    /*** Grid view to show searched bubbles. */
    GridView suggestionGrid;
    /*** Scroll view that is scrolled down to the bubble grid. */
    ScrollView scrollView;
    /*** Grid view which hold the bubbles. */
    GridView bubbleGrid;
    /*** Task that searches for the bubbles based upon the value entered by user. */
    SearchBubbleTask searchTask;
    /*** Filter that drops surrogate and other symbol characters such as emoji */
    InputFilter invisibleFilter;

    /**
     * Text that CommaFilter refuses; it checks whether this string contains the inserted text.
     */
    final String separator = ",";

    public InputBubbleAdapter(Context context, List<ApiResponse> bubbles, GridView suggestionGrid,
                              ScrollView scrollView, GridView bubbleGrid) {
        this.context = context;
        this.bubbles = bubbles;

        this.suggestionGrid = suggestionGrid;
        this.scrollView = scrollView;
        this.bubbleGrid = bubbleGrid;

        // The shared copy starts equal to the initial bubbles; the add and remove handlers rebuild
        // it from bubbles after each change.
        LinkUtils.recentProfiles = new ArrayList<ApiResponse>(bubbles);

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        invisibleFilter = new InvisibleCharFilter(this);
    }

    @Override
    public int getCount() {
        // One cell more than there are bubbles, because the last position, equal to
        // bubbles.size(), is the input field; with 3 bubbles the count is 4 and position 3 shows
        // the EditText.
        return bubbles.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return bubbles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One instance serves every EditText this adapter inflates; as a field initializer it runs
     * before the constructor body, so it exists before getView first uses it.
     */
    InputFilter commaFilter = new CommaFilter(this);


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InputViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_bubble_green, null);
            holder = new InputViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            holder.removeView = (TextView) convertView.findViewById(R.id.txt_remove);
            holder.editText = (EditText) convertView.findViewById(R.id.editText1);
            // Filters apply in array order, so a lone comma is dropped before the symbol check
            // runs.
            holder.editText.setFilters(new InputFilter[]{commaFilter, invisibleFilter});
            // Single-line mode plus IME_ACTION_DONE gives the keyboard a Done action, which
            // EditorActionListener turns into a new bubble instead of a line break.
            holder.editText.setSingleLine(true);
            holder.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            holder.row = (LinearLayout) convertView.findViewById(R.id.ll_row);

            convertView.setTag(holder);

        } else {
            holder = (InputViewHolder) convertView.getTag();
        }

        // Views are recycled, so both branches set both visibilities; otherwise a cell reused from
        // the input position could keep its field showing over a bubble.
        if (position == bubbles.size()) {
            holder.editText.setVisibility(View.VISIBLE);
            holder.row.setVisibility(View.GONE);
        } else {
            ApiResponse bubble = bubbles.get(position);
            holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(bubble.name)));
            holder.editText.setVisibility(View.GONE);
            holder.row.setVisibility(View.VISIBLE);
        }

        // Listeners are rebound on every call because a recycled view may now stand for another
        // position; the remove listener captures this position.
        holder.removeView.setOnClickListener(new RemoveBubbleListener(this, position, holder));
        // The previous watcher is detached first because addTextChangedListener adds rather than
        // replaces; without this a recycled field would start one search per attached watcher.
        if (holder.searchWatcher != null) {
            holder.editText.removeTextChangedListener(holder.searchWatcher);
        }
        holder.searchWatcher = new SearchTextWatcher(this, holder);
        holder.editText.addTextChangedListener(holder.searchWatcher);
        holder.editText.setOnEditorActionListener(new EditorActionListener(this, holder));
        return convertView;
    }

    /**
     * Cached child views of one cell, kept as the view's tag, plus the watcher currently attached
     * so it can be detached on the next bind.
     */
    static class InputViewHolder {
        TextView nameView, removeView;
        EditText editText;
        LinearLayout row;
        SearchTextWatcher searchWatcher;
    }
}
