/*
 * Clickable span that replaces a URLSpan in profile and group messages. On click it reads the
 * current user id from UserDatabase, opening and closing the database each time. It then passes
 * the URL, that id and the adapter's context and progress bar to LinkUtils.handleLink; a null or
 * empty URL is ignored.
 */
package module.message;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import module.common.config.LinkUtils;
import module.database.UserDatabase;

class UrlClickSpan extends ClickableSpan {
    final MessageAdapter messageAdapter;
    private final URLSpan span;

    UrlClickSpan(MessageAdapter messageAdapter, URLSpan span) {
        this.messageAdapter = messageAdapter;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        UserDatabase userDatabase = UserDatabase.getInstance(messageAdapter.context);
        userDatabase.open();
        String userId = userDatabase.getUser().userId;
        userDatabase.close();
        String url = this.span.getURL();
        if (url != null && url.length() > 0) {
            Log.e("LINK IS : ", url);
            LinkUtils.handleLink(messageAdapter.context, url, userId, messageAdapter.progressBar, null, null, null);
        }
    }
}
