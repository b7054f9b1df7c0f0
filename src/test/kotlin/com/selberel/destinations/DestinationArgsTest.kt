package com.selberel.destinations

import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.navArgs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A Compose graph navigates from its start to a destination that takes arguments: the route the
 * destination builds carries the value, and navArgs reads it back on arrival, whatever characters
 * it holds.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DestinationArgsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun argumentsArriveAtTheDestination() {
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") {
                    LaunchedEffect(Unit) {
                        navController.navigate(EmailSentScreenDestination("jo+test@mail.example").route)
                    }
                }
                composable(EmailSentScreenDestination.route, EmailSentScreenDestination.arguments) { entry ->
                    Text("sent to " + navArgs<EmailSentScreenDestination.NavArgs>(entry).email)
                }
            }
        }

        compose.onNodeWithText("sent to jo+test@mail.example").assertExists()
    }
}
