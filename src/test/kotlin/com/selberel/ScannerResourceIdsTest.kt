package com.selberel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The scanner reads its resources through its own R class with fixed numbers: each number must name
 * the resource of that type and name in the app's resource table.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ScannerResourceIdsTest {

    @Test
    fun scannerFixedIdsNameTheirResources() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        var checked = 0
        for (type in com.selberel.smile_scanning.R::class.java.declaredClasses) {
            for (field in type.fields) {
                val id = field.getInt(null)
                assertEquals(type.simpleName + "/" + field.name,
                    resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
                checked++
            }
        }
        assertEquals(101, checked)
        assertEquals("Step 2 of 5", resources.getString(com.selberel.smile_scanning.R.string.step_count_out_of_total, 2, 5))
    }
}
