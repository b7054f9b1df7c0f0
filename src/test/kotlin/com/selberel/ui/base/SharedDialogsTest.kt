/*
 * Opens the shared dialogs under Robolectric over a launched WelcomeActivity and checks what each
 * shows and what it hands back. Each test launches the activity with the launch intent for this
 * package. It then opens dialogs through the navigation graph, through show() on the fragment
 * manager, or inside a ComposeView added over the content. After each step it idles the main
 * looper so that fragment transactions and clicks run. Text in views is gathered by texts(), and
 * Compose-drawn text is found through the compose rule. All listeners in a test append to one
 * clicks list, so the list's order is the order in which the callbacks fired.
 */
package com.selberel.ui.base

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.theme.composables.SdcDialog
import com.selberel.theme.composables.SmileAlertDialog
import com.selberel.ui.SignedInScreens
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.ui.base.uiState.SmileAlertUiState
import com.selberel.ui.welcome.WelcomeActivity
import com.selberel.utils.providers.toTextInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/**
 * The dialogs every screen shares, in the app as it starts: each shows its texts and hands back what the user chose
 * in the way its screens read it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedDialogsTest {

    /**
     * Created empty because the tests launch their own activities; it still finds Compose nodes,
     * including the body copy drawn inside the fragment dialogs.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new test instance for each test, so this list starts empty in every test.
     */
    private val clicks = mutableListOf<String>()

    /**
     * Robolectric keeps the main looper paused, so without this call the queued fragment
     * transactions, navigation and click handlers would not have run when the next assertion reads
     * the screen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the view tree depth first and keeps the non-blank text of every visible TextView. A
     * hidden view drops its whole subtree, and Compose text never shows up here.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons extend TextView, so button labels are collected as well.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher, as the app starts it: the dialogs open over its screen. */
    private fun start(): WelcomeActivity {
        // Using the package's launch intent starts WelcomeActivity the way the launcher would.
        val app = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
        return Robolectric.buildActivity(WelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get().also { idle() }
    }

    /**
     * The two ctas have distinct labels, so the tests can tell which cta lands on which button.
     */
    private fun alert() = ViewAlert(
        headline = "We couldn't load your plan",
        bodyCopy = "Check your connection and try again.",
        cta = listOf(Cta("Try again"), Cta("Call us"))
    )

    @Test
    fun dialogFragmentsShowTheirTextsAndHandBackTheChoice() {
        val welcome = start()
        // Navigating this controller puts the alert on the back stack above the welcome graph's
        // current screen.
        val nav = (welcome.supportFragmentManager.findFragmentById(R.id.welcome_nav_host_fragment) as NavHostFragment).navController
        // Captured before navigating, because the result is expected in this entry's saved state
        // handle, not in whichever entry is current later.
        val opener = nav.currentBackStackEntry!!
        // With a tag, returns the fragment shown under that tag. Without one, returns the last
        // child of the primary navigation host, which is where a dialog destination reached by
        // navigate() lands. The cast fails the test if that fragment is not a DialogFragment.
        fun shown(tag: String? = null) = (tag?.let { welcome.supportFragmentManager.findFragmentByTag(it) }
            ?: nav.let { (welcome.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.last() })
            as DialogFragment

        // The alert dialog is a destination of the screens' graphs: its button hands the action back to the opener.
        nav.navigate(R.id.alert_dialog_fragment, AlertDialogFragmentArgs(alert(), closeButton = true, buttonAction = "alert_action_retry").toBundle())
        idle()
        var dialog = shown()
        // Only the headline and the first cta are view text: this dialog shows no second button,
        // and its body is drawn by Compose.
        assertEquals(setOf("We couldn't load your plan", "Try again"), texts(dialog.requireView()).toSet())
        compose.onNodeWithText("Check your connection and try again.").assertExists()
        dialog.requireView().findViewById<View>(R.id.alert_dialog_fragment_button).performClick()
        idle()
        // The button writes its buttonAction under the BUTTON_ACTION key of the opener's saved
        // state handle.
        assertEquals("alert_action_retry", opener.savedStateHandle.get<String>(AlertDialogFragment.BUTTON_ACTION))
        // Clicking also pops the dialog, so the opener is current again.
        assertEquals(opener.destination.id, nav.currentDestination!!.id)

        // The two-button dialog shows the second cta on its first button and hands each button to its listener.
        TwoButtonsAlertDialogFragment(alert(), object : TwoButtonsAlertDialogListener {
            override fun onDialogButtonOneClick() { clicks += "one" }
            override fun onDialogButtonTwoClick() { clicks += "two" }
        }).show(welcome.supportFragmentManager, "two")
        idle()
        dialog = shown("two")
        // All three texts appear here, because this dialog shows both ctas.
        assertEquals(setOf("We couldn't load your plan", "Call us", "Try again"), texts(dialog.requireView()).toSet())
        compose.onNodeWithText("Check your connection and try again.").assertExists()
        // The order is crossed: button one shows the second cta, and button two shows the first.
        assertEquals("Call us", dialog.requireView().findViewById<TextView>(R.id.two_buttons_alert_dialog_fragment_button_one).text)
        assertEquals("Try again", dialog.requireView().findViewById<TextView>(R.id.two_buttons_alert_dialog_fragment_button_two).text)
        // Back presses and outside taps do not dismiss it; only its buttons close it.
        assertFalse(dialog.isCancelable)
        // A dialog draws in its own window, so the screenshot is taken from that window's decor
        // view, not the activity's.
        SignedInScreens.screenshot(dialog.requireDialog().window!!.decorView, "two-buttons-dialog")
        dialog.requireView().findViewById<View>(R.id.two_buttons_alert_dialog_fragment_button_one).performClick()
        idle()
        // Only listener one fired,
        assertEquals(listOf("one"), clicks)
        // and the click also dismissed the fragment, which removed its tag from the manager.
        assertNull(welcome.supportFragmentManager.findFragmentByTag("two"))

        LoadingFragment.newInstance("Signing you out…").show(welcome.supportFragmentManager, "loading")
        idle()
        // The loading dialog shows exactly its message and no other text.
        assertEquals(listOf("Signing you out…"), texts(shown("loading").requireView()))

        // The date picker, limited to the given day, hands the chosen day to the activity's view model.
        val limit = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10) }
        DatePickerFragment(limit.time).show(welcome.supportFragmentManager, "date")
        idle()
        val picker = shown("date").dialog as DatePickerDialog
        // The limit is passed through unchanged as the picker's maximum date, compared in
        // milliseconds.
        assertEquals(limit.timeInMillis, picker.datePicker.maxDate)
        // This day is earlier than the limit, so the picker keeps it as set.
        picker.datePicker.updateDate(2026, Calendar.FEBRUARY, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The chosen date is read from the view model scoped to the activity. Only year, month and
        // day are compared, so the time of day in the stored value does not matter.
        val chosen = Calendar.getInstance().apply { time = ViewModelProvider(welcome)[DatePickerViewModel::class.java].selectedDate.value!! }
        assertEquals(listOf(2026, Calendar.FEBRUARY, 2), listOf(chosen[Calendar.YEAR], chosen[Calendar.MONTH], chosen[Calendar.DAY_OF_MONTH]))
    }

    @Test
    fun dialogsOpenWhenTheScreenIsRebuiltCloseInsteadOfCrashing() {
        TestSmileBuddyApplication.syncContent()
        val app = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
        // The controller is kept, rather than just the activity, so the test can recreate the
        // activity later.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        TwoButtonsAlertDialogFragment(alert(), object : TwoButtonsAlertDialogListener {
            override fun onDialogButtonOneClick() { clicks += "one" }
            override fun onDialogButtonTwoClick() { clicks += "two" }
        }).show(welcome.get().supportFragmentManager, "two")
        BottomSheetFragment(object : IBottomSheetCallback {
            override fun onAcceptButtonClicked() { clicks += "accept" }
            override fun onDeclineButtonClicked() { clicks += "decline" }
        }).show(welcome.get().supportFragmentManager, "sheet")
        idle()
        // As on rotation or after process death: the fragment manager rebuilds what it holds from the saved state.
        welcome.recreate()
        idle()
        // The fragment manager rebuilds fragments without their constructor arguments, so neither
        // listener would exist after recreation. The test expects both dialogs to be gone rather
        // than a crash.
        assertNull(welcome.get().supportFragmentManager.findFragmentByTag("two"))
        assertNull(welcome.get().supportFragmentManager.findFragmentByTag("sheet"))
    }

    @Test
    fun composeDialogsShowTheirTextsAndHandBackTheChosenButton() {
        // Each callback records a distinct label, so the final list shows which callbacks fired
        // and in what order.
        val alert = SmileAlertUiState(
            title = "Session timed out".toTextInfo(),
            description = "Please try again.".toTextInfo(),
            primaryButtonUiState = ButtonUiState("Try again".toTextInfo(), onClick = { clicks += "primary" }),
            secondaryButtonUiState = ButtonUiState("Later".toTextInfo(), onClick = { clicks += "secondary" }),
            onDismiss = { clicks += "dismiss" },
            buttonAction = "alert_action_retry",
            onAction = { clicks += "action:$it" },
        )
        val sdc = SdcDialogUiState(
            title = "Allow notifications".toTextInfo(),
            description = "We tell you when your plan is ready.".toTextInfo(),
            primaryCTA = ButtonUiState("Allow".toTextInfo(), onClick = { clicks += "allow" }),
            secondaryCTA = ButtonUiState("Remind me later".toTextInfo(), onClick = { clicks += "later" }),
            onCloseClick = { clicks += "close" },
            onDismissClick = { clicks += "dismiss" },
        )
        val welcome = start()
        // Both dialogs are composed in one ComposeView added over the activity's content, so both
        // are open at the same time.
        welcome.addContentView(ComposeView(welcome).apply {
            setContent {
                SmileAlertDialog(alert)
                SdcDialog(sdc)
            }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        compose.onNodeWithText("Session timed out").assertExists()
        compose.onNodeWithText("Please try again.").assertExists()
        compose.onNodeWithText("Allow notifications").assertExists()
        compose.onNodeWithText("We tell you when your plan is ready.").assertExists()
        // The alert's primary button carries its action; the secondary one does not.
        compose.onNodeWithText("Try again").performClick()
        // The secondary button records dismiss, then secondary, with no action.
        compose.onNodeWithText("Later").performClick()
        // The SdcDialog buttons record only their own callbacks; neither close nor dismiss fires.
        compose.onNodeWithText("Remind me later").performClick()
        compose.onNodeWithText("Allow").performClick()

        // The whole trace: Try again gives dismiss, action:alert_action_retry, primary; Later
        // gives dismiss, secondary; then later and allow.
        assertEquals(listOf("dismiss", "action:alert_action_retry", "primary", "dismiss", "secondary", "later", "allow"), clicks)
    }
}
