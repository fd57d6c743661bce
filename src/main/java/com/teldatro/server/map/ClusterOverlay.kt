package com.teldatro.server.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.teldatro.server.databinding.LayoutClusterGaudBinding

/**
 * 高德地图点聚合: groups the vehicles on the map by screen distance and draws one marker per
 * group.
 *
 * An item joins the first cluster whose centre lies within clusterSize pixels of it at the
 * current zoom (metres per pixel from the map), else it starts a new cluster at its own position.
 * Clusters are rebuilt after items are added and after every camera change, once per main-loop
 * turn. A cluster marker shows the ClusterRender's drawable with the vehicle count (a single
 * vehicle shows no count and has its license number as title). While a ClusterClickListener is
 * set, the overlay takes the map's marker clicks and hands a tapped cluster to it.
 */
class ClusterOverlay(
    private val aMap: AMap?,
    clusterItems: List<ClusterItem>,
    private val clusterSize: Int,
    private val context: Context?
) : AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private class Cluster(val center: LatLng) {
        val items: MutableList<ClusterItem> = ArrayList()
    }

    private val items: MutableList<ClusterItem> = ArrayList(clusterItems)
    private val markers: MutableMap<Marker, Cluster> = HashMap()
    private var clusterRender: ClusterRender? = null
    private var clusterClickListener: ClusterClickListener? = null
    private var showTitle: String? = null
    private val handler = Handler(Looper.getMainLooper())
    private val reCluster = Runnable { assignClusters() }

    init {
        aMap?.setOnCameraChangeListener(this)
        aMap?.setOnMarkerClickListener(this)
        postCluster()
    }

    fun setClusterRenderer(render: ClusterRender?) {
        clusterRender = render
    }

    fun setOnClusterClickListener(listener: ClusterClickListener?) {
        clusterClickListener = listener
        if (listener != null) aMap?.setOnMarkerClickListener(this)
    }

    // The map fragment feeds items from the GPS reply's worker thread: changes go through the
    // main looper, where the clusters are built and read. It may rebuild from the main thread and
    // a reply's thread at once, so a vehicle's new item takes the place of its old one.
    fun addClusterItem(item: ClusterItem) {
        handler.post {
            items.removeAll { it.vehiclesBean.vehicleId == item.vehiclesBean.vehicleId }
            items.add(item)
            postCluster()
        }
    }

    /** Opens the info window of the single-vehicle marker with this license number only. */
    fun setShowMarkerTitle(title: String?) {
        showTitle = title
        for ((marker, cluster) in markers) {
            if (cluster.items.size == 1 && cluster.items[0].vehiclesBean.licenseNum == title) {
                marker.showInfoWindow()
            } else {
                marker.hideInfoWindow()
            }
        }
    }

    fun removeCluster() {
        handler.post {
            handler.removeCallbacks(reCluster)
            items.clear()
            clearMarkers()
        }
    }

    fun onDestroy() {
        removeCluster()
        aMap?.setOnCameraChangeListener(null)
    }

    override fun onCameraChange(position: CameraPosition) {}

    override fun onCameraChangeFinish(position: CameraPosition) {
        postCluster()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val cluster = markers[marker] ?: return false
        val listener = clusterClickListener ?: return false
        listener.onClick(marker, cluster.items)
        return true
    }

    private fun postCluster() {
        handler.removeCallbacks(reCluster)
        handler.post(reCluster)
    }

    private fun assignClusters() {
        val map = aMap ?: return
        val distance = clusterSize * map.scalePerPixel
        val clusters: MutableList<Cluster> = ArrayList()
        for (item in items) {
            var cluster = clusters.firstOrNull { AMapUtils.calculateLineDistance(it.center, item.position) <= distance }
            if (cluster == null) {
                cluster = Cluster(item.position)
                clusters.add(cluster)
            }
            cluster.items.add(item)
        }
        clearMarkers()
        for (cluster in clusters) {
            val options = MarkerOptions().position(cluster.center).icon(BitmapDescriptorFactory.fromView(clusterView(cluster.items.size)))
            if (cluster.items.size == 1) options.title(cluster.items[0].vehiclesBean.licenseNum)
            markers[map.addMarker(options)] = cluster
        }
        setShowMarkerTitle(showTitle)
    }

    private fun clearMarkers() {
        for (marker in markers.keys) marker.remove()
        markers.clear()
    }

    private fun clusterView(num: Int): View {
        val binding = LayoutClusterGaudBinding.inflate(LayoutInflater.from(context))
        clusterRender?.getDrawAble(num)?.let { binding.image.setImageDrawable(it) }
        binding.amuText.text = if (num > 1) num.toString() else ""
        return binding.root
    }
}
