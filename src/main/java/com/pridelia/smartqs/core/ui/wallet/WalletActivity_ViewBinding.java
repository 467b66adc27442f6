/*
 * Connects WalletActivity to its layout. It fills the four view fields and routes clicks on the
 * statement and withdraw views through debounced listeners to onViewClicked. unbind nulls those
 * fields and listeners and can run only once, since it clears target first. The one-argument
 * constructor searches the decor view, so setContentView has to come first.
 */
package com.pridelia.smartqs.core.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Held only so unbind can detach this view's listener later.
   */
  private View view7f0a02f6;

  private View view7f0a0346;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, and the quoted text names the field in the
    // message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvEarningsToday = Utils.findRequiredViewAsType(source, R.id.tv_earnings_today, "field 'tvEarningsToday'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_detailed, "method 'onViewClicked'");
    view7f0a02f6 = view;
    // The listener captures the final target, which is why unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    view7f0a0346 = view;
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
    WalletActivity target = this.target;
    // Fails at once on a second unbind instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvOrderNum = null;
    target.tvEarningsToday = null;
    target.listContent = null;

    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
  }
}
