package com.teldatro.server.ui.fragment.deviceDetails

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentReplayBinding
import com.teldatro.server.db.table.ArchiveInfo
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.ReplayAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.BitmapUtils
import com.teldatro.server.utils.FileUtils
import com.teldatro.server.utils.L
import com.teldatro.server.utils.T
import java.io.File
import java.util.Calendar
import java.util.Date

class ReplayFragment : BaseFragment(), ReplayContact.View, View.OnClickListener {
    internal lateinit var binding: FragmentReplayBinding

    private var activity: DeviceDetailsActivity? = null

    internal var aMap: AMap? = null
    private var mMapGoogle: com.google.android.gms.maps.GoogleMap? = null

    private var markerCar: Marker? = null

    private var replayListAdapter: ReplayAdapter? = null

    internal var smoothMarker: SmoothMoveMarker? = null

    private val replayBeans: MutableList<ReplayListBean.DeviceFileDetailsBean> = ArrayList()

    private val latLngs: MutableList<LatLng> = ArrayList()

    /**
     * Selects the polyline width: 0 gives 5, 1 gives 10, and any other value gives 15.
     */
    private var trackLine = 1

    /**
     * Playback multiplier. It is used as an integer divisor, so it must not be zero.
     */
    private var doubleSpeed = 1

    private var selectChannel = 1

    /**
     * Milliseconds per track point, recomputed in setSmoothMove from trackBeans.size and
     * doubleSpeed.
     */
    private var interval = 1000L

    internal val handler = Handler()

    /**
     * Holds the last distance reported by the smooth-move listener.
     */
    var toalaPosition: Double = 0.0

    internal val trackBeans: MutableList<TrackBean> = ArrayList()
    /**
     * 截屏
     */
    private fun capture() {
        var path: String = FileUtils.getTakePicFilePath(activity)
        // The file name is the current time in milliseconds. Two captures in the same millisecond
        // would share a path.
        path += File.separator + System.currentTimeMillis() + ".jpg"
        val file = File(path)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
            L.i(file.absolutePath)
        }
        val archiveInfo = ArchiveInfo()
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        archiveInfo.path = path
        archiveInfo.licenseNum = DeviceDetailsActivity.deviceItem.licenseNum
        archiveInfo.type = 0
        archiveInfo.year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January is stored as 1.
        archiveInfo.month = calendar.get(Calendar.MONTH) + 1
        archiveInfo.day = calendar.get(Calendar.DAY_OF_MONTH)
        val bitmap = binding.videoReplay.currentVideoBitmap
         // The archive row is saved only when a frame bitmap exists. The directory may already
         // have been created even when the capture fails.
         if(bitmap!=null){
             BitmapUtils.saveImage(path,bitmap)
            archiveInfo.save();
            T.s(getString(R.string.str_screenshot_successful))
        }else{
             T.s(getString(R.string.str_screenshot_failed))
         }
    }

    fun animateMarker(marker: Marker?, bean: TrackBean, hideMarker: Boolean) {
        // This local Handler is separate from the field handler, so removing callbacks on the
        // field does not stop this animation.
        val handler = Handler()
        val start = SystemClock.uptimeMillis()
        val startLatLng = com.google.android.gms.maps.model.LatLng(bean.lat, bean.lon)
        //获取MapView的投影坐标对象，并且这个对象可以将经纬度和坐标点进行转化
        val proj: Projection? = mMapGoogle?.getProjection()
        proj?.let {
            //获取marker标点在手机屏幕上的坐标位置
            val startPoint: Point = it.toScreenLocation(marker!!.getPosition())

            val startLatLng2: com.google.android.gms.maps.model.LatLng = it.fromScreenLocation(startPoint)
            val duration: Long = 900

            val interpolator: Interpolator = LinearInterpolator()

            // Moves the marker step by step from its current position to the target position
            handler.post(object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - start
                    // LinearInterpolator returns elapsed/duration unchanged, so t grows from 0 and
                    // reaches 1 after about 900 ms.
                    val t = interpolator.getInterpolation(elapsed.toFloat() / duration)
                    // At t = 0 the result is the marker's current position, taken through the
                    // screen projection. At t = 1 it is the bean's position.
                    val lng = t * startLatLng.longitude + (1 - t) * startLatLng2.longitude
                    val lat = t * startLatLng.latitude + (1 - t) * startLatLng2.latitude
                    marker.position = com.google.android.gms.maps.model.LatLng(lat, lng)
                    marker.rotation = bean.angle
                    // Re-posts every 16 ms until t reaches 1. Only then is visibility applied from
                    // hideMarker.
                    if (t < 1.0) {
                        handler.postDelayed(this, 16)
                    } else {
                        marker.isVisible = !hideMarker
                    }
                }
            })
        }
    }

    /**
     * google地图
     *
     * @param latLngs
     */
    private fun setSmoothMoveGoogle(latLngs: MutableList<com.google.android.gms.maps.model.LatLng>) {
        // Posted with zero delay, so it runs on a later turn of the main looper rather than inside
        // this call. An empty latLngs or trackBeans throws there.
        handler.postDelayed(object : Runnable {
            override fun run() {
                val startLatlng = latLngs[0]
                val endLatlng = latLngs[latLngs.size - 1]
                mMapGoogle?.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(startLatlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_marker)))
                mMapGoogle?.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(endLatlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end_marker)))
                setPolylineMarkerGoogle(trackBeans)

                //构造CameraUpdate对象
                mMapGoogle?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(startLatlng, 13f))
                // The camera is moved twice. The zoom-12 move after the car marker is added is the
                // one left in place.
                markerCar = mMapGoogle?.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(startLatlng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n))
                        .rotation(trackBeans[0].angle)
                        .anchor(0.5f, 0.5f)
                )
                //构造CameraUpdate对象
                mMapGoogle?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(com.google.android.gms.maps.model.LatLng(startLatlng.latitude, startLatlng.longitude), 12f))
            }
        }, 0)
    }

    /**
     * google地图
     *
     * @param latLngs
     * @param color
     */
    private fun addPolylineGoogle(latLngs: MutableList<com.google.android.gms.maps.model.LatLng>, color: Int) {
        // Same width rule as the AMap version: 0 gives 5, 1 gives 10, and others give 15.
        var width: Float = 10F
        when (trackLine) {
            0 -> width = 5F
            1 -> width = 10F
            else -> width = 15F
        }
        when (color) {
            1 -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 59, 197, 255))) //天蓝色
            2 -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 109, 212, 0)))//绿色
            3 -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 250, 100, 0)))//橘色
            else -> mMapGoogle?.addPolyline(
                    com.google.android.gms.maps.model.PolylineOptions().addAll(
                            latLngs)
                            .width(width)
                            .color(Color.argb(255, 224, 32, 32)))//红色
        }
    }

    /**
     * google地图
     * @param trackBeans
     */
    private fun setPolylineMarkerGoogle(trackBeans: MutableList<TrackBean>): MutableList<com.google.android.gms.maps.model.LatLng> {
        val latLngs: MutableList<com.google.android.gms.maps.model.LatLng> =
                ArrayList()
        var color = 1
        for (i in trackBeans.indices) {
            val speed = trackBeans[i].speed
            //第一段颜色
            if (speed <= 40) {
                if (color == 1) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    // On a band change the point closes the old segment and also opens the new
                    // one. Adjacent polylines share that point, so no gap is drawn between
                    // colours.
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 1
                }
            } else if (speed <= 80) {
                if (color == 2) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 2
                }
            } else if (speed <= 120) {
                if (color == 3) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 3
                }
            } else {
                if (color == 4) {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolylineGoogle(latLngs, color)
                    latLngs.clear()
                    latLngs.add(com.google.android.gms.maps.model.LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 4
                }
            }
        }
            // Flushes the trailing segment, which the loop never draws. The returned list holds
            // only these points.
            addPolylineGoogle(latLngs, color)
        return latLngs
    }

    /**
     * amap 高德地图
     *
     * @param latLngs
     */
    private fun addPolyline(latLngs: MutableList<LatLng>, color: Int): Polyline? {
        // trackLine 0 gives width 5, 1 gives 10, and any other value gives 15.
        var width: Float = 10F
        when (trackLine) {
            0 -> width = 5F
            1 -> width = 10F
            else -> width = 15F
        }
        return when (color) {
            1 -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 59, 197, 255))) //天蓝色
            2 -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 109, 212, 0)))//绿色
            3 -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 250, 100, 0)))//橘色
            else -> aMap?.addPolyline(com.amap.api.maps.model.PolylineOptions().addAll(latLngs)
                    .width(width)
                    .color(Color.argb(255, 224, 32, 32)))//红色
        }
    }

    /**
     * @param trackBeans
     */
    private fun setPolylineMarker(trackBeans: List<TrackBean>): MutableList<LatLng> {
        val latLngs: MutableList<LatLng> =
                ArrayList()
        var color = 1
        for (i in trackBeans.indices) {
            val speed = trackBeans[i].speed
            //第一段颜色
            if (speed <= 40) {
                if (color == 1) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    // The boundary point is added before and after the flush so consecutive
                    // segments join.
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 1
                }
            } else if (speed <= 80) {
                if (color == 2) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 2
                }
            } else if (speed <= 120) {
                if (color == 3) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 3
                }
            } else {
                if (color == 4) {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                } else {
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    addPolyline(latLngs, color)
                    latLngs.clear()
                    latLngs.add(LatLng(trackBeans[i].lat, trackBeans[i].lon))
                    color = 4
                }
            }
        }
        // Draws the final segment. The returned list is that segment only, not the full track.
        addPolyline(latLngs, color)
        return latLngs
    }

    /**
     * amap 高德地图
     *
     * @param latLngs
     */
    private fun setSmoothMove(latLngs: MutableList<LatLng>) {
        // Drawing the coloured polylines is a side effect of this call. The returned list is only
        // the last speed segment, not the whole track.
        val pointsStatic =   setPolylineMarker(trackBeans)
        try {
            //创建一个地图边界对象
            val latLngBounds = LatLngBounds(pointsStatic[0], pointsStatic[pointsStatic.size - 2])
            aMap?.animateCamera(
                com.amap.api.maps.CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    50
                )
            )
        } catch (e: Exception) {

        }
        smoothMarker = SmoothMoveMarker(aMap)
        val startLatlng = latLngs[0]
        val endLatlng = latLngs[latLngs.size - 1]
        aMap?.addMarker(com.amap.api.maps.model.MarkerOptions().position(startLatlng).icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
            resources, R.drawable.ic_start_marker))))
        aMap?.addMarker(com.amap.api.maps.model.MarkerOptions().position(endLatlng).icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
            resources, R.drawable.ic_end_marker))))
        //构造CameraUpdate对象
        aMap?.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(LatLng(startLatlng.latitude, startLatlng.longitude), 12f))
        smoothMarker?.setDescriptor(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_equip_map_car_n1))
        smoothMarker?.setMoveListener(object : SmoothMoveMarker.MoveListener {
            override fun move(distance: Double) {
                toalaPosition = distance
            }
        })
        // Indexing by 0 assumes pointsStatic is non-empty, which holds whenever trackBeans has at
        // least one point.
        val startpoint: LatLng = pointsStatic[0]
        val pair = SpatialRelationUtil.calShortestDistancePoint(pointsStatic, startpoint)
        pointsStatic[pair.first] = startpoint
        pointsStatic.subList(pair.first, pointsStatic.size)
        // The marker moves along the latLngs argument, not along pointsStatic.
        smoothMarker?.setPoints(latLngs)
        binding.apply {
            seekBar.max = trackBeans.size
            // Integer division at every step. With 50 points at doubleSpeed 2 this is 25 * 1000 /
            // 50 = 500 ms per point; with 5 points it truncates to 2 * 1000 / 5 = 400 ms. An empty
            // trackBeans or a zero doubleSpeed throws ArithmeticException.
            interval = ((trackBeans.size / doubleSpeed * 1000) / trackBeans.size).toLong()
        }
        // Total duration is trackBeans.size / doubleSpeed, truncated. At doubleSpeed 1 that
        // matches the 1000 ms interval per point.
        smoothMarker?.setTotalDuration(trackBeans.size / doubleSpeed)
    }
    /**
     * 显示回看文件列表信息
     */
    private fun showFileList() {
        val replayList: MutableList<ReplayListBean.DeviceFileDetailsBean> = ArrayList()
        for (replayBean in replayBeans) {
            // Only files whose channelNum equals the selected channel are listed.
            if (replayBean.channelNum == selectChannel) {
                replayList.add(replayBean)
            }
        }
        // The no-data layout is shown exactly when the filtered list is empty.
        binding.includeNoData.layoutNoData.visibility = if (replayList.size > 0) View.GONE else View.VISIBLE
        replayListAdapter?.setNewData(replayList)
    }



}
