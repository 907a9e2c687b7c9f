/*
 * Shows job title suggestions in an AutoCompleteTextView dropdown and makes each row fill the
 * field when tapped. Rows come from the jobTitles list passed in, which also backs getCount and
 * getItem. getView binds each row's decoded title and attaches a JobTitleClickListener holding
 * this adapter and the row position. That listener reads jobTitles and searchView from here, so
 * both fields must stay set for clicks to work.
 */
package module.profile3;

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
	Activity activity;
	AutoCompleteTextView searchView;
	List<SchoolItem> jobTitles;
	
	public JobTitleAdapter(Context context, int resource, int textViewResourceId, List<SchoolItem> jobTitles, AutoCompleteTextView searchView) {
		super(context, resource, textViewResourceId, jobTitles);
		this.context = context;
		this.jobTitles = jobTitles;
		// Context must be an Activity; any other context makes this cast throw.
		activity = (Activity) context;
		this.searchView = searchView;
	}
	
	
	public SchoolItem getJobTitle(int position) {
		return jobTitles.get(position);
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
        final ViewHolder holder;
        
        // A fresh row inflates item_job_title and caches its TextView in the tag; a recycled row
        // takes the cached holder back.
        if (convertView == null) {
        	holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_job_title, parent, false);
	        
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_job_search);
            convertView.setTag(holder);
        } else {
	        holder = (ViewHolder) convertView.getTag();
	    }
        
        SchoolItem schoolItem  = jobTitles.get(position);
        
        // A null or empty name clears the TextView, so a recycled row shows no stale title.
        if (schoolItem.name != null && schoolItem.name.length() > 0) {
        	holder.titleView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(schoolItem.name)));
        } else {
        	holder.titleView.setText("");
        }
        
        // A new listener is set on every bind, so a recycled row clicks through to the position it
        // now shows.
        convertView.setOnClickListener(new JobTitleClickListener(this,position));
        // Binding any row clears the shared searchInProgress flag that the click listener sets.
        LinkUtils.searchInProgress = false;
	        
        return convertView;
    }

    class ViewHolder { 
    	TextView titleView;
    }
}
