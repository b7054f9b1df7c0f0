package com.selberel.smile_scanning.domain.model

/**
 * Model for presigned URL response
 */
data class ResponsePresignedData(
    val uploadUrl: String?
)
