/*
 * Connects TakeOutOrderInfoActivity's view fields to the views in a layout root. Each field is
 * looked up by id, and the three clickable ids get debouncing click listeners that forward to
 * onViewClicked. unbind clears every field and listener, and calling it a second time throws.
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

public class TakeOutOrderInfoActivity_ViewBinding implements Unbinder {
  private TakeOutOrderInfoActivity target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  private View shopPhoneView;
  private View userPhoneView;
  private View routeView;

  public TakeOutOrderInfoActivity_ViewBinding(TakeOutOrderInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOutOrderInfoActivity_ViewBinding(final TakeOutOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised if the id is missing or its view
    // has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderBianma = Utils.findRequiredViewAsType(source, R.id.tv_order_bianma, "field 'tvOrderBianma'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderOn = Utils.findRequiredViewAsType(source, R.id.tv_order_on, "field 'tvOrderOn'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDdjl = Utils.findRequiredViewAsType(source, R.id.ddjl, "field 'tvDdjl'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvKhjl = Utils.findRequiredViewAsType(source, R.id.khjl, "field 'tvKhjl'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_phone, "field 'tvUserNamePhone'", TextView.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    // For clickable ids the view is first found as a plain View, then cast into the field and
    // stored. Its listener forwards to onViewClicked, which picks the action by view id.
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    shopPhoneView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    userPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route, "field 'tvRoute' and method 'onViewClicked'");
    target.tvRoute = Utils.castView(view, R.id.tv_route, "field 'tvRoute'", TextView.class);
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDdsl = Utils.findRequiredViewAsType(source, R.id.ddsl, "field 'tvDdsl'", TextView.class);
    target.tvDdzj = Utils.findRequiredViewAsType(source, R.id.ddzj, "field 'tvDdzj'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied and nulled before any field is cleared, so a second call sees null and
    // throws instead of clearing twice.
    TakeOutOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvOrderBianma = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvOrderOn = null;
    target.tvOrderStatus = null;
    target.tvDdjl = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvKhjl = null;
    target.tvUserAddress = null;
    target.tvUserNamePhone = null;
    target.llBeizhu = null;
    target.tvOrderContent = null;
    target.tvShopPhone = null;
    target.tvUserPhone = null;
    target.tvRoute = null;
    target.tvDdsl = null;
    target.tvDdzj = null;
    target.listContent = null;

    // Removing the listeners drops the views' references to the activity through target.
    shopPhoneView.setOnClickListener(null);
    shopPhoneView = null;
    userPhoneView.setOnClickListener(null);
    userPhoneView = null;
    routeView.setOnClickListener(null);
    routeView = null;
  }
}
