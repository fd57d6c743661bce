/*
 * Maps alarm data to display resources: one lookup turns an alarm type code string into a drawable
 * resource id, and another turns a numeric handling status into a label read from string
 * resources. Neither lookup keeps state or needs setup, so they can be called in any order; only
 * the status lookup needs a Context to resolve strings. Null or unknown input gets a default icon
 * or the unprocessed label instead of an error.
 */
package com.teldatro.server.utils

import android.content.Context
import com.teldatro.server.R

/**
 * Declared as a Kotlin object, so callers reach both functions through one shared instance; it
 * holds no fields.
 */
object AlarmTypeConversion {

    /**
     * Returns an R.drawable id rather than an image, so the caller still loads it, for example
     * with setImageResource.
     */
    fun getAlarmType(typeCode: String?): Int {
        // Matching is exact, case-sensitive string equality, so "SpeedingAlarm" or a code with a
        // trailing space reaches else, and so does null. Some codes differ only slightly, such as
        // "speedingWarning" and "speedingAlarm", and give different icons, so a new entry must use
        // the exact code.
        return when (typeCode) {

            "speedingWarning" -> R.drawable.yj_csyj_05
            "fatigueDrivingWarning" -> R.drawable.yj_pljsyj_05
            "dangerWarning" -> R.drawable.yj_wxbj_05
            "violationWarning" -> R.drawable.yj_wgxsyj_05
            "rolloverWarning" -> R.drawable.yj_cfyj_05
            "collisionRolloverAlarm" -> R.drawable.yj_pzyj_05
            "rightTurnBlindWarning" -> R.drawable.yj_yzmqycbj_05
            "tirePressureWarning" -> R.drawable.yj_tyyj_05


            "terminalUndervoltageAlarm" -> R.drawable.gzbjj_zdzdyqy_01
            "terminalFailureAlarm" -> R.drawable.gzbj_zdzdydd_01
            "gnssFailureAlarm" -> R.drawable.gzbj_gnssmkfsgz_01
            "gnssShortCircuitAlarm" -> R.drawable.gzbj_gnsstxdl_01
            "gnssCutOffAlarm" -> R.drawable.gzbj_gnsstxwjhbjd_01
            "icFailureAlarm" -> R.drawable.gzbj_dlysz_01
            "lcdFailureAlarm" -> R.drawable.gzbj_zdlcd_01
            "ttsFailureAlarm" -> R.drawable.gzbj_ttsmkgz_01
            "cameraFailureAlarm" -> R.drawable.gzbj_sstgz_01

            "makeCalls" -> R.drawable.jsyztjc_jddhbj_02
            "fatigueDriving" -> R.drawable.jsyztjc_pljsbj_02
            "autoCapture" -> R.drawable.jsyztjc_zdzpsj_02
            "driverAnomaly" -> R.drawable.jsyztjc_jsyycbj_02
            "distractedDriving" -> R.drawable.jsyztjc_fsjsbj_02
            "driverChange" -> R.drawable.jsyztjc_jsybgsj_02
            "smoke" -> R.drawable.jsyztjc_cybj_02

            "forwardCollision" -> R.drawable.gjjsfzxtbj_xqpzbj_01
            "pedestrianCollision" -> R.drawable.gjjsfzxtbj_xrpzbj_01
            "laneDeparture" -> R.drawable.gjjsfzxtbj_cdplbj_01
            "frequentLaneChanges" -> R.drawable.gjjsfzxtbj_pfbdbj_01
            "roadSignOverrun" -> R.drawable.gjjsfzxtbj_dlbzcxbj_01
            "obstacle" -> R.drawable.gjjsfzxtbj_zawbj_01

            "roadSignRecognition" -> R.drawable.gjjsfzxtbj_dlbzsbsj_01
            "activeCapture" -> R.drawable.gjjsfzxtbj_zdzpsj_01

            "videoSignalLoss" -> R.drawable.spbj_spxhdsbj_02
            "videoSignalObstruction" -> R.drawable.spbj_spxhzdbj_02
            "abnormalDrivingBehavior" -> R.drawable.spbj_ycjsxwbj_02
            "videoOtherEquipmentFailure" -> R.drawable.spbj_qtspsbgz_02
            "accumulatedDrivingAlarm" -> R.drawable.xcbj_dtlj_04
            "deviationAlarm" -> R.drawable.xcbj_xlplbj_04
            "overtimeParkingAlarm" -> R.drawable.xcbj_cstc_04
            "memoryFailure" -> R.drawable.spbj_ccdygzbj_02
            "passengerOvercrowdedAlarm" -> R.drawable.spbj_kccybj_02

            "entryExitAreaAlarm" -> R.drawable.xcbj_jcqy_04
            "routeAlarm" -> R.drawable.xcbj_jcxl_04
            "routeDrivingAlarm" -> R.drawable.xcbj_xlxssj_04
            "approachingLeftBack" -> R.drawable.mqjc_zchfjjbj_04
            "approachingRightBack" -> R.drawable.mqjc_ychfjjbj_04
            "approachingFromTheRear" -> R.drawable.mqjc_hfjjbj_04
            "carIsTooClose" -> R.drawable.gjjsfzxtbj_cjgjbj_01
            "emergencyAlarm" -> R.drawable.xcbj_jjbj_04
            "speedingAlarm" -> R.drawable.xcbj_csbj_04
            "fatigueDrivingAlarm" -> R.drawable.xcbj_pljs_04

            "tirePressureIsTooHigh" -> R.drawable.tyjc_tyggbj_03
            "tirePressureIsTooLow" -> R.drawable.tyjc_tygdbj_03
            "slowLeak" -> R.drawable.tyjc_mlqbj_03
            "tireTemperatureIsTooHigh" -> R.drawable.tyjc_twggbj_03
            "tirePressureImbalance" -> R.drawable.tyjc_tybphbj_03
            "tirePressure" -> R.drawable.tyjc_tydsbj_03
            "lowBattery" -> R.drawable.tyjc_dcdldbj_03
            "sensorAbnormal" -> R.drawable.tyjc_cgqycbj_03

            "aggregateAlarm" -> R.drawable.jh_bj

            "ultraHighTemperatureWarning" -> R.drawable.cgqbj_cgwbj_06
            "ultraLowTemperatureWarning" -> R.drawable.cgqbj_cdwbj_06

            "illegalOpeningAlarm" -> R.drawable.clbj_ffkmbj_03
            "illegalDisplacementAlarm" -> R.drawable.clbj_clffwy_03
            "vssFailure" -> R.drawable.clbj_clvssgz_03
            "fuelAlarm" -> R.drawable.clbj_clylyc_03
            "stolenAlarm" -> R.drawable.clbj_clbd_03
            "ignitionAlarm" -> R.drawable.clbj_clffdh_03

            else -> R.drawable.ic_alarm_default
        }
    }

    /**
     * A null type, or any value not listed below, such as 8 or -1, returns the unprocessed label.
     */
    fun getHandlerType(context: Context, type: Int?): String {
        // The default is assigned first, and the when below only overwrites it, so an unmatched
        // type keeps it.
        var typeStr = context.getString(R.string.str_unprocessed)
        when (type) {
            // The number in a resource name does not always equal the code. Code 0 reads
            // alarm_handler_type6, 1 reads type0 and 6 reads type1, while 2 to 5, 7 and 30 to 32
            // read their own number, so check each pair before renumbering.
            0 -> typeStr = context.getString(R.string.alarm_handler_type6)
            1 -> typeStr = context.getString(R.string.alarm_handler_type0)
            2 -> typeStr = context.getString(R.string.alarm_handler_type2)
            3 -> typeStr = context.getString(R.string.alarm_handler_type3)
            4 -> typeStr = context.getString(R.string.alarm_handler_type4)
            5 -> typeStr = context.getString(R.string.alarm_handler_type5)
            6 -> typeStr = context.getString(R.string.alarm_handler_type1)
            7 -> typeStr = context.getString(R.string.alarm_handler_type7)
            // Codes 30 to 32 follow a gap: every value from 8 to 29 falls back to the default
            // label.
            30 -> typeStr = context.getString(R.string.alarm_handler_type30)
            31 -> typeStr = context.getString(R.string.alarm_handler_type31)
            32 -> typeStr = context.getString(R.string.alarm_handler_type32)
        }

        // The text is resolved through the given Context, so it follows that Context's locale
        // configuration.
        return typeStr

    }
}
