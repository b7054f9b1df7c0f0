/*
 * Sealed base type for email-sent events, with no members declared here.
 */
package com.selberel.ui.welcome.auth.emailsent

sealed class EmailSentEvent
