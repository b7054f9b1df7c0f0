/*
 * Opens AlignerCheckInActivity with the argument bundles that the home and progress nav actions
 * build, then steps through its screens by clicking real buttons and picking dates in the real
 * date dialog. Each test signs in first; checkInIntent runs the content sync (when it is not
 * loaded yet) and a case fetch before the activity exists, and signOut runs after each test. After
 * every action, idle drains the main looper several times, so that network replies handled on
 * other threads have posted their results before the screen is checked. Posted check-ins are read
 * back through TreatmentRepository from Koin, comparing the case status, the current aligner and
 * start dates with what was chosen.
 */
package com.selberel.ui.alignerscheckin

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.SmileBuddyApplication
import com.selberel.TestSmileBuddyApplication
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.MainActivity
import com.selberel.ui.SignedInScreens
import com.selberel.ui.alignerscheckin.alignernumber.AlignerNumberFragment
import com.selberel.ui.alignerscheckin.supportselectissue.contactus.IssueResolvedConfirmationFragment
import com.selberel.ui.base.AlertDialogFragment
import com.selberel.ui.base.TwoButtonsAlertDialogFragment
import com.selberel.ui.shared.chatbot.SmileAdaEmbedActivity
import com.selberel.ui.alignerscheckin.checkinconfirmation.CheckInConfirmationFragment
import com.selberel.ui.alignerscheckin.howtouse.HowToUseSliderFragment
import com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseFragment
import com.selberel.ui.backontrack.confirmtreatmentdetails.ConfirmTreatmentDetailsFragment
import com.selberel.ui.backontrack.intro.BackOnTrackIntroFragment
import com.selberel.ui.home.HomeFragmentDirections
import com.selberel.ui.progress.treatmentPlan.TrackProgressFragmentDirections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The aligner check-in (job 1) and confirm treatment details / back on track (job 2), each opened with the intent the
 * app builds for its nav action from home or progress, after the content sync and the case fetch that the splash and
 * home screens run first.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlignerCheckInTest {

    /**
     * JUnit runs this after each test, including one that failed an assertion.
     */
    @After
    fun signOut() = TestSmileBuddyApplication.signOut()

    @Test
    fun firstAlignerCheckInFromHomeIsPostedAndLeadsThroughTheSlidesToTheConfirmation() {
        // The second stand-in account has received its aligners and waits for the first check-in.
        runBlocking { AuthenticationManager.oktaSignIn("sam.taylor@example.com.au", "Smile2026!") }
        // The arguments come from the generated nav directions, so the bundle keys match the ones
        // the app itself sends.
        val activity = openCheckIn(HomeFragmentDirections.navigateToFirstAlignerGraph(DashboardStatus.CHECKIN.toString()).arguments)

        click(activity, R.id.get_started_aligner_check_in_fragment_button)
        click(activity, R.id.aligner_care_check_in_fragment_first_aligner_button)
        // The details screen shows aligner 1 after the first-aligner button.
        assertEquals("Aligner 1", text(activity, R.id.tv_value_text))
        // The fields' labels are the entry's treatment details; the body says what to check, not the title again.
        assertEquals(listOf("Current aligner", "Start date"), listOf(R.id.tv_label_aligner_number, R.id.tv_label_start_date).map { text(activity, it) })
        // Compares the title alone with the description's texts, so the description must show more
        // than, or something other than, the title.
        assertNotEquals(listOf(text(activity, R.id.aligner_check_in_details_fragment_tv_title)),
            SignedInScreens.texts(activity.findViewById(R.id.tv_description)))
        // Written to target/screenshots/aligner-check-in-details.png.
        SignedInScreens.screenshot(activity.window.decorView, "aligner-check-in-details")
        click(activity, R.id.aligner_check_in_details_fragment_confirm_button)

        // Confirming posts the check-in and moves on to the how-to-use slider.
        assertTrue(screen(activity) is HowToUseSliderFragment)
        // The slider's first slide is the first card of the entry's sub-collection.
        assertTrue(SignedInScreens.texts(activity.findViewById(R.id.view_pager)).contains("Wear them every day"))
        // Fetches the case again with getTreatmentCase(false) before reading the aligner list, so
        // the check-in just posted is taken into account.
        val case = runBlocking { treatmentRepository().getTreatmentCase(false); treatmentRepository().getAlignersList()!! }
        assertEquals(DashboardStatus.TREATMENT, DashboardStatus.fromCase(case.cases.caseStatusAppStatus))
        assertEquals(1, case.cases.prescriptionCurrentAlignerNumber)

        // The order is the order of the slides: each click moves on to the screen that holds the
        // next button, and a missing id fails the !! in click.
        listOf(R.id.slider_how_to_use_fragment_button, R.id.first_steps_fragment_button, R.id.put_in_aligners_fragment_button,
            R.id.seat_aligners_fragment_button, R.id.hygiene_tips_fragment_button, R.id.assess_fit_fragment_button,
            R.id.slider_what_to_expect_fragment_button).forEach { click(activity, it) }
        assertTrue(screen(activity) is CheckInConfirmationFragment)
        assertEquals("You're all checked in", text(activity, R.id.check_in_confirmation_fragment_tv_title))
        click(activity, R.id.check_in_confirmation_fragment_button)
        // The confirmation button returns to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun treatmentDetailsAreShownAndBackOnTrackPostsTheChosenAlignerAndDate() {
        TestSmileBuddyApplication.signIn()
        val activity = openCheckIn(HomeFragmentDirections.navigateToFirstAlignerGraph(
            DashboardStatus.TREATMENT.toString(), CheckInOrigin.CONFIRMATION_TREATMENT).arguments)
        // With CONFIRMATION_TREATMENT as the origin, the graph starts on the treatment details
        // rather than on the check-in intro.
        assertTrue(screen(activity) is ConfirmTreatmentDetailsFragment)
        // The start date as this screen formats it.
        assertEquals("11/02/26", text(activity, R.id.tv_start_date_value))

        click(activity, R.id.get_back_on_track_btn)
        click(activity, R.id.fragment_back_on_track_intro_button)
        click(activity, R.id.aligner_number_fragment_confirm_button)
        val confirm = activity.findViewById<View>(R.id.aligner_number_date_fragment_confirm_button)!!
        // The date screen keeps its confirm button disabled until a date has been chosen.
        assertFalse("a start date must be picked first", confirm.isEnabled)
        // A day taken in UTC, matching the Z-suffixed start date that is read back: picking day D
        // is expected back as DT00:00:00Z.
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(2)
        pickDate(activity, day)
        assertTrue(confirm.isEnabled)
        click(activity, R.id.aligner_number_date_fragment_confirm_button)

        assertTrue(screen(activity) is CheckInConfirmationFragment)
        val case = runBlocking { treatmentRepository().getTreatmentCase(false); treatmentRepository().getAlignersList()!! }
        // single() also fails if the case does not have exactly one aligner with order 1.
        assertEquals("${day}T00:00:00Z", case.aligners.single { it.order == 1 }.startDate)

        // From progress the same graph opens on the back-on-track intro.
        val fromProgress = openCheckIn(TrackProgressFragmentDirections.navigateToFirstAlignerGraph(
            navigationOrigin = CheckInOrigin.TRACK_PROGRESS, state = DashboardStatus.TREATMENT.toString()).arguments)
        // From progress, the first screen is the back-on-track intro, so its title is read
        // straight away.
        assertEquals("Let's get you back on track",
            text(fromProgress, R.id.fragment_back_on_track_intro_tv_title))
    }

    @Test
    fun backOnTrackRetriedFromTheOfflineAlertMovesOnOnceAndBackReturnsToTheIntro() {
        TestSmileBuddyApplication.signIn()
        val activity = openCheckIn(TrackProgressFragmentDirections.navigateToFirstAlignerGraph(
            navigationOrigin = CheckInOrigin.TRACK_PROGRESS, state = DashboardStatus.TREATMENT.toString()).arguments)
        // The shadow lets the test switch the default network off and on.
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Going offline before the intro's button is pressed makes it show the offline alert
        // instead of moving on.
        connectivity.setDefaultNetworkActive(false)
        click(activity, R.id.fragment_back_on_track_intro_button)
        // The cast fails if the current screen is anything other than the alert.
        val alert = screen(activity) as AlertDialogFragment
        // The network is back before the alert's button is pressed, so the retry succeeds.
        connectivity.setDefaultNetworkActive(true)
        alert.requireView().findViewById<View>(R.id.alert_dialog_fragment_button).performClick()
        idle()
        // A single retry leads to the aligner number screen.
        assertTrue(screen(activity) is AlignerNumberFragment)

        // Back shows the intro again; the retry already handled does not move on by itself.
        activity.onBackPressed()
        idle()
        // Back returns to the intro, and the handled retry does not navigate a second time.
        assertTrue(screen(activity) is BackOnTrackIntroFragment)
    }

    @Test
    fun aRejectedCheckInShowsTheErrorWithItsChatThatLeadsToIssueResolved() {
        TestSmileBuddyApplication.signIn()
        // The controller is kept so that the chat's return intent can later be delivered to this
        // same activity.
        val controller = Robolectric.buildActivity(AlignerCheckInActivity::class.java, checkInIntent(
            TrackProgressFragmentDirections.navigateToFirstAlignerGraph(DashboardStatus.TREATMENT.toString(), CheckInOrigin.TRACK_PROGRESS).arguments))
        val activity = controller.setup().get().also { idle() }
        click(activity, R.id.fragment_back_on_track_intro_button)
        // The last aligner keeps its number whatever the date (there is no next one to move on to).
        val spinner = activity.findViewById<android.widget.Spinner>(R.id.spinner)!!
        // The spinner is filled asynchronously; this waits up to 20 seconds for all 20 aligners.
        idleUntil { spinner.count == 20 }
        // Position 19 is the 20th and last item.
        assertEquals("Aligner 20", spinner.getItemAtPosition(19))
        spinner.setSelection(19)
        click(activity, R.id.aligner_number_fragment_confirm_button)
        // The backend refuses a start date before the treatment started (2 November 2026).
        pickDate(activity, LocalDate.of(2026, 10, 1))
        click(activity, R.id.aligner_number_date_fragment_confirm_button)

        // The two-button dialog is a child fragment of the nav host; filterIsInstance plus
        // single() fails unless exactly one is shown.
        val dialog = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<TwoButtonsAlertDialogFragment>().single()
        assertEquals("We couldn't check you in", dialog.binding.twoButtonsAlertDialogFragmentTvTitle.text.toString())
        assertEquals("Chat with us", dialog.binding.twoButtonsAlertDialogFragmentButtonTwo.text.toString())
        dialog.binding.twoButtonsAlertDialogFragmentButtonTwo.performClick()
        idle()
        // The chat button opens SmileAdaEmbedActivity.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(SmileAdaEmbedActivity::class.java.name, chat.component!!.className)

        // Leaving the chat brings the check-in back, which then shows the issue-resolved screen.
        val chatActivity = Robolectric.buildActivity(SmileAdaEmbedActivity::class.java, chat).setup().get()
        // Back in the chat starts the intent that leads back to the check-in.
        chatActivity.onBackPressed()
        // pause, newIntent and resume deliver the chat's intent to the check-in activity that
        // already exists, as onNewIntent would receive it.
        controller.pause().newIntent(shadowOf(chatActivity).nextStartedActivity).resume()
        idle()
        // The check-in reacts to that intent with the issue-resolved screen.
        assertTrue(screen(activity) is IssueResolvedConfirmationFragment)
        assertEquals("Glad your issue is resolved", text(activity, R.id.fragment_issue_resolved_confirmation_tv_title))
    }

    @Test
    fun lifetimeSmileGuaranteeLeadsToPairingTheSmartCaseAndGrabbingIt() {
        TestSmileBuddyApplication.signIn()
        val activity = openCheckIn(HomeFragmentDirections.navigateToFirstAlignerGraph(DashboardStatus.TREATMENT.toString()).arguments)
        // No action of the app reaches this screen yet: it is opened in the check-in's own graph.
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(R.id.faci_lsg_fragment)
        // Lets the navigation and the screen's content settle before the texts are read.
        idle()
        assertEquals(listOf("Your lifetime smile guarantee", "Keep your smile for life: two steps keep your guarantee active.",
            "Turn on notifications", "Pair your smart case", "Continue"),
            listOf(R.id.headline, R.id.body, R.id.label_notifications, R.id.label_pairing, R.id.btn_launch_support_chat).map { text(activity, it) })

        // On this screen, btn_launch_support_chat leads to the smart-case pairing screen.
        click(activity, R.id.btn_launch_support_chat)
        assertEquals(listOf("Pair your smart case", "Your smart case knows when your aligners are in.", "Wear-time tracking",
            "Reminders when your aligners are out", "Find your case", "Pair now", "Pair later"),
            listOf(R.id.headline, R.id.body, R.id.label_tracking, R.id.label_alerts, R.id.label_locator,
                R.id.btn_pair_case_now, R.id.btn_pair_case_later).map { text(activity, it) })

        // Later stays on the pairing screen with its notice; only Pair now goes on to grabbing the case.
        click(activity, R.id.btn_pair_case_later)
        assertTrue(screen(activity) is FaciPairSmartcaseFragment)
        // Pair later only shows a toast, and this reads the latest one.
        assertEquals("Navigate to somewhere", ShadowToast.getTextOfLatestToast())
        click(activity, R.id.btn_pair_case_now)
        assertEquals(listOf("Grab your case", "Hold your smart case next to your phone.", "Start pairing"),
            listOf(R.id.grab_case_fragment_title, R.id.grab_case_fragment_content, R.id.grab_case_pairing_btn).map { text(activity, it) })
    }

    /**
     * Read from Koin on every call, so it is the same repository the activity uses.
     */
    private fun treatmentRepository() = GlobalContext.get().get<TreatmentRepository>()

    private fun openCheckIn(arguments: android.os.Bundle): FragmentActivity {
        // idle after setup gives the first screen time to load its content.
        return Robolectric.buildActivity(AlignerCheckInActivity::class.java, checkInIntent(arguments)).setup().get().also { idle() }
    }

    private fun checkInIntent(arguments: android.os.Bundle): Intent {
        // Syncs the content only when it has not loaded yet, so that a second openCheckIn in the
        // same test skips the sync.
        if (GlobalContext.get().get<ContentfulRepository>().getContentfulLoaded().value == null) TestSmileBuddyApplication.syncContent()
        // The case is fetched before the activity starts, as the home screen does before it opens
        // the check-in.
        runBlocking { treatmentRepository().getTreatmentCase(false) }
        val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()
        // The nav arguments become the activity's extras.
        return Intent(app, AlignerCheckInActivity::class.java).putExtras(arguments)
    }

    private fun pickDate(activity: FragmentActivity, day: LocalDate) {
        // Tapping the date field's container opens the DatePickerDialog.
        activity.findViewById<View>(R.id.date_form)!!.findViewById<View>(R.id.container)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at zero: a LocalDate month of 10 is set as 9.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            // Pressing the positive button reports the date to the screen, as a user's OK does.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    private fun click(activity: FragmentActivity, id: Int) {
        // The !! fails at once if the id is not in the current view tree.
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * The last fragment in the nav host's child manager, which can be a dialog fragment shown on
     * top of the destination.
     */
    private fun screen(activity: FragmentActivity) =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Twenty rounds of looper idling with 30 ms sleeps, about 600 ms of real time, so replies on
     * other threads can post to the main looper in the meantime.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 20 seconds, pausing 20 ms between checks.
        com.selberel.idleUntil(20_000, pauseMs = 20, what = null, done = done)
    }
}
