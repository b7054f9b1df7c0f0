/*
 * Bridges scan feedback to JavaScript providers running in a hidden WebView. The constructor loads
 * two bundled scripts as one inline page. initProviders passes the pose method, thresholds and
 * transition duration; feedback sends metrics and pose as JSON and parses the returned feedback;
 * reset resends a pose. The page loads asynchronously, so finishedLoading gates every call, and
 * initialization runs from whichever of onPageFinished or initProviders happens last. JavaScript
 * console output is forwarded to the Android log.
 */
package com.selberel.smile_scanning.aggregator

import android.content.Context
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selberel.smile_scanning.domain.model.FeedbackMetricThresholdSettings
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.ScanningMetrics
import java.time.Instant
import org.json.JSONObject

class FeedbackAggregatorImpl(context: Context) : FeedbackAggregator {

    private val webView: WebView
    /**
     * Set only by onPageFinished. Until then, feedback and reset return without touching the page.
     */
    private var finishedLoading: Boolean = false

    /**
     * These three are stored by initProviders and read by initializeValues; a non-null
     * poseDetectionMethod shows that initProviders has already run.
     */
    private var poseDetectionMethod: PoseDetectionMethod? = null
    private var settings: FeedbackMetricThresholdSettings? = null
    private var poseTransitionDuration: Float? = null

    init {
        webView = WebView(context)
        webView.settings.javaScriptEnabled = true

        // Both scripts are read in full and joined into a single inline script with StdLib first,
        // so the provider code can use whatever StdLib defines when it runs.
        val stdLib: String = context.assets.open(STDLIB_FILE_NAME).bufferedReader().use { it.readText() }
        val feedbackProvider: String = context.assets.open(FEEDBACK_PROVIDER_FILE_NAME).bufferedReader().use { it.readText() }
        webView.loadDataWithBaseURL(null, "<script>$stdLib\n$feedbackProvider</script>", "text/html", "utf-8", null)

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                finishedLoading = true
                // Handles initProviders having been called before loading ended; otherwise
                // initProviders triggers initialization itself once it is called.
                if (poseDetectionMethod != null) {
                    initializeValues()
                }
            }
        }

        webView.webChromeClient = object: WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null) {
                    Log.d("${TAG}_WebView", String.format("%s @ %d", consoleMessage.message(), consoleMessage.lineNumber()))
                }
                else {
                    Log.w("${TAG}_WebView", "ConsoleMessage is NULL")
                }

                // Returning true marks the message as handled.
                return true
            }
        }
    }

    override fun initProviders(poseMethod: PoseDetectionMethod, settings: FeedbackMetricThresholdSettings, poseTransitionDuration: Float) {
        this.poseDetectionMethod = poseMethod
        this.settings = settings
        this.poseTransitionDuration = poseTransitionDuration
        if (finishedLoading) {
            initializeValues()
        }
    }

    /**
     * Requires initProviders to have run, because poseDetectionMethod is dereferenced with !!. An
     * example call is initFeedbackProviders("pairwise",{...},0.5).
     * serializeSpecialFloatingPointValues lets NaN or Infinity settings be written as bare tokens,
     * which JavaScript also reads as numbers.
     */
    fun initializeValues() {
        val gson: Gson = GsonBuilder()
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create()

        val gsonSettings: String = gson.toJson(settings)

        val call: String = "$JS_METHOD_INIT_PROVIDERS(\"${poseDetectionMethod!!.rawValue}\",$gsonSettings,$poseTransitionDuration)"
        webView.evaluateJavascript(call, null)
    }

    override fun feedback(metrics: ScanningMetrics, pose: Pose, callback: (ScanningFeedback?) -> Unit) {
        // Before loading finishes, the request is dropped and callback is never invoked.
        if (!finishedLoading) {
            return
        }

        val gson: Gson = GsonBuilder()
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create()

        val gsonMetrics: String = gson.toJson(metrics.javascriptRepresentation())
        val gsonPose: String = gson.toJson(pose.javascriptRepresentation())

        val call: String = "$JS_METHOD_GET_FEEDBACK($gsonMetrics,$gsonPose)"
        webView.evaluateJavascript(call) { jsonResult ->
            val gson: Gson = GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(ScanningFeedback.Category::class.java, CategoryDeserializer)
                .registerTypeAdapter(Pose::class.java, PoseDeserializer)
                .create()

            // The WebView returns the result as a quoted, escaped JSON string
            val postprocessedJSON: String = jsonResult.removeSurrounding("\"").replace("\\\"", "\"")

            // If the page returns JSON null, fromJson yields null, and the callback receives null
            // with no timestamp set. Gson builds the object without its constructor, so copy()
            // runs the init that derives the instructions from the category.
            val feedback: ScanningFeedback? = gson.fromJson(postprocessedJSON, ScanningFeedback::class.java)?.copy()

            // created records when the result arrived, not when the request was sent.
            feedback?.created = Instant.now()
            callback.invoke(feedback)
        }
    }

    override fun reset(pose: Pose) {
        if (!finishedLoading) {
            return
        }
        // The pose becomes a JSONObject, and its string form is the call's argument, as in
        // resetFeedbackProviders({...}).
        val gsonPose = JSONObject(pose.javascriptRepresentation())
        val call: String = "$JS_METHOD_RESET_PROVIDERS($gsonPose)"
        webView.evaluateJavascript(call, null)
    }

    companion object {
        const val TAG = "FeedbackAggregator"

        const val STDLIB_FILE_NAME: String = "StdLib.js"
        const val FEEDBACK_PROVIDER_FILE_NAME: String = "FeedbackProvider.js"

        /**
         * These names must match functions defined in the bundled scripts.
         */
        const val JS_METHOD_INIT_PROVIDERS: String = "initFeedbackProviders"
        const val JS_METHOD_RESET_PROVIDERS: String = "resetFeedbackProviders"
        const val JS_METHOD_GET_FEEDBACK: String = "getFeedback"
    }
}
