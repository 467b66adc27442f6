/*
 * Binds ToBePickedUpFragment's views and clicks: the constructor finds the refresh layout and list
 * by id, assigns them to the fragment's fields, and wires the settings and refresh buttons to
 * onViewClicked through debouncing listeners, keeping both buttons so unbind can detach them.
 */
package com.pridelia.smartqs.core.ui.picked_up;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smartqs.R;

public class ToBePickedUpFragment_ViewBinding implements Unbinder {
    private ToBePickedUpFragment target;

    private View tvOrderReceivingSettingView;
    private View tvRefreshView;

    @UiThread
    public ToBePickedUpFragment_ViewBinding(ToBePickedUpFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_order_receiving_setting, "method 'onViewClicked'");
        tvOrderReceivingSettingView = view;
        // Both buttons share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvrefresh, "method 'onViewClicked'");
        tvRefreshView = view;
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
        ToBePickedUpFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.listContent = null;

        tvOrderReceivingSettingView.setOnClickListener(null);
        tvOrderReceivingSettingView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
    }
}
