/*
 * Holds the composable lambdas the fragment renders, which is the support smilechart screen
 * wrapped in SmileTheme.
 */
package com.selberel.ui.support.smilechart

internal val screenLambda = @androidx.compose.runtime.Composable
{
    com.selberel.ui.support.smilechart.SupportSmilechartScreen()
}

internal val themedScreenLambda = @androidx.compose.runtime.Composable
{
    com.selberel.theme.SmileTheme(content = screenLambda)
}
