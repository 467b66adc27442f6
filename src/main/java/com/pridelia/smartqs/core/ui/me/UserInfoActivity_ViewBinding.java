/*
 * Finds each of the activity's annotated views in the given root, casts it, and stores it in the
 * matching field. The five clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. The clickable views are kept in fields so unbind can null the activity's view
 * fields and remove each listener. A binding can be cleared only once.
 */
package com.pridelia.smartqs.core.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.smartqs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. logoutClick has no
   * matching activity field.
   */
  private View civPhotoClick;
  private View nickNameClick;
  private View bindingWxClick;
  private View bindingAliClick;
  private View logoutClick;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.civ_photo, "field 'civPhoto' and method 'onViewClicked'");
    target.civPhoto = Utils.castView(view, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    civPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    nickNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get fields only and no listener. tvPhone is looked up under
    // R.id.tv_id_card.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvPhone'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvStudentNumber = Utils.findRequiredViewAsType(source, R.id.tv_student_number, "field 'tvStudentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_wx, "field 'tvBindingWx' and method 'onViewClicked'");
    target.tvBindingWx = Utils.castView(view, R.id.tv_binding_wx, "field 'tvBindingWx'", TextView.class);
    bindingWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding_ali, "field 'tvBindingAli' and method 'onViewClicked'");
    target.tvBindingAli = Utils.castView(view, R.id.tv_binding_ali, "field 'tvBindingAli'", TextView.class);
    bindingAliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The logout view gets a click listener but is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is nulled before the cleanup, so a second unbind fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPhoto = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvSchool = null;
    target.tvStudentNumber = null;
    target.tvBindingWx = null;
    target.tvBindingAli = null;

    // Removing each listener drops the reference from the view to the activity held by the
    // anonymous DebouncingOnClickListener.
    civPhotoClick.setOnClickListener(null);
    civPhotoClick = null;
    nickNameClick.setOnClickListener(null);
    nickNameClick = null;
    bindingWxClick.setOnClickListener(null);
    bindingWxClick = null;
    bindingAliClick.setOnClickListener(null);
    bindingAliClick = null;
    logoutClick.setOnClickListener(null);
    logoutClick = null;
  }
}
