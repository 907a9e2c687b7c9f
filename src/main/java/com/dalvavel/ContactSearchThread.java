package com.dalvavel;

/**
 * Opens the suggestion list of a finished contact search on the UI thread, unless the compose
 * screen has been destroyed in the meantime.
 */
class ContactSearchThread extends Thread {
    final MessageActivity.SearchContactTask task;

    ContactSearchThread(MessageActivity.SearchContactTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        final MessageActivity activity = (MessageActivity) task.context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.destroyed && !task.autoCompleteView.isPopupShowing()) {
                    task.autoCompleteView.showDropDown();
                }
            }
        });
    }
}
