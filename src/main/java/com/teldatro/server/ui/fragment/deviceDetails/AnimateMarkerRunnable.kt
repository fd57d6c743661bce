/*
 * Moves a Google Maps marker from a start point to a target point, one frame per run, blending
 * linearly between the two. The runnable posts itself back onto the given Handler, so every frame
 * runs on that handler's thread. Timing is measured from start, which must come from
 * SystemClock.uptimeMillis. On the final frame, hideMarker decides whether the marker stays
 * visible.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.os.Handler
import android.os.SystemClock
import android.view.animation.Interpolator

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.teldatro.server.mvp.model.TrackBean

class AnimateMarkerRunnable(private val interpolator: Interpolator,
                            private val duration: Long,
                            private val startLatLng: LatLng,
                            private val marker: Marker,
                            private val handler: Handler,
                            private val start: Long,
                            private val latLng: LatLng,
                            private val bean: TrackBean,
                            private val hideMarker: Boolean
):Runnable{

    override fun run() {
        val  elapsed=SystemClock.uptimeMillis()-start
        // Fraction of the duration elapsed, capped at 1.0 after the duration, and the interpolator
        // maps it to t.
        val  fraction=(elapsed.toFloat()/duration).coerceAtMost(1f)
        val  t=interpolator.getInterpolation(fraction)
        // Linear blend where t=0 gives the start and t=1 the target. For example, start longitude
        // 10, target 20 and t=0.25 give 12.5.
        val  lng = t * latLng.longitude + (1 - t) * startLatLng.longitude
        val  lat = t * latLng.latitude + (1 - t) * startLatLng.latitude
        marker.position = LatLng(lat, lng)
        marker.rotation=bean.angle

        // Reposts itself until the elapsed fraction reaches 1.0.
        if (fraction < 1.0) {
            // Post again 16ms later.
            handler.postDelayed(this, 16)
        } else {
            marker.isVisible = !hideMarker
        }
    }
}
