/*
 * Holds a case status and reason pair. Its equality treats a wildcard reason as matching any
 * reason.
 */
package com.selberel.data.model.local

import com.selberel.data.api.model.responses.CaseStatus

/**
 * Wraps Status/Reason combination
 *
 * @property status Case's set status
 * @property reason Case's set reason
 */
internal class StatusReason(val status: String, val reason: String) {
    /**
     * Compares two StatusReason objects by taking into account special cases
     *
     * 1. If reason is [ANY_VALUE] value it will match any reason from other object
     * 2. Otherwise status and reason are compared directly
     *
     * @param other The other [StatusReason] to be compared to
     */
    override fun equals(other: Any?): Boolean {
        val otherStatusReason = other as? StatusReason ?: return false
        if (status != otherStatusReason.status) {
            return false
        }
        // Only this object's reason is checked for ANY_VALUE. ("A","N/A") equals ("A","x"), but
        // ("A","x") does not equal ("A","N/A").
        if (reason != ANY_VALUE && reason != otherStatusReason.reason)
            return false
        return true
    }

    companion object {
        const val ANY_VALUE = "N/A"
        /**
         * A missing reason becomes an empty string. It then matches only an empty reason, or a
         * wildcard on the receiving side.
         */
        fun fromCaseStatus(caseStatus: CaseStatus) =
            StatusReason(caseStatus.status, caseStatus.reason ?: "")
    }
}
