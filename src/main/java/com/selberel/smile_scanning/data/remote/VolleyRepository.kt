/*
 * Uploads a local file to a presigned URL with a Volley PUT request and reports the outcome as a
 * flow of status strings.
 */
package com.selberel.smile_scanning.data.remote

import android.content.Context
import android.net.Uri

import com.android.volley.AuthFailureError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class VolleyRepository constructor(
    val context: Context
) {

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

     /**
      * Emits "Success" or "Error" when Volley answers. The flow closes after that answer, or when the
      * collector cancels it, and the request queue is then stopped. flowOn runs the builder on IO, and
      * conflate keeps only the latest status for a slow collector.
      */
     suspend fun sendImages(
        presignedUrl: String,
        pathToFile: String
     ): Flow<String> = callbackFlow{
        val responseListener = Response.Listener<String> {
            trySend("Success")
            close()
        }
        val errorListener = Response.ErrorListener {
            it.printStackTrace()
            trySend("Error")
            close()
        }

        val  uploadRequest = object : StringRequest(
            Method.PUT,
            presignedUrl,
            responseListener,
            errorListener
        ) {
            // The content type is taken from the text after the last dot, so "scan.jpg" gives
            // "application/jpg"; a path with no dot uses the whole path.
            override fun getBodyContentType(): String = "application/${
                pathToFile.split(
                    "."
                ).last()
            }"

            // Reads the whole file into memory in 8192-byte chunks. A null stream yields an empty
            // body, and any exception fails the request with an error.
            override fun getBody(): ByteArray? {
                return try {
                    val bos = ByteArrayOutputStream()
                    val inputStream =
                        context.contentResolver.openInputStream(Uri.fromFile(File(pathToFile)))
                    val buffer = ByteArray(8192)
                    var len: Int
                    inputStream?.let {
                        while (inputStream.read(buffer).also { len = it } != -1) {
                            bos.write(buffer, 0, len)
                        }
                        inputStream.close()
                    }
                    bos.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw AuthFailureError("Cannot read file", e)
                }
            }
        }
        // A new request queue is created for every call.
        val mRequestQueue : RequestQueue = Volley.newRequestQueue(context)
        mRequestQueue.add(uploadRequest)
        awaitClose { mRequestQueue.stop() }
    }.flowOn(dispatcher).conflate()
}
