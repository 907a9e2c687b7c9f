/*
 * Handles a tap on a SchoolItem suggestion. The decoded name goes into searchView, the item's id
 * into LinkUtils.cachedUserId and isRegistered becomes true, then the cursor moves to the end and
 * the drop-down closes. jobCount stays 1 from the tap until the JobTitleResetTask posted here runs
 * about 500 ms later.
 */
package module.common.ui;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import module.category.SchoolItem;
import module.common.config.LinkUtils;

class JobTitleClickListener implements OnClickListener {
    final JobTitleAdapter adapter;
    private final int position;

    JobTitleClickListener(final JobTitleAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LinkUtils.jobCount = 1;
        SchoolItem row_pos = adapter.jobTitles.get(position);
        adapter.searchView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(row_pos.name)));
        LinkUtils.cachedUserId = row_pos.id;
        // A college picked from the list is what the personal-info save waits for.
        LinkUtils.isRegistered = true;
        adapter.searchView.setSelection(adapter.searchView.getText().length());
        adapter.searchView.dismissDropDown();
        // reset the selection flags after a short delay
        new Handler().postDelayed(new JobTitleResetTask(this), 500);
        LinkUtils.searchInProgress = false;
    }
}
