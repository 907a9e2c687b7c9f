/*
 * List adapter for pending group invites. The constructor reads the current user's id and type
 * once from UserDatabase. The click listeners then read those values, along with context and
 * items, through package-visible fields. getView inflates a new row on every call, fills its texts
 * through LinkUtils, loads the group image, and attaches one listener to each control. The accept
 * and reject listeners remove entries from items, so the list passed in is changed in place.
 */
package module.wall2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.database.UserDatabase;

import java.util.List;

public class GroupInvitesAdapter extends BaseAdapter
{

    /**
     * Shared with the accept and reject listeners, which remove entries. This is the caller's own
     * list instance, so it shrinks along with the adapter.
     */
    List<GroupInvite> items;
    Context context;
    com.e.a.b imageLoader;

    /**
     * Captured once at construction; a change of stored user afterwards is not seen by this
     * adapter.
     */
    String userId;
    String userType;

    public GroupInvitesAdapter(Context context, List<GroupInvite> items)
    {
        super();

        this.context = context;
        this.items = items;
        this.imageLoader = new com.e.a.b(this.context);

        // The database is opened only to read the user and is closed right after. getUser's result
        // is dereferenced directly, so a stored user must exist before this adapter is built.
        UserDatabase data = UserDatabase.getInstance(this.context);
        data.open();

        UserInfo user = data.getUser();

        userId = user.userId;
        userType = user.userType;

        data.close();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so the ids of later rows shift down by one whenever an
        // item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        // A fresh row is inflated for each call and the recycled view argument is ignored, so no
        // state from another position can carry over into this row.
        View actionBar = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_group_invites, parent, false);

        TextView groupName = (TextView) actionBar.findViewById(R.id.textviewGroupName);
        TextView groupHas = (TextView) actionBar.findViewById(R.id.textviewHas);
        TextView groupOwnerName = (TextView) actionBar.findViewById(R.id.textviewOwnerName);
        ImageView groupImage = (ImageView) actionBar.findViewById(R.id.imageViewInvites);
        Button invitesAllowButton = (Button) actionBar.findViewById(R.id.imageViewJoinGroup);
        Button invitesRejectButton = (Button) actionBar.findViewById(R.id.imageViewNoThanks);

        final GroupInvite groupInvite = ((GroupInvite) items.get(position));

        // position is fixed when the row is bound; the accept and reject listeners later remove
        // the item at this index.
        invitesAllowButton.setOnClickListener(new AcceptInviteClickListener(this, groupInvite, position));
        groupName.setOnClickListener(new OpenGroupWallClickListener(this, groupInvite));
        groupImage.setOnClickListener(new OpenGroupWallFromImageClickListener(this, groupInvite));
        groupOwnerName.setOnClickListener(new OpenOwnerProfileClickListener(this, groupInvite));
        invitesRejectButton.setOnClickListener(new RejectInviteClickListener(this, groupInvite, position));

        // Each text is decoded and then converted for display. A null or empty value sets an empty
        // string, so the row never shows missing data as the literal "null".
        if ((groupInvite.title != null) && (groupInvite.title.length() > 0)) groupName.setText(LinkUtils.toDisplayText(LinkUtils.decodeSpecialChars(groupInvite.title)));
        else
            groupName.setText("");

        if ((groupInvite.members != null) && (groupInvite.members.length() > 0)) groupHas.setText(LinkUtils.toDisplayText(LinkUtils.decodeSpecialChars(groupInvite.members)));
        else
            groupHas.setText("");

        if ((groupInvite.owner != null) && (groupInvite.owner.length() > 0)) groupOwnerName.setText(LinkUtils.toDisplayText(LinkUtils.decodeSpecialChars(groupInvite.owner)));
        else
            groupOwnerName.setText("");

        // When there is no image URL, the drawable is cleared instead of calling the image loader.
        if ((groupInvite.groupImage != null) && (groupInvite.groupImage.length() > 0)) this.imageLoader.a(groupInvite.groupImage, groupImage);
        else
            groupImage.setImageDrawable(null);

        groupHas.setOnClickListener(new OpenGroupMembersClickListener(this, groupInvite));

        return actionBar;
    }
}
