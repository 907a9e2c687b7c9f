/*
 * Handles a pick in the activity's level dialog. pursuitText gets the 1-based position, so the
 * first item gives "1". compLevelText shows the decoded level name, and the dialog is dismissed.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

class ShowLevelPickerItemClickListener implements AdapterView.OnItemClickListener {
    private final Dialog dialog;
    final ShowLevelPickerClickListener holder;

    ShowLevelPickerItemClickListener(final ShowLevelPickerClickListener listHolder, final Dialog dialog) {
        holder = listHolder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
        holder.activity.pursuitText = String.valueOf(position + 1);
        holder.activity.compLevelText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(holder.activity.levels.get(position))));
        dialog.dismiss();
    }
}
