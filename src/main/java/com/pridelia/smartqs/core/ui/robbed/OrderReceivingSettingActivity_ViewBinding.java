/*
 * Connects OrderReceivingSettingActivity's two Switch fields to the views with ids st_paotui and
 * st_waimai, and clears those fields again on unbind.
 */
package com.pridelia.smartqs.core.ui.robbed;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

public class OrderReceivingSettingActivity_ViewBinding implements Unbinder {
  private OrderReceivingSettingActivity target;

  @UiThread
  public OrderReceivingSettingActivity_ViewBinding(OrderReceivingSettingActivity target) {
    // Uses the activity window's decor view as the root for the lookups, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReceivingSettingActivity_ViewBinding(OrderReceivingSettingActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field when the required view is missing or has the wrong type.
    target.stPaotui = Utils.findRequiredViewAsType(source, R.id.st_paotui, "field 'stPaotui'", Switch.class);
    target.stWaimai = Utils.findRequiredViewAsType(source, R.id.st_waimai, "field 'stWaimai'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceivingSettingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stPaotui = null;
    target.stWaimai = null;
  }
}
