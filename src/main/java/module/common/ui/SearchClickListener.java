/*
 * Handles a tap on a SearchSuggestionAdapter row. The row's decoded name replaces the text in
 * searchView and the drop-down closes. jobCount is set to 1 and searchInProgress to false at once;
 * the SearchResetTask posted here sets jobCount back to 0 and showHints to true about 500 ms
 * later.
 */
package module.common.ui;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class SearchClickListener implements OnClickListener {
    final SearchSuggestionAdapter adapter;
    private final int position;

    SearchClickListener(final SearchSuggestionAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LinkUtils.jobCount = 1;
        ApiResponse row_pos = adapter.categories.get(position);
        adapter.searchView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(row_pos.name)));
        // Puts the cursor after the inserted name.
        adapter.searchView.setSelection(adapter.searchView.getText().length());
        adapter.searchView.dismissDropDown();
        // reset the selection flags after a short delay
        new Handler().postDelayed(new SearchResetTask(this), 500);
        LinkUtils.searchInProgress = false;
    }
}
