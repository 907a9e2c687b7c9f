/*
 * Binds search results to recycled rows in the same item_company_search layout as CompanyAdapter.
 * Unlike CompanyAdapter, it scales photo heights to a fixed width taken from the company_width
 * dimension resource rather than a measured one. getView inflates a row once and caches its views
 * in a CompanyGridHolder tag. It then rebinds the name, photo and a GroupClickListener on every
 * call, so tapping a row opens the group wall rather than company details.
 */
package module.ai;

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
import com.e.a.b;
import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

import java.util.List;

public class CompanyGridAdapter extends BaseAdapter {
    private List<ApiResponse> items;
    Context context;
    LayoutInflater inflater;
    public b imageLoader;
    int itemWidth, itemHeight;

    public CompanyGridAdapter(Context con, List<ApiResponse> its) {
        context = con;
        items = its;
        imageLoader = new b(context);
        inflater = LayoutInflater.from(context);
        // getDimension returns pixels as a float for the current screen density, and the cast
        // drops any fraction.
        itemWidth = (int) context.getResources().getDimension(R.dimen.company_width);
        itemHeight = (int) context.getResources().getDimension(R.dimen.company_height);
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
    public View getView(int position, View vi, ViewGroup parent) {
        CompanyGridHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.item_company_search, parent, false);
            holder = new CompanyGridHolder();
            holder.nameView= (TextView) vi.findViewById(R.id.textViewCName);
            holder.photoView = (ImageView) vi.findViewById(R.id.imageView1);
            vi.setTag(holder);

        } else {
            holder = (CompanyGridHolder) vi.getTag();
        }
        final ApiResponse item = items.get(position);

        // A null or empty name clears the text, so a recycled row does not keep the previous
        // item's name.
        if (null != item.userName && item.userName.length() > 0) {
            holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils
                    .decodeSpecialChars(item.userName)));
        } else {
            holder.nameView.setText("");
        }

        if (null != item.profileImage && item.profileImage.length() > 0) {
            holder.photoView
                    .setScaleType(ImageView.ScaleType.FIT_XY);
            ab.a(context).a(item.profileImage).a(holder.photoView);
            // Both sizes must be present and the width nonzero. Non-numeric strings make
            // Integer.valueOf throw out of getView.
            if (null != item.imageHeight && item.imageHeight.length() > 0 && null != item.imageWidth && item.imageWidth.length() > 0
                    && Integer.valueOf(item.imageWidth) != 0) {
                int imageHeight = Integer.valueOf(item.imageHeight);
                int imageWidth = Integer.valueOf(item.imageWidth);
                // Integer scaling that keeps the aspect ratio: height 300, width 900 and itemWidth
                // 450 give 300*450/900 = 150.
                int finalHeight = (imageHeight * itemWidth) / imageWidth;
                // The cast assumes the photo sits directly in a LinearLayout in the inflated
                // layout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.photoView.getLayoutParams();
                layoutParams.height = finalHeight;
                holder.photoView.setLayoutParams(layoutParams);
            }
        } else {
            // Clears the image a recycled row may still be showing.
            holder.photoView.setImageDrawable(null);
        }
        // Rebound on every call, because a recycled row may now hold a different item.
        vi.setOnClickListener(new GroupClickListener(this, item));
        return vi;
    }

    private static class CompanyGridHolder {
        TextView nameView;
        ImageView photoView;
    }
}
