/*
 * Holds the response code that BaseObserver treats as success, plus a base URL string.
 */
package com.pridelia.smartqs.http;

public class BaseContent {
    public static int basecode = 200;

    public static String baseUrl ="";
}
