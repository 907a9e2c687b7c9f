/*
 * Shows each LeaderboardEntry as a row with rank, name, school and score, alternating between two
 * background plates by position. Each text is decoded and rendered as HTML through LinkUtils when
 * present, and set to empty when null or empty. sport and userId are not displayed.
 */
package module.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.R;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkUtils;

public class LeaderboardAdapter extends BaseAdapter {

	private Context context;
	private List<LeaderboardEntry> entries;
	ArrayList<String> names = new ArrayList<String>();

	public LeaderboardAdapter(Context context, List<LeaderboardEntry> entries) {
		this.context = context;
		this.entries = entries;

	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row view is inflated on every call and convertView is ignored.
		View view = inflater.inflate(R.layout.item_leaderbord, parent, false);

		TextView rank = (TextView) view.findViewById(R.id.text_rank);
		TextView name = (TextView) view.findViewById(R.id.text_name);
		TextView school = (TextView) view.findViewById(R.id.text_school);
		TextView score = (TextView) view.findViewById(R.id.text_score);

		LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_t);

		LeaderboardEntry entry = entries.get(position);
		// Even positions (0, 2, ...) get silver_plate and odd ones get silver_plate1, so
		// neighbouring rows always differ.
		if (position % 2 == 0) {
			ll.setBackgroundResource(R.drawable.silver_plate);
		} else {
			ll.setBackgroundResource(R.drawable.silver_plate1);
		}
		// Null and empty strings are set as empty text rather than passed to the decoder; the same
		// rule repeats for rank, school and score.
		if (entry.name != null && entry.name.length() > 0) {
			name.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.name)));
		} else {
			name.setText("");
		}
		if (entry.rank != null && entry.rank.length() > 0) {
			rank.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.rank)));
		} else {
			rank.setText("");
		}
		if (entry.school != null && entry.school.length() > 0) {
			school.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.school)));
		} else {
			school.setText("");
		}

		if (entry.score != null && entry.score.length() > 0) {
			score.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(entry.score)));
		} else {
			score.setText("");
		}

		return view;
	}
}
