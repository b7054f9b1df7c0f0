/*
 * Defines each mockable API endpoint with a label, a path and the canned responses it can return.
 * Each response option pairs a label with the asset file that holds its body. The order of the
 * constants here sets the order of MOCK_ENDPOINTS.
 */
package com.selberel.data.mock.models

/**
 * MockApiEndpoints keeps one saved response per endpoint string. If saved responses use these
 * paths, two constants sharing a path would overwrite each other's choice.
 */
enum class ApiEndpoint(
    val displayName: String,
    val endpoint: String,
    val options: List<EndpointResponse>
) {
    CASE(
        displayName = "Treatment Case",
        endpoint = "/case",
        options = listOf(
            EndpointResponse(
                "lead_not_purchased", "case_lead_not_purchased.json"
            ),
            EndpointResponse(
                "treatment", "case_treatment.json"
            ),
        )
    ),
    /**
     * The three progress options differ only by a numeric suffix, and that suffix matches between
     * each label and its asset name.
     */
    WAITING_ROOM(
        displayName = "Waiting Room",
        endpoint = "/waiting-room",
        options = listOf(
            EndpointResponse(
                "progress-1", "waitingroom_progress_1.json"
            ),
            EndpointResponse(
                "progress-2", "waitingroom_progress_2.json"
            ),
            EndpointResponse(
                "progress-3", "waitingroom_progress_3.json"
            ),
        )
    ),
    /**
     * Each asset name is the label lower-cased, with spaces turned to underscores and a
     * steps_cards_ prefix added. For example, "All Pending" becomes steps_cards_all_pending.json.
     */
    STEP_CARDS(
        displayName = "Step Cards",
        endpoint = "/steps-cards",
        options = listOf(
            EndpointResponse(
                "All Pending", "steps_cards_all_pending.json"
            ),
            EndpointResponse(
                "Dental History Completed", "steps_cards_dental_history_completed.json"
            ),
            EndpointResponse(
                "Dental History Needed", "steps_cards_dental_history_needed.json"
            ),
            EndpointResponse(
                "Photos In Review", "steps_cards_photos_in_review.json"
            ),
            EndpointResponse(
                "Photos Approved", "steps_cards_photos_approved.json"
            ),
            EndpointResponse(
                "Photos Not Approved", "steps_cards_photos_not_approved.json"
            ),
            EndpointResponse(
                "Impressions In Review", "steps_cards_impressions_in_review.json"
            ),
            EndpointResponse(
                "Impressions Not Approved", "steps_cards_impressions_not_approved.json"
            ),
            EndpointResponse(
                "Impressions On Way Back", "steps_cards_impressions_on_way_back.json"
            ),
            EndpointResponse(
                "Impressions Approved", "steps_cards_impressions_approved.json"
            )
        )
    )
}
