package module.message;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;

import java.util.List;

import module.common.config.LinkUtils;
import module.common.task.ContextTask;

/**
 * Binds Message rows and reuses recycled views through a ViewHolder. The context must be an
 * Activity, because the constructor casts it so that click handlers can start activities for
 * result.
 */
public class MessageListAdapter extends BaseAdapter {

    TextView emptyText;
    List<Message> messages;
    Context context;
    Activity activity;
    ContextTask task;
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    LayoutInflater inflater;

    public MessageListAdapter(Context context, List<Message> itemList, LinearLayout linearLayout, RelativeLayout rlLayout, TextView txtView, ContextTask backgroundTask) {
        this.relativeLayout = rlLayout;
        this.linearLayout = linearLayout;
        this.emptyText = txtView;
        this.context = context;
        this.activity = (Activity) this.context;
        this.messages = itemList;
        this.task = backgroundTask;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the list index, not a message id.
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child lookups run only when a view is inflated; recycled views reuse the holder stored
        // in the tag.
        if (v == null) {
            v = inflater.inflate(R.layout.item_message, viewGroup, false);
            holder = new ViewHolder();

            holder.profileImage = (ImageView) v.findViewById(R.id.imageViewpro);
            holder.nameText = (TextView) v.findViewById(R.id.textViewname);
            holder.jobTitleText = (TextView) v.findViewById(R.id.textViewjobtitle);
            holder.dateText = (TextView) v.findViewById(R.id.textViewsdate);
            holder.descrText = (TextView) v.findViewById(R.id.textViewdescr);
            holder.hoverImage = (ImageView) v.findViewById(R.id.imageViewhover);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        Message message = messages.get(position);

        // "r" hides the unread marker and "u" shows it, ignoring case.
        if (message.status != null && message.status.length() > 0) {
            if (message.status.equalsIgnoreCase("r"))
                holder.hoverImage.setVisibility(View.INVISIBLE);
            if (message.status.equalsIgnoreCase("u"))
                holder.hoverImage.setVisibility(View.VISIBLE);
        }

        if (message.photoLink != null && message.photoLink.length() > 0) {
            ab.a(context).a(message.photoLink).a(holder.profileImage);
        } else {
            // The image is cleared so that a recycled row does not keep the previous sender's
            // photo.
            holder.profileImage.setImageDrawable(null);
        }

        // recycled rows may have been hidden by an earlier item, so each field is made visible again when it has text
        if (message.message != null && message.message.length() > 0) {
            // The text is rendered as HTML to plain text first, literal "\n" sequences (backslash
            // then n) are removed, and then special characters are decoded and rendered as HTML
            // again.
            String message_conv = Html.fromHtml(message.message).toString();
            message_conv = message_conv.replace("\\n", "");
            String message_before_conv = LinkUtils.decodeSpecialChars(message_conv);
            holder.descrText.setText(LinkUtils.fromHtmlSafe(message_before_conv));
            holder.descrText.setVisibility(View.VISIBLE);
        } else {
            holder.descrText.setVisibility(View.GONE);
        }
        if (message.subject != null && message.subject.length() > 0) {
            holder.jobTitleText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Subject :" + message.subject)));
            holder.jobTitleText.setVisibility(View.VISIBLE);
        } else {
            holder.jobTitleText.setVisibility(View.GONE);
        }
        if (message.name != null && message.name.length() > 0) {
            holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(message.name)));
            holder.nameText.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }
        if (message.displayDate != null && message.displayDate.length() > 0) {
            holder.dateText.setText(Html.fromHtml(LinkUtils.decodeSpecialChars(message.displayDate)));
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so that they refer to this row's position and
        // message rather than those of the recycled view's earlier item.
        holder.profileImage.setOnClickListener(new ProfileClickListener(this, position));

        v.setOnClickListener(new MessageClickListener(this, message, position));

        return v;
    }

    private class ViewHolder {
        ImageView profileImage,hoverImage;
        TextView nameText,jobTitleText,descrText,dateText;
    }

}
