/*
 * Looks up the refresh layout and the list view in the fragment's root view and assigns them to
 * its fields, and fails if either id is missing or has the wrong type. unbind sets those fields
 * back to null and can run only once.
 */
package com.pridelia.smartqs.core.adapter.delivered;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smartqs.R;

public class DetailedFragment_ViewBinding implements Unbinder {
  private DetailedFragment target;

  public DetailedFragment_ViewBinding(DetailedFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailedFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
