/*
 * Connects LoginActivity's seven annotated fields to views found under a root view and sends
 * clicks on six buttons to onViewClicked. unbind undoes it. The one-argument constructor uses the
 * activity window's decor view as the root. Every lookup is required, so the layout must hold each
 * ID with the declared view type.
 */
package com.pridelia.smartqs.core.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.customeview.widgets.XEditText;
import com.pridelia.smartqs.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Click views are kept separately because the register and three agreement buttons have no field
   * in the activity, and unbind needs all six to remove their listeners.
   */
  private View viewBtnGetAuthCode;

  private View viewBtnLogin;

  private View viewBtnRegister;

  private View viewBtnXieyi1;

  private View viewBtnXieyi2;

  private View viewBtnXieyi3;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Views that are both a field and a click target are fetched as View, cast with a type check,
    // stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", TextView.class);
    viewBtnGetAuthCode = view;
    // Each listener ignores clicks that come too soon after a previous one and forwards the rest
    // to the single onViewClicked, which picks the action by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    // The register and agreement buttons are bound only for clicks, so only the click-view
    // reference is kept for them.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi1, "method 'onViewClicked'");
    viewBtnXieyi1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi2, "method 'onViewClicked'");
    viewBtnXieyi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi3, "method 'onViewClicked'");
    viewBtnXieyi3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etAuthCode = null;
    target.content = null;
    target.scrollView = null;
    target.btnGetAuthCode = null;
    target.btnLogin = null;
    target.cbCheckAll = null;

    // Removing each listener drops the activity reference that the anonymous listener holds. The
    // reference is then nulled so the view itself is no longer kept by this binding.
    viewBtnGetAuthCode.setOnClickListener(null);
    viewBtnGetAuthCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnXieyi1.setOnClickListener(null);
    viewBtnXieyi1 = null;
    viewBtnXieyi2.setOnClickListener(null);
    viewBtnXieyi2 = null;
    viewBtnXieyi3.setOnClickListener(null);
    viewBtnXieyi3 = null;
  }
}
