package com.teldatro.server.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.server.HT
import com.teldatro.server.mvp.model.response.VehicleListBean

/**
 * The app's settings, kept in SharedPreferences. The type read or written follows the default or
 * the value given: Boolean, Int, Long, Float, otherwise String.
 */
object SpUtils {
    /** Key: the welcome screen has been confirmed. */
    const val isFirstLogin = "isFirstLogin"
    /** Key: convert WGS-84 positions to GCJ-02 before showing them (default true). */
    const val GPS_CORRECTION = "GPS_CORRECTION"
    /** Key: speed unit, SPEED_UNIT_KM or SPEED_UNIT_MILE. */
    const val SPEED_UNIT = "SPEED_UNIT"
    const val SPEED_UNIT_KM = "km"
    const val SPEED_UNIT_MILE = "mile"
    /** Values of the key "map": which map SDK the screens use. */
    const val MAP_GAUD = "gaud"
    const val MAP_GOOGLE = "google"
    private const val SEARCH_HISTORY = "searchHistory"

    private val sp: SharedPreferences
        get() = HT.get().application.getSharedPreferences("config", Context.MODE_PRIVATE)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default as String?)
    } as T

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }

    /** Searched vehicles, oldest first; the screens show them reversed. */
    @JvmStatic
    fun getSearchHistoryData(): MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> {
        val json = sp.getString(SEARCH_HISTORY, null) ?: return ArrayList()
        val type = object : TypeToken<MutableList<VehicleListBean.MotorcadesBean.VehiclesBean>>() {}.type
        return Gson().fromJson(json, type)
    }

    /** Appends a vehicle to the history; an earlier entry of the same vehicle is dropped. */
    @JvmStatic
    fun setSearchHistoryData(bean: VehicleListBean.MotorcadesBean.VehiclesBean?) {
        if (bean == null) {
            return
        }
        val list = getSearchHistoryData()
        list.removeAll { it.vehicleId == bean.vehicleId }
        list.add(bean)
        sp.edit().putString(SEARCH_HISTORY, Gson().toJson(list)).apply()
    }

    @JvmStatic
    fun removeSearchHistoryData() {
        sp.edit().remove(SEARCH_HISTORY).apply()
    }
}
