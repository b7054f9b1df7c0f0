package com.selberel.theme

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.contentful.vault.Resource
import com.selberel.theme.composables.SdcDialog
import com.selberel.theme.composables.SmileAlertDialog
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.ui.base.uiState.SmileAlertUiState
import com.selberel.utils.providers.ResourceProvider
import com.selberel.utils.providers.toTextInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.annotation.Config

/**
 * The Compose dialogs every screen shares show the texts of their state and hand back the button
 * the user chose: SmileAlertDialog passes its buttonAction on for the primary button only.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SharedDialogsTest {

    @get:Rule
    val compose = createComposeRule()

    private val clicks = mutableListOf<String>()

    @Before
    fun startResources() {
        // The dialogs resolve their texts through the app's ResourceProvider; fixed strings need
        // nothing from it but the context.
        val provider = object : ResourceProvider {
            override val context: Context = ApplicationProvider.getApplicationContext()
            override fun getUrlFromAssetEntryId(entryId: String) = ""
            override fun getStringFromMicroCopy(entryId: String) = entryId
            override fun fetchTokenType(id: String?): Resource? = null
        }
        startKoin { modules(module { single<ResourceProvider> { provider } }) }
    }

    @After
    fun stopResources() = stopKoin()

    private fun alert() = SmileAlertUiState(
        title = "Session timed out".toTextInfo(),
        description = "Please try again.".toTextInfo(),
        primaryButtonUiState = ButtonUiState("Try again".toTextInfo(), onClick = { clicks += "primary" }),
        secondaryButtonUiState = ButtonUiState("Later".toTextInfo(), onClick = { clicks += "secondary" }),
        onDismiss = { clicks += "dismiss" },
        buttonAction = "alert_action_retry",
        onAction = { clicks += "action:$it" },
    )

    @Test
    fun smileAlertDialogShowsTextsAndHandsBackPrimaryWithItsAction() {
        compose.setContent { SmileAlertDialog(alert()) }

        compose.onNodeWithText("Session timed out").assertExists()
        compose.onNodeWithText("Please try again.").assertExists()
        compose.onNodeWithText("Try again").performClick()

        assertEquals(listOf("dismiss", "action:alert_action_retry", "primary"), clicks)
    }

    @Test
    fun smileAlertDialogSecondaryButtonCarriesNoAction() {
        compose.setContent { SmileAlertDialog(alert()) }

        compose.onNodeWithText("Later").performClick()

        assertEquals(listOf("dismiss", "secondary"), clicks)
    }

    @Test
    fun sdcDialogShowsTextsAndHandsBackTheChosenButton() {
        compose.setContent {
            SdcDialog(
                SdcDialogUiState(
                    title = "Allow notifications".toTextInfo(),
                    description = "We tell you when your plan is ready.".toTextInfo(),
                    primaryCTA = ButtonUiState("Allow".toTextInfo(), onClick = { clicks += "allow" }),
                    secondaryCTA = ButtonUiState("Remind me later".toTextInfo(), onClick = { clicks += "later" }),
                    onCloseClick = { clicks += "close" },
                    onDismissClick = { clicks += "dismiss" },
                )
            )
        }

        compose.onNodeWithText("Allow notifications").assertExists()
        compose.onNodeWithText("We tell you when your plan is ready.").assertExists()
        compose.onNodeWithText("Remind me later").performClick()
        compose.onNodeWithText("Allow").performClick()

        assertEquals(listOf("later", "allow"), clicks)
    }
}
