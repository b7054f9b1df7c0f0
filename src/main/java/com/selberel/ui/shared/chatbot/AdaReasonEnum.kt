/*
 * Defines the reasons a chat can be opened for, each tied to a fixed description string that often
 * differs from the constant's own name.
 */
package com.selberel.ui.shared.chatbot

enum class AdaReasonEnum(val description: String) {
    /**
     * For example, AlignersIssue carries "IHaveAnIssueWithMyAligners" and AccountInfoUpdate
     * carries "EditAccountInformation".
     */
    AlignersIssue("IHaveAnIssueWithMyAligners"),
    SupportPage("SupportPage"),
    AccountInfoUpdate("EditAccountInformation"),
    PersonalInfoUpdate("EditPersonalInformation"),
    CheckInError("CheckinError"),
    SmilePaySupport("SmilePaySupport"),
    BrokenLinkSupport("ButtonLinkIsBroken"),
    UnknownStatus("UnknownAppStatus"),
    InitialConfigBroken("InitialConfigError"),
    ImpressionSupport("impressionsupport"),
    ProfileInfoMissing("ProfileInfoMissing"),
    CustomSmilePlanSupport("CustomSmilePlanSupport"),
    SmileChart("SmileChart"),
    UserHavingBadSMPExperience("UserHavingBadSMPExperience")
}
