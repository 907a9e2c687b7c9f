package com.dalvavel;

/**
 * The To field's watcher: the same Send check as MessageBodyWatcher.
 */
class MessageToWatcher extends MessageBodyWatcher {

    MessageToWatcher(MessageActivity activity) {
        super(activity);
    }
}
