/*
 * Binds HistoricalOrderFragment's refresh layout and list from the inflated root view, and clears
 * them on unbind. It has only the (target, View) constructor, which matches the fragment's
 * ButterKnife.bind(this, rootView) call.
 */
package com.pridelia.smartqs.core.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smartqs.R;

public class HistoricalOrderFragment_ViewBinding implements Unbinder {
  private HistoricalOrderFragment target;

  public HistoricalOrderFragment_ViewBinding(HistoricalOrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoricalOrderFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
