/*
 * Declares an empty holder for shadow tokens; it has no members.
 */
package com.selberel.theme.foundation

object SdcShadows {

}
