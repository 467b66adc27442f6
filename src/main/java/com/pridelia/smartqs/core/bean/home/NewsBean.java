/*
 * Scrolling-news item that holds only a title.
 */
package com.pridelia.smartqs.core.bean.home;

/**
 * 滚动消息
 */
public class NewsBean {
    //标题
    private String title;

    public String getTitle() {
        return title;
    }
}
