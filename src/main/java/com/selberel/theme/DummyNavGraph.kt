/*
 * Declares a navigation-graph annotation that is itself marked as the root graph's start. It
 * registers HelloWorld, a composable showing fixed text, as that graph's start destination.
 */
package com.selberel.theme

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph(start = true)
annotation class DummyNavGraph(val start: Boolean = false)

@DummyNavGraph(start = true)
@Composable
fun HelloWorld(){
    Text("HelloWorld")
}
