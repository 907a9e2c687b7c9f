/*
 * Shows a list of CompanyItem rows, each with a decoded title and a scaled company image, and
 * attaches a CompanyClickListener to every row. getView reuses recycled rows through a ViewHolder
 * kept as the view tag. Each time it inflates a row, it records the image view's layout width,
 * which rows then use to derive their image heights. Positions double as item ids.
 */
package module.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import java.util.ArrayList;
import java.util.List;

import module.common.config.LinkUtils;

public class CompanyListAdapter extends BaseAdapter {

	private List<CompanyItem> companies;
	Context context;
	ArrayList<String> ids;
	LayoutInflater inflater;
	com.e.a.c imageCache;
	/**
	 * Layout width of the image view. It is set whenever a row is inflated and used as the target
	 * width when each row's image height is calculated.
	 */
	int imageWidth;

	public CompanyListAdapter(final Context context, final List<CompanyItem> companies) {

		this.context = context;

		this.companies = companies;

		ids = new ArrayList<String>();
		imageCache = new com.e.a.c(this.context);

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return companies.size();
	}

	@Override
	public Object getItem(int position) {
		return companies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		TextView title;
		ImageView image;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_company_search, parent, false);

			holder.title = (TextView) convertView.findViewById(R.id.textViewCName);

			holder.image = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			// The logo's fixed layout width is the width the company image is scaled to.
			imageWidth = holder.image.getLayoutParams().width;

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final CompanyItem company = (companies.get(position));

		if (company.title != null && company.title.length() > 0) {
			// Titles are decoded for special characters, then rendered as HTML; an empty or null
			// title clears any text left over from a recycled row.
			holder.title.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(company.title)));
		} else {
			holder.title.setText("");
		}

		if (company.imageUrl != null && company.imageUrl.length() > 0) {
			ab.a(context).a(company.imageUrl).a(holder.image);
			if (company.imageHeight != null && company.imageHeight.length() > 0) {
				if (company.imageWidth != null && company.imageWidth.length() > 0) {
					int imageHeight = Integer.valueOf(company.imageHeight);
					int imageWidth2 = Integer.valueOf(company.imageWidth);
					// keep the image's aspect ratio at the adapter's image width
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
					// Worked example: a 400 by 200 image in a 300-pixel-wide view gives 200 * 300
					// / 400 = 150 pixels high. Integer division drops any fraction.
					lp.height = imageHeight * imageWidth / imageWidth2;
					holder.image.setLayoutParams(lp);
				}
			}
		} else {
			// Clearing the bitmap keeps a recycled row from showing the previous company's image.
			holder.image.setImageBitmap(null);
		}

		convertView.setOnClickListener(new CompanyClickListener(this, company));

		return convertView;
	}

}
