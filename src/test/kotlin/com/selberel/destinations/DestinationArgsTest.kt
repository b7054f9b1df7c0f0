package com.selberel.destinations

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A Compose graph navigates from its start to a destination that takes arguments: the route the
 * destination builds carries the value, and argsFrom reads it back on arrival, whatever characters
 * it holds (here a URL with its own query).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DestinationArgsTest {

    @Test
    fun argumentsArriveAtTheDestination() {
        val navController = NavHostController(ApplicationProvider.getApplicationContext<Context>()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
        }
        navController.graph = navController.createGraph(startDestination = "start") {
            composable("start") {}
            composable(WebViewDesignScreenDestination.route, WebViewDesignScreenDestination.arguments) {}
        }

        val url = "https://shop.example/cart?id=7&q=a b"
        navController.navigate(WebViewDesignScreenDestination(url).route)

        val entry = navController.currentBackStackEntry!!
        assertEquals(WebViewDesignScreenDestination.route, entry.destination.route)
        assertEquals(url, WebViewDesignScreenDestination.argsFrom(entry).url)
    }
}
