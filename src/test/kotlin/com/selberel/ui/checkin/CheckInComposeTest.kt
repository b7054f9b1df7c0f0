package com.selberel.ui.checkin

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.SmileBuddyApplication
import com.selberel.TestSmileBuddyApplication
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.model.DashboardStatus
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.alignerscheckin.AlignerCheckInActivity
import com.selberel.ui.alignerscheckin.AlignerCheckInActivityArgs
import com.selberel.ui.checkin.details.AlignerDetailsViewModel
import com.selberel.utils.providers.TextInfo
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Compose check-in (job 4), started as the app's menu starts it, after the content sync the splash runs. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class CheckInComposeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstAlignerIsPostedAndTheHowToUseSlidesOpen() {
        // The second stand-in account has received its aligners and waits for the first check-in.
        runBlocking { AuthenticationManager.oktaSignIn("sam.taylor@example.com.au", "Smile2026!") }
        TestSmileBuddyApplication.syncContent()
        // The case, as home fetches it before its menu opens the check-in.
        runBlocking { GlobalContext.get().get<TreatmentRepository>().getTreatmentCase(false) }
        val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()
        val scenario = ActivityScenario.launch<CheckInActivity>(Intent(app, CheckInActivity::class.java))

        tap("Let's check in your aligners", "Continue")
        tap("Have you worn aligners before?", "No, this is my first aligner")
        // The field shows the case's aligner (its text, not the placeholder) under the content's label, whichever lands last.
        show("Current aligner")
        compose.waitUntil(10_000) { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.EditableText,
            AnnotatedString("Aligner 1"))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Current aligner").assertExists()
        tap("Confirm your aligner details", "Continue")

        compose.waitUntil(10_000) {
            var finishing = false
            scenario.onActivity { finishing = it.isFinishing }
            finishing
        }
        scenario.onActivity {
            val next = shadowOf(it).nextStartedActivity
            assertEquals(AlignerCheckInActivity::class.java.name, next.component!!.className)
            assertEquals(DashboardStatus.TREATMENT.name, AlignerCheckInActivityArgs.fromBundle(next.extras!!).state)
        }
        val case = runBlocking {
            GlobalContext.get().get<TreatmentRepository>().run { getTreatmentCase(false); getAlignersList()!! }
        }
        assertEquals(DashboardStatus.TREATMENT, DashboardStatus.fromCase(case.cases.caseStatusAppStatus))
        assertEquals(1, case.cases.prescriptionCurrentAlignerNumber)
    }

    @Test
    fun theAlignerFieldKeepsTheCasesNumberAndTheContentsLabelWhenBothReadTheStateBeforeEitherLands() {
        TestSmileBuddyApplication.signIn(TestSmileBuddyApplication.AU_EMAIL, TestSmileBuddyApplication.AU_PASSWORD)
        TestSmileBuddyApplication.syncContent()
        val case = runBlocking { GlobalContext.get().get<TreatmentRepository>().run { getTreatmentCase(false); getAlignersList() } }
        val details = GlobalContext.get().get<AlignerDetailsViewModel>()
        details.initialize(ProcessLifecycleOwner.get().lifecycle)
        details.onCaseAlignersUpdate(case)
        // On the screen the two race (the case from the database, the content off the main thread); here both have read
        // the state and wait for the main thread, which runs only when idled, to write it (each in its withContext).
        val end = System.currentTimeMillis() + 10_000
        while (details.viewModelScope.coroutineContext.job.children.any { it.children.none() }) {
            assertTrue("the updates never waited for the main thread", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Aligner 1", "Current aligner"),
            details.currentUiState.alignerNumberUiState.run { listOf(text, (label as? TextInfo.FixedString)?.text) })
    }

    private fun show(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(screen: String, button: String) {
        show(screen)
        show(button)
        compose.onNodeWithText(button).performClick()
        compose.waitForIdle()
    }
}
