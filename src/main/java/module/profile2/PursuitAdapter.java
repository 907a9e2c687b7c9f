/*
 * Lists a user's pursuits (sport, level, school) as rows and, when a sport is tapped, loads users
 * of that sport into a dialog page by page. getView builds each row's HTML. Tapping the name opens
 * the school in maps, and tapping the sport opens SportUsersClickListener, which fills the shared
 * users list through UserLoadTask. pageState, offset and users are shared with those listeners and
 * the scroll listener: pageState 1 lets more pages load, 0 means a later fetch came back empty.
 */
package module.profile2;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkUtils;
import module.common.api.ApiService;
import module.common.task.ContextTask;

public class PursuitAdapter extends BaseAdapter {

	/**
	 * When true, position 0 acts as a header slot and its row layout is hidden.
	 */
	boolean showHeader = false;
	Context context;
	private List<PursuitItem> items;
    String filter;
    /**
     * Read by UserListScrollListener; set to 0 when a fetch returns nothing, and reset to 1 when a
     * dialog opens.
     */
    int pageState = 1;
    /**
     * Passed to fetchSportsProfiles as the page; each scroll-triggered load adds 10.
     */
    int offset = 0;
    /**
     * Backing list for the dialog's UserListAdapter; UserLoadTask appends to it and
     * SportUsersClickListener clears it.
     */
    List<UserItem> users = new ArrayList<UserItem>();
	 
    
    
    public PursuitAdapter(Context context, List<PursuitItem> items, String filter) {
        this.context = context;
        this.items = items;
        this.filter = filter;
    }
    
    public PursuitAdapter(Context context, List<PursuitItem> items, String filter, boolean showHeader) {
        this.context = context;
        this.items = items;
        this.filter = filter;
        this.showHeader = showHeader;
    }
 
    @Override
    public int getCount() {
        return items.size();
    }
 
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         
        View itemView = mInflater.inflate(R.layout.item_pursuits, parent, false);
        View view = (View) itemView.findViewById(R.id.textView_listname);
        RelativeLayout relative = ((RelativeLayout) itemView.findViewById(R.id.rl_item));
        TextView txtName = (TextView) view;
        TextView sportView = (TextView) itemView.findViewById(R.id.textView_sport);
        PursuitItem currItem = items.get(position);
         
        if (showHeader) {
			
        	if (position != 0) {
        		
        		// Pursuits 
				if(((currItem.school != null && currItem.school.length() > 0) 
						|| (currItem.sport != null && currItem.sport.length() > 0) 
						|| (currItem.level != null && currItem.level.length() > 0))) {

					// sportText keeps only the sport markup for the sport view, while infoHTML
					// builds the full line of sport, level and school.
					String sportText = "";
					String infoHTML = "";
					if (currItem.sport != null && currItem.sport.length() > 0) {
						String priTypeText = "<b><font color=#087EB9>" + currItem.sport + " </font></b>";
						infoHTML  = priTypeText;
						sportText = infoHTML;
					}
					
					if (currItem.level != null && currItem.level.length() > 0) {
						String gradYear = "<font color=#666666>" + currItem.level + " </font>";
						infoHTML += "<font color=#666666>"+" <b>  /  "+"</b> </font>" + gradYear;
					}
					
					if (currItem.school != null && currItem.school.length() > 0) {
						// Only the text before the first comma is shown, so school "Central,
						// Springfield" displays as "Central".
						String school = "<b><font color=#087EB9>" + currItem.school.split(",")[0] + " </font></b>";
						infoHTML += "<font color=#666666>"+" <b>  at "+"</b> </font>" + school;
					}
					// With no sport, sportText stays empty and the sport view gets empty text even
					// if level or school fill the name line.
					Spanned sportSpan = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sportText));
					Spanned nameSpan = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(infoHTML));
					sportView.setText(sportSpan);
					txtName.setText(nameSpan);
				}
        	} else {
        		relative.setVisibility(View.GONE);
        	}
			
		} else {
            
			// Pursuits 
			if(((currItem.school != null && currItem.school.length() > 0) 
					|| (currItem.sport != null && currItem.sport.length() > 0) 
					|| (currItem.level != null && currItem.level.length() > 0))) {

				// Same formatting as the header case, applied to every position.
				String sportText = "";
				String infoHTML = "";
				if (currItem.sport != null && currItem.sport.length() > 0) {
					String priTypeText = "<b><font color=#087EB9>" + currItem.sport + " </font></b>";
					infoHTML  = priTypeText;
					sportText = infoHTML;
				}
				
				if (currItem.level != null && currItem.level.length() > 0) {
					String gradYear = "<font color=#666666>" + currItem.level + " </font>";
					infoHTML += "<font color=#666666>"+" <b>  /  "+"</b> </font>" + gradYear;
				}
				
				if (currItem.school != null && currItem.school.length() > 0) {
					String school = "<b><font color=#087EB9>" + currItem.school.split(",")[0] + " </font></b>";
					infoHTML += "<font color=#666666>"+" <b>  at "+"</b> </font>" + school;
				}
				Spanned sportSpan = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sportText));
				Spanned nameSpan = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(infoHTML));
				sportView.setText(sportSpan);
				txtName.setText(nameSpan);
			}
		}
		
		// Both listeners are attached on every row, including the hidden header row and rows whose
		// fields were all empty.
		txtName.setOnClickListener(new CompanyClickListener(this, currItem));
		sportView.setOnClickListener(new SportUsersClickListener(this, mInflater, currItem));
        return itemView;
    }
    
    
    /**
     * doInBackground2 fetches one page of users for a sport into results; onPostExecute then
     * merges them into the adapter's shared users list.
     */
    public class UserLoadTask extends ContextTask {
		
		Context context;
		ListView listView;
		UserListAdapter adapter;
		View progressView;
		List<UserItem> results;
		int page;
		TextView emptyView;
		String filter = "";
		String sport = "";
		boolean showAll = true;
		
		public UserLoadTask(Context context, ListView listView,String filter, String sport, View progressView, UserListAdapter adapter, 
				int page, TextView emptyView, boolean showAll) {
			
			this.context = context;
			this.listView = listView;
			this.filter = filter;
			this.sport = sport;
			this.progressView = progressView;
			this.adapter = adapter;
			this.page = page;
			this.emptyView = emptyView;
			this.showAll = showAll;
		}
		
		@Override
		protected Void doInBackground2(String... id) {
			
			// The sport is URL-encoded before the call; page carries the offset, going 0, 10, 20
			// as the user scrolls.
			results = ApiService.getInstance().fetchSportsProfiles(filter, LinkUtils.encodeUrlParam(sport), page, showAll);
			return null;
		}
		 
		@Override
		protected void onPreExecute() {
			
			progressView.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			
			// Page 0 is a fresh load, so users from earlier pages are cleared before appending.
			if (page == 0) {
				users.clear();
			}
			
			if (results != null && results.size() > 0) {
				
				for (int i = 0; i < results.size(); i++) {
					users.add(results.get(i));
				}
				adapter.notifyDataSetChanged();
				
			} else {
				
				// An empty first page shows the no-user message; an empty later page only closes
				// paging by setting pageState to 0.
				if (page == 0) {
					emptyView.setVisibility(View.VISIBLE);
					emptyView.setText(context.getResources().getString(R.string.nouserfound));
				}
				pageState = 0;
			}
			// The footer progress view is hidden whether or not users were found.
			progressView.setVisibility(View.GONE);
		}
	}
    
}
