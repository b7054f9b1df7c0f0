/*
 * Combines a Unit-typed destination with a direction spec, so screens without arguments are
 * themselves Directions.
 */
package com.selberel.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
