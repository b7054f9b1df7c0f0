/*
 * Callback pair that fetchImages invokes once per URL with that URL's outcome.
 */
package com.selberel.utils

interface ImageCallback {
    fun onSuccess()
    fun onError()
}
