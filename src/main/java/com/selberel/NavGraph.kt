/*
 * Describes one navigation graph by its route, start route, destinations and nested graphs.
 */
package com.selberel

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.selberel.destinations.TypedDestination

data class NavGraph(
  override val route: String,
  override val startRoute: Route,
  val destinations: List<TypedDestination<*>>,
  override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
  /**
   * The map is built once at construction. Destinations that share a route collapse to the last
   * one listed.
   */
  override val destinationsByRoute: Map<String, TypedDestination<*>> =
    destinations.associateBy { it.route }
}
