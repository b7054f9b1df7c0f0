package com.selberel.smile_scanning.domain.model

/**
 * Wrapper class for the task identifier and any stringified metadata
 *
 * @param taskIdentifier the identifier of the corresponding task
 * @param metadata the stringified metadata that may be pertinent
 */
data class URLSessionTask(
    val taskIdentifier: Int,
    val metadata: String
)
