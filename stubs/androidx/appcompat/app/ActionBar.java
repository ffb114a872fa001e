/* Stand-in for appcompat's ActionBar: hands on to the framework action bar of the window. */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setElevation(float elevation) {
        actionBar.setElevation(elevation);
    }
}
