/*
 * Turns a chart axis value into a label by truncating it to an index into the string list, so 2.7
 * shows entry 2; values at or past the list size give an empty label.
 */
package com.teldatro.server.chart

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.formatter.ValueFormatter

class DayAxisValueSpeedFormatter(
    val chart: BarLineChartBase<*>,
    val mMonths: MutableList<String>
) : ValueFormatter() {
    open override fun getFormattedValue(value: Float): String {
        return if (value >= mMonths.size) "" else mMonths.get(value.toInt())
    }
}
