/*
 * On a tap in chooseGrid, adds the tapped ApiResponse to the activity's items and rebuilds the
 * SelectedAdapter over them for selectGrid. Whether an item counts as already present is decided
 * by LinkUtils.recentProfiles.contains, which compares using ApiResponse equality.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;
import module.profile.SelectedAdapter;

class InfluencerItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityInternationalPersonalInfo owner;

    InfluencerItemClickListener(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from chooseGrid directly rather than from the parent argument.
        ApiResponse item = (ApiResponse) owner.chooseGrid.getItemAtPosition(position);

        boolean exists = false;

        if (LinkUtils.recentProfiles.contains(item)) {
            exists = true;
        }

        if (!exists) {
            owner.items.add(item);
            // A new adapter is built on every addition instead of notifying the old one. It also
            // receives both grids and the scroll view.
            owner.adapter = new SelectedAdapter(owner,
                    owner.items, owner.chooseGrid, owner.selectGrid, owner.scrollView);
            owner.selectGrid.setAdapter(owner.adapter);
        }

    }
}
