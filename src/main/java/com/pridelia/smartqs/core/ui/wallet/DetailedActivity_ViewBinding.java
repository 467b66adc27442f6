/*
 * Binds DetailedActivity's three view fields from its layout and clears them again in unbind. It
 * registers no listeners, so unbind only nulls fields. The one-argument constructor searches the
 * window decor view and therefore needs setContentView to have run.
 */
package com.pridelia.smartqs.core.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smartqs.R;

public class DetailedActivity_ViewBinding implements Unbinder {
  private DetailedActivity target;

  @UiThread
  public DetailedActivity_ViewBinding(DetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailedActivity_ViewBinding(DetailedActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view is of another class.
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
  }
}
