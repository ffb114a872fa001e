/* Stand-in for ButterKnife's DebouncingOnClickListener: drops further clicks until the main thread has run once. */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    /** Shared by every listener, so one tap burst runs one click in the whole app. */
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            new Handler(Looper.getMainLooper()).post(ENABLE_AGAIN);
            doClick(view);
        }
    }

    public abstract void doClick(View view);
}
