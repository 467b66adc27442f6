/*
 * Mutable holder for one image string, set either by the one-argument constructor or later through
 * setImg.
 */
package com.pridelia.smartqs.core.bean;

public class ImageBean {

    public ImageBean(String img){
        this.img = img;
    };
    public  ImageBean(){

    }
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
