/*
 * Checks that ScannerAPI reports a deny-listed model and an Android version below 10 as
 * incompatible.
 */
package com.selberel.smile_scanning

import android.app.Application
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ScannerAPITest {

    /**
     * Launching on Dispatchers.Unconfined starts the suspend call on this thread, and idling the
     * main looper runs work posted there; result stays null if the call has not finished by then.
     */
    private fun compatible(model: String): Boolean? {
        var result: Boolean? = null
        CoroutineScope(Dispatchers.Unconfined).launch {
            result = ScannerAPI.checkSmileScanningCompatibility(model, ApplicationProvider.getApplicationContext())
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    /** The deny list is matched in any case, and Android before 10 is incompatible whatever the model. */
    @Test
    fun aDenyListedModelInOtherCaseAndOldAndroidAreIncompatible() {
        assertEquals(false, compatible("sm-g960f"))

        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to P (API 28) and restored in finally, so later tests in the same
        // process see the real value even if the assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            assertEquals(false, compatible("Pixel 7"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
