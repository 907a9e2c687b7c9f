/*
 * Binds a list of Recruiter objects to recycled item_recruiter rows. getView reuses a ViewHolder
 * kept in the row's tag, fills the name and job text, starts the avatar request with an
 * ImageLoadCallback that hides the spinner, and sizes the avatar to the card width. Each bind
 * attaches fresh click listeners that read context back from this adapter.
 */
package module.recruiter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import module.common.config.LinkUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruiterAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> loadedIds;
    com.e.a.c imageLoader;
    private List<Recruiter> recruiters;
    LayoutInflater inflater;
    /**
     * Card width in pixels from the rec_width dimension, truncated by the cast; it is the target
     * width when avatars are sized.
     */
    int cardWidth;

    public RecruiterAdapter(Context context, List<Recruiter> list) {
        this.context = context;
        this.recruiters = list;
        loadedIds = new ArrayList();
        imageLoader = new com.e.a.c(this.context);
        inflater = ((LayoutInflater) this.context.getSystemService("layout_inflater"));
        cardWidth = (int) context.getResources().getDimension(R.dimen.rec_width);
    }

    public int getCount() {
        return recruiters.size();
    }

    public Object getItem(int position) {
        return recruiters.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached in a ViewHolder stored as the tag; otherwise the cached holder is
        // read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recruiter, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.textView_commenter_name_2);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarIMage);
            holder.commentView = (TextView) convertView.findViewById(R.id.textView_comment_2);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.imageView_User_comment_2);
            holder.messageButton = (ImageView) convertView.findViewById(R.id.imageView_msg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Recruiter recruiter = recruiters.get(i);

        // Listeners are replaced on every bind because a recycled row may now show a different
        // recruiter than the one it was created for.
        holder.messageButton.setOnClickListener(new MessageClickListener(this, recruiter));

        holder.avatarView.setOnClickListener(new AvatarClickListener(this, recruiter));

        convertView.setOnClickListener(new RowClickListener(this, recruiter));

        if (!(recruiter.recName == null || recruiter.recName.length() <= 0)) {
            holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(recruiter.recName)));
        } else {
            // Clearing the text matters for recycled rows, which would otherwise keep the previous
            // recruiter's name.
            holder.nameView.setText("");
        }

        // Title and company both present give "title at company", a title alone gives just the
        // title, and a company without a title shows nothing.
        if (recruiter.jobTitle != null && recruiter.jobTitle.length() > 0
                && recruiter.companyName != null && recruiter.companyName.length() > 0) {
            holder.commentView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(recruiter.jobTitle + " at " + recruiter.companyName)));
        } else if (recruiter.jobTitle != null && recruiter.jobTitle.length() > 0) {
            holder.commentView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(recruiter.jobTitle)));
        } else {
            holder.commentView.setText("");
        }

        if (recruiter.photoUrl != null && recruiter.photoUrl.length() > 0) {
            holder.progressBar.setVisibility(View.VISIBLE);
            ab.a(context).a(recruiter.photoUrl)
                    .a(holder.avatarView, new ImageLoadCallback(this,holder));
            // The non-zero width check guards the division below; if either dimension is missing,
            // the avatar's layout height is left as it is.
            if (recruiter.imageHeight != null && recruiter.imageHeight.length() > 0
                    && recruiter.imageWidth != null && recruiter.imageWidth.length() > 0
                    && Integer.valueOf(recruiter.imageWidth) != 0) {
                // Example: height "600", width "400" and a card width of 300 give 600 * 300 / 400
                // = 450; integer division drops any remainder.
                final int iheight = Integer.valueOf(recruiter.imageHeight);
                final int iwidth = Integer.valueOf(recruiter.imageWidth);
                // scale the image height to the card width, keeping the aspect ratio
                final int height = iheight * cardWidth / iwidth;
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                        holder.avatarView.getLayoutParams();
                rlp.height = height;
                holder.avatarView.setLayoutParams(rlp);
            }
        } else {
            // Without a photo the drawable is cleared, so a recycled row does not show an earlier
            // recruiter's image.
            holder.avatarView.setImageDrawable(null);
        }


        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    protected static class ViewHolder {
        TextView nameView;
        TextView commentView;

        ImageView avatarView;
        ImageView messageButton;
        ProgressBar progressBar;
    }

}
