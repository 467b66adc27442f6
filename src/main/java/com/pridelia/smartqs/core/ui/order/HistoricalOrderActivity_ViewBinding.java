/*
 * Binds and releases HistoricalOrderActivity's three view fields: construction looks each id up in
 * the source view and assigns the view to the target, and unbind sets those fields back to null.
 */
package com.pridelia.smartqs.core.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smartqs.R;

public class HistoricalOrderActivity_ViewBinding implements Unbinder {
  private HistoricalOrderActivity target;

  public HistoricalOrderActivity_ViewBinding(HistoricalOrderActivity target) {
    // Using the window's decor view as the source lets an activity be bound without passing a root
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalOrderActivity_ViewBinding(HistoricalOrderActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here, at bind time, with an exception naming
    // the field, rather than later at first use.
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoricalOrderActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
  }
}
