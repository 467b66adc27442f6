/*
 * Stand-in for AMap search's walk route result (com.amap.api.services.route); only named by the
 * search listener, never made here.
 */
package com.amap.api.services.route;

public class WalkRouteResult {
}
