/*
 * Registers screens in a navigation graph and navigates to them with their arguments carried in
 * the route. Navigation serializes the arguments with Gson and appends them as one path segment.
 * The matching destination reads that segment back and deserializes it into the screen's argument
 * type.
 */
package com.selberel.theme.utils

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.google.gson.Gson

const val NAV_HOST_EXTRA = "extraArgs"

fun NavGraphBuilder.composableRoot(navController: NavController, screen: Screen<NoArgs>) {
    composable(
        route = screen.route
    ) {
        screen.Render(navController = navController, args = NoArgs)
    }
}

// Screen arguments travel as JSON in the route's extraArgs segment.
inline fun <reified T : ScreenArgs> NavGraphBuilder.composable(navController: NavController, screen: Screen<T>) {
    composable(
        route = screen.route.plus("/{$NAV_HOST_EXTRA}"),
    ) { navBackStackEntry ->
        val param =
            navBackStackEntry.arguments
                ?.getString(NAV_HOST_EXTRA)
        // The reified type gives Gson the class it needs to rebuild the arguments.
        val screenArgs = Gson().fromJson(param, T::class.java)
        screen.Render(navController = navController, args = screenArgs)
    }
}

inline fun <reified Args : ScreenArgs, S : Screen<Args>> NavController.navigateToScreen(
    screen: S,
    screenArg: Args,
    navOptions: NavOptions? = null,
) {
    val data = Uri.encode(Gson().toJson(screenArg, Args::class.java))
    // For route "details" and args with id 5, this navigates to details/ followed by the encoded {"id":5}.
    navigate(route = screen.route.plus("/$data"), navOptions)
}

fun <S : Screen<NoArgs>> NavController.navigateToScreen(
    screen: S,
    navOptions: NavOptions? = null,
) {
    navigate(route = screen.route, navOptions)
}
