/*
 * Declares an empty open class that the space helper in this package names.
 */
package com.selberel.data.model.contentful

open class SelbeRelSpace
