package com.teldatro.server.ui.fragment.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.teldatro.server.databinding.CustomMarkerViewBinding
import com.teldatro.server.mvp.model.MyItem
import com.teldatro.server.utils.CarIconConversion

/**
 * 谷歌地图聚合渲染: a vehicle is drawn with its car icon and heading, titled with its license
 * number; a group is drawn as custom_marker_view showing the vehicle count. The selected vehicle
 * (setSelectMarker) gets its info window opened again each time the clusters are redrawn.
 */
class MyRenderer(
    context: Context?,
    private val inflater: LayoutInflater,
    map: GoogleMap?,
    private val clusterManager: ClusterManager<MyItem>?
) : DefaultClusterRenderer<MyItem>(context, map, clusterManager) {

    private var selectTitle: String? = null

    override fun onBeforeClusterItemRendered(item: MyItem, markerOptions: MarkerOptions) {
        CarIconConversion.getIconBitmap(true, item.vehicleListBean)?.let {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(it))
        }
        markerOptions.title(item.title).rotation(item.vehicleListBean.devicePosition!!.direction.toFloat())
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MyItem>, markerOptions: MarkerOptions) {
        val binding = CustomMarkerViewBinding.inflate(inflater)
        binding.tvContent.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(toBitmap(binding.root)))
    }

    override fun onClusterItemRendered(clusterItem: MyItem, marker: Marker) {
        if (clusterItem.title == selectTitle) marker.showInfoWindow()
    }

    /** Opens the info window of the vehicle with this license number and closes the others. */
    fun setSelectMarker(title: String?) {
        selectTitle = title
        clusterManager?.markerCollection?.markers?.forEach {
            if (it.title == title) it.showInfoWindow() else it.hideInfoWindow()
        }
    }

    /** Closes the marker's info window; a closed selected vehicle stays closed on redraw. */
    fun onInfoClick(marker: Marker) {
        marker.hideInfoWindow()
        if (marker.title == selectTitle) selectTitle = null
    }

    private fun toBitmap(view: View): Bitmap {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
