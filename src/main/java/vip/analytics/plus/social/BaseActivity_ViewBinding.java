/*
 * Binds BaseActivity's adHolder to R.id.bannerView and tvInterval to R.id.interval inside the
 * given root view; findRequiredViewAsType throws when a view is missing or has another type.
 */
package vip.analytics.plus.social;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.adHolder = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'adHolder'", LinearLayout.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.interval, "field 'tvInterval'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adHolder = null;
    target.tvInterval = null;
  }
}
