/*
 * Decides whether this device can run smile scanning. It rejects anything below Android 10 (Q) or
 * any model in a fixed list, then makes sure the TensorFlow Lite vision runtime is initialized. It
 * first tries with GPU delegate support and falls back to the default options. The call suspends
 * until initialization settles and returns the outcome as a Boolean.
 */
package com.selberel.smile_scanning

import android.content.Context
import android.os.Build
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import org.tensorflow.lite.task.gms.vision.TfLiteVision
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ScannerAPI {

    private val blackList = listOf(
        "SM-A536E",
        "SM-A235F",
        "SM-A226B",
        "SM-A336E",
        "SM-A127F",
        "SM-A135F",
        "SM-A125F",
        "SM-A136B",
        "SM-A217F",
        "CPH2333",
        "CPH2195",
        "ZTE A71 5G",
        "SM-A047F",
        "CPH2135",
        "SM-A325F",
        "SM-G960F",
        "V2110",
        "Blade A51",
        "SM-X200",
        "CPH2477",
        "SM-T220"
    )

    suspend fun checkSmileScanningCompatibility(deviceModel: String, context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        val formatedBlackList = blackList.map { it.lowercase() }
        // The match ignores case, so a deviceModel of "sm-a536e" is rejected just like "SM-A536E".
        if (formatedBlackList.contains(deviceModel.lowercase())) return false

        return suspendCoroutine { cont ->
            val options = TfLiteInitializationOptions.builder()
                .setEnableGpuDelegateSupport(true)
                .build()
            // An already initialized runtime is reused as it is, and no GPU options are applied
            // again.
            if (!TfLiteVision.isInitialized()) {
                TfLiteVision.initialize(context, options)
                    .addOnSuccessListener {
                        cont.resume(true)
                    }
                    .addOnFailureListener {
                        // Retry with the default initialization options
                        TfLiteVision.initialize(context).addOnSuccessListener {
                            cont.resume(true)
                        }.addOnFailureListener {
                            // The result is false only when both the GPU-enabled attempt and the
                            // default attempt fail.
                            cont.resume(false)
                        }
                    }
            } else {
                cont.resume(true)
            }
        }
    }
}
