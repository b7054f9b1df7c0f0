/*
 * Translates a backend case status into the status name the app's dashboard shows. getAppStatus
 * builds a status-and-reason pair from the incoming CaseStatus and looks it up in two fixed lists.
 * Pairs in the post-buy-now list map to DashboardStatus.POST_BUY_NOW and pairs in the ordered list
 * map to DashboardStatus.ORDERED. Anything else passes the backend appStatus through unchanged.
 * Both lists are read-only vals on a singleton object, so every call sees the same tables and no
 * call changes them.
 */
package com.selberel.data.model.local

import com.selberel.data.api.model.responses.CaseStatus
import com.selberel.data.model.DashboardStatus

object AppStatusInterceptor {
    /**
     * A pair here yields ORDERED only if it is absent from POST_BUY_NOW_STATUS_REASON, because
     * that list is checked first. Its single pair, WAITALGNPURCH with reason N/A, is not in that
     * list.
     */
    private val ORDERED_STATUS_REASON = listOf<StatusReason>(
            StatusReason("WAITALGNPURCH", "N/A")
    )

    /***
     * Map backend App status to client App status.
     *
     */
    private val POST_BUY_NOW_STATUS_REASON = listOf<StatusReason>(
            StatusReason("2NDOPINION", "OVERCLEAR"),
            StatusReason("2NDOPINION", "TMJCLEAR"),
            StatusReason("2NDOPINION", "LEVELB"),
            StatusReason("2NDOPINION", "TP_REJECTED"),
            StatusReason("2NDOPINION", "XRAYCLEAR"),
            StatusReason("2NDOPINION", "PATHCLEAR"),
            StatusReason("2NDOPINION", "TMJCLEAR"),
            StatusReason("2NDOPINION", "OTHER"),
            StatusReason("2NDOPINION", "NEWIMPR"),
            StatusReason("2NDOPINION", "PERIOCLEAR"),
            StatusReason("2NDOPINION", "OVERCLEAR"),
            StatusReason("2NDOPINION", "NEWPHOTOS"),
            StatusReason("2NDOPINION", "MISSCONSENT"),
            StatusReason("2NDOPINION", "TP_REJECTED"),
            StatusReason("2NDOPINION", "LEVELC"),
            StatusReason("2NDOPINION", "LEVELB"),
            StatusReason("2NDOPINION", "TRANSSL"),
            StatusReason("2NDOPINION", "IMPACTEDCLEAR"),
            StatusReason("2NDOPINION", "CAVITYCLEAR"),
            StatusReason("2NDOPINION", "IMPACTEDCLEAR"),
            StatusReason("MATSCANNED", "READYFOREXPORT"),
            StatusReason("MATSCANNED", "ASSISTESCALATE"),
            StatusReason("MATSCANNED", "PHOTOSBAD"),
            StatusReason("MATSCANNED", "READY2SCULPT"),
            StatusReason("MATSCANNED", "REVIEWPERFORMED"),
            StatusReason("MATSCANNED", "PRESCRNPERFORM"),
            StatusReason("MATSCANNED", "READYFORREVIEW"),
            StatusReason("MATSCANNED", "READY4RSLPTSCAN"),
            StatusReason("MATSCANNED", "PRESCRNFORREADY"),
            StatusReason("MATSCANNED", "READY4RSLPTIMPR"),
            StatusReason("MATSCANNED", "PHOTOSMISSING"),
            StatusReason("MATSCANNED", "NEEDPOURUP"),
            StatusReason("MATSCANNED", "POURUPCOMPLETE"),
            StatusReason("MATSCANNED", "MERGEPERFORMED"),
            StatusReason("MATSCANNED", "REVEIWREJECT"),
            StatusReason("MATSCANNED", "SCULPTPERFORMED"),
            StatusReason("MATSCANNED", "READY2MERGE"),
            StatusReason("MATSCANNED", "PREASSESSMENT"),
            StatusReason("MATSCANNED", "STLMISSING"),
            StatusReason("MATSCANNED", "PRESCRNREVISION"),
            StatusReason("SETUPWIP", "READYFOREXPORT"),
            StatusReason("SETUPWIP", "PREASSESSMT"),
            StatusReason("SETUPWIP", "TPBNGCREATD"),
            StatusReason("SETUPWIP", "CUSTREVREQ"),
            StatusReason("SETUPWIP", "SPMPRODUCT"),
            StatusReason("SETUPWIP", "PROVREVREQ"),
            StatusReason("SETUPWIP", "WAITINGONSCRIPT"),
            StatusReason("SETUPWIP", "REJECTBYMFG"),
            StatusReason("SETUPWIP", "READYFORTP"),
            StatusReason("SETUPWIP", "READYPRESCRN"),
            StatusReason("SETUPWIP", "AESTREVW"),
            StatusReason("SETUPWIP", "PRESCRNBNGPERF"),
            StatusReason("SETUPWIP", "CASECAT"),
            StatusReason("SETUPWIP", "QUALREVW"),
            StatusReason("SETUPWIP", "PRESCRNREVREQ"),
            StatusReason("SETUPWIP", "REJREVW"),
            StatusReason("SETUPWIP", "BADPHOTO"),
            StatusReason("SETUPWIP", "ESCALATNASSIST"),
            StatusReason("SETUPWIP", "MISSINGPHOTO"),
            StatusReason("RCVDCLEAR", "N/A"),
            StatusReason("WAITMAT", "N/A"),
            StatusReason("WAITMATRT", "N/A"),
            StatusReason("RCVDWAITPHOTO", "N/A"),
            StatusReason("RCVDWAITPHOTO", "IKACCMISSREV"),
            StatusReason("RCVDWAITPHOTO", "IKREJMISSREV"),
            StatusReason("RCVDWAITPHOTO", "IKNOTREV"),
            StatusReason("WAITASSIGN", "N/A"),
            StatusReason("SETUPCRTD", "N/A"),
            StatusReason("WAITPHOTO", "N/A"),
            StatusReason("WAITPHOTOREV", "N/A"),
            StatusReason("MATACC", "N/A"),
            StatusReason("SETUPREV", "N/A"),
            StatusReason("WAITEVAL", "N/A"),
            StatusReason("MATRCVD", "N/A"),
            StatusReason("WAITSTL", "N/A"),
            StatusReason("SETUPAPP", "N/A")
    )

    /**
     * Returns a DashboardStatus apiName for a listed pair, otherwise the case's own appStatus. For
     * example, status SETUPWIP with reason CASECAT is listed, so it returns POST_BUY_NOW.apiName.
     * SETUPWIP paired with a reason not in either list falls through and returns
     * caseStatus.appStatus.
     */
    fun getAppStatus(caseStatus: CaseStatus): String {
        // Matching below uses List.contains, so it relies on StatusReason's equals comparing the
        // whole status-and-reason pair. A status listed only with other reasons is not matched.
        val reason = StatusReason.fromCaseStatus(caseStatus)
        // The branches are tried in order, so a pair present in both lists would resolve to
        // POST_BUY_NOW. A pair listed twice in one list gives the same result as a pair listed
        // once.
        return when {
            POST_BUY_NOW_STATUS_REASON.contains(reason) -> DashboardStatus.POST_BUY_NOW.apiName
            ORDERED_STATUS_REASON.contains(reason) -> DashboardStatus.ORDERED.apiName
            else -> caseStatus.appStatus
        }
    }
}
