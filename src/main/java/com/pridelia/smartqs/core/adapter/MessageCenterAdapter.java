/*
 * Binds message-center articles to rows of item_list_message_center and shows only each article's
 * title; the BaseQuickAdapter base keeps the data list and the view holders.
 */
package com.pridelia.smartqs.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.core.bean.MessageCenterBean;

/**
 * 消息中心Adapter
 */

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.ArticleBean, BaseViewHolder> {
    public MessageCenterAdapter() {
        super(R.layout.item_list_message_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.ArticleBean item) {
        helper.setText(R.id.tv_title, item.getTitle());

    }
}
