/*
 * Picks a vehicle icon image from the app's bundled assets based on the vehicle's use, online,
 * alarm, driving and positioning status, and returns it scaled to 80 by 80 pixels. Both public
 * loaders apply the same status rules to build two asset names, each prefixed with the vehicle's
 * icon value: a map name opened under carMapIcon and a list name opened under carListIcon. The
 * isMapIcon flag decides which one is loaded. getIconDrawable returns a Drawable shrunk by resize,
 * and getIconBitmap returns a Bitmap shrunk by imageScale. Any failure while opening, decoding or
 * scaling yields null rather than an exception.
 */
package com.teldatro.server.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.teldatro.server.HT
import com.teldatro.server.mvp.model.response.VehicleListBean

import java.io.InputStream

object CarIconConversion {

    /**
     * @param isMapIcon 是否是地图上显示的车图标
     */
    fun getIconDrawable(isMapIcon: Boolean, vehiclesBean: VehicleListBean.MotorcadesBean.VehiclesBean): Drawable? {
        //动态车辆图标
        var moveIconPath = ""
        //静态车辆list图标
        var staticIconPath = ""

        // Use status 4 is tested first and overrides every other status. Otherwise online status 1
        // selects the online branch, and anything else, including a missing vehicleStatusResult,
        // falls into the offline branch.
        when {
            vehiclesBean.vehicleUseStatus == 4 -> {
                // For use status 4 the map and list names are identical, and only online status 1
                // versus any other value changes them; alarm, driving and positioning status are
                // ignored here.
                when (vehiclesBean.vehicleStatusResult?.onlineStatus) {
                    1 -> { //已签发，车机在线
                        moveIconPath = "${vehiclesBean.icon}zx_qf"
                        staticIconPath = "${vehiclesBean.icon}zx_qf"
                    }
                    else -> { //已签发，车机离线
                        moveIconPath = "${vehiclesBean.icon}lx_qf"
                        staticIconPath = "${vehiclesBean.icon}lx_qf"
                    }
                }
            }
            else -> when {
                vehiclesBean.vehicleStatusResult?.onlineStatus == 1 -> { //在线车辆
                    // When alarmed, the list name does not depend on driving state. The map name
                    // follows driving states 0, 1 and 2, and any other value or null reuses the
                    // state 0 name. Positioning status is not consulted in this branch.
                    when (vehiclesBean.vehicleStatusResult?.alarmStatus) {
                        1 -> {
                            staticIconPath = "${vehiclesBean.icon}bj"
                            moveIconPath = when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                0 -> "${vehiclesBean.icon}zx_ydw_tc_bj"
                                1 -> "${vehiclesBean.icon}zx_acc_ydw_xs_bj"
                                2 -> "${vehiclesBean.icon}zx_acc_ydw_ds_bj"
                                else ->
                                    "${vehiclesBean.icon}zx_ydw_tc_bj"
                            }

                        }
                        else -> {
                            // Without an alarm both names follow driving state, and states outside
                            // 0 to 2, or null, select the wz names.
                            when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                0 -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_ydw_tc"
                                    staticIconPath = "${vehiclesBean.icon}tc"
                                }
                                1 -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_acc_ydw_xs"
                                    staticIconPath = "${vehiclesBean.icon}xs"
                                }
                                2 -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_acc_ydw_ds"
                                    staticIconPath = "${vehiclesBean.icon}ds"
                                }
                                else -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_acc_wxdw_wz"
                                    staticIconPath = "${vehiclesBean.icon}wz"
                                }
                            }
                            // Positioning status 2 replaces only the map name chosen above, so the
                            // list name keeps its driving-state value. Example with icon prefix P:
                            // driving state 1 and positioning status 2 give map name
                            // Pzx_acc_cwdw_wz and list name Pxs.
                            if (vehiclesBean.vehicleStatusResult?.positioningStatus == 2) {
                                moveIconPath = "${vehiclesBean.icon}zx_acc_cwdw_wz"
                            }
                        }
                    }
                }
                else -> { //离线车辆
                    // Default list name for offline vehicles, which is overwritten below when the
                    // alarm is set or positioning status is 2.
                    staticIconPath = "${vehiclesBean.icon}lx"
                    when (vehiclesBean.vehicleStatusResult?.alarmStatus) {
                        1 -> { //报警
                            moveIconPath = "${vehiclesBean.icon}lx_ydw_tc_bj"
                            staticIconPath = "${vehiclesBean.icon}lx_bj"
                            // Only driving states 1 and 2 replace the alarm map name. State 0,
                            // other values and null keep Plx_ydw_tc_bj as set just above.
                            when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                1 ->
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_xs_bj"
                                2 ->
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_ds_bj"
                            }
                        }
                        else -> {
                            when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                0 -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_cwdw_tc"
                                }
                                1 -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_xs"
                                }
                                2 -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_ds"
                                }
                                else -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_cwbdw_wz"
                                }
                            }
                        }
                    }
                    // This runs after the alarm branch, so positioning status 2 wins over it: the
                    // list name becomes lx_wz even for an alarmed vehicle, and the map name is
                    // reset.
                    when (vehiclesBean.vehicleStatusResult?.positioningStatus) {
                        2 -> {
                            staticIconPath = "${vehiclesBean.icon}lx_wz"
                            moveIconPath = "${vehiclesBean.icon}lx_cwbdw_wz"
                        }
                    }
                    // A missing status object forces the fallback map name. Trace with prefix P
                    // and a null vehicleStatusResult: every safe call yields null, so the alarm
                    // check takes else and the driving check takes else, leaving map name
                    // Plx_cwbdw_wz and list name Plx.
                    when (vehiclesBean.vehicleStatusResult) {
                        null -> {
                            moveIconPath = "${vehiclesBean.icon}lx_cwbdw_wz"
                        }
                    }
                }
            }
        }

        val ht = HT.get()

        val assets = ht.application.applicationContext.assets
        // The try covers opening, decoding and resizing. A missing asset file, a null drawable
        // hitting the non-null assertion, or a drawable that resize cannot cast all end as a null
        // result.
        return try {
            //从asset文件夹加载图标，加载失败时返回null
            val open: InputStream = if (isMapIcon) {
                assets.open("carMapIcon/$moveIconPath.png")
            } else {
                assets.open("carListIcon/$staticIconPath.png")
            }
            // use closes the asset stream once decoding finishes or throws, so no stream is left
            // open on either path.
            val drawable = open.use { Drawable.createFromStream(it, null) }
            resize(drawable!!)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Scales the drawable's bitmap to exactly 80 by 80 without filtering, ignoring its aspect
     * ratio. It wraps the result with the application's resources, so density follows those
     * resources. The cast requires a BitmapDrawable; any other drawable throws ClassCastException,
     * which getIconDrawable turns into null.
     */
    private fun resize( image: Drawable): Drawable {
        val b = (image as BitmapDrawable).bitmap
        val bitmapResized = Bitmap.createScaledBitmap(b, 80, 80, false)
        return BitmapDrawable(HT.get().application.resources, bitmapResized)
    }

    /**
     * Uses the same status rules and asset folders as getIconDrawable but decodes with
     * BitmapFactory and scales through imageScale with filtering, returning a Bitmap. Both copies
     * of the naming rules must be changed together to keep map and list icons consistent across
     * callers.
     */
    fun getIconBitmap(isMapIcon: Boolean,vehiclesBean: VehicleListBean.MotorcadesBean.VehiclesBean): Bitmap? {
        //动态车辆图标
        var moveIconPath = ""
        //静态车辆list图标
        var staticIconPath = ""

        when {
            vehiclesBean.vehicleUseStatus == 4 -> {
                when (vehiclesBean.vehicleStatusResult?.onlineStatus) {
                    1 -> { //已签发，车机在线
                        moveIconPath = "${vehiclesBean.icon}zx_qf"
                        staticIconPath = "${vehiclesBean.icon}zx_qf"
                    }
                    else -> { //已签发，车机离线
                        moveIconPath = "${vehiclesBean.icon}lx_qf"
                        staticIconPath = "${vehiclesBean.icon}lx_qf"
                    }
                }
            }
            else -> when {
                vehiclesBean.vehicleStatusResult?.onlineStatus == 1 -> { //在线车辆
                    when (vehiclesBean.vehicleStatusResult?.alarmStatus) {
                        1 -> {
                            staticIconPath = "${vehiclesBean.icon}bj"
                            moveIconPath = when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                0 -> "${vehiclesBean.icon}zx_ydw_tc_bj"
                                1 -> "${vehiclesBean.icon}zx_acc_ydw_xs_bj"
                                2 -> "${vehiclesBean.icon}zx_acc_ydw_ds_bj"
                                else ->
                                    "${vehiclesBean.icon}zx_ydw_tc_bj"
                            }

                        }
                        else -> {
                            when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                0 -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_ydw_tc"
                                    staticIconPath = "${vehiclesBean.icon}tc"
                                }
                                1 -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_acc_ydw_xs"
                                    staticIconPath = "${vehiclesBean.icon}xs"
                                }
                                2 -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_acc_ydw_ds"
                                    staticIconPath = "${vehiclesBean.icon}ds"
                                }
                                else -> {
                                    moveIconPath = "${vehiclesBean.icon}zx_acc_wxdw_wz"
                                    staticIconPath = "${vehiclesBean.icon}wz"
                                }
                            }
                            if (vehiclesBean.vehicleStatusResult?.positioningStatus == 2) {
                                moveIconPath = "${vehiclesBean.icon}zx_acc_cwdw_wz"
                            }
                        }
                    }
                }
                else -> { //离线车辆
                    staticIconPath = "${vehiclesBean.icon}lx"
                    when (vehiclesBean.vehicleStatusResult?.alarmStatus) {
                        1 -> { //报警
                            moveIconPath = "${vehiclesBean.icon}lx_ydw_tc_bj"
                            staticIconPath = "${vehiclesBean.icon}lx_bj"
                            when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                1 ->
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_xs_bj"
                                2 ->
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_ds_bj"
                            }
                        }
                        else -> {
                            when (vehiclesBean.vehicleStatusResult?.drivingState) {
                                0 -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_cwdw_tc"
                                }
                                1 -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_xs"
                                }
                                2 -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_wdw_ds"
                                }
                                else -> {
                                    moveIconPath = "${vehiclesBean.icon}lx_cwbdw_wz"
                                }
                            }
                        }
                    }
                    when (vehiclesBean.vehicleStatusResult?.positioningStatus) {
                        2 -> {
                            staticIconPath = "${vehiclesBean.icon}lx_wz"
                            moveIconPath = "${vehiclesBean.icon}lx_cwbdw_wz"
                        }
                    }
                    when (vehiclesBean.vehicleStatusResult) {
                        null -> {
                            moveIconPath = "${vehiclesBean.icon}lx_cwbdw_wz"
                        }
                    }
                }
            }
        }

        val ht = HT.get()

        val assets = ht.application.applicationContext.assets
        return try {
            //从asset文件夹加载图标，加载失败时返回null
            val open: InputStream = if (isMapIcon) {
                assets.open("carMapIcon/$moveIconPath.png")
            } else {
                assets.open("carListIcon/$staticIconPath.png")
            }
            // If decoding fails, BitmapFactory returns null. Passing that null to imageScale's
            // non-null parameter then throws, and the catch below turns the failure into a null
            // result.
            val bitmap = open.use { BitmapFactory.decodeStream(it) }
            imageScale(bitmap, 80, 80)
        } catch (e: Exception) {
            null
        }
    }




    /**
     * 把bitmap转换成指定的宽高
     *
     * @param dst_w 要转换的宽度
     * @param dst_h 要转换的高度
     */
     fun imageScale(bitmap: Bitmap, dst_w: Int, dst_h: Int): Bitmap {
        val src_w = bitmap.width
        val src_h = bitmap.height
        val matrix = Matrix()
        // Separate x and y factors stretch the image to exactly dst_w by dst_h. Example: a 160 by
        // 120 source gives factors 0.5 and about 0.667 and an 80 by 80 result, which createBitmap
        // smooths because its filter flag is true.
        matrix.postScale(dst_w.toFloat() / src_w, dst_h.toFloat() / src_h)
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
    }


}
