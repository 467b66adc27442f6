/*
 * Banner adapter that shows each news item's title as one line of text, one item per page; each
 * page's view is a bare TextView built in code.
 */
package com.pridelia.smartqs.utils.banner.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelia.smartqs.core.bean.home.NewsBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 垂直滚动消息
 */
public class VerticalScrollMsgBannerAdapter extends BannerAdapter<NewsBean, VerticalScrollMsgBannerAdapter.MsgHolder> {

    public VerticalScrollMsgBannerAdapter(List<NewsBean> datas) {
        super(datas);
    }

    @Override
    public MsgHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Filling the page lets CENTER_VERTICAL centre the line within the banner's height.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Single-line mode keeps a long title from wrapping past the page height; the text is cut
        // off instead.
        textView.setSingleLine(true);
        return new MsgHolder(textView);
    }

    @Override
    public void onBindView(MsgHolder holder, NewsBean data, int position, int size) {
        holder.textView.setText(data.getTitle());
    }

    public static class MsgHolder extends RecyclerView.ViewHolder {
        TextView textView;

        MsgHolder(TextView view) {
            super(view);
            this.textView = view;
        }
    }
}
