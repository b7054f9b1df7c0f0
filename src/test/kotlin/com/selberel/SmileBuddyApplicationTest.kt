/*
 * Runs against TestSmileBuddyApplication, whose start has already loaded the app's Koin modules,
 * and checks two things that start sets up: a device id that survives a second onCreate, and that
 * every view-model factory in the Koin registry can be built.
 */
package com.selberel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.data.managers.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.Kind
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class SmileBuddyApplicationTest {

    private val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()

    @Test
    fun firstStartStoresADeviceIdThatTheNextStartKeeps() {
        // The id must be a non-empty UUID; UUID.fromString throws for anything else and so fails
        // the test.
        val firstId = GlobalContext.get().get<StorageManager>().getDeviceId()
        assertNotEquals("", firstId)
        UUID.fromString(firstId)

        // A second onCreate stops Koin and starts it afresh, so the id must be read back from
        // storage rather than made anew.
        app.onCreate()
        assertEquals(firstId, GlobalContext.get().get<StorageManager>().getDeviceId())
    }

    /** Every view model that a screen asks Koin for is built from the eight modules the app loads. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyViewModelResolves() {
        val koin = GlobalContext.get()
        val viewModels = koin.instanceRegistry.instances.values.map { it.beanDefinition }
            .filter { it.kind == Kind.Factory && ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
            .distinct()
        assertTrue("view models bound: ${viewModels.size}", viewModels.size >= 77)
        for (definition in viewModels) {
            // Each view model is requested with a fresh SavedStateHandle as its parameter, for the
            // definitions that take one.
            val built = koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle()) }
            assertTrue(definition.primaryType.java.isInstance(built))
        }
    }
}
