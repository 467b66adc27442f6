/*
 * A generic dialog anchored to the bottom of the screen that lists items for the user to pick
 * from, with a title and a cancel button. The constructor inflates the layout right away, so the
 * setters can fill in the title, the cancel text and the item rows before the dialog is first
 * shown. onCreate then installs that view and sizes the window to the full display width and the
 * content's measured height. Tapping a row closes the dialog and reports that row's item and index
 * to the item listener. The cancel button calls the cancel listener and then closes the dialog.
 * Setters return the dialog so calls can be chained.
 */
package com.pridelia.customeview.zqdialog.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridelia.customeview.R;
import com.pridelia.customeview.zqdialog.impl.OnCancelBtnListener;
import com.pridelia.customeview.zqdialog.impl.OnItemClickListener;

import java.util.List;

/**
 * 自定义底部选择栏，支持点击放回位置，点击事件<br/>
 */

public class AlertBottomView<T> extends Dialog implements View.OnClickListener{
    private List<T> items=null;
    private String title=null;
    private String bottomText=null;

    private Button btnCancel=null;
    private LinearLayout lySelAction=null;

    private OnCancelBtnListener cancelBtnListener=null;
    private OnItemClickListener itemClickListener=null;
    private TextView tvTitle=null;
    private View root =null;

    public AlertBottomView(Context context) {
        super(context, R.style.BottomDialog);
        // Inflating here rather than in onCreate lets the setters reach the child views before the
        // dialog is shown.
        root= LayoutInflater.from(getContext()).inflate(R.layout.dilog_alert_bottom_view,null,false);
        btnCancel=root.findViewById(R.id.btn_cancel);
        lySelAction=root.findViewById(R.id.ly_sel_action);
        tvTitle=root.findViewById(R.id.tv_title);
        // The cancel button is the only view registered with this class's onClick, so onClick
        // needs no view check.
        btnCancel.setOnClickListener(AlertBottomView.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(root);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The display width in pixels makes the sheet span the screen edge to edge.
        lp.width =getContext().getResources().getDisplayMetrics().widthPixels;
        // A spec of 0 is MeasureSpec.UNSPECIFIED, so the height comes from the content itself,
        // including rows added before the first show; rows added after onCreate do not resize the
        // window.
        root.measure(0,0);
        lp.height=root.getMeasuredHeight();
        lp.alpha = 9f;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {

        // The listener is optional; the dialog is dismissed either way.
        if (cancelBtnListener!=null){
            cancelBtnListener.onCancel();
        }
        dismiss();
    }
    public AlertBottomView setCancelBtnListener(OnCancelBtnListener onCancelBtnListener){
        cancelBtnListener=onCancelBtnListener;

        return AlertBottomView.this;
    }
    public AlertBottomView setItemClickListener(OnItemClickListener<T> itemClickListener){
        this.itemClickListener=itemClickListener;
        return AlertBottomView.this;
    }
    public AlertBottomView<T> setItemsText(List<T> items) {
        this.items = items;
        // Each call appends rows rather than replacing them, so calling it twice shows both lists,
        // with indexes restarting at 0 for the second; a null list throws.
        for (int i = 0; i <items.size() ; i++) {
            addSelActionView(items.get(i),i);
        }
        return AlertBottomView.this;
    }
    public AlertBottomView setTitle(String title) {
        // An empty title leaves the layout's own text in place; a null title throws here because
        // isEmpty is called on it.
        if (!title.isEmpty()){
            this.title = title;
            tvTitle.setText(title);
        }
        return AlertBottomView.this;
    }
    public AlertBottomView setBottomText(String bottomText) {
        // Same rule as setTitle: an empty string keeps the layout's default cancel text.
        if (!bottomText.isEmpty()){
            this.bottomText = bottomText;
            btnCancel.setText(bottomText);
        }
        return AlertBottomView.this;
    }

    /**
     *  添加动作脚项
     */
    private void addSelActionView(T text,int itemPos){

        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 1-pixel gap above and below each row.
        params.setMargins(0,1,0,1);
        TextView itemTv=new TextView(getContext());
        // setHeight takes pixels, so rows are 140 px tall on every screen density, while the text
        // size below is in sp.
        itemTv.setHeight(140);
        itemTv.setText(text.toString());
        itemTv.setTextColor(Color.BLACK);
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        itemTv.setGravity(Gravity.CENTER);
        // The tag holds the row index in the list it came from, reported with the row's own item.
        itemTv.setTag(itemPos);
        itemTv.setBackgroundResource(R.color.white);

        lySelAction.addView(itemTv,params);
        itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the listener runs; the item comes from the
                // captured parameter and the index from the tag.
                dismiss();
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(text, (Integer) v.getTag());
                }
            }
        });
    }
}
