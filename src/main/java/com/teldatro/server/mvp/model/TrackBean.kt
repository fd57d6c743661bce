package com.teldatro.server.mvp.model

/**
 * One point of a track as the track screens play it back (position already map-corrected).
 */
class TrackBean {
    var lat = 0.0
    var lon = 0.0
    var speed = 0.0
    var mile = 0.0
    /** yyyy-MM-dd HH:mm:ss */
    var time: String? = ""
    var location: String? = ""
    /** heading in degrees */
    var angle = 0f
}
