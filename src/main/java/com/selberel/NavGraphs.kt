/*
 * Declares the app's navigation graphs as fixed NavGraph values, each with a route string, a start
 * route and the destinations it holds. Graphs are combined by nesting: root holds six graphs, and
 * onBoarding and onBoardingOld each nest sign-in graphs of their own. Object property initializers
 * run from top to bottom, so a graph must be declared above any graph that lists it.
 */
package com.selberel

import com.selberel.destinations.AlignerDetailsScreenDestination
import com.selberel.destinations.AlignersOrderedCardPreviewDestination
import com.selberel.destinations.AlignersWornBeforeScreenDestination
import com.selberel.destinations.BlogScreenDestination
import com.selberel.destinations.CameraPermissionsScreenDestination
import com.selberel.destinations.ComposePreviewScreenDestination
import com.selberel.destinations.ContactInformationScreenDestination
import com.selberel.destinations.CustomPlanViewExplainerVideoScreenDestination
import com.selberel.destinations.CustomSmilePlanScreenDestination
import com.selberel.destinations.EmailInputPageDestination
import com.selberel.destinations.EmailInputScreenPreviewDestination
import com.selberel.destinations.EmailSentOldScreenDestination
import com.selberel.destinations.EmailSentScreenDestination
import com.selberel.destinations.EmailSentViewDestination
import com.selberel.destinations.ExplainerVideoScreenDestination
import com.selberel.destinations.GetStartedCheckInScreenDestination
import com.selberel.destinations.HelloWorldDestination
import com.selberel.destinations.IKAlignersInProductionCardPreviewDestination
import com.selberel.destinations.IkReviewingForTreatmentCardPreviewDestination
import com.selberel.destinations.IkReviewingForTreatmentNeedsClearanceCardPreviewDestination
import com.selberel.destinations.IkReviewingForTreatmentNotApproveCardPreviewDestination
import com.selberel.destinations.LearnMoreMtpScreenDestination
import com.selberel.destinations.LearnMoreScreenDestination
import com.selberel.destinations.LegalDocumentScreenDestination
import com.selberel.destinations.LegalMenuScreenDestination
import com.selberel.destinations.LetUsNotifyYouScreenDestination
import com.selberel.destinations.OnBoardingScreenDestination
import com.selberel.destinations.PostBuyNowViewDestination
import com.selberel.destinations.RenderRichTextPreviewDestination
import com.selberel.destinations.ResetPasswordScreenDestination
import com.selberel.destinations.ResetPasswordScreenForOldDestination
import com.selberel.destinations.ShimmerPreviewDestination
import com.selberel.destinations.SignInScreenDestination
import com.selberel.destinations.SignInScreenForOldDestination
import com.selberel.destinations.SmileScannerScreenDestination
import com.selberel.destinations.SmileTextFieldPreviewDestination
import com.selberel.destinations.StartMtpOnBoardingScreenDestination
import com.selberel.destinations.TextsPreviewDestination
import com.selberel.destinations.ToolbarsPreviewDestination
import com.selberel.destinations.WaitingRoomExplainerVideoScreenDestination
import com.selberel.destinations.WaitingRoomScreenDestination
import com.selberel.destinations.WaitingRoomWebViewDesignScreenDestination
import com.selberel.destinations.WebViewDesignScreenDestination

/**
 * Singleton holder whose properties are built once, in the order written; declaration order is
 * part of the structure, not just style.
 */
public object NavGraphs {

    /**
     * Sign-in graph whose start route, SignInScreenDestination, is also in its destinations list,
     * the pattern every graph here follows except root. It enters root's tree only as a nested
     * graph of onBoarding.
     */
    public val auth: NavGraph = NavGraph(
        route = "auth",
        startRoute = SignInScreenDestination,
        destinations = listOf(
          EmailInputPageDestination, EmailSentScreenDestination,
            EmailSentViewDestination, ResetPasswordScreenDestination,
            SignInScreenDestination),
    )

    /**
     * Separate sign-in graph with its own route and screens, nested only under onBoardingOld, so
     * it shares no destination with auth.
     */
    public val authForOld: NavGraph = NavGraph(
        route = "auth_for_old",
        startRoute = SignInScreenForOldDestination,
        destinations = listOf(
          EmailSentOldScreenDestination, ResetPasswordScreenForOldDestination,
            SignInScreenForOldDestination),
    )

    /**
     * Not listed in root directly; onBoarding nests it, so it has to stay declared above that
     * graph.
     */
    public val waitingRoom: NavGraph = NavGraph(
        route = "waiting_room",
        startRoute = WaitingRoomScreenDestination,
        destinations = listOf(
          BlogScreenDestination, WaitingRoomExplainerVideoScreenDestination,
            WaitingRoomScreenDestination, WaitingRoomWebViewDesignScreenDestination),
    )

    /**
     * Graph with a single screen; root uses this graph as its start route, so it is what root
     * opens on.
     */
    public val dummy: NavGraph = NavGraph(
        route = "dummy",
        startRoute = HelloWorldDestination,
        destinations = listOf(
          HelloWorldDestination
        ),
    )

    /**
     * Check-in flow starting at GetStartedCheckInScreenDestination, listed directly in root's
     * nested graphs.
     */
    public val checkIn: NavGraph = NavGraph(
        route = "check_in",
        startRoute = GetStartedCheckInScreenDestination,
        destinations = listOf(
          AlignersWornBeforeScreenDestination, AlignerDetailsScreenDestination,
            GetStartedCheckInScreenDestination),
    )

    /**
     * Flat list of preview destinations with no nested graphs, opening on
     * ComposePreviewScreenDestination.
     */
    public val composePreview: NavGraph = NavGraph(
        route = "compose_preview",
        startRoute = ComposePreviewScreenDestination,
        destinations = listOf(
      RenderRichTextPreviewDestination,
      AlignersOrderedCardPreviewDestination,
      IkReviewingForTreatmentCardPreviewDestination,
      IkReviewingForTreatmentNotApproveCardPreviewDestination,
      IkReviewingForTreatmentNeedsClearanceCardPreviewDestination,
      TextsPreviewDestination,
      ShimmerPreviewDestination,
      SmileTextFieldPreviewDestination,
      ToolbarsPreviewDestination,
      IKAlignersInProductionCardPreviewDestination,
      PostBuyNowViewDestination,
      ComposePreviewScreenDestination,
      EmailInputScreenPreviewDestination
        ),
    )

    /**
     * Two-screen graph in which the menu is the start route and the document screen is the other
     * member.
     */
    public val legal: NavGraph = NavGraph(
        route = "legal",
        startRoute = LegalMenuScreenDestination,
        destinations = listOf(
          LegalDocumentScreenDestination, LegalMenuScreenDestination),
    )

    /**
     * Starts at StartMtpOnBoardingScreenDestination; nestedNavGraphs pulls in auth and
     * waitingRoom, which must already be initialized when this initializer runs.
     */
    public val onBoarding: NavGraph = NavGraph(
        route = "on_boarding",
        startRoute = StartMtpOnBoardingScreenDestination,
        destinations = listOf(
          LearnMoreMtpScreenDestination, StartMtpOnBoardingScreenDestination,
            CameraPermissionsScreenDestination, ContactInformationScreenDestination,
            ExplainerVideoScreenDestination, LetUsNotifyYouScreenDestination,
            SmileScannerScreenDestination),
        nestedNavGraphs = listOf(auth,waitingRoom)
    )

    /**
     * Starts at OnBoardingScreenDestination and nests authForOld rather than auth, so the two
     * onboarding graphs share no nested graph.
     */
    public val onBoardingOld: NavGraph = NavGraph(
        route = "on_boarding_old",
        startRoute = OnBoardingScreenDestination,
        destinations = listOf(
          LearnMoreScreenDestination, OnBoardingScreenDestination),
        nestedNavGraphs = listOf(authForOld)
    )

    /**
     * Not named in root's nestedNavGraphs, so it is outside the tree that root describes.
     */
    public val customSmilePlan: NavGraph = NavGraph(
        route = "custom_smile_plan",
        startRoute = CustomSmilePlanScreenDestination,
        destinations = listOf(
          CustomPlanViewExplainerVideoScreenDestination, CustomSmilePlanScreenDestination,
            WebViewDesignScreenDestination),
    )

    /**
     * Top-level graph with an empty destinations list: it reaches screens only through its six
     * nested graphs. Its start route is the dummy graph rather than a single destination, and it
     * must stay last because it references graphs declared above it.
     */
    public val root: NavGraph = NavGraph(
        route = "root",
        startRoute = dummy,
        destinations = listOf(),
        nestedNavGraphs = listOf(dummy,checkIn,composePreview,legal,onBoarding,onBoardingOld),
    )
}
