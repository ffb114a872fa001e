/* Stand-in for appcompat's AppCompatActivity: a plain framework Activity whose support action bar wraps the framework one. */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * The window's action bar, or null when the theme gives the window none.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
