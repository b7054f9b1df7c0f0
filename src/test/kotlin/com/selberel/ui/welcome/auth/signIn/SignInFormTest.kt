package com.selberel.ui.welcome.auth.signIn

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The sign-in form lets a sign-in start only with a well-formed email and a password; an empty or
 * malformed field is an error, shown once validation is asked for.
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
    fun onlyAWellFormedEmailWithAPasswordIsValid() {
        assertTrue(form("jo@mail.example", "secret").isFormValid)
        assertFalse(form("", "secret").isFormValid)
        assertFalse(form("jo@", "secret").isFormValid)
        assertFalse(form("jo@mail.example", "").isFormValid)
    }

    @Test
    fun errorsShowOnlyOnceValidationIsAskedFor() {
        assertTrue(form("", "").emailField.hasError())
        assertFalse(form("", "").emailField.allowErrors)
        assertTrue(form("", "", showValidation = true).emailField.allowErrors)
        assertTrue(form("", "", showValidation = true).passwordField.allowErrors)
    }
}
