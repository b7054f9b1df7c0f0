/*
 * Enumerates the internal share kinds; isWeb is true only for WEB, and false for null.
 */
package com.lanmezo.universal.internal.ui;

/**
 * The internal share types
 */

public enum ShareType {

    INVALID,
    IMAGE_GALLERY,
    IMAGE_CAMERA,
    IMAGE_SNAPSHOT,
    WEB,
    SCREEN;

    static boolean isWeb(final ShareType shareType) {
        return shareType == WEB;
    }

}
