/*
 * Analytics identifies an event only by its string value.
 */
package com.selberel.smile_scanning

interface EventType {
    val value: String
}
