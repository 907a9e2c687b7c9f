/*
 * Opens a profile screen for a tapped row: the current user's own profile when the row's id
 * matches, otherwise one of two screens chosen by the row's user type.
 */
package module.influencer;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class ProfileClickListener implements View.OnClickListener {
    private final InfluencerAdapter2 adapter;
    private final FollowerItem followerItem;

    ProfileClickListener(InfluencerAdapter2 adapter, FollowerItem followerItem) {
        this.adapter = adapter;
        this.followerItem = followerItem;
    }

    @Override
    public void onClick(View v) {
                // Ids are compared ignoring case, and userId must be non-null; the own-profile
                // intent carries only usertype, no id.
                if(followerItem.userId.equalsIgnoreCase(adapter.currentUserId)){
                    Intent intent = new Intent(adapter.context, ActivityMyProfile.class);
                    intent.putExtra("usertype", followerItem.userType);
                    adapter.context.startActivity(intent);
                }
                else{
                    // A user type of "j", in either case, opens ActivityOtherProfile; any other
                    // value opens RecruiterProfileActivity, and both get the id and usertype
                    // extras.
                    if(followerItem.userType.equalsIgnoreCase("j")){
                        Intent intent = new Intent(adapter.context, ActivityOtherProfile.class);
                        intent.putExtra("id", followerItem.userId);
                        intent.putExtra("usertype", followerItem.userType);
                        adapter.context.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(adapter.context, RecruiterProfileActivity.class);
                        intent.putExtra("id", followerItem.userId);
                        intent.putExtra("usertype", followerItem.userType);
                        adapter.context.startActivity(intent);
                    }
                }
        }
    }
