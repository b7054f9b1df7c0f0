/*
 * Turns saved navigation state into a typed arguments object for a screen destination. A caller
 * names the wanted NavArgs class, either through a reified extension or a function that takes a
 * Class. The matching destination's argsFrom then reads the values from a SavedStateHandle or a
 * NavBackStackEntry. Both overloads hold the same seven-way mapping, so adding a destination means
 * adding a branch to each.
 */
package com.selberel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.selberel.destinations.BlogScreenDestination
import com.selberel.destinations.EmailSentOldScreenDestination
import com.selberel.destinations.EmailSentScreenDestination
import com.selberel.destinations.LegalDocumentScreenDestination
import com.selberel.destinations.LetUsNotifyYouScreenDestination
import com.selberel.destinations.WaitingRoomWebViewDesignScreenDestination
import com.selberel.destinations.WebViewDesignScreenDestination

/**
 * The reified T lets callers write handle.navArgs<SomeNavArgs>() instead of passing the Class
 * object themselves.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> SavedStateHandle.navArgs() = navArgs(T::class.java, this)

@Suppress("UNCHECKED_CAST")
inline fun <reified T> NavBackStackEntry.navArgs() = navArgs(T::class.java, this)

@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // Matching uses exact Class equality, not subtyping, so any class not listed, including a
    // subclass of a NavArgs type, reaches the else branch, where error throws
    // IllegalStateException.
    val args: Any = when (argsClass) {
        LegalDocumentScreenDestination.NavArgs::class.java ->   LegalDocumentScreenDestination.argsFrom(argsContainer)
        EmailSentScreenDestination.NavArgs::class.java ->   EmailSentScreenDestination.argsFrom(argsContainer)
        EmailSentOldScreenDestination.NavArgs::class.java ->   EmailSentOldScreenDestination.argsFrom(argsContainer)
        WebViewDesignScreenDestination.NavArgs::class.java ->   WebViewDesignScreenDestination.argsFrom(argsContainer)
        LetUsNotifyYouScreenDestination.NavArgs::class.java ->   LetUsNotifyYouScreenDestination.argsFrom(argsContainer)
        BlogScreenDestination.NavArgs::class.java ->   BlogScreenDestination.argsFrom(argsContainer)
        WaitingRoomWebViewDesignScreenDestination.NavArgs::class.java ->   WaitingRoomWebViewDesignScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    }
    // The cast is unchecked. It holds because the branch chosen by argsClass decides which
    // argsFrom runs, and that argsFrom returns the matching NavArgs type.
    return args as T
}

@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    // This is the same mapping as the SavedStateHandle version, except that each argsFrom here
    // reads from the back stack entry.
    val args: Any = when (argsClass) {
        LegalDocumentScreenDestination.NavArgs::class.java -> LegalDocumentScreenDestination.argsFrom(argsContainer)
        EmailSentScreenDestination.NavArgs::class.java -> EmailSentScreenDestination.argsFrom(argsContainer)
        EmailSentOldScreenDestination.NavArgs::class.java -> EmailSentOldScreenDestination.argsFrom(argsContainer)
        WebViewDesignScreenDestination.NavArgs::class.java -> WebViewDesignScreenDestination.argsFrom(argsContainer)
        LetUsNotifyYouScreenDestination.NavArgs::class.java -> LetUsNotifyYouScreenDestination.argsFrom(argsContainer)
        BlogScreenDestination.NavArgs::class.java -> BlogScreenDestination.argsFrom(argsContainer)
        WaitingRoomWebViewDesignScreenDestination.NavArgs::class.java -> WaitingRoomWebViewDesignScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    }
    return args as T
}
