// Stand-in for Ada's embedded chat view (support.ada.embed, not served): a hosted chat service is not rebuilt; the view shows the chat handle and keeps the settings it is given.
package support.ada.embed.widget

import android.content.Context
import android.widget.TextView
import java.io.Serializable

class AdaEmbedView(context: Context) : TextView(context) {

    var settings: Settings? = null
        private set
    private var loadingErrorCallback: (() -> Unit)? = null

    fun initialize(settings: Settings) {
        this.settings = settings
        text = settings.handle
    }

    /** Starts over with new meta fields; a new chat is only a flag here. */
    fun reset(language: String, greeting: String?, metaFields: HashMap<String, Any>?, resetChat: Boolean) {
        settings = settings?.copy(language = language, metaFields = metaFields?.let { HashMap(it) } ?: settings?.metaFields)
    }

    fun setWebViewLoadingErrorCallback(callback: () -> Unit) {
        loadingErrorCallback = callback
    }

    data class Settings(
        val handle: String,
        val language: String? = null,
        val loadTimeoutMillis: Int = 0,
        val metaFields: HashMap<String, Any>? = null
    ) : Serializable {

        class Builder(private val handle: String) {
            private var language: String? = null
            private var loadTimeoutMillis = 0
            private var metaFields: HashMap<String, Any>? = null

            fun language(language: String) = apply { this.language = language }
            fun loadTimeoutMillis(millis: Int) = apply { loadTimeoutMillis = millis }
            fun metaFields(fields: HashMap<String, *>) = apply {
                @Suppress("UNCHECKED_CAST")
                metaFields = HashMap(fields as Map<String, Any>)
            }
            fun build() = Settings(handle, language, loadTimeoutMillis, metaFields)
        }
    }
}
