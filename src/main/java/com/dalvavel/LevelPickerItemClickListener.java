/*
 * Handles a pick in a row's level dialog. It stores the 1-based position in activity.competeText,
 * shows the decoded level name in the row's label and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import module.common.config.LinkUtils;

class LevelPickerItemClickListener implements AdapterView.OnItemClickListener {
    private final TextView levelView;
    private final Dialog dialog;
    final LevelPickerClickListener holder;

    LevelPickerItemClickListener(final LevelPickerClickListener listHolder, final TextView levelView, final Dialog dialog) {
        holder = listHolder;
        this.levelView = levelView;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
        // Position 0 becomes "1" and position 2 becomes "3". SubmitPursuitsClickListener later
        // overwrites competeText with the joined level labels.
        holder.outer.activity.competeText = String.valueOf(position + 1);
        levelView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(holder.outer.activity.levels.get(position))));
        dialog.dismiss();
    }
}
