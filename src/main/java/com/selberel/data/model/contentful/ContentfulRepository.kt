/*
 * Declares the contract for reading app content kept through the Contentful Vault library, along
 * with the shared table of content keys that callers hand to it. A caller starts or restarts a
 * sync with contentfulSync, can observe getContentfulLoaded to learn when content is ready, and
 * then calls a fetch method with one of the companion constants. Most fetch methods declare
 * nullable results, so callers must handle an absent entry; the three sub-collection lookups
 * declare non-null results instead. Locale and country are held by the implementation, read
 * through getLocale and getCountry, and the locale is changed with updateLocale. Every constant is
 * a const val, so its literal is inlined at each use site and a changed value only reaches
 * recompiled callers.
 */
package com.selberel.data.model.contentful

import androidx.lifecycle.LiveData

import com.contentful.vault.Asset
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.LegalDocument
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.base.SubCollectionTabBar
import com.selberel.data.model.contentful.base.TabItem
import com.selberel.data.model.contentful.base.ToggleCard
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.contentful.emailInput.ScreenEmailInput
import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.data.model.contentful.home.Dashboard
import com.selberel.data.model.contentful.learnmore.ScreenOnboardingLearnMore
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.contentful.profile.ScreenProfileTabLegal
import com.selberel.data.model.contentful.progress.ScreenProgressTab
import com.selberel.data.model.contentful.smilemaker.CardDashboardCspCreation
import com.selberel.data.model.contentful.smilemaker.ScreenDashboardCspWaitingRoom
import com.selberel.data.model.contentful.smilemaker.SectionYotpo
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.data.model.contentful.support.ScreenFAQ
import com.selberel.data.model.contentful.support.ScreenSupportTab
import com.selberel.data.model.contentful.support.SubCollectionFAQ
import com.selberel.data.model.contentful.support.SubCollectionMedia
import com.selberel.data.model.contentful.welcome.ScreenOnboardingWelcome

/**
 * Implementations own the sync and the stored records; the interface only fixes the call shapes.
 * fetchSubCollectionCardMini spells out its return type in full to avoid any clash with the nested
 * object of the same simple name, SubCollectionCardMini, declared in the companion below. The two
 * no-argument fetches, for the bottom bar and the legal profile tab, leave the choice of entry
 * entirely to the implementation.
 */
interface ContentfulRepository {

    /**
     * clearRecords defaults to false, so a bare contentfulSync() call never passes true. Kotlin
     * applies this default to every call made through the interface type, and an overriding
     * implementation may not declare a default of its own. Changing the default here therefore
     * changes all such callers at once.
     */
    fun contentfulSync(clearRecords: Boolean = false)

    /**
     * Exposed as LiveData, so a lifecycle-bound observer receives the latest Boolean when it
     * becomes active and then each later change. Callers that need content can react when it turns
     * true instead of polling. Whether the value is false or unset before the first sync is left
     * to the implementation.
     */
    fun getContentfulLoaded(): LiveData<Boolean>
    /**
     * Reads back whatever locale the implementation currently holds, including one set through
     * updateLocale. None of the fetch methods takes a locale argument, so a single fetch cannot be
     * aimed at a different locale than this one.
     */
    fun getLocale(): String
    /**
     * Country is exposed apart from the locale and has no setter on this interface, so only the
     * implementation itself can change it.
     */
    fun getCountry(): String
    /**
     * This is the only locale mutator here. It returns Unit, so any follow-up work it starts is
     * not reported back to the caller by this call.
     */
    fun updateLocale(locale: String)

    // MICROCOPY
    fun fetchMicroCopy(remoteId: String): String

    fun fetchSubCollectionMicroCopyByID(entryId: String): SubCollectionMicroCopy

    // LEGAL DOCUMENT
    fun fetchLegalDocument(remoteId: String): LegalDocument?

    // SubCollectionCardMini
    fun fetchSubCollectionCardMini(entryId: String): com.selberel.data.model.contentful.base.SubCollectionCardMini

    // SubCollectionMediaId
    fun fetchSubCollectionMediaById(entryId: String): SubCollectionMedia

    // Tab Bar Items
    fun fetchTabItemFromContentful(id: String): TabItem?

    // BottomBar
    fun fetchBottomBarFromContentful(): SubCollectionTabBar?

    // CardGroup
    fun fetchCardGroup(entryId: String): CardGroup?

    // CardMini
    fun fetchCardMini(id: String): CardMini?

    // CTA
    fun fetchCtaByID(entryId: String): Cta?

    // ToggleCard
    fun fetchToggleCard(entryId: String): ToggleCard?

    // MarketingCopyById
    fun fetchMarketingCopyById(entryId: String): MarketingCopy?

    fun fetchCardDashboardById(entryId: String): CardDashboard?

    fun fetchDashboardById(entryId: String): Dashboard?

    fun fetchScreenSignInById(entryId: String): ScreenSignIn?

    fun fetchScreenEmailInput(entryId: String): ScreenEmailInput?

    fun fetchYotpoSection(entryId: String): SectionYotpo?

    fun fetchTokenType(id: String): Resource?

    fun fetchViewAlertById(entryId: String): ViewAlert?

    fun fetchAssetById(id: String): Asset?

    fun fetchViewBasicById(entryId: String): ViewBasic

    fun fetchScreenOnboardingWelcome(remoteId: String): ScreenOnboardingWelcome?

    fun fetchScreenOnboardingLearnMore(remoteId: String): ScreenOnboardingLearnMore?

    fun fetchCardDashboardCspCreation(entryId: String): CardDashboardCspCreation?

    fun fetchScreenDashboardCspWaitingRoom(entryId: String): ScreenDashboardCspWaitingRoom?

    fun fetchScreenProgressTabById(entryId: String): ScreenProgressTab?

    fun fetchScreenProfileTabById(entryId: String): ScreenProfileTab?

    fun fetchScreenProfileTabLegal(): ScreenProfileTabLegal?

    fun fetchScreenSupportTabById(entryId: String): ScreenSupportTab?

    fun fetchScreenFaq(entryId: String): ScreenFAQ?

    fun fetchSubCollectionFaq(entryId: String): SubCollectionFAQ?

    fun fetchBlogPostById(contentfulId: String): BlogPost?

    fun fetchBlogPostBySlug(slug: String): BlogPost?

    companion object {

        // The PROD and STAGE keys are separate values. No member of this interface takes an
        // environment, so choosing between the two is left to the caller.
        const val CHECKOUT_URL_PROD = "357cUF82eMQIHz7x5Y9Ht9"
        const val CHECKOUT_URL_STAGE = "52fVxiYIsIOcT22REM4gNO"


        //Progress Tab
        const val ENTRY_ID_PROGRESS_TITLE = "4ZmXO3dndsXiXCPcwYrQX0"

        //SMILE CHECK-IN
        const val TITLE_ALIGNER_GUIDE_STANDARD = "Clear Aligner Guide"

        //Support
        const val ENTRY_ID_SUPPORT_DEFAULT = "7KQGFqK2xkuuesRkxJS0sN"

        const val HOME_PROGRES_TILE_ID = "1ieIFO2USRZKp4Lkk0aqYK"

        // Like TITLE_ALIGNER_GUIDE_STANDARD, this holds readable text rather than an opaque key.
        // Any match against it depends on the exact characters, spacing included.
        const val TITLE_ALIGNER_GUIDE_NIGHTTIME = "Nighttime Aligner Guide "

        // A readable title paired with the opaque key on the next line. The title is text that can
        // be edited in the content, whereas an entry key stays fixed once the entry exists.
        const val ENTRY_TITLE_SHIPMENT_DETAILS = "Tracking Tile"
        const val ENTRY_ID_SHIPMENT_DETAILS = "1etdpHv1Slyw6r7NEeC5Xk"

        //Smile Maker
        const val CSP_HEADER = "3yyffVecznVeSV8VWEYYGb"
        const val CSP_SUB_HEADER = "3pR8eQ3S9STjHfWErwGi5x"

        // FIELD_ID constants name fields inside an entry, in readable camelCase; they are not
        // entry keys. Passing one to a fetch method that expects an entry ID would not match any
        // entry.
        const val FIELD_ID_SUPPORT_SLIDER_DOCUMENT_BLOG_CONTENT = "blogContent"
        const val FIELD_ID_CTA_TEXT = "ctaText"
        const val FIELD_ID_SECONDARY_CTA = "secondaryCta"

        const val ENTRY_ID_PRICING_CARD = "gYPiC88wy0zvA5sOIo2JG"

        // The optional and mandatory update prompts are separate entries, so each can carry its
        // own copy. ENTRY_TITLE_UPDATE_VERSION below is a title, not a third key.
        const val ENTRY_ID_UPDATE_APP_VERSION_OPTIONAL = "16bctU9eqkGrp5RDUyENDx"
        const val ENTRY_ID_UPDATE_APP_VERSION_MANDATORY = "7JwVDxwCnnvKp9UAyCpfog"
        const val ENTRY_TITLE_UPDATE_VERSION = "Update version"

        //SMILE PAY
        const val ENTRY_ID_SMILE_PAY = "61ZwfVGOaPKUQpzIq5rCRJ"
        const val ENTRY_ID_FULL_PAY = "7F54jLUVhwcUONdq6L8IvW"
        const val ENTRY_ID_YOTPO_SECTION = "5ksIneiL2ExcBsq3pBxqvK"
        const val ENTRY_ID_ALLIANZ = "62vEaJX0TfEii1EobeYuQk"
        const val ENTRY_ID_SMP_LEARN_MORE = "71wcCF8iPt7nnnTvN5WPho"

        const val ENTRY_ID_LIVE_CHAT_UNAVAILABLE_ERROR = "4IEfQNVlDULdBaVDvtoYoP"

        const val ENTRY_ID_WELCOME_MESSAGE = "1jvA4ynw7tdpz5g8gJ7019"
        const val ENTRY_ID_ONBOARDING_LEARN_MORE = "6cfZ0q39VkzZcbP2BbzFp3"

        // BLOG POST
        const val ENTRY_ID_BLOGPOST_WHAT_TO_EXCPECT = "41aNi7tM8jRJjF2x2XWvBg"
        // Uploading, processing and completed each get their own blog page entry. Callers
        // therefore pick the entry by stage rather than reading a stage field from one entry.
        const val ENTRY_ID_BLOG_PAGE_UPLOADING_DATA = "6hZLF0y4koy2EysfCzt1w1"
        const val ENTRY_ID_BLOG_PAGE_PROCESSING_DATA = "3cXzjfOqg6eU6TbLnFe32q"
        const val ENTRY_ID_BLOG_PAGE_COMPLETED_DATA = "38gNzxWuTmrafCk5Z8V0z5"

        const val ENTRY_ID_STACKLA_HEADER = "7kHWKUlVnY8leGBonh1RaL"

        const val ENTRY_ID_ONBOARDING_SLIDER = "4NJrE51sklWYle0fRdCfIL"
        const val ENTRY_ID_SMP_ONBOARDING_SLIDER = "6kBNTMZ94wbMqIUMFjzn4"
        // This key and the two below belong to load-failure screens. They are plain keys like the
        // rest, so showing them still requires the content to be synced.
        const val ENTRY_ID_CANT_LOAD_APP_AT_THIS_TIME = "3oBjlaz0D0VfADinDLQcuS"
        const val ENTRY_ID_FAILED_PRE_LAUNCH_NO_INTERNET = "3lXZoQPGHluyiuMkmc4Ut8"
        const val ENTRY_ID_COULD_NOT_LOAD_VIEW = "5n9zWe4jHWzI7DOtaL652x"

        // Check-In
        const val ENTRY_ID_CHECK_IN_SHIPMENT_TRACKABLE = "5tuLoDiKCSQUXJiu7SxS35"
        const val ENTRY_ID_CHECK_IN_SHIPMENT_UNTRACKABLE = "73OEkaAbz1IsCORJjl53P6"
        // ENTRY_TITLE_CHECK_IN_SHIPMENT_NO_TRACKING_DATA in Common IDs is defined as this
        // constant. Kotlin allows that forward reference between const vals, so changing this
        // value changes both names.
        const val ENTRY_ID_CHECK_IN_SHIPMENT_NO_TRACKING_DATA = "6HYFa33HP5oLipXfYDkbGE"

        // Common IDs
        const val ENTRY_TITLE_CHECK_IN_SHIPMENT_NO_TRACKING_DATA = ENTRY_ID_CHECK_IN_SHIPMENT_NO_TRACKING_DATA

        // Cases
        const val ENTRY_ID_CASE_LOADING = "2jeJZ0qgYXXccgajF3H0bM"

        // These are indexes, not keys: 0 and 1 select the first and second call to action of the
        // chat error alert. They stay correct only while the content keeps its actions in that
        // order.
        const val CHAT_ERROR_ALERT_DIALOG_CTA_FIRST = 0
        const val CHAT_ERROR_ALERT_DIALOG_CTA_SECOND = 1

        // push notifications
        const val ENTRY_TITLE_ARG_PROFILE_TAB_PUSH_NOTIFICATIONS = "Profile Tab - Push Notifications"

        // Contact Info Entry Positions
        const val ENTRY_CONTACT_INFO_EMAIL = 0
        // These are positions 0 to 2 in the contact-info list, with EMAIL at 0. If the first two
        // fields were swapped in the content, ENTRY_CONTACT_INFO_EMAIL would then reach the
        // first-name entry and ENTRY_CONTACT_INFO_FIRST_NAME the email entry.
        const val ENTRY_CONTACT_INFO_FIRST_NAME = 1
        const val ENTRY_CONTACT_INFO_ZIP_CODE = 2

        // Aligner CTA Entry Positions
        const val ENTRY_POS_ALIGNER_CHECK_IN_START_DATE_CONFIRM_CTA = 0 // Check-ins
        // The check-in pair and the confirmation pair both use 0 and 1, because each pair indexes
        // a different list. A check-in index used on the confirmation list would silently pick the
        // wrong action.
        const val ENTRY_POS_ALIGNER_CHECK_IN_START_DATE_DIFFERENT_ALIGNER_CTA = 1

        const val ENTRY_POS_ALIGNER_CARE__FIRST_ALIGNER_CTA = 0 // Confirmation
        const val ENTRY_POS_ALIGNER_CARE__STARTED_TREATMENT_CTA = 1

        //Options
        const val ENTRY_ID_ALIGNER_OPTIONS = "1j8up6gLmim1YbjRakQleP"

        //Options - Smile Checkin
        const val ENTRY_ID_ALIGNER_CHECK_IN_ALERT_GET_STARTED = "46ewmuMKtM0tl7sDyd6dKu"
        // Each step of the aligner check-in flow has its own entry key. The _NCA variants further
        // down are separate entries that sit beside their plain counterparts, not modifiers
        // applied to them.
        const val ENTRY_ID_ALIGNER_CHECK_IN_WHATS_IN_YOUR_BOX = "6G7W5OPrj3dHdLly39Rkyi"
        const val ENTRY_ID_ALIGNER_CHECK_IN_WHICH_ALIGNER_ARE_YOU_WEARING = "2XEHxd1j1JncRuq2UjUuS7"
        const val ENTRY_ID_ALIGNER_CHECK_IN_START_DATE = "6ytCJhRWP7cXsCHncNwyRY"
        const val ENTRY_ID_ALIGNER_CHECK_IN_LOADING = "5lBXmGQldWlSKYljl8FNDe"
        const val ENTRY_ID_ALIGNER_CHECK_IN_SEAT_ALIGNERS = "spiYFWF7jlA7F92Ke0mee"
        const val ENTRY_ID_ALIGNER_CHECK_IN_CONFIRMATION = "3F84cOpD7baQ9Fewti7KXA"
        const val ENTRY_ID_ALIGNER_CHECK_IN_RESOLVED_CONFIRMATION = "6LfsFQmO0YveSmMyIuetpl"
        const val ENTRY_ID_ALIGNER_CHECK_IN_TREATMENT_DETAILS_CONFIRMATION = "4rXpU0EnnhuI7et8MP9no6"
        const val ENTRY_ID_ALIGNER_CHECK_IN_HOW_TO_GET_STARTED = "17cQcjDL6Uk7yQ8bu0jQrl"
        const val ENTRY_ID_ALIGNER_CHECK_IN_WHAT_TO_EXPECT = "1cRWmlIogFNU7QLpe3M9UY"
        const val ENTRY_ID_ALIGNER_CHECK_IN_WHAT_TO_EXPECT_NCA = "6ymKhPJy7RkBTZ2UYo1450"
        const val ENTRY_ID_ALIGNER_CHECK_IN_STAY_ON_TRACK = "3D4LVA403ceQp1saKxDf7k"
        const val ENTRY_ID_ALIGNER_CHECK_IN_STAY_ON_TRACK_NCA = "6PQYtN8S9DNsWuVCp7uK1C"
        const val ENTRY_ID_ALIGNER_CHECK_IN_SUPPORT_BOARD = "6nPmkvwlU6YckTcUtm2VMk"
        const val ENTRY_ID_ALIGNER_CHECK_IN_PUSH_NOTIFICATIONS = "12O9NWL8FcY9CT9NL9V2V7"
        const val ENTRY_ID_ALIGNER_CHECK_IN_ALERT_FIRST_ALIGNER = "391seZZ2qJ61WWJiudO59T"
        const val ENTRY_ID_ALIGNER_CHECK_IN_PUT_IN_ALIGNERS = "7vvYCQ6xtxSrzopALfh7ml"
        const val ENTRY_ID_ALIGNER_CHECK_IN_ALERT_EVENT_FAILED =  "7Cmcga9spbXWTrRcFyAcwJ"
        const val ENTRY_ID_ALIGNER_CHECK_IN_ALIGNER_NUMBER_DATE =  "1eN52trEkkbO1F5cwlVPDA"
        const val ENTRY_ID_ALIGNER_CHECK_IN_FIRST_ALIGNER_DATE =  "EcpC9uupPrbdmIE6MiQiK"
        const val ENTRY_ID_ALIGNER_CHECK_IN_ALERT =  "7u49gJMJCrDTdndkFTSLIc"

        // The fit-assessment and hygiene-tip keys use the shorter ALIGNER_CHECK prefix, so a
        // search for ALIGNER_CHECK_IN will not find them.
        const val ENTRY_ID_ALIGNER_CHECK_ASSESS_FIT = "5QJiavHZVvh15siy0axmSa"
        const val ENTRY_ID_ALIGNER_CHECK_HYGIENE_TIPS_ALIGNERS = "3mx5gZP2kbHEkqlwZCIwjt"

        //Back on Track
        const val ENTRY_ID_BACK_ON_TRACK_INTRO =  "7wZ36qpOseU6BjbCYCXOsg"
        // Back-on-track uses three entries: an intro, a confirmation screen and a confirmation
        // alert.
        const val ENTRY_ID_BACK_ON_TRACK_CONFIRMATION =  "44vc3jPi98DqzsiTnde5kX"
        const val ENTRY_ID_BACK_ON_TRACK_CONFIRMATION_ALERT =  "64gVntpRDb6Gn15FrgJE5u"

        //Smile Check-In CTAs
        const val ENTRY_ID_CTA_CHOOSE_PHOTO = "6i9ABc4LUL855ehp6J3KVS"
        const val ENTRY_ID_CTA_TAKE_PHOTO = "1eLpTBRNykX2Fdl1KG4gvf"

        // Faqs
        const val ENTRY_ID_FAQS = "15QS6Pn2GHHLoiMLgCwtiH"
        // The FAQ screen and its two category controls are separate entries. Renaming or replacing
        // one of them does not move the other two.
        const val ENTRY_ID_FAQ_FILTER_BY_CATEGORY = "Jq9v8wnd2aMH5HYX2mizq"
        const val ENTRY_ID_FAQ_CHOOSE_CATEGORY = "77oDQpxYTnFa7XqeAnGAsK"

        // Profile Tab
        const val ENTRY_ID_ARG_PROFILE_TAB_MAIN = "2zmNem5F66oeOC6f9bZF3M"
        // The ARG_ profile-tab keys sit apart from the ENTRY_ID_PROFILE_TAB_ keys further down.
        // Both sets hold plain entry keys with nothing linking them, so neither set can stand in
        // for the other.
        const val ENTRY_ID_ARG_PROFILE_TAB_TREATMENT_PLAN = "5iB1kzfPtSYAIzq9nFmSFG"
        const val ENTRY_ID_ARG_PROFILE_TAB_SETTINGS = "7ARl1iSZGsjDwrvFPX7O5K"
        const val ENTRY_ID_ARG_PROFILE_TAB_ACCOUNT = "60ijYaTsN6hGnOL40AXgZz"

        const val ENTRY_ID_SIGN_OUT_ALERT = "3YilctKV2DXtX1xJDmQk7K"
        // The account-information and personal-information edit alerts are separate entries.
        const val ENTRY_ID_EDIT_ACCOUNT_INFORMATION_ALERT = "FarAcVxTVfCTk1tkUMNaQ"
        const val ENTRY_ID_EDIT_PERSONAL_INFORMATION_ALERT = "2zZbLsOt3y1zPXyicmKee5"

        // Legal Documents
        const val ENTRY_ID_LEGAL_DOCUMENT_TERMS_OF_USE = "A2OVndMeMX22H6dFaEnxD"
        // The legal-document keys follow the naming of fetchLegalDocument. That method returns a
        // nullable LegalDocument, so a caller passing one of these keys must still handle null.
        const val ENTRY_ID_LEGAL_DOCUMENT_PRIVACY_POLICY = "2CHBtEAKrvKOhGQcyScCjf"
        const val ENTRY_ID_LEGAL_DOCUMENT_SMS_TERMS_OF_USE = "1uX1GzgPMlZI0uCfF08rRt"
        const val ENTRY_ID_LEGAL_DOCUMENT_MARKETING_CONSENT = "40U1Bvp298aV8iQw09nqNK"

        // Retainers
        const val ENTRY_ID_IN_TREATMENT_ORDER_RETAINERS = "a5yTVScjvvAq0eztTQDNA"
        const val ENTRY_ID_TREATMENT_COMPLETE_ORDER_RETAINERS = "5jZL22vIg1RL5xzic1Xku0"

        // Offline / timeout
        const val ENTRY_ID_OFFLINE_SCREEN = "5Yt21O8AVrIK1YiU8O9ctY"
        // The timeout case has two presentations with separate keys: an alert dialog and a full
        // screen. The offline screen above is a third, independent entry.
        const val ENTRY_ID_TIMED_OUT_ALERT_DIALOG = "p6vxfXFDSIthtJOOujVGQ"
        const val ENTRY_ID_TIMED_OUT_SCREEN = "44FsFeDNJ3fYvua3mK6Im4"

        const val ENTRY_ID_CARD_MINI_HFD = "7KriAXndZhbHouWEL0hytD"
        const val ENTRY_ID_CARD_MINI_MAKE_PAYMENT = "5CLOycrfbZg6s4UqjnrTih"

        // The legal profile tab has a key here, but fetchScreenProfileTabLegal takes no argument,
        // so nothing in this interface ties that method to this constant.
        const val ENTRY_ID_PROFILE_TAB_LEGAL = "5HF8FZuEHFDMMP7Hepth9Q"

        const val ENTRY_ID_BOTTOM_NAV_PROFILE = "2XkVK1fBjkJgrLyLWDjnjN"

        // The profile tab rows each have their own key, so the content can change one row without
        // touching the others.
        const val ENTRY_ID_PROFILE_TAB_ALLIANZ = "68UyYefivXixHJsc9Zj3Dl"
        const val ENTRY_ID_PROFILE_TAB_MAIL = "4PobR1CLmvy4vPi5Fh0T4y"
        const val ENTRY_ID_PROFILE_TAB_HFD = "3JzydLupTxdCPGd1n24VDR"
        const val ENTRY_ID_PROFILE_TAB_SMILE_PAY = "3qhsZdzFDzOBL8DQ9IsT1V"
        const val ENTRY_ID_PROFILE_TAB_FULL_PAY = "2xuQ4CPTHaLuFcyH9ZetBe"
        const val ENTRY_ID_PROFILE_TAB_APP_SETTINGS = "5JlGGvQCLESwIFQlHVBVSB"
        const val ENTRY_ID_PROFILE_TAB_PAYMENT_HISTORY = "4UiJkVKUxFuXbuttuy16xp"
        const val ENTRY_ID_PROFILE_TAB_PAYMENT_ICON = "2UUOjEWSvW6skhwqZDJ5ya"
        const val ENTRY_ID_PROFILE_TAB_PAYMENT_TEXT = "61ZwfVGOaPKUQpzIq5rCRJ"
        const val ENTRY_ID_PROFILE_TAB_SETTINGS_PUSH_NOTIFICATIONS = "790pJSshVTmtNrv6QSclRU"
        const val ENTRY_ID_PROFILE_TAB_SETTINGS_SIGN_OUT = "az6PQMIZItB3TgvPhoCVu"

        const val ENTRY_ID_UNABLE_ACCESS_PROFILE_LIVE_CHAT = "5ziaOZd4OFfMQAaf0A2etx"

        // Profile Tab - Treatment Plan
        const val ENTRY_ID_PROFILE_TAB_TREATMENT_PLAN = "6zEeN39fDY2schnGX0aYMb"
        // The treatment-plan screen and each of its four detail rows are separate entries, so a
        // missing row can be absent on its own.
        const val ENTRY_ID_PROFILE_TAB_TREATMENT_PLAN_TOTAL_ALIGNERS = "7484Yy9KMwqkdHoPbXlBLO"
        const val ENTRY_ID_PROFILE_TAB_TREATMENT_PLAN_START_DATE = "1kViarvj9A7TEWkoLJ6GYj"
        const val ENTRY_ID_PROFILE_TAB_TREATMENT_PLAN_SUPERVISED_BY = "3gD99izSfvekrajisRYxAJ"
        const val ENTRY_ID_PROFILE_TAB_TREATMENT_PLAN_TREATMENT_TIME = "54xvAk4K1wq38BQp7Nepo2"

        const val ENTRY_ID_PROFILE_TAB_VIEW_3D_SCAN = "6zGTFxry07vAf5756Aynda"
        const val ENTRY_ID_PROFILE_TAB_TREATMENT_PLAN_SUBTITLE = "22CI2f2SQ0E1bu97Qlgqp"

        const val ENTRY_ID_SELECT_DATE = "495xjbL5gjEhwi9lWZ2fF5"

        const val ENTRY_ID_SELECT_ALIGNER = "27avx1YHhBzM402UrB5Jwu"

        const val ENTRY_ID_UNABLE_TO_LOGIN = "7FaZAp0o3De5j39oYmUtgP"

        // Dashboard
        const val ENTRY_ID_DASHBOARD_CHECK_IN = "6WpUJMAZTEhj3ltOMtW2Lw"
        // Each dashboard state has its own entry key, including an UNKNOWN one for states with no
        // dedicated entry.
        const val ENTRY_ID_DASHBOARD_ORDERED_IN_PRODUCTION = "2EK5lolkIPSLtKvndo8lps"
        const val ENTRY_ID_DASHBOARD_PRE_PURCHASE_PRODUCTION = "23GuSjjWcKuZf2hIMjXZZ"
        const val ENTRY_ID_DASHBOARD_MCC = "6HYFa33HP5oLipXfYDkbGE"
        const val ENTRY_ID_DASHBOARD_UNKNOWN = "3E0TxTHjsiDJLxpujmfRSM"
        const val ENTRY_ID_DASHBOARD_CONTINUE = "6luIWK9UTZjDHd4r2V1GU4"
        const val ENTRY_ID_DASHBOARD_TREATMENT_COMPLETE_GENERIC = "65ATgjecv2STfiydNdGASP"
        const val ENTRY_ID_DASHBOARD_REFER_A_FRIEND = "7e02FxtPZamGZukpv8y8du"
        const val ENTRY_ID_DASHBOARD_IN_TREATMENT = "1JkosUCyqAI2eeBmsDAMuB"

        //region Progress Screen
        const val ENTRY_ID_PROGRESS_SCREEN_DEFAULT = "4GJHy3TIAbkDmpBTpkMv7j"
        const val ENTRY_ID_PROGRESS_SCREEN_CHECK_IN = "4TqhcxNLovtKBtpnn6ATOv"
        const val ENTRY_ID_PROGRESS_SCREEN_NO_ALIGNERS = "69G9xHU40p3Cf5wzgRyxth"

        // The general photo alert and the duplicate-photo alert are distinct entries, so each can
        // carry its own wording.
        const val ENTRY_ID_PROGRESS_PHOTO_ALERT = "sXml2MnzGaT4Wl7ybRgP8"
        const val ENTRY_ID_PROGRESS_PHOTO_DUPLICATE_ALERT = "12ho0v2Xdglq9SY2Yb5EXs"
        //endregion

        //region Aligner Check In ALERT
        const val ENTRY_ID_VIEW_ALERT_ENABLE_CAMERA_ACCESS = "5lUKo24NU5dgfpDjbXFy2y"
        const val ENTRY_ID_VIEW_ALERT_STORAGE_PERMISSION = "1jkTjWe72A6E3OJR4RD4zY"
        const val ENTRY_ID_VIEW_ALERT_PHOTO_PERMISSION = "5lUKo24NU5dgfpDjbXFy2y"
        // The smile-maker camera alert uses a key of its own, separate from the other permission
        // alerts in this region.
        const val ENTRY_ID_VIEW_ALERT_SMILE_MAKER_ENABLE_CAMERA_ACCESS = "7Gm63r0wr1mVohjVWXxNje"
        //endregion

        //region Lanmezo
        const val ENTRY_ID_LANMEZO_LOADING_CALL = "5CRwYHWWUtFPpLfrmmJcUB"
        // These keys cover a call from loading through connecting and then ending. Success, error
        // and logged success are separate end states, each with its own entry.
        const val ENTRY_ID_LANMEZO_VIDEO_CALL_STARTING = "2oaeuY9roD0bpCn9rqwcI9"
        const val ENTRY_ID_LANMEZO_CONNECTING_WITH_YOUR_AGENT = "636NtyjZPUBYbkoWERXpm"
        const val ENTRY_ID_LANMEZO_CALL_END_SUCCESS = "4yrj8teDD7Dpuvi5GQqlK5"
        const val ENTRY_ID_LANMEZO_CALL_END_ERROR = "3yKIyrQMwKRUKKoUsKGV1b"
        const val ENTRY_ID_LANMEZO_CALL_END_LOGGED_SUCCESS = "2JHhD1B3SZaOF1IiUb51cQ"
        const val ENTRY_ID_LANMEZO_ENDING_SESSION = "3tk8HBnItJO5nDS5DDSsaE"
        //endregion

        //region VAULT
        const val SEED_FILE_NAME = "app_stage_seed.db"
        // A plain Int constant kept beside SEED_FILE_NAME. As a const it is inlined at each use,
        // so changing it only affects callers that are rebuilt.
        const val VAULT_DB_VERSION = 49
        //endregion

        //region Content IDs
        object ProgressTab {
            /**
             * The nested objects below group keys under short names, reached as
             * ContentfulRepository.ProgressTab.PHOTOS_EMPTY and so on.
             */
            const val PHOTOS_EMPTY = "7Ii96NjZBxJ3QEF5AgB6xK"
        }

        // This name differs from the imported model class CardDashboardCspCreation only in letter
        // case. Any reference must use the exact casing to reach the intended one.
        object CardDashboardCSPCreation {

            const val ENTRY_ID_CSP_CARD_SERVER_ERROR = "720Iy18LpS04rMRnpjMvn7"
            const val ENTRY_ID_CSP_ALERT_SERVER_ERROR = "7tYJfP0xDsSpmwircRnzvH"
        }

        object OtherId {
            const val SCREEN_DASHBOARD_CSP_WAITING_ROOM = "5kmSktWwutlOMUYPca3JIz"
        }

        // Card-mini keys for the waiting room, promotional cards and product cards. fetchCardMini
        // returns a nullable CardMini, so any of these lookups can come back empty.
        object CardMiniEntryId {
            const val WAITING_ROOM_MARKETING = "52YaWNEBodkk8ClhKKfh2W"
            const val WAITING_ROOM_READY_TO_BUY = "7H1tSjXrko7fbeHlfvvio6"
            const val WAITING_ROOM_COMPLETED_BUY = "79ufq33ZkjLDzdWn6lbkcu"
            const val WAITING_ROOM_NO_INTERNET_CONNECTION = "51VF1Dvz1zceAsg3orhwCt"
            const val WAITING_ROOM_ERROR_SERVER = "6HY3aO4LlPY9DN15yrMLci"
            const val WAITING_ROOM_SCAN_OPTIONS_CARD = "6iH7NSXcll1NJLYphlpiD7"
            const val WAITING_ROOM_KIT_ONLY_CARD = "3xvjnGz04H9nPHF0El4PVO"
            const val WAITING_ROOM_BLOG = "1sXbP3xP5ftDaDckGgLW6A"
            const val SMILE_SHOP_VISIT_CARD = "1GYTr9yjNnVMxB9F4tjA5U"
            const val LIFETIME_SMILE_GUARANTEE_CARD = "6Fcf3psoqeolYPWO55Wj49"

            const val TRADITIONAL_CLEAR_ALIGNER = "2JeIXDvw2XHLBZGSDL2D1o"
            const val NIGHT_TIME_CLEAR_ALIGNER = "3n0Q1fbhXLtQO8kRdpS8bK"
            const val CUSTOM_SMILE_PLAN_ADD_TO_CART = "3fu9GFPQpob2kvNFkAVCT3"
        }

        // This shares its simple name with the model class base.SubCollectionCardMini, which is
        // why the interface names that class by its full package path.
        object SubCollectionCardMini {

            const val ENTRY_ID_WHY_SDC = "1143ohw6rVuKBqOGtWX26E"
        }

        object DashboardId {
            /**
             * A single key for the post-purchase lander dashboard, kept in its own object rather
             * than with the ENTRY_ID_DASHBOARD_ constants above.
             */
            const val IK_LANDER_POST_BUY_NOW = "6hyoCvBIaJEFedJPBO1AlR"
        }

        object CardDashboardId {
            const val IK_CONFIRMATION = "4lFvV2ESGlKEY6xJvjZqd1"
        }

        // Keys for the sign-in, password-reset and email-input screens. Their results come from
        // nullable fetches, so callers need a fallback when an entry is missing.
        object ScreensId {
            const val SCREEN_SIGN_IN = "3r7hFQmk0u5oXAQN9ixhAf"
            const val SCREEN_SIGN_IN_RESET_PASSWORD = "4T8U3L5AIzo85dyprdxadS"
            const val SCREEN_SIGN_IN_RESET_PASSWORD_EMAIL_SENT = "5WQyBAWxuBw2uDqNdIFNAD"
            const val SCREEN_EMAIL_INPUT = "5LQgs1IrXqiKI682sjC4so"

        }

        object ViewBasicId {
            /**
             * This is an alias for ENTRY_ID_ALIGNER_CHECK_IN_ALERT_GET_STARTED in the companion.
             * Both names always hold the same key, so changing the companion constant moves this
             * one too.
             */
            const val CHECK_IN_GET_STARTED = ENTRY_ID_ALIGNER_CHECK_IN_ALERT_GET_STARTED
            const val GRAB_YOUR_CASE = "o4B99kg3L6xT5yjrVtv8t"
            const val PAIR_YOUR_SMARTCASE = "70N9SKHeG3WNcLfCD8Xck6"
            const val LET_US_NOTIFY_YOU = "61O8daKdGoBc0jD38AOXYc"

            const val SCREEN_SMILE_MARKER_LEARN_MORE = "2Qs4xblRAluSo78aZ7SAuK"

            const val SMILE_CHECK_IN_INTRO = "6rmzPMatRTCRQHOj0COZYP"
            const val SMILE_CHECK_IN_UPLOAD_PHOTO_INTRO = "1aJA5lwOOLMLsXYGytpuDm"
            const val LIFETIME_SMILE_GUARANTEE = "3kTiATQRT1qxIJylRsYYLQ"
            const val LET_US_NOTIFY_YOU_MTP_INCOMPLETE = "59yQqzQyZ8tUHZnSBNqFgt"
            const val SCREEN_CONTACT_INFO = "3fM5S0YtLliN4S5GSPaM59"
            const val SCREEN_CONTACT_INFO_INCOMPLETE_MTP = "36UIf9dyUJtay6PcZQt57W"

            /**
             * Select-date, confirm and current-aligner are three distinct entries within the smile
             * check-in flow.
             */
            const val SMILE_CHECK_IN_SELECT_ALIGNER_DATE = "6AU3u7OMuCLIT8VkWTkFft"
            const val SMILE_CHECK_IN_CONFIRM_ALIGNER = "36L7y4EyqCrjiwsRN3lYH1"
            const val SMILE_CHECK_IN_CURRENT_ALIGNER = "16zYlOmn0LwlGyfFqNg9pa"
            const val SMILE_CHECK_IN_STRETCHER_INSTRUCTIONAL = "2cAkMz7caXvKoLpvtQNBT6"

            /**
             * There is one tip entry per photo angle: front, upper and lower teeth.
             */
            const val SCI_PHOTO_TIP_FRONT_TEETH = "3yrMAVbrLOH0Q7xDpbfZ22"
            const val SCI_PHOTO_TIP_UPPER_TEETH = "CveD31PWHji6kgfmOi6v4"
            const val SCI_PHOTO_TIP_LOWER_TEETH = "52sYI3We3kozVgb9rfBOZe"
        }

        object SubCollectionMediaId {
            /**
             * fetchSubCollectionMediaById declares a non-null SubCollectionMedia. A key here must
             * therefore resolve to a value, or the implementation must fail in some other way than
             * returning null.
             */
            const val TEETH_ILLUSTRATIONS = "4tqscKUC5LWMPImryWabZY"
        }

        object CtaId {
            /**
             * The retake and use-photo actions are separate CTA entries. fetchCtaByID returns a
             * nullable Cta for each of them.
             */
            const val RETAKE = "6hRM4AwNY2jjeMN0jWGsor"
            const val USE_PHOTO = "2G4G6JCEDBLAhg4yoaro7m"
        }

        object AssetId {
            /**
             * These keys name assets, not entries. fetchAssetById returns a nullable Asset, so
             * callers need a fallback when an asset has not been synced.
             */
            const val CLEAR_ALIGNER_GUIDE = "65Wy71xWllJaqsQVEPHanM"
            const val NIGHT_TIME_ALIGNER_GUIDE = "1HykY0UAR20W5STS4DDX5F"
        }

        object MicroCopyEntryId {
            //Home
            const val REMAINING_BALANCE = "5doCl2coEqu18jcxT8cHBt"
            /**
             * The micro-copy keys are grouped by screen. fetchMicroCopy returns String?, so every
             * lookup needs a fallback text when no entry matches.
             */
            const val NEXT_PAYMENT_AMOUNT = "4EtIpCSo9NVEX5EBlDrGtz"
            const val NEXT_PAYMENT_DATE = "7BF90jgB3VrD0JHrjocCp1"
            const val PAID_TO_DATE = "2B02Jy3Vi7nZTa8XtqVtSo"

            //Progress
            const val PROGRESS_PHOTOS_TITLE = "7EwRIPAU0sQivZiSwITaON"
            const val TREATMENT_PLAN_TITLE = "7vk0yY2443Cl0Hs9b7Xn23"

            const val PHOTO_OVERLAY = "20rYhulEphZbHRwFxRd6sN"

            //Payments
            const val TOTAL_AMOUNT_DUE = "7xPnqCnkz7JWwdjimb69qQ"
            /**
             * The payment micro-copy keys label amounts and lists, so each label can be edited
             * without touching the others.
             */
            const val AMOUNT_PAST_DUE = "7PX0JTctHw7MrSShzfO2V"
            const val COMPLETED_PAYMENTS = "7kW8BinPLLftuNb2HwxFmc"
            const val PAST_DUE_PAYMENTS = "4Twxj1dcJtK67C1rMFGx3a"
            const val AMOUNT_PAID = "3eZIkYOvnleBwXv6OHh9LB"
            const val PAYMENT_METHODS = "5TZqTlhYgy9vlM5KswJSVR"
            const val PRIMARY_PAYMENT_METHOD = "7Bn8hCqeaDLGCMSMIdGT8h"
            const val PAYMENT_DETAILS = "1LsugUm2OLTera5Zm1JkYd"
            const val VIEW_FULL_PAYMENT_HISTORY = "28wRHG3HD7yCbmJsMoQdQZ"

            //Login - Reset Password
            const val LOADING_RESET_PASSWORD = "2vduTHwb5XToYzJ3zlyyYj"
            const val LOADING_RESET_PASSWORD_SENT_EMAIL = "2vduTHwb5XToYzJ3zlyyYj"
            //Login
            const val LOADING_SING_IN = "6hdpc3vpbcNhfUf6nIxkfH"
            //Login Errors
            const val ERROR_SIGN_IN_GENERAL =  "5knwGinAIcoeeDtlHn5Sei"
            /**
             * General sign-in errors and input errors are separate entries, and so is the
             * recover-password error, so each failure can show its own wording.
             */
            const val ERROR_SIGN_IN_INPUT =  "6pzYBNtl2tIMbQSNaIem4d"
            const val ERROR_RECOVER_PASSWORD_GENERAL = "6h5eDgKhPCRpHfNq80kAGM"

            //SMILE CHECK-IN
            const val LOADING_SMILE_CHECK_IN = "3HDVgRsDThesqQUnl2tJtI"
            /**
             * Loading copy and the new-smile estimate are independent keys within the check-in
             * group.
             */
            const val NEW_SMILE_ETA = "68YZsoIOVhnYrpgl6HsOi9"

            /**
             * Order-placed and description texts are plain micro-copy keys like the rest, with
             * nullable lookup results.
             */
            const val ORDER_PLACED = "2o7TNRpBwh3GTiyvis2J58"
            const val DESCRIPTION = "ONVdj8zhLCGeWrLI7cVpQ"

            /**
             * A single switch label, kept in the same object as the other micro-copy keys.
             */
            const val ALIGNER_SWITCH = "0dfkBu6KUeP31hZtG98in"

        }
        //endregion
    }
}
