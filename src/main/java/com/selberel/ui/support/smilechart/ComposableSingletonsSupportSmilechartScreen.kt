/*
 * Holds a reusable composable lambda that draws SmileSettingsToolbar with no arguments.
 */
package com.selberel.ui.support.smilechart

internal val settingsToolbarLambda = @androidx.compose.runtime.Composable
{
    com.selberel.theme.composables.SmileSettingsToolbar()
}
