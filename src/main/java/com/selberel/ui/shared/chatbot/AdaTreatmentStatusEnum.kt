/*
 * Groups the app's many dashboard states into four coarse treatment stages, each holding a short
 * camel-case value string. Callers pass the raw status string, which is first parsed by
 * DashboardStatus and then matched to one stage.
 */
package com.selberel.ui.shared.chatbot

import com.selberel.data.model.DashboardStatus

enum class AdaTreatmentStatusEnum(val value: String) {
    PRE_PURCHASE("prePurchase"),
    TREATMENT("treatment"),
    MCC("mcc"),
    TREATMENT_ORDER_RETAINERS("treatmentOrderRetainers");

    companion object {

        /**
         * The when has no else branch, so every DashboardStatus value must be listed in exactly
         * one group below, and a new status has to be added to a group here.
         */
        fun getAdaTreatmentStatusFromCase(appStatus: String): AdaTreatmentStatusEnum {
            return when (DashboardStatus.fromCase(appStatus)) {
                // An UNKNOWN status is reported as pre-purchase, together with the states from
                // before an order exists.
                DashboardStatus.UNKNOWN,
                DashboardStatus.POST_BUY_NOW,
                DashboardStatus.PREPURCHASE -> PRE_PURCHASE
                DashboardStatus.ORDERED,
                DashboardStatus.SEPA_ORDER,
                DashboardStatus.ALLIANZ_ORDER,
                DashboardStatus.CHECKIN,
                DashboardStatus.UNCOMPLETE_CHECK_IN,
                DashboardStatus.TREATMENT -> TREATMENT
                // All four MCC states map to MCC, whatever step within MCC they are at.
                DashboardStatus.CHECKIN_MCC,
                DashboardStatus.SHIPPING_MCC,
                DashboardStatus.PROGRESS_MCC,
                DashboardStatus.COMPLETE_MCC -> MCC
                // COMPLETE and the retainer and referral states share one stage.
                DashboardStatus.COMPLETE,
                DashboardStatus.ORDER_RETAINERS,
                DashboardStatus.REFER_A_FRIEND,
                DashboardStatus.TREATMENT_ORDER_RETAINER -> TREATMENT_ORDER_RETAINERS

            }

        }
    }
}
