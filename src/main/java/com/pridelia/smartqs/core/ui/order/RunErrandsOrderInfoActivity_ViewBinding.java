/*
 * Binds the views of RunErrandsOrderInfoActivity's layout to its fields and sends clicks on two
 * rows to its onViewClicked method. The constructor looks up each view by id inside a source view,
 * casts it to the field's type and stores it on the activity. It also attaches debouncing click
 * listeners to ll_user_phone and ll_submit, keeping its own references to those two views. unbind
 * reverses this: it nulls every bound field, detaches both listeners and drops the target, and it
 * can succeed only once per binding.
 */
package com.pridelia.smartqs.core.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

public class RunErrandsOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RunErrandsOrderInfoActivity target;

  /**
   * Kept so unbind can still reach this view to remove its listener after target.llUserPhone has
   * been nulled.
   */
  private View llUserPhoneView;

  private View llSubmitView;

  /**
   * Binds against the activity's whole window decor view, so the content view must already be set
   * or the required lookups below will fail.
   */
  public RunErrandsOrderInfoActivity_ViewBinding(RunErrandsOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunErrandsOrderInfoActivity_ViewBinding(final RunErrandsOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted text only names the field in that error message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llServiceTime = Utils.findRequiredViewAsType(source, R.id.ll_service_time, "field 'llServiceTime'", LinearLayout.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvOrderOn = Utils.findRequiredViewAsType(source, R.id.tv_order_on, "field 'tvOrderOn'", TextView.class);
    target.tvDdjl = Utils.findRequiredViewAsType(source, R.id.ddjl, "field 'tvDdjl'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvKhjl = Utils.findRequiredViewAsType(source, R.id.khjl, "field 'tvKhjl'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_phone, "field 'tvUserNamePhone'", TextView.class);
    target.llEstimateP = Utils.findRequiredViewAsType(source, R.id.ll_estimate_p, "field 'llEstimateP'", LinearLayout.class);
    target.tvEstimateP = Utils.findRequiredViewAsType(source, R.id.tv_estimate_p, "field 'tvEstimateP'", TextView.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tvGoodsContent'", TextView.class);
    target.llOrderDescribe = Utils.findRequiredViewAsType(source, R.id.ll_order_describe, "field 'llOrderDescribe'", LinearLayout.class);
    target.tvDescribeTitle = Utils.findRequiredViewAsType(source, R.id.tv_describe_title, "field 'tvDescribeTitle'", TextView.class);
    target.tvOrderDescribe = Utils.findRequiredViewAsType(source, R.id.tv_order_describe, "field 'tvOrderDescribe'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The lookup and the cast are split because the same view feeds both a field and a click
    // handler, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "field 'llUserPhone' and method 'onViewClicked'");
    target.llUserPhone = Utils.castView(view, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    llUserPhoneView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same onViewClicked, so the activity must tell them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.llVoucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
  }

  @Override
  public void unbind() {
    RunErrandsOrderInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that may
    // already have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer references the activity even while the
    // fields are being reset.
    this.target = null;

    target.tvType = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llServiceTime = null;
    target.tvServiceTime = null;
    target.tvOrderOn = null;
    target.tvDdjl = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvKhjl = null;
    target.tvUserAddress = null;
    target.tvUserNamePhone = null;
    target.llEstimateP = null;
    target.tvEstimateP = null;
    target.tvGoodsContent = null;
    target.llOrderDescribe = null;
    target.tvDescribeTitle = null;
    target.tvOrderDescribe = null;
    target.cardView = null;
    target.ivImage = null;
    target.llUserPhone = null;
    target.tvLianxi = null;
    target.llSubmit = null;
    target.tvSubmit = null;
    target.ivCamera = null;
    target.llVoucher = null;
    target.tvVoucher = null;
    target.ivVoucher = null;
    target.tvDistributionFee = null;

    // Listeners are removed through the locally kept views because the activity's own fields were
    // nulled above.
    llUserPhoneView.setOnClickListener(null);
    llUserPhoneView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
