/*
 * Serializable holder for one advertisement record: eight string fields, each with a plain getter
 * and setter, and no logic or validation. Every field starts null and stays null until its setter
 * runs, so readers must handle any missing attribute.
 */
package com.pridelia.smartqs.core.bean;

import java.io.Serializable;

/**
 * ad_id： 广告ID
 * title： 广告标题
 * photo： 广告图片地址
 * module： 广告模板
 * mod_id： 对应模块的ID
 */

public class AdBean implements Serializable {

    private String ad_id;
    private String title;
    private String photo;
    private String module;

    private String mod_id;
    /**
     * position, api_url and link are not described in the class comment above; like the other
     * fields, they are stored and returned unchanged.
     */
    private String position;
    private String api_url;
    private String link;


    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMod_id() {
        return mod_id;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
