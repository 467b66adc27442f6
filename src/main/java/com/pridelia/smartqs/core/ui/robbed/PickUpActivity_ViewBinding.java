/*
 * Looks up PickUpActivity's code input and submit button and sends submit clicks to onClick.
 * unbind undoes both and may run only once.
 */
package com.pridelia.smartqs.core.ui.robbed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

public class PickUpActivity_ViewBinding implements Unbinder {
  private PickUpActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same submit view it was set on.
   */
  private View tvSubmitView;

  @UiThread
  public PickUpActivity_ViewBinding(PickUpActivity target) {
    // Uses the activity's decor view as the default root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // DebouncingOnClickListener passes each click it accepts to the activity's onClick, along with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was already set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;

    // Detaching the listener drops its reference to the activity, so the view can no longer call
    // it after unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
