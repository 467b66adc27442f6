/*
 * Stand-in for AMap search's ride route result (com.amap.api.services.route); only named by the
 * search listener, never made here.
 */
package com.amap.api.services.route;

public class RideRouteResult {
}
