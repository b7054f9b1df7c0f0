package com.selberel.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import org.robolectric.Robolectric

/** MainActivity as the sign-in screen opens it, and what the user sees and taps in it (views and Compose alike). */
object SignedInScreens {

    fun start(): MainActivity {
        TestSmileBuddyApplication.signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idleUntil { true } }
    }

    fun tab(activity: MainActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = id
        idleUntil { true }
    }

    /** The screen that the nav host [host] of [activity] shows (MainActivity's by default). */
    fun current(activity: FragmentActivity, host: Int = R.id.main_nav_host_fragment): Fragment? =
        activity.supportFragmentManager.findFragmentById(host)?.childFragmentManager?.fragments?.lastOrNull()

    inline fun <reified T : Fragment> showing(activity: FragmentActivity, vararg text: String, host: Int = R.id.main_nav_host_fragment): T {
        var found: T? = null
        idleUntil { (current(activity, host) as? T)?.takeIf { f -> f.view?.let { v -> texts(v).containsAll(text.toList()) } == true }?.also { found = it } != null }
        return found!!
    }

    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        com.selberel.idleUntil(timeoutMs, Duration.ofMillis(20),
            what = { "timed out; shown: " + windows().map { "${it.javaClass.simpleName} ${texts(it)}" } }, done = condition)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The root views of every window shown (activities, dialogs, popups), newest last. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** The views of [type] in [view]'s tree. */
    fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Shows every window as a phone does (Robolectric adds them without the app-visible flag) and measures their
     * Compose roots as the compose test rule does: Compose measures on draw, which Robolectric never does (no surface).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun measureWindows() {
        windows().map { it.parent }.forEach {
            it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(it, true)
        }
        windows().flatMap(::composeRoots).forEach { (it as ViewRootForTest).measureAndLayoutForTest() }
    }

    /** The Compose roots in [view] (a window's root view). */
    fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first Compose node that [match] accepts in [view], or in any window (newest first). */
    fun node(view: View?, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? = if (match(node)) node else node.children.firstNotNullOfOrNull { find(it) }
        return (view?.let(::listOf) ?: windows().reversed()).flatMap(::composeRoots).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Taps the clickable Compose node that holds [text] (or matches [match]) in [view], or in any window. */
    fun tapText(view: View?, text: String, match: (SemanticsNode) -> Boolean = { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) {
        var node = node(view, match) ?: error("$text not shown")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null || SemanticsProperties.Disabled in node.config) node = node.parent ?: error("$text is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { true }
    }

    /** Types [value] into the text field that shows [label] (its placeholder), in any window. */
    fun type(label: String, value: String) {
        var node = node(null) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(label) } }
            ?: error("no field \"$label\": " + windows().flatMap(::texts))
        while (node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent ?: error("\"$label\" is no field")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idleUntil { true }
    }

    /** A finger's tap at the middle of [view] as the screen shows it: down and up dispatched to its window's root. */
    fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        idleUntil { true }
    }

    /** Draws [root] (a window's root view) into target/screenshots/[name].png and gives the file. */
    fun screenshot(root: View, name: String): File {
        val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
