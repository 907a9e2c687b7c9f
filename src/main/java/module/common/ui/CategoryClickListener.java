/*
 * Handles a tap on one category suggestion row by copying that row's decoded title into the shared
 * searchView, putting the cursor after it and closing the drop-down. It sets LinkUtils.jobCount to
 * 1 and clears searchInProgress at once. It also posts a CategoryResetTask, which sets jobCount
 * back to 0 and showHints to true about 500 ms later.
 */
package module.common.ui;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class CategoryClickListener implements OnClickListener {
    final CategorySuggestionAdapter adapter;
    private final int position;

    CategoryClickListener(final CategorySuggestionAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LinkUtils.jobCount = 1;
        ApiResponse row_pos = adapter.categories.get(position);
        adapter.searchView.setText("");
        adapter.searchView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(row_pos.title)));
        adapter.searchView.setSelection(adapter.searchView.getText().length());
        adapter.searchView.dismissDropDown();
        // reset the selection flags after a short delay
        new Handler().postDelayed(new CategoryResetTask(this), 500);
        LinkUtils.searchInProgress = false;
    }
}
