/*
 * Events the profile screen raises for user taps. User card and payment taps carry their user or
 * finance type, and the rest carry nothing.
 */
package com.selberel.ui.profile.main

import com.selberel.data.model.local.FinanceType
import com.selberel.data.model.local.User

sealed class ProfileEvent {
    data class UserCardClick(val user: User) : ProfileEvent()
    object TreatmentPlanClick : ProfileEvent()
    object AppSettingClick : ProfileEvent()
    object LegalClick : ProfileEvent()
    data class PaymentClick(val financeType: FinanceType) : ProfileEvent()
}
