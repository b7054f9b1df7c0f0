/*
 * Backend contract: presignedRequest returns a suspend function that, when invoked, yields the
 * presigned response for the given request data.
 */
package com.selberel.smile_scanning.data.remote

import androidx.annotation.Keep

import com.selberel.smile_scanning.domain.model.RequestPresignedData
import com.selberel.smile_scanning.domain.model.ResponsePresignedData

@Keep
interface SmileScanningBackendAPIProtocol {
    fun presignedRequest(data: RequestPresignedData): suspend () -> ResponsePresignedData
}
