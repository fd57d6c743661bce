/*
 * Empty class with a no-argument constructor and no state.
 */
package com.teldatro.server.event;

/**
 * 更改地图缩放大小
 */
public class MapZoomEvent {
    public MapZoomEvent() {
    }
}
