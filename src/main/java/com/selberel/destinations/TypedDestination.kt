/*
 * Marks destination specs whose navigation arguments have type T.
 */
package com.selberel.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface TypedDestination<T> : DestinationSpec<T>
