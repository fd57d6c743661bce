package com.teldatro.server.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateUtilsTest {

    @Test
    fun serverTimesFormatParseAndCompare() {
        val time = "2024-03-05 08:09:10"
        val date = DateUtils.strToDateLong(time)
        assertEquals(time, DateUtils.dateToStrLong(date))
        assertEquals(time, DateUtils.dateToStrLong(date.time))
        assertEquals("2024-03-05 00:00:00", DateUtils.dateToStrLongStart(date))
        assertEquals("2024-03-05 23:59:59", DateUtils.dateToStrLongEnd(date))
        assertNull(DateUtils.strToDateLong("05/03/2024"))

        // the screens accept a range only when the result is 3 (end after start)
        assertEquals(3, DateUtils.timeCompare("2024-03-05 08:00:00", time))
        assertEquals(2, DateUtils.timeCompare(time, time))
        assertEquals(1, DateUtils.timeCompare(time, "2024-03-05 08:00:00"))
        assertEquals(0, DateUtils.timeCompare("", time))
        assertEquals(3, DateUtils.timeCompare2("2024-03-05 08:00", "2024-03-05 08:01"))
    }
}
