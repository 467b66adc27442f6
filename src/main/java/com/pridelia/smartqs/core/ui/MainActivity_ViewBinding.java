/*
 * Connects MainActivity's header, tab strip, pager and drawer to their views, and sends taps on the
 * eight views of its @OnClick (given there as literal ids) to onViewClicked. unbind clears the
 * fields, removes the click listeners and may run only once.
 */
package com.pridelia.smartqs.core.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.smartqs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131362151;

  private View view2131362143;

  private View view2131362192;

  private View view2131362206;

  private View view2131362183;

  private View view2131362198;

  private View view2131362191;

  private View view2131362223;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, 2131362223, "field 'mainMenu' and method 'onViewClicked'");
    target.mainMenu = Utils.castView(view, 2131362223, "field 'mainMenu'", CircleImageView.class);
    view2131362223 = view;
    // All eight views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityNa = Utils.findRequiredViewAsType(source, R.id.activity_na, "field 'activityNa'", DrawerLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.clPlan = Utils.findRequiredViewAsType(source, R.id.cl_plan, "field 'clPlan'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, 2131362151, "method 'onViewClicked'");
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right sits in the base title bar; onViewClicked has no case for it, so a tap does nothing.
    view = Utils.findRequiredView(source, 2131362143, "method 'onViewClicked'");
    view2131362143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362192, "method 'onViewClicked'");
    view2131362192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362206, "method 'onViewClicked'");
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362183, "method 'onViewClicked'");
    view2131362183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362198, "method 'onViewClicked'");
    view2131362198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362191, "method 'onViewClicked'");
    view2131362191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mainMenu = null;
    target.tvPhone = null;
    target.psts = null;
    target.viewPager = null;
    target.activityNa = null;
    target.llTop = null;
    target.clPlan = null;

    view2131362151.setOnClickListener(null);
    view2131362151 = null;
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
    view2131362192.setOnClickListener(null);
    view2131362192 = null;
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
    view2131362198.setOnClickListener(null);
    view2131362198 = null;
    view2131362191.setOnClickListener(null);
    view2131362191 = null;
    view2131362223.setOnClickListener(null);
    view2131362223 = null;
  }
}
