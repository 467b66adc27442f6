/*
 * Base addresses for the API, which a system property can override, and for images.
 */
package com.pridelia.smartqs.http;

public interface ApplicationUrl {
    String  BASE_URL     = System.getProperty("smartqs.baseUrl", "http://203.0.113.10:3030/api/");
    String  BASE_IMG_URL = "https://images.example/";
}
