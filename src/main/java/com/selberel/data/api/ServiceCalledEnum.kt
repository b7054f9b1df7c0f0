/*
 * Names each remote operation, so that a Result's Loading, Success or Error can record which call
 * it belongs to and observers can tell concurrent results apart.
 */
package com.selberel.data.api

enum class ServiceCalledEnum {
    DEPRECATED,
    UPDATE_VERSION,
    GET_TREATMENT_CASE,
    POST_ALIGNER_CHECK_IN,
    GET_USER_PROFILE,
    GET_INITIAL_CONFIG_USER_PROFILE,
    GET_PAYMENT,
    GET_PAYMENT_HISTORY,
    GET_PDF,
    GET_PHOTOS,
    GET_SINGLE_PHOTO,
    POST_PHOTO,
    ERROR,
    GET_QUESTIONNAIRE,
    POST_UPLOAD_ANSWERS,
    GET_TOKENIZED_URL,
    GET_BUY_NOW_STATUS,
    POST_LEADS_CAPTURE,
    POST_RECORD_CONSENTATION,
    ACCOUNT_CREATE,
    MTP_ACCOUNT,
    VIEW_URL,
    POST_SCAN_COMPLETED,
    PUT_FETCH_ASSET_URLS,
    GET_FEATURE_FLAGS,
    GET_USER_LOCATION,
    POST_SHOPS_NEAR_LOCATION
}
