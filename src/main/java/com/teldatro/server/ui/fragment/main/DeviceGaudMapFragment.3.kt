package com.teldatro.server.ui.fragment.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.teldatro.server.HT
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentDeviceGaudMapBinding
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterItem
import com.teldatro.server.map.ClusterOverlay
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.mvp.presenter.DeviceMapPresenter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.MapFixUtil
import com.yanzhenjie.permission.AndPermission

class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View
    , ClusterRender, AMap.OnMapLoadedListener, ClusterClickListener
    , View.OnClickListener, AMap.OnMarkerClickListener, DrawerLayout.DrawerListener
    , TextWatcher {


    private var mClusterOverlay: ClusterOverlay? = null

    private var aMap: AMap? = null

    lateinit var binding: FragmentDeviceGaudMapBinding

    private val presenter = DeviceMapPresenter(this)

    private val ids: MutableList<Long> = ArrayList()

    private var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()

    private val millisInFuture = 0.toLong()
    private val countDownInterval = 0.toLong()
    private var updateGPSTimer: CountDownTimer? = null
    private val clusterRadius = 0
    // Keys 1 to 4 are the cluster-size buckets chosen in getDrawAble.
    private val mBackDrawAbles: MutableMap<Int, Drawable> = HashMap()

    private val regionItems: List<ClusterItem> = ArrayList()
    private var markerList: MutableList<Marker> = ArrayList()
    private var marker: Marker? = null

    private var gpsCorrecting = false//是否纠偏

    private var selectDevicePosition: Int = 0

    private var time = 0

    private var selectTime = 0


    private var isPolymerization: Boolean = false

    // Every read of this property starts a new location permission request. Both the granted and
    // denied results are ignored.
    private val permission: Unit
        get() {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .onGranted { }
                    .onDenied { }
                    .start()
        }

    /**
     * 切换选定车辆
     */
    private fun selectCar() {

        if (DeviceGaudMapFragment.deviceItem != null) {
            val id = ArrayList<Long>()
            id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId)
            presenter.getVehicleGpsInfo(id)
        }

        upSelectDeviceInfo()

        binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE

        binding.ivLast.visibility = View.VISIBLE

        binding.ivNext.visibility = View.VISIBLE

        if (marker != null) {
            marker!!.hideInfoWindow()
        }
        if (marker != null) {
            marker!!.showInfoWindow()
        }


        if (mClusterOverlay != null) {
            mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem?.licenseNum)
        }
        var latLng = LatLng(0.0, 0.0)
        if (DeviceGaudMapFragment.deviceItem != null) {
            if (DeviceGaudMapFragment.deviceItem!!.devicePosition != null) {
                // When correction is on, MapFixUtil.transform returns [latitude, longitude].
                if (gpsCorrecting) {
                    val doubles = MapFixUtil.transform(DeviceGaudMapFragment.deviceItem!!.devicePosition.latitude, DeviceGaudMapFragment.deviceItem!!.devicePosition.longitude)
                    latLng = LatLng(doubles[0], doubles[1])
                } else {
                    latLng = LatLng(DeviceGaudMapFragment.deviceItem!!.devicePosition.latitude, DeviceGaudMapFragment.deviceItem!!.devicePosition.longitude)
                }
            }
        }
        // A latitude of exactly 0.0 means no position is known, which covers a null deviceItem or
        // a null devicePosition. The camera then stays where it is.
        if (latLng.latitude != 0.0) {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19f))
        }

        if (mClusterOverlay != null) {
            mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem!!.licenseNum)
        }

        // Without clustering, the selected marker is found by its title matching the licence
        // number. Otherwise the GPS data is refreshed.
        if (!isPolymerization) {
            for (marker in markerList) {
                if (marker.title.equals(DeviceGaudMapFragment.deviceItem!!.licenseNum)) {
                    this.marker = marker
                    this.marker!!.showInfoWindow()
                    break
                }
            }
        } else {
            upDataGpsInfo()
        }
    }

    /**
     * 开启更新信息定时器
     */
    private fun openTimer() {
        // Each tick counts `time` down on tvRefreshTime. At zero it requests GPS for the selected
        // vehicle, then GPS and status for every id in ids, and resets to selectTime. If
        // selectTime is 0, the requests fire on every tick. onFinish does nothing, so refreshing
        // stops when the timer ends.
        updateGPSTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                if (time > 0) {
                    --time
                    binding.tvRefreshTime.text = time.toString()
                }

                if (time == 0) {

                    if (DeviceGaudMapFragment.deviceItem != null) {
                        val id = ArrayList<Long>()
                        id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId)
                        presenter.getVehicleGpsInfo(id)
                    }

                    if (ids.size > 0) {
                        presenter.getVehicleGpsInfo(ids)
                        presenter.getVehicleStatusInfo(ids)
                    }

                    time = selectTime
                    binding.tvRefreshTime.text = time.toString()
                }
            }

            override fun onFinish() {}
        }
        if (updateGPSTimer != null) {
            updateGPSTimer!!.start()
        }
    }


    private fun init() {
        aMap?.setOnMapLoadedListener(this)

        // The cluster radius is converted from dp to pixels before it is passed to the overlay.
        mClusterOverlay = ClusterOverlay(aMap, regionItems,
                dp2px(HT.get().application, clusterRadius.toFloat()),
                activity as Activity?)
        mClusterOverlay?.setClusterRenderer(this)
        mClusterOverlay?.setOnClusterClickListener(this)
    }



    /**
     * marker被点击
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        // index follows the loop so selectDevicePosition matches the vehicle's place in
        // deviceItems. Vehicles are matched by markerId; if no vehicle matches, nothing changes.
        var index = 0

        for (deviceItem in deviceItems) {
            if (marker?.id == deviceItem.markerId) {
                DeviceGaudMapFragment.deviceItem = deviceItem
                selectDevicePosition = index

                if (DeviceGaudMapFragment.deviceItem != null) {
                    val id = ArrayList<Long>()
                    id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId)
                    presenter.getVehicleGpsInfo(id)
                }
                upSelectDeviceInfo()
                binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE

                binding.ivLast.visibility = View.VISIBLE

                binding.ivNext.visibility = View.VISIBLE

                // The previous marker's info window is closed first, so only one window stays
                // open.
                if (this.marker != null) {
                    this.marker!!.hideInfoWindow()
                }
                if (marker != null) {
                    marker.showInfoWindow()
                }
                this.marker = marker

                if (mClusterOverlay != null) {
                    mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem?.licenseNum)
                }
                break
            }
            index++
        }
        // Returning false lets AMap run its default marker-click handling as well.
        return false
    }


    /**
     * 点击未分散的聚合点
     */
    override fun onClick(marker: Marker, clusterItems: List<ClusterItem>) {
        // Zooms so every vehicle in the clicked cluster fits, with 3px of padding.
        val builder = LatLngBounds.Builder()
        for (clusterItem in clusterItems) {
            builder.include(clusterItem.position)
        }
        val latLngBounds = builder.build()
        aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(
                latLngBounds, 3))

        // Only a single-vehicle cluster selects that vehicle and opens its details.
        if (clusterItems.size == 1) {

            binding.includeDetails.layoutMapDeviceDetails.visibility = View.VISIBLE

            binding.ivLast.visibility = View.VISIBLE

            binding.ivNext.visibility = View.VISIBLE

            DeviceGaudMapFragment.deviceItem = clusterItems[0].vehiclesBean

            if (DeviceGaudMapFragment.deviceItem != null) {
                val id = ArrayList<Long>()
                id.add(DeviceGaudMapFragment.deviceItem!!.vehicleId)
                presenter.getVehicleGpsInfo(id)
            }
            upSelectDeviceInfo()
            if (this.marker != null) {
                this.marker!!.hideInfoWindow()
            }
            marker.showInfoWindow()
            this.marker = marker

            if (mClusterOverlay != null) {
                mClusterOverlay!!.setShowMarkerTitle(DeviceGaudMapFragment.deviceItem?.licenseNum)
            }
        }
    }


    // Maps a cluster size to a marker image, built once per size bucket and then reused from
    // mBackDrawAbles. One vehicle gets the car icon (key 1), 2 to 4 get key 2, 5 to 9 get key 3,
    // and 10 or more get key 4. Any size below 5 other than 1, including 0, falls into the key 2
    // bucket. Larger buckets are drawn more opaque (alpha 159, 199, 235).
    override fun getDrawAble(clusterNum: Int): Drawable? {
        // This is 80dp in pixels. At density 2.0 it gives 160px, so drawCircle makes a 320×320
        // bitmap.
        val radius = dp2px(HT.get().application.applicationContext, 80f)
        if (clusterNum == 1) {
            var drawAble = mBackDrawAbles[1]
            if (drawAble == null) {
                var applicationContext: Context = HT.get().application.applicationContext
                drawAble = ContextCompat.getDrawable(applicationContext, R.drawable.icon_equip_map_car_n)
                // ContextCompat.getDrawable may return null; the !! turns that into an exception
                // instead of caching null.
                mBackDrawAbles[1] = drawAble!!
            }
            return drawAble
        } else if (clusterNum < 5) {
            var bitmapDrawable = mBackDrawAbles[2]
            if (bitmapDrawable == null) {
                bitmapDrawable = BitmapDrawable(null, drawCircle(radius, Color.argb(159, 210, 154, 6)))
                mBackDrawAbles[2] = bitmapDrawable
            }
            return bitmapDrawable
        } else if (clusterNum < 10) {
            var bitmapDrawable = mBackDrawAbles[3]
            if (bitmapDrawable == null) {
                bitmapDrawable = BitmapDrawable(null, drawCircle(radius, Color.argb(199, 217, 114, 0)))
                mBackDrawAbles[3] = bitmapDrawable
            }
            return bitmapDrawable
        } else {
            var bitmapDrawable = mBackDrawAbles[4]
            if (bitmapDrawable == null) {
                bitmapDrawable = BitmapDrawable(null, drawCircle(radius, Color.argb(235, 215, 66, 2)))
                mBackDrawAbles[4] = bitmapDrawable
            }
            return bitmapDrawable
        }
    }


    // A 360° arc with useCenter fills the whole square, so the bitmap is a solid disc with a
    // diameter of 2 × radius.
    private fun drawCircle(radius: Int, color: Int): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rect = RectF(0f, 0f, (radius * 2).toFloat(), (radius * 2).toFloat())
        paint.color = color
        canvas.drawArc(rect, 0f, 360f, true, paint)
        return bitmap
    }

    // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density 1.5 is
    // 4.5 + 0.5, which gives 5.
    private fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    // Held in the companion object, so the selection is shared by all instances, outlives the
    // fragment, and is exposed to Java as a static field.
    companion object {
        @JvmField
        var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null
    }
}
