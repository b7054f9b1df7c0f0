/*
 * Walks a signed-in main activity to its profile tab under Robolectric, then through each menu
 * entry: account information, treatment plan, the payment screens, app settings and legal. The
 * SignedInScreens helpers carry each step: `start` and `tab` reach the menu, `showing` yields the
 * fragment that labels its screen so taps and view lookups happen inside it, and `idleUntil` runs
 * until a condition holds. Tests that change the backend account's JSON from `Accounts` do so
 * before `profile()` starts the activity, because the screen reads the account when it loads. They
 * put the account back in `finally` so later tests see the same data.
 */
package com.selberel.ui.profile

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.ui.MainActivity
import com.selberel.ui.SignedInScreens.idleUntil
import com.selberel.ui.SignedInScreens.screenshot
import com.selberel.ui.SignedInScreens.showing
import com.selberel.ui.SignedInScreens.start
import com.selberel.ui.SignedInScreens.tab
import com.selberel.ui.SignedInScreens.tapText
import com.selberel.ui.SignedInScreens.texts
import com.selberel.ui.SignedInScreens.touch
import com.selberel.ui.SignedInScreens.windows
import com.selberel.ui.profile.accountinformation.AccountInformationFragment
import com.selberel.ui.profile.appsettings.AppSettingsFragment
import com.selberel.ui.profile.legal.LegalFragment
import com.selberel.ui.profile.main.ProfileFragment
import com.selberel.ui.profile.payments.allianz.AllianzFragment
import com.selberel.ui.profile.payments.fullpay.FullPayFragment
import com.selberel.ui.profile.payments.hfd.HfdFragment
import com.selberel.ui.profile.payments.history.PaymentHistoryFragment
import com.selberel.ui.profile.payments.smilepay.SmilePayFragment
import com.selberel.ui.profile.treatment_plan.TreatmentPlanFragment
import com.selberel.ui.welcome.WelcomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.servers.Accounts

/** The Profile tab of MainActivity and the screens its menu opens, for the stand-in account (SmilePay). */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class ProfileJobsTest {

    /**
     * Application context: sign-out's started activities are read from its shadow, and the local
     * database is opened with it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every test starts from a fresh activity on the profile tab; the activity is returned so
     * screens and shadows can be read from it.
     */
    private fun profile() = start().also { tab(it, R.id.profile_fragment) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileMenuOpensAccountInformationAndTreatmentPlan() {
        val activity = profile()
        // The menu fragment is taken from this lookup so the tap below is searched for inside its
        // view only.
        val menu = showing<ProfileFragment>(activity, "Alex Morgan", "Treatment plan", "App settings", "Legal")
        tapText(menu.requireView(), "Alex Morgan")
        showing<AccountInformationFragment>(activity, "Account information", "alex.morgan@example.com", "120 Elm Street")
        // The condition is already true, so idling happens only as far as idleUntil does before
        // its first check; each screenshot is preceded by such a call.
        idleUntil { true }
        screenshot(activity.window.decorView, "account-information")

        // Back pops the account screen off the stack; the menu must show again before its next
        // label can be tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        tapText(showing<ProfileFragment>(activity, "Treatment plan").requireView(), "Treatment plan")
        showing<TreatmentPlanFragment>(activity, "Total aligners", "20")
        idleUntil { true }
        screenshot(activity.window.decorView, "treatment-plan")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun smilePayShowsThePlanAndItsHistory() {
        val activity = profile()
        tapText(showing<ProfileFragment>(activity, "SmilePay").requireView(), "SmilePay")
        val smilePay = showing<SmilePayFragment>(activity, "SmilePay")
        idleUntil { true }
        screenshot(activity.window.decorView, "smile-pay")
        // A direct performClick, not a touch, so the button needs no layout position.
        smilePay.requireView().findViewById<View>(R.id.bt_view_full_payment_history).performClick()
        showing<PaymentHistoryFragment>(activity, "Payment history", "Down payment", "Monthly payment")
        idleUntil { true }
        screenshot(activity.window.decorView, "payment-history")
    }

    @Test
    fun aPaymentCallTheBackendFailsShowsTheErrorAndTryAgainLoadsThePlan() {
        // The backend's JSON object for the signed-in email; `!!` fails the test at once if no
        // such account exists.
        val account = Accounts.find(TestSmileBuddyApplication.EMAIL)!!
        // Without its "payment" member the account makes the plan request fail, which brings up
        // the error view; the removed value is kept so it can be put back.
        val payment = account.remove("payment")
        try {
            val activity = profile()
            tapText(showing<ProfileFragment>(activity, "SmilePay").requireView(), "SmilePay")
            val smilePay = showing<SmilePayFragment>(activity, "Something went wrong", "Try again")
            // Restored only after the error is showing and before the retry, so the first load
            // fails and the second one succeeds.
            account.add("payment", payment)
            val tryAgain = smilePay.requireView().findViewById<View>(R.id.btn_try_again)
            // `touch` dispatches a real touch at the button's position, so it must be laid out and
            // visible.
            touch(tryAgain)
            // The retry button hides once the reload starts, and only then is the plan's text
            // looked for.
            idleUntil { !tryAgain.isShown }
            showing<SmilePayFragment>(activity, "Remaining balance")
        } finally {
            // The guard keeps "payment" from being added twice when the try block already restored
            // it.
            if (!account.has("payment")) account.add("payment", payment)
        }
    }

    @Test
    fun fullPayHfdAndAllianzOpenTheirScreensAndLinksInTheBrowser() {
        // The account's profile object, whose "financeType" decides which payment screen the menu
        // card opens.
        val account = Accounts.find(TestSmileBuddyApplication.EMAIL)!!.getAsJsonObject("profile")
        // Sets the finance type before starting a new activity, because the menu reads it when it
        // loads, then taps the card with the given label; every call returns a separate activity.
        fun payments(financeType: String, card: String): MainActivity {
            account.addProperty("financeType", financeType)
            return profile().also { tapText(showing<ProfileFragment>(it, card).requireView(), card) }
        }
        try {
            // With the paid-in-full type the card reads "Paid in full" and opens the full-payment
            // screen.
            showing<FullPayFragment>(payments("FullPay", "Paid in full"), "Clear aligner treatment, monthly plan", "Visa ending 4242")

            // The HFD type keeps the card label used by the default type but opens a different
            // screen.
            val hfd = payments("HFD", "SmilePay")
            showing<HfdFragment>(hfd).requireView().findViewById<View>(R.id.btn_go_to_hfd).performClick()
            idleUntil { true }
            // Intents have no value equality, so both are compared through `toUri(0)`, which
            // writes out their action and data.
            assertEquals(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://pay.example/account/PAY-7781")).toUri(0),
                shadowOf(hfd).nextStartedActivity.toUri(0))

            val allianz = payments("Allianz", "Allianz")
            showing<AllianzFragment>(allianz, "Open Allianz").requireView().findViewById<View>(R.id.btn_card).performClick()
            idleUntil { true }
            // `nextStartedActivity` hands over the activity's started intents one at a time, so
            // this is the one the card's click started.
            val started = shadowOf(allianz).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            // Compared against the view model's own constant, so the test follows it if the link
            // changes.
            assertEquals(com.selberel.ui.profile.payments.allianz.AllianzViewModel.ALLIANZ_URL, started.dataString)
        } finally {
            // Put back the default type whatever happened, since every later test expects that
            // account.
            account.addProperty("financeType", "SmilePay")
        }
    }

    /** Both cards are tapped where their labels show (target/screenshots/app-settings.png). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun appSettingsOpenNotificationSettingsAndSignOutClearsTheSession() {
        val activity = profile()
        tapText(showing<ProfileFragment>(activity, "App settings").requireView(), "App settings")
        val settings = showing<AppSettingsFragment>(activity, "Manage notifications", "Sign out")
        screenshot(activity.window.decorView, "app-settings")

        // A touch on the hint opens a confirmation dialog rather than going straight to the
        // settings.
        touch(settings.requireView().findViewById(R.id.tv_push_notifications_hint))
        idleUntil { true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { true }
        // The positive button starts the platform's app notification settings for a result, so the
        // request is read from the for-result queue.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivityForResult.intent.action)

        // Sign out asks first in a bottom sheet, which lives in its own window, so all windows are
        // searched for its accept button.
        touch(settings.requireView().findViewById(R.id.tv_sign_out))
        windows().firstNotNullOf { it.findViewById<View>(R.id.bottom_sheet_cta_dialog_accept_btn) }.performClick()
        var welcome: Intent? = null
        // Each poll takes the next intent started on the application and skips it unless it
        // targets WelcomeActivity; a match is kept in `welcome` and ends the wait.
        idleUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == WelcomeActivity::class.java.name }?.also { welcome = it } != null }
        // The welcome screen is told it was opened by sign-out.
        assertTrue(welcome!!.getBooleanExtra("fromSignOut", false))
        assertFalse(AuthenticationManager.isAuthenticated())
        // The user row is read off the main thread; null means sign-out cleared the stored user as
        // well as the session.
        assertNull(runBlocking { withContext(Dispatchers.IO) { SmileDatabase.getInstance(app).userDao().getUser() } })
    }

    @Test
    fun legalMenuOpensADocument() {
        val activity = profile()
        tapText(showing<ProfileFragment>(activity, "Legal").requireView(), "Legal")
        // The legal menu shows both document entries; the second one is used below to tell when
        // the menu is gone.
        val legal = showing<LegalFragment>(activity, "Terms of use", "Privacy policy")
        tapText(legal.requireView(), "Terms of use")
        // the menu gives way to the document screen
        idleUntil { "Privacy policy" !in texts(legal.requireView()) }
    }
}
