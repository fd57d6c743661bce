// Stand-in for the AMap 3D map SDK (can't run on the JVM: its map engine is native): map options (only held as a field type).
package com.amap.api.maps;

public class AMapOptions {
}
