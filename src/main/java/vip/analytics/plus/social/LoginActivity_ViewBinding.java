/*
 * Binds LoginActivity to its layout. The login view is stored in the activity's fancyLogin field
 * and also gets a listener, while the policy view only gets a listener. unbind clears all of these
 * and may run once.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginButton;
    private View policyView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click. castView fails if the view under
        // R.id.login is not a FancyButton, and it does so before any listener is attached.
        view = Utils.findRequiredView(source, R.id.login, "field 'fancyLogin' and method 'showLoginDialog'");
        target.fancyLogin = Utils.castView(view, R.id.login, "field 'fancyLogin'", FancyButton.class);
        loginButton = view;
        view.setOnClickListener(new LoginDialogClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.policy, "method 'handlePolicyTextClick'");
        policyView = view;
        view.setOnClickListener(new PolicyTextClickListener(this, target));
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fancyLogin = null;

        loginButton.setOnClickListener(null);
        loginButton = null;
        policyView.setOnClickListener(null);
        policyView = null;
    }
}
