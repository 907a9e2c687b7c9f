// Stand-in for the outside sectioned list (se.emilsjolander.stickylistheaders.
// StickyListHeadersListView, listener interfaces under short names): a working ListView that shows
// each section's header above the first row of the section and, while headers are sticky, keeps
// the header of the top section drawn at the top of the list until the next one pushes it up.
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {

    private StickyListHeadersAdapter sections;
    private boolean sticky = true;
    private int stickyTopOffset;
    private View stickyHeader;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The rows always scroll on under the sticky header. */
    public void setDrawingListUnderStickyHeader(boolean drawingListUnder) {
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        sticky = areHeadersSticky;
        invalidate();
    }

    /** Moves the sticky header down (or up, when negative) by this many pixels. */
    public void setStickyHeaderTopOffset(int offset) {
        stickyTopOffset = offset;
        invalidate();
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        sections = adapter;
        stickyHeader = null;
        super.setAdapter(adapter == null ? null : new SectionAdapter(adapter));
    }

    private boolean startsSection(int position) {
        return position == 0 || sections.getHeaderId(position) != sections.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (!sticky || sections == null || getChildCount() == 0 || first < 0 || first >= sections.getCount()) {
            return;
        }
        stickyHeader = sections.getHeaderView(first, stickyHeader, this);
        stickyHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        stickyHeader.layout(0, 0, stickyHeader.getMeasuredWidth(), stickyHeader.getMeasuredHeight());
        int top = stickyTopOffset;
        // The first row of the next section pushes the sticky header up as it reaches it.
        for (int i = 1; i < getChildCount() && first + i < sections.getCount(); i++) {
            if (startsSection(first + i)) {
                top = Math.min(top, getChildAt(i).getTop() - stickyHeader.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(0, top);
        stickyHeader.draw(canvas);
        canvas.restore();
    }

    /** Told how far the sticky header has been pushed up. */
    public interface c {
        void a(StickyListHeadersListView list, View header, int offset);
    }

    /** Told when another section's header becomes the sticky one. */
    public interface d {
        void a(StickyListHeadersListView list, View header, int itemPosition, long headerId);
    }

    /** Told when a header is clicked. */
    public interface e {
        void a(StickyListHeadersListView list, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    /** Shows each row of the sections adapter, with its section's header above the section's first row. */
    private final class SectionAdapter extends BaseAdapter {

        private final StickyListHeadersAdapter rows;

        SectionAdapter(StickyListHeadersAdapter rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.getCount();
        }

        @Override
        public Object getItem(int position) {
            return rows.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return rows.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return rows.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            rows.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            rows.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView : new SectionRow(getContext());
            row.removeAllViews();
            if (startsSection(position)) {
                row.header = rows.getHeaderView(position, row.header, row);
                row.addView(row.header);
            }
            row.item = rows.getView(position, row.item, row);
            row.addView(row.item);
            return row;
        }
    }

    /** One row of the list: the section's header, when the row starts a section, above the adapter's row. */
    private static final class SectionRow extends LinearLayout {

        View header, item;

        SectionRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }
}
