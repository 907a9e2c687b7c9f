/*
 * Closes the suggestion dropdown through the click listener's adapter; JobTitleClickListener posts
 * it after a title is picked.
 */
package module.profile3;

class DismissSuggestionsRunnable implements Runnable {
    final JobTitleClickListener holder;

    DismissSuggestionsRunnable(JobTitleClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
      holder.adapter.searchView.dismissDropDown();
    }
}
