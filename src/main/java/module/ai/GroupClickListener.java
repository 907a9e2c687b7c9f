/*
 * Opens the group wall for a tapped grid result, treating the item's userId as the group id and
 * its userName as the group name. The extras also carry the image path, the raw width and height
 * strings, and a fixed "search" marker.
 */
package module.ai;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityGroupWall;
import module.common.model.ApiResponse;

class GroupClickListener implements View.OnClickListener {
    final CompanyGridAdapter adapter;
    private final ApiResponse company;

    GroupClickListener(CompanyGridAdapter adapter, ApiResponse company) {
        this.adapter = adapter;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        // Both the id and the name must be non-empty, or the tap is ignored. A missing image or
        // size is still passed through unchanged.
        if (null != company.userId
                && company.userId.length() > 0
                && null != company.userName
                && company.userName.length() > 0
                ) {
            Intent groupintent = new Intent(adapter.context,
                    ActivityGroupWall.class);
            groupintent.putExtra("groupid", company.userId);
            groupintent.putExtra("groupname", company.userName);
            groupintent.putExtra("groupimage", company.profileImage);
            groupintent.putExtra("search","search");
            groupintent.putExtra("width",company.imageWidth);
            groupintent.putExtra("height",company.imageHeight);
            adapter.context.startActivity(groupintent);
        }

    }
}
