package com.teldatro.server.db

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.teldatro.server.db.table.ArchiveInfo
import com.teldatro.server.db.table.ArchiveInfo_Table
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screenshot archive as the capture buttons write it and ArchiveFragment reads it. */
@RunWith(RobolectricTestRunner::class)
class ArchiveInfoTest {

    private fun archive(path: String, licenseNum: String, month: Int, type: Int = 0) = ArchiveInfo().also {
        it.path = path
        it.licenseNum = licenseNum
        it.type = type
        it.year = 2024
        it.month = month
        it.day = 5
    }

    private fun query(licenseNum: String, month: Int) = SQLite.select()
        .from(ArchiveInfo::class.java)
        .where(ArchiveInfo_Table.licenseNum.eq(licenseNum), ArchiveInfo_Table.year.eq(2024),
            ArchiveInfo_Table.month.eq(month))
        .queryList()

    @Test
    fun savesQueriesByMonthAndDeletes() {
        archive("/pics/a.jpg", "A-1", 3).save()
        archive("/pics/b.jpg", "A-1", 4).save()
        archive("/pics/c.jpg", "B-2", 3).save()
        archive("/pics/a.jpg", "A-1", 3, type = 1).save() // same path: updates the row

        val march = query("A-1", 3)
        assertEquals(listOf("/pics/a.jpg"), march.map { it.path })
        assertEquals(1, march[0].type)
        assertEquals(5, march[0].day)

        march[0].delete()
        assertTrue(query("A-1", 3).isEmpty())
        assertEquals(1, query("B-2", 3).size)
    }
}
