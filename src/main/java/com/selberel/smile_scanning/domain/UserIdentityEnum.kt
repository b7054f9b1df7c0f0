/*
 * Lists the two identity kinds as constants, without carrying any value.
 */
package com.selberel.smile_scanning.domain

enum class UserIdentityEnum {
    EMAIL, ACCOUNT_ID
}
