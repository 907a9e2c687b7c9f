/*
 * Binds member search results to recycled contact rows showing a name, an influencer badge, a job
 * line and a photo. getView inflates contact_item once per new row and caches its four views in a
 * ContactHolder tag. Every call then rebinds all of them from the item at that position. A
 * ContactClickListener attached on each bind uses the item's searchType to decide which profile
 * screen to open.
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

public class ContactAdapter extends BaseAdapter {
    private List<MemberItem> items;
    Context context;
    LayoutInflater inflater;
    public b imageLoader;

    public ContactAdapter(Context con, List<MemberItem> its) {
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
        ContactHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.contact_item, parent, false);
            holder = new ContactHolder();
            holder.nameView = (TextView) vi.findViewById(R.id.textView1);
            holder.jobView = (TextView) vi.findViewById(R.id.textVie_job);
            holder.photoView = (ImageView) vi.findViewById(R.id.imageView1);
            holder.influencerIcon = (ImageView) vi.findViewById(R.id.imageView_influencer);
            vi.setTag(holder);

        } else {
            holder = (ContactHolder) vi.getTag();
        }
        final MemberItem item = items.get(position);

        // Attached with the item for this position, so a recycled row never keeps the previous
        // item's listener.
        vi.setOnClickListener(new ContactClickListener(this, item));

        holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils
                .decodeSpecialChars(item.userName)));

        //Logic to show/hide influencer icon
        if (item.isInfluencer != null && item.isInfluencer.length() > 0
                && item.isInfluencer.equalsIgnoreCase("1")) {
            // Only the value "1", in any case, shows the badge. GONE also removes the badge's
            // space from the row.
            holder.influencerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.influencerIcon.setVisibility(View.GONE);
        }

        // With both the line reads "Title at Company"; otherwise it shows whichever one is present.
        boolean hasTitle = null != item.userTitle && item.userTitle.length() > 0;
        // For example, title "Designer" with company "Studio" gives "Designer at Studio"; company
        // "Studio" alone gives "Studio".
        if (null != item.userCompany && item.userCompany.length() > 0) {
            holder.jobView.setText(LinkUtils
                    .fromHtmlSafe(LinkUtils.decodeSpecialChars(hasTitle
                            ? item.userTitle + " at " + item.userCompany : item.userCompany)));
        } else {
            // Without a company, userTitle is passed on as is, with no emptiness check.
            holder.jobView.setText(LinkUtils
                    .fromHtmlSafe(LinkUtils.decodeSpecialChars(item.userTitle)));
        }

        // A null or empty image URL clears the view, so a recycled row loses the previous photo.
        if (null != item.profileImage && item.profileImage.length() > 0) {
            imageLoader.a(item.profileImage, holder.photoView);
            // CENTER_CROP fills the view without distortion, trimming whatever overflows.
            holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            holder.photoView.setImageDrawable(null);
        }
        return vi;
    }

    /**
     * Views looked up once at inflation and stored as the row's tag for reuse.
     */
    private static class ContactHolder {
        TextView nameView;
        TextView jobView;
        ImageView photoView;
        ImageView influencerIcon;
    }
}
