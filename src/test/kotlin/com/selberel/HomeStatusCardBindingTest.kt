package com.selberel

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.databinding.HomeStatusCardBinding
import com.selberel.ui.home.StatusCardUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The home screen's status card binds through DataBindingUtil (root tag, mapper, generated Impl) and
 * shows the case status it is given; a card without a call to action hides its button.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class HomeStatusCardBindingTest {

    @Test
    fun statusCardShowsCaseStatusText() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<HomeStatusCardBinding>(
            LayoutInflater.from(context), R.layout.home_status_card, null, false
        )

        binding.statusCard = StatusCardUiState(CardDashboard(headline = "Your aligners are being made"), onButtonClick = {})
        binding.executePendingBindings()

        assertEquals("Your aligners are being made", binding.title.text.toString())
        assertEquals(View.GONE, binding.btn.visibility)
        assertEquals(binding, DataBindingUtil.getBinding<HomeStatusCardBinding>(binding.root))
    }
}
