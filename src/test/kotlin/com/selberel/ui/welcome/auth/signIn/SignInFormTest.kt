package com.selberel.ui.welcome.auth.signIn

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The sign-in form takes a malformed email as an error, and shows the errors of its fields only once
 * validation is asked for (a sign-in tapped).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SignInFormTest {

    private fun form(email: String, password: String, showValidation: Boolean = false) = SignInUiState(
        isLoading = false,
        onSignInClicked = {},
        onForgotPasswordClicked = {},
        email = email,
        updateEmail = {},
        password = password,
        updatePassword = {},
        navigateToEmailInputScreen = {},
        showValidation = showValidation,
    )

    @Test
    fun aMalformedEmailIsInvalidAndErrorsWaitForValidation() {
        assertFalse(form("jo@", "secret").isFormValid)
        assertTrue(form("", "").emailField.hasError())
        assertFalse(form("", "").emailField.allowErrors)
    }
}
