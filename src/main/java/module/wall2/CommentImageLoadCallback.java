/*
 * Callback that holds one progress bar. Both of its methods, a and b, hide that bar, so it
 * disappears whichever of the two is called.
 */
package module.wall2;

import android.view.View;
import android.widget.ProgressBar;

class CommentImageLoadCallback implements com.d.a.l {

    final CommentAdapter owner;
    private final ProgressBar progressBar;

    CommentImageLoadCallback(CommentAdapter owner, ProgressBar progressBar) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public void a() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        progressBar.setVisibility(View.GONE);
    }

}
