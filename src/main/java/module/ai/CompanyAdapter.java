/*
 * Backs a list of company search results with recycled rows that show a decoded name and a photo
 * whose height is scaled to a shared width. getView inflates a row once, keeps its views in a
 * CompanyHolder tag and registers a ResizeOnPreDrawListener, which writes the photo's measured
 * width into targetWidth. Later calls reuse the holder and only rebind the data. Each bind
 * attaches a fresh CompanyClickListener for the row's current item.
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

public class CompanyAdapter extends BaseAdapter {
    private List<ApiResponse> items;
    Context context;
    LayoutInflater inflater;
    public b imageLoader;
    /**
     * Width in pixels that photo heights are scaled to. It stays 0 until a ResizeOnPreDrawListener
     * records a measured photo width, and every row reads the same value.
     */
    int targetWidth;

    public CompanyAdapter(Context con, List<ApiResponse> its) {
        context = con;
        items = its;
        imageLoader = new b(context);
        inflater = LayoutInflater.from(context);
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
        CompanyHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.item_company_search, parent, false);
            holder = new CompanyHolder();
            holder.nameView = (TextView) vi.findViewById(R.id.textViewCName);
            holder.photoView = (ImageView) vi.findViewById(R.id.imageView1);
            vi.setTag(holder);

            // Each newly inflated row registers one listener, and it removes itself on its first
            // pre-draw. So targetWidth is written once per inflated row, not on every frame.
            holder.photoView.getViewTreeObserver().addOnPreDrawListener(
                    new ResizeOnPreDrawListener(this, holder));
        } else {
            holder = (CompanyHolder) vi.getTag();
        }
        final ApiResponse item = items.get(position);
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
            // Both size strings must be non-empty and the width nonzero. A non-numeric string
            // makes Integer.valueOf throw out of getView.
            if (null != item.imageHeight && item.imageHeight.length() > 0 && null != item.imageWidth && item.imageWidth.length() > 0
                    && Integer.valueOf(item.imageWidth) != 0) {
                int imageHeight = Integer.valueOf(item.imageHeight);
                int imageWidth = Integer.valueOf(item.imageWidth);
                // Keeps the source aspect ratio using integer division: height 400, width 600 and
                // targetWidth 300 give 400*300/600 = 200.
                int finalHeight = (imageHeight * targetWidth) / imageWidth;
                // The cast requires the photo's parent in item_company_search to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.photoView.getLayoutParams();
                layoutParams.height = finalHeight;
                holder.photoView.setLayoutParams(layoutParams);
            }
        } else {
            // Clears any image left from the recycled row's previous item.
            holder.photoView.setImageDrawable(null);
        }
        // A new listener on every bind, since a recycled row may now show a different item.
        vi.setOnClickListener(new CompanyClickListener(this, item));
        return vi;
    }

    static class CompanyHolder {
        TextView nameView;
        ImageView photoView;

        private CompanyHolder() {}
    }
}
