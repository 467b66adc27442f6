/*
 * Connects ToBeRobbedFragment's refresh layout and list to their views inside the fragment's root
 * view, and sends taps on the settings and refresh buttons to onViewClicked. unbind clears those
 * fields, removes both click listeners and may run only once.
 */
package com.pridelia.smartqs.core.ui.robbed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smartqs.R;

public class ToBeRobbedFragment_ViewBinding implements Unbinder {
  private ToBeRobbedFragment target;

  /**
   * Holds the settings button so that unbind can detach its listener.
   */
  private View tvOrderReceivingSettingView;

  /**
   * Holds the refresh button for the same reason.
   */
  private View tvRefreshView;

  /**
   * The source is the fragment's root view, passed in through ButterKnife.bind in onCreateView.
   */
  @UiThread
  public ToBeRobbedFragment_ViewBinding(final ToBeRobbedFragment target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_receiving_setting, "method 'onViewClicked'");
    tvOrderReceivingSettingView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvrefresh, "method 'onViewClicked'");
    tvRefreshView = view;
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
    ToBeRobbedFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;

    // Removing both listeners stops the buttons from calling into the fragment after its view is
    // torn down.
    tvOrderReceivingSettingView.setOnClickListener(null);
    tvOrderReceivingSettingView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
