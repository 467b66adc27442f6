/*
 * Connects MainActivity's header, tab strip, pager and drawer to their views, and sends taps on the
 * eight views of its @OnClick to onViewClicked. unbind clears the fields, removes the click
 * listeners and may run only once.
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
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MainActivity target;

  /**
   * Each click-target view is kept so that unbind can detach its listener.
   */
  private View ivUserView;

  private View ivRightView;

  private View llOrderView;

  private View llWalletView;

  private View llCommoneView;

  private View llSetUpView;

  private View llNoticeView;

  private View mainMenuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // main_menu is both a field and a click target, so it is found once as a plain view, then
    // cast, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.main_menu, "field 'mainMenu' and method 'onViewClicked'");
    target.mainMenu = Utils.castView(view, R.id.main_menu, "field 'mainMenu'", CircleImageView.class);
    mainMenuView = view;
    // All eight views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener shares one gate across all its instances, so after one
        // accepted click, taps on any of these views are ignored until the main thread opens the
        // gate again.
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.activityNa = Utils.findRequiredViewAsType(source, R.id.activity_na, "field 'activityNa'", DrawerLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.clPlan = Utils.findRequiredViewAsType(source, R.id.cl_plan, "field 'clPlan'", ConstraintLayout.class);
    // iv_user is only a click target, so no activity field is set; only the view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_user, "method 'onViewClicked'");
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right sits in the base title bar; onViewClicked has no case for it, so a tap does nothing.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four menu rows follow the same pattern, each with its own listener instance calling the
    // same target method.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commone, "method 'onViewClicked'");
    llCommoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_up, "method 'onViewClicked'");
    llSetUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
    llNoticeView = view;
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
    // A second unbind throws instead of failing later on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first so this binding no longer holds the activity.
    this.target = null;

    // Nulls the activity's bound fields; the activity must not use them after unbind.
    target.tvName = null;
    target.mainMenu = null;
    target.tvPhone = null;
    target.psts = null;
    target.viewPager = null;
    target.activityNa = null;
    target.llTop = null;
    target.clPlan = null;

    // Each listener captures target, so detaching it releases the activity from that view; the
    // view reference is then dropped.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llCommoneView.setOnClickListener(null);
    llCommoneView = null;
    llSetUpView.setOnClickListener(null);
    llSetUpView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    mainMenuView.setOnClickListener(null);
    mainMenuView = null;
  }
}
