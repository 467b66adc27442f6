/*
 * Connects the @BindView fields of TakeOutHistoryOrderInfoActivity to views found by id and sends
 * clicks on the two phone views to onViewClicked. The constructor fills the eleven fields, then
 * attaches a debouncing listener to tv_shop_phone and tv_user_phone. Those two views have no field
 * on the activity, so the binding keeps its own references to them. unbind nulls the fields,
 * removes both listeners and clears the target. A second unbind throws.
 */
package com.pridelia.smartqs.core.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

public class TakeOutHistoryOrderInfoActivity_ViewBinding implements Unbinder {
  private TakeOutHistoryOrderInfoActivity target;

  /**
   * The activity has no field for this view, so this reference exists only to remove the click
   * listener in unbind.
   */
  private View tvShopPhoneView;

  private View tvUserPhoneView;

  public TakeOutHistoryOrderInfoActivity_ViewBinding(TakeOutHistoryOrderInfoActivity target) {
    // Uses the window's decor view as the search root, which needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOutHistoryOrderInfoActivity_ViewBinding(final TakeOutHistoryOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvOrderOn = Utils.findRequiredViewAsType(source, R.id.tv_order_on, "field 'tvOrderOn'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_phone, "field 'tvUserNamePhone'", TextView.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvDdsl = Utils.findRequiredViewAsType(source, R.id.ddsl, "field 'tvDdsl'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.ddzj, "field 'tvDdzj'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    // The description names only the method because this view is bound for its click and not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "method 'onViewClicked'");
    tvShopPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both phone views call the same handler, and the activity picks the shop or the student
        // number by switching on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "method 'onViewClicked'");
    tvUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOutHistoryOrderInfoActivity target = this.target;
    // The target is null only after a previous unbind, so repeating the call is an error and not a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceTime = null;
    target.tvOrderOn = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvUserAddress = null;
    target.tvUserNamePhone = null;
    target.llBeizhu = null;
    target.tvOrderContent = null;
    target.tvDdsl = null;
    target.tvDdzj = null;
    target.listContent = null;

    // Removing the listeners stops the views from calling back into the activity once the binding
    // has been cleared.
    tvShopPhoneView.setOnClickListener(null);
    tvShopPhoneView = null;
    tvUserPhoneView.setOnClickListener(null);
    tvUserPhoneView = null;
  }
}
