/*
 * Tags a raw identity string as either an email or an account ID.
 */
package com.selberel.smile_scanning.domain

sealed class UserIdentity(val value: String) {
    class Email(value: String) : UserIdentity(value)
    class AccountID(value: String) : UserIdentity(value)
}
