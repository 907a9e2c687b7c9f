/*
 * Binds recruiter search results to recycled rows with a name, a job line and a photo. getView
 * inflates item_recruter_search once per new row and caches its views in a RecruiterHolder tag. On
 * each call it rebinds the text, the photo and a RecruiterClickListener for the current item.
 */
package module.ai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;
import com.e.a.b;
import module.common.config.LinkUtils;

import java.util.List;

public class RecruiterAdapter extends BaseAdapter {
    private List<MemberItem> items;
    Context context;
    LayoutInflater inflater;
    public b imageLoader;

    public RecruiterAdapter(Context con, List<MemberItem> its) {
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
        RecruiterHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.item_recruter_search, parent, false);
            holder = new RecruiterHolder();
            holder.nameView = (TextView) vi.findViewById(R.id.textView1);
            holder.jobView = (TextView) vi.findViewById(R.id.textVie_job);
            holder.photoView = (ImageView) vi.findViewById(R.id.imageView1);
            vi.setTag(holder);

        } else {
            holder = (RecruiterHolder) vi.getTag();
        }
        final MemberItem item = items.get(position);
        // Bound on every call, so a recycled row opens the profile of the item it now shows.
        vi.setOnClickListener(new RecruiterClickListener(this, item));
        // A null or empty name clears the text left over from a recycled row.
        if (null != item.userName && item.userName.length() > 0) {
            holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils
                    .decodeSpecialChars(item.userName)));
        } else {
            holder.nameView.setText("");
        }

        // Title and company are joined by one space: "Manager" and "Sales" give "Manager Sales". A
        // title alone is shown alone, and a company without a title leaves the line empty.
        if (null != item.userTitle && item.userTitle.length() > 0
                && null != item.userCompany
                && item.userCompany.length() > 0) {
            holder.jobView
                    .setText(LinkUtils.fromHtmlSafe(LinkUtils
                            .decodeSpecialChars(item.userTitle
                                    + " " + item.userCompany)));
        } else if (null != item.userTitle && item.userTitle.length() > 0) {
            holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils
                    .decodeSpecialChars(item.userTitle)));
        } else {
            holder.jobView.setText("");
        }

        // A null or empty URL clears the photo, so the previous item's image does not remain.
        if (null != item.profileImage && item.profileImage.length() > 0) {
            imageLoader.a(item.profileImage, holder.photoView);
            // CENTER_CROP scales the image to fill the view while keeping its aspect ratio, and
            // trims what overflows.
            holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            holder.photoView.setImageDrawable(null);
        }
        return vi;
    }

    /**
     * Views looked up once at inflation and kept as the row's tag.
     */
    private static class RecruiterHolder {
        TextView nameView;
        TextView jobView;
        ImageView photoView;
    }
}
