/*
 * Contract for converting a value of type T into E and back.
 */
package com.selberel.domain.mapper

abstract class BaseMapper<T, E> {
    abstract fun toEntity(t: T): E
    abstract fun fromEntity(e: E): T
}
