/*
 * Binds and releases OrderMapActivity's @BindView field: the constructor looks up R.id.mMapView in
 * the given view, or in the window's decor view, and fails if that view is missing or not a
 * MapView.
 */
package com.pridelia.smartqs.core.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.pridelia.smartqs.R;

public class OrderMapActivity_ViewBinding implements Unbinder {
  private OrderMapActivity target;

  public OrderMapActivity_ViewBinding(OrderMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMapActivity_ViewBinding(OrderMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    OrderMapActivity target = this.target;
    // Calling unbind() a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
