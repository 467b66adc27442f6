/*
 * Wraps the message-centre article type, which carries only a title.
 */
package com.pridelia.smartqs.core.bean;

/**
 * 消息中心
 */
public class MessageCenterBean {

    public static class ArticleBean {
        //标题
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
