// Stand-in for the support library's activity base (android.support.v7.app.ActionBarActivity):
// its subclasses use only what android.app.Activity has.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
