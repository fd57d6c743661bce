/*
 * Runnable that slides a Google Maps marker from startLatLng to latLng over duration milliseconds
 * counted from start in uptime. It reposts itself on handler every 16 ms until the interpolated
 * fraction reaches 1.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.os.Handler
import android.os.SystemClock
import android.view.animation.Interpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.teldatro.server.mvp.model.TrackBean

class TrackGoogleFragmentMarkerAnimator(
    private val interpolator: Interpolator,
    private val duration: Long,
    private val startLatLng: LatLng,
    private val marker: Marker,
    private val handler: Handler,
    private val start: Long,
    private val latLng: LatLng,
    private val bean: TrackBean,
    private val hideMarker: Boolean
    ) : Runnable {

    override fun run() {
        val elapsed = (SystemClock.uptimeMillis() - start)
        // Example: with duration 1000, elapsed 500 and a linear interpolator, t = 0.5 puts the
        // marker at the midpoint. The clamp caps the input at 1.
        val t = interpolator.getInterpolation((elapsed.toFloat() / duration).coerceAtMost(1f))
        val lng: Double = t * latLng.longitude + (1 - t) * startLatLng.longitude
        val lat: Double = t * latLng.latitude + (1 - t) * startLatLng.latitude
        marker.position = LatLng(lat, lng)
        marker.rotation = bean.angle.toFloat()
        if (t < 1.0) {
            handler.postDelayed(this, 16)
        } else {
            // Visibility is only changed on the final frame: the marker is hidden when hideMarker
            // is true and shown otherwise.
            marker.isVisible = !hideMarker
        }
    }
}
