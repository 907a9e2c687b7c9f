/*
 * Shows past experiences as one colored HTML line per row. getView ignores convertView and
 * inflates a fresh row on every call, then picks its text by which fields are non-empty: company
 * followed by title when both are set, otherwise whichever one is set.
 */
package module.profile2;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.List;

import module.common.config.LinkUtils;

public class PastExperienceAdapter extends BaseAdapter {
	 
    private Context context;
    private List<PastExperience> items;
    
    public PastExperienceAdapter(Context context, List<PastExperience> items) {
        this.context = context;
        this.items = items;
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
         
        View itemView = mInflater.inflate(R.layout.item_past_exp, parent, false);
         
        TextView txtExp = (TextView) itemView.findViewById(R.id.txt_exp);
         
        PastExperience currItem = items.get(position);
         
        // With company X and title Y this yields grey "X", a grey " @ " separator, then bold blue
        // "Y".
        if ((currItem.title != null && currItem.title.length() > 0) 
        		&& (currItem.company != null && currItem.company.length() > 0)) {
			
            String compText  = "<font color=#808080>" + currItem.company + " </font>";
            String titleText = "<b><font color=#087EB9>" + currItem.title + " </font></b>";
            String infoHTML  = compText + "<font color=#808080>"+"  @  "+"</font>" +  titleText;
            // The markup is assembled first, decoded as a whole, then parsed into a Spanned for
            // the text view.
            Spanned htmlSpannable = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(infoHTML));
            txtExp.setText(htmlSpannable);
            
		} else {
			
			// When both fields are null or empty neither branch runs and the row keeps the
			// layout's default text.
			if ((currItem.company != null && currItem.company.length() > 0)) {
				String compText  = "<font color=#808080>" + currItem.company + " </font>";
				Spanned htmlSpannable = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(compText));
				txtExp.setText(htmlSpannable);
			} else if ((currItem.title != null && currItem.title.length() > 0)) {
				String titleText = "<b><font color=#087EB9>" + currItem.title + " </font></b>";
				Spanned htmlSpannable = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(titleText));
				txtExp.setText(htmlSpannable);
			}
		}
        return itemView;
    }
 
}
