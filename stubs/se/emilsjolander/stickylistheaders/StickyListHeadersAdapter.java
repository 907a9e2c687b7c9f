// Stand-in for the outside sectioned-list adapter (se.emilsjolander.stickylistheaders.
// StickyListHeadersAdapter): a ListAdapter whose rows belong to sections; rows next to each other
// with the same header id share one header.
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
