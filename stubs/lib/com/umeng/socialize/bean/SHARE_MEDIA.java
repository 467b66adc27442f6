/*
 * Stand-in for Umeng share's platform list (com.umeng.socialize.bean), which no registry serves.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
