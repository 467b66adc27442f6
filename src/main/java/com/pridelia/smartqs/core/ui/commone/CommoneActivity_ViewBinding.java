/*
 * Fills CommoneActivity's view fields by looking up each view id in a root view and casting the
 * result to the field's type, then clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root. It therefore has to run after
 * the content view has been set.
 */
package com.pridelia.smartqs.core.ui.commone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridelia.smartqs.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommoneActivity_ViewBinding implements Unbinder {
    private CommoneActivity target;

    public CommoneActivity_ViewBinding(CommoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommoneActivity_ViewBinding(CommoneActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has another type.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvCommoneNum = Utils.findRequiredViewAsType(source, R.id.tv_commone_num, "field 'tvCommoneNum'", TextView.class);
        target.llNickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
        target.listFl = Utils.findRequiredViewAsType(source, R.id.list_fl, "field 'listFl'", TagFlowLayout.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    }


    @Override
    public void unbind() {
        CommoneActivity target = this.target;
        // A second unbind fails here, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so this binding keeps no reference to the activity
        // afterwards.
        this.target = null;

        target.tvNickname = null;
        target.tvCommoneNum = null;
        target.llNickname = null;
        target.ivUserPhoto = null;
        target.listFl = null;
        target.listContent = null;
        target.refrensh = null;
    }
}
