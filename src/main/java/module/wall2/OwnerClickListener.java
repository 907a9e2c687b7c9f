/*
 * Sends a tap on a group's owner name to a profile screen. The screen is chosen from the item's
 * ownerId and ownerType, compared against the adapter's currentUserId.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class OwnerClickListener implements View.OnClickListener {

    private final GroupItem item;
    final GroupListAdapter adapter;

    OwnerClickListener(GroupListAdapter adapter, GroupItem item) {
        this.item = item;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // A matching ownerId opens ActivityMyProfile with no extras. ownerId is dereferenced
        // before any null check, so it must be set.
        if (this.item.ownerId.equalsIgnoreCase(this.adapter.currentUserId)) {
            Intent intentOne = new Intent(this.adapter.context, ActivityMyProfile.class);
            this.adapter.context.startActivity(intentOne);
        } else if (this.item.ownerType != null && this.item.ownerType.length() > 0 && this.item.ownerType.equalsIgnoreCase("j")) {

            Intent intentTwo = new Intent(this.adapter.context, ActivityOtherProfile.class);
            intentTwo.putExtra("id", this.item.ownerId);
            intentTwo.putExtra("username", this.item.owner);
            intentTwo.putExtra("usertype", this.item.ownerType);
            this.adapter.context.startActivity(intentTwo);

        } else if (this.item.ownerType != null && this.item.ownerType.length() > 0 && this.item.ownerType.equalsIgnoreCase("r")) {

            // Only the types "j" and "r", in any letter case, open a profile, each with id,
            // username and usertype extras. Any other type makes the tap do nothing.
            Intent intentThree = new Intent(this.adapter.context, RecruiterProfileActivity.class);
            intentThree.putExtra("id", this.item.ownerId);
            intentThree.putExtra("username", this.item.owner);
            intentThree.putExtra("usertype", this.item.ownerType);
            this.adapter.context.startActivity(intentThree);

        }

    }
}
