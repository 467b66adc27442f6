/*
 * Binds FirstInActivity's three view fields by id and clears them again; ButterKnife.bind(this) in
 * onCreate hands this work to it. The one-argument constructor searches from the window's decor
 * view. Utils.findRequiredViewAsType fails at bind time when an id is missing or its view has
 * another type. unbind nulls the target before the fields, so a second unbind throws instead of
 * running again.
 */
package com.pridelia.smartqs.core.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

public class FirstInActivity_ViewBinding implements Unbinder {
  private FirstInActivity target;

  public FirstInActivity_ViewBinding(FirstInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstInActivity_ViewBinding(FirstInActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", FirstInViewPagerTabView.class);
    target.btnLjty = Utils.findRequiredViewAsType(source, R.id.btn_ljty, "field 'btnLjty'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabView = null;
    target.btnLjty = null;
  }
}
