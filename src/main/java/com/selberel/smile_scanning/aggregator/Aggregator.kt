/*
 * Base for strategies that reduce a collection of items to a single item of the same type.
 */
package com.selberel.smile_scanning.aggregator

abstract class Aggregator<T> {
    abstract fun value(items: Collection<T>): T?
}
