/*
 * Serializable wrapper around a single PHPSESSID string value, with a plain getter and setter.
 */
package com.pridelia.smartqs.core.bean.user;

import java.io.Serializable;

public class PhpSessidBean implements Serializable {
    private   String PHPSESSID;
    public  String getPHPSESSID() {
        return PHPSESSID;
    }


    public  void  setPHPSESSID(String PHPSESSID) {
        this.PHPSESSID = PHPSESSID;
    }
}
