package com.dalvavel;

import android.view.KeyEvent;
import android.view.View;

import module.common.config.LinkUtils;

/**
 * Once backspace has emptied the To field, the contacts picked so far are forgotten, so that
 * they can be picked again.
 */
class MessageToKeyListener implements View.OnKeyListener {
    final MessageActivity activity;

    MessageToKeyListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP
                && activity.toField.getText().toString().length() == 0) {
            LinkUtils.recentSearches.clear();
            LinkUtils.recentLinks.clear();
            LinkUtils.pendingLinks.clear();
        }
        // The key still reaches the field, so deleting works as usual.
        return false;
    }
}
