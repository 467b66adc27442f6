/*
 * Wires ApplyMoneyActivity to its layout. The constructor looks up each annotated view, stores it
 * into the activity's fields and attaches debounced listeners that forward the three clickable
 * containers to onViewClicked. unbind reverses this and can run only once, because it clears
 * target first. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView.
 */
package com.pridelia.smartqs.core.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

public class ApplyMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here is how a second unbind is detected.
   */
  private ApplyMoneyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View view7f0a019f;

  private View view7f0a0184;

  private View view7f0a00a8;

  @UiThread
  public ApplyMoneyActivity_ViewBinding(ApplyMoneyActivity target) {
    // The decor view spans the whole window, so every view inflated by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMoneyActivity_ViewBinding(final ApplyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvKtxed = Utils.findRequiredViewAsType(source, R.id.tv_ktxed, "field 'tvKtxed'", TextView.class);
    target.tvBindingWx = Utils.findRequiredViewAsType(source, R.id.tv_binding_wx, "field 'tvBindingWx'", TextView.class);
    target.tvBindingAli = Utils.findRequiredViewAsType(source, R.id.tv_binding_ali, "field 'tvBindingAli'", TextView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    target.etTxJine = Utils.findRequiredViewAsType(source, R.id.et_tx_jin_e, "field 'etTxJine'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "method 'onViewClicked'");
    view7f0a019f = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier one is
    // still being handled; onViewClicked then applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onViewClicked'");
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tx_all, "method 'onViewClicked'");
    view7f0a00a8 = view;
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
    ApplyMoneyActivity target = this.target;
    // A second call fails here instead of working on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKtxed = null;
    target.tvBindingWx = null;
    target.tvBindingAli = null;
    target.tvWxPay = null;
    target.tvAliPay = null;
    target.etTxJine = null;
    target.tvSubmit = null;

    // Removing each listener releases the anonymous class that holds the final target, so the view
    // no longer refers to the activity.
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
  }
}
