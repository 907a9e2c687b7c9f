package com.dalvavel;

/**
 * The subject's watcher: the same Send check as MessageBodyWatcher.
 */
class MessageSubjectWatcher extends MessageBodyWatcher {

    MessageSubjectWatcher(MessageActivity activity) {
        super(activity);
    }
}
