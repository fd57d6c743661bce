package com.teldatro.server

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun appStarts() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals("Fleet Monitor", app.getString(R.string.app_name))
    }
}
