/*
 * Connects ToBeDeliveredFragment's list and refresh layout to their views inside the fragment's
 * root view, and sends taps on the refresh and settings buttons to onViewClicked. unbind clears
 * those fields, removes both click listeners and may run only once.
 */
package com.pridelia.smartqs.core.ui.delivered;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smartqs.R;

public class ToBeDeliveredFragment_ViewBinding implements Unbinder {
  private ToBeDeliveredFragment target;

  private View tvRefreshView;

  private View tvOrderReceivingSettingView;

  @UiThread
  public ToBeDeliveredFragment_ViewBinding(final ToBeDeliveredFragment target, View source) {
    this.target = target;

    View view;
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvrefresh, "method 'onViewClicked'");
    tvRefreshView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_receiving_setting, "method 'onViewClicked'");
    tvOrderReceivingSettingView = view;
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
    ToBeDeliveredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;

    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvOrderReceivingSettingView.setOnClickListener(null);
    tvOrderReceivingSettingView = null;
  }
}
