package com.selberel

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapper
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
 * Every fragment and item layout that the app's mapper knows (root tag layout/<name>_0) inflates under
 * the app theme and binds through DataBindingUtil to its generated binding: the views are of the types
 * the binding casts them to, and each included layout sits where the binding looks for it. The
 * activity layouts hold nav hosts and the mock menu its settings fragment, which need their activity;
 * they are left to the activities (the mock menu to MockCentreTest).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DataBindingLayoutsTest {

    @Test
    fun everyDataBindingLayoutBinds() {
        val mapper = Class.forName("com.selberel.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as DataBinderMapper
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            if (mapper.getLayoutId("layout/${name}_0") == 0 || name.startsWith("activity_") || name == "mock_data_menu_fragment") continue
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
                binding.executePendingBindings()
                assertEquals(name, bindingName(name) + "BindingImpl", binding.javaClass.simpleName)
                bound++
            } catch (e: Throwable) {
                failures += "$name: ${e.cause ?: e}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertEquals(112, bound)
    }

    private fun bindingName(layout: String) =
        layout.split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercase() } }
}
