/*
 * Backs a list of influencer cards, one inflated row per FollowerItem. Each card shows a first
 * name, last name, title, photo and a connect button. The button's label and background come from
 * connectStatus: "1" means message, "2" means pending, and anything else means connect.
 * ConnectClickListener reads that label back at tap time to choose the screen.
 * InfluencerClickListener opens the member's profile on a row tap. InfluencerImageCallback hides
 * the row's progress bar once the photo loader calls it back. Rows are recycled through
 * InfluencerViewHolder, so each bind rewrites every visible field.
 */
package module.influencer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;
import com.module.widget.SquareImageView;
import module.common.config.LinkUtils;

import java.util.List;

public class InfluencerAdapter extends BaseAdapter {
    Context context;
    com.e.a.b imageLoader;
    /**
     * Screen width less a 20dp margin. For example, 1080px at density 3 gives 1080 − 60 = 1020.
     */
    int itemWidth = 0;

    List<FollowerItem> items;
    /**
     * The id and type of the viewer, compared against each member's userId when a row is tapped.
     */
    String currentUserId;
    String currentUserType;
    boolean hideConnectButton = false;

    public InfluencerAdapter(final Context context, final List<FollowerItem> items, String currentUserId,
                             String currentUserType, boolean hideConnectButton) {

        this.context = context;
        this.items = items;

        imageLoader = new com.e.a.b(context);
        this.currentUserId = currentUserId;
        this.currentUserType = currentUserType;
        this.hideConnectButton = hideConnectButton;

        // The context must be an Activity. The cast throws ClassCastException for any other
        // Context.
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        itemWidth = (size.x) - LinkUtils.dpToPx(context, 20);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        InfluencerViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.item_influencer_to_influencer, parent,
                    false);

            holder = new InfluencerViewHolder();

            holder.photo = (SquareImageView) view
                    .findViewById(R.id.iv_influencer_dp);
            holder.firstName = (TextView) view
                    .findViewById(R.id.txt_influencer_first_name);
            holder.lastName = (TextView) view
                    .findViewById(R.id.txt_influencer_last_name);
            holder.firstName.setAllCaps(true);
            holder.lastName.setAllCaps(true);

            holder.postText = (TextView) view
                    .findViewById(R.id.txt_influencer_post);
            holder.connectButton = (Button) view.findViewById(R.id.btn_connect);
            holder.progressBar = (ProgressBar) view
                    .findViewById(R.id.pb_influencer_dp);
            holder.shadow = view.findViewById(R.id.view_shadow);

            // The bar is turned on only when the row is first inflated. A recycled row keeps
            // whatever state the image callback left it in.
            holder.progressBar.setVisibility(View.VISIBLE);
            view.setTag(holder);
        } else {
            holder = (InfluencerViewHolder) view.getTag();
        }

        FollowerItem item = items.get(position);

        // An empty first name hides its view entirely. An empty last name only blanks the text, so
        // the last-name view keeps its place.
        if (item.firstName != null && item.firstName.length() > 0) {
            holder.firstName.setVisibility(View.VISIBLE);
            holder.firstName.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.firstName)));
        } else {
            holder.firstName.setVisibility(View.GONE);
        }
        if (item.lastName != null && item.lastName.length() > 0) {
            holder.lastName.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.lastName)));
        } else {
            holder.lastName.setText("");
        }

        if (item.title != null && item.title.length() > 0) {
            holder.postText.setVisibility(View.VISIBLE);
            holder.postText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.title)));

        } else {
            holder.postText.setVisibility(View.GONE);
        }

        // This first pass sets mixed-case labels. When the button is shown, the block below
        // overwrites them with its own labels. When the button is hidden, these labels stay but
        // are not visible.
        if (item.connectStatus != null && item.connectStatus.length() > 0) {

            if (item.connectStatus.equalsIgnoreCase("2")) {
                holder.connectButton.setText("Request Pending");
                holder.connectButton
                        .setBackgroundResource(R.drawable.influencer_follow_btn_round_corner_blueintern);
            } else if (item.connectStatus.equalsIgnoreCase("1")) {
                holder.connectButton.setText("Message");
                holder.connectButton
                        .setBackgroundResource(R.drawable.influencer_follow_btn_round_corner_green_send);
            } else {
                holder.connectButton.setText("Connect");
                holder.connectButton
                        .setBackgroundResource(R.drawable.influencer_follow_btn_round_corner_blueintern);
            }

        }

        // The callback is given this row's holder, so loading finishes against the row that asked
        // for the photo.
        ab.a(context).a(item.photoLink).a(holder.photo, new InfluencerImageCallback(this, holder));

        if (hideConnectButton) {
            holder.connectButton.setVisibility(View.GONE);

        } else {
            // ConnectClickListener compares labels ignoring case, so "CONNECT" still opens the
            // request screen. "REQUEST PENDING" matches none of its branches.
            holder.connectButton.setVisibility(View.VISIBLE);
            // check current status here

            if (item.connectStatus != null && item.connectStatus.length() > 0) {

                if (item.connectStatus.equalsIgnoreCase("1")) {
                    holder.connectButton.setText("Message");
                    holder.connectButton
                            .setBackgroundResource(R.drawable.influencer_follow_btn_round_corner_green_send);
                } else if (item.connectStatus.equalsIgnoreCase("2")) {
                    holder.connectButton
                            .setBackgroundResource(R.drawable.influencer_follow_btn_round_corner_blueintern);
                    holder.connectButton.setText("REQUEST PENDING");
                } else {
                    holder.connectButton.setText("CONNECT");
                    holder.connectButton
                            .setBackgroundResource(R.drawable.influencer_follow_btn_round_corner_blueintern);
                }

            } else {
                // Without a status there is nothing to offer, and a recycled row's label is not
                // this member's.
                holder.connectButton.setVisibility(View.GONE);
            }
            // The listener is attached even when the button was just hidden for a missing status.
            // A hidden button cannot be tapped.
            holder.connectButton.setOnClickListener(new ConnectClickListener(this, holder, item));
        }

        view.setOnClickListener(new InfluencerClickListener(this, item));

        return view;
    }

    /**
     * Caches the row's child views in the view's tag, so a recycled row skips findViewById.
     */
    static class InfluencerViewHolder {

        SquareImageView photo;
        TextView firstName;
        TextView lastName;
        TextView postText;
        Button connectButton;

        ProgressBar progressBar;
        View shadow;
    }

}
