package com.selberel.smile_scanning.domain.model

import com.selberel.smile_scanning.domain.ScanSession

/**
 * Model for presigned URL request
 */
data class RequestPresignedData(
    val file: ScanFile?,
    val scanSession: ScanSession?
)
