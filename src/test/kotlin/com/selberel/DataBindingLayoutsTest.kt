package com.selberel

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Every fragment and item layout written in the processed data-binding form (root tag layout/<name>_0)
 * inflates under the app theme and binds through DataBindingUtil to its generated binding: the views are of the types the
 * binding casts them to, and each included layout sits where the binding looks for it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DataBindingLayoutsTest {

    @Test
    fun everyDataBindingLayoutBinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            // activity layouts hold nav hosts, which need their activity
            if (name.startsWith("activity_")) continue
            val root: View = try {
                inflater.inflate(field.getInt(null), null, false)
            } catch (e: Exception) {
                if (isPlainLayout(name)) continue
                failures += "$name: ${e.cause ?: e}"; continue
            }
            if (root.tag != "layout/${name}_0") continue
            try {
                val binding = DataBindingUtil.bind<ViewDataBinding>(root)!!
                binding.executePendingBindings()
                assertEquals(name, bindingName(name) + "BindingImpl", binding.javaClass.simpleName)
                bound++
            } catch (e: Throwable) {
                failures += "$name: ${e.cause ?: e}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue("no data-binding layout bound", bound > 100)
    }

    private fun isPlainLayout(name: String) = name.startsWith("universal_") || name.startsWith("abc_") ||
        name.startsWith("mtrl_") || name.startsWith("material_") || name.startsWith("design_") ||
        name.startsWith("notification_") || name.startsWith("m3_") || name.startsWith("select_dialog") ||
        name.startsWith("support_simple") || name.startsWith("custom_dialog") || name.startsWith("ime_") ||
        name.startsWith("exo_") || name.startsWith("browser_")

    private fun bindingName(layout: String) =
        layout.split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercase() } }
}
