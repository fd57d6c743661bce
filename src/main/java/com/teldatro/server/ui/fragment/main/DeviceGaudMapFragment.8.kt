/*
 * Declares a map fragment that serves as the view for a device-map presenter and handles its own
 * map-load, marker, cluster, click, drawer and text-change callbacks.
 */
package com.teldatro.server.ui.fragment.main

import android.text.TextWatcher
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.amap.api.maps.AMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldatro.server.map.ClusterClickListener
import com.teldatro.server.map.ClusterRender
import com.teldatro.server.mvp.contract.DeviceMapContact
import com.teldatro.server.ui.fragment.base.BaseFragment

class DeviceGaudMapFragment : BaseFragment(), DeviceMapContact.View, ClusterRender,
    AMap.OnMapLoadedListener, ClusterClickListener, View.OnClickListener,
    AMap.OnMarkerClickListener, DrawerLayout.DrawerListener, TextWatcher {

    /**
     * This is built while the fragment is constructed, with the fragment as its view, so the
     * presenter holds that reference before any view is created.
     */
    private val devicePresenter = DeviceInfoPresenter(this)

    /**
     * This stays null until a bottom sheet is attached.
     */
    private var deviceDetailsSheet: BottomSheetBehavior<MaxHeightLinerlLayout>? = null

    private var alarmSetFragment: AlarmSetFragment? = null

    private var list: MutableList<MarkerItem>? = null

}
