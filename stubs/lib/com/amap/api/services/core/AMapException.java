// Stand-in for the AMap search SDK (can't run here: it answers from the vendor's servers): its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
