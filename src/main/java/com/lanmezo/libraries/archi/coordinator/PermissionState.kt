/*
 * The answer to a permission request.
 */
package com.lanmezo.libraries.archi.coordinator

enum class PermissionState {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
