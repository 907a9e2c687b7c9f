/*
 * Feeds a list of GroupItem records into list rows inflated from item_mygroup and reused through a
 * GroupViewHolder kept in each row's tag. The constructor reads the signed-in user from
 * UserDatabase once, and the fixed image sizes from dimension resources. getView fills the text,
 * toggles labels, sizes the image from the item and attaches fresh click listeners. Those
 * listeners read context and currentUserId back from the adapter to open the group wall, members,
 * pending members or owner profile.
 */
package module.wall2;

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
import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    com.e.a.b imageLoader;
    List<GroupItem> groups;
    UserInfo userInfo;
    String currentUserId, currentUserName;
    /**
     * Pixel sizes read from dimension resources and truncated to int. groupWidth scales item
     * images, and groupHeight is the fallback height.
     */
    int groupHeight, groupWidth;


    /**
     * The database is opened and closed around a single getUser call. currentUserId is what
     * OwnerClickListener compares owner ids against.
     */
    public GroupListAdapter(Context context, List<GroupItem> groups) {
        this.context = context;
        this.groups = groups;
        this.imageLoader = new com.e.a.b(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupHeight = (int) context.getResources().getDimension(R.dimen.iv_group_height);
        this.groupWidth = (int) context.getResources().getDimension(R.dimen.iv_group_width);

        UserDatabase db = UserDatabase.getInstance(context);
        db.open();
        userInfo = db.getUser();
        currentUserId = userInfo.userId;
        currentUserName = userInfo.userName;
        db.close();
    }

    @Override
    public int getCount() {
        return this.groups.size();
    }

    @Override
    public Object getItem(int position) {
        return this.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        GroupItem item;


        item = this.groups.get(position);
        // A recycled row keeps the text and visibility left by its previous item, so the fields
        // below overwrite them.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_mygroup, parent, false);

            holder.groupNameView = (TextView) convertView.findViewById(R.id.textviewGroupName);
            holder.hasView = (TextView) convertView.findViewById(R.id.textviewHas);
            holder.ownerNameView = (TextView) convertView.findViewById(R.id.textviewOwnerName);
            holder.memberPendingView = (TextView) convertView.findViewById(R.id.textviewMemberPending);
            holder.memberPendingCountView = (TextView) convertView.findViewById(R.id.textviewMemberPending2);
            holder.requestedLabelView = (TextView) convertView.findViewById(R.id.textViewRequested);
            holder.groupImageView = (ImageView) convertView.findViewById(R.id.imageViewMyGroup);
            holder.rightArrowView = (ImageView) convertView.findViewById(R.id.imageViewRightArrow);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarGroup);

            convertView.setTag(holder);

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Status "Member", in any letter case, shows the arrow and hides the requested label. Any
        // other non-empty status does the reverse.
        if (item.status != null && item.status.length() > 0) {
            if (item.status.equalsIgnoreCase("Member")) {
                holder.requestedLabelView.setVisibility(View.GONE);
                holder.rightArrowView.setVisibility(View.VISIBLE);
            } else {
                holder.requestedLabelView.setVisibility(View.VISIBLE);
                holder.rightArrowView.setVisibility(View.GONE);
            }
        }

        if (item.groupName != null && item.groupName.length() > 0) {
            holder.groupNameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.groupName)));
        } else {
            holder.groupNameView.setText("");
        }

        if (item.members != null && item.members.length() > 0) {
            holder.hasView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.members)));
        } else {
            holder.hasView.setText("");
        }

        // An owner of "ME" shows both pending views, but the memberPending block below has the
        // last word. Example: a non-"ME" owner with a pending value "3" ends with the label
        // visible and the count hidden.
        if (item.owner != null && item.owner.length() > 0) {
            if (item.owner.equalsIgnoreCase("ME")) {
                holder.memberPendingView.setVisibility(View.VISIBLE);
                holder.memberPendingCountView.setVisibility(View.VISIBLE);
            } else {
                holder.memberPendingView.setVisibility(View.GONE);
                holder.memberPendingCountView.setVisibility(View.GONE);
            }

            holder.ownerNameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.owner)));
        } else {
            holder.ownerNameView.setText("");
        }


        // A null or empty value sets the count text to 0 and hides both views, whoever the owner
        // is.
        if (item.memberPending != null && item.memberPending.length() > 0) {
            holder.memberPendingView.setVisibility(View.VISIBLE);
            holder.memberPendingCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.memberPending)));
        } else {
            holder.memberPendingCountView.setText("0");
            holder.memberPendingView.setVisibility(View.GONE);
            holder.memberPendingCountView.setVisibility(View.GONE);
        }

        // Sizing from the item needs both dimension strings present and a non-zero width.
        if (item.imageHeight != null && item.imageHeight.length() > 0 && item.imageWidth != null && item.imageWidth.length() > 0
                && Integer.valueOf(item.imageWidth) != 0) {
            int imageHeight, imageWidth, imageHeightResize;

            // Both strings must be decimal integers, or this throws before the row is returned. A
            // zero width takes the default height below.
            imageHeight = Integer.valueOf(item.imageHeight);
            // Example: height 300 and width 600 with a groupWidth of 450 give 300*450/600 = 225
            // pixels. The product is formed in int before dividing, so any fraction is dropped.
            imageWidth = Integer.valueOf(item.imageWidth);
            // scale the image height to the fixed group image width
            imageHeightResize = (imageHeight * groupWidth) / imageWidth;

            // The progress bar is shown here and hidden by GroupImageLoadCallback. With no image
            // URL, the bitmap is cleared but the view still takes the computed height.
            if (item.groupImage != null && item.groupImage.length() > 0) {
                holder.progressBar.setVisibility(View.VISIBLE);
                com.d.a.ab.a(context).a(item.groupImage).a(holder.groupImageView, new GroupImageLoadCallback(this, holder));
            } else {
                holder.groupImageView.setImageBitmap(null);
            }

            // The layout params are cast to RelativeLayout's type, so in item_mygroup the image
            // view must sit directly inside a RelativeLayout.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) holder.groupImageView.getLayoutParams();
            layout.height = imageHeightResize;
            holder.groupImageView.setLayoutParams(layout);
        } else {
            holder.groupImageView.setImageBitmap(null);
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) holder.groupImageView.getLayoutParams();
            layout.height = groupHeight;
            holder.groupImageView.setLayoutParams(layout);
        }


        // New listeners are attached on every bind, so a recycled row points at its current item
        // instead of the one it was first built for.
        holder.ownerNameView.setOnClickListener(new OwnerClickListener(this, item));
        holder.memberPendingCountView.setOnClickListener(new MemberPendingClickListener(this, item));
        holder.hasView.setOnClickListener(new GroupMemberClickListener(this, item));
        convertView.setOnClickListener(new GroupRowClickListener(this, item));

        holder.groupImageView.setOnClickListener(new GroupImageClickListener(this, item));
        holder.groupNameView.setOnClickListener(new GroupNameClickListener(this, item));

        return convertView;
    }


    /**
     * Caches a row's child views so rebinding skips findViewById. One is created for each inflated
     * row.
     */
    static class GroupViewHolder {
        TextView groupNameView;
        TextView hasView;
        TextView ownerNameView, memberPendingView, memberPendingCountView, requestedLabelView;
        ImageView groupImageView, rightArrowView;
        ProgressBar progressBar;
    }

}
