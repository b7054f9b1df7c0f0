/*
 * The dashboard state the app shows for a case, keyed by the app status name the backend sends
 * (caseStatus.appStatus, or the one AppStatusInterceptor derives).
 */
package com.selberel.data.model

enum class DashboardStatus(val apiName: String) {
    UNKNOWN("UNKNOWN"),
    ORDERED("ORDERED"),
    POST_BUY_NOW("POST_BUY_NOW"),
    PREPURCHASE("PREPURCHASE"),
    CHECKIN("CHECKIN"),
    CHECKIN_MCC("CHECKIN_MCC"),
    SHIPPING_MCC("SHIPPING_MCC"),
    PROGRESS_MCC("PROGRESS_MCC"),
    TREATMENT("TREATMENT"),
    TREATMENT_ORDER_RETAINER("TREATMENT_ORDER_RETAINER"),
    ORDER_RETAINERS("ORDER_RETAINERS"),
    SEPA_ORDER("SEPA_ORDER"),
    ALLIANZ_ORDER("ALLIANZ_ORDER"),
    REFER_A_FRIEND("REFER_A_FRIEND"),
    COMPLETE("COMPLETE"),
    COMPLETE_MCC("COMPLETE_MCC"),
    UNCOMPLETE_CHECK_IN("UNCOMPLETE_CHECK_IN");

    /** A case whose aligners are on their way or wait for their first check-in (home shows shipping then). */
    fun isCheckinState() = this == CHECKIN || this == CHECKIN_MCC || this == SHIPPING_MCC

    companion object {
        /** Matches apiName ignoring case; an unknown or missing status is UNKNOWN. */
        fun fromCase(appStatus: String?): DashboardStatus =
            values().firstOrNull { it.apiName.equals(appStatus, true) } ?: UNKNOWN
    }
}
